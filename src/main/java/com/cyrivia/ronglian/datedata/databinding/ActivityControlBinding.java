/*
 * Holds the views of one layout as public final fields, found by view id, with no data variables
 * and no observed fields. The static id map gives each view its slot in the array that mapBindings
 * fills. The constructor reads those slots and then marks the binding dirty. bind() accepts only a
 * root view whose tag names this layout. executeBindings() only clears the dirty flags that
 * invalidateAll() sets.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ActivityControlBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so null is passed to mapBindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * here start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView area;
    public final ImageView backpress;
    public final ImageView ivLoading;
    /**
     * Starts at -1, which is nonzero, so a new binding reports pending bindings before the first
     * executeBindings() runs.
     */
    private long mDirtyFlags = -1;
    public final TextView no;
    public final TextView note;
    public final TextView noteBtn;
    public final TextView price;
    private final RelativeLayout rootLayout;
    public final TextView total;

    static {
        sViewsWithIds.put(R.id.no, 1);
        sViewsWithIds.put(R.id.backpress, 2);
        sViewsWithIds.put(R.id.note_btn, 3);
        sViewsWithIds.put(R.id.area, 4);
        sViewsWithIds.put(R.id.price, 5);
        sViewsWithIds.put(R.id.total, 6);
        sViewsWithIds.put(R.id.note, 7);
        sViewsWithIds.put(R.id.iv_loading, 8);
    }

    public ActivityControlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: slot 0 for the root plus the eight ids above, the highest at index 8. Adding
        // a view id needs a new map entry and a count one larger.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the widget in the layout. For example, R.id.area is mapped to 4, so
        // bindings[4] must be a TextView or construction throws ClassCastException.
        this.area = (TextView) bindings[4];
        this.backpress = (ImageView) bindings[2];
        this.ivLoading = (ImageView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag, the one bind() compared with the layout name, once the views are
        // mapped.
        this.rootLayout.setTag(null);
        this.no = (TextView) bindings[1];
        this.note = (TextView) bindings[7];
        this.noteBtn = (TextView) bindings[3];
        this.price = (TextView) bindings[5];
        this.total = (TextView) bindings[6];
        // Links this binding to the root view, and the next line schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityControlBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared with equals, so a null tag or another layout's tag falls through
        // to the exception, whose message shows that tag or "null".
        if ("layout/activity_control_0".equals(view.getTag())) {
            return new ActivityControlBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending work. It is written before requestRebind() runs, and
            // requestRebind() is called outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // True for the -1 set at construction and the 1 set by invalidateAll(). Only
        // executeBindings() sets it back to 0.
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
     * No variables are declared, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Zero observable fields were passed to super, so no field change ever asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
