/*
 * Binds the item_rate layout, a RelativeLayout root holding name and rate text views and a
 * CheckBox. bind() checks the root's tag against the layout string. The constructor lets
 * mapBindings collect four slots by the indexes in sViewsWithIds, casts them into fields, and
 * calls invalidateAll(), which sets mDirtyFlags and requests a rebind. With no variables,
 * executeBindings() only resets the flags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemRateBinding extends ViewDataBinding {
    /**
     * Null: this layout includes nothing.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox checkBox;
    /**
     * Nonzero until executeBindings() runs; -1 at start and 1 after invalidateAll().
     */
    private long mDirtyFlags = -1;
    public final TextView nameText;
    public final TextView rateText;
    private final RelativeLayout rootLayout;

    static {
        // R.id.check at 3 becomes checkBox; slot 0 of the array is the root.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.rate, 2);
        sViewsWithIds.put(R.id.check, 3);
    }

    public ItemRateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // A view with id check that is not a CheckBox makes this cast throw ClassCastException.
        this.checkBox = (CheckBox) bindings[3];
        // The 4 passed to mapBindings counts the root and three ids.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Cleared after mapping, so the same root cannot be bound again through bind().
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.rateText = (TextView) bindings[2];
        // setRootTag stores this binding on the root view.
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
            // True for both -1 and 1.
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
            // Reset under the lock used by invalidateAll(), so a racing invalidation either is
            // cleared here or survives for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemRateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag compares false, and the exception shows the tag that was found.
        if ("layout/item_rate_0".equals(view.getTag())) {
            return new ItemRateBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields (from the super call) means there is nothing to report.
        return false;
    }
}
