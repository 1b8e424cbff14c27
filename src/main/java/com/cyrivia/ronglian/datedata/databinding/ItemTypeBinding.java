/*
 * Binds the item_type layout: an arrow ImageView, a name text view and a nested RecyclerView.
 * bind() verifies the root's tag. The constructor lets mapBindings fill a four-slot array by the
 * indexes in sViewsWithIds, casts each slot into a field, and calls invalidateAll(), which sets
 * mDirtyFlags and requests a rebind. executeBindings() has no variables to apply and only resets
 * the flags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemTypeBinding extends ViewDataBinding {
    public final ImageView arrowImage;
    public final RecyclerView childrenRecyclerView;
    /**
     * Nonzero means a rebind is pending; it starts at -1, becomes 1 on invalidateAll() and 0 after
     * executeBindings().
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    /**
     * Null, since no binding layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView nameText;

    static {
        // Slot order here is arrow 1, name 2, children list 3, and the casts in the constructor
        // follow it.
        sViewsWithIds.put(R.id.arrow, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.recyclerview_children, 3);
    }

    public ItemTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The 4 passed to mapBindings counts the root and three ids. A view of the wrong type
        // throws ClassCastException.
        this.arrowImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared after mapping, so a repeat bind() on this root fails the tag check.
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.childrenRecyclerView = (RecyclerView) bindings[3];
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
            // Both the initial -1 and the 1 set by invalidateAll() count as pending.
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
            // Reset under the lock shared with invalidateAll(), so a concurrent invalidation is
            // kept.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag compares false, and the exception message reports the tag.
        if ("layout/item_type_0".equals(view.getTag())) {
            return new ItemTypeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so no change is ever reported here.
        return false;
    }
}
