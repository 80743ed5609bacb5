package ru.mellefen.application;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import java.util.Locale;
import java.util.Objects;

/**
 * Recall check screen: one numbered input row per word, with a hidden answer line under it. The
 * first button press grades the answers and the second saves the result and moves on.
 */
public class remember extends AppCompatActivity {
	// Текущий день
	private int dayNumber;
	// Текущий урок
	private int lessonNumber;
	// Время начала работы над уроком
	private long startTime;
	// Время завершения работы над уроком
	private long endTime;
	// Номер запуска для функции запоминания (0,1,2,...)
	private int runNumber;
	// Строка со словами из урока, которые в дальнейшим будут проверены
	private CharSequence[] strings = null;
	// Флаг указывающий на состояние (1 - результаты проверены)
	private int flag = 0;
	// Счетчик ошибок
	private int err = 0;
	// Счетчик слов отмеченных верно
	private int good = 0;
	// Оценка за выученность
	private int resultOK = 0;
	// Контекст приложения
	private Context mContext;
	// Массив текстовых полей для ввода слов
	private final ArrayList<EditText> inputText = new ArrayList<>();
	// Массив полей для вывода правильного слова после проверки
	private final ArrayList<TextView> outputText = new ArrayList<>();
	// Кнопка для завершения попытки запоминания слов
	private Button skipWord;
	// Сообщение собранное в ходе запоминания
	private String resultText;
	// Класс ответственный за вывод сообщения с результатом запоминания
	private Class<?> targetActivity;
	//  Количество слов в уроке
	private int len;
	// Допустимое число ошибок для оценки 1
	private int lesErr;
	// Допустимое число ошибок для оценки 2, больше - оценка 3
	private int lesErrGood;
	// Коэффициент масштаба под размер экрана
	private double screenSizeCoefficient;

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Window window = getWindow();
		window.setFormat(PixelFormat.RGBA_8888);
	}

	private Drawable scaleButtonDrawable(int ResV, double scaleCoefficient) {
		// Попытка изменить масштаб (размер изображения)
		Drawable picture = ResourcesCompat.getDrawable(getResources(), ResV, null);

		// Wrapping gives the picture the wrapper's empty bounds, so the scaled bounds are set after it.
		ScaleDrawable scaleDrawable  = new ScaleDrawable(picture, Gravity.NO_GRAVITY, 100, 100);
		// The bounds are scaled from the intrinsic size. With a factor of 1.5, a 24x24 image gets
		// 36x36 bounds. The wrapped picture itself is returned, not the ScaleDrawable.
		Objects.requireNonNull(picture).setBounds(0, 0, (int) (picture.getIntrinsicWidth() * scaleCoefficient), (int)  (picture.getIntrinsicHeight() * scaleCoefficient));

		return scaleDrawable.getDrawable();
	}

	@SuppressLint("DefaultLocale") @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout layoutMain;
		TextView mt;
		EditText et;
		LinearLayout lv;

		Resources res = getResources();
		Intent ParentIntent = getIntent();

		dayNumber = ParentIntent.getIntExtra("DayNumber", -1);
		lessonNumber = ParentIntent.getIntExtra("LessonNumber", -1);
		startTime = ParentIntent.getLongExtra("StartTime", 0);
		// The end time is taken when this screen opens, so the reported duration stops before the
		// user types anything.
		endTime = System.currentTimeMillis();

		// Заносим слова для проверки в соответсвии с переданным уроком
		if (dayNumber == 6 && lessonNumber == 2) strings = res.getTextArray(R.array.Lesson7_3Words);
		// Заносим слова для проверки в соответсвии с переданным уроком
		if (dayNumber == 6 && lessonNumber == 5) strings = res.getTextArray(R.array.Lesson7_6Words);
		// Если результаты не получили из данных, то пытаемся получить из расширения
		if (strings == null) strings = ParentIntent.getCharSequenceArrayExtra("strings");

		runNumber = ParentIntent.getIntExtra("RunNumber", -1);
		// A run number of 0 or more, or -3, leads to Ciceron. Anything else, including the default
		// -1, leads to result.
		targetActivity = (runNumber >= 0 || runNumber == -3) ? Ciceron.class : result.class;

		// Допустимое число ошибок для оценки 1
		lesErr = 2;
		// Допустимое число ошибок для оценки 2
		lesErrGood = 4;

		// Strings must be set by now: from the fixed arrays for day 6 lessons 2 and 5, otherwise
		// from the "strings" extra.
		len = strings.length;

		setContentView(R.layout.remember);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
		getSupportActionBar().setCustomView(R.xml.custom_menu);

		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		switch (screenSize) {
			case Configuration.SCREENLAYOUT_SIZE_XLARGE:
				screenSizeCoefficient = 2;
				break;
			case Configuration.SCREENLAYOUT_SIZE_LARGE:
				screenSizeCoefficient = 1.5;
				break;
			case Configuration.SCREENLAYOUT_SIZE_SMALL:
				screenSizeCoefficient = 0.75;
				break;
			default:
				screenSizeCoefficient = 1;
		}

		// На узких экранах уменьшаем масштаб
		Configuration config = getResources().getConfiguration();
		try {
			// Narrow screens of 320dp or less get 0.75 even when the size class asked for more.
			if (config.screenWidthDp <= 320) screenSizeCoefficient = 0.75;
		} catch (Throwable e) {
			e.printStackTrace();
		}

		layoutMain = (LinearLayout) findViewById(R.id.LayoutMain);
		LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		inputParams.gravity = Gravity.CENTER_HORIZONTAL;
		// Every dp and sp size is multiplied by the screen factor. For example, a 12dp margin
		// becomes 24dp on xlarge and 9dp on small.
		inputParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(12*screenSizeCoefficient), this.getResources().getDisplayMetrics()));

		// Разный отступ, для красоты и чтения результатов
		LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		answerParams.gravity = Gravity.CENTER_HORIZONTAL;
		answerParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(35*screenSizeCoefficient), this.getResources().getDisplayMetrics()),
                0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(20*screenSizeCoefficient), this.getResources().getDisplayMetrics()));

		LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		rowParams.gravity = Gravity.CENTER_HORIZONTAL;
		LinearLayout.LayoutParams numberParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		numberParams.gravity = Gravity.CENTER_HORIZONTAL;
		// Rows are created in word order, so inputText, outputText and strings share the same
		// index i.
		for (int i = 0; i < len; i++) {
			// Создаем линэйар и добавляем его на основную разметку activity
			lv = new LinearLayout(this);
			layoutMain.addView(lv, rowParams);

			et = new EditText(this);
			mt = new TextView(this);
					mt.setPadding(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(4*screenSizeCoefficient), getResources().getDisplayMetrics()), 0, 0);
			mt.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(45*screenSizeCoefficient), this.getResources().getDisplayMetrics()));
			mt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) Math.round(20*screenSizeCoefficient));
			mt.setText(Integer.toString(i + 1));
			lv.addView(mt, numberParams);

			et.setSingleLine();
			et.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(34*screenSizeCoefficient), getResources().getDisplayMetrics()));
			int mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.round(12*screenSizeCoefficient), getResources().getDisplayMetrics());
			et.setPadding(mPadding, 0, mPadding, 0);
			et.setBackgroundResource(R.drawable.edit_result);
			et.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) Math.round(14*screenSizeCoefficient));
			inputText.add(et);
			lv.addView(et, inputParams);

			mt = new TextView(this);
			mt.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) Math.round(12*screenSizeCoefficient));
			layoutMain.addView(mt, answerParams);
			outputText.add(mt);
		}

		skipWord = (Button) findViewById(R.id.SkipWord);
		skipWord.setOnClickListener(v -> {
			// flag 0 grades the answers and then sets flag to 1. Any later press only saves and
			// leaves, so err and good are counted once.
			if (flag == 0) {
				for (int i = 0; i < len; i++) {
					// The input is lowercased, trimmed and has ё turned into е. The expected word
					// gets the same treatment except trimming, so "Ёлка " matches "елка".
					if (inputText.get(i).getText().toString().toLowerCase(Locale.getDefault())
							.trim().replace('ё', 'е').equals(strings[i].toString().toLowerCase(Locale.getDefault())
									.replace('ё', 'е'))) {
						outputText.get(i).setTextColor(ContextCompat.getColor(this, R.color.TextGreen));
						inputText.get(i).setBackgroundResource(R.drawable.edit_result_ok);
						inputText.get(i).setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.edit_ok, screenSizeCoefficient), null);
						outputText.get(i).setText(strings[i]);
						this.good++;
					} else {
						outputText.get(i).setTextColor(ContextCompat.getColor(this, R.color.TextRed));
						inputText.get(i).setBackgroundResource(R.drawable.edit_result_err);
						inputText.get(i).setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.edit_err, screenSizeCoefficient), null);
						outputText.get(i).setText(strings[i]);
						this.err++;
						// Если не добавляем на контрольном то сохраним ошибки в статистику
						if (dayNumber == -1 & lessonNumber == -1) {
							mContext = this.getBaseContext();
							DBHelper dbHelper = new DBHelper(mContext);
							SQLiteDatabase db = dbHelper.getWritableDatabase();
							ContentValues cv = new ContentValues();
							cv.put("errword", strings[i].toString());
							cv.put("resultdate", System.currentTimeMillis());
							db.insert("staterr", null, cv);
							cv.clear();
							dbHelper.close();
						}
					}
				}
				// Проверим оценку за урок по статистике
				if (this.err <= lesErr) {
					this.resultOK = 1;
				} else {
					if (this.err <= lesErrGood) {
						this.resultOK = 2;
					} else {
						this.resultOK = 3;
					}
				}
				skipWord.setText(getString(R.string.SkipWord2));
				flag = 1;
			} else {
				/*
				Передаем проверку на следующую вкладку, либо возвращаем в методику уроков
				если это повторение
				 */
				// Если день и урок не заданы, записываем данные о попытке в БД
				if (dayNumber == -1 & lessonNumber == -1) {
					mContext = this.getBaseContext();
					DBHelper dbHelper = new DBHelper(mContext);
					SQLiteDatabase db = dbHelper.getWritableDatabase();
					ContentValues cv = new ContentValues();
					cv.put("lessonnumber", lessonNumber);
					cv.put("daynumber", dayNumber);
					cv.put("type", "1");
					cv.put("start", startTime);
					cv.put("end", endTime);
					cv.put("resultdate", System.currentTimeMillis());
					cv.put("imgcount", len);
					cv.put("errcount", this.err);
					cv.put("indexstat", "0");
					db.insert("statlvl", null, cv);
					dbHelper.close();

					// Закрываем окно и переходим на следующее, либо завершаем
					this.finish();
					if (startTime != 0) {
						// If StartTime was not passed (0), resultText stays null. The elapsed time
						// is shown as whole minutes and the seconds left over, so 125000 ms gives
						// "02" and "05".
						resultText = String.format(this.getString(R.string.Remember_words_from), strings.length - this.err, strings.length,
								String.format(this.getString(R.string.Remember_min_sec), String.format("%02d", (endTime - startTime) / 60000), String.format("%02d", (endTime - startTime) / 1000 % 60)));
					}
				} else {

					// Колличество слов минус ошибки из которых потом собирается сообщение
					if (startTime != 0) {
						resultText = String.format(this.getString(R.string.Remember_words_from), strings.length - this.err, strings.length,
								String.format(this.getString(R.string.Remember_min_sec), String.format("%02d", (endTime - startTime) / 60000), String.format("%02d", (endTime - startTime) / 1000 % 60)));
					}

					// Массив для результатов
					int RunNumberResult[][] = new int[50][50];
					mContext = this.getBaseContext();

					ObjectInputStream input = null;
					try {
						FileInputStream fis = mContext.openFileInput("res-records");
						input = new ObjectInputStream(fis);
						// Checked failures such as a missing file are logged and the zero table is
						// kept. Runtime failures, such as a file holding another type, are
						// rethrown after the stream is closed.
						RunNumberResult = (int[][]) input.readObject();
						input.close();
					} catch (RuntimeException err) {
						try {
							if (input != null)
								input.close();
						} catch (IOException err2) {
							err2.printStackTrace();
						}
						throw err;
					} catch (Exception err) {
						err.printStackTrace();
						try {
							if (input != null)
								input.close();
						} catch (IOException err2) {
							err2.printStackTrace();
						}
					}

					// Предыдущий результат для этого дня и урока
					int dayResult = RunNumberResult[dayNumber][lessonNumber];
					// Если еще нет записи создадим ее
					if (dayResult == 0) dayResult = this.resultOK;
					else
						// Если текущий результат лучше предыдущего, то запишем его
						if (this.resultOK < dayResult) dayResult = this.resultOK;
					RunNumberResult[dayNumber][lessonNumber] = dayResult;
					// Записываем результаты в файл
					ObjectOutputStream output = null;
					try {
						// MODE_PRIVATE rewrites the whole file with the full table.
						FileOutputStream fos = mContext.openFileOutput("res-records", Context.MODE_PRIVATE);
						output = new ObjectOutputStream(fos);
						output.writeObject(RunNumberResult);
						output.close();
					} catch (RuntimeException e) {
						try {
							if (output != null)
								output.close();
						} catch (IOException e2) {
							e2.printStackTrace();
						}
						throw e;
					} catch (Exception err) {
						err.printStackTrace();
						try {
							if (output != null)
								output.close();
						} catch (IOException err2) {
							err2.printStackTrace();
						}
					}
					// Закрываем окно и переходим на следующее, либо завершаем
					// Прервать это текущее действие
					this.finish();

				}
				// Прервать это текущее действие
				this.finish();

				// Отправим сигнал о необходимости сохранения данных в облако (Google Cloud Backup)
				MyBackupAgent.requestBackup(mContext = this.getBaseContext());

				// Вызываем метод окна, в зависимости от контекста
				Intent nextWindow = new Intent(remember.this, targetActivity);
				// The next screen gets the grade, the message (possibly null) and the day, run and
				// lesson numbers received from the caller.
				nextWindow.putExtra("resultOK", this.resultOK);
				nextWindow.putExtra("resultText", resultText);
				nextWindow.putExtra("DayNumber", dayNumber);
				nextWindow.putExtra("RunNumber", runNumber);
				nextWindow.putExtra("LessonNumber", lessonNumber);
				startActivity(nextWindow);
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Обрабатываем нажатия на соответсвующие кнопки
		if (item.getItemId()==R.id.action_settings) { // Открываем окно меню настроек
			Intent nextWindow = new Intent();
			nextWindow.setClass(remember.this, option.class);
			startActivity(nextWindow);
		}
		return super.onOptionsItemSelected(item);
	}

}
