/*
 * Runs the setup screen for a memorization round. It loads the word delay from the shared "option"
 * preferences and the item count and range from this activity's own preferences. The start button
 * checks the inputs and picks items, either from a numeric range or from the training images, then
 * opens the memorization screen with them. The seek bar shows a 1-based delay and writes it back
 * to "option" when released. Because the sPref field is reused for both preference files, each use
 * reassigns it before reading or writing.
 */
package ru.mellefen.application;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class competition extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * WORD_DELAY is stored in the shared "option" file, while the other three keys go to this
     * activity's private preferences; all values are kept as strings.
     */
    private static final String WORD_DELAY = "saved_text";
    private static final String COUNT_IMAGES = "count";
    private static final String MAX_IMAGES = "max";
    private static final String MIN_IMAGES = "min";
    /**
     * Points at whichever preference file was used last: "option" or the activity preferences.
     */
    private SharedPreferences sPref;
    private TextView txtSpeed = null;
    private EditText countImages = null;
    private EditText minImages = null;
    private EditText maxImages = null;
    private Context mContext;
    /**
     * Multiplier for the thumb size: 0.75, 1, 1.5 or 2.0, chosen in onCreate.
     */
    private double screenSizeCoefficient;

    /**
     * Copies the list into an array in iteration order; the click handler uses it to read back the
     * shuffled order.
     */
    private static String[] toStringArray(List<String> data) {
        String[] stringArray = new String[data.size()];
        int i = 0;

        for (String value : data) {
            stringArray[i] = value;
            i++;
        }

        return stringArray;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.competition);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
        getSupportActionBar().setCustomView(R.xml.custom_menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        SeekBar mSeekBar = findViewById(R.id.seekBarWordsDelay);

        this.sPref = getSharedPreferences("option", MODE_PRIVATE);
        String savedText = this.sPref.getString(WORD_DELAY, "10");
        // The stored delay is 1-based and the seek bar progress is 0-based, so a saved "10" gives
        // progress 9; stored text that is not a number makes parseInt throw.
        mSeekBar.setProgress(Integer.parseInt(Objects.requireNonNull(savedText)) - 1);

        this.txtSpeed = findViewById(R.id.textView3);
        int speedValue = mSeekBar.getProgress() + 1;
        this.txtSpeed.setText(Integer.toString(speedValue));
        mSeekBar.setOnSeekBarChangeListener(this);
        // From here on, sPref refers to this activity's own preferences, which hold the count, min
        // and max.
        this.sPref = getPreferences(MODE_PRIVATE);
        String savedCount = this.sPref.getString(COUNT_IMAGES, "20");
        String savedMin = this.sPref.getString(MIN_IMAGES, "0");
        String savedMax = this.sPref.getString(MAX_IMAGES, "99");
        this.countImages = findViewById(R.id.editTextWordsCount);
        this.countImages.setText(savedCount);
        this.minImages = findViewById(R.id.editText2);

        this.minImages.setText(savedMin);

        this.maxImages = findViewById(R.id.editText3);

        this.maxImages.setText(savedMax);

        ((RadioGroup) findViewById(R.id.radioGroup2)).setOnCheckedChangeListener((group, checkedId) ->
        {
            // The first option is the numeric range, so the min/max fields are shown; the second
            // hides them. INVISIBLE keeps the space they take in the layout.
            if (checkedId == R.id.radio01) {
                findViewById(R.id.textView5).setVisibility(View.VISIBLE);
                minImages.setVisibility(View.VISIBLE);
                maxImages.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.radio02) {
                findViewById(R.id.textView5).setVisibility(View.INVISIBLE);
                minImages.setVisibility(View.INVISIBLE);
                maxImages.setVisibility(View.INVISIBLE);
            }
        });

        // Normal screens keep 1. A width of 320dp or less overrides the size class and sets 0.75
        // even on a large layout.
        screenSizeCoefficient = 1;
        int screenLayoutSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            screenSizeCoefficient = 2.0;
        } else if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            screenSizeCoefficient = 1.5;
        } else if (screenLayoutSize == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            screenSizeCoefficient = 0.75;
        }
        Configuration configuration = this.getResources().getConfiguration();
        try {
            if (configuration.screenWidthDp <= 320) {
                screenSizeCoefficient = 0.75;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        // Scale the seek bar thumb to the measured bar height once, before the first draw
        mSeekBar.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        Resources res = getResources();
                        Drawable mDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.thumb, null);
                        // The thumb is a square whose side is the measured bar height times the
                        // coefficient; for example, a 40px bar on a large screen gives a 60×60
                        // thumb.
                        int height = (int) (mSeekBar.getMeasuredHeight() * screenSizeCoefficient);
                        Objects.requireNonNull(mDrawable);
                        // The thumb resource has to be a BitmapDrawable, otherwise this cast
                        // throws.
                        Bitmap mBitmap = ((BitmapDrawable) mDrawable).getBitmap();
                        Bitmap mScaledBitmap = Bitmap.createScaledBitmap(mBitmap, height, height, true);
                        mDrawable = new BitmapDrawable(res, mScaledBitmap);
                        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
                        mSeekBar.setThumb(mDrawable);

                        // Removing the listener makes the scaling run only once; if it stayed, the
                        // bitmap would be rebuilt before every draw.
                        mSeekBar.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                });

        ((Button) findViewById(R.id.button1)).setOnClickListener(v ->
        {
            String[] dataset;
            int min;
            int max;
            int counter;
            RadioButton radio01 = findViewById(R.id.radio01);

            // All three fields must be filled in, even in image mode where min and max are then
            // ignored.
            if (maxImages.getText().toString().equals("")
                    || minImages.getText().toString().equals("")
                    || countImages.getText().toString().equals("")) {
                Toast t = Toast.makeText(getApplicationContext(),
                        R.string.Competition_get_data, Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
                return;
            }

            // Only checked in number mode. It caps max at 99 and min at 98, so at least two values
            // stay possible.
            if ((Integer.parseInt(maxImages.getText().toString()) > 99
                    || Integer.parseInt(minImages.getText().toString()) > 98)
                    && radio01.isChecked()) {
                Toast t = Toast.makeText(getApplicationContext(),
                        R.string.Competition_diapazon, Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
                return;
            }

            // Rejects only when number mode is on and max − min is 0 or less; for example, min 5
            // and max 5 is refused, while min 5 and max 6 passes.
            if (!((Integer.parseInt(maxImages.getText().toString()) - Integer.parseInt(minImages.getText().toString()) > 0)
                    || !radio01.isChecked())) {
                Toast t = Toast.makeText(getApplicationContext(),
                        R.string.Competition_small_diap, Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
                return;
            }

            // The count must be from 4 to 30000 in either mode.
            int countOfImages = Integer.parseInt(countImages.getText().toString());
            if (countOfImages <= 3) {
                Toast t = Toast.makeText(getApplicationContext(),
                        R.string.Competition_more_elements, Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
                return;
            }
            if (countOfImages > 30000) {
                Toast t = Toast.makeText(getApplicationContext(),
                        R.string.Competition_less_elements, Toast.LENGTH_LONG);
                t.setGravity(Gravity.CENTER, 0, 0);
                t.show();
                return;
            }
            Resources res = getResources();
            // Only number mode saves count, min and max. finish() just marks this screen to close;
            // the rest of the handler still runs and starts the memorization screen. Image mode
            // leaves the stored values unchanged.
            if (radio01.isChecked()) {
                dataset = res.getStringArray(R.array.Numbers);
                max = Integer.parseInt(maxImages.getText().toString());
                min = Integer.parseInt(minImages.getText().toString());
                counter = Integer.parseInt(countImages.getText().toString());
                sPref = getPreferences(MODE_PRIVATE);
                SharedPreferences.Editor e = sPref.edit();
                e.putString(MAX_IMAGES, Integer.toString(max));
                e.putString(MIN_IMAGES, Integer.toString(min));
                e.putString(COUNT_IMAGES, Integer.toString(counter));
                e.apply();
                finish();
            } else {
                dataset = res.getStringArray(R.array.Traning_images);
                min = 0;
                // Image mode always uses the whole training array as its range.
                max = dataset.length - 1;
                counter = Integer.parseInt(countImages.getText().toString());
            }
            String[] selectedImages = new String[counter];
            // When the count is at least the range size, the range is repeated in order. For
            // example, min 10, max 12 and count 7 give indices 10,11,12,10,11,12,10.
            if (counter >= (max - min + 1)) {
                // More items requested than the range holds: cycle through the range in order
                int k = min;
                for (int i = 0; i < counter; ++i) {
                    if (k > max) k = min;
                    selectedImages[i] = dataset[k];
                    k++;
                }
            } else {
                // Otherwise take a random subset of the range
                String[] imagesName = new String[max - min + 1];
                int k = 0;
                for (int i = min; i <= max; ++i) {
                    imagesName[k] = dataset[i];
                    k++;
                }
                // Arrays.asList is a view over imagesName, so shuffling it reorders the array
                // itself. Copying the first counter entries then gives a random subset; for
                // example, 20 distinct items out of 0..99.
                List<String> imagesList = Arrays.asList(imagesName);
                Collections.shuffle(imagesList);
                imagesName = toStringArray(imagesList);
                System.arraycopy(imagesName, 0, selectedImages, 0, counter);
            }
            mContext = getBaseContext();
            MyBackupAgent.requestBackup(mContext);
            Intent intent = new Intent(competition.this, memorization.class);
            // The chosen items are passed under the "strings" extra.
            intent.putExtra("strings", selectedImages);
            // If a memorization screen is already in the task, the activities above it are cleared
            // instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.competition, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent in;
        if (item.getItemId() == R.id.action_settings) {
                in = new Intent();
                in.setClass(this, option.class);
                startActivity(in);
        } else if (item.getItemId() == R.id.action_statistic) {
                in = new Intent();
                in.setClass(this, competitionStatistic.class);
                startActivity(in);
        } else if (item.getItemId() == android.R.id.home) {
                // Up closes this screen, as Back does, back to the one that opened it.
                finish();
        }

        // Handled items also fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shows the 1-based value, matching what is stored.
        this.txtSpeed.setText(String.valueOf(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The delay is saved only when the user lets go, not on every change. This also switches
        // sPref back to "option"; the click handler reassigns it before writing its own values.
        this.sPref = getSharedPreferences("option", MODE_PRIVATE);
        SharedPreferences.Editor e = this.sPref.edit();
        e.putString(WORD_DELAY, String.valueOf(seekBar.getProgress() + 1));
        e.apply();
    }
}
