/*
 * Collects twelve id-bearing views of one layout under a RelativeLayout root: five EditTexts, five
 * TextViews, a Button and a loading image. bind() checks the layout tag, and the constructor maps
 * thirteen slots and casts each into a field. invalidateAll() at the end of the constructor
 * schedules a pass whose only work is clearing the dirty flag. No variables or observable fields
 * are wired in, so the binding itself never writes to these views.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;

public class FragmentCalculateBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: indexes 1 to 12, one per id, with 0 reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.area, 1);
        sViewsWithIds.put(R.id.total, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.hold, 4);
        sViewsWithIds.put(R.id.tv2, 5);
        sViewsWithIds.put(R.id.rate, 6);
        sViewsWithIds.put(R.id.tv3, 7);
        sViewsWithIds.put(R.id.edit1, 8);
        sViewsWithIds.put(R.id.tv4, 9);
        sViewsWithIds.put(R.id.edit2, 10);
        sViewsWithIds.put(R.id.calculate, 11);
        sViewsWithIds.put(R.id.iv_loading, 12);
    }
    // views
    public final EditText areaText;
    public final Button calculateButton;
    public final EditText edit1Text;
    public final EditText edit2Text;
    public final EditText holdText;
    public final ImageView loadingImage;
    public final EditText rateText;
    public final TextView totalText;
    public final TextView tv1Text;
    public final TextView tv2Text;
    public final TextView tv3Text;
    public final TextView tv4Text;
    private final RelativeLayout rootLayout;

    /**
     * -1 marks all bits dirty until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCalculateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 slots = twelve ids + the root. Each cast below throws ClassCastException if the
        // layout's view under that id is of another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.areaText = (EditText) bindings[1];
        this.calculateButton = (Button) bindings[11];
        this.edit1Text = (EditText) bindings[8];
        this.edit2Text = (EditText) bindings[10];
        this.holdText = (EditText) bindings[4];
        this.loadingImage = (ImageView) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that bind() checked, so this root fails a second bind() call.
        this.rootLayout.setTag(null);
        this.rateText = (EditText) bindings[6];
        this.totalText = (TextView) bindings[2];
        this.tv1Text = (TextView) bindings[3];
        this.tv2Text = (TextView) bindings[5];
        this.tv3Text = (TextView) bindings[7];
        this.tv4Text = (TextView) bindings[9];
        setRootTag(root);
        // Must come after the assignments; it lowers the flags from -1 to 1 and requests the first
        // rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags rather than ORing into them; 1 is the only bit this class
                // sets after construction.
                mDirtyFlags = 0x1L;
        }
        // request a rebind
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock that invalidateAll and executeBindings() write with.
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
            // Resetting in the same locked block as the read means a concurrent invalidateAll() is
            // either consumed here or survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentCalculateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view tagged for another layout, or one already bound with its tag cleared, throws
        // here.
        if (!"layout/fragment_calculate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCalculateBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
