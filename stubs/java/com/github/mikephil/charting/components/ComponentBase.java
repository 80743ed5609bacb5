package com.github.mikephil.charting.components;

import android.content.res.Resources;

/**
 * Stand-in for MPAndroidChart's ComponentBase (the library is not served): the text size of a chart part.
 */
public abstract class ComponentBase {

    private float textSize = 10f * Resources.getSystem().getDisplayMetrics().density;

    /** The chart draws only the bars and the x-axis labels, so turning a part off changes nothing. */
    public void setEnabled(boolean enabled) {
    }

    /** The size in dp; getTextSize gives pixels. */
    public void setTextSize(float size) {
        textSize = size * Resources.getSystem().getDisplayMetrics().density;
    }

    public float getTextSize() {
        return textSize;
    }
}
