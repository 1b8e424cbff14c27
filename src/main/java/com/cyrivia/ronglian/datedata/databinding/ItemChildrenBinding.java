/*
 * Binds the item_children layout. It maps four ids to slots 1 to 4, keeps the root LinearLayout at
 * slot 0 and exposes the image, edit image, name and number views as fields. It keeps the same
 * pending-bind bookkeeping as FragmentXiaokongBinding, and it also has no variables.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class ItemChildrenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public final ImageView image;
    public final ImageView editImage;
    private final LinearLayout rootLayout;
    public final TextView name;
    public final TextView number;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots do not follow the put order: edit takes 4 after img at 1, and name and number fill
        // 2 and 3. The constructor's indexes must agree with these values.
        sViewsWithIds.put(R.id.img,1);
        sViewsWithIds.put(R.id.edit,4);
        sViewsWithIds.put(R.id.name,2);
        sViewsWithIds.put(R.id.number,3);
    }

    public ItemChildrenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Set after super, so the new binding starts with every dirty bit on.
        this.mDirtyFlags = -1;
        // There are 5 slots: the root at 0 plus the four mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[1];
        this.editImage = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind on this same root would then throw.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[2];
        this.number = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Accepts only a root that still carries the item_children layout tag; any other tag,
     * including null, throws RuntimeException.
     */
    public static ItemChildrenBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_children_0".equals(view.getTag())) {
            return new ItemChildrenBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
