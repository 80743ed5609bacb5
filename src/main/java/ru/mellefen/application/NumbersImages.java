/*
 * Shows an editable list of user entries kept in an app-private text file, one entry per line,
 * with the file chosen by the DayNumber/LessonNumber pair in the starting intent. onCreate picks
 * the file name and minimum entry count, then reads the file through readNumbersImages into
 * strings. It builds one EditText per entry, with a label from a resource array above each one for
 * the Numbers, Alphabet and Months files, and scales every size by a factor taken from the screen.
 * The save button copies the fields back into strings and writes the file only when no field is
 * empty. For the Ciceron file it then marks the lesson as done in a serialized grid and opens the
 * result screen.
 */
package ru.mellefen.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NumbersImages extends AppCompatActivity {
    /**
     * Set in onCreate from the intent extras; it stays null when no known DayNumber/LessonNumber
     * pair matches.
     */
    private String FILENAME;
    private CharSequence [] strings = null;
    /**
     * Minimum number of entries readNumbersImages returns; a longer file still yields all of its
     * lines.
     */
    private int quantity;
    private int dayNumber, lessonNumber, len;
    /**
     * Label mode: 0 shows no labels, 1 Numbers, 2 Alphabet, 3 Months, each naming a string-array
     * resource.
     */
    private int displayLblView = 0;
    /**
     * Index j here matches strings[j], which the save listener relies on when copying text back.
     */
    private final ArrayList<EditText> inputText = new ArrayList<>();
    private final ArrayList<TextView> outputText = new ArrayList<>();


    private CharSequence[] readNumbersImages() {
        BufferedReader inNumbersImages = null;
        CharSequence[] entries = new CharSequence[0];
        try {
            // If the file cannot be opened, the IOException is caught and the empty array declared
            // above is returned.
            inNumbersImages = new BufferedReader(new InputStreamReader(openFileInput(FILENAME)));
            String str;
            List<String> tempList = new ArrayList<>();
            // pad with empty entries until the expected quantity is reached
            while (((str = inNumbersImages.readLine()) != null) || quantity - 1 >= tempList.size()) {
                tempList.add(str);
            }
            entries = tempList.toArray(new CharSequence[0]);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != inNumbersImages) {
                try {
                    inNumbersImages.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return entries;
    }


    private Drawable scaleButtonDrawable(double koeff) {
        // Loads the right-arrow drawable that is placed on the save button.
        Drawable unwrappedDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pravo_white, null);
        Objects.requireNonNull(unwrappedDrawable);
        float scaleXY = 100.0f;
        // Wrapping gives the drawable the wrapper's empty bounds, so the scaled bounds are set after it.
        ScaleDrawable wrapper = new ScaleDrawable(unwrappedDrawable, Gravity.NO_GRAVITY, scaleXY, scaleXY);
        // setCompoundDrawables draws at these bounds, so the size follows koeff: a 24 px intrinsic
        // width with koeff 1.5 gives 36 px.
        unwrappedDrawable.setBounds(0,0, (int) (unwrappedDrawable.getIntrinsicWidth()*koeff), (int) (unwrappedDrawable.getIntrinsicHeight()*koeff));
        // Returns the inner drawable itself, carrying the scaled bounds.
        return wrapper.getDrawable();
    }


    /**
     * Rewrites the whole file from strings, one entry per line with CRLF endings, which readLine
     * splits back into the same entries. Returns false when the file could not be written.
     */
    private boolean writeFile() {
        BufferedWriter outNumbersImages = null;
        try {
            outNumbersImages = new BufferedWriter(new OutputStreamWriter(openFileOutput(FILENAME, Context.MODE_PRIVATE)));
            for (CharSequence ch : strings) {
                outNumbersImages.append(ch).append("\r\n");
            }
            // Closing inside the try flushes the buffer, so a write error reaches the catch and
            // returns false; the second close in finally then does nothing.
            outNumbersImages.close();
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        finally
        { if (null != outNumbersImages)
        {
            try {
                outNumbersImages.close();
            }
            catch (IOException e)
            { e.printStackTrace();
            }
        }
        }
        return true;
    }


    /**
     * Builds the whole screen in one pass: it picks the file from the intent, reads it, computes
     * the scale factor, then adds one row per entry and wires the save button.
     */
    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.numbersimages);


        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(
                ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.xml.custom_menu); //setting the custom menu


        /*setting orientation for portrait layout*/
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);



        Intent intent = getIntent();
        // A missing extra reads as -1, which matches none of the pairs below.
        dayNumber = intent.getIntExtra("DayNumber", -1);
        lessonNumber = intent.getIntExtra("LessonNumber", -1);


        // The -2 day value marks entry from outside the lessons; lessons 3, 4 and 5 share the
        // Ciceron file but require 8, 10 or 20 entries, and Ciceron shows no labels.
        if (dayNumber == -2 && lessonNumber == -2){
            FILENAME = "Numbers";
            quantity = 100;
            displayLblView = 1;
        }
        if (dayNumber == -2 && lessonNumber == -3){
            FILENAME = "Alphabet";
            quantity = 30;
            displayLblView = 2;
        }
        if (dayNumber == -2 && lessonNumber == -4){
            FILENAME = "Months";
            quantity = 12;
            displayLblView = 3;
        }
        if (dayNumber == -2 && lessonNumber == -5){
            FILENAME = "Ciceron";
            quantity = 20;
        }
        if (dayNumber == 3 && lessonNumber == 0){
            FILENAME = "Ciceron";
            quantity = 8;
        }
        if (dayNumber == 4 && lessonNumber == 0){
            FILENAME = "Ciceron";
            quantity = 10;
        }
        if (dayNumber == 5 && lessonNumber == 0){
            FILENAME = "Ciceron";
            quantity = 20;
        }

        strings = readNumbersImages();


        /*Used for resizing layout according to display size*/
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        // Normal and undefined screen sizes keep 1.0.
        double koeff = 1.0;
        switch(screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                koeff = 1.5;
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                koeff = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                koeff = 0.75;
                break;
        }
        Configuration config = getResources().getConfiguration();
        try {
            // A width of 320dp or less forces 0.75 whatever size class was matched above.
            if (config.screenWidthDp <= 320) {
                koeff = 0.75;
            }
        } catch (Throwable e) {e.printStackTrace();}
        /*\Used for resizing layout according to display size */


        ViewGroup layout = findViewById(R.id.LayoutMain);

        // Drives the row loop and the save loop; it can exceed quantity when the file has more
        // lines.
        len = strings.length;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin is rounded in dp before conversion to pixels: koeff 1.5 gives 30dp,
        // and 0.75 gives 15dp.
        params.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int)Math.round(20*koeff), getResources().getDisplayMetrics()));

        LinearLayout.LayoutParams paramsLabel = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsLabel.gravity = Gravity.CENTER_HORIZONTAL;
        int labelMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int)Math.round(8*koeff), getResources().getDisplayMetrics());
        paramsLabel.setMargins(labelMargin, 0, 0,  labelMargin);

        for (int i = 0; i < len; i++) {
            // One params object is shared by every EditText, so this value applies to all of them.
            params.gravity = Gravity.CENTER_HORIZONTAL;
            TextView label = new TextView(this);
            if (displayLblView > 0)
            {
                String[] stringList = null;
                if (displayLblView == 1)
                    stringList = getResources().getStringArray(R.array.Numbers);
                if (displayLblView == 2)
                    stringList = getResources().getStringArray(R.array.Alphabet);
                if (displayLblView == 3)
                    stringList = getResources().getStringArray(R.array.Months);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) Math.round(16 * koeff));
                layout.addView(label, paramsLabel);
                Objects.requireNonNull(stringList);
                // Requires the resource array to have at least len items, because i runs up to len
                // - 1.
                label.setText(stringList[i]);
            }
            // Added even when it is never shown, so outputText stays aligned by index with
            // inputText.
            outputText.add(label);

            EditText editText = new EditText(this);
            editText.setSingleLine();
            // Entries read past the end of the file are shown as the padding values produced by
            // readNumbersImages.
            editText.setText(strings[i]);
            editText.setSingleLine();
            editText.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int)Math.round(34*koeff), getResources().getDisplayMetrics()));
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int)Math.round(12*koeff), getResources().getDisplayMetrics());
            editText.setPadding(padding, 0, padding, 0);
            editText.setBackgroundResource(R.drawable.edit_result);
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (int) Math.round(14 * koeff));

            inputText.add(editText);
            layout.addView(editText, params);

            // The same button is fetched on every pass, and each pass replaces its drawable and
            // listener; the listener reads len and the lists at click time, so the last one
            // behaves like the others.
            Button btn = findViewById(R.id.SaveBtn);
            btn.setCompoundDrawables(null, null, scaleButtonDrawable(koeff), null);
            btn.setOnClickListener(view -> {
                boolean hasEmptyField = false;
                // Non-empty fields are copied into strings even when another field is empty, but
                // in that case nothing is written.
                for (int j = 0; j < len; j++) {
                    if ((inputText.get(j).getText().toString()).equals(""))
                        hasEmptyField = true;
                    else
                        strings[j] = inputText.get(j).getText().toString();
                }
                if (!hasEmptyField) {
                    // A failed write leaves the edits on screen, with no saved toast.
                    if (!writeFile()) return;
                    Toast toast = Toast.makeText(getApplicationContext(), R.string.NumbersImages_save, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    if (FILENAME.equals("Ciceron"))
                    {
                        ObjectInputStream input = null;
                        ObjectOutputStream output = null;
                        // Stays an all-zero 50 by 50 grid when res-records is missing or
                        // unreadable.
                        int[][] myres = new int[50][50];
                        Context ctx = this.getBaseContext();
                        FileInputStream fis = null;
                        try {
                            fis = ctx.openFileInput("res-records");
                            input = new ObjectInputStream(fis);
                            myres = (int[][]) input.readObject();
                            input.close();
                        } catch (RuntimeException e) {
                            throw e;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closing the object stream also closes fis, so fis is closed directly
                            // only when the object stream was never created.
                            if (input != null) {
                                try { input.close(); } catch (IOException ie) {  ie.printStackTrace(); }
                            } else if (fis != null) {
                                try { fis.close(); } catch (IOException ie) {  ie.printStackTrace(); }
                            }
                        }
                        // The -2/-5 entry has negative numbers, so it saves the text file without
                        // marking progress; the indexes must stay below 50.
                        if (dayNumber >= 0 && lessonNumber >= 0) {
                            // A value of 1 marks this day and lesson as completed.
                            myres[dayNumber][lessonNumber] = 1;
                            try { FileOutputStream fos = ctx.openFileOutput("res-records", MODE_PRIVATE);
                                output = new ObjectOutputStream(fos);
                                output.writeObject(myres);
                                output.close();
                            } catch (RuntimeException e) { throw e;
                            } catch (Exception e) { e.printStackTrace();
                            } finally { if (output != null) { try { output.close(); } catch (IOException ie) { ie.printStackTrace(); } } }
                            // Asks for a backup after the progress grid changes.
                            MyBackupAgent.requestBackup(getBaseContext());
                            NumbersImages.this.finish();
                            Intent resultActivity = new Intent(NumbersImages.this, result.class);
                            // The result screen receives the success flag and the same day and
                            // lesson numbers.
                            resultActivity.putExtra("resultOK", 1);
                            resultActivity.putExtra("DayNumber", dayNumber);
                            resultActivity.putExtra("LessonNumber", lessonNumber);
                            startActivity(resultActivity);
                        }
                    }
                    // For every file other than a lesson's Ciceron save, this closes the screen
                    // after the saved toast.
                    finish();
                }
                else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.NumbersImages_no_data, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });

        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; it opens the option screen, and every item still
        // goes on to the superclass.
        if (item.getItemId() == R.id.action_settings) {
            Intent intent = new Intent();
            intent.setClass(this, option.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }




}
