/*
 * Maps the views of one layout to public final fields by view id and binds no data. mapBindings
 * fills an array whose slots come from the static id map, and the constructor casts each slot to
 * its widget type. bind() builds an instance only for a root tagged with this layout's name. The
 * dirty flag set by invalidateAll() is cleared by executeBindings().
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

public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts, so null is passed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its array slot. The root holds slot 0, so ids begin at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView forget;
    public final Button login;
    /**
     * Nonzero from the start (-1), so hasPendingBindings() is true before the first
     * executeBindings().
     */
    private long mDirtyFlags = -1;
    public final EditText phone;
    public final EditText pwd;
    public final TextView register;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.pwd, 2);
        sViewsWithIds.put(R.id.forget, 3);
        sViewsWithIds.put(R.id.register, 4);
        sViewsWithIds.put(R.id.login, 5);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: root at 0 and ids 1 to 5. Raising the count is needed whenever a higher index
        // is added.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // R.id.forget is mapped to 3, so bindings[3] is cast to TextView. A mismatch with the
        // layout fails here with ClassCastException.
        this.forget = (TextView) bindings[3];
        this.login = (Button) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout-name tag once mapping is done.
        this.rootLayout.setTag(null);
        this.phone = (EditText) bindings[1];
        this.pwd = (EditText) bindings[2];
        this.register = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals on the literal makes a null tag fail cleanly into the exception instead of
        // throwing NullPointerException.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 is nonzero, so hasPendingBindings() returns true until executeBindings() resets the flags to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Both -1 from construction and 1 from invalidateAll() are nonzero and count as pending.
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
     * Declares no variables, so any id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Super was given 0 local fields, so no observed change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
