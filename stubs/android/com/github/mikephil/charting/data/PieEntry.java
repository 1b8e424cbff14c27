/*
 * Stand-in for the MPAndroidChart library (not served by any registry), with only the members the
 * app calls.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(value);
    }
}
