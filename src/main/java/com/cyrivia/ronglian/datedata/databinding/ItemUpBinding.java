/*
 * Binds the item_up layout, four text views for type, sale, sold and control under a LinearLayout
 * root. bind() checks the root's tag against the layout string. The constructor lets mapBindings
 * build a five-slot array from sViewsWithIds, casts each slot into a field, and calls
 * invalidateAll() to mark the binding dirty. With nothing bound to variables, executeBindings()
 * only resets mDirtyFlags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemUpBinding extends ViewDataBinding {
    /**
     * Null: no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView controlText;
    /**
     * Starts at -1 so hasPendingBindings() is true; executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView saleText;
    public final TextView soldText;
    public final TextView typeText;

    static {
        // Slots 1 to 4 are read back in the constructor; R.id.control at 4 becomes controlText.
        sViewsWithIds.put(R.id.type, 1);
        sViewsWithIds.put(R.id.sale, 2);
        sViewsWithIds.put(R.id.sold, 3);
        sViewsWithIds.put(R.id.control, 4);
    }

    public ItemUpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The 5 passed to mapBindings is the root plus four ids, so 4 is the highest slot.
        this.controlText = (TextView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, so binding the same view again throws.
        this.rootLayout.setTag(null);
        this.saleText = (TextView) bindings[2];
        this.soldText = (TextView) bindings[3];
        this.typeText = (TextView) bindings[1];
        // setRootTag stores this binding on the root view, then invalidateAll() requests the first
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
            // Any nonzero value, -1 or 1, means pending.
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
            // The read and reset share the lock with invalidateAll(), so a racing invalidation is
            // either cleared here or left for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemUpBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag gives false here instead of a NullPointerException, so the method
        // throws with that tag in the message.
        if ("layout/item_up_0".equals(view.getTag())) {
            return new ItemUpBinding(bindingComponent, view);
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
        // The 0 passed to super means no observed fields, so nothing is reported.
        return false;
    }
}
