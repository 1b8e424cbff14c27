/*
 * Binds the item_hold layout, a RelativeLayout root with a text view and a RadioButton. bind()
 * accepts a root only when its tag matches the layout string. The constructor lets mapBindings
 * collect three slots by the indexes in sViewsWithIds, casts them into fields, and calls
 * invalidateAll() to request a rebind. No variables are bound, so executeBindings() only resets
 * mDirtyFlags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemHoldBinding extends ViewDataBinding {
    /**
     * Null: no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending. It starts at -1, invalidateAll() sets it to 1 and
     * executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1;
    public final TextView nameText;
    public final RadioButton radioButton;
    private final RelativeLayout rootLayout;

    static {
        // Slots read by the constructor; R.id.radio at 2 is cast to RadioButton.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.radio, 2);
    }

    public ItemHoldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The 3 passed to mapBindings covers the root plus two ids. Wrong view types throw
        // ClassCastException.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared after mapping, so bind() on this view a second time fails the tag check.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.radioButton = (RadioButton) bindings[2];
        // setRootTag stores this binding on the root view, after the fields are assigned.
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
            // Pending for -1 as well as for 1.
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
            // Read and reset under the lock also held by invalidateAll(), so no invalidation is
            // dropped.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemHoldBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag compares false here and triggers the exception, whose message
        // includes the tag.
        if ("layout/item_hold_0".equals(view.getTag())) {
            return new ItemHoldBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so it returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields to super, so there is nothing to handle.
        return false;
    }
}
