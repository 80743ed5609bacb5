/*
 * Day selection screen where each of nine buttons opens the lesson list for one day. onCreate sets
 * this activity as the click listener of every button. It also gives each button a numbered circle
 * on the left and an arrow on the right, both scaled by one factor taken from the screen size.
 * onClick maps the pressed button to a zero-based day index and sends it to lvlLesson as the
 * DayNumber extra.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.util.Objects;

public class lvlDay extends AppCompatActivity implements View.OnClickListener {

    /**
     * Loads the given drawable resource and sets its bounds to its intrinsic size times scale,
     * truncated to int. For example, a 40 px circle at scale 0.75 becomes 30 px.
     * setCompoundDrawables draws a drawable only at bounds that are already set.
     */
    private Drawable scaleButtonDrawable(int drawableId, double scale) {
        Drawable resource = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        Objects.requireNonNull(resource);
        // Wrapping gives the drawable the wrapper's empty bounds, so the scaled bounds are set after it.
        ScaleDrawable wrapper = new ScaleDrawable(resource, Gravity.NO_GRAVITY, 100, 100);
        resource.setBounds(0, 0, (int) (resource.getIntrinsicWidth() * scale),
                (int) (resource.getIntrinsicHeight() * scale));
        // Returns the inner drawable with its new bounds; the ScaleDrawable wrapper itself is not
        // kept.
        return wrapper.getDrawable();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for a 32-bit RGBA surface for the window once it is attached.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onClick(View v) {
        // переход к списку занятий выбранного дня
        Intent intent;
        int dayNumber;
        int id = v.getId();
        // Button ids map to zero-based days, so btnDay1 gives 0 and btnDay9 gives 8.
        if (id == R.id.btnDay1) {
            intent = new Intent(lvlDay.this, lvlLesson.class);
            dayNumber = 0;
        } else if (id == R.id.btnDay2) {
            intent = new Intent(lvlDay.this, lvlLesson.class);
            dayNumber = 1;
        } else if (id == R.id.btnDay3) {
            intent = new Intent(lvlDay.this, lvlLesson.class);
            dayNumber = 2;
        } else if (id == R.id.btnDay4) {
            intent = new Intent(lvlDay.this, lvlLesson.class);
            dayNumber = 3;
        } else if (id == R.id.btnDay5) {
            intent = new Intent(lvlDay.this, lvlLesson.class);
            dayNumber = 4;
        } else if (id == R.id.btnDay6) {
            intent = new Intent(lvlDay.this, lvlLesson.class);
            dayNumber = 5;
        } else if (id == R.id.btnDay7) {
            intent = new Intent(lvlDay.this, lvlLesson.class);
            dayNumber = 6;
        } else if (id == R.id.btnDay8) {
            intent = new Intent(lvlDay.this, lvlLesson.class);
            dayNumber = 7;
        } else if (id == R.id.btnDay9) {
            intent = new Intent(lvlDay.this, lvlLesson.class);
            dayNumber = 8;
        } else {
            // Any other view id starts nothing.
            return;
        }
        // Only DayNumber is sent from this screen; no LessonNumber extra is added.
        intent.putExtra("DayNumber", dayNumber);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lvlday);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // отключение поворота экрана
        setVolumeControlStream( AudioManager.STREAM_MUSIC); // включаем возможность регулировать громкость через кнопки на корпусе телефона
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.xml.custom_menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // кнопки дней и их обработчик
        Button btnDay1 = findViewById(R.id.btnDay1);
        // All nine buttons share this activity as one listener, and onClick tells them apart by
        // view id.
        btnDay1.setOnClickListener(this);
        Button btnDay2 = findViewById(R.id.btnDay2);
        btnDay2.setOnClickListener(this);
        Button btnDay3 = findViewById(R.id.btnDay3);
        btnDay3.setOnClickListener(this);
        Button btnDay4 = findViewById(R.id.btnDay4);
        btnDay4.setOnClickListener(this);
        Button btnDay5 = findViewById(R.id.btnDay5);
        btnDay5.setOnClickListener(this);
        Button btnDay6 = findViewById(R.id.btnDay6);
        btnDay6.setOnClickListener(this);
        Button btnDay7 = findViewById(R.id.btnDay7);
        btnDay7.setOnClickListener(this);
        Button btnDay8 = findViewById(R.id.btnDay8);
        btnDay8.setOnClickListener(this);
        Button btnDay9 = findViewById(R.id.btnDay9);
        btnDay9.setOnClickListener(this);
        // масштаб иконок кнопок в зависимости от размера экрана
        int screenType = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // The size class sets the scale: xlarge gives 2, large 1.5, small 0.75, and normal or
        // undefined keep 1.
        double scale = 1;
        if (screenType == Configuration.SCREENLAYOUT_SIZE_XLARGE)
            scale = 2;
        else if (screenType == Configuration.SCREENLAYOUT_SIZE_LARGE)
            scale = 1.5;
        else if (screenType == Configuration.SCREENLAYOUT_SIZE_SMALL)
            scale = 0.75;
        Configuration configuration = getResources().getConfiguration();
        try {
            // A width of 320 dp or less forces 0.75 whatever the size class. An undefined width is
            // reported as 0 and is also caught here.
            if (configuration.screenWidthDp <= 320)
                scale = 0.75;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Each call loads its own drawable, so every circle and arrow keeps its own bounds. The
        // circle goes on the left and the arrow on the right.
        btnDay1.setCompoundDrawables(
                scaleButtonDrawable(R.drawable.circle_1, scale), null,
                scaleButtonDrawable(R.drawable.pravo, scale), null);
        btnDay2.setCompoundDrawables(
                scaleButtonDrawable(R.drawable.circle_2, scale), null,
                scaleButtonDrawable(R.drawable.pravo, scale), null);
        btnDay3.setCompoundDrawables(
                scaleButtonDrawable(R.drawable.circle_3, scale), null,
                scaleButtonDrawable(R.drawable.pravo, scale), null);
        btnDay4.setCompoundDrawables(
                scaleButtonDrawable(R.drawable.circle_4, scale), null,
                scaleButtonDrawable(R.drawable.pravo, scale), null);
        btnDay5.setCompoundDrawables(
                scaleButtonDrawable(R.drawable.circle_5, scale), null,
                scaleButtonDrawable(R.drawable.pravo, scale), null);
        btnDay6.setCompoundDrawables(
                scaleButtonDrawable(R.drawable.circle_6, scale), null,
                scaleButtonDrawable(R.drawable.pravo, scale), null);
        btnDay7.setCompoundDrawables(
                scaleButtonDrawable(R.drawable.circle_7, scale), null,
                scaleButtonDrawable(R.drawable.pravo, scale), null);
        btnDay8.setCompoundDrawables(
                scaleButtonDrawable(R.drawable.circle_8, scale), null,
                scaleButtonDrawable(R.drawable.pravo, scale), null);
        btnDay9.setCompoundDrawables(
                scaleButtonDrawable(R.drawable.circle_9, scale), null,
                scaleButtonDrawable(R.drawable.pravo, scale), null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu); // Inflate the menu; this adds items to the action bar if it is present.
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item opens the option screen on top of this one.
        if (item.getItemId() == R.id.action_settings) {
            // переход в другую activity
            Intent intent = new Intent();
            intent.setClass(lvlDay.this, option.class);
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
