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
 * horizontal bars, the first x at the bottom, with the labels, lines, legend and description its
 * components enable.
 */
public class HorizontalBarChart extends View {

    private static final float BAR_WIDTH = 0.85f;
    private static final int VALUE_STEPS = 4;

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

    /** Grows the bars' values from 0 to their full length. */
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
        float pad = xAxis.getTextSize() / 2;
        paint.setColor(Color.BLACK);
        if (data == null) {
            paint.setTextSize(xAxis.getTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = xMax = 0f;
        }
        if (yMax == yMin) {
            yMax = yMin + 1f;
        }
        float left = pad, right = getWidth() - pad;
        float top = pad + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? 2 * axisLeft.getTextSize() : 0);
        float bottom = getHeight() - pad
                - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? 2 * axisRight.getTextSize() : 0)
                - (legend.isEnabled() || description.isEnabled() ? 2 * legend.getTextSize() : 0);
        float xScale = (bottom - top) / (xMax - xMin + BAR_WIDTH);
        float yScale = (right - left) / (yMax - yMin);
        float zero = left - yMin * yScale;

        drawValueAxis(canvas, axisLeft, yMin, yMax, left, right, top, bottom, top, top - pad);
        drawValueAxis(canvas, axisRight, yMin, yMax, left, right, top, bottom, bottom, bottom + 2 * pad + axisRight.getTextSize());

        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float centre = bottom - (e.getX() - xMin + BAR_WIDTH / 2) * xScale;
                float end = zero + e.getY() * phaseY * yScale;
                paint.setColor(set.getColor());
                canvas.drawRect(Math.min(zero, end), centre - BAR_WIDTH / 2 * xScale,
                        Math.max(zero, end), centre + BAR_WIDTH / 2 * xScale, paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.BLACK);
                    paint.setTextSize(xAxis.getTextSize());
                    paint.setTextAlign(e.getY() < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(String.valueOf(e.getY()), end + (e.getY() < 0 ? -pad : pad),
                            centre + paint.getTextSize() / 3, paint);
                }
            }
        }

        paint.setColor(Color.BLACK);
        if (xAxis.isEnabled()) {
            boolean inside = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE;
            float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
            paint.setTextSize(xAxis.getTextSize());
            paint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            for (float x = xMin; x <= xMax; x += step) {
                float centre = bottom - (x - xMin + BAR_WIDTH / 2) * xScale;
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(left, centre, right, centre, paint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    float anchor = inside ? zero + pad : right;
                    canvas.save();
                    canvas.rotate(xAxis.getLabelRotationAngle(), anchor, centre);
                    canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis), anchor,
                            centre + paint.getTextSize() / 3, paint);
                    canvas.restore();
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(zero, top, zero, bottom, paint);
            }
        }

        float textY = getHeight() - pad;
        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize());
            paint.setTextAlign(Paint.Align.LEFT);
            float x = left;
            for (BarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, textY - paint.getTextSize(), x + paint.getTextSize(), textY, paint);
                paint.setColor(Color.BLACK);
                x += paint.getTextSize() + pad;
                canvas.drawText(set.getLabel(), x, textY, paint);
                x += paint.measureText(set.getLabel()) + 2 * pad;
            }
        }
        if (description.isEnabled()) {
            paint.setTextSize(description.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, textY, paint);
        }
    }

    /** Draws a value axis of the chart: its line at lineY, its grid lines and its labels at textY. */
    private void drawValueAxis(Canvas canvas, YAxis axis, float min, float max, float left, float right,
            float top, float bottom, float lineY, float textY) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setColor(Color.GRAY);
        paint.setTextSize(axis.getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i <= VALUE_STEPS; i++) {
            float x = left + (right - left) * i / VALUE_STEPS;
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float value = min + (max - min) * i / VALUE_STEPS;
                canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), x, textY, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, lineY, right, lineY, paint);
        }
    }
}
