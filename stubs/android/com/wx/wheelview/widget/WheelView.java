/*
 * Stand-in for the wx WheelView library (not served by any registry); the app only casts a view
 * to this type and calls no member.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
