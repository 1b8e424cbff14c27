/*
 * Guards a view against repeated taps by timing clicks on the uptime clock; subclasses put their
 * work in onSafeClick.
 */
package com.cyrivia.ronglian.datedata.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to onSafeClick, but drops any click that comes within MIN_CLICK_INTERVAL ms of
 * the last one passed on.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;

    /**
     * Starting one interval in the past lets the very first click always pass, since now minus
     * this is at least 1000.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSafeClick(v);
    }

    public abstract void onSafeClick(View v);
}
