/*
 * Drives the lesson drills, the competition setup, its statistics screen and the settings screen
 * end to end under Robolectric, clicking real views and following each started intent into the
 * next activity. The helpers chain screens: lessonStart opens a lesson and presses start, next
 * builds whatever activity the previous screen launched, and choose answers a recall screen and
 * leaves it. Outcomes are read from on-screen text, toasts, the serialized res-records table and
 * the statlvl and staterr tables. Tests that need the default image files first build
 * MainActivity, whose first start writes them into app storage.
 */
package ru.mellefen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** Jobs 7-12: numbers, Ciceron, NumbersImages, competition, competitionStatistic, option. */
@RunWith(RobolectricTestRunner.class)
public class DrillsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Builds the activity that `from` started last, as the host would. */
    private static Activity next(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity takes the intent off the shadow's queue, so calling next twice on
        // one screen reads its following launch. When nothing was started it returns null and the
        // next line throws, which fails the test at the missing transition.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class is resolved by name from the intent's component, so any activity type can be
        // built here. asSubclass fails at once if the name is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The same intent is passed in so the new screen sees the extras the previous one put.
        // setup() also carries it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens the lesson screen for a day and lesson index, presses its start button and returns the
     * drill activity that press launched.
     */
    private Activity lessonStart(int day, int number) throws ClassNotFoundException {
        Intent intent = new Intent(app, lesson.class).putExtra("DayNumber", day).putExtra("LessonNumber", number);
        Activity screen = Robolectric.buildActivity(lesson.class, intent).setup().get();
        screen.findViewById(R.id.StartLesson).performClick();
        return next(screen);
    }

    /** Picks each answer among the five variant buttons, then leaves the graded screen. */
    private static void choose(Activity recall, CharSequence[] answers) {
        // Answers are matched by button text in order, and the first button with equal text is
        // pressed. An answer that matches no button presses nothing.
        for (CharSequence answer : answers) {
            for (int id : new int[]{R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5}) {
                Button button = recall.findViewById(id);
                if (button.getText().toString().contentEquals(answer)) {
                    button.performClick();
                    break;
                }
            }
        }
        // SkipWord is pressed after all answers to leave the graded screen; that press launches
        // the screen the caller then picks up with next.
        recall.findViewById(R.id.SkipWord).performClick();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Only direct EditText children of LayoutMain are collected, so nested fields are left out of
     * the row counts asserted below.
     */
    private static List<EditText> fields(Activity lists) {
        ViewGroup layout = lists.findViewById(R.id.LayoutMain);
        List<EditText> fields = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof EditText) fields.add((EditText) layout.getChildAt(i));
        }
        return fields;
    }

    /**
     * Fills the count and the lower and upper bounds on the competition setup screen, then presses
     * its start button.
     */
    private static void fill(Activity setup, String count, String min, String max) {
        ((EditText) setup.findViewById(R.id.editTextWordsCount)).setText(count);
        ((EditText) setup.findViewById(R.id.editText2)).setText(min);
        ((EditText) setup.findViewById(R.id.editText3)).setText(max);
        setup.findViewById(R.id.button1).performClick();
    }

    /**
     * Reads the results table that the app serializes to the private file res-records. It is
     * indexed as [day][lesson], so records()[3][1] is day 3, lesson 1.
     */
    private int[][] records() throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(app.openFileInput("res-records"))) {
            return (int[][]) in.readObject();
        }
    }

    @Test
    public void numbersDrillShowsTheUsersImagesAndEndsInResult() throws Exception {
        // Building MainActivity once writes the default image files, including Numbers, which this
        // drill reads.
        Robolectric.buildActivity(MainActivity.class).setup();
        numbers drill = (numbers) lessonStart(0, 5);
        List<String> names = Arrays.asList(app.getResources().getStringArray(R.array.Numbers));
        String[] images = app.getResources().getStringArray(R.array.Numbers_images);
        String previous = null;
        // The drill runs 20 steps, and its counter reads step/20 at each step.
        for (int step = 1; step <= 20; step++) {
            assertEquals(step + "/20", text(drill, R.id.stepview));
            String shown = text(drill, R.id.WordView);
            // No item may repeat the one shown just before it.
            assertFalse(shown.equals(previous));
            drill.findViewById(R.id.SaveBtn).performClick();
            // SaveBtn reveals the image at the same index in Numbers_images as the shown name has
            // in Numbers; for example, the third name maps to the third image line.
            assertEquals(images[names.indexOf(shown)], text(drill, R.id.ImageView));
            previous = shown;
            drill.findViewById(R.id.NextWord).performClick();
        }
        // After the twentieth step the drill hands over to the result screen, and res-records then
        // holds 1 for day 0, lesson 5.
        result end = (result) next(drill);
        assertEquals(app.getString(R.string.VeryGood), text(end, R.id.textView1));
        assertEquals(1, records()[0][5]);

        // With the user's Numbers file deleted, the same drill shows an empty image instead of a
        // default.
        app.deleteFile("Numbers");
        drill = (numbers) lessonStart(0, 5);
        drill.findViewById(R.id.SaveBtn).performClick();
        assertEquals("", text(drill, R.id.ImageView));
    }

    @Test
    public void ciceronRunsOverTheUsersPlacesAndEndsInResult() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Day 3, lesson 0 is the place list. The first start leaves the Ciceron file empty, so its
        // eight fields are filled here before lesson 1 can use them.
        NumbersImages places = (NumbersImages) lessonStart(3, 0);
        List<EditText> fields = fields(places);
        assertEquals(8, fields.size());
        for (int i = 0; i < 8; i++) fields.get(i).setText("место" + (i + 1));
        places.findViewById(R.id.SaveBtn).performClick();
        assertTrue(next(places) instanceof result);
        assertEquals(1, records()[3][0]);

        // Each pass shows one place group, then a recall screen. A Ciceron that is already
        // finishing when built goes straight to its recall screen without counting a group.
        Activity screen = lessonStart(3, 1);
        int groups = 0;
        CharSequence[] recalled;
        do {
            if (!screen.isFinishing()) {
                groups++;
                // Each group is headed by the reference_image text followed by the place for that
                // group number; group 3, for example, shows the third place.
                assertEquals(app.getString(R.string.reference_image) + "место" + groups, text(screen, R.id.BasicWord));
                // NextWord is pressed and posted work is run until the screen finishes itself at
                // the end of its group.
                while (!screen.isFinishing()) {
                    screen.findViewById(R.id.NextWord).performClick();
                    ShadowLooper.idleMainLooper();
                }
            }
            rememberWithVariants recall = (rememberWithVariants) next(screen);
            // The recall screen receives its expected strings in the strings extra, and choose
            // picks every one of them correctly.
            recalled = recall.getIntent().getCharSequenceArrayExtra("strings");
            choose(recall, recalled);
            screen = next(recall);
        } while (screen instanceof Ciceron);
        assertEquals(8, groups);
        // Only the last recall screen's strings are kept; that screen carries 70 of them after 8
        // groups.
        assertEquals(70, recalled.length);
        assertEquals(app.getString(R.string.VeryGood), text(screen, R.id.textView1));
        assertNull("Ciceron gives no start time, so no time is shown", screen.getIntent().getStringExtra("resultText"));
        // A full pass stores 1 for day 3, lesson 1.
        assertEquals(1, records()[3][1]);
    }

    @Test
    public void ciceronKeepsItsGroupThroughARotationAndGoesOnAfterAPause() throws Exception {
        List<String> places = new ArrayList<>();
        for (int i = 1; i <= 8; i++) places.add("место" + i);
        // The places are written straight to the Ciceron file, so this test needs neither
        // MainActivity nor the list screen.
        Files.write(app.getFileStreamPath("Ciceron").toPath(), places);
        String reference = app.getString(R.string.reference_image);
        // Run 2 with resultOK 0 is expected to show place 2, and run 7 with resultOK 1 below is
        // expected to show place 8. The expected place is therefore the run number plus resultOK.
        Intent again = new Intent(app, Ciceron.class).putExtra("DayNumber", 3).putExtra("LessonNumber", 1)
                .putExtra("RunNumber", 2).putExtra("resultOK", 0);
        ActivityController<Ciceron> screen = Robolectric.buildActivity(Ciceron.class, again).setup();
        assertEquals(reference + "место2", text(screen.get(), R.id.BasicWord));
        // recreate() destroys and rebuilds the activity as a rotation does. The shown group must
        // survive this rather than fall back to the first place.
        screen.recreate();
        assertEquals(reference + "место2", text(screen.get(), R.id.BasicWord));

        ShadowLooper.idleMainLooper();
        // Once posted work has run, the first of five items is showing.
        assertEquals("1/5", text(screen.get(), R.id.stepview));
        // While the screen is paused, 30 seconds of looper time pass without the item advancing.
        // After resume the counter is still 1/5.
        screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        screen.resume();
        ShadowLooper.idleMainLooper();
        assertEquals("1/5", text(screen.get(), R.id.stepview));
        // Ten more seconds after resume move it to the second item, so one item's time runs out
        // within ten seconds of resuming.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("2/5", text(screen.get(), R.id.stepview));

        Intent last = new Intent(app, Ciceron.class).putExtra("DayNumber", 3).putExtra("LessonNumber", 1)
                .putExtra("RunNumber", 7).putExtra("resultOK", 1);
        screen = Robolectric.buildActivity(Ciceron.class, last).setup();
        screen.recreate();
        // The last group keeps place 8 through a rotation as well.
        assertEquals(reference + "место8", text(screen.get(), R.id.BasicWord));
    }

    @Test
    public void optionOpensEachImageListAndWhatIsSavedIsReadBack() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        option settings = Robolectric.buildActivity(option.class).setup().get();
        int[] buttons = {R.id.dialogButton1, R.id.dialogButton2, R.id.dialogButton3, R.id.dialogButton4};
        // Row counts of the lists opened by dialog buttons 1 to 4, in the same order.
        int[] rows = {100, 30, 12, 20};
        NumbersImages numbersList = null;
        // The loop runs backwards so that numbersList ends on the 100-row list from dialogButton1.
        // Each pass opens the chooser dialog from button1 and builds the list that choice starts.
        for (int i = 3; i >= 0; i--) {
            settings.findViewById(R.id.button1).performClick();
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            numbersList = (NumbersImages) next(settings);
            assertEquals(rows[i], fields(numbersList).size());
        }
        Drawable icon = ((Button) settings.findViewById(R.id.button1)).getCompoundDrawables()[2];
        // The right-hand icon on button1 gets bounds three quarters of its intrinsic width, cut
        // down to an int; a 48-pixel icon, for example, gets 36-pixel bounds.
        assertEquals("narrow screen", (int) (icon.getIntrinsicWidth() * 0.75), icon.getBounds().width());
        List<EditText> fields = fields(numbersList);
        // An empty first field is refused with the no-data toast, and the list stays open.
        fields.get(0).setText("");
        numbersList.findViewById(R.id.SaveBtn).performClick();
        assertEquals(app.getString(R.string.NumbersImages_no_data), ShadowToast.getTextOfLatestToast());
        assertFalse(numbersList.isFinishing());
        // Once the field has text, saving shows the save toast and closes the list.
        fields.get(0).setText("маяк на утёсе");
        numbersList.findViewById(R.id.SaveBtn).performClick();
        assertEquals(app.getString(R.string.NumbersImages_save), ShadowToast.getTextOfLatestToast());
        assertTrue(numbersList.isFinishing());
        Intent intent = new Intent(app, lesson.class).putExtra("DayNumber", 0).putExtra("LessonNumber", 5);
        // The description on the day 0, lesson 5 lesson screen then contains the saved text, so
        // the lesson reads what this list saved.
        assertTrue(text(Robolectric.buildActivity(lesson.class, intent).setup().get(), R.id.tvView).contains("маяк на утёсе"));
    }

    @Test
    public void competitionFromMainMenuMemorizesTheChosenNumbersToResult() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // btnExit on the main menu opens the competition setup screen.
        main.findViewById(R.id.btnExit).performClick();
        competition setup = (competition) next(main);
        // The menu's settings item opens option and its statistic item opens competitionStatistic.
        // Each next() takes one launch off the queue.
        shadowOf(setup).clickMenuItem(R.id.action_settings);
        assertTrue(next(setup) instanceof option);
        shadowOf(setup).clickMenuItem(R.id.action_statistic);
        assertTrue(next(setup) instanceof competitionStatistic);

        // Five numbers drawn from 10 to 14 inclusive leave no spare, so each of 10 through 14 must
        // show exactly once.
        fill(setup, "5", "10", "14");
        memorization shown = (memorization) next(setup);
        List<String> seen = new ArrayList<>();
        for (int step = 1; step <= 5; step++) {
            seen.add(text(shown, R.id.WordView));
            shown.findViewById(R.id.NextWord).performClick();
            ShadowLooper.idleMainLooper();
        }
        // Sorting removes the shown order. The strings sort like numbers here because all of them
        // have two digits.
        seen.sort(null);
        assertEquals(Arrays.asList("10", "11", "12", "13", "14"), seen);
        rememberWithVariants recall = (rememberWithVariants) next(shown);
        CharSequence[] answers = recall.getIntent().getCharSequenceArrayExtra("strings").clone();
        // Copying the second answer over the first makes exactly one pick wrong, so the result
        // reads 4 of 5 and still rates VeryGood.
        answers[0] = answers[1];
        choose(recall, answers);
        result end = (result) next(recall);
        assertEquals(app.getString(R.string.VeryGood), text(end, R.id.textView1));
        assertTrue(text(end, R.id.textView3).contains("4 из 5"));
    }

    @Test
    public void competitionChecksShowTheirToastOnce() {
        competition setup = Robolectric.buildActivity(competition.class).setup().get();
        // Each input row pairs with the toast at the same index: empty count, 20 over 0 to 100, 20
        // over 5 to 5, 3 over 0 to 99, and 30001 over 0 to 99.
        String[][] inputs = {{"", "0", "99"}, {"20", "0", "100"}, {"20", "5", "5"}, {"3", "0", "99"}, {"30001", "0", "99"}};
        int[] toasts = {R.string.Competition_get_data, R.string.Competition_diapazon, R.string.Competition_small_diap,
                R.string.Competition_more_elements, R.string.Competition_less_elements};
        for (int i = 0; i < inputs.length; i++) {
            fill(setup, inputs[i][0], inputs[i][1], inputs[i][2]);
            // The total toast count grows by exactly one per row, so each rejected input shows a
            // single toast.
            assertEquals(i + 1, ShadowToast.shownToastCount());
            assertEquals(app.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected rows started the memorization screen.
        assertNull(shadowOf(setup).getNextStartedActivity());
    }

    @Test
    public void statisticShowsAverageTimePerItemItemsAndErrors() throws Exception {
        // statlvl holds one row per run, with start and end in milliseconds and an image count.
        // staterr holds one row per error word; the statistics screen reads both tables.
        SQLiteDatabase db = new DBHelper(app).getWritableDatabase();
        ContentValues quit = new ContentValues();
        // A run of 4000 ms with 0 images.
        quit.put("start", 90000);
        quit.put("end", 94000);
        quit.put("imgcount", 0);
        db.insert("statlvl", null, quit);
        competitionStatistic none = Robolectric.buildActivity(competitionStatistic.class).setup().get();
        // With only the zero-image run stored, the item total is 0, and the average shows as all
        // zeros.
        assertEquals("00:00:00.000", text(none, R.id.textView6));
        assertEquals("0", text(none, R.id.textView8));
        // Two more runs of 65000 ms and 16000 ms, with 10 images each.
        long[][] runs = {{1000, 66000, 10}, {70000, 86000, 10}};
        for (long[] run : runs) {
            ContentValues row = new ContentValues();
            row.put("start", run[0]);
            row.put("end", run[1]);
            row.put("imgcount", run[2]);
            db.insert("statlvl", null, row);
        }
        for (String word : new String[]{"03", "47"}) {
            ContentValues row = new ContentValues();
            row.put("errword", word);
            db.insert("staterr", null, row);
        }
        competition setup = Robolectric.buildActivity(competition.class).setup().get();
        shadowOf(setup).clickMenuItem(R.id.action_statistic);
        TimeZone home = TimeZone.getDefault();
        // The statistics screen is built while the default zone is fixed to Moscow. The earlier
        // default is restored in finally even if building fails, so later tests keep their zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Moscow"));
        competitionStatistic stats;
        try {
            stats = (competitionStatistic) next(setup);
        } finally {
            TimeZone.setDefault(home);
        }
        // The average covers every run's time over every item: (4000 + 65000 + 16000) / (0 + 10 +
        // 10) = 85000 / 20 = 4250 ms.
        assertEquals("00:00:04.250", text(stats, R.id.textView6));
        // The item count is 10 + 10 + 0 = 20.
        assertEquals("20", text(stats, R.id.textView8));
        // One error is counted for each of the two staterr rows.
        assertEquals("2", text(stats, R.id.textView10));
    }

    @Test
    public void settingsAreTheOnesCompetitionAndMemorizationUse() throws Exception {
        option settings = Robolectric.buildActivity(option.class).setup().get();
        SeekBar delay = settings.findViewById(R.id.seekBarWordsDelay);
        // setProgress does not end a touch, so onStopTrackingTouch is called by hand, as releasing
        // a drag would.
        delay.setProgress(4);
        settings.onStopTrackingTouch(delay);
        settings.findViewById(R.id.VibroButton).performClick();
        settings.findViewById(R.id.radio0).performClick();

        competition setup = Robolectric.buildActivity(competition.class).setup().get();
        SeekBar setupDelay = setup.findViewById(R.id.seekBarWordsDelay);
        // competition shows the same delay progress, 4, that was set on the settings screen.
        assertEquals(4, setupDelay.getProgress());
        setupDelay.setProgress(6);
        setup.onStopTrackingTouch(setupDelay);
        // Progress 6 set on competition is read back by option, whose label shows it as 7, one
        // more than the progress.
        assertEquals("7", text(Robolectric.buildActivity(option.class).setup().get(), R.id.textView2));

        fill(setup, "4", "0", "99");
        memorization shown = (memorization) next(setup);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // With the label at 7, the first item is still showing at 6.5 seconds of looper time and
        // has moved on by 7.5 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertEquals("1/4", text(shown, R.id.stepview));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2/4", text(shown, R.id.stepview));
        // No vibration was recorded across the item change after the VibroButton click.
        assertEquals(0, shadowOf(vibrator).getMilliseconds());
        for (int step = 2; step <= 4; step++) {
            shown.findViewById(R.id.NextWord).performClick();
            ShadowLooper.idleMainLooper();
        }
        // With radio0 chosen, memorization leads to the remember screen rather than the
        // variant-choice screen reached in the other tests.
        assertTrue(next(shown) instanceof remember);
    }
}
