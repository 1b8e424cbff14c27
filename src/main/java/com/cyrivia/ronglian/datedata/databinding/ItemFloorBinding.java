/*
 * Binds the item_floor layout, a LinearLayout root with one text view. bind() checks the root's
 * tag against the layout string. The constructor lets mapBindings fill a two-slot array, keeps the
 * root and nameText, and calls invalidateAll(), which sets mDirtyFlags and requests a rebind.
 * executeBindings() has no variables to apply and only clears the flags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemFloorBinding extends ViewDataBinding {
    /**
     * Null, since nothing is included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so hasPendingBindings() reports pending work from the start.
     */
    private long mDirtyFlags = -1;
    public final TextView nameText;
    private final LinearLayout rootLayout;

    static {
        // R.id.name uses slot 1; slot 0 of the array holds the root.
        sViewsWithIds.put(R.id.name, 1);
    }

    public ItemFloorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The 2 passed to mapBindings counts the root and one id. A root that is not a
        // LinearLayout makes this cast throw.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag after mapping means a repeat bind() on the same root throws.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        // setRootTag keeps this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is nonzero, so hasPendingBindings() returns true until executeBindings() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the 1 from invalidateAll() pass this test.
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
            // The reset is locked together with the write in invalidateAll(), so a concurrent
            // invalidation stays visible.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemFloorBinding bind(View view, DataBindingComponent bindingComponent) {
        // With a null tag this is false, and the exception carries that tag in its message.
        if ("layout/item_floor_0".equals(view.getTag())) {
            return new ItemFloorBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for any id, as there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so nothing is reported.
        return false;
    }
}
