package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.d;
import android.databinding.k;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrivia.ronglian.datedata.R;

public class ItemRoom2Binding extends k {
    private static final b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    /**
     * Cast from slot 1, so the view with id recyclerview_floor must be a RecyclerView.
     */
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;

    static {
        // The single slot, 1, plus the root at 0 gives the count of 2 passed below.
        sViewsWithIds.put(R.id.recyclerview_floor, 1);
    }

    public ItemRoom2Binding(d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] os = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) os[0];
        // The root's tag held the layout name that bind checks; it is cleared once the views are
        // taken.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) os[1];
        a(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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

    public static ItemRoom2Binding bind(View view, d bindingComponent) {
        if ("layout/item_room2_0".equals(view.getTag())) {
            return new ItemRoom2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
