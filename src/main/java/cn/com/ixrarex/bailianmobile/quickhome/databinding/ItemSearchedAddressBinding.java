/*
 * Binds a searched-address row to a QhSearchedAddrInfoBean, showing only its district in
 * tvDistrict; layout, rlAddr and tvAddress are exposed but not written here. setAddrInfo registers
 * the bean as observed field 0, so a change callback for the whole object (field 0) or for
 * district (field 16) raises a dirty bit through onFieldChange and onChangeAddrInfo.
 * executeBindings clears all bits under the lock and re-reads the district when any of the three
 * bits is set. Construction goes through inflate and bind, which check the root's layout tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class ItemSearchedAddressBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_addr, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
    }
    // variables
    private cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean mAddrInfo;

    // Custom Members
    public final android.widget.RelativeLayout layout;
    public final android.widget.LinearLayout rlAddr;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvDistrict;
    private long mDirtyFlags = -1L;

    public ItemSearchedAddressBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot in the base class, the slot that setAddrInfo
        // fills through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Four slots: tagged layout and tvDistrict in slots 0 and 1, id-found rlAddr and tvAddress
        // in slots 2 and 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layout = (android.widget.RelativeLayout) bindings[0];
        this.layout.setTag(null);
        this.rlAddr = (android.widget.LinearLayout) bindings[2];
        this.tvAddress = (android.widget.TextView) bindings[3];
        this.tvDistrict = (android.widget.TextView) bindings[1];
        this.tvDistrict.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, placed above the two bean bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        
            // Id 1 is the only accepted variable; other ids return false.
            case 1 :
                setAddrInfo((cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAddrInfo(cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean AddrInfo) {
        // Registering first replaces any listener on the previous bean with one on the new bean,
        // so a later district change on the old bean no longer marks this binding dirty; null just
        // empties the slot.
        updateRegistration(0, AddrInfo);
        this.mAddrInfo = AddrInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean getAddrInfo() {
        return mAddrInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the slot registered in setAddrInfo; a true result tells the
                // base class to schedule a rebind.
                return onChangeAddrInfo((cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddrInfo(cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean AddrInfo, int fieldId) {
        // Example: the bean reports field 16, 0x2 is set and true is returned, then
        // executeBindings sees 0x2 & 0x7 = 2 and re-reads getDistrict. Any other field id returns
        // false and triggers no rebind.
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // district changed
            case 16: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a change callback that arrives during this bind queue a
            // new pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String addrInfoDistrict = null;
        cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrInfoBean addrInfo = mAddrInfo;

        // 0x7 covers all three bits, so a whole-object change, a district-only change or
        // invalidateAll each re-read the district; with a null bean the text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (addrInfo != null) {
                    // read addrInfo.district
                    addrInfoDistrict = addrInfo.getDistrict();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistrict, addrInfoDistrict);
        }
        // batch finished
    }
    public static ItemSearchedAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchedAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSearchedAddressBinding)DataBindingUtil.<ItemSearchedAddressBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_searched_address, root, attachToRoot, bindingComponent);
    }
    public static ItemSearchedAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchedAddressBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag through bind.
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_searched_address, null, false), bindingComponent);
    }
    public static ItemSearchedAddressBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSearchedAddressBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_searched_address_0 is accepted; any other view throws a
        // RuntimeException that includes its tag.
        if (!"layout/item_searched_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchedAddressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): addrInfo
        flag 1 (0x2L): addrInfo.district
        flag 2 (0x4L): null
    flag mapping end*/
}
