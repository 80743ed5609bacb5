/*
 * Binds nine day buttons and a scroll view from the lvlday layout. Unlike the other bindings here,
 * this one has no parent-less inflate. Its only inflate adds the layout's content straight into
 * the given parent and then binds that parent, so the root is a plain View and bind does no cast.
 * bind still checks each required child in a fixed order and throws a NullPointerException naming
 * the first one missing.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import ru.mellefen.application.R;

public final class LvldayBinding {
  /**
   * Typed View because bind accepts any view and never casts it. After inflate, this is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnDay1;

  @NonNull
  public final Button btnDay2;

  @NonNull
  public final Button btnDay3;

  @NonNull
  public final Button btnDay4;

  @NonNull
  public final Button btnDay5;

  @NonNull
  public final Button btnDay6;

  @NonNull
  public final Button btnDay7;

  @NonNull
  public final Button btnDay8;

  @NonNull
  public final Button btnDay9;

  @NonNull
  public final ScrollView memoconscview;

  /**
   * Called only from bind, once all ten children have been found.
   */
  private LvldayBinding(@NonNull View rootView, @NonNull Button btnDay1, @NonNull Button btnDay2,
      @NonNull Button btnDay3, @NonNull Button btnDay4, @NonNull Button btnDay5,
      @NonNull Button btnDay6, @NonNull Button btnDay7, @NonNull Button btnDay8,
      @NonNull Button btnDay9, @NonNull ScrollView memoconscview) {
    this.rootView = rootView;
    this.btnDay1 = btnDay1;
    this.btnDay2 = btnDay2;
    this.btnDay3 = btnDay3;
    this.btnDay4 = btnDay4;
    this.btnDay5 = btnDay5;
    this.btnDay6 = btnDay6;
    this.btnDay7 = btnDay7;
    this.btnDay8 = btnDay8;
    this.btnDay9 = btnDay9;
    this.memoconscview = memoconscview;
  }

  @NonNull
  public View getRoot() {
    // Returns the view that was passed to bind. After inflate, that is the parent given by the
    // caller, not a view created from the layout.
    return rootView;
  }

  @NonNull
  public static LvldayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block is the shared exit for any failed lookup. id keeps the constant of the one
    // that failed.
    missingId: {
      // The nine buttons are checked before the scroll view. If btnDay3 and memoconscview are both
      // absent, btnDay3 is the one reported.
      id = R.id.btnDay1;
      Button btnDay1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay1 == null) {
        break missingId;
      }

      id = R.id.btnDay2;
      Button btnDay2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay2 == null) {
        break missingId;
      }

      id = R.id.btnDay3;
      Button btnDay3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay3 == null) {
        break missingId;
      }

      id = R.id.btnDay4;
      Button btnDay4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay4 == null) {
        break missingId;
      }

      id = R.id.btnDay5;
      Button btnDay5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay5 == null) {
        break missingId;
      }

      id = R.id.btnDay6;
      Button btnDay6 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay6 == null) {
        break missingId;
      }

      id = R.id.btnDay7;
      Button btnDay7 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay7 == null) {
        break missingId;
      }

      id = R.id.btnDay8;
      Button btnDay8 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay8 == null) {
        break missingId;
      }

      id = R.id.btnDay9;
      Button btnDay9 = ViewBindings.findChildViewById(rootView, id);
      if (btnDay9 == null) {
        break missingId;
      }

      id = R.id.memoconscview;
      ScrollView memoconscview = ViewBindings.findChildViewById(rootView, id);
      if (memoconscview == null) {
        break missingId;
      }

      // No cast on the root, so any View that contains the ten children binds successfully.
      return new LvldayBinding(rootView, btnDay1, btnDay2, btnDay3, btnDay4, btnDay5, btnDay6,
          btnDay7, btnDay8, btnDay9, memoconscview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LvldayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time. This check makes a null parent fail here with the
    // message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's views to parent, so they become the parent's
    // children.
    inflater.inflate(R.layout.lvlday, parent);
    // The lookups search all of parent, including any views it held before this call, not only the
    // newly inflated ones.
    return bind(parent);
  }
}
