/*
 * Binds the traning layout, a RelativeLayout root with one Button and three TextViews, to typed
 * public fields. Both inflate overloads create the tree and delegate to bind, which resolves the
 * four ids in a fixed order. bind returns a complete instance only if all four views are present;
 * otherwise it throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import ru.mellefen.application.R;

public final class TraningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button NextWord;

  @NonNull
  public final TextView WordView;

  @NonNull
  public final TextView stepview;

  @NonNull
  public final TextView timeview;

  /**
   * Private, so every instance has passed the null checks in bind and all of its fields are set.
   */
  private TraningBinding(@NonNull RelativeLayout rootView, @NonNull Button NextWord,
      @NonNull TextView WordView, @NonNull TextView stepview, @NonNull TextView timeview) {
    this.rootView = rootView;
    this.NextWord = NextWord;
    this.WordView = WordView;
    this.stepview = stepview;
    this.timeview = timeview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.traning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraningBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.NextWord;
      // The receiving variable fixes the return type of findChildViewById, so a view under this id
      // that is not a Button throws ClassCastException here.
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

      // Reached only when all four views were found; rootView must also be a RelativeLayout, or
      // the cast throws.
      return new TraningBinding((RelativeLayout) rootView, NextWord, WordView, stepview, timeview);
    }
    // Only the id that ended the block is named: if WordView and timeview are both absent, the
    // message mentions WordView alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
