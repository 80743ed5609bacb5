/*
 * Runs a multiple-choice recall test over a list of words, then shows which answers matched and
 * records the outcome. CompleteButtons puts the current word and up to four other words from the
 * list on five buttons. Each press stores the pressed text in UserAnswers, advances wordIndex and
 * calls CompleteButtons again, until wordIndex reaches len and it hands over to CheckAnswers.
 * CheckAnswers runs in two steps switched by flag: the first call builds the per-word result rows,
 * counts errors and grades the run, and the second stores the grade and starts the next activity
 * with the results. The skip button calls CheckAnswers directly, so it can end the questions early
 * and later confirm the result.
 */
package ru.mellefen.application;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

public class rememberWithVariants extends AppCompatActivity {
    /**
     * startTime comes from the "StartTime" extra (0 when absent), and endTime is taken when the
     * activity is first created; both only feed the elapsed-time text and the exam statistics row.
     */
    private long startTime;
    private long endTime;
    /**
     * Stays null unless startTime is non-zero, and is passed to the next activity either way.
     */
    private String resultText;
    private int len;
    private TextView mStepScreen;

    private int dayNumber; //номер дня
    private int runNumber;
    private int lessonNumber; //номер урока в дне
    /**
     * 0 until the first CheckAnswers call has built the results, then 1 so the next call saves and
     * leaves.
     */
    private int flag = 0;
    /**
     * err and good count mismatched and matched words; only err decides the grade.
     */
    private int err = 0;
    private int good = 0;
    /**
     * Grade from 1 to 3, where lower is better; it stays 0 only until the answers are checked.
     */
    private int resultOK = 0;
    /**
     * strings holds the expected words in question order, and UserAnswers has the same length
     * (len); a slot holds the pressed button's text, or null if that word was never answered.
     */
    private CharSequence[] strings = null;
    private CharSequence[] UserAnswers = null;
    /**
     * Filled in parallel by CheckAnswers, one input and one result view per word, so index i in
     * both lists belongs to word i.
     */
    private final ArrayList<EditText> inputText = new ArrayList<>();
    private final ArrayList<TextView> outputText = new ArrayList<>();
    /**
     * Target activity for the results, chosen in onCreate from runNumber.
     */
    private Class<?> cl;

    private Button btn1, btn2, btn3, btn4, btn5;
    private Button skipWord;
    private static final String BAD_ANSWERS_COUNT = "BAD_ANSWERS_COUNT";
    /**
     * Index of the current question; it equals len once every word is answered, and CheckAnswers
     * also uses it as its loop counter, leaving it at len.
     */
    private int wordIndex = 0;
    /**
     * Error limits for grades 1 and 2, set in onCreate to 2 and 4.
     */
    private int lesErr, lesErrGood;

