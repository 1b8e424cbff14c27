package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.d;
import android.databinding.k;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemClassBinding extends k {
    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView nameText;
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        // The only slot, 1, plus the root at 0 gives the count of 2; adding an id means using slot
        // 2 and passing 3.
        sViewsWithIds.put(R.id.name, 1);
    }

    public ItemClassBinding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] os = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) os[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) os[1];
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
            // True while any dirty bit is set, including the starting -1.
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

    public static ItemClassBinding bind(View view, d bindingComponent) {
        if ("layout/item_class_0".equals(view.getTag())) {
            return new ItemClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
