/*
 * Stand-in for the JPush library (not served by any registry), with only the member the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * Stands in for the push service, which never registers here.
 */
public class JPushInterface {

    /** The empty id a device has before the push service has registered it. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
