package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.d;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

/**
 * View references for the layout tagged "layout/activity_market_time_0". Here date is a
 * LinearLayout container that holds the year and month fields.
 */
public class ActivityMarketTimeBinding extends k {
    private static final k.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout date;
    private long mDirtyFlags = -1;
    public final TextView month;
    public final Button ok;
    private final LinearLayout rootLayout;
    public final TextView year;

    static {
        // Slots 1 to 4 have to match the bindings[] indexes cast in the constructor.
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.year, 2);
        sViewsWithIds.put(R.id.month, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }

    public ActivityMarketTimeBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 covers slot 0, used for rootLayout, plus slots 1 to 4.
        Object[] bindings = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.date = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.month = (TextView) bindings[3];
        this.ok = (Button) bindings[4];
        this.year = (TextView) bindings[2];
        a(root);
        invalidateAll();
    }

    public static ActivityMarketTimeBinding bind(View view, d bindingComponent) {
        // Any tag other than this string, null included, ends in a RuntimeException.
        if ("layout/activity_market_time_0".equals(view.getTag())) {
            return new ActivityMarketTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings as pending for c().
            this.mDirtyFlags = 1;
        }
        e();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Applies pending bindings; this layout binds no variables, so only the dirty flags are cleared.
    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
