/*
 * Callback for a click on an item, given its view and position.
 */
package com.cyrivia.ronglian.datedata.listener;

import android.view.View;

/**
 * Listen to all item events.
 */
public interface ItemClickListener {

    public void onItemClick(View v, int pos);
}
