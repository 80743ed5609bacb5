/*
 * Fragment that only inflates its layout and keeps no binding, so onDestroyView has nothing to
 * release.
 */
package ru.mellefen.application.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ru.mellefen.application.databinding.FragmentTrainingImagesBinding;

public final class TrainingImagesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return FragmentTrainingImagesBinding.inflate(inflater, container, false).getRoot();
    }
}
