/*
 * Tests the main menu's first and later starts, the Continue button, the social link buttons, and
 * Up from three child screens. start builds MainActivity and drains the main looper so that work
 * posted during creation has run before any check. continueWith seeds res-records, presses
 * Continue and returns the lesson intent it produced. Files are checked in the app's private file
 * directory, and preferences through MainActivity's own preferences.
 */
package ru.mellefen.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.List;

/** Jobs 1 (main menu), 2 (Continue) and 14 (social buttons), and Up back to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining the main looper lets work posted during creation finish first.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private List<String> lines(String file) throws Exception {
        return Files.readAllLines(app.getFileStreamPath(file).toPath());
    }

    private Intent continueWith(int[][] records) throws Exception {
        // Mode 0 is MODE_PRIVATE, which replaces any earlier file, so each call starts from only
        // the given table.
        try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("res-records", 0))) {
            out.writeObject(records);
        }
        MainActivity main = start();
        main.findViewById(R.id.btnContinue).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(lesson.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstStartWritesTheImageFilesAndCountsStarts() throws Exception {
        MainActivity main = start();
        // On the first start, Numbers and both name files hold their resource arrays line for
        // line, while Alphabet and Months get 30 and 12 lines.
        assertArrayEquals(app.getResources().getStringArray(R.array.Numbers_images), lines("Numbers").toArray());
        assertEquals(30, lines("Alphabet").size());
        assertEquals(12, lines("Months").size());
        assertArrayEquals(app.getResources().getStringArray(R.array.Men_names_images), lines("MenNames").toArray());
        assertArrayEquals(app.getResources().getStringArray(R.array.Women_names_images), lines("WomenNames").toArray());
        // The Ciceron file exists but is empty until the user fills the place list.
        assertEquals(0, app.getFileStreamPath("Ciceron").length());
        assertNotNull(app.getSystemService(NotificationManager.class)
                .getNotificationChannel(app.getString(R.string.default_notification_channel_id)));
        SharedPreferences prefs = main.getPreferences(Context.MODE_PRIVATE);
        String uuid = prefs.getString("USER_UUID", "");
        // A 36-character value is the textual form of a UUID with its dashes.
        assertEquals(36, uuid.length());
        assertEquals("1", prefs.getString("START_COUNT", ""));
        // No review request is logged on the first start.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").isEmpty());

        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(option.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A user-edited Numbers file and a count of 6 set up a later start.
        Files.write(app.getFileStreamPath("Numbers").toPath(), List.of("my image"));
        prefs.edit().putString("START_COUNT", "6").commit();
        start();
        // The later start keeps the user's Numbers file instead of rewriting the defaults.
        assertEquals(List.of("my image"), lines("Numbers"));
        assertEquals("7", prefs.getString("START_COUNT", ""));
        // Going from count 6 to 7 logs an in-app review request.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").get(0).msg.contains("requestInAppReview"));
        // The UUID written on the first start is kept.
        assertEquals(uuid, prefs.getString("USER_UUID", ""));
    }

    @Test
    public void continueOpensTheFirstLessonWithoutAResult() throws Exception {
        // Day 0, lessons 0 to 5 hold 2, day 1 lesson 0 holds 1, and lesson 2 holds 3. The first
        // zero reached is therefore day 1, lesson 1, and day 0's zero cells past index 5 are
        // passed over.
        int[][] records = new int[50][50];
        java.util.Arrays.fill(records[0], 0, 6, 2);
        records[1][0] = 1;
        records[1][2] = 3;
        Intent intent = continueWith(records);
        assertEquals(1, intent.getIntExtra("DayNumber", -1));
        assertEquals(1, intent.getIntExtra("LessonNumber", -1));

        // With every cell nonzero, no lesson lacks a result, and Continue falls back to day 0,
        // lesson 0.
        for (int[] day : records) java.util.Arrays.fill(day, 1);
        intent = continueWith(records);
        assertEquals(0, intent.getIntExtra("DayNumber", -1));
        assertEquals(0, intent.getIntExtra("LessonNumber", -1));
    }

    @Test
    public void socialButtonsOpenTheirLinks() {
        MainActivity main = start();
        int[] buttons = {R.id.VkButton, R.id.FbButton, R.id.TelegramButton};
        String[] hosts = {"vk.com", "fb.com", "t.me"};
        // Each button opens a view intent whose host is the one at the same index.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(hosts[i], Uri.parse(intent.getDataString()).getHost());
        }
    }

    @Test
    public void upFromTheLessonListTheLessonAndCompetitionReturnsToTheMainMenu() throws Exception {
        // The lesson list, the lesson reached by Continue, and the competition screen each handle
        // Up by finishing without starting another activity.
        for (int button : new int[] {R.id.btnlvlList, R.id.btnContinue, R.id.btnExit}) {
            MainActivity main = start();
            main.findViewById(button).performClick();
            Intent open = shadowOf(main).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(
                    Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }
}
