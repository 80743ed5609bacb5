package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart's Easing (the library is not served): the easing TogetherStatFragment uses.
 */
public final class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInSine = input -> 1f - (float) Math.cos(input * Math.PI / 2);
}
