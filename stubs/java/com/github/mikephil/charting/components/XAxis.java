package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (the library is not served): the entries' axis, its labels
 * inside the chart at the bars' base.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM_INSIDE
    }

    private float labelRotationAngle;

    /** BOTTOM_INSIDE, the one position there is, is where the chart draws the labels. */
    public void setPosition(XAxisPosition position) {
    }

    /** In degrees, clockwise. */
    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }
}
