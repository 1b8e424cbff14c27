/*
 * Gives screen code direct, typed handles on fourteen id-bearing views of one layout with a
 * RelativeLayout root, including two RecyclerViews, two EditTexts and a Button. Use starts at
 * bind(), which accepts only a root tagged for this layout. The constructor then maps the view
 * tree into a fifteen-slot array, casts each slot into its field and finishes with
 * invalidateAll(). The dirty flag is the only mutable state; invalidateAll(), hasPendingBindings()
 * and executeBindings() share it under this object's lock, and no variables or observed fields
 * feed it.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ActivitySaleableBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings: indexes 1 to 14 are unique, and slot 0 is reserved for
     * the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.no, 1);
        sViewsWithIds.put(R.id.backpress, 2);
        sViewsWithIds.put(R.id.note_btn, 3);
        sViewsWithIds.put(R.id.area, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.total, 6);
        sViewsWithIds.put(R.id.recyclerview_hold, 7);
        sViewsWithIds.put(R.id.recyclerview_rate, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.edit1, 10);
        sViewsWithIds.put(R.id.tv2, 11);
        sViewsWithIds.put(R.id.edit2, 12);
        sViewsWithIds.put(R.id.calculate, 13);
        sViewsWithIds.put(R.id.iv_loading, 14);
    }
    // views
    public final TextView areaText;
    public final ImageView backpressImage;
    public final Button calculateButton;
    public final EditText edit1Text;
    public final EditText edit2Text;
    public final ImageView loadingImage;
    public final TextView noText;
    public final TextView noteBtnText;
    public final TextView priceText;
    public final RecyclerView recyclerviewHold;
    public final RecyclerView recyclerviewRate;
    public final TextView totalText;
    public final TextView tv1Text;
    public final TextView tv2Text;
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivitySaleableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: fourteen ids from the table plus the root at index 0. Each cast below
        // throws ClassCastException if the layout's view under that id is of another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.areaText = (TextView) bindings[4];
        this.backpressImage = (ImageView) bindings[2];
        this.calculateButton = (Button) bindings[13];
        this.edit1Text = (EditText) bindings[10];
        this.edit2Text = (EditText) bindings[12];
        this.loadingImage = (ImageView) bindings[14];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once bind() has checked it, so the same root cannot pass
        // bind() a second time.
        this.rootLayout.setTag(null);
        this.noText = (TextView) bindings[1];
        this.noteBtnText = (TextView) bindings[3];
        this.priceText = (TextView) bindings[5];
        this.recyclerviewHold = (RecyclerView) bindings[7];
        this.recyclerviewRate = (RecyclerView) bindings[8];
        this.totalText = (TextView) bindings[6];
        this.tv1Text = (TextView) bindings[9];
        this.tv2Text = (TextView) bindings[11];
        setRootTag(root);
        // Called last, once every final field is set, to turn the -1 start value into the single
        // flag 1 and schedule the first pass.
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
            // Only zero means idle; any nonzero value, including the -1 start value, counts as
            // pending.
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
            // Swapping under the lock means a concurrent invalidateAll() either finishes before
            // the read and is consumed, or finishes after the reset and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivitySaleableBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag, for example on a view from another layout, ends here with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_saleable_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySaleableBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables are declared, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
