/*
 * Inflates or wraps the fragment_together_stat tree, keeping its ConstraintLayout root and a
 * single HorizontalBarChart. inflate delegates to bind. bind looks up the chart by id and throws
 * NullPointerException naming that id if it is absent, so an instance always holds a chart.
 */
package ru.mellefen.application.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.HorizontalBarChart;

import ru.mellefen.application.R;

public final class FragmentTogetherStatBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalBarChart chart;

  @NonNull
  public static FragmentTogetherStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTogetherStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout params; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_together_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTogetherStatBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break can only mean the chart was not found, so id at the throw is
    // always R.id.chart.
    missingId: {
      id = R.id.chart;
      HorizontalBarChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentTogetherStatBinding((ConstraintLayout) rootView, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private FragmentTogetherStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalBarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  /**
   * Returns the same view that bind was given.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
