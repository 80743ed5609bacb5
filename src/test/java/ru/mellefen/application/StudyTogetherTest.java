/*
 * Tests StudyTogetherActivity under Robolectric with no server on PORT, or with an in-test
 * HttpServer that answers 500. Results that arrive on network threads are awaited by pumping the
 * main looper through ServerProcess.await. The statistics test writes its rows through
 * TogetherDbHelper, and the screen then reads them.
 */
package ru.mellefen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarEntry;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import ru.mellefen.application.study_together.StudyTogetherActivity;
import ru.mellefen.application.study_together.StudyTogetherViewModel;
import ru.mellefen.application.study_together.TogetherDbHelper;

/** The study-together screen with the server down or refusing: its count, join, share, info, statistics tab and reminder. */
@RunWith(RobolectricTestRunner.class)
public class StudyTogetherTest {

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly set-up
     * screen.
     */
    private final StudyTogetherActivity activity = Robolectric.buildActivity(StudyTogetherActivity.class).setup().get();

    @Test
    public void serverDownShowsADashLeavesRefreshOnAndTheThirdTabNoCards() {
        // The test needs nothing listening on PORT, so that the app's request fails.
        assertFalse("port " + ServerProcess.PORT + " must be free", ServerProcess.listening());
        TextView count = activity.findViewById(R.id.textUsersJoin);
        // The test expects a dash once the count request has failed. contentEquals compares
        // against the TextView's CharSequence directly.
        ServerProcess.await(() -> "-".contentEquals(count.getText()));
        assertTrue(activity.findViewById(R.id.btn_refresh_users).isEnabled());

        ((BottomNavigationView) activity.findViewById(R.id.together_nav_view)).setSelectedItemId(R.id.navigation_tbh_main);
        ServerProcess.await(() -> activity.findViewById(R.id.textTbhQuestion) != null);
        // With no server answer, the test expects all four user cards to stay GONE on the third
        // tab.
        for (int card : new int[] {R.id.cardViewUser1, R.id.cardViewUser2, R.id.cardViewUser3, R.id.cardViewUser4}) {
            assertEquals(View.GONE, activity.findViewById(card).getVisibility());
        }
    }

