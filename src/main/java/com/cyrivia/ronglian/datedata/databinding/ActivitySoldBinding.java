/*
 * Exposes eleven id-bearing views of one layout as public final fields: several TextViews, a back
 * image and a loading image under a RelativeLayout root. bind() checks the root's tag, and the
 * constructor fills a twelve-slot array and casts each slot into its field. invalidateAll() then
 * marks the binding dirty and requests a pass. executeBindings() only takes and clears that mark,
 * and with no variables or observable fields, only another invalidateAll() call ever sets it
 * again.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ActivitySoldBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table for mapBindings: each id gets a fixed index from 1 to 11, and index 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.no, 1);
        sViewsWithIds.put(R.id.backpress, 2);
        sViewsWithIds.put(R.id.area, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.total, 5);
        sViewsWithIds.put(R.id.all, 6);
        sViewsWithIds.put(R.id.single, 7);
        sViewsWithIds.put(R.id.coupon, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.person, 10);
        sViewsWithIds.put(R.id.iv_loading, 11);
    }
    // views
    public final TextView allText;
    public final TextView areaText;
    public final ImageView backpressImage;
    public final TextView couponText;
    public final TextView dateText;
    public final ImageView loadingImage;
    public final TextView noText;
    public final TextView personText;
    public final TextView priceText;
    public final TextView singleText;
    public final TextView totalText;
    private final RelativeLayout rootLayout;

    /**
     * The initial value -1 marks everything dirty until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ActivitySoldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 = the eleven ids in the table + the root slot. The casts that follow assume the
        // layout uses exactly these view types under these ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.allText = (TextView) bindings[6];
        this.areaText = (TextView) bindings[3];
        this.backpressImage = (ImageView) bindings[2];
        this.couponText = (TextView) bindings[8];
        this.dateText = (TextView) bindings[9];
        this.loadingImage = (ImageView) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Dropping the root tag makes getTag() on this view return null afterwards, so a second
        // bind() on it throws.
        this.rootLayout.setTag(null);
        this.noText = (TextView) bindings[1];
        this.personText = (TextView) bindings[10];
        this.priceText = (TextView) bindings[4];
        this.singleText = (TextView) bindings[7];
        this.totalText = (TextView) bindings[5];
        setRootTag(root);
        // Must follow the field assignments; it lowers the flags from -1 to 1 and asks for one
        // rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // request a rebind
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This locked read pairs with the locked writes in invalidateAll and executeBindings().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // nothing is bound here; only the pending flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset happen inside one locked block, so no invalidateAll() call
            // can slip between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySoldBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a view inflated from another layout carries that layout's tag, so the
        // equals test fails and a RuntimeException reports the tag.
        if (!"layout/activity_sold_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySoldBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the 0 given to super registers no observed fields.
        return false;
    }
}
