/*
 * Wraps the study-together screen layout, whose root is a ConstraintLayout, and exposes its
 * fragment container and bottom navigation view. Either inflate overload creates the layout
 * detached, adds it to the parent only when asked, and then binds the layout's own root. bind
 * fails fast with the resource name of the first missing ID.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.mellefen.application.R;

public final class ActivityStudyTogetherBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView studyTogetherFragmentContainer;

  public final BottomNavigationView togetherNavView;

  private ActivityStudyTogetherBinding(ConstraintLayout rootView,
      FragmentContainerView studyTogetherFragmentContainer,
      BottomNavigationView togetherNavView) {
    this.rootView = rootView;
    this.studyTogetherFragmentContainer = studyTogetherFragmentContainer;
    this.togetherNavView = togetherNavView;
  }

  public View getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the caller must place getRoot()
   * itself, for example through setContentView.
   */
  public static ActivityStudyTogetherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStudyTogetherBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false even when attaching is requested, then adds the root by hand, so the
    // binding always wraps the layout's own root rather than parent; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_study_together, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStudyTogetherBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.study_together_fragment_container;
      FragmentContainerView studyTogetherFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (studyTogetherFragmentContainer == null) {
        break missingId;
      }

      id = R.id.together_nav_view;
      BottomNavigationView togetherNavView = ViewBindings.findChildViewById(rootView, id);
      if (togetherNavView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; binding any other view type throws
      // ClassCastException here, after both child lookups have passed.
      return new ActivityStudyTogetherBinding((ConstraintLayout) rootView,
          studyTogetherFragmentContainer, togetherNavView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
