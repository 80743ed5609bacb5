/*
 * Shows the instruction text for one lesson of one day and, when the start button is pressed,
 * opens the exercise screen chosen for that lesson. onCreate reads the DayNumber and LessonNumber
 * extras and picks a string resource and an exercise activity class for that pair. It keeps both
 * numbers and the class in fields that the start button's click handler later passes on. For
 * lessons that list number images, getNumberImages reads the app's private "Numbers" file through
 * readNumbersImages and fills ten placeholders of the lesson text with a slice of it. The start
 * button's right-hand icon is scaled to the screen size through scaleButtonDrawable before it is
 * attached.
 */
package ru.mellefen.application;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class lesson extends AppCompatActivity {

    /**
     * Zero-based day index taken from the DayNumber extra; it is passed unchanged to the exercise
     * screen.
     */
    private int dayNumber;
    /**
     * Zero-based lesson index within the day, taken from the LessonNumber extra; it is passed
     * unchanged to the exercise screen.
     */
    private int lessonNumber;
    /**
     * Activity class that the start button opens; it is assigned by whichever day and lesson
     * branch in onCreate matches.
     */
    private Class<?> lvlType;

    private CharSequence[] getNumberImages(String fileName, Integer from, Integer to) {
        CharSequence[] fullImageList = readNumbersImages(fileName);
        // The size is the inclusive count to-from+1, so 0..9 gives 10 slots.
        CharSequence[] images = new CharSequence[to-from+1];
        for (int index = from; index <= to; index++)
            // A missing or short image file leaves the rest of the range empty.
            images[index - from] = index < fullImageList.length ? fullImageList[index] : "";
        return images;
    }

    /**
     * Reads every line of the app's private file into an array, in file order, without line
     * terminators. A missing file makes openFileInput throw FileNotFoundException, which is an
     * IOException, so it is caught here and ends in the empty array at the bottom rather than
     * reaching the caller.
     */
    private CharSequence[] readNumbersImages(String fileName) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(openFileInput(fileName)));
            List<String> lines = new ArrayList<>();
            for (String buffer = reader.readLine(); buffer != null; buffer = reader.readLine()) {
                lines.add(buffer);
            }
            // Returning here still runs the finally block, so the reader is closed on success as
            // well as on failure.
            return lines.toArray(new CharSequence[0]);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // reader stays null when openFileInput itself failed, so in that case there is nothing
            // to close.
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        // Reached only after an IOException. The empty array makes getNumberImages fill the whole
        // requested range with empty strings.
        return new CharSequence[]{};
    }

    /**
     * Loads the white arrow icon and gives it bounds equal to its intrinsic size times scale,
     * truncated to int. For a 48 px wide icon, scale 1.5 gives 72 and 0.75 gives 36. The bounds
     * must be set because setCompoundDrawables draws a drawable only at the bounds it already has.
     */
    private Drawable scaleButtonDrawable(double scale) {
        Drawable resource = ResourcesCompat.getDrawable(getResources(), R.drawable.pravo_white, null);
        // Fails at once with NullPointerException if the resource cannot be loaded, before any
        // bounds are set.
        Objects.requireNonNull(resource);
        // Wrapping gives the drawable the wrapper's empty bounds, so the scaled bounds are set after it.
        ScaleDrawable wrapper = new ScaleDrawable(resource, Gravity.NO_GRAVITY, 100, 100);
        resource.setBounds(0, 0, (int) (resource.getIntrinsicWidth() * scale),
                (int) (resource.getIntrinsicHeight() * scale));
        // Returns the inner drawable rather than the ScaleDrawable, so the caller gets the icon
        // carrying the bounds just set.
        return wrapper.getDrawable();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // отключение поворота экрана
        setVolumeControlStream( AudioManager.STREAM_MUSIC); // включаем возможность регулировать громкость через кнопки на корпусе телефона
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.xml.custom_menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // получаем ссылки на нужные объекты формы
        TextView view = findViewById(R.id.tvView);

        // получаем переданные параметры
        Intent intent = getIntent();
        // Both values default to -1 when the extra is absent, and -1 matches none of the day and
        // lesson pairs below.
        dayNumber = intent.getIntExtra("DayNumber", -1);
        lessonNumber = intent.getIntExtra("LessonNumber", -1);

        // 1 день
        if (dayNumber == 0 && lessonNumber == 0) {
            view.setText(R.string.text1_1);
            lvlType = memorization.class;
        }
        if (dayNumber == 0 && lessonNumber == 1) {
            view.setText(R.string.text1_2);
            lvlType = memorization.class;
        }
        if (dayNumber == 0 && lessonNumber == 2) {
            view.setText(R.string.text1_3);
            lvlType = memorization.class;
        }
        if (dayNumber == 0 && lessonNumber == 3) {
            view.setText(R.string.text1_4);
            lvlType = memorization.class;
        }
        if (dayNumber == 0 && lessonNumber == 4) {
            view.setText(R.string.text1_5);
            lvlType = memorization.class;
        }
        if (dayNumber == 0 && lessonNumber == 5) {
            CharSequence[] images = getNumberImages("Numbers", 0, 9);
            // images always has exactly ten entries, one for each format argument. Lines missing
            // from the file show as empty strings.
            view.setText(String.format(getString(R.string.text1_6), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }


        // 2 день
        if (dayNumber == 1 && lessonNumber == 0) {
            view.setText(R.string.text2_1);
            lvlType = memorization.class;
        }
        if (dayNumber == 1 && lessonNumber == 1) {
            view.setText(R.string.text2_2);
            lvlType = memorization.class;
        }
        if (dayNumber == 1 && lessonNumber == 2) {
            view.setText(R.string.text2_3);
            lvlType = memorization.class;
        }
        if (dayNumber == 1 && lessonNumber == 3) {
            view.setText(R.string.text2_4);
            lvlType = memorization.class;
        }
        if (dayNumber == 1 && lessonNumber == 4) {
            view.setText(R.string.text2_5);
            lvlType = memorization.class;
        }
        if (dayNumber == 1 && lessonNumber == 5) {
            CharSequence[] images = getNumberImages("Numbers", 10, 19);
            view.setText(String.format(getString(R.string.text2_6), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }
        if (dayNumber == 1 && lessonNumber == 6) {
            view.setText(R.string.text2_7);
            lvlType = numbers.class;
        }


        // 3 день
        if (dayNumber == 2 && lessonNumber == 0) {
            view.setText(R.string.text3_1);
            lvlType = memorization.class;
        }
        if (dayNumber == 2 && lessonNumber == 1) {
            view.setText(R.string.text3_2);
            lvlType = memorization.class;
        }
        if (dayNumber == 2 && lessonNumber == 2) {
            view.setText(R.string.text3_3);
            lvlType = memorization.class;
        }
        if (dayNumber == 2 && lessonNumber == 3) {
            view.setText(R.string.text3_4);
            lvlType = memorization.class;
        }
        if (dayNumber == 2 && lessonNumber == 4) {
            CharSequence[] images = getNumberImages("Numbers", 20, 29);
            view.setText(String.format(getString(R.string.text3_5), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }
        if (dayNumber == 2 && lessonNumber == 5) {
            view.setText(R.string.text3_6);
            lvlType = numbers.class;
        }

        // 4 день
        if (dayNumber == 3 && lessonNumber == 0) {
            view.setText(R.string.text4_1);
            lvlType = NumbersImages.class;
        }
        if (dayNumber == 3 && lessonNumber == 1) {
            view.setText(R.string.text4_2);
            lvlType = Ciceron.class;
        }
        if (dayNumber == 3 && lessonNumber == 2) {
            CharSequence[] images = getNumberImages("Numbers", 30, 39);
            view.setText(String.format(getString(R.string.text4_3), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }
        if (dayNumber == 3 && lessonNumber == 3) {
            view.setText(R.string.text4_4);
            lvlType = numbers.class;
        }

        // 5 день
        if (dayNumber == 4 && lessonNumber == 0) {
            view.setText(R.string.text5_1);
            lvlType = NumbersImages.class;
        }
        if (dayNumber == 4 && lessonNumber == 1) {
            view.setText(R.string.text5_2);
            lvlType = Ciceron.class;
        }
        if (dayNumber == 4 && lessonNumber == 2) {
            view.setText(R.string.text5_3);
            lvlType = Ciceron.class;
        }
        if (dayNumber == 4 && lessonNumber == 3) {
            CharSequence[] images = getNumberImages("Numbers", 40, 49);
            view.setText(String.format(getString(R.string.text5_4), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }
        if (dayNumber == 4 && lessonNumber == 4) {
            view.setText(R.string.text5_5);
            lvlType = numbers.class;
        }
        if (dayNumber == 4 && lessonNumber == 5) {
            view.setText(R.string.text5_6);
            lvlType = numbers.class;
        }

        // 6 день
        if (dayNumber == 5 && lessonNumber == 0) {
            view.setText(R.string.text6_1);
            lvlType = NumbersImages.class;
        }
        if (dayNumber == 5 && lessonNumber == 1) {
            view.setText(R.string.text6_2);
            lvlType = Ciceron.class;
        }
        if (dayNumber == 5 && lessonNumber == 2) {
            view.setText(R.string.text6_3);
            lvlType = memorization.class;
        }
        if (dayNumber == 5 && lessonNumber == 3) {
            CharSequence[] images = getNumberImages("Numbers", 50, 59);
            view.setText(String.format(getString(R.string.text6_4), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }
        if (dayNumber == 5 && lessonNumber == 4) {
            view.setText(R.string.text6_5);
            lvlType = numbers.class;
        }

        // 7 день
        if (dayNumber == 6 && lessonNumber == 0) {
            view.setText(R.string.text7_1);
            lvlType = memorization.class;
        }
        if (dayNumber == 6 && lessonNumber == 1) {
            view.setText(R.string.text7_2);
            lvlType = Ciceron.class;
        }
        if (dayNumber == 6 && lessonNumber == 2) {
            view.setText(R.string.text7_3);
            lvlType = remember.class;
        }
        if (dayNumber == 6 && lessonNumber == 3) {
            view.setText(R.string.text7_4);
            lvlType = Ciceron.class;
        }
        if (dayNumber == 6 && lessonNumber == 4) {
            view.setText(R.string.text7_5);
            lvlType = Ciceron.class;
        }
        if (dayNumber == 6 && lessonNumber == 5) {
            view.setText(R.string.text7_6);
            lvlType = remember.class;
        }
        if (dayNumber == 6 && lessonNumber == 6) {
            CharSequence[] images = getNumberImages("Numbers", 60, 69);
            view.setText(String.format(getString(R.string.text7_7), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }
        if (dayNumber == 6 && lessonNumber == 7) {
            view.setText(R.string.text7_8);
            lvlType = numbers.class;
        }

        // 8 день
        if (dayNumber == 7 && lessonNumber == 0) {
            view.setText(R.string.text8_1);
            lvlType = memorization.class;
        }
        if (dayNumber == 7 && lessonNumber == 1) {
            view.setText(R.string.text8_2);
            lvlType = memorization.class;
        }
        if (dayNumber == 7 && lessonNumber == 2) {
            CharSequence[] images = getNumberImages("Numbers", 70, 79);
            view.setText(String.format(getString(R.string.text8_3), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }
        if (dayNumber == 7 && lessonNumber == 3) {
            view.setText(R.string.text8_4);
            lvlType = numbers.class;
        }
        if (dayNumber == 7 && lessonNumber == 4) {
            view.setText(R.string.text8_5);
            lvlType = numbers.class;
        }

        // 9 день
        if (dayNumber == 8 && lessonNumber == 0) {
            view.setText(R.string.text9_1);
            lvlType = memorization.class;
        }
        if (dayNumber == 8 && lessonNumber == 1) {
            view.setText(R.string.text9_2);
            lvlType = numbers.class;
        }
        if (dayNumber == 8 && lessonNumber == 2) {
            view.setText(R.string.text9_3);
            lvlType = memorization.class;
        }
        if (dayNumber == 8 && lessonNumber == 3) {
            view.setText(R.string.text9_4);
            lvlType = numbers.class;
        }
        if (dayNumber == 8 && lessonNumber == 4) {
            CharSequence[] images = getNumberImages("Numbers", 80, 89);
            view.setText(String.format(getString(R.string.text9_5), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }
        if (dayNumber == 8 && lessonNumber == 5) {
            CharSequence[] images = getNumberImages("Numbers", 90, 99);
            view.setText(String.format(getString(R.string.text9_6), images[0], images[1], images[2], images[3], images[4], images[5], images[6], images[7], images[8], images[9]));
            lvlType = numbers.class;
        }
        if (dayNumber == 8 && lessonNumber == 6) {
            view.setText(R.string.text9_7);
            lvlType = numbers.class;
        }
        if (dayNumber == 8 && lessonNumber == 7) {
            view.setText(R.string.text9_8);
            lvlType = numbers.class;
        }
        if (dayNumber == 8 && lessonNumber == 8) {
            view.setText(R.string.text9_9);
            lvlType = numbers.class;
        }
        if (dayNumber == 8 && lessonNumber == 9) {
            view.setText(R.string.text9_10);
            lvlType = numbers.class;
        }


        // масштаб иконки кнопки в зависимости от размера экрана
        Button startButton = findViewById(R.id.StartLesson);
        // Masks the size class out of screenLayout. Xlarge gives scale 2, large gives 1.5 and
        // small gives 0.75, while normal or undefined keep 1.
        int screenType = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        double scale = 1;
        if (screenType == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            scale = 2;
        else if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE)
            scale = 1.5;
        else if (screenType == Configuration.SCREENLAYOUT_SIZE_SMALL)
            scale = 0.75;
        Configuration configuration = getResources().getConfiguration();
        try {
            // Narrow screens override the size class, so a width of 320 dp or less forces 0.75
            // even on a large layout. An undefined width is reported as 0 and also lands here.
            if (configuration.screenWidthDp <= 320)
                scale = 0.75;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The icon goes on the right side only; the left, top and bottom slots stay empty.
        startButton.setCompoundDrawables(null, null,
                scaleButtonDrawable(scale), null);
        // назначаем обработчик для кнопки
        startButton.setOnClickListener((View v) -> {
            // переход в класс занятия
            finish();
            // The class chosen in onCreate decides which exercise opens, and the day and lesson
            // numbers travel with it in the same extras this screen received.
            Intent intentStart = new Intent(lesson.this, lvlType);
            // NO_HISTORY keeps the exercise off the back stack once it is left. Together with the
            // finish() above, Back from the exercise returns to the screen that opened this one.
            intentStart.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intentStart.putExtra("DayNumber", dayNumber);
            intentStart.putExtra("LessonNumber", lessonNumber);
            startActivity(intentStart);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu); // Inflate the menu; this adds items to the action bar if it is present.
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens the option screen on top of this one, which stays open
        // underneath.
        if (item.getItemId() == R.id.action_settings) {
            // переход в другую activity
            Intent intent = new Intent();
            intent.setClass(lesson.this, option.class);
            startActivity(intent);
        } else if (item.getItemId() == android.R.id.home) {
            // Up closes this screen, as Back does, back to the one that opened it.
            finish();
        }
        // Every item, including the two handled above, is also passed to the superclass, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }
}
