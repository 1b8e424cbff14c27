/*
 * Keeps typed fields for a back image, a single EditText and a Button of one layout with a
 * LinearLayout root. bind() admits only a root carrying this layout's tag. The constructor then
 * maps four slots, casts them into fields and calls invalidateAll() to request the first pass,
 * whose only effect is clearing the flag.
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

public class ActivityUpdateNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets a slot index from 1 to 3, leaving 0 to the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backpress, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.ok, 3);
    }
    // views
    public final ImageView backpressImage;
    public final EditText nameText;
    public final Button okButton;
    private final LinearLayout rootLayout;

    /**
     * Starts fully dirty; the first executeBindings() resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdateNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 4 covers the root and the three ids; the casts below assume those exact
        // view types.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.backpressImage = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (EditText) bindings[2];
        this.okButton = (Button) bindings[3];
        setRootTag(root);
        // Placed after all assignments; it sets the flag to 1 and asks for a rebind.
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
                // Any nonzero flag, whether the -1 start value or the 1 from invalidateAll(),
                // reports pending work.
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
            // Resetting inside the same lock as the read means an invalidation arriving afterwards
            // survives for the next pass.
            mDirtyFlags = 0;
        }
    }
    public static ActivityUpdateNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one already bound (its tag now null), fails here.
        if (!"layout/activity_update_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateNameBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark this binding dirty.
        return false;
    }
}
