/*
 * Builds a portrait screen that lists one day's lessons as buttons, marks each button with a
 * result badge or a lock, and opens the chosen lesson if it is unlocked. onCreate reads the day
 * from the starting intent and loads the stored results table with readrecPoint. It then picks the
 * lesson titles for that day and the day before, and adds one button per lesson whose view id is
 * its index. Both onCreate and refreshLvlList choose each badge from recPoint and fall back to
 * lessonOpenFlag, which reads the shared lessonIndex field, so that field must hold the lesson
 * being drawn. onResume rereads the table and repaints, so results saved while another screen was
 * in front show up on return.
 */
package ru.mellefen.application;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Objects;

public class lvlLesson extends AppCompatActivity implements View.OnClickListener{

    /**
     * dayNumber is the zero-based day index taken from the intent, and the switch below handles 0
     * to 8. lessonIndex is the loop counter shared with lessonOpenFlag, and after each loop it
     * equals lessonCount.
     */
    private int dayNumber,lessonIndex;
    private int lessonCount;
    /**
     * Multiplier for margins, padding, text size and badge size: 2 on extra-large screens, 1.5 on
     * large, 0.75 on small or at most 320 dp wide, and 1 otherwise.
     */
    private double screenSizeCoefficient;
    /**
     * Titles of this day's lessons and of the previous day's. LessonsPrevList stays null on day 0
     * and is only read for its length, to find the last lesson of the day before.
     */
    private CharSequence[] LessonsList, LessonsPrevList;
    private Context mContext;
    /**
     * Stored results indexed [day][lesson]. The values 1, 2 and 3 pick green, orange or red stars,
     * and any other value, including the 0 of a blank table, counts as not passed.
     */
    private int [][] recPoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layoutMain;
        setContentView(R.layout.lvllesson);
        Intent intent = getIntent();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);


        ActionBar actionbar = getSupportActionBar();
        // requireNonNull throws here if the theme gives this activity no action bar.
        Objects.requireNonNull(actionbar).setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.xml.custom_menu);


        // Must be set before readrecPoint, which opens the results file through mContext.
        mContext=this;

        readrecPoint();

        dayNumber = intent.getIntExtra("DayNumber", -1);
        Resources res = getResources();
        // For days 1 to 8 the previous day's titles are also loaded, so the first lesson of the
        // day can check the last lesson of the day before.
        switch(dayNumber ) {
            case 0:
                LessonsList = res.getTextArray(R.array.LessonsDay1);
                break;
            case 1:
                LessonsList = res.getTextArray(R.array.LessonsDay2);
                LessonsPrevList = res.getTextArray(R.array.LessonsDay1);
                break;
            case 2:
                LessonsList = res.getTextArray(R.array.LessonsDay3);
                LessonsPrevList = res.getTextArray(R.array.LessonsDay2);
                break;
            case 3:
                LessonsList = res.getTextArray(R.array.LessonsDay4);
                LessonsPrevList = res.getTextArray(R.array.LessonsDay3);
                break;
            case 4:
                LessonsList = res.getTextArray(R.array.LessonsDay5);
                LessonsPrevList = res.getTextArray(R.array.LessonsDay4);
                break;
            case 5:
                LessonsList = res.getTextArray(R.array.LessonsDay6);
                LessonsPrevList = res.getTextArray(R.array.LessonsDay5);
                break;
            case 6:
                LessonsList = res.getTextArray(R.array.LessonsDay7);
                LessonsPrevList = res.getTextArray(R.array.LessonsDay6);
                break;
            case 7:
                LessonsList = res.getTextArray(R.array.LessonsDay8);
                LessonsPrevList = res.getTextArray(R.array.LessonsDay7);
                break;
            case 8:
                LessonsList = res.getTextArray(R.array.LessonsDay9);
                LessonsPrevList = res.getTextArray(R.array.LessonsDay8);
                break;
        }

        //Работа с различными размерами экранов устройств
        int screenSize= getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        //Для определения величины экрана можно использовать следующее
        if (screenSize==Configuration.SCREENLAYOUT_SIZE_XLARGE) {screenSizeCoefficient=2;} else //4
        if (screenSize==Configuration.SCREENLAYOUT_SIZE_LARGE) {screenSizeCoefficient=1.5;} else //3
        if (screenSize==Configuration.SCREENLAYOUT_SIZE_SMALL) {screenSizeCoefficient=0.75;} else //1
            screenSizeCoefficient=1;//обычного или неизвестного размера
        //Дополнительно, для более точного определения размера экрана можно использовать следующее
        Configuration screenDeterminingConf=getResources().getConfiguration();
        // This width check runs after the size bucket, so a narrow screen gets 0.75 even when its
        // bucket is normal or large.
        try {
            if(screenDeterminingConf.screenWidthDp<=320) screenSizeCoefficient=0.75;//для узких экранов шириной до 320 dp
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }

        layoutMain = findViewById(R.id.LayoutMain);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top margin of 20 scaled, e.g. 30 px at 1.5 and 15 px at 0.75; text size and side padding
        // are scaled the same way from 18 and 20.
        lp.setMargins(0,(int)Math.round(20*screenSizeCoefficient),0,0);
        lp.gravity= Gravity.CENTER_VERTICAL;
        // lessonCount bounds both this loop and the one in refreshLvlList, which relies on it
        // matching the buttons added here.
        lessonCount = LessonsList.length; // -число уроков в дне
        // The loop uses the field lessonIndex rather than a local because lessonOpenFlag reads that field
        // to decide whether the current lesson is open.
        for ( lessonIndex=0; lessonIndex<lessonCount; lessonIndex++) {//создаем кнопки для каждого урока в цикле
            Button ibutton = new Button(this);
            ibutton.setText(LessonsList[lessonIndex]);
            ibutton.setTextSize(TypedValue.COMPLEX_UNIT_SP,(int)Math.round(18*screenSizeCoefficient));
            ibutton.setPadding((int)Math.round(20*screenSizeCoefficient),0,(int)Math.round(20*screenSizeCoefficient),0);
            ibutton.setGravity(Gravity.CENTER_VERTICAL);
            ibutton.setBackgroundResource(R.drawable.btn_bg_white);
            // The id equals the lesson index; onClick reads it back as the lesson number and
            // refreshLvlList uses it to find the button again.
            ibutton.setId(lessonIndex);
            ibutton.setOnClickListener(this);

            int flag = 0;
            // A stored result picks a star badge with the default text color. Otherwise the lesson
            // shows grey stars if it is open but not yet passed, or a lock if it is not.
            switch (recPoint[dayNumber][lessonIndex]){
                case 1: {
                    ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.green_stars_static, screenSizeCoefficient), null); // green stars
                    break;
                }
                case 2:{
                    ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.orange_stars_static, screenSizeCoefficient), null);  // orange stars
                    break;
                }
                case 3:{
                    ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.red_stars_static, screenSizeCoefficient), null); // красные звезды
                    break;
                }
                default:
                    flag=lessonOpenFlag();
                    if (flag == 1) {
                        ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.grey_stars_static, screenSizeCoefficient), null); //grey stars
                        ibutton.setTextColor(ContextCompat.getColor(this, R.color.lvlDayBtnGreyStars));
                        }
                        else{
                        ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.lock_static, screenSizeCoefficient), null); //lock
                        ibutton.setTextColor(ContextCompat.getColor(this, R.color.lvlDayBtnLock));
                    }
                    break;
            }
            layoutMain.addView(ibutton, lp);
        }
    }

    @Override
    public void onClick(View v) {
        // The open rule matches lessonOpenFlag but uses the clicked id: lesson 0 of day 0 is
        // always open, lesson n > 0 needs a nonzero result for lesson n-1 of the same day, and
        // lesson 0 of a later day needs one for the last lesson of the previous day. For example,
        // on day 2 lesson 0 checks recPoint[1][LessonsPrevList.length - 1] and lesson 3 checks
        // recPoint[2][2].
        int ChildID = v.getId();
        // урок доступен, если пройден предыдущий (для первого урока дня - последний урок предыдущего дня)
        if (((dayNumber ==0) && (ChildID==0)) || ((ChildID>0) ? (recPoint[dayNumber][ChildID - 1] > 0) : ((dayNumber >0) && (recPoint[dayNumber -1][LessonsPrevList.length - 1] > 0)))){
            // Passes the zero-based day and lesson indexes to the lesson screen.
            Intent intent = new Intent(this, lesson.class);
            intent.putExtra("DayNumber", dayNumber);
            intent.putExtra("LessonNumber", ChildID);
            startActivity(intent);
        }
        else {
            // A locked lesson only gets a message; the OK handler is empty, so the button just
            // closes the dialog.
            AlertDialog.Builder adb = new AlertDialog.Builder(this);
            adb.setMessage(R.string.LvlListAlert);
            adb.setNegativeButton(R.string.LvlListAlertOk, (dialog, which) -> {

            });
            adb.setCancelable(true);
            adb.show();
        }
    }

    // чтение рекордов; если файла нет или он не читается - пустая таблица
    private void readrecPoint() {
        // Both stream references are declared outside the try so that finally can close whichever
        // one was opened.
        ObjectInputStream in = null;
        FileInputStream fis = null;
        try {
            fis = mContext.openFileInput("res-records");
            in = new ObjectInputStream(fis);
            // The file holds one serialized int[][]. Any other object type fails this cast with a
            // ClassCastException, which the RuntimeException branch rethrows instead of resetting
            // the table.
            recPoint = (int[][]) in.readObject();
            in.close();
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception ex) {
            // A missing file, a read error or an unknown class gives a blank 50 by 50 table of
            // zeros, under which only lesson 0 of day 0 is open.
            recPoint=new int[50][50];
        } finally {
            // Closing the ObjectInputStream also closes the file stream under it, so fis is closed
            // directly only when the object stream was never built, e.g. when reading its header
            // failed.
            if (in != null) {
                try {
                    in.close();
                }catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                }catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

}

    /**
     * Repaints the buttons made in onCreate from the current recPoint, finding each one by its
     * lesson index as view id. The star cases also reset the text to black, which undoes a grey or
     * lock color left from an earlier pass.
     */
    private void refreshLvlList() {
        for ( lessonIndex=0; lessonIndex<lessonCount; lessonIndex++) {
            Button ibutton = (Button) findViewById(lessonIndex);
            switch (recPoint[dayNumber][lessonIndex]) {
                case 1: {
                    ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.green_stars_static, screenSizeCoefficient), null); // green stars
                    ibutton.setTextColor(ContextCompat.getColor(this, R.color.black));
                    break;
                }
                case 2: {
                    ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.orange_stars_static, screenSizeCoefficient), null);  // orange stars
                    ibutton.setTextColor(ContextCompat.getColor(this, R.color.black));
                    break;
                }
                case 3: {
                    ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.red_stars_static, screenSizeCoefficient), null);
                    ibutton.setTextColor(ContextCompat.getColor(this, R.color.black)); // красные звезды
                    break;
                }
                default:
                    int flag=lessonOpenFlag();
                    if (flag == 1) {
                        ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.grey_stars_static, screenSizeCoefficient), null); //grey stars
                        ibutton.setTextColor(ContextCompat.getColor(this, R.color.lvlDayBtnGreyStars));
                    }
                    else{
                        ibutton.setCompoundDrawables(null, null, scaleButtonDrawable(R.drawable.lock_static, screenSizeCoefficient), null); //lock
                        ibutton.setTextColor(ContextCompat.getColor(this, R.color.lvlDayBtnLock));
                    }
                    break;
            }
        }
    }

    /**
     * Returns the drawable sized to scale times its intrinsic size; for example, a 48 by 48 icon
     * at 0.75 gets 36 by 36 bounds, and the int cast truncates. setCompoundDrawables draws with
     * the bounds as given, so they must be set.
     */
    private Drawable scaleButtonDrawable(int id, double scale){
        Drawable d = ResourcesCompat.getDrawable(getResources(), id, null);
        // Wrapping gives the drawable the wrapper's empty bounds, so the scaled bounds are set after it.
        ScaleDrawable wrapper = new ScaleDrawable(d, Gravity.NO_GRAVITY, 100, 100);
        Objects.requireNonNull(d).setBounds(0, 0, (int)(d.getIntrinsicWidth()*scale), (int)(d.getIntrinsicHeight()*scale));
        // The drawable handed back is d itself with its new bounds, not the ScaleDrawable wrapper.
        return wrapper.getDrawable();
    }

    // 1 - урок lessonIndex открыт, 0 - закрыт
    private int lessonOpenFlag(){
        // Reads the dayNumber and lessonIndex fields instead of parameters, so each caller sets
        // lessonIndex to the lesson being checked before calling.
        if ((dayNumber==0)&&(lessonIndex==0)) return 1;
            else
            if (lessonIndex>0)
                if (recPoint[dayNumber][lessonIndex -1]>0) return 1;
                    else return 0;
                    else
                if (dayNumber>0)
                    if (recPoint[dayNumber -1][LessonsPrevList.length -1]>0) return 1;
                        else return 0;
        // Reached only when dayNumber is below 0, or when lessonIndex is below 0 on day 0.
        return 0;
    }

    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
        // Asks for a 32-bit RGBA surface for this window's drawing.
        getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
       if (id == R.id.action_settings) {
        Intent optionsAct = new Intent();
        optionsAct.setClass(this, option.class);
        startActivity(optionsAct);
        }
        // The settings item also falls through to the superclass, whose result is returned for
        // every item.
        return super.onOptionsItemSelected(item);
    }
    /**
     * Also runs right after onCreate, so each start draws the buttons twice. Rereading the file
     * first makes newly saved results appear when the user comes back to this screen.
     */
    public void onResume(){
        super.onResume();
        readrecPoint();
        refreshLvlList();
    }
}
