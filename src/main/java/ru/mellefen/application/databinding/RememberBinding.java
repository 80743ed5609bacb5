/*
 * Binds the remember layout: a RelativeLayout root holding two LinearLayouts, a Button, a TextView
 * and a ScrollView, each exposed as a final public field. The inflate overloads create the tree
 * and delegate to bind, which looks up the five ids in a fixed order. The first one that is not
 * found stops the lookup and raises a NullPointerException carrying its resource name. Otherwise
 * the private constructor stores all five views together with the root.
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

public final class RememberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LayoutMain;

  @NonNull
  public final LinearLayout LayoutMain2;

  @NonNull
  public final Button SkipWord;

  @NonNull
  public final TextView TitleMemorization;

  @NonNull
  public final ScrollView memoconscview;

  /**
   * Private; bind is the only caller, so every field is known to be non-null once it is assigned.
   */
  private RememberBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LayoutMain,
      @NonNull LinearLayout LayoutMain2, @NonNull Button SkipWord,
      @NonNull TextView TitleMemorization, @NonNull ScrollView memoconscview) {
    this.rootView = rootView;
    this.LayoutMain = LayoutMain;
    this.LayoutMain2 = LayoutMain2;
    this.SkipWord = SkipWord;
    this.TitleMemorization = TitleMemorization;
    this.memoconscview = memoconscview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RememberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.remember, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: LayoutMain first,
      // memoconscview last.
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

      id = R.id.memoconscview;
      ScrollView memoconscview = ViewBindings.findChildViewById(rootView, id);
      if (memoconscview == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast then throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new RememberBinding((RelativeLayout) rootView, LayoutMain, LayoutMain2, SkipWord,
          TitleMemorization, memoconscview);
    }
    // With LayoutMain2 and SkipWord both absent, id still holds LayoutMain2 when the block is
    // left, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
