/*
 * Binds the item_down layout: a month label, a plain View stored as barView, and number and
 * percent text views. bind() verifies the root's tag. The constructor lets mapBindings fill five
 * slots using sViewsWithIds, casts them into fields, and calls invalidateAll() to flag a rebind.
 * Without variables, executeBindings() only resets mDirtyFlags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemDownBinding extends ViewDataBinding {
    /**
     * Null: the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View barView;
    /**
     * Starts at -1 so that pending work is reported; executeBindings() brings it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView monthText;
    public final TextView numberText;
    public final TextView percentText;

    static {
        // Each id gets a fixed slot; R.id.bar at 2 is read back as barView.
        sViewsWithIds.put(R.id.month, 1);
        sViewsWithIds.put(R.id.bar, 2);
        sViewsWithIds.put(R.id.number, 3);
        sViewsWithIds.put(R.id.percent, 4);
    }

    public ItemDownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // barView is typed only as View, so any element with id bar passes this cast.
        this.barView = (View) bindings[2];
        // Slot 0 is the root; the 5 passed to mapBindings is the root plus four ids.
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared after mapping, so binding this root a second time fails the check and
        // throws.
        this.rootLayout.setTag(null);
        this.monthText = (TextView) bindings[1];
        this.numberText = (TextView) bindings[3];
        this.percentText = (TextView) bindings[4];
        // setRootTag stores this binding on the root view; invalidateAll() then schedules the
        // first pass.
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
            // Any nonzero value, including -1, means a rebind is pending.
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
            // The flags are reset under the same lock as invalidateAll(); a later invalidation
            // sets them again and requests another pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemDownBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so a view without a tag falls through to the throw
        // instead of raising a NullPointerException.
        if ("layout/item_down_0".equals(view.getTag())) {
            return new ItemDownBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means there are no observed fields whose changes could arrive
        // here.
        return false;
    }
}
