/*
 * Holds the state of a memorization training run, shared by the training screens through the
 * activity. Delay and count settings are read from and saved to the "training" shared preferences
 * and exposed as text. setMemorizationImages builds the item list. initMemorizationTimer walks
 * listMemorizationWords one word per countdown, and each finished countdown calls
 * startMemorizationTimerTime to show the next word and restart. User answers accumulate in a
 * separate list.
 */
package ru.mellefen.application.training;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import ru.mellefen.application.App;

public final class TrainingViewModel extends ViewModel {
    private int step;
    private final String WORDS_DELAY = "word_delay";
    private final String WORDS_COUNT = "count_words";
    private final String NUMBER_MIN = "min_number";
    private final String NUMBER_MAX = "max_number";
    private SharedPreferences sPref;

    private final MutableLiveData<String> _textWordsDelay;
    private final LiveData<String> textWordsDelay;

    private final MutableLiveData<String> _textWordsCount;
    private final LiveData<String> textWordsCount;

    private final MutableLiveData<List<String>> _listMemorizationImages;
    private final LiveData<List<String>> listMemorizationImages;

    private final MutableLiveData<List<String>> listUserAnswers;

    /**
     * Delay per word in seconds; it must hold a value before initMemorizationTimer unboxes it.
     */
    private final MutableLiveData<Long> wordDelay;
    /**
     * Remaining seconds of the current word's countdown, posted on every tick.
     */
    private final MutableLiveData<Long> mMemorizationTimerTime;
    private final long oneSecond = 1000;
    private final MutableLiveData<Boolean> isLastWord;
    private final MutableLiveData<String> textWordView;
    private CountDownTimer refreshTimer;

    private MutableLiveData<List<String>> listMemorizationWords;

    public TrainingViewModel() {
        sPref = App.get().
                getSharedPreferences(
                "training",
                       Context.MODE_PRIVATE);
        _textWordsDelay = new MutableLiveData<>();
        // Defaults of 10 and 20 apply when the preferences hold no saved value.
        _textWordsDelay.setValue(sPref.getString(WORDS_DELAY, "10"));
        textWordsDelay = this._textWordsDelay;

        _textWordsCount = new MutableLiveData<>();
        _textWordsCount.setValue(sPref.getString(WORDS_COUNT, "20"));
        textWordsCount = this._textWordsCount;

        _listMemorizationImages = new MutableLiveData<>();
        listMemorizationImages = this._listMemorizationImages;

        listUserAnswers = new MutableLiveData<>();

        sPref.getString(NUMBER_MIN, "0");
        sPref.getString(NUMBER_MAX, "99");

        wordDelay = new MutableLiveData<>();
        mMemorizationTimerTime = new MutableLiveData<>();
        textWordView = new MutableLiveData<>();
        textWordView.setValue("");
        isLastWord = new MutableLiveData<>();
        isLastWord.setValue(Boolean.FALSE);

        listMemorizationWords = new MutableLiveData<>();
    }

    private long secToMs(long sec) {
        return sec * 1000;
    }

    public long msToSec(long ms) {
        return ms / 1000;
    }

    public void initMemorizationTimer() {
        // Each countdown lasts the delay plus one second and ticks every second. With a delay of
        // 10 it runs 11000 ms, and msToSec truncates, so 10999 ms shows as 10.
        refreshTimer = new CountDownTimer(
                secToMs(wordDelay.getValue()) + oneSecond,
                oneSecond)
        {
            @Override
            public void onTick(long millisUntilFinished) {
                mMemorizationTimerTime.postValue(msToSec(millisUntilFinished));
            }

            @Override
            public void onFinish() { startMemorizationTimerTime(); }
        };
        // Each run starts again from the first word. Shows the first word at once instead of after
        // the first countdown.
        step = 0;
        isLastWord.setValue(false);
        startMemorizationTimerTime();
    }

    public void clearUserAnswer() {
        listUserAnswers.setValue(CollectionsKt.emptyList());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancelling stops the countdown so its callbacks no longer post to this view model after
        // it is cleared.
        if (refreshTimer != null) { refreshTimer.cancel(); }
    }

