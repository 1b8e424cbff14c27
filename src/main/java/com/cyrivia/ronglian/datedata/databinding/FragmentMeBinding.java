/*
 * Holds typed fields for eight id-bearing views of a layout rooted in a LinearLayout: an image,
 * three TextViews, one RelativeLayout and three LinearLayout rows. bind() verifies the layout tag,
 * and the constructor maps nine slots into the fields and ends with invalidateAll().
 * executeBindings() only clears the flag that call set, since no variables or observed fields
 * exist.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class FragmentMeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 8; mapBindings puts the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.meinfo, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.update, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.permission, 7);
        sViewsWithIds.put(R.id.exit, 8);
    }
    // views
    public final TextView exitText;
    public final ImageView imgImage;
    public final RelativeLayout meinfoLayout;
    public final LinearLayout messageLayout;
    public final TextView nameText;
    public final LinearLayout permissionLayout;
    public final TextView phoneText;
    public final LinearLayout updateLayout;
    private final LinearLayout rootLayout;

    /**
     * -1 keeps hasPendingBindings() true until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 = eight ids + the root. A type mismatch under any id throws ClassCastException at its
        // cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.exitText = (TextView) bindings[8];
        this.imgImage = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // After this the root's getTag() returns null, so bind() rejects it if called again.
        this.rootLayout.setTag(null);
        this.meinfoLayout = (RelativeLayout) bindings[1];
        this.messageLayout = (LinearLayout) bindings[6];
        this.nameText = (TextView) bindings[3];
        this.permissionLayout = (LinearLayout) bindings[7];
        this.phoneText = (TextView) bindings[4];
        this.updateLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        // Runs after every field is set: changes the flags from -1 to 1 and requests one rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        // request a rebind
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, the -1 start value included, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // nothing is bound here; only the pending flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and the reset share one lock, so no concurrent invalidateAll() is lost
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentMeBinding bind(View view, DataBindingComponent bindingComponent) {
        // For example, a view inflated from a different layout fails this equals test and throws
        // with that view's tag.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered with super, so there is never a change to report.
        return false;
    }
}
