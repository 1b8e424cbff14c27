package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.d;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemHoldBinding extends k {
    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    public final TextView nameText;
    /**
     * Cast from slot 2, so the view with id radio must be a RadioButton or construction throws
     * ClassCastException.
     */
    public final RadioButton radioButton;
    private final RelativeLayout rootLayout;

    static {
        // Slots 1 and 2 plus the root at 0 give the count of 3 passed below.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.radio, 2);
    }

    public ItemHoldBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] os = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) os[1];
        this.radioButton = (RadioButton) os[2];
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before e() runs, so c() on another thread already sees pending
            // work.
            this.mDirtyFlags = 1;
        }
        e();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void b() {
        synchronized (this) {
            long dataBindingDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemHoldBinding bind(View view, d bindingComponent) {
        if ("layout/item_hold_0".equals(view.getTag())) {
            return new ItemHoldBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
