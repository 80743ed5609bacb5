/*
 * Runs one drill lesson that shows a fixed range of items one at a time in shuffled order, with
 * each item appearing a set number of times. The items are digits, letters, months or first names
 * taken from a string array resource. onCreate reads the DayNumber and LessonNumber extras, picks
 * the range, repeat count and source list from them, and builds and shuffles the index sequence.
 * It then calls NextWordAction once to show the first item, and each press of the next button
 * calls it again. The save button reveals the line of a private text file paired with the item on
 * screen. After the last item, the lesson is marked done in a serialized record table and the
 * result screen opens.
 */
package ru.mellefen.application;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class numbers extends AppCompatActivity {
    /**
     * down and up bound the inclusive range of item indices drilled in this lesson; both keep
     * their default 0 when the day and lesson pair matches no rule in onCreate.
     */
    private int down;
    private int up;
    /**
     * Shuffled item indices in display order; the values are absolute indices into NameImages and
     * strings, not offsets from down.
     */
    private int[] rndWord;
    private int wordIndex = 0;
    /**
     * Holds the count of distinct items until onCreate multiplies it by repeat; after that it is
     * the total number of words shown.
     */
    private int numbersLength;
    private TextView wordView;
    private TextView mStepScreen;
    /**
     * One-based ordinal shown in the counter; after each word is displayed it equals wordIndex +
     * 1, so step - 2 is the position of the word on screen.
     */
    private int step;
    private TextView imageView;
    private int dayNumber;
    private int lessonNumber;
    private int repeat;
    private Button nextWord;
    private String FILENAME = null;
    private String[] NameImages = null;
    /**
     * Lines of the paired image file, one per item index; empty when that file cannot be read.
     */
    private CharSequence[] strings;

    /**
     * Advances the drill by one word. With 20 words, the first call shows 1/20 and word 0, leaving
     * wordIndex 1 and step 2. The 20th call shows 20/20, relabels the button and shows word 19.
     * The 21st call hides the button and, since wordIndex is now 20, takes the completion branch.
     */
    private void NextWordAction(){
        // Clears any revealed image text so it never stays under the next word.
        imageView.setText("");
        if ( step <= numbersLength ) mStepScreen.setText(step+"/"+numbersLength);
        else nextWord.setVisibility(View.GONE);
        // Relabels the button while the last word is being shown.
        if ( step == numbersLength) nextWord.setText(getString(R.string.SkipWord2));
        if (wordIndex < numbersLength) {
            wordView.setText(NameImages[rndWord[wordIndex]]);
            wordIndex++;
            step++;
        }
        else {
            // Default 50 by 50 table of zeros, used as-is when the record file is absent or
            // unreadable, as on the first completed lesson.
            int[][] records = new int[50][50];
            readRecFromFile: {
                // ****************** Чтение записей из файла записей ******************* //
                ObjectInputStream oisrecord = null;
                try {
                    FileInputStream fisrecord = getBaseContext().openFileInput("res-records");
                    oisrecord = new ObjectInputStream(fisrecord);
                    // читаем объекты
                    records = (int[][]) oisrecord.readObject();
                    oisrecord.close();
                } catch (IOException | ClassNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    if (oisrecord != null) {
                        try {
                            // закрываем канал
                            oisrecord.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Marks this lesson as completed; dayNumber and lessonNumber must be valid indices
            // into the table that was read, or this throws ArrayIndexOutOfBoundsException.
            records[dayNumber][lessonNumber] = 1;
            writeRecToFile: {
                ObjectOutputStream oosrecord = null;
                try {
                    // MODE_PRIVATE replaces the whole file, so the full table read above is
                    // written back every time.
                    FileOutputStream fosrecord = getBaseContext().openFileOutput("res-records", Context.MODE_PRIVATE);
                    // Оболочка, позволяющая записывать данные объектов
                    oosrecord = new ObjectOutputStream(fosrecord);
                    oosrecord.writeObject(records);
                    oosrecord.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (oosrecord != null) {
                        try {
                            oosrecord.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Closes this drill and opens the result screen with resultOK set to 1 and the
            // finished day and lesson.
            finish();
            Intent GoResult = new Intent(numbers.this, result.class);
            GoResult.putExtra("resultOK",1);
            GoResult.putExtra("DayNumber",dayNumber);
            GoResult.putExtra("LessonNumber",lessonNumber);
            startActivity(GoResult);
        }
    }

    /**
     * Reads the file named FILENAME from the app's private storage, one entry per line, so line n
     * pairs with item index n. Any IOException, including a missing file, yields an empty array,
     * and the save button then shows nothing.
     */
    private CharSequence[] readNumbersImages() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(this.openFileInput(FILENAME)));
            List<String> buf = new ArrayList<>();
            for (String line; (line = br.readLine()) != null; )
                buf.add(line);
                // Runs after the loop ends, since the for statement covers only the add call.
                return buf.toArray(new CharSequence[]{});
        } catch (IOException e) {
            e.printStackTrace();
            return new CharSequence[]{};
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unboxes the shuffled list into a primitive array in the same order.
     */
    private static int[] toIntArray(List<Integer> list)  {
        int[] ret = new int[list.size()];
        int i = 0;
        for (Integer e : list)
            ret[i++] = e;
        return ret;
    }

    // Устанавливает 32-битный формат пикселей окна
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numbers);
        // Установка кастомной панели действий
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
        getSupportActionBar().setCustomView(R.xml.custom_menu);
        // Блокируем автоматическую ориентацию экрана и устанавливаем в положение портретной
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Установка потока вывода кнопок громкости
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Получение ссылки на Текстовое поле изучаемого слова и изображение на экране
        wordView = findViewById(R.id.WordView);
        mStepScreen = findViewById(R.id.stepview);
        imageView = findViewById(R.id.ImageView);
        int numberDef;
        Intent mIntent = getIntent();
        // The -1 defaults match none of the lesson rules below.
        dayNumber = mIntent.getIntExtra("DayNumber",-1);
        lessonNumber = mIntent.getIntExtra("LessonNumber",-1);
        // numberDef picks the source list: 1 numbers, 2 alphabet, 3 months, 4 male names, 5 female
        // names. Each rule also sets the inclusive range and how many times each item repeats.
        numberDef=1;
        // For example, day 1 lesson 5 drills items 10 to 19 twice each, while day 1 lesson 6
        // reviews 0 to 19 once each.
        if (dayNumber==0 && lessonNumber==5) {down=0; up=9; numberDef=1; repeat=2;}
        if (dayNumber==1 && lessonNumber==5) {down=10; up=19; numberDef=1; repeat=2;}
        if (dayNumber==1 && lessonNumber==6) {down=0; up=19; numberDef=1; repeat=1;}
        if (dayNumber==2 && lessonNumber==4) {down=20; up=29; numberDef=1; repeat=2;}
        if (dayNumber==2 && lessonNumber==5) {down=0; up=29; numberDef=1; repeat=1;}
        if (dayNumber==3 && lessonNumber==2) {down=30; up=39; numberDef=1; repeat=2;}
        if (dayNumber==3 && lessonNumber==3) {down=10; up=39; numberDef=1; repeat=1;}
        if (dayNumber==4 && lessonNumber==3) {down=40; up=49; numberDef=1; repeat=2;}
        if (dayNumber==4 && lessonNumber==4) {down=20; up=49; numberDef=1; repeat=1;}
        if (dayNumber==4 && lessonNumber==5) {down=0; up=49; numberDef=1; repeat=1;}
        if (dayNumber==5 && lessonNumber==3) {down=50; up=59; numberDef=1; repeat=2;}
        if (dayNumber==5 && lessonNumber==4) {down=30; up=59; numberDef=1; repeat=1;}
        if (dayNumber==6 && lessonNumber==6) {down=60; up=69; numberDef=1; repeat=2;}
        if (dayNumber==6 && lessonNumber==7) {down=40; up=69; numberDef=1; repeat=1;}
        if (dayNumber==7 && lessonNumber==2) {down=70; up=79; numberDef=1; repeat=2;}
        if (dayNumber==7 && lessonNumber==3) {down=50; up=79; numberDef=1; repeat=1;}
        if (dayNumber==7 && lessonNumber==4) {down=0; up=79; numberDef=1; repeat=1;}
        if (dayNumber==8 && lessonNumber==1) {down=0; up=29; numberDef=2; repeat=1;}
        if (dayNumber==8 && lessonNumber==3) {down=0; up=11; numberDef=3; repeat=2;}
        if (dayNumber==8 && lessonNumber==4) {down=80; up=89; numberDef=1; repeat=2;}
        if (dayNumber==8 && lessonNumber==5) {down=90; up=99; numberDef=1; repeat=2;}
        if (dayNumber==8 && lessonNumber==6) {down=70; up=99; numberDef=1; repeat=1;}
        if (dayNumber==8 && lessonNumber==7) {down=0; up=99; numberDef=1; repeat=1;}
        if (dayNumber==8 && lessonNumber==8) {down=0; up=69; numberDef=4; repeat=1;}
        if (dayNumber==8 && lessonNumber==9) {down=0; up=72; numberDef=5; repeat=1;}
        // The chosen string array supplies the shown words and must hold at least up + 1 entries;
        // FILENAME names the matching private text file.
        if (numberDef == 1) {NameImages = getResources().getStringArray(R.array.Numbers);FILENAME="Numbers";}
        if (numberDef == 2) {NameImages = getResources().getStringArray(R.array.Alphabet);FILENAME="Alphabet";}
        if (numberDef == 3) {NameImages = getResources().getStringArray(R.array.Months);FILENAME="Months";}
        if (numberDef == 4) {NameImages = getResources().getStringArray(R.array.Men_names);FILENAME="MenNames";}
        if (numberDef == 5) {NameImages = getResources().getStringArray(R.array.Women_names);FILENAME="WomenNames";}
        strings = readNumbersImages();
        // Size of the inclusive range, e.g. 10 to 19 gives 10.
        numbersLength = up - down +1;
        // Заполнение массива ...
        Integer[] array = new Integer[repeat*numbersLength];
        for (int j=0; j < repeat; j++) {
            int h=0;
            for (int i = down; i <= up; i++) {
                // Each repeat pass fills its own block: with down 10, up 19 and repeat 2, slots 0
                // to 9 and slots 10 to 19 both hold 10 to 19.
                array[j*numbersLength+h]=i;
                h++;
            }
        }
        // The list is backed by array, so shuffling it reorders those same elements.
        List<Integer> arrayList = Arrays.asList(array);
        // перемешали массив
        Collections.shuffle(arrayList);
        // проверяем на совпадение двух соседних элементов, до 20 итераций
        for (int loop=1; loop>=1 && loop<20;) {
            int a1=0, a2=0;
            a1=arrayList.get(0);
            boolean check=false;
            // Compares each element with the next one. The first equal pair triggers a reshuffle.
            for (int i=1; i<arrayList.size(); i++) {
                a2=arrayList.get(i);
                if (a1 == a2) check=true;
                a1=a2;
                if (check) break;
            }
            if (!check) loop = 0;
            else {
                Collections.shuffle(arrayList);
                loop++;
            }
        }
        rndWord = toIntArray(arrayList);
        // From here numbersLength counts every shown word, e.g. 10 items repeated twice gives 20,
        // which NextWordAction compares against.
        numbersLength *= repeat;
        // Starting at 1 makes the first call display 1/total.
        step=1;
        nextWord = findViewById(R.id.NextWord);
        // Выводим первое слово из массива
        NextWordAction();
        // Переход на следующее слово по нажатию кнопки
        nextWord.setOnClickListener(v -> NextWordAction());
        // Получение ссылки на кнопку сохранения
        Button saveWord = findViewById(R.id.SaveBtn);
        // показываем образ для текущего слова
        // A word with no line in the image file (missing or short file) shows nothing.
        saveWord.setOnClickListener(v -> { if (rndWord[step-2] < strings.length) imageView.setText(strings[rndWord[step-2]]); });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    //Обработка нажатий на кнопки настроек
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_settings) {
            // Opens the settings screen; the selection is still passed on to the superclass, and
            // its result is returned.
            Intent intent = new Intent();
            intent.setClass(this, option.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both lifecycle overrides only delegate to the superclass and add no behaviour of their own.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
