/*
 * Binds the lesson layout, whose root is a RelativeLayout, to three required children held in
 * public final fields. inflate creates the view and optionally attaches it. bind looks up each
 * child, throws on the first one missing, and casts the root before construction.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.mellefen.application.R;

public final class LessonBinding {
  /**
   * Typed RelativeLayout because bind casts the root to that type. A root of another class throws
   * ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button StartLesson;

  @NonNull
  public final ScrollView memoconscview;

  @NonNull
  public final TextView tvView;

  private LessonBinding(@NonNull RelativeLayout rootView, @NonNull Button StartLesson,
      @NonNull ScrollView memoconscview, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.StartLesson = StartLesson;
    this.memoconscview = memoconscview;
    this.tvView = tvView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root itself. Attaching to
    // the parent is done separately below.
    View root = inflater.inflate(R.layout.lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out with id naming that view. With StartLesson and tvView both
    // missing, StartLesson is reported because it is checked first.
    missingId: {
      id = R.id.StartLesson;
      Button StartLesson = ViewBindings.findChildViewById(rootView, id);
      if (StartLesson == null) {
        break missingId;
      }

      id = R.id.memoconscview;
      ScrollView memoconscview = ViewBindings.findChildViewById(rootView, id);
      if (memoconscview == null) {
        break missingId;
      }

      id = R.id.tvView;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast happens here.
      return new LessonBinding((RelativeLayout) rootView, StartLesson, memoconscview, tvView);
    }
    // Produces the package-qualified name of the id that failed, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
