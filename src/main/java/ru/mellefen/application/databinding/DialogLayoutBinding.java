/*
 * Inflates or wraps the dialog_layout view tree and keeps typed references to its root
 * LinearLayout and four buttons. Both inflate overloads end in bind. bind looks up each button by
 * id and calls the private constructor only after all four are found, so an instance never holds a
 * null view. If a lookup fails, bind throws NullPointerException naming that id instead of
 * returning a partial binding.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mellefen.application.R;

public final class DialogLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogButton1;

  @NonNull
  public final Button dialogButton2;

  @NonNull
  public final Button dialogButton3;

  @NonNull
  public final Button dialogButton4;

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater uses parent only to build layout params. Attaching
    // happens in the next step, and it needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the failing id. For example, with
    // buttons 1 and 2 present and 3 absent, the message names dialogButton3 and button 4 is never
    // searched.
    missingId: {
      id = R.id.dialogButton1;
      Button dialogButton1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton1 == null) {
        break missingId;
      }

      id = R.id.dialogButton2;
      Button dialogButton2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton2 == null) {
        break missingId;
      }

      id = R.id.dialogButton3;
      Button dialogButton3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton3 == null) {
        break missingId;
      }

      id = R.id.dialogButton4;
      Button dialogButton4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new DialogLayoutBinding((LinearLayout) rootView, dialogButton1, dialogButton2,
          dialogButton3, dialogButton4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button dialogButton1,
      @NonNull Button dialogButton2, @NonNull Button dialogButton3, @NonNull Button dialogButton4) {
    this.rootView = rootView;
    this.dialogButton1 = dialogButton1;
    this.dialogButton2 = dialogButton2;
    this.dialogButton3 = dialogButton3;
    this.dialogButton4 = dialogButton4;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
