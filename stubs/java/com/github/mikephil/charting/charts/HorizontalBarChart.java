/*
 * Draws only the bars and the x-axis labels on a plain View, from the data, axis and animation
 * phase it holds.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's HorizontalBarChart (the library is not served): draws its data as
 * horizontal bars, the first x at the bottom, each with its x-axis label inside the chart. It draws
 * only what TogetherStatFragment leaves on; the other parts are there to be turned off.
 */
public class HorizontalBarChart extends View {

    private static final float BAR_WIDTH = 0.85f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float phaseY = 1f;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Grows the bars from 0 to their full length. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null data draws nothing here, while MPAndroidChart draws its no-data text.
        if (data == null) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        float pad = xAxis.getTextSize() / 2;
        float left = pad, bottom = getHeight() - pad;
        float xScale = (bottom - pad) / (xMax - xMin + BAR_WIDTH);
        float yScale = (getWidth() - 2 * pad) / (yMax > 0 ? yMax : 1f);
        // Every bar gets one fixed colour; MPAndroidChart takes the colours from each data set.
        paint.setColor(Color.rgb(140, 234, 255));
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float centre = bottom - (e.getX() - xMin + BAR_WIDTH / 2) * xScale;
                canvas.drawRect(left, centre - BAR_WIDTH / 2 * xScale, left + e.getY() * phaseY * yScale,
                        centre + BAR_WIDTH / 2 * xScale, paint);
            }
        }
        paint.setColor(Color.BLACK);
        paint.setTextSize(xAxis.getTextSize());
        for (float x = xMin; x <= xMax; x += xAxis.getGranularity()) {
            float centre = bottom - (x - xMin + BAR_WIDTH / 2) * xScale;
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), left + pad, centre);
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), left + pad,
                    centre + paint.getTextSize() / 3, paint);
            canvas.restore();
        }
    }
}
