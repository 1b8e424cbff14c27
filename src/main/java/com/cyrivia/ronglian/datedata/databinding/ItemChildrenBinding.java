package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

/**
 * Binding for the item_children layout. The root LinearLayout is at slot 0 and four views with ids
 * are at slots 1 to 4, so the array has 5 entries. Placement depends on the slot numbers, not on
 * the order of the put calls.
 */
public class ItemChildrenBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray idIndexMap;
    private long dirtyFlags;

    public final ImageView image;
    public final ImageView editImage;
    private final LinearLayout rootLayout;
    public final TextView name;
    public final TextView number;

    static {
        includes = null;
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.img,1);
        idIndexMap.put(R.id.edit,4);
        idIndexMap.put(R.id.name,2);
        idIndexMap.put(R.id.number,3);
    }

    public ItemChildrenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll below sets the flag to 1.
        this.dirtyFlags = -1;
        Object[] objs = mapBindings(bindingComponent, root, 5, includes, idIndexMap);
        this.image = (ImageView) objs[1];
        this.editImage = (ImageView) objs[4];
        this.rootLayout = (LinearLayout) objs[0];
        // Clears the layout tag, so calling bind() on this view again fails the tag check.
        this.rootLayout.setTag(null);
        this.name = (TextView) objs[2];
        this.number = (TextView) objs[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = this.dirtyFlags != 0;
            return z;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    public static ItemChildrenBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for item_children. A null tag or any other tag throws.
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
