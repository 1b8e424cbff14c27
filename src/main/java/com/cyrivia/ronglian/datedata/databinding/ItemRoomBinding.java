/*
 * Binds the item_room layout: four text views for no, area, price and total under a LinearLayout
 * root. bind() accepts a root only when its tag matches the layout string. The constructor lets
 * mapBindings fill five slots using sViewsWithIds, casts them into fields, and calls
 * invalidateAll() to mark the binding dirty and request a rebind. No variables are bound, so
 * executeBindings() only clears mDirtyFlags.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemRoomBinding extends ViewDataBinding {
    /**
     * Null: the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView areaText;
    /**
     * Nonzero while a rebind is pending. It starts at -1, invalidateAll() sets it to 1 and
     * executeBindings() sets it to 0.
     */
    private long mDirtyFlags = -1;
    public final TextView noText;
    public final TextView priceText;
    private final LinearLayout rootLayout;
    public final TextView totalText;

    static {
        // The constructor reads these slots back; for example, R.id.total at 4 is stored as
        // totalText.
        sViewsWithIds.put(R.id.no, 1);
        sViewsWithIds.put(R.id.area, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.total, 4);
    }

    public ItemRoomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views of the layout; index 0 is the root, the others follow sViewsWithIds
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The 5 passed to mapBindings covers the root plus four ids, so slots run from 0 to 4.
        this.areaText = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is removed once mapping is done, so calling bind() on this view again
        // throws.
        this.rootLayout.setTag(null);
        this.noText = (TextView) bindings[1];
        this.priceText = (TextView) bindings[3];
        this.totalText = (TextView) bindings[4];
        // setRootTag stores this binding on the root view, and invalidateAll() then asks for the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind() runs, so hasPendingBindings() on another thread already sees pending
            // work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // -1 and 1 both report pending work.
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
            // Reset under the same lock as invalidateAll(); an invalidation after this block sets
            // the flags again and requests another pass.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemRoomBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is compared first, so a null tag gives false rather than a
        // NullPointerException.
        if ("layout/item_room_0".equals(view.getTag())) {
            return new ItemRoomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so nothing arrives to handle.
        return false;
    }
}
