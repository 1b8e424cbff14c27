/*
 * Routes every read and write through one private preferences file named by PREFS_NAME, so all
 * screens and tests share the same keys. Writes use apply(), which updates the in-memory values at
 * once and saves to disk later, so a read straight after a write already sees the new value.
 */
package com.cyrivia.ronglian.datedata.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's settings in one private preferences file. readString gives "" for a
 * missing key, never null.
 */
public class PreferenceUtils {
    /**
     * Changing this name would leave values saved under the old file unread.
     */
    private static final String PREFS_NAME = "datedata";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The caller picks the default, so a test can pass an unlikely value such as 6 to detect a
     * missing key.
     */
    public static int readInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static String readString(Context context, String key) {
        return readString(context, key, "");
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        // apply() does not report failure; a write that must be known to reach disk would need
        // commit().
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void writeInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
