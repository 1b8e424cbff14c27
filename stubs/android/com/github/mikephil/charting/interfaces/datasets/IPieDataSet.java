/*
 * Stand-in for the MPAndroidChart library (not served by any registry), with only the members the
 * app calls.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IPieDataSet {
}
