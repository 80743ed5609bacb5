/*
 * Binds the result layout: a RelativeLayout root with three buttons, two image views and three
 * text views, each held in a final public field. The inflate overloads create the tree and hand it
 * to bind. bind looks the eight ids up one at a time, and the first one it cannot find ends the
 * process with a NullPointerException naming that id. When all eight are found, the private
 * constructor stores them together with the root, which getRoot returns.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mellefen.application.R;

public final class ResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private; every argument comes from a successful lookup in bind and is stored as is.
   */
  private ResultBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnRestart, @NonNull ImageView ivAnimation,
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-specific layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that fit
    // parent without adding the view; the addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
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
      // ivAnimation and ivAnimationGreen must both be ImageViews; a view of another type under
      // either id fails the assignment with ClassCastException.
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

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ResultBinding((RelativeLayout) rootView, btnContinue, btnRestart, ivAnimation,
          ivAnimationGreen, sharebutton, textView1, textView2, textView3);
    }
    // When several views are missing, the first in lookup order is named: with sharebutton and
    // textView2 both absent, the message names sharebutton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
