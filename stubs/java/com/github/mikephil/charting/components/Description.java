package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (the library is not served): the text in the chart's corner.
 */
public class Description extends ComponentBase {
}
