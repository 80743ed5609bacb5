/*
 * Shows the word-training settings screen and starts a memorization round. It shares the
 * activity-scoped TrainingViewModel with the other training screens. LiveData text for the delay
 * and the word count flows into the seek bar and the number picker, and user changes flow back
 * through setWordsDelay and setWordsCount. Pressing start picks images from a string-array
 * resource and stores them as the words to memorize. It then copies the delay into the view model,
 * starts the timer and navigates to the memorization screen.
 */
package ru.mellefen.application.training;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.util.List;

import ru.mellefen.application.R;
import ru.mellefen.application.databinding.FragmentTrainingWordsBinding;

public final class TrainingWordsFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold on to a
     * destroyed view hierarchy.
     */
    private FragmentTrainingWordsBinding _binding;

    /**
     * Resolves the view model on first use. The three producers take the store, extras and factory
     * from the host activity, so this fragment gets the same TrainingViewModel instance as other
     * fragments of that activity that use its store.
     */
    private final Lazy trainingViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrainingViewModel.class),
            new ViewModelStoreProducer(this),
            new ViewModelCreationExtrasProducer(null, this),
            new ViewModelFactoryProducer(this));

    // This binding object allows access to view
    // elements. This property is only valid between
    // onCreateView and
    // onDestroyView.
    private FragmentTrainingWordsBinding getBinding() {
        FragmentTrainingWordsBinding binding = _binding;
        // Throws when called outside the view lifetime, while _binding is null.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private TrainingViewModel getTrainingViewModel() {
        return (TrainingViewModel) trainingViewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        try {
            // attachToParent is false because the fragment manager attaches the returned root view
            // itself.
            _binding = FragmentTrainingWordsBinding.inflate(inflater, container, false);
        } catch (Exception ex) {
            System.out.println(ex.getMessage());
        }
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        getTrainingViewModel().getWordsDelay();  // получаем значение задержки в сек
        getTrainingViewModel().getWordsCount(); // получаем количество слов

        // Wraps the delay callback as a Kotlin one-argument function so FunctionObserver can adapt
        // it to an Observer.
        final class WordsDelayObserver extends Lambda implements Function1 {
            WordsDelayObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // The generic entry point casts the value to String and delegates to the typed
                // overload; returning Unit satisfies the Function1 contract.
                invoke((String) value);
                return Unit.INSTANCE;
            }

            public final void invoke(String value) {
                // Update the UI, in this case, a MutableLiveData
                //  variable value.
                Intrinsics.checkNotNull(value);
                // The text must be a decimal integer, for example "4" sets the seek bar progress
                // to 4; non-numeric text throws NumberFormatException.
                getBinding().seekBarWordsDelay.setProgress(Integer.parseInt(value));
            }
        }
        // Observing with the view lifecycle owner stops delivery after onDestroyView, when
        // getBinding would throw.
        getTrainingViewModel().getTextWordsDelay().observe(getViewLifecycleOwner(),
                new FunctionObserver(new WordsDelayObserver()));

        final class WordsCountObserver extends Lambda implements Function1 {
            WordsCountObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                invoke((String) value);
                return Unit.INSTANCE;
            }

            public final void invoke(String value) {
                // Update the UI, in this case, a MutableLiveData
                //  variable value.
                Intrinsics.checkNotNull(value);
                // Same parsing rule as the delay: "10" moves the picker to 10.
                getBinding().pickerWordsCount.setProgress(Integer.parseInt(value));
            }
        }
        getTrainingViewModel().getTextWordsCount().observe(getViewLifecycleOwner(),
                new FunctionObserver(new WordsCountObserver()));

        // Each change the picker reports is pushed to the view model; the fromUser flag is
        // ignored.
        getBinding().pickerWordsCount.setNumberPickerChangeListener(new NumberPicker.OnNumberPickerChangeListener() {
            @Override
            public void onProgressChanged(NumberPicker numberPicker, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(numberPicker, "numberPicker");
                getTrainingViewModel().setWordsCount(progress);
            }

            public void onStartTrackingTouch(NumberPicker numberPicker) {
                Intrinsics.checkNotNullParameter(numberPicker, "numberPicker");
            }

            public void onStopTrackingTouch(NumberPicker numberPicker) {
                Intrinsics.checkNotNullParameter(numberPicker, "numberPicker");
            }
        });

        getBinding().buttonTrainingWordsStart.setOnClickListener(v -> getTrainingViewModel().initMemorizationTimer());

        getBinding().seekBarWordsDelay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows progress plus one, so progress 0 displays "1", while
                // setWordsDelay still receives the raw zero-based progress.
                getBinding().textViewWordsDelay.setText(String.valueOf(progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The delay is saved only when the drag ends, not on every intermediate step.
                getTrainingViewModel().setWordsDelay(seekBar.getProgress());
            }
        });

        // replaces the listener set above
        getBinding().buttonTrainingWordsStart.setOnClickListener(v -> {
            Resources resources = getResources();
            String[] imageNames = resources.getStringArray(R.array.Traning_images);
            List arrayImageNames = ArraysKt.toList(imageNames);
            // The last valid index of the name list, so with 20 names the range passed on is 0 to
            // 19.
            int stopIndex = arrayImageNames.size() - 1;
            // The current picker value decides how many images are sampled.
            int numberSamples = getBinding().pickerWordsCount.getProgress();

            // Answers from an earlier round are cleared before new images are chosen.
            getTrainingViewModel().clearUserAnswer();
            getTrainingViewModel().setMemorizationImages(numberSamples, 0, stopIndex, arrayImageNames);

            // The chosen image list doubles as the word list; it is read right after
            // setMemorizationImages, so these two calls must stay in this order.
            getTrainingViewModel().setMemorizationWords(getTrainingViewModel().getListMemorizationImages().getValue());

            MutableLiveData wordDelay = getTrainingViewModel().getWordDelay();
            String wordsDelay = getTrainingViewModel().getWordsDelay().getValue();
            // Converts the delay text to a Long, so "3" becomes 3; a null text stores null instead
            // of throwing.
            wordDelay.setValue(wordsDelay != null ? Long.valueOf(Long.parseLong(wordsDelay)) : null);
            // The timer starts and navigation happens only after every value the round needs has
            // been written to the view model.
            getTrainingViewModel().initMemorizationTimer();
            NavHostFragment.findNavController(this).navigate(R.id.action_navigation_training_words_to_trainingMemorizationFragment);
        });
    }
}
