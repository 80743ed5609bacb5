/*
 * A settings screen that loads a word delay, vibration and sound flags and a check mode from the
 * activity's private preferences into a seek bar, two toggle buttons and a radio group. Each
 * change is written back as a string and followed by a backup request. onCreate restores every
 * control before attaching its listener, so restoring writes nothing back. One scale factor,
 * chosen from the screen size class and width, sizes the seek bar thumb on first draw and the
 * button icons. A button opens a full-width dialog whose four buttons each start NumbersImages
 * with different extras.
 */
package ru.mellefen.application;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.res.ResourcesCompat;

import java.util.Objects;

public class option extends AppCompatActivity  implements SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * Preference keys, used as they stand; every value under them is stored and read as a string,
     * so numbers and flags go through parse calls on the way back.
     */
    private static final String WORD_DELAY = "saved_text";
    private static final String CheckTypeString = "Check_Type";
    private static final String isVibroString = "Vibro_Bool";
    private static final String isSoundString = "Sound_Bool";

    /**
     * Set once in onCreate before any drawing or clicks, then read by the thumb scaling and by
     * every call to scaleButtonDrawable.
     */
    private double screenSizeCoefficient;
    private SharedPreferences sPref;
    private Context mContext;
    /**
     * Stays null until onCreate finds it, and onProgressChanged writes into it.
     */
    private TextView txtSpeed = null;

    /**
     * Returns the drawable with bounds equal to its intrinsic size times the coefficient,
     * truncated by the int cast. For example, a 45x45 icon at 0.75 gets 33x33 bounds.
     * setCompoundDrawables uses these bounds as they are, which is why they are set here.
     */
    private Drawable scaleButtonDrawable(int drawableId,double coefficient)
    {
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableId, null);
        // Wrapping gives the drawable the wrapper's empty bounds, so the scaled bounds are set after it.
        ScaleDrawable sd = new ScaleDrawable(drawable, Gravity.NO_GRAVITY, 100,100);
        Objects.requireNonNull(drawable).setBounds(0, 0, (int)(drawable.getIntrinsicWidth()*coefficient), (int)(drawable.getIntrinsicHeight()*coefficient));
        return sd.getDrawable();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        // Both toggles share this handler; each saves String.valueOf(isChecked), that is "true" or
        // "false", which onCreate reads back with Boolean.parseBoolean.
        int id = compoundButton.getId();
        if (id == R.id.VibroButton)
        {
            sPref = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(isVibroString, String.valueOf(isChecked));
            ed.apply();

            MyBackupAgent.requestBackup(mContext = getBaseContext());
            return;
        }

        if (id == R.id.SoundButton)
        {
            sPref = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(isSoundString, String.valueOf(isChecked));
            ed.apply();

            MyBackupAgent.requestBackup(mContext = getBaseContext());
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option);

        // Shows the custom view together with the home element in the action bar; the custom view
        // is set on the next line.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
        getSupportActionBar().setCustomView(R.xml.custom_menu);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Makes the hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Ϳ Долька времени между словами
        SeekBar mSeekBar = findViewById(R.id.seekBarWordsDelay);
        sPref = getPreferences(MODE_PRIVATE);
        String value = sPref.getString(WORD_DELAY, "10");
        mSeekBar.setProgress(Integer.parseInt(Objects.requireNonNull(value))-1);

        txtSpeed = findViewById(R.id.textView2);
        txtSpeed.setText(Integer.toString(mSeekBar.getProgress()+1));

        // Attached only after txtSpeed is found and the progress is restored, so the setProgress
        // call above never reaches onProgressChanged.
        mSeekBar.setOnSeekBarChangeListener(this);

        //Ϳ Вибро Toggle Button
        value=sPref.getString(isVibroString,"true");
        ToggleButton btn = findViewById(R.id.VibroButton);
        btn.setChecked(Boolean.parseBoolean(value));
        // setChecked runs before the listener is attached, so restoring the saved state does not
        // fire onCheckedChanged or request a backup.
        btn.setOnCheckedChangeListener(this);

        //Ϳ Звук Toggle Button
        value=sPref.getString(isSoundString,"false");
        btn = findViewById(R.id.SoundButton);
        btn.setChecked(Boolean.parseBoolean(value));
        btn.setOnCheckedChangeListener(this);

        //Ϳ Режим проверки Radio Button
        RadioGroup rGr = findViewById(R.id.radioGroup1);
        RadioButton Rb0 = findViewById(R.id.radio0);
        RadioButton Rb1 = findViewById(R.id.radio1);
        value=sPref.getString(CheckTypeString,"1");

        // Only a stored "0" selects the first radio button. The default "1" and any other value
        // select the second.
        if (Objects.equals(value, "0"))
        {
            Rb0.setChecked(true);
            Rb1.setChecked(false);
        }
        else
        {
            Rb0.setChecked(false);
            Rb1.setChecked(true);
        }

        // Picks the factor from the screen size bucket: xlarge 2, large 1.5, small 0.75, and 1.0
        // for normal or undefined.
        switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
        {
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                {
                    screenSizeCoefficient =2; // x2
                    break;
                }
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                {
                    screenSizeCoefficient =1.5; // x1.5
                    break;
                }
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                {
                    screenSizeCoefficient =0.75; // x0.75
                    break;
                }
            default:
                {
                    screenSizeCoefficient =1.0; //x1
                    break;
                }
        }
        Configuration myConfig = getResources().getConfiguration();
        try
        {
            // Overrides the bucket for narrow screens. For example, a large-bucket device at 320dp
            // wide ends up with 0.75, not 1.5.
            if(myConfig.screenWidthDp <= 320)
                screenSizeCoefficient =0.75;
        }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }

        // Measured height is only known once layout has run, so the thumb is built just before the
        // first draw. The listener then removes itself so this happens once, and it returns true
        // so that draw goes ahead.
        mSeekBar.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
        {
            public boolean onPreDraw()
            {
                final Resources res = getResources();
                Drawable myDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.thumb,null);
                // The thumb becomes a square whose side is the bar's height times the factor; for
                // example, 40px at 1.5 gives a 60x60 bitmap. The cast below needs the thumb
                // resource to be a bitmap drawable.
                int h = (int)(mSeekBar.getMeasuredHeight()*screenSizeCoefficient);
                Objects.requireNonNull(myDrawable);
                Bitmap bitmap = ((BitmapDrawable) myDrawable).getBitmap();
                Bitmap bmpScaled = Bitmap.createScaledBitmap(bitmap, h, h, true);
                Drawable smallMarkerLeft = new BitmapDrawable(res, bmpScaled);
                smallMarkerLeft.setBounds(0, 0, smallMarkerLeft.getIntrinsicWidth(), smallMarkerLeft.getIntrinsicHeight());
                mSeekBar.setThumb(smallMarkerLeft);
                mSeekBar.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });

        // radio0 stores 0 and radio1 stores 1; any other id keeps the initial 0. The radios were
        // checked above before this listener existed, so restoring them saves nothing.
        rGr.setOnCheckedChangeListener((group, checkedId) ->
        {
            int Check_Type = 0;
            if (checkedId == R.id.radio0) Check_Type = 0;
            else if (checkedId == R.id.radio1) Check_Type = 1;

            sPref = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString(CheckTypeString, String.valueOf(Check_Type));
            ed.apply();
            MyBackupAgent.requestBackup(mContext = getBaseContext());
        });

        Button btn1 = findViewById(R.id.button1);
        // The icon goes in the right-hand compound slot and uses bounds already scaled by
        // scaleButtonDrawable.
        btn1.setCompoundDrawables(null,null,scaleButtonDrawable(R.xml.btn_pravo_orange, screenSizeCoefficient),null);
        btn1.setOnClickListener(v ->
        {
            final Dialog dg = new Dialog(option.this);
            dg.setCancelable(true);
            dg.setCanceledOnTouchOutside(true);
            // Window features must be requested before content is set on the dialog, so this comes
            // ahead of setContentView.
            Objects.requireNonNull(dg.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            ViewGroup container = findViewById(R.id.container);
            // The container is passed only so the root layout params resolve, with attachToRoot
            // false; the view is then handed to the dialog rather than added to the activity.
            View view = getLayoutInflater().inflate(R.layout.dialog_layout, container, false);
            dg.setContentView(view);

            // Copies the window's current attributes, changes only the width to fill the screen,
            // and applies them before show.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dg.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            dg.getWindow().setAttributes(lp);
            dg.show();

            // Each of the four buttons dismisses the dialog and starts NumbersImages with
            // DayNumber -2. They differ only in LessonNumber: -2, -3, -4 and -5 in button order.
            Button b = dg.findViewById(R.id.dialogButton1);
            b.setOnClickListener(v12 ->
            {
                dg.dismiss();
                Intent intent = new Intent(option.this, NumbersImages.class);
                intent.putExtra("DayNumber", -2);
                intent.putExtra("LessonNumber", -2);
                startActivity(intent);
            });
            b = dg.findViewById(R.id.dialogButton2);
            b.setOnClickListener(v13 ->
            {
                dg.dismiss();
                Intent intent = new Intent(option.this, NumbersImages.class);
                intent.putExtra("DayNumber", -2);
                intent.putExtra("LessonNumber", -3);
                startActivity(intent);
            });
            b = dg.findViewById(R.id.dialogButton3);
            b.setOnClickListener(v14 ->
            {
                dg.dismiss();
                Intent intent = new Intent(option.this, NumbersImages.class);
                intent.putExtra("DayNumber", -2);
                intent.putExtra("LessonNumber", -4);
                startActivity(intent);
            });
            b = dg.findViewById(R.id.dialogButton4);
            b.setOnClickListener(v15 ->
            {
                dg.dismiss();
                Intent intent = new Intent(option.this, NumbersImages.class);
                intent.putExtra("DayNumber", -2);
                intent.putExtra("LessonNumber", -5);
                startActivity(intent);
            });

            // Looks up the same four buttons again to give each its own scaled right-hand icon.
            Button btb1 = dg.findViewById(R.id.dialogButton1);
            Button btb2 = dg.findViewById(R.id.dialogButton2);
            Button btb3 = dg.findViewById(R.id.dialogButton3);
            Button btb4 = dg.findViewById(R.id.dialogButton4);
            btb1.setCompoundDrawables(null,null,scaleButtonDrawable(R.xml.btn_pravo_blue, screenSizeCoefficient),null);
            btb2.setCompoundDrawables(null,null,scaleButtonDrawable(R.xml.btn_pravo_green, screenSizeCoefficient),null);
            btb3.setCompoundDrawables(null,null,scaleButtonDrawable(R.xml.btn_pravo_orange, screenSizeCoefficient),null);
            btb4.setCompoundDrawables(null,null,scaleButtonDrawable(R.xml.btn_pravo_red, screenSizeCoefficient),null);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returns true without adding any items to the menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Updates the label on every step of a drag, showing the 1-based value. Saving waits for
        // onStopTrackingTouch.
        txtSpeed.setText(String.valueOf(progress + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    /**
     * Saves once when the touch drag ends rather than on every progress step, so each gesture
     * makes one write and one backup request. It stores progress plus one, matching the minus one
     * in onCreate.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        sPref = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString(WORD_DELAY, String.valueOf(seekBar.getProgress() + 1));
        ed.apply();
        MyBackupAgent.requestBackup(mContext = getBaseContext());
    }
}
