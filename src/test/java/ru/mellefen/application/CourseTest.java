/*
 * Drives the lesson screens the way a user would, handing each screen the intent the previous one
 * started, and checks what they store. Progress lives in the private file res-records, a
 * serialized int[][] indexed by day and then lesson. In it, 0 means no result, and 1, 2 and 3 are
 * the very good, good and bad grades that resultOK also carries; a lower value is better. The
 * option preferences select the delay per word (saved_text) and the recall type (Check_Type).
 */
package ru.mellefen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Jobs 3 (lesson list), 4 (lesson), 5 (memorization) and 6 (recall and result). */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Returns and removes the oldest activity start recorded for that activity, or null when none
     * is left.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock so that timers and delayed posts due within that time
        // run; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private void writeRecords(int[][] records) throws Exception {
        // Mode 0 is private and replaces the file, so the array written here becomes the whole
        // progress table.
        try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("res-records", 0))) {
            out.writeObject(records);
        }
    }

    private int[][] records() throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(app.openFileInput("res-records"))) {
            // Reads back the serialized array the screens write, so tests can check single cells.
            return (int[][]) in.readObject();
        }
    }

    private Intent recallIntent(int day, int lesson, CharSequence[] words) {
        // StartTime is set 65 seconds back so the recorded run length has a known lower bound; day
        // and lesson -1 make it a competition run, as the competition test shows.
        return new Intent(app, remember.class).putExtra("DayNumber", day).putExtra("LessonNumber", lesson)
                .putExtra("strings", words).putExtra("StartTime", System.currentTimeMillis() - 65000);
    }

    /** Types the words into remember, the first {@code errors} of them wrong, and presses its button twice. */
    private Intent typeRecall(Intent intent, int errors) {
        remember recall = Robolectric.buildActivity(remember.class, intent).setup().get();
        CharSequence[] words = intent.getCharSequenceArrayExtra("strings");
        // The word rows sit at even child positions of LayoutMain, and each row's second child is
        // its text field.
        LinearLayout rows = recall.findViewById(R.id.LayoutMain);
        for (int i = 0; i < words.length; i++) {
            EditText field = (EditText) ((LinearLayout) rows.getChildAt(2 * i)).getChildAt(1);
            // Right answers are typed in upper case and padded with spaces, so these tests expect
            // grading to ignore case and surrounding blanks.
            field.setText(i < errors ? "не то" : " " + words[i].toString().toUpperCase() + " ");
        }
        recall.findViewById(R.id.SkipWord).performClick();
        recall.findViewById(R.id.SkipWord).performClick();
        // The intent started last carries the grade in resultOK.
        return next(recall);
    }

    private Button lessonButton(Activity list, int lesson) {
        // Lesson buttons use their lesson index as view id, so lesson 0 is the view with id 0.
        return list.findViewById(lesson);
    }

    private int stars(Button button) {
        // Index 2 of the compound drawables is the one at the end; the resource it was created
        // from tells the star colour or the lock.
        return shadowOf(button.getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void lessonListShowsStarsAndLocksLessonsNotYetOpen() throws Exception {
        // On day 1 (row 0), lessons 0, 1 and 2 have grades 1, 2 and 3, and later lessons have
        // none.
        int[][] records = new int[50][50];
        records[0][0] = 1;
        records[0][1] = 2;
        records[0][2] = 3;
        writeRecords(records);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnlvlList).performClick();
        lvlDay days = Robolectric.buildActivity(lvlDay.class, next(main)).setup().get();
        Drawable circle = ((Button) days.findViewById(R.id.btnDay1)).getCompoundDrawables()[0];
        // On the default test screen, the circle beside each day button is drawn at three quarters
        // of its intrinsic width, so a 100-pixel circle gets bounds 75 wide.
        assertEquals("narrow screen", (int) (circle.getIntrinsicWidth() * 0.75), circle.getBounds().width());
        days.findViewById(R.id.btnDay1).performClick();
        lvlLesson list = Robolectric.buildActivity(lvlLesson.class, next(days)).setup().get();
        // Grades 1, 2 and 3 give green, orange and red stars. Lesson 3 is grey because lesson 2
        // has a grade, and lessons 4 and 5 are locked because lesson 3 has none.
        int[] shown = {R.drawable.green_stars_static, R.drawable.orange_stars_static, R.drawable.red_stars_static,
                R.drawable.grey_stars_static, R.drawable.lock_static, R.drawable.lock_static};
        for (int i = 0; i < shown.length; i++) assertEquals(shown[i], stars(lessonButton(list, i)));
        // A locked lesson also takes the lock text colour.
        assertEquals(app.getColor(R.color.lvlDayBtnLock), lessonButton(list, 4).getCurrentTextColor());

        // Pressing a locked lesson shows the warning dialog and opens nothing.
        lessonButton(list, 4).performClick();
        assertEquals(app.getString(R.string.LvlListAlert),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(next(list));
        lessonButton(list, 3).performClick();
        Intent open = next(list);
        assertEquals(lesson.class.getName(), open.getComponent().getClassName());
        // The opened lesson carries its own index.
        assertEquals(3, open.getIntExtra("LessonNumber", -1));
    }

    @Test
    public void aDaysFirstLessonOpensOnceThePreviousDaysLastHasAResult() throws Exception {
        // DayNumber 1 is the second day.
        Intent dayTwo = new Intent(app, lvlLesson.class).putExtra("DayNumber", 1);
        int[][] records = new int[50][50];
        // Day 1 has lessons 0 to 4 graded, but not lesson 5, its last.
        Arrays.fill(records[0], 0, 5, 1);
        writeRecords(records);
        lvlLesson list = Robolectric.buildActivity(lvlLesson.class, dayTwo).setup().get();
        lessonButton(list, 0).performClick();
        // So the first lesson of the second day stays locked.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(next(list));

        // Even a bad grade on that last lesson is enough to open the next day.
        records[0][5] = 3;
        writeRecords(records);
        list = Robolectric.buildActivity(lvlLesson.class, dayTwo).setup().get();
        // An open lesson with no result shows grey stars.
        assertEquals(R.drawable.grey_stars_static, stars(lessonButton(list, 0)));
        lessonButton(list, 0).performClick();
        assertEquals(1, next(list).getIntExtra("DayNumber", -1));
    }

    @Test
    public void lessonShowsTheUsersImagesAndStartsItsExercise() throws Exception {
        List<String> images = new ArrayList<>();
        // The Numbers file holds the user's own images one per line, here the 100 lines образ0 to
        // образ99.
        for (int i = 0; i < 100; i++) images.add("образ" + i);
        Files.write(app.getFileStreamPath("Numbers").toPath(), images);
        Intent intent = new Intent(app, lesson.class).putExtra("DayNumber", 0).putExtra("LessonNumber", 5);
        lesson text = Robolectric.buildActivity(lesson.class, intent).setup().get();
        String shown = ((TextView) text.findViewById(R.id.tvView)).getText().toString();
        // Numbers below 10 are shown with two digits, each followed by a dash and its image.
        assertTrue(shown, shown.contains("00 — образ0\n") && shown.contains("09 — образ9\n"));

        text.findViewById(R.id.StartLesson).performClick();
        Intent exercise = next(text);
        // Starting the lesson opens the number exercise with the same lesson index and finishes
        // the text screen.
        assertEquals(numbers.class.getName(), exercise.getComponent().getClassName());
        assertEquals(5, exercise.getIntExtra("LessonNumber", -1));
        assertTrue(text.isFinishing());
    }

    @Test
    public void memorizationShowsWordsOnTheSettingsDelayThenOffersVariants() throws Exception {
        // A delay of 3 seconds per word.
        app.getSharedPreferences("option", Context.MODE_PRIVATE).edit().putString("saved_text", "3").commit();
        Intent intent = new Intent(app, memorization.class).putExtra("DayNumber", 0).putExtra("LessonNumber", 0);
        ActivityController<memorization> screen = Robolectric.buildActivity(memorization.class, intent).setup();
        memorization words = screen.get();
        TextView step = words.findViewById(R.id.stepview);
        // The first word stays for the full 3 seconds: the counter still reads 1/10 after 2
        // seconds and 2/10 after 3.
        assertEquals("1/10", step.getText().toString());
        idle(2);
        assertEquals("1/10", step.getText().toString());
        idle(1);
        assertEquals("2/10", step.getText().toString());
        // NextWord moves on at once, without waiting for the countdown.
        words.findViewById(R.id.NextWord).performClick();
        idle(0);
        assertEquals("3/10", step.getText().toString());
        // While paused the countdown stops, so 10 seconds away change nothing.
        screen.pause();
        idle(10);
        screen.resume();
        idle(0);
        assertEquals("3/10", step.getText().toString());
        // 3 seconds after resuming, the next word appears.
        idle(3);
        assertEquals("4/10", step.getText().toString());
        // The 7 words from 4 to 10 take 3 seconds each, plus one second of slack, so the last
        // countdown ends and the recall screen is started.
        idle(7 * 3 + 1);

        Intent toVariants = next(words);
        assertEquals(rememberWithVariants.class.getName(), toVariants.getComponent().getClassName());
        // The recall screen gets the words of the lesson's word array, compared as sets so that
        // order is not checked.
        CharSequence[] shown = toVariants.getCharSequenceArrayExtra("strings");
        assertEquals(new HashSet<>(Arrays.asList(app.getResources().getTextArray(R.array.Lesson1_1Words))),
                new HashSet<>(Arrays.asList(shown)));
        rememberWithVariants variants = Robolectric.buildActivity(rememberWithVariants.class, toVariants).setup().get();
        int[] buttons = {R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5};
        for (CharSequence word : shown) {
            Button pick = null;
            for (int id : buttons) {
                Button button = variants.findViewById(id);
                // For the first word (the same object as shown[0]), a button not showing it is
                // picked; for every other word, the button that shows it is picked. That gives the
                // run one wrong answer, and the last match in button order wins.
                if (button.getText().toString().equals(word.toString()) != (word == shown[0])) pick = button;
            }
            pick.performClick();
        }
        // One error out of ten grades 1, which is stored in cell 0,0.
        variants.findViewById(R.id.SkipWord).performClick();
        assertEquals(1, next(variants).getIntExtra("resultOK", 0));
        assertEquals(1, records()[0][0]);
    }

    @Test
    public void variantsSkippedCountAsErrorsAndABadFirstResultIsCounted() throws Exception {
        // Nothing is answered before the two presses, so every word counts as an error.
        CharSequence[] words = app.getResources().getTextArray(R.array.Lesson1_2Words);
        Intent intent = recallIntent(0, 1, words).setClass(app, rememberWithVariants.class);
        rememberWithVariants variants = Robolectric.buildActivity(rememberWithVariants.class, intent).setup().get();
        variants.findViewById(R.id.SkipWord).performClick();
        variants.findViewById(R.id.SkipWord).performClick();
        Intent toResult = next(variants);
        // All answers wrong grades 3, and the grade is stored because the lesson had no earlier
        // result.
        assertEquals(3, toResult.getIntExtra("resultOK", 0));
        assertEquals(3, records()[0][1]);
        // A bad run also updates BAD_ANSWERS_COUNT in the EMAIL preferences, which reads 1 after
        // this one.
        assertEquals("1", app.getSharedPreferences("EMAIL", 0).getString("BAD_ANSWERS_COUNT", ""));

        result rating = Robolectric.buildActivity(result.class, toResult).setup().get();
        // The result screen shows the bad title and a right-answer count starting with 0.
        assertEquals(app.getString(R.string.Bad), ((TextView) rating.findViewById(R.id.textView1)).getText().toString());
        assertTrue(((TextView) rating.findViewById(R.id.textView3)).getText().toString().contains("0 "));
    }

    @Test
    public void firstLessonRunsFromItsTextThroughATypedRecallToItsRating() throws Exception {
        // A delay of 2 seconds, and Check_Type 0, which leads to the typed recall screen instead
        // of the variants one.
        app.getSharedPreferences("option", Context.MODE_PRIVATE).edit()
                .putString("saved_text", "2").putString("Check_Type", "0").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no progress stored, Continue on the main menu opens the text of day 1's first
        // lesson.
        main.findViewById(R.id.btnContinue).performClick();
        lesson text = Robolectric.buildActivity(lesson.class, next(main)).setup().get();
        assertEquals(app.getString(R.string.text1_1), ((TextView) text.findViewById(R.id.tvView)).getText().toString());
        text.findViewById(R.id.StartLesson).performClick();
        memorization words = Robolectric.buildActivity(memorization.class, next(text)).setup().get();
        // Ten words at 2 seconds each, plus one second of slack.
        idle(10 * 2 + 1);
        Intent toRecall = next(words);
        assertEquals(remember.class.getName(), toRecall.getComponent().getClassName());

        // One typing error grades 1, and the grade is stored.
        Intent toResult = typeRecall(toRecall, 1);
        assertEquals(1, toResult.getIntExtra("resultOK", 0));
        assertEquals(1, records()[0][0]);
        result rating = Robolectric.buildActivity(result.class, toResult).setup().get();
        // Runs posts already due, so the result animation has been started before it is checked.
        idle(0);
        assertEquals(app.getString(R.string.VeryGood), ((TextView) rating.findViewById(R.id.textView1)).getText().toString());
        // A very good result uses the green animation view.
        ImageView animation = rating.findViewById(R.id.ivAnimationGreen);
        assertTrue(((AnimationDrawable) animation.getBackground()).isRunning());
        // 9 of the 10 words are right.
        assertTrue(((TextView) rating.findViewById(R.id.textView3)).getText().toString().contains("9 "));

        // Continue moves on to the next lesson of the same day.
        rating.findViewById(R.id.btnContinue).performClick();
        Intent nextLesson = next(rating);
        assertEquals(lesson.class.getName(), nextLesson.getComponent().getClassName());
        assertEquals(0, nextLesson.getIntExtra("DayNumber", -1));
        assertEquals(1, nextLesson.getIntExtra("LessonNumber", -1));
    }

    @Test
    public void recallGradesByErrorsAndKeepsTheBestResult() throws Exception {
        // Lesson 0 already has grade 1; lessons 1 and 2 have none.
        int[][] records = new int[50][50];
        records[0][0] = 1;
        writeRecords(records);
        CharSequence[] words = app.getResources().getTextArray(R.array.Lesson1_1Words);
        // 3 errors grade 2, but the stored 1 is better and stays.
        assertEquals(2, typeRecall(recallIntent(0, 0, words), 3).getIntExtra("resultOK", 0));
        // 4 errors still grade 2, the upper edge of good.
        assertEquals(2, typeRecall(recallIntent(0, 1, words), 4).getIntExtra("resultOK", 0));
        // 5 errors grade 3.
        assertEquals(3, typeRecall(recallIntent(0, 2, words), 5).getIntExtra("resultOK", 0));
        // Cells 0, 1 and 2 end up holding 1, 2 and 3.
        assertEquals(List.of(1, 2, 3), List.of(records()[0][0], records()[0][1], records()[0][2]));
    }

    @Test
    public void competitionRecallWritesBothTablesAndReturnsToCompetition() {
        // Five words, the first two of them typed wrong.
        CharSequence[] words = {"дом", "лес", "кот", "мяч", "сад"};
        Intent toResult = typeRecall(recallIntent(-1, -1, words), 2);
        SQLiteDatabase db = new DBHelper(app).getReadableDatabase();
        // Each wrong word gets a row in staterr, the first being дом.
        try (Cursor errors = db.rawQuery("select errword from staterr", null)) {
            assertEquals(2, errors.getCount());
            errors.moveToFirst();
            assertEquals("дом", errors.getString(0));
        }
        // statlvl gets a row for the run with type 1, 5 images, 2 errors and a length of at least
        // the 65 seconds that recallIntent set back.
        try (Cursor run = db.rawQuery("select type, imgcount, errcount, end - start from statlvl", null)) {
            assertTrue(run.moveToFirst());
            assertEquals(List.of(1, 5, 2), List.of(run.getInt(0), run.getInt(1), run.getInt(2)));
            assertTrue(run.getLong(3) >= 65000);
        }
        // A competition run leaves the lesson progress file unwritten.
        assertTrue(!app.getFileStreamPath("res-records").exists());

        result rating = Robolectric.buildActivity(result.class, toResult).setup().get();
        // Continue returns to the competition screen rather than to a lesson.
        rating.findViewById(R.id.btnContinue).performClick();
        assertEquals(competition.class.getName(), next(rating).getComponent().getClassName());
    }

    @Test
    public void resultRestartsItsLessonAndOffersAVeryGoodResultForSharing() throws Exception {
        // Grade 2 arrives through resultOK together with a ready result text.
        Intent intent = new Intent(app, result.class).putExtra("DayNumber", 2).putExtra("LessonNumber", 3)
                .putExtra("resultOK", 2).putExtra("resultText", "7 из 10");
        result rating = Robolectric.buildActivity(result.class, intent).setup().get();
        idle(0);
        assertEquals(app.getString(R.string.Good), ((TextView) rating.findViewById(R.id.textView1)).getText().toString());
        assertTrue(((AnimationDrawable) rating.findViewById(R.id.ivAnimation).getBackground()).isRunning());
        // With grade 2 and no share target registered yet, the share button stays hidden.
        assertEquals(View.GONE, rating.findViewById(R.id.sharebutton).getVisibility());
        // Restart reopens the same lesson, here day index 2 and lesson index 3.
        rating.findViewById(R.id.btnRestart).performClick();
        Intent again = next(rating);
        assertEquals(lesson.class.getName(), again.getComponent().getClassName());
        assertEquals(List.of(2, 3), List.of(again.getIntExtra("DayNumber", -1), again.getIntExtra("LessonNumber", -1)));

        // Registers an activity of the sharing app's package that accepts ACTION_SEND for text and
        // images, so the result screen can find a target.
        ComponentName sender = new ComponentName("com.vkontakte.android", "com.vkontakte.android.SendActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("text/*");
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sender);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sender, filter);
        // The same lesson again, now with grade 1 and a new result text.
        rating = Robolectric.buildActivity(result.class, intent.putExtra("resultOK", 1).putExtra("resultText", "9 из 10"))
                .setup().get();
        View share = rating.findViewById(R.id.sharebutton);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent shared = next(rating);
        // The share intent targets that package and carries the result text.
        assertEquals("com.vkontakte.android", shared.getPackage());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("9 из 10"));
    }
}
