/*
 * Holds the views of a layout with a RecyclerView, two FrameLayouts, two LinearLayouts, an
 * ImageView and several TextViews as public final fields, found by view id. The static id map
 * gives each view its slot in the array mapBindings fills, and the constructor casts every slot to
 * its widget class. bind() requires the root's tag to name this layout. No variables or observed
 * fields exist, so executeBindings() only resets the dirty flags set by invalidateAll().
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ActivityPersonBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so null is passed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eleven view ids to slots 1 to 11. Slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout backpress;
    public final TextView chongke;
    public final ImageView img;
    public final FrameLayout layoutChongke;
    public final FrameLayout layoutToday;
    public final LinearLayout monthLayout;
    /**
     * -1 is nonzero, so a fresh binding is pending until the first executeBindings().
     */
    private long mDirtyFlags = -1;
    public final TextView name;
    public final RecyclerView recyclerview;
    private final LinearLayout rootLayout;
    public final TextView ta;
    public final TextView today;
    public final TextView tvMonth;

    static {
        sViewsWithIds.put(R.id.month_layout, 1);
        sViewsWithIds.put(R.id.tv_month, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.backpress, 5);
        sViewsWithIds.put(R.id.ta, 6);
        sViewsWithIds.put(R.id.today, 7);
        sViewsWithIds.put(R.id.chongke, 8);
        sViewsWithIds.put(R.id.layout_today, 9);
        sViewsWithIds.put(R.id.recyclerview, 10);
        sViewsWithIds.put(R.id.layout_chongke, 11);
    }

    public ActivityPersonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: root at 0 plus eleven ids, the highest at 11. Adding a view means a new
        // map entry and a count of at least its index plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Here R.id.backpress maps to 5 and is cast to LinearLayout, not ImageView. layout_today
        // (9) and layout_chongke (11) must be FrameLayouts, or a ClassCastException is thrown.
        this.backpress = (LinearLayout) bindings[5];
        this.chongke = (TextView) bindings[8];
        this.img = (ImageView) bindings[3];
        this.layoutChongke = (FrameLayout) bindings[11];
        this.layoutToday = (FrameLayout) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout-name tag after mapping.
        this.rootLayout.setTag(null);
        this.monthLayout = (LinearLayout) bindings[1];
        this.name = (TextView) bindings[4];
        this.recyclerview = (RecyclerView) bindings[10];
        this.ta = (TextView) bindings[6];
        this.today = (TextView) bindings[7];
        this.tvMonth = (TextView) bindings[2];
        // Links this binding to its root view, after which invalidateAll() requests the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPersonBinding bind(View view, DataBindingComponent bindingComponent) {
        // With the literal on the left of equals, a null tag cannot throw NullPointerException. It
        // reaches the exception, which prints "null".
        if ("layout/activity_person_0".equals(view.getTag())) {
            return new ActivityPersonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings() reports pending work until executeBindings() clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Returns true for the initial -1 and for 1 from invalidateAll(). Only the reset to 0
        // makes it false.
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
     * Declares no variables, so any id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields (0 passed to super), so no change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
