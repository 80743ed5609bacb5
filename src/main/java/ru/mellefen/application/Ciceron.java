/*
 * Runs one memorisation pass over one group of a lesson. onCreate picks a word list and group
 * sizes from the day and lesson numbers and slices out the group chosen by the run number. It then
 * posts showInfo, which shows one word per timed delay and reposts itself on the shared Handler.
 * When the group runs out, showInfo finishes the activity and starts the check screen chosen by
 * the Check_Type preference. Pause, destroy and settings cancel the timer and pending posts, and
 * restored state and onResume rewind by one so the word on screen is shown again.
 */
package ru.mellefen.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Ciceron extends AppCompatActivity {
    /**
     * These keys are read from the "option" shared preferences; each value is stored as a string
     * and parsed here.
     */
    private static final String WORD_DELAY = "saved_text";
    private static final String isVibroString = "Vibro_Bool";
    private static final String isSoundString = "Sound_Bool";
    private static final String CheckTypeString = "Check_Type";
    /**
     * Counts down the seconds for the word on screen; it stays null until showInfo shows a word,
     * which onResume uses to decide whether to rewind.
     */
    private CountDownTimer wordTimer;
    /**
     * Carries the self-reposting showInfo; it stays null when onCreate takes the rerun branch,
     * hence the null checks in the lifecycle methods.
     */
    private Handler handler;
    private TextView wordView;
    private Button nextWord;
    private TextView mTimeScreen;
    private TextView mStepScreen;
    private TextView mCiceronImage;

    private boolean isVibro;
    /**
     * A slice of lessonWords for the current group only; it is also sent to the check screen.
     */
    private CharSequence[] strings;//полученные строки на Тест
    /**
     * Index-aligned with strings and filled only when the lesson has base words.
     */
    private CharSequence[] groupBaseWords;//полученные строки на Опорное слово
    private int lessonNumber;
    private int wordDelay;
    /**
     * Index of the word the next showInfo run displays, one past the word on screen.
     */
    private int wordIndex = 0;
    private int[] wordGroup; //размеры групп слов для каждого прогона
    /**
     * After onCreate this holds the next group's index, or -3 once the last group has been shown.
     */
    private int runNumber;      //текущий прогон
    private int resultOK;
    private CharSequence[] lessonWords;
    /**
     * Null means the lesson has no base words; non-null switches showInfo to base-word mode with a
     * fixed 60 s delay.
     */
    private CharSequence[] baseWordsStrings = null;
    /**
     * 1-based number of the word the next showInfo run displays, so it stays one ahead of
     * wordIndex.
     */
    private int step = 1;
    private int dayNumber;
    private boolean isSound;

    /**
     * Each run either shows the next word and reposts itself after wordDelay, or, once wordIndex
     * reaches the group size, hands over to the check screen.
     */
    private final Runnable showInfo = new Runnable() {
        @Override
        public void run() {
            // The counter reads 1/5 for the first of five words; only the final run, with step at
            // size + 1, hides the skip button.
            if (step <= strings.length) {
                mStepScreen.setText((step) + "/" + (strings.length));
            } else {
                nextWord.setVisibility(View.GONE);
            }
            // While the last word is on screen the skip button gets its second label, because
            // pressing it now ends the group.
            if (step == strings.length) {
                nextWord.setText(getString(R.string.SkipWord2));
            }
            if (wordIndex < strings.length) {
                // Without base words the reference text shows the word before the current one; the
                // first word keeps the number image set in onCreate.
                if (baseWordsStrings == null) {
                    if (wordIndex != 0) {    //не показываем в первый раз данной задержки
                        mCiceronImage.setText(getString(R.string.reference_image) + String.valueOf(strings[wordIndex - 1]));
                    }
                } else {                            //Добавление опорных слов к заданиям
                    // With base words the reference is the base word at the same index, and the 60
                    // s delay overrides the preference read in onCreate and onResume.
                    mCiceronImage.setText(getString(R.string.reference_image) + String.valueOf(groupBaseWords[wordIndex]));
                    wordDelay = 60 * 1000;
                }
                wordView.setText(strings[wordIndex]);
                wordIndex++;
                // The first word of a group gets no vibration or tick.
                if (step != 1) {
                    if (isVibro) {
                        Vibrator vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
                        assert vibrator != null;
                        vibrator.vibrate(300);
                    }
                    if (isSound) {
                        MediaPlayer mp = MediaPlayer.create(Ciceron.this, R.raw.tick);
                        // Each tick creates a new player, which releases itself when playback
                        // ends.
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    }
                }
                step++;
                // The extra 1000 ms and integer division make the countdown start at the full
                // delay: with 10 s, a first tick just under 11000 ms shows 10.
                wordTimer = new CountDownTimer(wordDelay + 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        mTimeScreen.setText("" + millisUntilFinished / 1000);
                    }
                    public void onFinish() { }
                };
                wordTimer.start();
                // Reposting this same runnable is what advances to the next word; the skip button
                // and onResume post it too.
                handler.postDelayed(this, wordDelay);
            } else {
                finish();//закрываем это окно, потому что запускаем другое
                SharedPreferences    sp  =   getSharedPreferences("option", Context.MODE_PRIVATE);
                String Check_Type = sp.getString(CheckTypeString, "1");
                Intent intent = null;
                // Check_Type "0" opens remember and "1" (the default) opens rememberWithVariants;
                // any other value leaves intent null, and requireNonNull throws.
                if (Check_Type.equals("0")) {intent = new Intent(Ciceron.this, remember.class);}
                if (Check_Type.equals("1")) {intent = new Intent(Ciceron.this, rememberWithVariants.class);}
                Objects.requireNonNull(intent);
                intent.putExtra("DayNumber", dayNumber);
                // NO_HISTORY keeps the check screen out of the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.putExtra("LessonNumber", lessonNumber);
                // runNumber was advanced in onCreate, so this tells the check screen the next
                // group, or -3 after the last group.
                intent.putExtra("RunNumber", runNumber);
                intent.putExtra("strings", strings);
                startActivity(intent);
            }
        }
    };

    /**
     * Reads the app-private file "Ciceron" line by line, one reference image per group. Any
     * IOException, including a missing file, gives an empty array. onCreate indexes the result by
     * group number, so the file needs at least one entry per group.
     */
    private CharSequence[] readNumbersImages() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(openFileInput("Ciceron")));

            // do reading, usually loop until end of file reading
            String mLine;
            List<String> l = new ArrayList<>();
            while ((mLine = reader.readLine()) != null) {
                l.add(mLine);
            }
            return l.toArray(new CharSequence[ 0]);
        } catch (IOException e) {
            //log the exception
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    //log the exception
                    e.printStackTrace();
                }
            }
        }
        return new CharSequence[0];
    }

    /**
     * Either jumps straight to a rerun of the test, or sets up one memorisation group and posts
     * showInfo to start it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.memorization);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        //настройка заголовка
        Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
        getSupportActionBar().setCustomView(R.xml.custom_menu);
        //получаем данные, отправленные на Запоминание
        Intent intent = getIntent();
        if (savedInstanceState != null){//если не первый запуск, восстанавливаем следующие переменные
            dayNumber = savedInstanceState.getInt("DayNumber");
            lessonNumber = savedInstanceState.getInt("LessonNumber");
            // The saved step, index and run number are each one ahead of what was on screen.
            // Subtracting 1 makes the next showInfo show the same word again, and the increment
            // further down restores the saved run number.
            step = savedInstanceState.getInt("WordStep") - 1;
            wordIndex = savedInstanceState.getInt("WordStepi") - 1;
            runNumber = savedInstanceState.getInt("runNumber") - 1;
            resultOK = savedInstanceState.getInt("resultOK");
        }else{
            //в runNumber на данный момент прошлый прогон, а не текущий
            runNumber = intent.getIntExtra("RunNumber", -1);
            resultOK = intent.getIntExtra("resultOK", -1);// результат прошлого теста
            dayNumber = intent.getIntExtra("DayNumber", -1);
            lessonNumber = intent.getIntExtra("LessonNumber", -1);
        }
        //заход в ресурсный класс
        Resources resources = this.getResources();
        //получение самого большого массива, потом если надо, определяется массив строк и групп
        if (dayNumber == 3 & lessonNumber == 1) {
            // This check and the six below are the only places that set lessonWords and wordGroup;
            // any other pair leaves them null. Slicing needs lessonWords to hold at least the sum
            // of the sizes, here 5+5+5+5+15+15+10+10 = 70.
            lessonWords  = resources.getTextArray(R.array.Lesson4_2Words);
            wordGroup = new int[] {5,5,5,5, 15,15, 10,10};
        }
        if (dayNumber == 4 & lessonNumber == 1){
            lessonWords  = resources.getTextArray(R.array.Lesson5_2Words);
            wordGroup = new int[] {5,5,5,5, 5,5, 5,5,5,6};
        }
        if (dayNumber == 4 & lessonNumber == 2){
            lessonWords  = resources.getTextArray(R.array.Lesson5_3Words);
            // Base words come from another lesson's array but are indexed with the same offsets as
            // lessonWords.
            baseWordsStrings = resources.getTextArray(R.array.Lesson5_2Words);
            wordGroup = new int[] {5,5,5,5, 5,5, 5,5,5,6};
        }
        if (dayNumber == 5 & lessonNumber == 1){
            lessonWords  = resources.getTextArray(R.array.Lesson6_2Words);
            // Twenty groups of one word each, so each run shows a single word.
            wordGroup = new int[] {1,1,1,1, 1,1,1,1, 1,1,1,1, 1,1,1,1, 1,1,1,1};
        }
        if (dayNumber == 6 & lessonNumber == 1){
            lessonWords  = resources.getTextArray(R.array.Lesson7_2Words);
            baseWordsStrings = resources.getTextArray(R.array.Lesson7_1BaseWords);
            wordGroup = new int[] {3,3,3,3, 3,3,3,3, 3,3};
        }
        if (dayNumber == 6 & lessonNumber == 3){
            lessonWords  = resources.getTextArray(R.array.Lesson7_4Words);
            wordGroup = new int[] {1,1,1,1, 1,1,1,1, 1,1};
        }
        if (dayNumber == 6 & lessonNumber == 4){
            lessonWords  = resources.getTextArray(R.array.Lesson7_5Words);
            baseWordsStrings = resources.getTextArray(R.array.Lesson7_5BaseWords);
            wordGroup = new int[] {3,3,3,3, 3,3,3,3, 3,3};
        }
        //если пользователь пожелал прогнать тест еще раз
        if ((runNumber == -3 & resultOK != -1) ){
            // A rerun goes straight to the check screen with the whole lesson list instead of one
            // group, and with RunNumber -3 + 1 = -2; the handler and views are never set up.
            finish();
            SharedPreferences sp = getSharedPreferences("option", Context.MODE_PRIVATE);
            String Check_Type = sp.getString(CheckTypeString, "1");
            Intent checkIntent = null;
            if (Check_Type.equals("0")) {checkIntent = new Intent(this, remember.class);}
            if (Check_Type.equals("1")) {checkIntent = new Intent(this, rememberWithVariants.class);}
            Objects.requireNonNull(checkIntent);
            checkIntent.putExtra("DayNumber", dayNumber);
            checkIntent.putExtra("LessonNumber", lessonNumber);
            checkIntent.putExtra("strings", lessonWords);
            checkIntent.putExtra("RunNumber", runNumber + 1);
            startActivity(checkIntent);
        } else {
            // A result of 0 steps back one group, so the earlier group is shown again; a restored
            // runNumber is already the group on screen.
            if (resultOK == 0 && savedInstanceState == null) {
                this.runNumber = runNumber - 1;
            }
            handler = new Handler();
            wordView = findViewById(R.id.WordView);
            mTimeScreen =  findViewById(R.id.timeview);
            mStepScreen =  findViewById(R.id.stepview);
            mCiceronImage =  findViewById(R.id.BasicWord);
            SharedPreferences sp = getSharedPreferences("option", Context.MODE_PRIVATE);
            // The delay preference is whole seconds stored as a string, so "10" becomes 10000 ms;
            // a non-numeric value throws NumberFormatException.
            String saved_text = sp.getString(WORD_DELAY, "10");
            Objects.requireNonNull(saved_text);
            wordDelay = Integer.parseInt(saved_text) * 1000;
            // parseBoolean is true only for "true" in any letter case, so any other stored value
            // turns the option off.
            isVibro = Boolean.parseBoolean(sp.getString(isVibroString, "true"));
            isSound = Boolean.parseBoolean(sp.getString(isSoundString, "false"));
            //получаем массив картинок
            CharSequence[] numbersImages = readNumbersImages();
            //номер прогона не прошлый, а текущий
            if(runNumber == -1){//обработчик старта с нулевого значения
                // -1 comes either from a missing RunNumber extra or from stepping back from group
                // 0; both start at the first group.
                runNumber = 0;
            }
            int endGroup = 0;//номер до которого идет запоминание всех значений
            int startGroup = 0;//номер от которого идет запоминание всех значений
            //цикл определения индексов значений wordGroup для каждого теста
            int groupIndex = 0;
            // startGroup becomes the sum of the sizes of the groups before runNumber, and
            // groupIndex ends equal to runNumber. For example, sizes {5,5,5,5,15,15,10,10} with
            // runNumber 4 give startGroup 20 and endGroup 35, which is 15 words at indices 20 to
            // 34.
            for (; groupIndex < runNumber; groupIndex++) {
                startGroup += wordGroup[groupIndex];
            }//в endGroup конечные значения для массива strings
            endGroup = startGroup + wordGroup[groupIndex];
            // The reference text starts as this group's number image from the file; showInfo
            // overwrites it for later words.
            mCiceronImage.setText(String.format("%s%s",
                    getString(R.string.reference_image), numbersImages[groupIndex]));
            strings = new CharSequence[endGroup - startGroup];
            for (int i = 0; i < endGroup - startGroup; i++){
                strings[i] = lessonWords[startGroup + i];
            }
            if (baseWordsStrings != null) {
                groupBaseWords = new CharSequence[endGroup - startGroup];
                for (int i = 0; i < endGroup - startGroup; i++){
                    groupBaseWords[i] = baseWordsStrings[startGroup + i];
                }
            }
            // After the last group runNumber becomes -4 and then -3 below, which marks that the
            // final group was shown; otherwise it becomes the next group's index.
            if (runNumber == wordGroup.length - 1) {
                runNumber = -4;
            }
            runNumber ++;
            // The post runs after onCreate returns, so nextWord is already assigned when showInfo
            // first uses it.
            handler.post(showInfo);
            nextWord = findViewById(R.id.NextWord);
            // Skip cancels the countdown and the pending delayed post, then shows the next word at
            // once; removing the callback first keeps a second copy from running later.
            nextWord.setOnClickListener((View view) -> {
                wordTimer.cancel();
                handler.removeCallbacks(showInfo);
                handler.post(showInfo);
            }
            );
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Opening settings stops the timer and pending word; on return, onResume re-reads the
            // preferences and shows the current word again.
            wordTimer.cancel();
            handler.removeCallbacks(showInfo);
            Intent intent = new Intent();
            intent.setClass(Ciceron.this, option.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After the last group runNumber is -3; the group count is saved instead so that the
        // restore gives the last group again.
        outState.putInt("runNumber", runNumber == -3 ? wordGroup.length : runNumber);
        outState.putInt("resultOK",resultOK);
        outState.putInt("DayNumber", dayNumber);
        outState.putInt("LessonNumber", lessonNumber);
        // step and wordIndex already point past the word on screen; onCreate subtracts 1 from
        // each.
        outState.putInt("WordStep", step);
        outState.putInt("WordStepi", wordIndex);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both may be null after the rerun branch of onCreate, which finishes without setting them
        // up.
        if (wordTimer != null) {
            wordTimer.cancel();
        }
        if (handler != null) {
            handler.removeCallbacks(showInfo);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sp = getSharedPreferences("option", Context.MODE_PRIVATE);
        String saved_text = sp.getString(WORD_DELAY, "10");
        Objects.requireNonNull(saved_text);
        wordDelay = Integer.parseInt(saved_text) * 1000;
        isVibro = Boolean.parseBoolean(sp.getString(isVibroString, "true"));
        isSound = Boolean.parseBoolean(sp.getString(isSoundString, "false"));
        // onPause removed the pending word; the word on screen is shown again with a full delay.
        if (handler != null) {
            // A non-null wordTimer means a word was already shown and counted, so both counters
            // rewind by one. On the first resume after onCreate nothing has been shown yet and no
            // rewind happens. With the third word on screen, wordIndex 3 and step 4 become 2 and
            // 3, and showInfo shows the third word again.
            if (wordTimer != null) { step--; wordIndex--; }
            // onCreate has already posted showInfo before the first onResume, so removing it first
            // keeps a single pending copy.
            handler.removeCallbacks(showInfo);
            handler.post(showInfo);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wordTimer != null) {
            wordTimer.cancel();
        }
        if (handler != null) {
            // Dropping the pending post stops showInfo from running, and from starting the check
            // screen, once the activity is destroyed.
            handler.removeCallbacks(showInfo);
        }
    }

}