    public void setWordsDelay(int wordsDelay) {
        _textWordsDelay.setValue(String.valueOf(wordsDelay));
        sPref = App.get().getSharedPreferences(
                "training",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        // The delay is written as a string. apply saves in the background, while the LiveData
        // above is updated at once.
        ed.putString(WORDS_DELAY, String.valueOf(wordsDelay));
        ed.apply();
    }

    public void setWordsCount(int wordsCount) {
        _textWordsCount.setValue(String.valueOf(wordsCount));
        sPref = App.get().
                getSharedPreferences(
                "training",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        // Follows the same pattern as setWordsDelay, under the word count key.
        ed.putString(WORDS_COUNT, String.valueOf(wordsCount));
        ed.apply();
    }

    public void setMemorizationImages(int count, int min, int max, List<String> stringsImages) {
        // Number of items in the inclusive range min..max, compared with count to choose between
        // repeating and sampling.
        int stringsSize = max - min + 1;
        // Takes the elements at indexes min through max inclusive; with min 0 and max 9 that is
        // ten elements.
        List<String> imagesUniq = CollectionsKt.slice(stringsImages, RangesKt.until(min, max + 1));
        List<String> images = CollectionsKt.emptyList();
        // For example, with range 0..9, a count of 15 appends items 0 to 9 and then 0 to 4 and
        // shuffles them, so every item appears at least once. A count of 5 takes the else branch
        // and keeps five distinct items.
        if (count >= stringsSize) {
            // More images requested than the range holds: cycle through the range
            for (int i = 0; i < count; i++)
                images = CollectionsKt.plus(images, imagesUniq.get(i % imagesUniq.size()));
            images = CollectionsKt.shuffled(images);
            images = CollectionsKt.toList(images);
        } else {
            images = CollectionsKt.take(CollectionsKt.shuffled(imagesUniq), count);
            images = CollectionsKt.toMutableList(images);
        }
        _listMemorizationImages.setValue(images);
    }

    public void setMemorizationWords(List<String> words) {
        // Replaces the word list the timer walks; step is not reset here but by
        // initMemorizationTimer.
        listMemorizationWords.setValue(words);
    }

    public void addUserAnswer(String user_answer) {
        List<String> answers;
        // A missing list is treated as empty, and a new list with the answer appended is built, so
        // each call sets a fresh value on the LiveData.
        if (listUserAnswers.getValue() == null) { answers = CollectionsKt.emptyList(); }
        else { answers = listUserAnswers.getValue(); }
        listUserAnswers.setValue(CollectionsKt.plus(answers, user_answer));
    }

    public void startMemorizationTimerTime() {
        // listMemorizationWords must be set first. step is the index of the next word; each
        // initMemorizationTimer sets it back to 0.
        if (step < listMemorizationWords.getValue().size()) {
            // Example with three words: the first call shows word 0 and step becomes 1. Later
            // finished countdowns show words 1 and 2. The third word sets isLastWord, and the next
            // finish cancels the timer without changing the shown word.
            textWordView.setValue(listMemorizationWords.getValue().get(step));
            step++;
            // start restarts the countdown from its full length for the word just shown.
            if (refreshTimer != null) { refreshTimer.start(); }
        } else if (refreshTimer != null) { refreshTimer.cancel(); }
        // Checked on each call, so isLastWord turns true right after the last word is shown.
        if (step == listMemorizationWords.getValue().size()) { isLastWord.setValue(true); }
    }

    public void stopMemorizationTimerTime() {
        if (refreshTimer != null) { refreshTimer.cancel(); }
    }

    public MutableLiveData<List<String>> getListUserAnswers() {
        return listUserAnswers;
    }

    public MutableLiveData<Long> getWordDelay() { return wordDelay; }

    public LiveData<List<String>> getListMemorizationImages() {
        return listMemorizationImages;
    }

    public LiveData<String> getTextWordsCount() { return textWordsCount; }

    public LiveData<String> getTextWordsDelay() { return textWordsDelay; }

    public LiveData<String> getWordsCount() { return textWordsCount; }

    public LiveData<String> getWordsDelay() { return textWordsDelay; }
}
