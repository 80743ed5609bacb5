/*
 * Runs a timed word-memorization drill. onCreate picks a word list from the day and lesson
 * numbers, or takes one passed in the intent, then shuffles it unless the lesson forbids it, trims
 * it to the lesson size and posts the showInfo runnable. Each run of showInfo shows the next word,
 * updates the step counter and a per-second countdown, may vibrate or tick, and reposts itself
 * after the configured delay; the button skips ahead by running it at once. When the words run
 * out, the activity finishes and opens one of two check screens chosen by a preference. The step
 * and wordIndex counters are adjusted by onSaveInstanceState, onCreate and onResume, so after a
 * pause or recreation the word on screen is shown again with a full delay.
 */
package ru.mellefen.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Menu;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class memorization extends AppCompatActivity {

    /**
     * Keys in the "option" preferences file. All four values are read with getString, so the delay
     * in seconds and the two flags are stored as text.
     */
    private static final String WORD_DELAY = "saved_text";
    private static final String isVibroString = "Vibro_Bool";
    private static final String isSoundString = "Sound_Bool";
    private static final String CheckTypeString = "Check_Type";
    private TextView wordView;
    private TextView mTimeScreen;
    private TextView mStepScreen;
    /**
     * Milliseconds each word stays on screen: the preference in seconds times 1000.
     */
    private int wordDelay;
    private boolean isVibro;
    private boolean isSound;
    /**
     * Words of the current drill in display order, after shuffling and trimming. They are saved in
     * the instance state and handed to the check screen.
     */
    private CharSequence[] strings;
    /**
     * wordIndex is the index of the next word to show, and step is its 1-based number, so after
     * any word is shown step equals wordIndex + 1.
     */
    private int wordIndex = 0;
    /**
     * How many words to keep from the loaded list; 0 keeps the whole list.
     */
    private int countWords = 0;
    private int step = 1;
    private int dayNumber;
    private int lessonNumber;
    private Handler handler;
    private CountDownTimer wordTimer;

    /**
     * Set on first creation and restored on recreation, so the value passed to the check screen is
     * when the drill first began.
     */
    private long startTime;
    private final Runnable showInfo = new Runnable() {
        public void run() {

            // Example with 10 words: the first run shows "1/10". The tenth run shows "10/10" and
            // relabels the button as the last word. The eleventh run has step 11, so it hides the
            // button and, with wordIndex 10, ends the drill.
            if (step <= strings.length) {
                mStepScreen.setText(step + "/" + strings.length);
            } else {
                nextWord.setVisibility(View.GONE);
            }
            if (step == strings.length) {
                nextWord.setText(getString(R.string.SkipWord2));
            }
            if (wordIndex < strings.length) {
                wordView.setText(strings[wordIndex]);
                ++wordIndex;
                // step is tested before it is incremented, so the first word gets no vibration or
                // tick; only later word changes are signalled.
                if (step != 1) {
                    if (isVibro) {
                        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        v.vibrate(300);
                    }
                    if (isSound) {
                        MediaPlayer mp = MediaPlayer.create(memorization.this, R.raw.tick);
                        mp.setOnCompletionListener(MediaPlayer::release);
                        mp.start();
                    }
                }
                ++step;
                // Runs one second longer than wordDelay, so the next word is posted before this
                // timer finishes. Each tick shows the remaining time in whole seconds, truncated
                // by the division.
                wordTimer =
                        new CountDownTimer(wordDelay + 1000, 1000) {
                            public void onTick(long millisUntilFinished) {
                                mTimeScreen.setText(millisUntilFinished / 1000 + "");
                            }

                            public void onFinish() {
                            }
                        }.start();

                // Each run schedules the next, which makes the display loop; it stops only at the
                // else branch or when another method removes the pending callback.
                handler.postDelayed(showInfo, wordDelay);
            } else {
                finish();

                SharedPreferences sharedPref = getSharedPreferences("option", MODE_PRIVATE);
                // Check type "0" opens remember, and "1", which is also the default, opens
                // rememberWithVariants.
                String checkType = sharedPref.getString(CheckTypeString, "1");
                Intent intent = null;
                if (checkType.equals("0"))
                    intent = new Intent(memorization.this, remember.class);
                if (checkType.equals("1"))
                    intent = new Intent(memorization.this, rememberWithVariants.class);
                if (intent != null) {
                    intent.putExtra("DayNumber", dayNumber);
                    intent.putExtra("LessonNumber", lessonNumber);
                    intent.putExtra("strings", strings);
                    intent.putExtra("StartTime", startTime);
                }
                startActivity(intent);
            }
        }
    };
    private Button nextWord;

    /**
     * Copies the list into a new array in iteration order; an empty list gives an empty array.
     */
    private static CharSequence[] toStringArray(List<CharSequence> strs) {

        final CharSequence[] strings = new CharSequence[strs.size()];

        int i = 0;
        for (CharSequence str : strs) {
            strings[i] = str;
            i++;
        }

        return strings;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.traning);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(R.xml.custom_menu);
        }

        // Locks to portrait only where the boolean resource asks for it.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Makes the hardware volume keys control the music stream that the tick sound plays on.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Created on the main thread, so showInfo and its timers run there and can touch the
        // views.
        handler = new Handler();
        wordView = (TextView) findViewById(R.id.WordView);
        mTimeScreen = (TextView) findViewById(R.id.timeview);
        mStepScreen = (TextView) findViewById(R.id.stepview);

        Resources res = getResources();
        Intent intent = getIntent();
        // Restores the drill in progress instead of starting a new one; startTime is kept so
        // elapsed time spans the recreation.
        if (savedInstanceState != null) {
            dayNumber = savedInstanceState.getInt("DayNumber");
            lessonNumber = savedInstanceState.getInt("LessonNumber");
            // Step back one word so that showInfo shows the current word again
            step = savedInstanceState.getInt("WordStep") - 1;
            wordIndex = savedInstanceState.getInt("WordStepi") - 1;
            startTime = savedInstanceState.getLong("StartTime");
        } else {
            // -1 is the default for a missing extra; -1 for both numbers selects the word list
            // passed in the intent below.
            dayNumber = intent.getIntExtra("DayNumber", -1);
            lessonNumber = intent.getIntExtra("LessonNumber", -1);
            startTime = System.currentTimeMillis();
        }
        SharedPreferences sharedPref = getSharedPreferences("option", MODE_PRIVATE);
        String wordtime = sharedPref.getString(WORD_DELAY, "10");
        // Example: the default "10" gives 10000 ms. A value that is not an integer makes parseInt
        // throw.
        wordDelay = 1000 * Integer.parseInt(Objects.requireNonNull(wordtime));
        isVibro = Boolean.parseBoolean(sharedPref.getString(isVibroString, "true"));
        isSound = Boolean.parseBoolean(sharedPref.getString(isSoundString, "false"));

        // When true, the loaded words are shuffled before trimming. The lessons that clear it keep
        // their file or resource order.
        boolean shaffle = true;
        // countWords equals the list length here, so every passed word is kept after shuffling.
        if (dayNumber == -1 && lessonNumber == -1) {
            strings = intent.getCharSequenceArrayExtra("strings");
            Objects.requireNonNull(strings);
            countWords = strings.length;
        }
        // Each fixed lesson loads its word resource and caps how many shuffled words are used, so
        // that resource must hold at least countWords entries.
        if (dayNumber == 0 && lessonNumber == 0) {

            strings = res.getTextArray(R.array.Lesson1_1Words);
            countWords = 10;

        }
        if (dayNumber == 0 && lessonNumber == 1) {

            strings = res.getTextArray(R.array.Lesson1_2Words);
            countWords = 15;
        }
        if (dayNumber == 0 && lessonNumber == 2) {

            strings = res.getTextArray(R.array.Lesson1_3Words);
            countWords = 10;
        }
        if (dayNumber == 0 && lessonNumber == 3) {

            strings = res.getTextArray(R.array.Lesson1_4Words);
            countWords = 15;
        }
        if (dayNumber == 0 && lessonNumber == 4) {

            strings = res.getTextArray(R.array.Lesson1_5Words);
            countWords = 15;
        }
        if (dayNumber == 1 && lessonNumber == 0) {

            strings = res.getTextArray(R.array.Lesson2_1Words);
            countWords = 10;
        }
        if (dayNumber == 1 && lessonNumber == 1) {

            strings = res.getTextArray(R.array.Lesson2_2Words);
            countWords = 25;
        }
        if (dayNumber == 1 && lessonNumber == 2) {

            strings = res.getTextArray(R.array.Lesson2_3Words);
            countWords = 25;
        }
        if (dayNumber == 1 && lessonNumber == 3) {

            strings = res.getTextArray(R.array.Lesson2_4Words);
            countWords = 20;
        }
        if (dayNumber == 1 && lessonNumber == 4) {

            strings = res.getTextArray(R.array.Lesson2_5Words);
            countWords = 12;
        }
        if (dayNumber == 2 && lessonNumber == 0) {

            strings = res.getTextArray(R.array.Lesson3_1Words);
            countWords = 30;
        }
        if (dayNumber == 2 && lessonNumber == 1) {

            strings = res.getTextArray(R.array.Lesson3_2Words);
            countWords = 15;
        }
        if (dayNumber == 2 && lessonNumber == 2) {

            strings = res.getTextArray(R.array.Lesson3_3Words);
            countWords = 25;
        }
        if (dayNumber == 2 && lessonNumber == 3) {

            strings = res.getTextArray(R.array.Lesson3_4Words);
            countWords = 25;
        }
        // The lessons below leave countWords at 0, so their whole list is shown.
        if (dayNumber == 5 && lessonNumber == 2) {

            strings = res.getTextArray(R.array.Lesson6_3Words);
        }
        if (dayNumber == 6 && lessonNumber == 0) {

            strings = res.getTextArray(R.array.Lesson7_1Words);
            shaffle = false;
        }
        if (dayNumber == 7 && lessonNumber == 0) {

            strings = res.getTextArray(R.array.Lesson8_1Words);
        }
        if (dayNumber == 7 && lessonNumber == 1) {

            strings = res.getTextArray(R.array.Lesson8_2Words);
        }
        if (dayNumber == 8 && lessonNumber == 0) {

            strings = res.getTextArray(R.array.Lesson9_1Words);
        }
        // Reads one entry per line from the app-private file "Alphabet" and keeps them in file
        // order.
        if (dayNumber == 8 && lessonNumber == 2) {
            BufferedReader br = null;

            try {
                br = new BufferedReader(new InputStreamReader(openFileInput("Alphabet")));
                // Read the saved alphabet; the list is filled up to at least 30 entries
                List<String> arrayList = new ArrayList<>();
                while (true) {
                    String str = br.readLine();
                    // Stops only at end of file once 30 or more entries exist. A file of 26 lines
                    // therefore gets 4 null entries appended, giving 30, while a 35-line file
                    // keeps all 35.
                    if (str == null && 30 - 1 < arrayList.size()) {
                        strings = arrayList.toArray(new CharSequence[0]);
                        break;
                    }
                    arrayList.add(str);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }
            shaffle = false;
        }

        // On recreation the saved array replaces the freshly loaded one, keeping the same shuffled
        // subset and order.
        if (savedInstanceState != null) {
            strings = savedInstanceState.getCharSequenceArray("strings");
        } else {
            // The list from Arrays.asList writes through to the array, so the shuffle reorders the
            // loaded array in place.
            List<CharSequence> mWords = Arrays.asList(strings);
            if (shaffle) Collections.shuffle(mWords);
            strings = toStringArray(mWords);
            // Example: with countWords 10 and a 40-entry list, only the first 10 shuffled words
            // become the drill.
            if (countWords != 0) {
                strings = new CharSequence[countWords];
                for (int j = 0; j < countWords; j++) {
                    strings[j] = toStringArray(mWords)[j];
                }
            }

        }
        // The post runs after onCreate returns, by which time nextWord below has been assigned.
        handler.post(showInfo);

        nextWord = (Button) findViewById(R.id.NextWord);
        // Skipping cancels the current countdown and the pending run, then runs showInfo at once,
        // so the next word appears with a fresh full delay.
        nextWord.setOnClickListener(view -> {
            wordTimer.cancel();
            handler.removeCallbacks(showInfo);
            handler.post(showInfo);

        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown and the pending word, so no display or check-screen launch happens
        // after the activity is destroyed.
        if (wordTimer != null) wordTimer.cancel();
        handler.removeCallbacks(showInfo);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Stops the drill before opening the option screen; onResume restarts it later with
            // the settings reloaded.
            wordTimer.cancel();
            handler.removeCallbacks(showInfo);
            Intent intent = new Intent();
            intent.setClass(this, option.class);

            startActivity(intent);
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending run freezes the drill while the activity is not in the foreground.
        if (wordTimer != null) wordTimer.cancel();
        handler.removeCallbacks(showInfo);
    }

    @Override
    public void onResume() {
        // Preferences are read again so that a delay, vibration or sound change made in the option
        // screen applies at once.
        super.onResume();
        SharedPreferences sharedPref = getSharedPreferences("option", MODE_PRIVATE);
        String wordtime = sharedPref.getString(WORD_DELAY, "10");
        wordDelay = 1000 * Integer.parseInt(Objects.requireNonNull(wordtime));
        isVibro = Boolean.parseBoolean(sharedPref.getString(isVibroString, "true"));
        isSound = Boolean.parseBoolean(sharedPref.getString(isSoundString, "false"));
        // onPause removed the pending word; the word on screen is shown again with a full delay.
        if (wordTimer != null) { --step; --wordIndex; }
        // Also removes the post queued by onCreate if it is still pending, so showInfo is not run
        // twice on start.
        handler.removeCallbacks(showInfo);
        handler.post(showInfo);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the current lesson progress
        outState.putInt("DayNumber", dayNumber);
        outState.putInt("LessonNumber", lessonNumber);
        // step and wordIndex already point one past the word on screen, which is why onCreate
        // subtracts one when it restores them.
        outState.putInt("WordStep", step);
        outState.putInt("WordStepi", wordIndex);

        outState.putLong("StartTime", startTime);
        // Saving the array keeps the shuffled order, which onCreate restores instead of
        // reshuffling.
        outState.putCharSequenceArray("strings", strings);


    }
}
