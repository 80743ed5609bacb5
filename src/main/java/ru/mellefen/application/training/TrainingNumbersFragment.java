/*
 * Settings screen for number training. Its start button reads the count, range and delay controls.
 * It then stores a shuffled list of number images and the delay in the view model shared through
 * the activity, and navigates to the memorization screen. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package ru.mellefen.application.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ru.mellefen.application.R;
import ru.mellefen.application.databinding.FragmentTrainingNumbersBinding;

public final class TrainingNumbersFragment extends Fragment {

    private FragmentTrainingNumbersBinding _binding;

    /**
     * Created on the first getValue and taken from the activity's ViewModelStore with the
     * activity's default factory and extras. This fragment and every other user of that store
     * therefore share one TrainingViewModel.
     */
    private final Lazy trainingViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(TrainingViewModel.class),
            new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    ViewModelStore viewModelStore = TrainingNumbersFragment.this.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                }
            },
            new Function0<CreationExtras>() {
        // Nothing here assigns this field, so invoke falls through to the activity's default
        // creation extras.
        private Function0 extrasProducer = null;
        @Override
        public CreationExtras invoke() {
            CreationExtras extras;
            Function0 producer = this.extrasProducer;
            if (producer != null) {
                extras = (CreationExtras) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            CreationExtras defaultViewModelCreationExtras = TrainingNumbersFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }, new Function0<ViewModelProvider.Factory>() {
        @Override
        public ViewModelProvider.Factory invoke() {
            ViewModelProvider.Factory defaultViewModelProviderFactory = TrainingNumbersFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    });

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentTrainingNumbersBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        getBinding().buttonTrainingNumbersStart.setOnClickListener(v -> {
            // Answers from a previous run are cleared before the new image list is set and before
            // navigating, so the next screen starts with no answers.
            getTrainingViewModel().clearUserAnswer();
            // The arguments are count from the picker, min and max from the two text fields, and
            // then the Numbers array. Integer.parseInt throws NumberFormatException on empty or
            // non-numeric text, which stops the click before navigating. With min 0, max 9 and
            // count 5, the view model shuffles elements 0 to 9 and keeps five.
            getTrainingViewModel().setMemorizationImages(getBinding().pickerNumbersCount.getProgress(),
                    Integer.parseInt(getBinding().editText2.getText().toString()),
                    Integer.parseInt(getBinding().editText3.getText().toString()),
                    ArraysKt.toList(getResources().getStringArray(R.array.Numbers)));
            // The seek bar's progress is taken as seconds; the view model converts it to
            // milliseconds for its countdown.
            getTrainingViewModel().getWordDelay().setValue((long) getBinding().seekBarWordsDelay.getProgress());
            NavHostFragment.findNavController(TrainingNumbersFragment.this)
                        .navigate(R.id.action_navigation_training_numbers_to_trainingMemorizationFragment);
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view be collected; calling getBinding after this fails its
        // null check.
        _binding = null;
    }

    private FragmentTrainingNumbersBinding getBinding() {
        FragmentTrainingNumbersBinding binding = _binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private TrainingViewModel getTrainingViewModel() {
        return (TrainingViewModel) trainingViewModelDelegate.getValue();
    }
}
