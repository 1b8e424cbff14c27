/*
 * Formats chart values by casting to int, which drops the fraction toward zero: 12.9f prints "12"
 * and -0.5f prints "0".
 */
package com.cyrivia.ronglian.datedata.util;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Shows chart values as whole numbers (the apartment counts): 12.0f prints as "12".
 */
public class IntegerValueFormatter implements IValueFormatter {

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.valueOf((int) value);
    }
}
