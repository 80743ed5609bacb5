package ru.mellefen.application.study_together;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.o_2;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarEntry;

import e3.b_2;

import g3.a_2;
import g3.g_2;

import g8.l_2;

import h8.m_2;
import h8.n_2;

import i3.c_2;

import java.util.ArrayList;

import ru.mellefen.application.databinding.FragmentTogetherStatBinding;

import t7.w_2;

public final class TogetherStatFragment extends Fragment {

    private FragmentTogetherStatBinding _binding;
    private HorizontalBarChart barChart;
    private TogetherStatViewModel togetherStatViewModel;
    /**
     * Replaced whole by each observer update; both the bars and the axis labels read from it.
     */
    private ArrayList<Score> scoreList = new ArrayList();

    /**
     * Maps a bar's x position to its Score name. Positions at or past the list end get an empty
     * label.
     */
    public final class MyAxisFormatter extends c_2 {
        @Override
        public String getAxisLabel(float value, a_2 axis) {
            int index = (int)value;
            String label = "";
            if (index < scoreList.size()) {
                label = ((Score)scoreList.get(index)).getName();
            }

            return label;
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView; _binding is null outside that span.
     */
    private final FragmentTogetherStatBinding getBinding() {
        FragmentTogetherStatBinding binding = this._binding;
        m_2.c(binding);
        return binding;
    }

    /**
     * Reads barChart from the field at each step; it is assigned in onCreateView before any
     * observer update can arrive.
     */
    private final void initbarChart() {
        HorizontalBarChart chart = this.barChart;
        if (chart == null) {
            m_2.v("barChart");
            chart = null;
        }

        g_2 xAxis = chart.getXAxis();
        m_2.e(xAxis, "getXAxis(...)");
        xAxis.E(false);
        xAxis.D(false);
        xAxis.h(14.0F);
        chart = this.barChart;
        if (chart == null) {
            m_2.v("barChart");
            chart = null;
        }

        a_2 axisLeft = chart.getAxisLeft();
        m_2.e(axisLeft, "getAxisLeft(...)");
        axisLeft.E(false);
        axisLeft.F(false);
        chart = this.barChart;
        if (chart == null) {
            m_2.v("barChart");
            chart = null;
        }

        chart.getAxisRight().g(false);
        chart = this.barChart;
        if (chart == null) {
            m_2.v("barChart");
            chart = null;
        }

        chart.getLegend().g(false);
        chart = this.barChart;
        if (chart == null) {
            m_2.v("barChart");
            chart = null;
        }

        chart.getDescription().g(false);
        chart = this.barChart;
        if (chart == null) {
            m_2.v("barChart");
            chart = null;
        }

        chart.f(1000, b_2.k);
        xAxis.O(g_2.a_2.BOTTOM_INSIDE);
        // Labels come from scoreList by index, matching the x positions set in setDataTobarChart.
        xAxis.J(new MyAxisFormatter());
        xAxis.F(true);
        xAxis.G(1.0F);
        xAxis.N(90.0F);
    }

    private final void setDataTobarChart() {
        ArrayList yVals = new ArrayList();
        int i = 0;

        for(int size = this.scoreList.size(); i < size; ++i) {
            Object item = this.scoreList.get(i);
            m_2.e(item, "get(...)");
            Score score = (Score)item;
            // The x value is the list index, so bar i lines up with the label for scoreList[i].
            yVals.add(new BarEntry(i, score.getScore()));
        }

        h3.b_2 barDataSet = new h3.b_2(yVals, "");
        h3.a_2 data = new h3.a_2(barDataSet);
        HorizontalBarChart chart = this.barChart;
        if (chart == null) {
            m_2.v("barChart");
            chart = null;
        }

        chart.setData(data);
        chart = this.barChart;
        if (chart == null) {
            m_2.v("barChart");
            chart = null;
        }

        ((h3.a_2)chart.getData()).t(false);
        chart = this.barChart;
        if (chart == null) {
            m_2.v("barChart");
            chart = null;
        }

        chart.invalidate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_2.f(inflater, "inflater");
        this.togetherStatViewModel = (TogetherStatViewModel) (new i0_2(this)).a(TogetherStatViewModel.class);
        this._binding = FragmentTogetherStatBinding.inflate(inflater, container, false);
        HorizontalBarChart chart = this.getBinding().chart;
        m_2.e(chart, "chart");
        this.barChart = chart;
        TogetherStatViewModel viewModel = this.togetherStatViewModel;
        if (viewModel == null) {
            m_2.v("togetherStatViewModel");
            viewModel = null;
        }

        Context context = this.requireContext();
        m_2.e(context, "requireContext(...)");
        // Runs the database query on the calling thread, here the one creating the view.
        viewModel.getWeekTogether(context);
        viewModel = this.togetherStatViewModel;
        if (viewModel == null) {
            m_2.v("togetherStatViewModel");
            viewModel = null;
        }

        // An empty query result is never published, so with no rows the observer never runs and
        // the chart is left unconfigured.
        LiveData selected = viewModel.getSelected();
        o_2 lifecycleOwner = this.getViewLifecycleOwner();
        ScoreListObserver observer = new ScoreListObserver();
        // Bound to the view lifecycle so updates stop once onDestroyView clears _binding.
        selected.f(lifecycleOwner, new LiveDataObserver(observer));
        ConstraintLayout root = this.getBinding().getRoot_2();
        m_2.e(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    private final class ScoreListObserver extends n_2 implements l_2 {
        @Override
        public Object invoke(Object list) {
            this.invoke((ArrayList)list);
            return w_2.a;
        }

        public final void invoke(ArrayList<Score> it) {
            TogetherStatFragment fragment = TogetherStatFragment.this;
            m_2.c(it);
            // Each update rebuilds both axis settings and data from the new list.
            fragment.scoreList = it;
            TogetherStatFragment.this.initbarChart();
            TogetherStatFragment.this.setDataTobarChart();
        }

        public ScoreListObserver() {
            super(1);
        }
    }
}
