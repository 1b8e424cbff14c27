/*
 * Gives the unit label its own view type while behaving exactly like TextView; the constructor
 * taking an AttributeSet is the one used when it is inflated from XML.
 */
package com.cyrivia.ronglian.datedata.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The unit label of the chart detail screen; its text is set with setText.
 */
public class MyView extends TextView {

    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
