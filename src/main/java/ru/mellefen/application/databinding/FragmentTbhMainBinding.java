/*
 * Inflates or wraps the fragment_tbh_main tree and exposes its ConstraintLayout root, four
 * CardViews and five TextViews. The inflate overloads create the views and pass them to bind. bind
 * searches for each child by id and constructs the object only after all nine are found. A missing
 * child ends the search with a NullPointerException naming its resource id, so a caller either
 * gets a complete binding or an exception.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.mellefen.application.R;

public final class FragmentTbhMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cardViewUser1 to cardViewUser4 are separate fields with separate ids; the lookup order follows
   * the numbers.
   */
  @NonNull
  public final CardView cardViewUser1;

  @NonNull
  public final CardView cardViewUser2;

  @NonNull
  public final CardView cardViewUser3;

  @NonNull
  public final CardView cardViewUser4;

  /**
   * Looked up after all four cards and before the four user-name text views.
   */
  @NonNull
  public final TextView textTbhQuestion;

  @NonNull
  public final TextView textViewUserName1;

  @NonNull
  public final TextView textViewUserName2;

  @NonNull
  public final TextView textViewUserName3;

  @NonNull
  public final TextView textViewUserName4;

  @NonNull
  public static FragmentTbhMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTbhMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_tbh_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTbhMainBinding bind(@NonNull View rootView) {
    int id;
    // Order: cardViewUser1 to 4, textTbhQuestion, then textViewUserName1 to 4. id is set before
    // each lookup, so if textViewUserName3 is absent, the message names it and textViewUserName4
    // is never searched.
    missingId: {
      id = R.id.cardViewUser1;
      CardView cardViewUser1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUser1 == null) {
        break missingId;
      }

      id = R.id.cardViewUser2;
      CardView cardViewUser2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUser2 == null) {
        break missingId;
      }

      id = R.id.cardViewUser3;
      CardView cardViewUser3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUser3 == null) {
        break missingId;
      }

      id = R.id.cardViewUser4;
      CardView cardViewUser4 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUser4 == null) {
        break missingId;
      }

      id = R.id.textTbhQuestion;
      TextView textTbhQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textTbhQuestion == null) {
        break missingId;
      }

      id = R.id.textViewUserName1;
      TextView textViewUserName1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName1 == null) {
        break missingId;
      }

      id = R.id.textViewUserName2;
      TextView textViewUserName2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName2 == null) {
        break missingId;
      }

      id = R.id.textViewUserName3;
      TextView textViewUserName3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName3 == null) {
        break missingId;
      }

      id = R.id.textViewUserName4;
      TextView textViewUserName4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName4 == null) {
        break missingId;
      }

      // Seven of the arguments share types, four CardViews and five TextViews, so their order must
      // match the constructor's parameter list. A swap would still compile but would mix up the
      // fields.
      return new FragmentTbhMainBinding((ConstraintLayout) rootView, cardViewUser1, cardViewUser2,
          cardViewUser3, cardViewUser4, textTbhQuestion, textViewUserName1, textViewUserName2,
          textViewUserName3, textViewUserName4);
    }
    // Reached only after a break, with id still holding the id that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores the views without checks; only bind calls it, after all nine lookups have succeeded.
   */
  private FragmentTbhMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewUser1, @NonNull CardView cardViewUser2,
      @NonNull CardView cardViewUser3, @NonNull CardView cardViewUser4,
      @NonNull TextView textTbhQuestion, @NonNull TextView textViewUserName1,
      @NonNull TextView textViewUserName2, @NonNull TextView textViewUserName3,
      @NonNull TextView textViewUserName4) {
    this.rootView = rootView;
    this.cardViewUser1 = cardViewUser1;
    this.cardViewUser2 = cardViewUser2;
    this.cardViewUser3 = cardViewUser3;
    this.cardViewUser4 = cardViewUser4;
    this.textTbhQuestion = textTbhQuestion;
    this.textViewUserName1 = textViewUserName1;
    this.textViewUserName2 = textViewUserName2;
    this.textViewUserName3 = textViewUserName3;
    this.textViewUserName4 = textViewUserName4;
  }

  /**
   * Returns the root view that bind was given.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
