/*
 * Binds the item_class layout, whose root is a RelativeLayout holding one text view. bind()
 * accepts a root only when its tag matches the layout string. The constructor lets mapBindings
 * fill a two-slot array, stores the root and nameText, and calls invalidateAll() to mark the
 * binding dirty and request a rebind. Since no variables exist, executeBindings() only clears
 * mDirtyFlags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemClassBinding extends ViewDataBinding {
    /**
     * Null: no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView nameText;
    /**
     * Nonzero means a rebind is pending; it starts at -1, invalidateAll() sets 1 and
     * executeBindings() sets 0.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        // R.id.name goes to slot 1; slot 0 of the mapBindings array is the root.
        sViewsWithIds.put(R.id.name, 1);
    }

    public ItemClassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The 2 passed to mapBindings is the root plus one id. The cast throws ClassCastException
        // if the root is not a RelativeLayout.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared after mapping, so a repeat bind() on this root fails the tag check.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        // setRootTag records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind() runs, so hasPendingBindings() on another thread already sees pending
            // work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 count as pending.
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
            // The reset happens under the same lock as invalidateAll(), so a racing invalidation
            // is not lost.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemClassBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag gives false here instead of a NullPointerException, so the method throws.
        if ("layout/item_class_0".equals(view.getTag())) {
            return new ItemClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields, so nothing is ever reported.
        return false;
    }
}
