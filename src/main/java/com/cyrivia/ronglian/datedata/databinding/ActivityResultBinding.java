/*
 * Holds typed references to thirteen id-bearing views of one inflated layout, plus its ScrollView
 * root, so screen code reads public fields instead of searching the view tree. The static bind()
 * accepts only a root carrying this layout's tag. The constructor then fills a slot array from the
 * id table, casts each slot into its field, clears the root tag and ends with invalidateAll().
 * After that, executeBindings() only clears the single dirty flag, because no variables or
 * observed fields are wired in.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ActivityResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the indexes here run from 1 to 13 with none repeated.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.no, 1);
        sViewsWithIds.put(R.id.backpress, 2);
        sViewsWithIds.put(R.id.area, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.total, 5);
        sViewsWithIds.put(R.id.layout_discount, 6);
        sViewsWithIds.put(R.id.discount_name, 7);
        sViewsWithIds.put(R.id.recyclerview_coupon, 8);
        sViewsWithIds.put(R.id.all, 9);
        sViewsWithIds.put(R.id.single, 10);
        sViewsWithIds.put(R.id.borrow, 11);
        sViewsWithIds.put(R.id.first_pay, 12);
        sViewsWithIds.put(R.id.month_pay, 13);
    }
    // views
    public final TextView allText;
    public final TextView areaText;
    public final ImageView backpressImage;
    public final TextView borrowText;
    public final TextView discountNameText;
    public final TextView firstPayText;
    public final RelativeLayout layoutDiscount;
    public final TextView monthPayText;
    public final TextView noText;
    public final TextView priceText;
    public final RecyclerView recyclerviewCoupon;
    public final TextView singleText;
    public final TextView totalText;
    private final ScrollView rootScroll;

    /**
     * All bits are set, so hasPendingBindings() reports pending work until the first executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 14 is the thirteen mapped ids plus the root slot. A cast below throws
        // ClassCastException if the layout puts a different view type under a mapped id.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.allText = (TextView) bindings[9];
        this.areaText = (TextView) bindings[3];
        this.backpressImage = (ImageView) bindings[2];
        this.borrowText = (TextView) bindings[11];
        this.discountNameText = (TextView) bindings[7];
        this.firstPayText = (TextView) bindings[12];
        this.layoutDiscount = (RelativeLayout) bindings[6];
        this.rootScroll = (ScrollView) bindings[0];
        // Clearing the plain tag removes the layout tag that bind() matched. Calling bind() again
        // on this same root then throws, because the tag it reads is null.
        this.rootScroll.setTag(null);
        this.monthPayText = (TextView) bindings[13];
        this.noText = (TextView) bindings[1];
        this.priceText = (TextView) bindings[4];
        this.recyclerviewCoupon = (RecyclerView) bindings[8];
        this.singleText = (TextView) bindings[10];
        this.totalText = (TextView) bindings[5];
        setRootTag(root);
        // Runs last so every final field is assigned before the flags drop from -1 to 1 and the
        // first pass is requested.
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
            // Reading and zeroing in one locked step means an invalidateAll() that lands after the
            // swap keeps its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag differs, null included, fails here with the found tag in the message;
        // for example, a view inflated from another layout.
        if (!"layout/activity_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityResultBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super registers no observed fields, so no object change ever marks this
        // binding dirty.
        return false;
    }
}