    @Test
    public void shareOffersTheTextOnlyWhenAnAppTakesItAndInfoShowsTheDialog() {
        // No app resolves ACTION_SEND with text/plain yet, so the click must start nothing.
        activity.findViewById(R.id.bottom_together).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "share.app";
        app.activityInfo.name = "share.app.Share";
        // This registers a fake app for that exact action and type, and Robolectric's package
        // manager then resolves the share intent to it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        activity.findViewById(R.id.bottom_together).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The action must be ACTION_SEND itself, so a chooser intent, whose action is
        // ACTION_CHOOSER, would fail here.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the prefix is checked, so any text may follow the share_together string.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_together)));

        activity.findViewById(R.id.animation_question).performClick();
        // getLatestDialog returns the dialog shown most recently; the cast expects the androidx
        // AlertDialog.
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_info_together),
                ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        info.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dismissal may be posted to the main thread, so the test waits instead of asserting
        // at once.
        ServerProcess.await(() -> !info.isShowing());
    }

    @Test
    public void statisticsTabShowsTodaysJoinAsABarLabelledWithTheDateAndMainTabReturns() {
        TogetherDbHelper helper = new TogetherDbHelper(activity);
        ContentValues row = new ContentValues();
        // The first insert has no insert_dt, so that row takes the column's default. The expected
        // labels show the default must be today.
        row.put("user_id", "me");
        helper.getWritableDatabase().insert("together", null, row);
        // The same ContentValues is reused: put replaces insert_dt on each pass, and user_id stays
        // "me".
        for (String time : new String[] {"2026-04-02 10:00:00", "2026-01-05 18:30:00", "2026-01-05 09:00:00"}) {
            row.put("insert_dt", time);
            helper.getWritableDatabase().insert("together", null, row);
        }
        helper.close();
        BottomNavigationView tabs = activity.findViewById(R.id.together_nav_view);
        tabs.setSelectedItemId(R.id.navigation_together_statistic);
        // The test waits for the chart view and then for its data, which is null until setData
        // runs.
        ServerProcess.await(() -> activity.findViewById(R.id.chart) != null
                && ((HorizontalBarChart) activity.findViewById(R.id.chart)).getData() != null);

        HorizontalBarChart chart = activity.findViewById(R.id.chart);
        List<BarEntry> bars = chart.getData().getDataSets().get(0).getValues();
        XAxis axis = chart.getXAxis();
        List<String> labels = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        for (BarEntry bar : bars) {
            // Labels come from the axis formatter applied to each bar's x, since x is a position
            // and not a date text.
            labels.add(axis.getValueFormatter().getAxisLabel(bar.getX(), axis));
            counts.add(bar.getY());
        }
        // Worked trace: the four rows group by day in ascending order, Jan-05 (18:30 and 09:00),
        // then Apr-02, then today, giving counts 2, 1 and 1. Locale.ENGLISH fixes the month names.
        assertEquals(Arrays.asList("Jan-05", "Apr-02", new SimpleDateFormat("MMM-dd", Locale.ENGLISH).format(new Date())), labels);
        assertEquals(Arrays.asList(2f, 1f, 1f), counts);
        tabs.setSelectedItemId(R.id.navigation_together_main);
        // Selecting the main tab must bring back the join button.
        ServerProcess.await(() -> activity.findViewById(R.id.btn_join_to_meditation) != null);
    }

    @Test
    public void aJoinTheServerRefusesLeavesJoinOpenAndTheCountAsItWas() throws IOException {
        // This binds the app's port with the JDK HttpServer. Every path gets status 500 with no
        // body (length -1).
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", ServerProcess.PORT), 0);
        refusing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        refusing.start();
        try {
            TextView count = activity.findViewById(R.id.textUsersJoin);
            Button join = activity.findViewById(R.id.btn_join_to_meditation);
            // The test waits until the count is shown before recording it as the baseline.
            ServerProcess.await(() -> count.getVisibility() == View.VISIBLE);
            String before = count.getText().toString();
            join.performClick();
            SQLiteDatabase db = new TogetherDbHelper(activity).getReadableDatabase();
            // The join must still write one local row even though the server refuses it.
            ServerProcess.await(() -> DatabaseUtils.queryNumEntries(db, "together") == 1);
            // One more idle runs any main-thread work queued after the insert before the asserts.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(activity.getString(R.string.JoinTogether), join.getText().toString());
            // JOIN_TIME in the "MainActivity" preferences must stay unset, so the default 0 comes
            // back.
            assertEquals(0, activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getLong("JOIN_TIME", 0));
            assertEquals(before, count.getText().toString());
        } finally {
            // Stopping in finally frees the port even when an assert fails, because the first test
            // requires the port to be free.
            refusing.stop(0);
        }
    }

    @Test
    public void closingTheScreenStopsItsClock() throws InterruptedException {
        ActivityController<StudyTogetherActivity> screen = Robolectric.buildActivity(StudyTogetherActivity.class).setup();
        NavHostFragment host = (NavHostFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.study_together_fragment_container);
        // The nav host's first child is the start fragment. A ViewModelProvider on it returns the
        // same fragment-scoped instance the screen uses, and the reference still works after
        // destroy.
        StudyTogetherViewModel model = new ViewModelProvider(host.getChildFragmentManager().getFragments().get(0))
                .get(StudyTogetherViewModel.class);
        screen.pause().stop().destroy();
        Long shown = model.getTimerTime().getValue();
        // Sleeping 1.5 s of real time covers at least one one-second tick. The idle that follows
        // delivers any posted value.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // The timer value must not change after destroy.
        assertEquals(shown, model.getTimerTime().getValue());
    }

    @Test
    public void theRemindersAlarmPostsTheNotificationThatOpensTheMainMenu() {
        // Joining is expected to schedule the reminder alarm.
        activity.findViewById(R.id.btn_join_to_meditation).performClick();
        ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
        // The earliest scheduled alarm is fired, which sends its PendingIntent.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ServerProcess.await(() -> shadowOf(activity.getSystemService(NotificationManager.class)).size() == 1);

        Notification reminder = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(0);
        assertEquals(activity.getString(R.string.chanelId), reminder.getChannelId());
        assertFalse(reminder.extras.getString(Notification.EXTRA_TITLE).isEmpty());
        // Tapping the notification must open MainActivity, as the intent saved in its
        // contentIntent shows.
        assertEquals(MainActivity.class.getName(),
                shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
