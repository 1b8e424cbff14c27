/*
 * Gives typed access to the two text views of the item_coupon layout. bind() checks the root's tag
 * before constructing. The constructor lets mapBindings build a three-slot array from the ids in
 * sViewsWithIds, stores each slot in a field, and calls invalidateAll(), which sets mDirtyFlags to
 * 1 and requests a rebind. Having no variables, executeBindings() just resets the flags to 0.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemCouponBinding extends ViewDataBinding {
    /**
     * Null, as no binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView countText;
    /**
     * Starting at -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView nameText;

    static {
        // Slot indexes used by the constructor; R.id.count at 2 becomes countText, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.count, 2);
    }

    public ItemCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The 3 passed to mapBindings is the root plus two ids, so index 2 is the highest slot.
        this.countText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // After mapping, the root's tag is cleared, so a second bind() on this view throws.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        // setRootTag attaches this binding to the root view before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set while locked, so hasPendingBindings() on another thread sees the change.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true for the initial -1 as well as for the 1 set by invalidateAll().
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
            // The flags are cleared under the lock, pairing with the write in invalidateAll().
            this.mDirtyFlags = 0;
        }
    }

    public static ItemCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag compares false, and the exception message shows whatever tag was found.
        if ("layout/item_coupon_0".equals(view.getTag())) {
            return new ItemCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id: this binding holds no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 in super), so nothing is reported.
        return false;
    }
}
