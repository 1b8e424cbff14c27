/*
 * Holds the views of one layout, including two RadioButtons, two RelativeLayouts and several
 * TextViews, as public final fields found by view id. The static id map gives each view its slot
 * in the array mapBindings fills, and the constructor casts each slot to its widget type. bind()
 * checks the root's tag before constructing. No variables or observed fields exist, so the dirty
 * flag is the only binding state.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ActivityMeinfoBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so null is passed on.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps nine view ids to slots 1 to 9. Slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView backpress;
    public final RadioButton female;
    public final ImageView img;
    public final RelativeLayout layoutName;
    public final RadioButton male;
    public final TextView name;
    /**
     * Initialized to -1 so a new binding is already pending.
     */
    private long mDirtyFlags = -1;
    public final TextView phone;
    public final TextView save;
    private final LinearLayout rootLayout;
    public final RelativeLayout touxiang;

    static {
        sViewsWithIds.put(R.id.backpress, 1);
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.touxiang, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.layout_name, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.male, 7);
        sViewsWithIds.put(R.id.female, 8);
        sViewsWithIds.put(R.id.phone, 9);
    }

    public ActivityMeinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: root at 0 plus nine ids. The count and the highest map index (9) must stay in
        // step.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // For example, R.id.male is 7 and R.id.female is 8, so bindings[7] and bindings[8] are
        // cast to RadioButton. A different widget there throws ClassCastException.
        this.backpress = (ImageView) bindings[1];
        this.female = (RadioButton) bindings[8];
        this.img = (ImageView) bindings[4];
        this.layoutName = (RelativeLayout) bindings[5];
        this.male = (RadioButton) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout-name tag once all views are mapped.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[6];
        this.phone = (TextView) bindings[9];
        this.save = (TextView) bindings[2];
        this.touxiang = (RelativeLayout) bindings[3];
        // Ties this binding to the root view before invalidateAll() schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMeinfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag fails equals and is reported in the exception message.
        if ("layout/activity_meinfo_0".equals(view.getTag())) {
            return new ActivityMeinfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so hasPendingBindings() and executeBindings() on another thread see a consistent value.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether bindings are still pending.
    @Override
    public boolean hasPendingBindings() {
        // Nonzero means pending, whether it is the initial -1 or the 1 from invalidateAll().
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
     * No variables exist, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * 0 local fields were given to super, so no observed change can occur.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
