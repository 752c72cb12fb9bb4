/*
 * Binds the activity_qh_located_address layout to typed view fields. The static id table assigns
 * five view ids to slots 1 to 5, and the constructor takes those views plus the root LinearLayout
 * out of the inflated tree. The static inflate and bind methods are the ways to get an instance.
 * No variables or observable fields are declared, so setVariable and onFieldChange return false
 * and a binding pass only clears the dirty flag, which is read and written under the instance
 * lock.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bl.kdj.app.R;

public class ActivityQhLocatedAddressBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapping only walks plain views in this tree.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    public final Button btnGoShopping;
    public final Button btnOpenLocation;
    public final FrameLayout flLocation;
    public final LinearLayout llLeftView;
    public final RecyclerView rvLocAddrList;
    private final LinearLayout mboundView0;
    /**
     * Maps a view id to its slot in the bindings array; slot 0 is not listed here and holds the
     * root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left_view, 1);
        sViewsWithIds.put(R.id.fl_location, 2);
        sViewsWithIds.put(R.id.btn_open_location, 3);
        sViewsWithIds.put(R.id.btn_go_shopping, 4);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.rv_loc_addr_list, 5);
    }

    public ActivityQhLocatedAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 for the root and 1 to 5 from sViewsWithIds. Each cast below must match the
        // view type in the layout, or the constructor throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnGoShopping = (Button) bindings[4];
        this.btnOpenLocation = (Button) bindings[3];
        this.flLocation = (FrameLayout) bindings[2];
        this.llLeftView = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that mapping used to find this view.
        this.mboundView0.setTag(null);
        this.rvLocAddrList = (RecyclerView) bindings[5];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x1 is the only flag this layout has.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is scheduled but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; with no bound expressions nothing is applied, so this
        // only resets the pending state.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the app-wide default binding component.
     */
    public static ActivityQhLocatedAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate the layout and create the binding, with root and attachToRoot
     * handled as in LayoutInflater.
     */
    public static ActivityQhLocatedAddressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityQhLocatedAddressBinding) DataBindingUtil.<ActivityQhLocatedAddressBinding>inflate(inflater, R.layout.activity_qh_located_address, root, attachToRoot, bindingComponent);
    }

    public static ActivityQhLocatedAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhLocatedAddressBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the result through bind.
        return bind(inflater.inflate(R.layout.activity_qh_located_address, null, false), bindingComponent);
    }

    public static ActivityQhLocatedAddressBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityQhLocatedAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout is rejected with a RuntimeException, for
        // example one whose tag is null or names another layout.
        if (!"layout/activity_qh_located_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityQhLocatedAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
