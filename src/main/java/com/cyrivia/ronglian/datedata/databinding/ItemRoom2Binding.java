/*
 * Binds the item_room2 layout, whose LinearLayout root holds one RecyclerView. bind() checks the
 * root's tag first. The constructor lets mapBindings fill a two-slot array, keeps the root and
 * recyclerView, and calls invalidateAll() to request a rebind. Because no variables exist,
 * executeBindings() only resets mDirtyFlags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrivia.ronglian.datedata.R;

public class ItemRoom2Binding extends ViewDataBinding {
    /**
     * Null, since no binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so pending work is reported; executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1;
    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;

    static {
        // R.id.recyclerview_floor goes to slot 1, and the constructor reads it back as
        // recyclerView.
        sViewsWithIds.put(R.id.recyclerview_floor, 1);
    }

    public ItemRoom2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The 2 passed to mapBindings is the root plus one id.
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared after mapping, so a repeat bind() on this root fails the check.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // setRootTag stores this binding on the root view before the rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value is pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The reset is locked against invalidateAll(), so a concurrent invalidation is not
            // lost.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemRoom2Binding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag makes this false and leads to the exception, which names the tag found.
        if ("layout/item_room2_0".equals(view.getTag())) {
            return new ItemRoom2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id, as there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so no change is reported.
        return false;
    }
}
