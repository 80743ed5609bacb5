package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (the library is not served): a value axis.
 */
public class YAxis extends AxisBase {
}
