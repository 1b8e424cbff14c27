/*
 * Holds the views of a small layout (a LinearLayout, two TextViews and a Button) as public final
 * fields, found by id. Slots come from the static id map and are filled by mapBindings, then cast
 * in the constructor. bind() accepts only a root tagged with this layout's name. No variables are
 * bound, so executeBindings() only clears the dirty flags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ActivityMarketTimeBinding extends ViewDataBinding {
    /**
     * Null, because this layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each id an array slot starting at 1. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout date;
    /**
     * -1 is nonzero, so bindings are pending until the first executeBindings().
     */
    private long mDirtyFlags = -1;
    public final TextView month;
    public final Button ok;
    private final LinearLayout rootLayout;
    public final TextView year;

    static {
        sViewsWithIds.put(R.id.date, 1);
        sViewsWithIds.put(R.id.year, 2);
        sViewsWithIds.put(R.id.month, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }

    public ActivityMarketTimeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids. The count must exceed the largest index, 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // For example, R.id.date maps to 1, so bindings[1] is cast to LinearLayout. The layout
        // must use that widget class or construction fails.
        this.date = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout-name tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.month = (TextView) bindings[3];
        this.ok = (Button) bindings[4];
        this.year = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMarketTimeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, goes to the RuntimeException, with the tag shown in the
        // message.
        if ("layout/activity_market_time_0".equals(view.getTag())) {
            return new ActivityMarketTimeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings as pending for hasPendingBindings().
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // True for the initial -1 and for 1, and false only after executeBindings() stores 0.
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
     * No variables are declared, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Super got 0 local fields, so no field is observed and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
