package ru.mellefen.application.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.m0_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.l0_2;

import g8.a_2;

import h8.m_2;
import h8.w_2;

import ru.mellefen.application.R;
import ru.mellefen.application.databinding.FragmentTrainingNumbersBinding;

import t7.h_2;

public final class TrainingNumbersFragment extends Fragment {

    private FragmentTrainingNumbersBinding _binding;

    /**
     * The model is scoped to the host activity's store, default extras and factory, so this
     * fragment shares the activity's instance, and the model outlives this fragment's view.
     */
    private final h_2 trainingViewModelDelegate = m0_2.b(
            this, w_2.b(TrainingViewModel.class),
            new a_2<l0_2>() {
                @Override
                public l0_2 invoke() {
                    l0_2 viewModelStore = TrainingNumbersFragment.this.requireActivity().getViewModelStore();
                    m_2.e(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                }
            },
            new a_2<e1.a_2>() {
        private a_2 extrasProducer = null;
        @Override
        public e1.a_2 invoke() {
            e1.a_2 extras;
            a_2 producer = this.extrasProducer;
            if (producer != null) {
                extras = (e1.a_2) producer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            // With no producer or a null result, the activity's default creation extras are used.
            e1.a_2 defaultViewModelCreationExtras = TrainingNumbersFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            m_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
            return defaultViewModelCreationExtras;
        }
    }, new a_2<i0_2.b_2>() {
        @Override
        public i0_2.b_2 invoke() {
            i0_2.b_2 defaultViewModelProviderFactory = TrainingNumbersFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            m_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
            return defaultViewModelProviderFactory;
        }
    });

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        m_2.f(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTrainingNumbersBinding.inflate(inflater, container, false);
        ConstraintLayout root = getBinding().getRoot_2();
        m_2.e(root, "getRoot(...)");
        // Navigation goes through the action ID, so the action must exist in the graph from this
        // destination.
        getBinding().buttonTrainingNumbersStart.setOnClickListener(
                v -> androidx.navigation.fragment.a_2.a(TrainingNumbersFragment.this)
                        .N(R.id.action_navigation_training_numbers_to_trainingMemorizationFragment));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding avoids holding the destroyed view hierarchy while the fragment
        // itself lives on.
        _binding = null;
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null.
     */
    private FragmentTrainingNumbersBinding getBinding() {
        FragmentTrainingNumbersBinding binding = _binding;
        m_2.c(binding);
        return binding;
    }

    private TrainingViewModel getTrainingViewModel() {
        return (TrainingViewModel) trainingViewModelDelegate.getValue();
    }
}
