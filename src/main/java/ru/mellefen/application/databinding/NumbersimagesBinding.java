/*
 * Wraps the views of the numbersimages layout so callers reach the root RelativeLayout, a
 * LinearLayout, a Button and a ScrollView through typed final fields instead of repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind, which looks each child up by id
 * in a fixed order and creates the instance through the private constructor. bind is also the
 * entry point for a tree inflated elsewhere. Nothing is shared between instances, and the fields
 * never change after construction.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mellefen.application.R;

public final class NumbersimagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LayoutMain;

  @NonNull
  public final Button SaveBtn;

  @NonNull
  public final ScrollView memoconscview;

  private NumbersimagesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LayoutMain, @NonNull Button SaveBtn,
      @NonNull ScrollView memoconscview) {
    this.rootView = rootView;
    this.LayoutMain = LayoutMain;
    this.SaveBtn = SaveBtn;
    this.memoconscview = memoconscview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumbersimagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumbersimagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching layout parameters for the new
    // root; attaching happens in the next step, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.numbersimages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumbersimagesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.LayoutMain;
      LinearLayout LayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMain == null) {
        break missingId;
      }

      id = R.id.SaveBtn;
      Button SaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (SaveBtn == null) {
        break missingId;
      }

      id = R.id.memoconscview;
      ScrollView memoconscview = ViewBindings.findChildViewById(rootView, id);
      if (memoconscview == null) {
        break missingId;
      }

      return new NumbersimagesBinding((RelativeLayout) rootView, LayoutMain, SaveBtn,
          memoconscview);
    }
    // Only the first missing id in lookup order is reported: with SaveBtn and memoconscview both
    // absent, the message names SaveBtn, in the resource form package:id/SaveBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
