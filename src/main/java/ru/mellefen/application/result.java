/*
 * Shows the outcome of a finished lesson or competition round and routes the learner onward.
 * onCreate reads the day, lesson, rating code and result text from the launching intent. For the
 * rating it picks a headline, a colour, a random praise or advice line and a frame animation, and
 * it may reveal a share button. onClick then uses the stored day and lesson numbers: both equal to
 * -1 means the screen came from a competition; otherwise it works out the next lesson or restarts
 * the same one. The share button sends the result text to a matching app, and the options menu
 * opens the settings screen.
 */
package ru.mellefen.application;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Objects;
import java.util.Random;

public class result extends AppCompatActivity implements View.OnClickListener {
    /**
     * Falls back to -1 in onCreate when the extra is absent; together with lessonNumber being -1,
     * this marks a competition result.
     */
    private int dayNumber;
    private int lessonNumber;
    /**
     * May be null when the extra is missing; then the result line is left unset and the share
     * button stays hidden.
     */
    private String resultText;
    private ImageView animImageView;
    private ImageView animImageViewGreen;

    /**
     * Requests a 32-bit RGBA surface for the window once it is attached.
     */
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow() ;
        window.setFormat(PixelFormat.RGBA_8888);
    }


    /**
     * Builds at most one intent and starts it at the end. finish() only schedules this activity to
     * close, so calling it first still lets startActivity run from here.
     */
    public void onClick(View v) {
        Intent intent = null;
        if (v.getId() == R.id.btnContinue) {
            if (dayNumber==-1 && lessonNumber==-1) {
                this.finish();
                intent = new Intent(this, competition.class);
            } else {
                int LessonNumberNext;
                int DayNumberNext;
                AdapterHelper helper = new AdapterHelper();
                // everyDay is indexed by day, and the length of each entry is taken as that day's
                // lesson count. Example with 3 days and 4 lessons on day 1: day 1 lesson 2 goes to
                // lesson 3, day 1 lesson 3 moves to day 2 lesson 0, and the last lesson of day 2
                // wraps to day 0 lesson 0.
                if (helper.everyDay[this.dayNumber].length > (this.lessonNumber + 1)) {
                    LessonNumberNext = this.lessonNumber + 1;
                    DayNumberNext = dayNumber;
                } else {
                    LessonNumberNext = 0;
                    if (helper.everyDay.length > (dayNumber + 1)) DayNumberNext = dayNumber + 1;
                    else DayNumberNext = 0;
                }
                this.finish();
                intent = new Intent(this, lesson.class);
                intent.putExtra("DayNumber", DayNumberNext);
                intent.putExtra("LessonNumber", LessonNumberNext);

            }

        } else if (v.getId() == R.id.btnRestart) {
            this.finish();
            intent = new Intent();
            // Restart reuses the same numbers; for a competition, the -1 values are passed along
            // as extras too.
            if (dayNumber==-1 && lessonNumber==-1) {
                intent.setClass(this, competition.class);

            } else {
                intent.setClass(this, lesson.class);
            }
            intent.putExtra("DayNumber", dayNumber);
            intent.putExtra("LessonNumber", lessonNumber);
        }else if (v.getId()==R.id.sharebutton) {
            // Looks for the first app whose package or activity name, lowercased, contains this
            // configured string. The configured string itself is not lowercased, so only its
            // lower-case form can match.
            String share_app_id = getString(R.string.Result_share_app_id);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/*");
            PackageManager pm = getPackageManager();
            List<ResolveInfo> activityList = pm.queryIntentActivities(share, 0);
            if (!activityList.isEmpty()) {

                // Every path inside a match breaks, so at most one app is tried. If it does not
                // resolve, or startActivity throws, no other candidate is attempted and the
                // exception is only printed.
                for (final ResolveInfo app : activityList) {
                    if ((app.activityInfo.packageName.toLowerCase().contains(share_app_id) || app.activityInfo.name.toLowerCase().contains(share_app_id))) {
                        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.Result_my_result) + resultText + getString(R.string.Result_in_app) + getString(R.string.Result_google_app) +getString(R.string.Result_tags));
                        share.setPackage(app.activityInfo.packageName);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        if (share.resolveActivity(getPackageManager()) != null) {
                            try {
                                startActivity(share);
                            } catch (Exception e) {
                                e.printStackTrace();
                                break;
                            }
                            break;
                        }
                        break;
                    }
                }
            }
        }
        if (intent != null) startActivity(intent);
    }

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Throws NullPointerException if the theme provides no action bar, before anything else is
        // set up.
        Objects.requireNonNull(getSupportActionBar()).setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM | ActionBar.DISPLAY_SHOW_HOME);
        getSupportActionBar().setCustomView(R.xml.custom_menu);
        Intent intent = getIntent();
        dayNumber = intent.getIntExtra("DayNumber", -1);
        lessonNumber = intent.getIntExtra("LessonNumber", -1);
        // 1 is the best rating and 2 a good one; any other value, including -1 when the extra is
        // missing, is treated as a bad result.
        int resultOK = intent.getIntExtra("resultOK", -1);
        resultText = intent.getStringExtra("resultText");
        Resources res = getResources();
        animImageView = (ImageView) findViewById(R.id.ivAnimation);
        animImageViewGreen = (ImageView) findViewById(R.id.ivAnimationGreen);
        final Button share =  findViewById(R.id.sharebutton);
        share.setOnClickListener(this);
        if (resultOK == 1) {
                                                                                                        // анимация для заставки только для лучших результатов
            animImageViewGreen.setBackgroundResource(R.drawable.anim_otl);
            final CharSequence[] strings = res.getTextArray(R.array.GoodHtml);

            Random random = new Random();
            // nextInt needs a positive bound, so an empty array here throws
            // IllegalArgumentException; otherwise every entry is equally likely.
            final int randomInt = random.nextInt(strings.length);

            TextView tv = (TextView) findViewById(R.id.textView1);
            tv.setText(R.string.VeryGood);
            tv.setTextColor(ContextCompat.getColor(this, R.color.TextVeryGood));

            ((TextView) findViewById(R.id.textView2)).setText(String.format("%s%s", strings[randomInt], getString(R.string.good_result_education)));
            if (resultText!= null) {
                ((TextView) findViewById(R.id.textView3)).setText(String.format("%s%s", getString(R.string.your_result), resultText));

                String share_app_id = getString(R.string.Result_share_app_id);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                PackageManager pm = getPackageManager();
                List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, 0);
                if (!activityList.isEmpty()) {
                    for (final ResolveInfo app : activityList) {
                        if ((app.activityInfo.packageName.toLowerCase().contains(share_app_id) || app.activityInfo.name.toLowerCase().contains(share_app_id))) {
                            share.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }

            // Starting the frame animation is posted to the view's queue, so it runs after
            // onCreate returns; the background set above must be an AnimationDrawable or the cast
            // fails.
            animImageViewGreen.post(() -> {
                AnimationDrawable frameAnimation =
                        (AnimationDrawable) animImageViewGreen.getBackground();
                frameAnimation.start();
            });

        }
        else if (resultOK == 2) {
            // Good results reuse the GoodHtml texts but get a different animation, headline and
            // colour, and never show the share button.
            animImageView.setBackgroundResource(R.drawable.anim_hor);
            final CharSequence[] strings = res.getTextArray(R.array.GoodHtml);

            Random random = new Random();
            final int randomInt = random.nextInt(strings.length);

            TextView tv = (TextView) findViewById(R.id.textView1);
            tv.setText(R.string.Good);
            tv.setTextColor(ContextCompat.getColor(this, R.color.TextGood));

            ((TextView) findViewById(R.id.textView2)).setText(String.format("%s%s", strings[randomInt], getString(R.string.good_result_education)));
            if (resultText!= null) ((TextView) findViewById(R.id.textView3)).setText(String.format("%s%s", getString(R.string.your_result), resultText));

            animImageView.post(() -> {
                AnimationDrawable frameAnimation =
                        (AnimationDrawable) animImageView.getBackground();
                frameAnimation.start();
            });

        }
        else {
            // Reached for every rating other than 1 and 2.
            animImageView.setBackgroundResource(R.drawable.anim_bad);
            final CharSequence[] strings = res.getTextArray(R.array.BadHtml);

            Random random = new Random();
            final int randomInt = random.nextInt(strings.length);

            TextView tv = (TextView) findViewById(R.id.textView1);
            tv.setText(R.string.Bad);
            tv.setTextColor(ContextCompat.getColor(this, R.color.TextBad));

            ((TextView) findViewById(R.id.textView2)).setText(String.format("%s%s", strings[randomInt], getString(R.string.result_education)));
            if (resultText!= null) ((TextView) findViewById(R.id.textView3)).setText(String.format("%s%s", getString(R.string.your_result), resultText));

            animImageView.post(() -> {
                AnimationDrawable frameAnimation =
                        (AnimationDrawable) animImageView.getBackground();
                frameAnimation.start();
            });
        }

        ((Button) findViewById(R.id.btnContinue)).setOnClickListener(this);
        ((Button) findViewById(R.id.btnRestart)).setOnClickListener(this);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // Opens the settings activity but still passes the item to the superclass, whose return
        // value decides whether the event counts as handled.
        if (i==R.id.action_settings) {
            Intent intent = new Intent();
            intent.setClass(this, option.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }
}
