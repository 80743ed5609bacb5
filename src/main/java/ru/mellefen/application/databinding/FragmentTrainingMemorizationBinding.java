/*
 * Inflates or wraps the fragment_training_memorization tree and exposes its ConstraintLayout root,
 * the button NextWord and the text views WordView2, stepview and timeview. inflate creates the
 * tree and delegates to bind. bind resolves the four children by id in that order and constructs
 * the object only when all of them are found. A missing child stops the search with a
 * NullPointerException naming its resource id.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mellefen.application.R;

public final class FragmentTrainingMemorizationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches the resource id R.id.NextWord exactly, including the leading capital.
   */
  @NonNull
  public final Button NextWord;

  @NonNull
  public final TextView WordView2;

  @NonNull
  public final TextView stepview;

  @NonNull
  public final TextView timeview;

  @NonNull
  public static FragmentTrainingMemorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingMemorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. If attachToParent is true, the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_training_memorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingMemorizationBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup. For example, if stepview is missing, NextWord and
    // WordView2 were found, timeview is never searched, and the message names stepview.
    missingId: {
      id = R.id.NextWord;
      Button NextWord = ViewBindings.findChildViewById(rootView, id);
      if (NextWord == null) {
        break missingId;
      }

      id = R.id.WordView2;
      TextView WordView2 = ViewBindings.findChildViewById(rootView, id);
      if (WordView2 == null) {
        break missingId;
      }

      id = R.id.stepview;
      TextView stepview = ViewBindings.findChildViewById(rootView, id);
      if (stepview == null) {
        break missingId;
      }

      id = R.id.timeview;
      TextView timeview = ViewBindings.findChildViewById(rootView, id);
      if (timeview == null) {
        break missingId;
      }

      // Three arguments are TextViews, so their order must match the constructor's parameters;
      // swapping them would compile but store the wrong views.
      return new FragmentTrainingMemorizationBinding((ConstraintLayout) rootView, NextWord,
          WordView2, stepview, timeview);
    }
    // Reached only after a break; getResourceName gives the package:type/entry form of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores the views unchecked; bind calls it only after all four lookups have succeeded.
   */
  private FragmentTrainingMemorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button NextWord, @NonNull TextView WordView2, @NonNull TextView stepview,
      @NonNull TextView timeview) {
    this.rootView = rootView;
    this.NextWord = NextWord;
    this.WordView2 = WordView2;
    this.stepview = stepview;
    this.timeview = timeview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
