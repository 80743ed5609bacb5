package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Legend (the library is not served): the data sets' colours and labels.
 */
public class Legend extends ComponentBase {
}
