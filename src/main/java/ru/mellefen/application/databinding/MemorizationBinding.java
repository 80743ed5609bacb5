/*
 * Binds the memorization layout, whose root is a RelativeLayout, to five required children held in
 * public final fields. inflate creates the view, optionally adds it to a parent, and passes the
 * inflated root to bind. bind resolves each child by id in order and throws a NullPointerException
 * naming the first one absent. When all are found, it casts the root and builds the instance,
 * which stays unchanged afterwards.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mellefen.application.R;

public final class MemorizationBinding {
  /**
   * Typed RelativeLayout to match the cast in bind. A root of any other class fails there with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView BasicWord;

  @NonNull
  public final Button NextWord;

  @NonNull
  public final TextView WordView;

  @NonNull
  public final TextView stepview;

  @NonNull
  public final TextView timeview;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private MemorizationBinding(@NonNull RelativeLayout rootView, @NonNull TextView BasicWord,
      @NonNull Button NextWord, @NonNull TextView WordView, @NonNull TextView stepview,
      @NonNull TextView timeview) {
    this.rootView = rootView;
    this.BasicWord = BasicWord;
    this.NextWord = NextWord;
    this.WordView = WordView;
    this.stepview = stepview;
    this.timeview = timeview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the result is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs for
    // its RelativeLayout cast.
    View root = inflater.inflate(R.layout.memorization, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemorizationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order decides which id is reported. With WordView and timeview both missing, the
    // message names WordView.
    missingId: {
      id = R.id.BasicWord;
      // The implicit cast before the null check means a wrong widget type throws ClassCastException
      // instead of the missing-ID message.
      TextView BasicWord = ViewBindings.findChildViewById(rootView, id);
      if (BasicWord == null) {
        break missingId;
      }

      id = R.id.NextWord;
      Button NextWord = ViewBindings.findChildViewById(rootView, id);
      if (NextWord == null) {
        break missingId;
      }

      id = R.id.WordView;
      TextView WordView = ViewBindings.findChildViewById(rootView, id);
      if (WordView == null) {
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

      // The root is cast only after all five children have been found.
      return new MemorizationBinding((RelativeLayout) rootView, BasicWord, NextWord, WordView,
          stepview, timeview);
    }
    // Converts the id left over from the failed lookup into its package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
