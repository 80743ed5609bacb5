package com.github.mikephil.charting.components;

import android.content.res.Resources;

/**
 * Stand-in for MPAndroidChart's ComponentBase (the library is not served): on/off and text size of a chart part.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private float textSize = 10f * Resources.getSystem().getDisplayMetrics().density;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The size in dp; getTextSize gives pixels. */
    public void setTextSize(float size) {
        textSize = size * Resources.getSystem().getDisplayMetrics().density;
    }

    public float getTextSize() {
        return textSize;
    }
}
