/*
 * Holds typed fields for a back image, two EditTexts and a Button from a layout whose root is a
 * LinearLayout. bind() verifies the layout tag before the constructor maps five slots into those
 * fields. The constructor's last step, invalidateAll(), sets one flag that executeBindings()
 * clears without binding anything.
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

public class ActivityUpdatePwdBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot index, 1 to 4; mapBindings keeps slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backpress, 1);
        sViewsWithIds.put(R.id.pwd1, 2);
        sViewsWithIds.put(R.id.pwd2, 3);
        sViewsWithIds.put(R.id.confirm, 4);
    }
    // views
    public final ImageView backpressImage;
    public final Button confirmButton;
    public final EditText pwd1Text;
    public final EditText pwd2Text;
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set; the constructor's invalidateAll() replaces it with 1
     * before the constructor returns.
     */
    private long mDirtyFlags = -1L;

    public ActivityUpdatePwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four ids. A type mismatch under any id throws
        // ClassCastException at its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backpressImage = (ImageView) bindings[1];
        this.confirmButton = (Button) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // With the plain tag cleared, a later bind() on this root reads null and throws.
        this.rootLayout.setTag(null);
        this.pwd1Text = (EditText) bindings[2];
        this.pwd2Text = (EditText) bindings[3];
        setRootTag(root);
        // Runs only after every final field is assigned, then requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0x1 is set here, and executeBindings() clears it back to 0.
                mDirtyFlags = 0x1L;
        }
        // request a rebind
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Read and reset happen in one locked step, so no concurrent flag is lost between
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityUpdatePwdBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_update_pwd_0".equals(view.getTag())) {
            // Thrown for any view whose tag is not this layout's, with the found tag in the
            // message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdatePwdBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
