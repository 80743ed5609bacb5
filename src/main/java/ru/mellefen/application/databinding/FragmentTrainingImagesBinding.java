/*
 * Inflates or wraps the fragment_training_images tree and keeps only its ConstraintLayout root;
 * there are no child fields. Both inflate overloads end in bind, which only checks for null and
 * casts.
 */
package ru.mellefen.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mellefen.application.R;

public final class FragmentTrainingImagesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static FragmentTrainingImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_training_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingImagesBinding bind(@NonNull View rootView) {
    // The null check is the only validation here, since there are no child ids to look up. A null
    // rootView throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new FragmentTrainingImagesBinding((ConstraintLayout) rootView);
  }

  private FragmentTrainingImagesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the same object that bind was given.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
