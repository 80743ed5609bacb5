/*
 * Binds the rememberwithvariants layout, a RelativeLayout root with eleven named children: five
 * buttons numbered 1 to 5, two LinearLayouts, a ScrollView, a further button and two TextViews.
 * Creation always runs through bind, either called directly or reached from one of the two inflate
 * overloads. bind resolves the eleven ids in declaration order and passes the views to the private
 * constructor. A missing id ends the lookup at once and is reported by its resource name, so only
 * the first gap in the layout is ever named.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mellefen.application.R;

public final class RememberwithvariantsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button1 through Button5 are separate fields, each found by its own id; no array or list groups
   * them, so code that treats them alike has to name each one.
   */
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

  @NonNull
  public final LinearLayout LayoutMain;

  @NonNull
  public final LinearLayout LayoutMain2;

  /**
   * Must be a ScrollView in the layout; a view of another type under this id fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final ScrollView LayoutMainRemember;

  @NonNull
  public final Button SkipWord;

  @NonNull
  public final TextView TitleMemorization;

  @NonNull
  public final TextView stepview;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private RememberwithvariantsBinding(@NonNull RelativeLayout rootView, @NonNull Button Button1,
      @NonNull Button Button2, @NonNull Button Button3, @NonNull Button Button4,
      @NonNull Button Button5, @NonNull LinearLayout LayoutMain, @NonNull LinearLayout LayoutMain2,
      @NonNull ScrollView LayoutMainRemember, @NonNull Button SkipWord,
      @NonNull TextView TitleMemorization, @NonNull TextView stepview) {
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberwithvariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberwithvariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the layout parameters of the inflated root; adding to parent is done
    // afterwards, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.rememberwithvariants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberwithvariantsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.Button1;
      // The generic return type of findChildViewById is fixed by the receiving variable, here
      // Button.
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

      // Reached only when all eleven lookups returned a view. The RelativeLayout cast is checked
      // last, so a root of the wrong type is reported only after every child has been found.
      return new RememberwithvariantsBinding((RelativeLayout) rootView, Button1, Button2, Button3,
          Button4, Button5, LayoutMain, LayoutMain2, LayoutMainRemember, SkipWord, TitleMemorization,
          stepview);
    }
    // For example, if Button3 and stepview are both absent, the lookup stops at Button3, and the
    // message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
