/*
 * Binds the item_month layout: a day label, a plain View kept as barView, and a number text view.
 * bind() verifies the root's tag first. The constructor lets mapBindings fill a four-slot array
 * from sViewsWithIds, stores each slot in a field, and calls invalidateAll() to mark the binding
 * dirty. executeBindings() only clears mDirtyFlags, because nothing is bound to variables.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemMonthBinding extends ViewDataBinding {
    /**
     * Null, since no layouts are included.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View barView;
    public final TextView dayText;
    /**
     * Starts at -1 so a rebind is reported as pending; executeBindings() resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView numberText;

    static {
        // Slots 1 to 3 are read back in the constructor; R.id.day at 1 becomes dayText.
        sViewsWithIds.put(R.id.day, 1);
        sViewsWithIds.put(R.id.bar, 2);
        sViewsWithIds.put(R.id.number, 3);
    }

    public ItemMonthBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Any view type passes this cast, because barView is declared as View.
        this.barView = (View) bindings[2];
        this.dayText = (TextView) bindings[1];
        // The 4 passed to mapBindings is the root plus three ids; slot 0 is the root.
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is removed after mapping, so a second bind() on it throws.
        this.rootLayout.setTag(null);
        this.numberText = (TextView) bindings[3];
        // setRootTag attaches this binding to the root view; invalidateAll() then requests the
        // first pass.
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
            // -1 and 1 both count as pending.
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
            // The flags are cleared under the lock shared with invalidateAll().
            this.mDirtyFlags = 0;
        }
    }

    public static ItemMonthBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so a null tag gives false, not a NullPointerException.
        if ("layout/item_month_0".equals(view.getTag())) {
            return new ItemMonthBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so nothing is reported.
        return false;
    }
}
