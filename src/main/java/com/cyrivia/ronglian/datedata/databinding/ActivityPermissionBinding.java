/*
 * Holds three views of one layout (an ImageView, an EditText and a Button) as public final fields,
 * found by id. mapBindings fills the array using the static id map, and the constructor casts each
 * slot. bind() builds an instance only when the root's tag names this layout. No data is bound, so
 * executeBindings() only clears the dirty flags.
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

public class ActivityPermissionBinding extends ViewDataBinding {
    /**
     * No included layouts exist, so null is passed.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives three view ids slots 1 to 3. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backpress;
    /**
     * Starts nonzero (-1), so bindings are pending right after construction.
     */
    private long mDirtyFlags = -1;
    public final Button ok;
    private final LinearLayout rootLayout;
    public final EditText yzm;

    static {
        sViewsWithIds.put(R.id.backpress, 1);
        sViewsWithIds.put(R.id.yzm, 2);
        sViewsWithIds.put(R.id.ok, 3);
    }

    public ActivityPermissionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and three ids. The count must be larger than the highest index, 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // R.id.yzm maps to 2, so bindings[2] is cast to EditText. A different widget in the layout
        // fails here.
        this.backpress = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout-name tag after the views are mapped.
        this.rootLayout.setTag(null);
        this.ok = (Button) bindings[3];
        this.yzm = (EditText) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPermissionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals, and the exception message shows it.
        if ("layout/activity_permission_0".equals(view.getTag())) {
            return new ActivityPermissionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind() runs, so hasPendingBindings() sees pending work from this point on.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value, including the initial -1, counts as pending.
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
     * No variables are declared, so every id gets false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Super received 0 local fields, so nothing is observed and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
