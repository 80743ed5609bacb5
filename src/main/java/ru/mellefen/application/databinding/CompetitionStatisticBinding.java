/*
 * Gives typed access to eight text views of the competition statistics layout, whose root is a
 * LinearLayout. inflate creates the layout detached, optionally attaches it, then delegates to
 * bind. bind checks each view in turn and throws, naming the first one it does not find. Callers
 * fill the labels through the public final fields.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.mellefen.application.R;

public final class CompetitionStatisticBinding {
  /**
   * Holds the LinearLayout the binding was built from; getRoot exposes it as a plain View.
   */
  private final LinearLayout rootView;

  public final TextView textView;

  public final TextView textView10;

  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  /**
   * Called only by bind, after all eight lookups have succeeded, so none of the fields is null.
   */
  private CompetitionStatisticBinding(LinearLayout rootView, TextView textView, TextView textView10,
      TextView textView11, TextView textView12, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9) {
    this.rootView = rootView;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached layout: the caller must attach getRoot() itself.
   */
  public static CompetitionStatisticBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CompetitionStatisticBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout's own top view.
    // addView below attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.competition_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order: textView, then textView10 through textView12, then textView6
   * through textView9. This order decides which ID the error names when several views are absent.
   */
  public static CompetitionStatisticBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once every lookup has passed; any other root type
      // throws ClassCastException here.
      return new CompetitionStatisticBinding((LinearLayout) rootView, textView, textView10,
          textView11, textView12, textView6, textView7, textView8, textView9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
