/*
 * Holds typed references to the views of one recyclerview_check_item layout: an EditText and two
 * TextViews under a ConstraintLayout root. Use either inflate overload to create the tree, or call
 * bind directly for a view already inflated. Both paths end in bind, which resolves the three ids
 * in order and either returns a filled instance or throws an exception that names the first id it
 * could not find.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.mellefen.application.R;

public final class RecyclerviewCheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextUserAnswer;

  @NonNull
  public final TextView textNumberAnswer;

  @NonNull
  public final TextView textRightAnswer;

  /**
   * Private, so an instance exists only after bind has found all three child views.
   */
  private RecyclerviewCheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextUserAnswer, @NonNull TextView textNumberAnswer,
      @NonNull TextView textRightAnswer) {
    this.rootView = rootView;
    this.editTextUserAnswer = editTextUserAnswer;
    this.textNumberAnswer = textNumberAnswer;
    this.textRightAnswer = textRightAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately means the same call works with a
    // null parent, as long as attachToParent is false.
    View root = inflater.inflate(R.layout.recyclerview_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewCheckItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.editTextUserAnswer;
      // The found view must be an EditText; a view of another type under this id causes a
      // ClassCastException on assignment.
      EditText editTextUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserAnswer == null) {
        break missingId;
      }

      id = R.id.textNumberAnswer;
      TextView textNumberAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textNumberAnswer == null) {
        break missingId;
      }

      id = R.id.textRightAnswer;
      TextView textRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textRightAnswer == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all three children exist.
      return new RecyclerviewCheckItemBinding((ConstraintLayout) rootView, editTextUserAnswer,
          textNumberAnswer, textRightAnswer);
    }
    // getResourceName turns the int id back into a readable name such as
    // package:id/textRightAnswer, so the exception says which view is missing rather than giving a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
