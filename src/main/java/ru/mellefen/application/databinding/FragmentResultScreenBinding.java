/*
 * Inflates or wraps the fragment_result_screen tree and exposes its ConstraintLayout root, three
 * buttons, two ImageViews and three TextViews as non-null fields. inflate creates the views and
 * delegates to bind. bind searches the eight children one after another and builds the object only
 * when every search succeeds. The first missing child stops the search, and a NullPointerException
 * carrying that child's resource name is thrown.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mellefen.application.R;

public final class FragmentResultScreenBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnRestart;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivAnimationGreen;

  @NonNull
  public final Button sharebutton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public static FragmentResultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. When attachToParent is true, this method adds
   * root to parent afterwards, which needs a non-null parent.
   */
  @NonNull
  public static FragmentResultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_result_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResultScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: btnContinue, btnRestart, ivAnimation, ivAnimationGreen,
    // sharebutton, then textView1 to textView3. If ivAnimationGreen is absent, id equals
    // R.id.ivAnimationGreen at the break, the message names it, and the four later views are never
    // looked up.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnRestart;
      Button btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivAnimationGreen;
      ImageView ivAnimationGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationGreen == null) {
        break missingId;
      }

      id = R.id.sharebutton;
      Button sharebutton = ViewBindings.findChildViewById(rootView, id);
      if (sharebutton == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null. The root cast throws
      // ClassCastException if the tree's root is not a ConstraintLayout.
      return new FragmentResultScreenBinding((ConstraintLayout) rootView, btnContinue, btnRestart,
          ivAnimation, ivAnimationGreen, sharebutton, textView1, textView2, textView3);
    }
    // Runs only after a break; id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores the references without checks; bind calls it only after every lookup has succeeded.
   */
  private FragmentResultScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnRestart, @NonNull ImageView ivAnimation,
      @NonNull ImageView ivAnimationGreen, @NonNull Button sharebutton,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnRestart = btnRestart;
    this.ivAnimation = ivAnimation;
    this.ivAnimationGreen = ivAnimationGreen;
    this.sharebutton = sharebutton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  /**
   * Returns the view that bind received, not a copy.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
