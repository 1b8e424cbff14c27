/*
 * Holds the views of one layout (three EditTexts and two Buttons) as public final fields, found by
 * id, with no data variables. The static map gives each id its slot in the array filled by
 * mapBindings. The constructor casts each slot and marks the binding dirty. bind() checks the root
 * tag before building an instance.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrivia.ronglian.datedata.R;

public class ActivityForgetBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot index. Slot 0 is the root, so the ids take 1 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button confirm;
    public final Button getyzm;
    /**
     * -1 is nonzero, so the binding counts as pending from the moment it is built.
     */
    private long mDirtyFlags = -1;
    public final EditText phone;
    public final EditText pwd;
    private final LinearLayout rootLayout;
    public final EditText yzm;

    static {
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.pwd, 2);
        sViewsWithIds.put(R.id.yzm, 3);
        sViewsWithIds.put(R.id.getyzm, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }

    public ActivityForgetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 plus five ids. The count must stay above the highest index in
        // the map.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Indices come from the map above. For example, R.id.getyzm is 4, so bindings[4] is cast
        // to Button and a different widget there throws ClassCastException.
        this.confirm = (Button) bindings[5];
        this.getyzm = (Button) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root after mapping. bind() only reads that tag before
        // construction.
        this.rootLayout.setTag(null);
        this.phone = (EditText) bindings[1];
        this.pwd = (EditText) bindings[2];
        this.yzm = (EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityForgetBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails equals and is thrown like any wrong tag, with "null" in the message.
        if ("layout/activity_forget_0".equals(view.getTag())) {
            return new ActivityForgetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind() runs, so hasPendingBindings() already sees pending work by then.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the initial -1.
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
     * No variables exist in this layout, so false is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, since super received 0 local fields, so false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
