/*
 * Gives screen code typed fields for six EditTexts, a back image and a Button of one layout rooted
 * in a LinearLayout. bind() first checks the root's layout tag. The constructor then maps nine
 * slots, casts them into fields, clears the tag and calls invalidateAll(). The dirty flag is the
 * only shared state, read and written under this object's lock; executeBindings() clears it and
 * changes no view.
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

public class ActivityXiaokongCorpBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the eight ids to slots 1 to 8 with no repeats; 0 is the root's slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backpress, 1);
        sViewsWithIds.put(R.id.co_name, 2);
        sViewsWithIds.put(R.id.building, 3);
        sViewsWithIds.put(R.id.b_address, 4);
        sViewsWithIds.put(R.id.contact, 5);
        sViewsWithIds.put(R.id.contact_tel, 6);
        sViewsWithIds.put(R.id.b_code, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }
    // views
    public final EditText bAddressText;
    public final EditText bCodeText;
    public final ImageView backpressImage;
    public final EditText buildingText;
    public final EditText coNameText;
    public final Button confirmButton;
    public final EditText contactText;
    public final EditText contactTelText;
    private final LinearLayout rootLayout;

    /**
     * All bits are set at the start, so hasPendingBindings() is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityXiaokongCorpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 = eight ids + the root. A cast fails with ClassCastException if the layout holds a
        // different view type under that id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bAddressText = (EditText) bindings[4];
        this.bCodeText = (EditText) bindings[7];
        this.backpressImage = (ImageView) bindings[1];
        this.buildingText = (EditText) bindings[3];
        this.coNameText = (EditText) bindings[2];
        this.confirmButton = (Button) bindings[8];
        this.contactText = (EditText) bindings[5];
        this.contactTelText = (EditText) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removing the tag that bind() matched means a second bind() on this root throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last step, after every final field is assigned: sets the flag to 1 and requests a pass.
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
            // Nonzero covers both the -1 start value and the 1 set by invalidateAll().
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
            // Swapping under the lock keeps a concurrent invalidateAll() from being lost between
            // the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityXiaokongCorpBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout passes; anything else, null included, throws with the
        // tag found.
        if (!"layout/activity_xiaokong_corp_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityXiaokongCorpBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (the 0 passed to super), so this reports no change
        // for any input.
        return false;
    }
}
