/*
 * Shows a horizontal bar chart of how many together rows fall on each day. onCreateView gets the
 * view model, inflates the layout, has the view model read the counts from SQLite, and observes
 * its LiveData. Each list that arrives replaces scoreList, restyles the chart and redraws it with
 * one bar per Score. MyAxisFormatter reads the same scoreList to turn a bar index into its label,
 * so bars and labels line up by position.
 */
package ru.mellefen.application.study_together;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.mellefen.application.databinding.FragmentTogetherStatBinding;

public final class TogetherStatFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Read it through getBinding only between
     * those two calls.
     */
    private FragmentTogetherStatBinding _binding;
    private HorizontalBarChart barChart;
    private TogetherStatViewModel togetherStatViewModel;
    /**
     * Each LiveData update replaces this list rather than appending to it. Bar i and axis label i
     * both come from element i.
     */
    private ArrayList<Score> scoreList = new ArrayList();

    public final class MyAxisFormatter extends ValueFormatter {
        @Override
        public String getAxisLabel(float value, AxisBase axis) {
            // The cast drops any fraction, so a position of 2.0 gives index 2 and that Score's
            // name. An index at or past the end of the list yields an empty label.
            int index = (int)value;
            String label = "";
            if (index < scoreList.size()) {
                label = scoreList.get(index).getName();
            }

            return label;
        }
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, while _binding is null.
     */
    private final FragmentTogetherStatBinding getBinding() {
        FragmentTogetherStatBinding binding = this._binding;
        Intrinsics.checkNotNull(binding);
        return binding;
    }

    /**
     * Styles the chart: labels only on the x-axis, no grid lines, and the left axis labels, right
     * axis, legend and description hidden. It runs on every list update, so the one-second
     * sine-eased bar animation replays each time data arrives.
     */
    private final void initbarChart() {
        HorizontalBarChart chart = this.barChart;
        // barChart is assigned in onCreateView before the observer can fire. If it is unset, this
        // throws rather than continuing with null.
        if (chart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            chart = null;
        }

        XAxis xAxis = chart.getXAxis();
        Intrinsics.checkNotNullExpressionValue(xAxis, "getXAxis(...)");
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextSize(14.0F);
        chart = this.barChart;
        if (chart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            chart = null;
        }

        AxisBase axisLeft = chart.getAxisLeft();
        Intrinsics.checkNotNullExpressionValue(axisLeft, "getAxisLeft(...)");
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawLabels(false);
        chart = this.barChart;
        if (chart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            chart = null;
        }

        chart.getAxisRight().setEnabled(false);
        chart = this.barChart;
        if (chart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            chart = null;
        }

        chart.getLegend().setEnabled(false);
        chart = this.barChart;
        if (chart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            chart = null;
        }

        chart.getDescription().setEnabled(false);
        chart = this.barChart;
        if (chart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            chart = null;
        }

        chart.animateY(1000, Easing.EaseInSine);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE);
        xAxis.setValueFormatter(new MyAxisFormatter());
        xAxis.setDrawLabels(true);
        // With a granularity of 1, labels sit only at whole indexes. Otherwise the formatter would
        // round fractional positions down and repeat names.
        xAxis.setGranularity(1.0F);
        xAxis.setLabelRotationAngle(90.0F);
    }

    /**
     * Builds one BarEntry per score, with x as the list index and y as getScore(). For example,
     * scores 3 and 1 give bars (0,3) and (1,1), and the formatter maps 0 and 1 back to their
     * names. Value text on the bars is turned off, and invalidate forces a redraw.
     */
    private final void setDataTobarChart() {
        ArrayList yVals = new ArrayList();
        int i = 0;

        for(int size = this.scoreList.size(); i < size; ++i) {
            Object item = this.scoreList.get(i);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            Score score = (Score)item;
            yVals.add(new BarEntry(i, score.getScore()));
        }

        // The data set's label is empty because initbarChart hides the legend that would show it.
        BarDataSet barDataSet = new BarDataSet(yVals, "");
        BarData data = new BarData(barDataSet);
        HorizontalBarChart chart = this.barChart;
        if (chart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            chart = null;
        }

        chart.setData(data);
        chart = this.barChart;
        if (chart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            chart = null;
        }

        ((BarData)chart.getData()).setDrawValues(false);
        chart = this.barChart;
        if (chart == null) {
            Intrinsics.throwUninitializedPropertyAccessException("barChart");
            chart = null;
        }

        chart.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives the view
        // being recreated but not the fragment being destroyed.
        this.togetherStatViewModel = new ViewModelProvider(this).get(TogetherStatViewModel.class);
        this._binding = FragmentTogetherStatBinding.inflate(inflater, container, false);
        HorizontalBarChart chart = this.getBinding().chart;
        Intrinsics.checkNotNullExpressionValue(chart, "chart");
        this.barChart = chart;
        TogetherStatViewModel viewModel = this.togetherStatViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("togetherStatViewModel");
            viewModel = null;
        }

        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // Runs the SQLite query on the calling thread. The result reaches the chart only through
        // postValue and the observer below, so the chart fills on a later main-thread pass. An
        // empty table posts nothing and leaves the chart empty.
        viewModel.getWeekTogether(context);
        viewModel = this.togetherStatViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("togetherStatViewModel");
            viewModel = null;
        }

        LiveData selected = viewModel.getSelected();
        // The view's lifecycle owner detaches the observer in onDestroyView, so a recreated view
        // adds one fresh observer and receives the last posted list at once.
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        ScoreListObserver observer = new ScoreListObserver();
        // LiveDataObserver forwards each posted list to ScoreListObserver.invoke.
        selected.observe(lifecycleOwner, new LiveDataObserver(observer));
        ConstraintLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed views. barChart keeps its old reference
        // until the next onCreateView replaces it.
        this._binding = null;
    }

    /**
     * Lambda(1) gives this function an arity of one. The Object overload casts the value,
     * delegates to the typed invoke, and returns Unit as a Kotlin function must.
     */
    private final class ScoreListObserver extends Lambda implements Function1 {
        @Override
        public Object invoke(Object list) {
            this.invoke((ArrayList)list);
            return Unit.INSTANCE;
        }

        public final void invoke(ArrayList<Score> it) {
            // A null list throws here. The view model posts only non-empty lists.
            Intrinsics.checkNotNull(it);
            TogetherStatFragment.this.scoreList = it;
            // scoreList is set before the chart is styled and filled, because setDataTobarChart
            // and the axis formatter both read it.
            TogetherStatFragment.this.initbarChart();
            TogetherStatFragment.this.setDataTobarChart();
        }

        public ScoreListObserver() {
            super(1);
        }
    }
}
