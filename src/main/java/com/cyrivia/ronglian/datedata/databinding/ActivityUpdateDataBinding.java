/*
 * Wraps three id-bearing views of one layout in public fields: a back image, an EditText and a
 * Button, all under a LinearLayout root. bind() checks the layout tag, and the constructor maps
 * four slots, casts them into fields and ends with invalidateAll(). That call leaves one pending
 * flag, which executeBindings() clears without touching any view.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyrivia.ronglian.datedata.R;

public class ActivityUpdateDataBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 3; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backpress, 1);
        sViewsWithIds.put(R.id.number, 2);
        sViewsWithIds.put(R.id.ok, 3);
    }
    // views
    public final ImageView backpressImage;
    public final EditText numberText;
    public final Button okButton;
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the first hasPendingBindings() call returns true.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdateDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 = three table ids + the root. A view of another type under one of these ids makes its
        // cast throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backpressImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, so this root fails that check if it is bound
        // again.
        this.rootLayout.setTag(null);
        this.numberText = (EditText) bindings[2];
        this.okButton = (Button) bindings[3];
        setRootTag(root);
        // Comes after every assignment; it sets the flags from -1 to 1 and requests the first
        // pass.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing happens in the same locked block as the read, so a flag set by a concurrent
            // invalidateAll() is not dropped.
            mDirtyFlags = 0;
        }
    }
    public static ActivityUpdateDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout's root, and reports the tag it found.
        if (!"layout/activity_update_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateDataBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
