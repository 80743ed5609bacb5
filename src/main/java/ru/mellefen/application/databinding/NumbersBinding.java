/*
 * Exposes the numbers layout's six required widgets as public final fields, on a RelativeLayout
 * root. Both inflate overloads create the view, optionally attach it to a parent, and delegate to
 * bind. bind searches for each child by id in a fixed order and throws a NullPointerException
 * naming the first one missing. It then casts the root to RelativeLayout and hands everything to
 * the private constructor.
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

public final class NumbersBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type. A different root class throws
   * ClassCastException after the child lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is typed TextView, so the element with this id must be a TextView or a subclass of
   * it, or the lookup's implicit cast throws.
   */
  @NonNull
  public final TextView ImageView;

  @NonNull
  public final Button NextWord;

  @NonNull
  public final Button SaveBtn;

  @NonNull
  public final TextView WordView;

  @NonNull
  public final TextView stepview;

  @NonNull
  public final TextView timeview;

  /**
   * Private, so every instance comes from bind with all six widgets already checked for null.
   */
  private NumbersBinding(@NonNull RelativeLayout rootView, @NonNull TextView ImageView,
      @NonNull Button NextWord, @NonNull Button SaveBtn, @NonNull TextView WordView,
      @NonNull TextView stepview, @NonNull TextView timeview) {
    this.rootView = rootView;
    this.ImageView = ImageView;
    this.NextWord = NextWord;
    this.SaveBtn = SaveBtn;
    this.WordView = WordView;
    this.stepview = stepview;
    this.timeview = timeview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent; the cast
    // in bind relies on that.
    View root = inflater.inflate(R.layout.numbers, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumbersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every failed lookup breaks out with id still set to its own constant. With NextWord and
    // stepview both absent, NextWord is reported because it is checked first.
    missingId: {
      id = R.id.ImageView;
      TextView ImageView = ViewBindings.findChildViewById(rootView, id);
      if (ImageView == null) {
        break missingId;
      }

      id = R.id.NextWord;
      Button NextWord = ViewBindings.findChildViewById(rootView, id);
      if (NextWord == null) {
        break missingId;
      }

      id = R.id.SaveBtn;
      Button SaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (SaveBtn == null) {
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

      // Reached only when all six lookups succeed; the root cast happens here.
      return new NumbersBinding((RelativeLayout) rootView, ImageView, NextWord, SaveBtn, WordView,
          stepview, timeview);
    }
    // getResourceName turns the failed id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
