/*
 * Shows statistics read from the app database through DBHelper. It adds up session durations and
 * image counts from statlvl to show the average time per image as hh:mm:ss.mmm and the total image
 * count, then counts error entries in staterr. The menu only opens the settings screen.
 */
package ru.mellefen.application;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class competitionStatistic extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.competition_statistic);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
        getSupportActionBar().setCustomView(R.xml.custom_menu);

        TextView averageTimeView = findViewById(R.id.textView6);
        TextView imageCountView = findViewById(R.id.textView8);
        TextView errorCountView = findViewById(R.id.textView10);
        long difference;
        int imageCount;
        Context mContext = getBaseContext();
        DBHelper dbHelper;
        Cursor cursor = null;
        dbHelper = new DBHelper(mContext);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] args = {};
        // Each statlvl row has start and end times and an imgcount; the query takes no arguments,
        // so args is empty.
        cursor = db.rawQuery("select start,end,imgcount from statlvl", args);

        int i = 0;
        imageCount = 0;
        // An empty table leaves difference and imageCount at 0, so the average shows 00:00:00.000
        // and the count shows 0.
        if (cursor != null && cursor.getCount() > 0) {
            difference = 0L;
            if (cursor.moveToFirst()) {
                do {
                    // Adds end − start for every row, so the total is the sum of all session
                    // durations in the same unit as the stored times.
                    difference = difference + cursor.getLong(cursor.getColumnIndex("end")) - cursor.getLong(cursor.getColumnIndex("start"));
                    imageCount = imageCount + cursor.getInt(cursor.getColumnIndex("imgcount"));
                } while (cursor.moveToNext());
            }
        } else {
            difference = 0L;
        }
        // Average time per image in milliseconds
        if (difference > 0 && imageCount > 0) {
            // Integer division gives milliseconds per image; for example, 90000 over 30 images
            // gives 3000, shown as "00:00:03.000". The cast to int keeps only the low 32 bits of
            // the long.
            i = (int) (difference / imageCount);
        }
        // Hours are not wrapped at 24, so long averages show a larger hour field.
        String str = String.format("%02d:%02d:%02d.%03d", i / 3600000, i / 60000 % 60, i / 1000 % 60, i % 1000);
        averageTimeView.setText(str);
        imageCountView.setText(Integer.toString(imageCount));
        cursor.close();

        // count(errword) counts the rows whose errword is not null; as an aggregate query it
        // returns exactly one row, even when the table is empty.
        cursor = db.rawQuery("select count(errword) as counterr from staterr", args);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                errorCountView.setText(cursor.getString(cursor.getColumnIndex("counterr")));
            }
        }
        cursor.close();
        // The database is closed only after both queries are done.
        db.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the settings item is handled here; every item still goes to the superclass.
        if (id == R.id.action_settings) {
            Intent in = new Intent();
            in.setClass(this, option.class);
            startActivity(in);
        }
        return super.onOptionsItemSelected(item);
    }
}
