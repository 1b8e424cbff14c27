/*
 * Holds the views of a layout with three tab groups, each an image and a text inside a
 * LinearLayout, plus a FrameLayout, as public final fields. The static id map fixes where
 * mapBindings puts each view, and the constructor casts every slot to its widget class. bind()
 * guards construction with a check on the root tag. There are no variables or observed fields, so
 * executeBindings() only resets the dirty flags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index for the ten mapped views. Index 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout content;
    public final ImageView imgMarket;
    public final ImageView imgMe;
    public final ImageView imgXiaokong;
    /**
     * Begins at -1, nonzero, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final LinearLayout tabMarket;
    public final LinearLayout tabMe;
    public final LinearLayout tabXiaokong;
    public final TextView tvMarket;
    public final TextView tvMe;
    public final TextView tvXiaokong;

    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.tab_market, 2);
        sViewsWithIds.put(R.id.img_market, 3);
        sViewsWithIds.put(R.id.tv_market, 4);
        sViewsWithIds.put(R.id.tab_xiaokong, 5);
        sViewsWithIds.put(R.id.img_xiaokong, 6);
        sViewsWithIds.put(R.id.tv_xiaokong, 7);
        sViewsWithIds.put(R.id.tab_me, 8);
        sViewsWithIds.put(R.id.img_me, 9);
        sViewsWithIds.put(R.id.tv_me, 10);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: root at 0 plus ten ids, the highest at 10. A new view needs a new map
        // entry and a count of at least its index plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Casts follow the map. For example, R.id.tab_me is 8, so bindings[8] must be a
        // LinearLayout, and tv_me at 10 must be a TextView, or a ClassCastException is thrown.
        this.content = (FrameLayout) bindings[1];
        this.imgMarket = (ImageView) bindings[3];
        this.imgMe = (ImageView) bindings[9];
        this.imgXiaokong = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag on the root after mapping.
        this.rootLayout.setTag(null);
        this.tabMarket = (LinearLayout) bindings[2];
        this.tabMe = (LinearLayout) bindings[8];
        this.tabXiaokong = (LinearLayout) bindings[5];
        this.tvMarket = (TextView) bindings[4];
        this.tvMe = (TextView) bindings[10];
        this.tvXiaokong = (TextView) bindings[7];
        // Attaches this binding to the root view, then invalidateAll() requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal goes first in equals, so a null tag reaches the exception rather than
        // throwing NullPointerException, and the message prints "null".
        if ("layout/activity_main_0".equals(view.getTag())) {
            return new ActivityMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock and before requestRebind(), so a concurrent hasPendingBindings() sees a nonzero value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value is pending, so this returns true both for -1 at construction and for 1
        // after invalidateAll().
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
     * No observable fields were registered (0 passed to super), so changes are never reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
