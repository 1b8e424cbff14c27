/*
 * Holds typed references to the views of the activity_chart_detail layout, including two
 * RecyclerViews and a MyView. bind() accepts only a root tagged with that layout's string. The
 * constructor lets mapBindings collect the root and the seven id'd views by the indexes in
 * sViewsWithIds, casts each into a field, and calls invalidateAll(), which sets mDirtyFlags and
 * requests a rebind. With no variables or observed fields, executeBindings() does nothing but
 * reset the flags.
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
import com.cyrivia.ronglian.datedata.view.MyView;

public class ActivityChartDetailBinding extends ViewDataBinding {
    public final ImageView backpressImage;
    public final RecyclerView downRecyclerView;
    public final ImageView loadingImage;
    public final MyView myView;
    public final TextView nameText;
    /**
     * Nonzero means a rebind is pending: invalidateAll() sets it to 1 and executeBindings() sets
     * it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    /**
     * Null: the layout has no included binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView upRecyclerView;
    public final TextView titleText;

    static {
        // Indexes 1 to 7 must match the casts in the constructor. The array from mapBindings has 8
        // slots, and slot 0 is the root.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.backpress, 2);
        sViewsWithIds.put(R.id.myview, 3);
        sViewsWithIds.put(R.id.recyclerview_up, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.recyclerview_down, 6);
        // For example, R.id.iv_loading maps to 7, so bindings[7] is cast to ImageView and stored
        // as loadingImage.
        sViewsWithIds.put(R.id.iv_loading, 7);
    }

    public ActivityChartDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.backpressImage = (ImageView) bindings[2];
        this.loadingImage = (ImageView) bindings[7];
        // bindings[0] is the root itself. Clearing its tag after mapping means a later bind() on
        // this view fails the tag check and throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // If the myview element is not a MyView, this cast throws ClassCastException.
        this.myView = (MyView) bindings[3];
        this.nameText = (TextView) bindings[1];
        this.downRecyclerView = (RecyclerView) bindings[6];
        this.upRecyclerView = (RecyclerView) bindings[4];
        this.titleText = (TextView) bindings[5];
        // setRootTag stores this binding on the root view, after every field has been assigned.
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
            // This stays true until executeBindings() has cleared the flags.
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
            // Reset inside the lock, so an invalidateAll() racing with this pass either is cleared
            // here or leaves 1 behind for the next pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityChartDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails the comparison, and the exception message shows the tag that
        // was found.
        if ("layout/activity_chart_detail_0".equals(view.getTag())) {
            return new ActivityChartDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is held, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super registers no observed fields, so there is nothing to react to.
        return false;
    }
}
