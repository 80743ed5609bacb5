/*
 * Shows the outcome of a memorization round as a list pairing each user answer with the expected
 * one. It reads both lists from the activity-scoped TrainingViewModel and pads the answer list
 * with empty strings until it is at least as long as the image list. It then hands both lists to
 * CheckAnswerRecyclerAdapter. The finish button navigates on to the result screen, and all setup
 * happens in onCreateView.
 */
package ru.mellefen.application.training.check_answer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Collection;
import java.util.List;

import ru.mellefen.application.R;
import ru.mellefen.application.databinding.FragmentCheckAnswerBinding;
import ru.mellefen.application.training.TrainingViewModel;

public final class CheckAnswerFragment extends Fragment {
    private FragmentCheckAnswerBinding _binding;
    /**
     * Uses this package's producers, which take store, extras and factory from the host activity,
     * so the same TrainingViewModel instance as the training screens is returned.
     */
    private final Lazy trainingViewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TrainingViewModel.class),
            new ViewModelStoreProducer(this),
            new ViewModelCreationExtrasProducer(null, this),
            new ViewModelFactoryProducer(this));

    private FragmentCheckAnswerBinding binding() {
        FragmentCheckAnswerBinding binding = this._binding;
        // Throws if called before onCreateView has inflated the view.
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    private TrainingViewModel getTrainingViewModel() {
        return (TrainingViewModel) this.trainingViewModelDelegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this._binding = FragmentCheckAnswerBinding.inflate(inflater, container, false);
        // Tells RecyclerView that item changes do not alter its own size, which lets it skip some
        // layout passes.
        this.binding().recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView = this.binding().recyclerView;
        Context context = this.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A null answer list becomes a one-element list holding an empty string, so the padding
        // loop always has a list to extend.
        if (this.getTrainingViewModel().getListUserAnswers().getValue() == null) {
            this.getTrainingViewModel().getListUserAnswers().setValue(CollectionsKt.plus(CollectionsKt.emptyList(), ""));
        }
        // pad the user answers with empty strings up to the number of memorized images
        while (true) {
            Object userAnswers = this.getTrainingViewModel().getListUserAnswers().getValue();
            Intrinsics.checkNotNull(userAnswers);
            int answersCount = ((List) userAnswers).size();
            List images = this.getTrainingViewModel().getListMemorizationImages().getValue();
            Intrinsics.checkNotNull(images);
            // Exits once the answers cover every image. For example, with 2 answers and 5 images,
            // three passes each append one empty string before this test passes. Answers beyond
            // the image count are kept, but the adapter shows only as many rows as there are
            // images.
            if (answersCount >= images.size()) {
                recyclerView = this.binding().recyclerView;
                userAnswers = this.getTrainingViewModel().getListUserAnswers().getValue();
                Intrinsics.checkNotNull(userAnswers);
                List answers = (List) userAnswers;
                images = this.getTrainingViewModel().getListMemorizationImages().getValue();
                Intrinsics.checkNotNull(images);
                // The image list serves as the expected answers, compared position by position
                // with the padded answers.
                recyclerView.setAdapter(new CheckAnswerRecyclerAdapter(answers, images));
                this.binding().btnFinishCheckAnswer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        NavHostFragment.findNavController(CheckAnswerFragment.this).navigate(R.id.action_trainingRememberFragment_to_resultScreenFragment);
                    }
                });
                return this.binding().getRoot();
            }

            List currentAnswers = this.getTrainingViewModel().getListUserAnswers().getValue();
            Intrinsics.checkNotNull(currentAnswers);
            // Each pass sets a new list with one more empty string rather than mutating the old
            // one; setValue updates the stored value at once, so the next pass sees the longer
            // list.
            this.getTrainingViewModel().getListUserAnswers().setValue(CollectionsKt.plus((Collection) currentAnswers, ""));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
    }
}
