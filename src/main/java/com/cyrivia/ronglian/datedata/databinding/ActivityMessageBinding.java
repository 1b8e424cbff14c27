/*
 * Holds one ImageView and three LinearLayouts of a layout as public final fields, found by view
 * id. mapBindings places each view in the slot given by the static id map, and the constructor
 * casts the slots. bind() accepts only a root whose tag names this layout. No data is bound, so
 * executeBindings() only resets the dirty flags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrivia.ronglian.datedata.R;

public class ActivityMessageBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, hence null.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot, with slots 1 to 4 used and slot 0 held by the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backpress;
    /**
     * Nonzero at -1, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout message;
    private final LinearLayout rootLayout;
    public final LinearLayout withHe;
    public final LinearLayout withMe;

    static {
        sViewsWithIds.put(R.id.backpress, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.withHe, 3);
        sViewsWithIds.put(R.id.withMe, 4);
    }

    public ActivityMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root and four ids. A higher index in the map needs a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // R.id.backpress is mapped to 1, so bindings[1] must be an ImageView in the layout, or the
        // cast throws.
        this.backpress = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout-name tag after mapping.
        this.rootLayout.setTag(null);
        this.message = (LinearLayout) bindings[2];
        this.withHe = (LinearLayout) bindings[3];
        this.withMe = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails equals and ends in the RuntimeException like any wrong tag.
        if ("layout/activity_message_0".equals(view.getTag())) {
            return new ActivityMessageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written before requestRebind() is called, so pending work is already visible to hasPendingBindings().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Returns true for any nonzero value, including the initial -1.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Applies pending bindings; this layout binds no variables, so only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * No variables are declared, so any id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observed fields (0 passed to super), so false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
