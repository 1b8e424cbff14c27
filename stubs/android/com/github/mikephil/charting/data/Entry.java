/*
 * Stand-in for the MPAndroidChart library (not served by any registry), with only the members the
 * app calls.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    /**
     * Package-private here; the library's Entry constructors are public.
     */
    Entry(float y) {
        this.y = y;
    }
}
