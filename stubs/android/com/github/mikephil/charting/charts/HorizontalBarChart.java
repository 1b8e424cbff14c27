/*
 * Stand-in for the MPAndroidChart library (not served by any registry), with only the members the
 * app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Type only: the app never calls a member.
 */
public class HorizontalBarChart extends View {

    /**
     * Draws nothing, unlike the library's bar chart.
     */
    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
