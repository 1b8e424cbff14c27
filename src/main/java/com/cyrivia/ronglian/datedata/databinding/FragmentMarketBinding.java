/*
 * Exposes nine id-bearing views of one layout as public fields, among them two RecyclerViews and
 * two RelativeLayout sections, plus its SmartRefreshLayout root. bind() checks the root's layout
 * tag. The constructor then maps ten slots, casts them, clears the root tag and calls
 * invalidateAll(). The dirty flag, guarded by this object's lock, is the only mutable state;
 * executeBindings() clears it and writes nothing to the views.
 */
package com.cyrivia.ronglian.datedata.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrivia.ronglian.datedata.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMarketBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot index for each id, 1 to 9, none repeated; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.test, 1);
        sViewsWithIds.put(R.id.junior, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.senior, 4);
        sViewsWithIds.put(R.id.recyclerview_user, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.add, 7);
        sViewsWithIds.put(R.id.recyclerview_type, 8);
        sViewsWithIds.put(R.id.iv_loading, 9);
    }
    // views
    public final ImageView addImage;
    public final ImageView deleteImage;
    public final ImageView imgImage;
    public final ImageView loadingImage;
    public final RelativeLayout juniorLayout;
    public final RecyclerView typeRecycler;
    public final RecyclerView userRecycler;
    /**
     * The root is a public field here and in FragmentXiaokongBinding; the other holders keep their
     * root private.
     */
    public final SmartRefreshLayout rootRefreshLayout;
    public final RelativeLayout seniorLayout;
    public final TextView testText;

    /**
     * -1 at creation; the constructor's invalidateAll() turns it into 1 before returning.
     */
    private long mDirtyFlags = -1L;

    public FragmentMarketBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 = nine ids + the root. The root cast needs the SmartRefreshLayout class at runtime
        // and throws ClassCastException if the layout's root is another type.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addImage = (ImageView) bindings[7];
        this.deleteImage = (ImageView) bindings[6];
        this.imgImage = (ImageView) bindings[3];
        this.loadingImage = (ImageView) bindings[9];
        this.juniorLayout = (RelativeLayout) bindings[2];
        this.typeRecycler = (RecyclerView) bindings[8];
        this.userRecycler = (RecyclerView) bindings[5];
        this.rootRefreshLayout = (SmartRefreshLayout) bindings[0];
        // Clearing the plain tag means a second bind() on this root cannot succeed.
        this.rootRefreshLayout.setTag(null);
        this.seniorLayout = (RelativeLayout) bindings[4];
        this.testText = (TextView) bindings[1];
        setRootTag(root);
        // Runs after every final field is set, so the pass it requests sees a fully built binding.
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
            // Nonzero means pending; both the -1 start value and the 1 from invalidateAll()
            // qualify.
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
            // Read and cleared in one locked step so a concurrent invalidation is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentMarketBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag does not name this layout, and reports the tag it found.
        if (!"layout/fragment_market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMarketBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
