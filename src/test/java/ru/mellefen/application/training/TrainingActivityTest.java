/*
 * Drives TrainingActivity under Robolectric's paused main looper. Each click is followed by an
 * idle, and timed steps advance the looper's clock with idleFor instead of waiting in real time.
 * The helpers read views and navigation through the activity field, so a test reassigns it after
 * every build or recreate. The check-list helper lays out the RecyclerView itself so its rows
 * exist to be read.
 */
package ru.mellefen.application.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.mellefen.application.R;
import ru.mellefen.application.training.remember.TrainingRememberViewModel;

/** The training screen as the host starts it: a tab's settings, memorization, recall, the check list, the result. */
@RunWith(RobolectricTestRunner.class)
public class TrainingActivityTest {
    /**
     * These are the recall screen's five answer buttons. A variant's index in the list read from
     * them maps back to the button to click.
     */
    private static final int[] VARIANTS = {R.id.Button1, R.id.Button2, R.id.Button3, R.id.Button4, R.id.Button5};
    private TrainingActivity activity;

    @Test
    public void wordsTabRunsFiveTimedWordsThroughRecallToTheRating() {
        ActivityController<TrainingActivity> screen = Robolectric.buildActivity(TrainingActivity.class).setup();
        activity = screen.get();
        NumberPicker picker = activity.findViewById(R.id.pickerWordsCount);
        // Progress 0 is raised to the picker's minimum of 1.
        picker.setProgress(0);
        assertEquals(1, picker.getProgress());
        picker.setProgress(5);
        SeekBar delay = activity.findViewById(R.id.seekBarWordsDelay);
        delay.setProgress(0);
        // setProgress does not call onStopTrackingTouch, so the test calls the listener itself.
        // Progress 0 is shown as "1", one second per word, which matches memorize.
        shadowOf(delay).getOnSeekBarChangeListener().onStopTrackingTouch(delay);
        assertEquals("1", text(R.id.textViewWordsDelay));
        click(R.id.button_training_words_start);

        List<String> words = memorize(5);
        assertEquals(5, new HashSet<>(words).size());
        // Arrays.asList has a fixed size, but set() works, and it fills in the real choices.
        List<String> answers = Arrays.asList(words.get(0), words.get(1), words.get(2), "", "");
        for (int step = 0; step < 5; step++) {
            if (step == 2) {
                // Recreating at the third word checks that recall progress survives: the step view
                // must still read 3/5.
                screen.recreate();
                activity = screen.get();
            }
            assertEquals((step + 1) + "/5", text(R.id.stepview));
            List<String> variants = new ArrayList<>();
            for (int id : VARIANTS) {
                variants.add(text(id));
            }
            assertEquals(5, new HashSet<>(variants).size());
            assertTrue(variants.contains(words.get(step)));
            // The first three answers are right. For steps 3 and 4 the test picks a wrong variant,
            // variants[1] if variants[0] is the word and variants[0] otherwise.
            String chosen = step < 3 ? words.get(step) : variants.get(variants.get(0).equals(words.get(step)) ? 1 : 0);
            answers.set(step, chosen);
            click(VARIANTS[variants.indexOf(chosen)]);
        }
        assertCheckList(words, answers);
        click(R.id.btnFinishCheckAnswer);
        // Three right answers out of five are expected to rate VeryGood, with the text ending in
        // 3/5.
        assertEquals(activity.getString(R.string.VeryGood), text(R.id.textView1));
        assertTrue(text(R.id.textView3).endsWith("3/5"));
        click(R.id.btnRestart);
        // Restart must return to the words tab and keep the count at 5.
        assertEquals(R.id.navigation_training_words, navController().getCurrentDestination().getId());
        assertEquals(5, ((NumberPicker) activity.findViewById(R.id.pickerWordsCount)).getProgress());
    }

    @Test
    public void numbersTabTrainsOnItsRangeAndSkippedRecallRatesBad() {
        activity = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        click(R.id.navigation_training_numbers);
        EditText min = activity.findViewById(R.id.editText2);
        EditText max = activity.findViewById(R.id.editText3);
        // The test expects the default range to be 0 to 99.
        assertEquals("0-99", min.getText() + "-" + max.getText());
        ((NumberPicker) activity.findViewById(R.id.pickerNumbersCount)).setProgress(5);
        ((SeekBar) activity.findViewById(R.id.seekBarWordsDelay)).setProgress(0);
        min.setText("10");
        max.setText("20");
        click(R.id.button_training_numbers_start);

        List<String> numbers = memorize(5);
        for (String number : numbers) {
            int value = Integer.parseInt(number);
            // Each number must fall within 10 to 20 inclusive.
            assertTrue(number, value >= 10 && value <= 20);
        }
        // SkipWord on the recall screen must open the check list with all five answers empty.
        click(R.id.SkipWord);
        assertCheckList(numbers, Arrays.asList("", "", "", "", ""));
        click(R.id.btnFinishCheckAnswer);
        // No right answers are expected to rate Bad, 0/5.
        assertEquals(activity.getString(R.string.Bad), text(R.id.textView1));
        assertTrue(text(R.id.textView3).endsWith("0/5"));

        click(R.id.btnContinue);
        assertEquals(R.id.navigation_training_numbers, navController().getCurrentDestination().getId());
        click(R.id.navigation_training_images);
        assertEquals(R.id.navigation_training_images, navController().getCurrentDestination().getId());
        Fragment images = navHost().getChildFragmentManager().getPrimaryNavigationFragment();
        // The images destination must be the primary fragment, and its view must be shown.
        assertTrue(images instanceof TrainingImagesFragment && images.getView().isShown());
    }

