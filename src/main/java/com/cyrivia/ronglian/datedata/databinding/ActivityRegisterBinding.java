/*
 * Holds the views of a layout with three EditTexts, two Buttons and a CheckBox as public final
 * fields, found by id, with no data variables. The static id map sets each view's slot in the
 * array mapBindings fills, and the constructor casts each slot. bind() accepts only a root tagged
 * with this layout's name. executeBindings() only clears the dirty flags set by invalidateAll().
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrivia.ronglian.datedata.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    /**
     * No included layouts, so null is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six ids to slots 1 to 6. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox check;
    public final Button getyzm;
    /**
     * Nonzero (-1) at construction, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1;
    public final EditText phone;
    public final EditText pwd;
    private final LinearLayout rootLayout;
    public final Button register;
    public final EditText yzm;

    static {
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.pwd, 2);
        sViewsWithIds.put(R.id.yzm, 3);
        sViewsWithIds.put(R.id.getyzm, 4);
        sViewsWithIds.put(R.id.check, 5);
        sViewsWithIds.put(R.id.register, 6);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root plus six ids. The count must exceed the highest index, 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // For example, R.id.check is 5, so bindings[5] must be a CheckBox, and R.id.register at 6
        // must be a Button. Otherwise construction fails with ClassCastException.
        this.check = (CheckBox) bindings[5];
        this.getyzm = (Button) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's layout-name tag once mapping is finished.
        this.rootLayout.setTag(null);
        this.phone = (EditText) bindings[1];
        this.pwd = (EditText) bindings[2];
        this.register = (Button) bindings[6];
        this.yzm = (EditText) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails equals and is reported in the RuntimeException
        // message.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() return true. It is written before requestRebind() runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, whether the initial -1 or 1.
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
     * No variables exist, so false is returned for every id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Super was given 0 local fields, so no field change is observed and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