    /**
     * The five answer buttons are hidden in both steps; the first step draws the results, the
     * second stores them and moves on.
     */
    private void CheckAnswers() {
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);
        btn3.setVisibility(View.GONE);
        btn4.setVisibility(View.GONE);
        btn5.setVisibility(View.GONE);
        if (flag == 0) {
            //фаза проверки: скрываем счетчик шагов
            mStepScreen.setVisibility(View.GONE);
            //множитель размеров в зависимости от размера экрана
            double densityMultiplier = 1.0;
            // Scales every size below by screen bucket: 2.0 for xlarge, 1.5 for large, 0.75 for
            // small, and 1.0 for normal or undefined.
            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            switch (screenSize) {
                case Configuration.SCREENLAYOUT_SIZE_XLARGE:{
                    densityMultiplier = 2.0;
                    break;
                }
				case Configuration.SCREENLAYOUT_SIZE_LARGE: {
					densityMultiplier = 1.5;
					break;
				}
				case Configuration.SCREENLAYOUT_SIZE_SMALL:{
					densityMultiplier = 0.75;
					break;
				}
			}
            Configuration configuration = getResources().getConfiguration();
            int screenWidthDp;
            try{
                screenWidthDp = configuration.screenWidthDp;
                // A width of 320dp or less forces 0.75 whatever the size bucket said.
                if(screenWidthDp <= 320){
                    densityMultiplier = 0.75;
                }
            }catch(Throwable ex){
                ex.printStackTrace();
            }
            // берем наш экран
            LinearLayout l = (LinearLayout) findViewById(R.id.LayoutMain);
            ScrollView mLayoutB = (ScrollView) findViewById(R.id.LayoutMainRemember);
            mLayoutB.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

            LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            inputParams.gravity = Gravity.CENTER_HORIZONTAL;
            // Sizes are rounded to whole dp before converting to pixels; at multiplier 0.75 this
            // bottom margin is 12*0.75 = 9dp.
            inputParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(12*densityMultiplier), getResources().getDisplayMetrics()));

            LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            answerParams.gravity = Gravity.CENTER_HORIZONTAL;
            // Indents each correct-word line by 35dp scaled; at 0.75 that is 26.25, rounded to
            // 26dp.
            answerParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(35*densityMultiplier), getResources().getDisplayMetrics()), 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(20*densityMultiplier), getResources().getDisplayMetrics()));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowParams.gravity = Gravity.CENTER_HORIZONTAL;
            LinearLayout.LayoutParams numberParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            numberParams.gravity = Gravity.CENTER_HORIZONTAL;

            // One row per word: its number, then an input holding the chosen answer, and below the
            // row a line that will show the correct word.
            for (wordIndex = 0; wordIndex < len; wordIndex++)
            {
                LinearLayout row = new LinearLayout(this);
                l.addView(row, rowParams);

                EditText inputField;
                inputField = new EditText(this);
                // After an early skip, slots never answered are still null here.
                inputField.setText(UserAnswers[wordIndex]);

                TextView numberView;
                numberView = new TextView(this);
                numberView.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(4*densityMultiplier), getResources().getDisplayMetrics()), 0, 0);
                numberView.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(45*densityMultiplier), getResources().getDisplayMetrics()));
                numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) Math.round(20*densityMultiplier));
                numberView.setText(Integer.toString(wordIndex + 1));
                row.addView(numberView, numberParams);

                inputField.setSingleLine();
                inputField.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(34*densityMultiplier), getResources().getDisplayMetrics()));
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(12*densityMultiplier), getResources().getDisplayMetrics());
                inputField.setPadding(pad, 0, pad, 0);
                inputField.setBackgroundResource(R.drawable.edit_result);
                inputField.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) Math.round(14*densityMultiplier));
                inputText.add(inputField);
                row.addView(inputField, inputParams);

                TextView resultView = new TextView(this);
                resultView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) Math.round(12*densityMultiplier));
                l.addView(resultView, answerParams);
                outputText.add(resultView);
            }

            // определяем статистику и реакции на данный ответ
            for (int resultIndex = 0; resultIndex < len; resultIndex++) {
                // Case is ignored by the default locale, only the user's side is trimmed, and
                // Cyrillic ё (U+0451) is read as е (U+0435) on both sides, so "Ёлка " matches
                // "елка".
                if (inputText.get(resultIndex).getText().toString().toLowerCase(Locale.getDefault()).trim().replace('\u0451', '\u0435').equals(strings[resultIndex].toString().toLowerCase(Locale.getDefault()).replace('\u0451', '\u0435'))) {
                    outputText.get(resultIndex).setTextColor(ContextCompat.getColor(this, R.color.TextGreen));
                    inputText.get(resultIndex).setBackgroundResource(R.drawable.edit_result_ok);
                    inputText.get(resultIndex).setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.edit_ok, densityMultiplier), null);
                    // The correct word is shown under every row; only its colour and the field's
                    // icon and background differ.
                    outputText.get(resultIndex).setText(strings[resultIndex]);
                    good++;
                } else {
                    outputText.get(resultIndex).setTextColor(ContextCompat.getColor(this, R.color.TextRed));
                    inputText.get(resultIndex).setBackgroundResource(R.drawable.edit_result_err);
                    inputText.get(resultIndex).setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.edit_err, densityMultiplier), null);
                    outputText.get(resultIndex).setText(strings[resultIndex]);
                    err++;
                    //записываем ошибки личного экзамена в статистику ошибок
                    if ((dayNumber == -1) && (lessonNumber == -1)) {
                        DBHelper mDBHelper = new DBHelper(getBaseContext());
                        SQLiteDatabase db = mDBHelper.getWritableDatabase();
                        ContentValues concVals = new ContentValues();
                        concVals.put("errword", strings[resultIndex].toString());
                        concVals.put("resultdate", System.currentTimeMillis());
                        db.insert("staterr", null, concVals);
                        concVals.clear();
                        mDBHelper.close();
                    }
                }
            } //закончили проверять ответы и выводить статистику

            // With limits 2 and 4: 2 errors give grade 1, 3 or 4 give grade 2, 5 or more give
            // grade 3.
            if (err<=lesErr)  {
                resultOK=1; //high
            } else if (err<=lesErrGood)  {
                resultOK=2; //medium
            } else {
                resultOK = 3;
            }

            // The skip button now confirms the result, because flag=1 sends its next press to the
            // saving step.
            skipWord.setText(getString(R.string.SkipWord2));
            flag = 1;
        } //flag=0
        else {
            // Personal exam results go into the statlvl table; lesson results go into the
            // per-lesson grade file instead.
            if ((dayNumber == -1) && (lessonNumber == -1)) {
                //регистрируем результат экзамена в статистике
                DBHelper mDBHelper = new DBHelper(getBaseContext());
                SQLiteDatabase db = mDBHelper.getWritableDatabase();
                ContentValues concVals = new ContentValues();
                concVals.put("lessonnumber", lessonNumber);
                concVals.put("daynumber", dayNumber);
                concVals.put("type", "2");
                concVals.put("start", startTime);
                concVals.put("end", endTime);
                concVals.put("resultdate", System.currentTimeMillis());
                concVals.put("imgcount", len);
                concVals.put("errcount", err);
                concVals.put("indexstat", "0");
                db.insert("statlvl", null, concVals);
                mDBHelper.close();
                finish();
                if (startTime!=0) {
                    // Whole minutes and the seconds left over are taken from the elapsed millis, so
                    // 65 minutes shows as 65. When startTime is 0, resultText stays null and is
                    // passed on as null.
                    resultText = String.format(getString(R.string.Remember_words_from), strings.length - err, strings.length, String.format(getString(R.string.Remember_min_sec), String.format("%02d", (endTime - startTime) / 60000), String.format("%02d", (endTime - startTime) / 1000 % 60)));
                }
            } else {
                if (startTime!=0) {
                    // For 125000 ms elapsed this gives minutes 125000/60000 = 2 and seconds 125 %
                    // 60 = 5, shown as 02 and 05.
                    resultText = String.format(getString(R.string.Remember_words_from), strings.length - err, strings.length, String.format(getString(R.string.Remember_min_sec), String.format("%02d", (endTime - startTime) / 60000), String.format("%02d", (endTime - startTime) / 1000 % 60)));
                }
                // Stays an all-zero 50x50 grid when the file can't be read, so dayNumber and
                // lessonNumber must index into whatever grid is in use.
                int[][] lessonResults = new int[50][50];        // [день][урок]
                Context context = getBaseContext();
                ObjectInputStream ois = null;
				try {
					FileInputStream fis = context.openFileInput("res-records");
					ois = new ObjectInputStream(fis);
					lessonResults = (int[][]) ois.readObject();
					ois.close();
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (ois != null) {
						try {
							ois.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}

                // Zero means no grade stored yet; the first grade is kept as is, and later ones
                // replace it only when better (lower): stored 2 with new 1 becomes 1, with new 3
                // stays 2.
                if (lessonResults[dayNumber][lessonNumber] == 0) { //если ранее результат не сохранялся
                    lessonResults[dayNumber][lessonNumber] = resultOK;
                    if (resultOK == 3) {
                         //записать в настройки информацию о том, что появилась плохая оценка
                        SharedPreferences sp = getSharedPreferences("EMAIL", Context.MODE_PRIVATE);
                        // The counter is kept as a string in preferences and only grows when a
                        // lesson's first stored grade is 3.
                        int BadResult = Integer.parseInt(sp.getString(BAD_ANSWERS_COUNT, "0"));
                        SharedPreferences.Editor ed = sp.edit();
                        ed.putString(BAD_ANSWERS_COUNT, String.valueOf(BadResult + 1));
                        ed.apply();
                    }
                } else {
                    if (resultOK < lessonResults[dayNumber][lessonNumber]) {
                        lessonResults[dayNumber][lessonNumber] = resultOK;
                    }
                }
                //запись результата в файл
                ObjectOutputStream oos = null;
				try {
					// The whole grid is rewritten each time, replacing the earlier file.
					FileOutputStream fos = context.openFileOutput("res-records", Context.MODE_PRIVATE);
					oos = new ObjectOutputStream(fos);
					oos.writeObject(lessonResults);
					oos.close();
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (oos != null) {
						try {
							oos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
                finish();
            }
            // Both branches end here: the activity is closed, a backup is requested and the chosen
            // activity starts with the grade, text and lesson coordinates.
            finish();
            MyBackupAgent.requestBackup(getBaseContext()); //делаем бэкап после завершения каждого теста
            Intent in = new Intent(this, cl);
            in.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            in.putExtra("resultOK", resultOK);
            in.putExtra("resultText", resultText);
            in.putExtra("DayNumber", dayNumber);
            in.putExtra("RunNumber", runNumber);
            // Negative run numbers other than -3 lead to the result activity and all others to
            // Ciceron.
            in.putExtra("LessonNumber", lessonNumber);
            startActivity(in);
        }
    }

    /**
     * Once wordIndex reaches len the questions are over and checking begins; with an empty word
     * list that happens straight from onCreate.
     */
    private void CompleteButtons() {
        if (wordIndex == len) {
            CheckAnswers();
        }
        else {
            //заполняем кнопки надписями
            int[] shown = new int[len];
            // Marks word indices already on a button; the correct word is marked first so it is
            // never drawn again as a distractor.
            shown[wordIndex] = 1;
            List<CharSequence> words4Btn = new ArrayList<>();
            words4Btn.add(strings[wordIndex]);
            Random rand = new Random();
            //добавляем к правильному слову до четырех случайных неповторяющихся слов (кнопки 1-5)
            if (len >= 5) {
                for (int btnIndex = 0; btnIndex < 4; btnIndex++) {
                    int randomIndex;
                    do
                        randomIndex = rand.nextInt(len);
                    while (shown[randomIndex] == 1);
                    words4Btn.add(strings[randomIndex]);
                    shown[randomIndex] = 1;
                }
                Collections.shuffle(words4Btn);
            } else {
                // With fewer than five words every other word is used: for len=3, two distractors
                // plus the answer, then two blank labels, which makes five.
                for (int btnIndex = 0; btnIndex < (len - 1); btnIndex++) {
                    int randomIndex;
                    do
                        randomIndex = rand.nextInt(len);
                    while (shown[randomIndex] == 1);
                    words4Btn.add(strings[randomIndex]);
                    shown[randomIndex] = 1;
                }
                Collections.shuffle(words4Btn);
                // Blanks are added after the shuffle, so they always fall on the last buttons, and
                // pressing one records an empty answer.
                for (int btnIndex = (len - 1); btnIndex < 4; btnIndex++) {
                    words4Btn.add("");
                }

            }
            btn1.setText(words4Btn.get(0));
            btn2.setText(words4Btn.get(1));
            btn3.setText(words4Btn.get(2));
            btn4.setText(words4Btn.get(3));
            btn5.setText(words4Btn.get(4));
            // Shows the position as, for example, "3/10" for the third of ten words.
            mStepScreen.setText((wordIndex + 1) + "/" + len);
        }
        // Re-enables skip, which each answer button disables until the next word is on screen.
        skipWord.setClickable(true);
    }

    /**
     * Gives the result icon a square size of its minimum width times scale, because
     * setCompoundDrawables draws a drawable with the bounds it already has.
     */
    private Drawable scaleButtonDrawable(int drawableId, double scale){
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        Objects.requireNonNull(drawable);
        // Wrapping gives the drawable the wrapper's empty bounds, so the scaled bounds are set after it.
        ScaleDrawable sd = new ScaleDrawable(drawable, Gravity.NO_GRAVITY, 100, 100);
        // Both bounds use the minimum width times scale, so the icon is laid out square.
        drawable.setBounds(0, 0, (int) (drawable.getMinimumWidth() * scale), (int) (drawable.getMinimumWidth() * scale));
        // Returns the wrapped drawable itself rather than the ScaleDrawable, so the caller gets
        // the icon with the bounds just set.
        return sd.getDrawable();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Requests a 32-bit RGBA window surface.
        window.setFormat(android.graphics.PixelFormat.RGBA_8888);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Получение данных из вызывающей Активности
        final Intent intent = getIntent();
        final Resources res = this.getResources();
        // On recreation the position, timings, words and answers come from the saved state; day
        // and lesson come from the intent only on a fresh start.
        if (savedInstanceState != null) {
                dayNumber = savedInstanceState.getInt("DayNumber");
                lessonNumber = savedInstanceState.getInt("LessonNumber");
                wordIndex = savedInstanceState.getInt("WordStepi");
                startTime = savedInstanceState.getLong("StartTime");
                endTime = savedInstanceState.getLong("EndTime");
                strings = savedInstanceState.getCharSequenceArray("strings");
                UserAnswers = savedInstanceState.getCharSequenceArray("UserAnswers");
        } else {
			dayNumber = intent.getIntExtra("DayNumber", -1);
			lessonNumber = intent.getIntExtra("LessonNumber", -1);
			startTime = intent.getLongExtra("StartTime", 0);
			endTime = System.currentTimeMillis();
		}
        // Day 6, lessons 2 and 5 always use the fixed resource arrays, replacing both saved and
        // passed words.
        if ((dayNumber == 6) && (lessonNumber == 2)){
            strings = res.getTextArray(R.array.Lesson7_3Words);
        }
        if ((dayNumber == 6) && (lessonNumber == 5)){
            strings = res.getTextArray(R.array.Lesson7_6Words);
        }
        if(strings == null) strings = intent.getCharSequenceArrayExtra("strings");

        runNumber = intent.getIntExtra("RunNumber", -1);
        // runNumber is read from the intent every time, since it is not saved.
        cl = (runNumber < 0 && runNumber != -3) ? result.class : Ciceron.class;

        lesErr = 2;
        lesErrGood = 4;

        // strings must be set by this point; its length fixes the size of UserAnswers and the
        // question count.
        len = strings.length;
        // A fresh answer array only on first start; after recreation the saved answers are kept.
        if (savedInstanceState == null) UserAnswers = new CharSequence[len];
        setContentView(R.layout.rememberwithvariants);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
            getSupportActionBar().setCustomView(R.xml.custom_menu);
        }
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        btn1 = (Button) findViewById(R.id.Button1);
        btn2 = (Button) findViewById(R.id.Button2);
        btn3 = (Button) findViewById(R.id.Button3);
        btn4 = (Button) findViewById(R.id.Button4);
        btn5 = (Button) findViewById(R.id.Button5);
        mStepScreen = (TextView) findViewById(R.id.stepview);
        skipWord = (Button) findViewById(R.id.SkipWord);
        // Runs before the listeners are set; if the restored wordIndex is already len, this goes
        // straight to the first checking step and recounts errors from zero, since err, good and
        // flag are not saved.
        CompleteButtons();

        //===========ВСЕ ОБРАБОТЧИКИ =====================================================
        btn1.setOnClickListener(view -> {
            skipWord.setClickable(false);
            UserAnswers[wordIndex] = btn1.getText();
            wordIndex = wordIndex+1;
            CompleteButtons();
        });

        btn2.setOnClickListener(view -> {
            skipWord.setClickable(false);
            UserAnswers[wordIndex] = btn2.getText();
            wordIndex = wordIndex + 1;
            CompleteButtons();
        });

        btn3.setOnClickListener(view -> {
            skipWord.setClickable(false);
            UserAnswers[wordIndex] = btn3.getText();
            wordIndex = wordIndex + 1;
            CompleteButtons();
        });

        btn4.setOnClickListener(view -> {
            skipWord.setClickable(false);
            UserAnswers[wordIndex] = btn4.getText();
            wordIndex = wordIndex + 1;
            CompleteButtons();
        });

        btn5.setOnClickListener(view -> {
            skipWord.setClickable(false);
            UserAnswers[wordIndex] = btn5.getText();
            wordIndex = wordIndex + 1;
            CompleteButtons();
        });

        // Ends the questions at once, leaving unanswered slots null; the five buttons are made
        // unclickable before checking starts.
        skipWord.setOnClickListener(view -> {
            btn1.setClickable(false);
            btn2.setClickable(false);
            btn3.setClickable(false);
            btn4.setClickable(false);
            btn5.setClickable(false);
            CheckAnswers();
        });

    }

	//заполняем меню Dots и настраиваем, что будет при нажатии на каждый пункт

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Opens the settings activity and still passes the item to the superclass.
		if (item.getItemId() == R.id.action_settings) {
			Intent intent = new Intent();
			intent.setClass(this, option.class);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
                // Keys match the ones read back in onCreate; flag, err, good and runNumber are not
                // stored.
                outState.putInt("DayNumber", dayNumber);
                outState.putInt("LessonNumber", lessonNumber);
                outState.putInt("WordStepi", wordIndex);
                outState.putLong("StartTime", startTime);
                outState.putLong("EndTime", endTime);
                outState.putCharSequenceArray("strings", strings);
                outState.putCharSequenceArray("UserAnswers", UserAnswers);
	}

}