    @Test
    public void backAndUpAtEachStepOfARunReturnToTheTabThatStartedIt() {
        // This runs 2 tabs × 3 steps × 2 exits, 12 fresh activities. Step 0 leaves from
        // memorization, step 1 from recall and step 2 from the check list.
        for (int tab : new int[] {R.id.navigation_training_words, R.id.navigation_training_numbers}) {
            for (int step = 0; step < 3; step++) {
                for (boolean up : new boolean[] {false, true}) {
                    activity = Robolectric.buildActivity(TrainingActivity.class).setup().get();
                    click(tab);
                    click(tab == R.id.navigation_training_words
                            ? R.id.button_training_words_start : R.id.button_training_numbers_start);
                    if (step > 0) {
                        // Thirty minutes of looper time runs every memorization timer, whatever
                        // the delay.
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
                        assertEquals(R.id.trainingRememberFragment, navController().getCurrentDestination().getId());
                    }
                    if (step > 1) {
                        click(R.id.SkipWord);
                        assertEquals(R.id.checkAnswerFragment, navController().getCurrentDestination().getId());
                    }
                    if (up) {
                        // The home item is the toolbar's Up; the other branch is the system Back.
                        shadowOf(activity).clickMenuItem(android.R.id.home);
                    } else {
                        activity.getOnBackPressedDispatcher().onBackPressed();
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                    assertEquals(tab, navController().getCurrentDestination().getId());
                }
            }
        }
    }

    @Test
    public void aSmallRangeRepeatsItsNumbersAndLeavesVariantsEmpty() {
        activity = Robolectric.buildActivity(TrainingActivity.class).setup().get();
        TrainingViewModel model = new ViewModelProvider(activity).get(TrainingViewModel.class);
        // The test asks for five numbers from the range 10 to 11, which has only two values, so
        // values must repeat.
        model.setMemorizationImages(5, 10, 11, Arrays.asList(activity.getResources().getStringArray(R.array.Numbers)));
        List<String> numbers = model.getListMemorizationImages().getValue();
        assertEquals(5, numbers.size());
        assertEquals(new HashSet<>(Arrays.asList("10", "11")), new HashSet<>(numbers));

        // Created directly, not through a provider, so no lifecycle owns it.
        TrainingRememberViewModel remember = new TrainingRememberViewModel();
        remember.setListMemorizationImages(numbers);
        remember.setAnswers();
        List<String> variants = remember.getTextAnswers().getValue();
        // With only two distinct values, variants 0 and 1 hold them and variants 2 to 4 stay empty
        // strings.
        assertEquals(Arrays.asList("", "", ""), variants.subList(2, 5));
        assertEquals(new HashSet<>(Arrays.asList("10", "11")), new HashSet<>(variants.subList(0, 2)));
    }

    /** Reads each word as the memorization screen shows it, one a second, until recall opens. */
    private List<String> memorize(int count) {
        // This idle runs the pending navigation, so the memorization screen is current.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.trainingMemorizationFragment, navController().getCurrentDestination().getId());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            shown.add(text(R.id.WordView2));
            assertEquals((i + 1) + "/" + count, text(R.id.stepview));
            // Each idleFor moves the looper clock one second, firing the timer that shows the next
            // word.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // After the last second, this idle runs the switch to recall.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.trainingRememberFragment, navController().getCurrentDestination().getId());
        return shown;
    }

    private void assertCheckList(List<String> right, List<String> answers) {
        assertEquals(R.id.checkAnswerFragment, navController().getCurrentDestination().getId());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A RecyclerView creates rows only during layout. An exact 1000×5000 size makes room for
        // every row, so the child count equals the list size.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        assertEquals(right.size(), list.getChildCount());
        for (int i = 0; i < right.size(); i++) {
            View row = list.getChildAt(i);
            TextView rightAnswer = row.findViewById(R.id.textRightAnswer);
            assertEquals(right.get(i), rightAnswer.getText().toString());
            assertEquals(answers.get(i), ((TextView) row.findViewById(R.id.editTextUserAnswer)).getText().toString());
            // The expected colour is green when the answer equals the right word and red
            // otherwise.
            int colour = right.get(i).equals(answers.get(i)) ? R.color.TextGreen : R.color.TextRed;
            assertEquals(ContextCompat.getColor(activity, colour), rightAnswer.getCurrentTextColor());
        }
    }

    private NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_training);
    }

    private NavController navController() {
        return navHost().getNavController();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // The idle runs work posted by the click, such as navigation, before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
