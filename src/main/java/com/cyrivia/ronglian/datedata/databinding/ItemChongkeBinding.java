/*
 * Gives typed access to the four text views of the item_chongke layout. bind() checks the root's
 * tag against that layout's string before constructing. The constructor lets mapBindings fill a
 * five-slot array using the indexes in sViewsWithIds, stores each slot in a field, and calls
 * invalidateAll() to request a rebind. No variables are bound, so executeBindings() only resets
 * mDirtyFlags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemChongkeBinding extends ViewDataBinding {
    /**
     * Null, since no binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView countText;
    /**
     * -1 at start makes hasPendingBindings() true; it is cleared to 0 by executeBindings().
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView phoneText;
    public final TextView timeText;

    static {
        // Slot numbers 1 to 4 are positions in the array from mapBindings, and the constructor
        // reads them back; R.id.count, at 2, becomes countText.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.count, 2);
        sViewsWithIds.put(R.id.phone, 3);
        sViewsWithIds.put(R.id.time, 4);
    }

    public ItemChongkeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The 5 given to mapBindings is the root plus four ids, so the highest slot read is 4.
        this.countText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag once mapping is done means bind() on the same view again throws.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.phoneText = (TextView) bindings[3];
        this.timeText = (TextView) bindings[4];
        // setRootTag stores this binding on the root view; invalidateAll() then asks for the first
        // rebind.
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
            // Any nonzero value, either -1 or 1, reports pending work.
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
            // Both the read and the reset happen under the lock that invalidateAll() also holds.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemChongkeBinding bind(View view, DataBindingComponent bindingComponent) {
        // With the literal first, a null tag yields false rather than a NullPointerException.
        if ("layout/item_chongke_0".equals(view.getTag())) {
            return new ItemChongkeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observed fields, so there is no change to report.
        return false;
    }
}
