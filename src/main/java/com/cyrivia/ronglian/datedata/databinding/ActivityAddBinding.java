/*
 * Binds the views of the activity_add layout to typed fields. bind() accepts a root only when its
 * tag matches that layout's string. The constructor then has mapBindings collect the views listed
 * in sViewsWithIds, casts each one into a field, and calls invalidateAll(), which marks
 * mDirtyFlags dirty and requests a rebind. The binding has no variables or observed fields, so a
 * rebind only clears the flags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ActivityAddBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button okButton;
    public final EditText phoneEdit;
    /**
     * Starts at -1, so hasPendingBindings() reports pending work before invalidateAll runs.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView tixingText;

    static {
        // Each id is mapped to a slot in the array that mapBindings returns; R.id.ok goes to slot
        // 2, which the constructor stores as okButton.
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.ok, 2);
        sViewsWithIds.put(R.id.tixing, 3);
    }

    public ActivityAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The size 4 passed to mapBindings covers the root plus the three ids above. If the layout
        // holds a view of another type, these casts throw ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared only after mapBindings has walked the tree. Once it is gone, a second
        // bind() on the same root no longer matches the layout string and throws.
        this.rootLayout.setTag(null);
        this.okButton = (Button) bindings[2];
        this.phoneEdit = (EditText) bindings[1];
        this.tixingText = (TextView) bindings[3];
        // setRootTag stores this binding on the root view; invalidateAll() then schedules the
        // first executeBindings().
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
            // Any nonzero value counts as pending, whether it is the -1 set at start or the 1 set
            // by invalidateAll().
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
            // The flags are read and reset under the same lock that invalidateAll() uses. An
            // invalidation that arrives later sets them again and requests a new pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so a view with no tag gives false instead of a
        // NullPointerException and then falls through to the throw.
        if ("layout/activity_add_0".equals(view.getTag())) {
            return new ActivityAddBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, because this binding declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The 0 passed to super means no observed fields, so there is no change to report.
        return false;
    }
}
