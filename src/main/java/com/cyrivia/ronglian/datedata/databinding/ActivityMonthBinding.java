/*
 * Holds the views of a layout with a horizontal bar chart, a RecyclerView, TextViews and an
 * ImageView as public final fields, looked up by id. The static id map decides where mapBindings
 * places each view, and the constructor casts each slot to its class. bind() checks the root's
 * layout tag first. The binding has no variables, so the only state is the dirty flag set by
 * invalidateAll() and cleared by executeBindings().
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
import com.github.mikephil.charting.charts.HorizontalBarChart;

public class ActivityMonthBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to slots 1 to 6. Slot 0 belongs to the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final HorizontalBarChart bar;
    public final ImageView backpress;
    /**
     * -1 is nonzero, so the binding reports pending work before its first executeBindings().
     */
    private long mDirtyFlags = -1;
    public final LinearLayout monthLayout;
    public final TextView name;
    public final RecyclerView recyclerview;
    private final LinearLayout rootLayout;
    public final TextView tvMonth;

    static {
        sViewsWithIds.put(R.id.month_layout, 1);
        sViewsWithIds.put(R.id.tv_month, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.backpress, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.bar, 6);
    }

    public ActivityMonthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root plus six ids, the highest at index 6. New views need both a map entry
        // and a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // Casts follow the map. For example, R.id.bar is 6, so bindings[6] must be a
        // HorizontalBarChart, and R.id.recyclerview at 5 must be a RecyclerView, or a
        // ClassCastException is thrown.
        this.backpress = (ImageView) bindings[4];
        this.bar = (HorizontalBarChart) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout-name tag from the root once mapping is done.
        this.rootLayout.setTag(null);
        this.monthLayout = (LinearLayout) bindings[1];
        this.name = (TextView) bindings[3];
        this.recyclerview = (RecyclerView) bindings[5];
        this.tvMonth = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMonthBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only an exact match builds the binding. A null tag gives a message ending in "null".
        if ("layout/activity_month_0".equals(view.getTag())) {
            return new ActivityMonthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks bindings as pending until executeBindings() resets the flags to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Pending for any nonzero value, such as -1 initially or 1 after invalidateAll().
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
     * The layout binds no variables, so false is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * 0 local fields were registered, so no change is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
