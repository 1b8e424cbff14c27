/*
 * Shows a short toast as a side effect of construction; the object keeps no state and needs no
 * further calls.
 */
package com.cyrivia.ronglian.datedata.view;

import android.content.Context;
import android.widget.Toast;

/**
 * Creating one shows the message as a short toast; call it on the main thread.
 */
public class CustomToast {

    public CustomToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
