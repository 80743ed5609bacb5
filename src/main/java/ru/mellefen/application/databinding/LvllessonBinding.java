/*
 * Binds the lvllesson layout's two required children, a LinearLayout and a ScrollView. inflate
 * places the layout's views directly into a mandatory parent and binds that parent, so the root is
 * a plain View and is never cast. bind throws a NullPointerException naming the first required
 * child it cannot find.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import ru.mellefen.application.R;

public final class LvllessonBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout LayoutMain;

  @NonNull
  public final ScrollView memoconscview;

  private LvllessonBinding(@NonNull View rootView, @NonNull LinearLayout LayoutMain,
      @NonNull ScrollView memoconscview) {
    this.rootView = rootView;
    this.LayoutMain = LayoutMain;
    this.memoconscview = memoconscview;
  }

  @NonNull
  public View getRoot() {
    // After inflate, this is the parent the caller supplied, not a view created from the layout.
    return rootView;
  }

  @NonNull
  public static LvllessonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // LayoutMain is checked first, so it is the one named when both children are absent.
    missingId: {
      id = R.id.LayoutMain;
      LinearLayout LayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMain == null) {
        break missingId;
      }

      id = R.id.memoconscview;
      ScrollView memoconscview = ViewBindings.findChildViewById(rootView, id);
      if (memoconscview == null) {
        break missingId;
      }

      return new LvllessonBinding(rootView, LayoutMain, memoconscview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LvllessonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a null parent an immediate, clearly named failure, since @NonNull alone does not stop
    // a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.lvllesson, parent);
    // The parent is bound because the inflated views were added to it. The search therefore also
    // covers any views the parent already held.
    return bind(parent);
  }
}
