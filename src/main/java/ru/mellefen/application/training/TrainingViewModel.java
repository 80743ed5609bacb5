package ru.mellefen.application.training;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.s_2;

import java.util.List;

import l8.g_2;

import ru.mellefen.application.App;

import u7.n_2;

/**
 * Keeps training settings in the "training" preferences and shows memorization words one at a time
 * on a per-word countdown.
 */
public final class TrainingViewModel extends g0_2 {
    private int step;
    /**
     * Values under these keys are stored as strings, which is why the defaults "10" and "20" are
     * strings.
     */
    private final String wordsDelay = "word_delay";
    private final String wordsCount = "count_words";
    private final String NUMBER_MIN = "min_number";
    private final String NUMBER_MAX = "max_number";
    private SharedPreferences sPref;

    private final s_2<String> _textWordDelay;
    private final LiveData<String> textWordsDelay;

    private final s_2<String> _textWordsCount;
    private final LiveData<String> textWordsCount;

    private final s_2<List<String>> _listMemorizationImages;
    private final LiveData<List<String>> listMemorizationImages;

    private final s_2<List<String>> listUserAnswers;

    private final s_2<Long> wordDelay;
    private final s_2<Long> mMemorizationTimerTime;
    /**
     * In milliseconds.
     */
    private final long oneSecond = 1000;
    private final s_2<Boolean> isLastWord;
    private final s_2<String> textWordView;
    private CountDownTimer refreshTimer;

    private s_2<List<String>> listMemorizationWords;

    public TrainingViewModel() {
        sPref = App.get().
                getSharedPreferences(
                "training",
                       Context.MODE_PRIVATE);
        _textWordDelay = new s_2<>();
        _textWordDelay.l(sPref.getString(wordsDelay, "10"));
        textWordsDelay = this._textWordDelay;

        _textWordsCount = new s_2<>();
        _textWordsCount.l(sPref.getString(wordsCount, "20"));
        textWordsCount = this._textWordsCount;

        _listMemorizationImages = new s_2<>();
        listMemorizationImages = this._listMemorizationImages;

        listUserAnswers = new s_2<>();

        sPref.getString(NUMBER_MIN, "0");
        sPref.getString(NUMBER_MAX, "99");

        wordDelay = new s_2<>();
        mMemorizationTimerTime = new s_2<>();
        textWordView = new s_2<>();
        textWordView.l("");
        isLastWord = new s_2<>();
        isLastWord.l(Boolean.FALSE);

        listMemorizationWords = new s_2<>();
    }

    private long secToMs(long sec) {
        return sec * 1000;
    }

    /**
     * Truncates, so 5999 ms reports 5 s.
     */
    public long msToSec(long ms) {
        return ms / 1000;
    }

    /**
     * wordDelay must hold a value first. A 5 s delay gives 5000 + 1000 = 6000 ms, ticking every
     * 1000 ms. onFinish shows the next word and restarts, so each word gets its own countdown.
     */
    public void initMemorizationTimer() {
        refreshTimer = new CountDownTimer(
                secToMs(wordDelay.e()) + oneSecond,
                oneSecond)
        {
            @Override
            public void onTick(long millisUntilFinished) {
                mMemorizationTimerTime.j(msToSec(millisUntilFinished));
            }

            @Override
            public void onFinish() { startMemorizationTimerTime(); }
        };
        // Shows the first word at once instead of after the first countdown.
        startMemorizationTimerTime();
    }

    public void clearUserAnswer() {
        listUserAnswers.l(n_2.k());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Stops a pending countdown so it cannot fire after the model is cleared.
        if (refreshTimer != null) { refreshTimer.cancel(); }
    }

    /**
     * apply() writes asynchronously; the LiveData is updated right away.
     */
    public void setWordsDelay(int wordsDelay) {
        _textWordDelay.l(String.valueOf(wordsDelay));
        sPref = App.get().getSharedPreferences(
                "training",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(this.wordsDelay, String.valueOf(wordsDelay));
        ed.apply();
    }

    public void setWordsCount(int wordsCount) {
        sPref = App.get().
                getSharedPreferences(
                "training",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(this.wordsCount, String.valueOf(wordsCount));
        ed.apply();
    }

    public void setMemorizationImages(int count, int min, int max, List<String> stringsImages) {
        // Example: min 0 and max 9 give stringsSize 10. count 10 or more takes the cycling branch,
        // count 9 or fewer the other.
        int stringsSize = max - min + 1;
        List<String> imagesUniq = n_2.q0(stringsImages, g_2.j(min, max));
        List<String> images = n_2.k();
        if (count >= stringsSize) {
            // More images requested than the range holds: cycle through the range
            for (int i = 0; i < count; i++)
                images = n_2.m0(images, imagesUniq.get(i % imagesUniq.size()));
            images = n_2.e(images);
            images = n_2.w0(images);
        } else {
            images = n_2.t0(n_2.e(imagesUniq), count);
            images = n_2.y0(images);
        }
        _listMemorizationImages.l(images);
    }

    public void setMemorizationImages(List<String> words) {
        listMemorizationWords.l(words);
    }

    public void addUserAnswer(String user_answer) {
        List<String> answers;
        if (listUserAnswers.e() == null) { answers = n_2.k(); }
        else { answers = listUserAnswers.e(); }
        listUserAnswers.l(n_2.m0(answers, user_answer));
    }

    public void startMemorizationTimerTime() {
        // listMemorizationWords must be set first. step is the index of the next word and only
        // grows during this model's lifetime.
        if (step < listMemorizationWords.e().size()) {
            textWordView.l(listMemorizationWords.e().get(step));
            step++;
            // Restarting the timer gives the word just shown a full countdown. Once words run out,
            // the timer is cancelled instead.
            if (refreshTimer != null) { refreshTimer.start(); }
        } else if (refreshTimer != null) { refreshTimer.cancel(); }
        // This flag is raised when the last word appears, not when its countdown ends.
        if (step == listMemorizationWords.e().size()) { isLastWord.l(true); }
    }

    public void stopMemorizationTimerTime() {
        if (refreshTimer != null) { refreshTimer.cancel(); }
    }

    public s_2<List<String>> getListUserAnswers() {
        return listUserAnswers;
    }

    public s_2<Long> getWordDelay() { return wordDelay; }

    public LiveData<List<String>> getListMemorizationImages() {
        return listMemorizationImages;
    }

    public LiveData<String> getTextWordsCount() { return textWordsCount; }

    public LiveData<String> getTextWordsDelay() { return textWordsDelay; }

    public LiveData<String> getWordsCount() { return textWordsCount; }

    public LiveData<String> getWordsDelay() { return textWordsDelay; }
}
