/*
 * Wraps the training-remember layout in an object whose public final fields hold its eleven
 * required widgets. inflate creates the view, attaches it to a parent only when asked, and hands
 * the inflated root to bind. bind resolves each child by id in a fixed order and throws on the
 * first one missing. It then casts the root to ConstraintLayout before calling the private
 * constructor. No field changes after construction.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mellefen.application.R;

public final class FragmentTrainingRememberBinding {
  /**
   * The root is kept apart from the children and is reachable only through getRoot. Its
   * ConstraintLayout type matches the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button Button1;

  @NonNull
  public final Button Button2;

  @NonNull
  public final Button Button3;

  @NonNull
  public final Button Button4;

  @NonNull
  public final Button Button5;

  /**
   * LayoutMain and LayoutMain2 are typed LinearLayout, so the layout elements with those ids must
   * be LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout LayoutMain;

  @NonNull
  public final LinearLayout LayoutMain2;

  @NonNull
  public final ScrollView LayoutMainRemember;

  @NonNull
  public final Button SkipWord;

  @NonNull
  public final TextView TitleMemorization;

  @NonNull
  public final TextView stepview;

  /**
   * Private, so instances come only from bind, where every argument has already passed its null
   * check.
   */
  private FragmentTrainingRememberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button Button1, @NonNull Button Button2, @NonNull Button Button3,
      @NonNull Button Button4, @NonNull Button Button5, @NonNull LinearLayout LayoutMain,
      @NonNull LinearLayout LayoutMain2, @NonNull ScrollView LayoutMainRemember,
      @NonNull Button SkipWord, @NonNull TextView TitleMemorization, @NonNull TextView stepview) {
    this.rootView = rootView;
    this.Button1 = Button1;
    this.Button2 = Button2;
    this.Button3 = Button3;
    this.Button4 = Button4;
    this.Button5 = Button5;
    this.LayoutMain = LayoutMain;
    this.LayoutMain2 = LayoutMain2;
    this.LayoutMainRemember = LayoutMainRemember;
    this.SkipWord = SkipWord;
    this.TitleMemorization = TitleMemorization;
    this.stepview = stepview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingRememberBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the result is not attached and is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingRememberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's own root
    // rather than the parent; the cast in bind depends on that.
    View root = inflater.inflate(R.layout.fragment_training_remember, parent, false);
    if (attachToParent) {
      // If the parent is null and attachToParent is true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingRememberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Reordering these blocks changes which id is reported when more than one is absent, but not
      // whether binding succeeds.
      id = R.id.Button1;
      Button Button1 = ViewBindings.findChildViewById(rootView, id);
      if (Button1 == null) {
        break missingId;
      }

      id = R.id.Button2;
      Button Button2 = ViewBindings.findChildViewById(rootView, id);
      if (Button2 == null) {
        break missingId;
      }

      id = R.id.Button3;
      Button Button3 = ViewBindings.findChildViewById(rootView, id);
      if (Button3 == null) {
        break missingId;
      }

      id = R.id.Button4;
      Button Button4 = ViewBindings.findChildViewById(rootView, id);
      if (Button4 == null) {
        break missingId;
      }

      id = R.id.Button5;
      Button Button5 = ViewBindings.findChildViewById(rootView, id);
      if (Button5 == null) {
        break missingId;
      }

      id = R.id.LayoutMain;
      LinearLayout LayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMain == null) {
        break missingId;
      }

      id = R.id.LayoutMain2;
      LinearLayout LayoutMain2 = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMain2 == null) {
        break missingId;
      }

      id = R.id.LayoutMainRemember;
      // LayoutMainRemember is bound as a ScrollView, so the layout element must be one or a
      // subclass, or the implicit cast throws.
      ScrollView LayoutMainRemember = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMainRemember == null) {
        break missingId;
      }

      id = R.id.SkipWord;
      Button SkipWord = ViewBindings.findChildViewById(rootView, id);
      if (SkipWord == null) {
        break missingId;
      }

      id = R.id.TitleMemorization;
      TextView TitleMemorization = ViewBindings.findChildViewById(rootView, id);
      if (TitleMemorization == null) {
        break missingId;
      }

      id = R.id.stepview;
      TextView stepview = ViewBindings.findChildViewById(rootView, id);
      if (stepview == null) {
        break missingId;
      }

      // The root is cast only after all eleven children have been found. If the root is not a
      // ConstraintLayout and a child is also missing, the missing child is what gets reported.
      return new FragmentTrainingRememberBinding((ConstraintLayout) rootView, Button1, Button2,
          Button3, Button4, Button5, LayoutMain, LayoutMain2, LayoutMainRemember, SkipWord,
          TitleMemorization, stepview);
    }
    // id still holds the constant of the failed lookup, because every block assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
