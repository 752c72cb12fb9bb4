/*
 * Binds a located-address row to a QhLocatedAddrInfoBean: its name goes to the first text view and
 * its address to the second, and llAddr is left for outside code. setAddrInfo or setVariable
 * stores the bean, observes it in slot 0 and sets a dirty bit, and onChangeAddrInfo sets narrower
 * bits when only the name or only the address changes. executeBindings takes and clears those bits
 * and updates just the views they affect. The static inflate and bind methods create the binding
 * after checking the root view's tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrInfoBean;

public class ItemLocAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only llAddr is found by id. Slots 0 to 2 carry bound values, and the constructor clears
        // their tags instead.
        sViewsWithIds.put(R.id.ll_addr, 3);
    }
    public final android.widget.LinearLayout llAddr;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private QhLocatedAddrInfoBean mAddrInfo;
    /**
     * Pending bits: 0x1 means the bean was replaced or changed as a whole, 0x2 means name, 0x4
     * means address, and 0x8 means a full refresh. The start value -1 sets every bit until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemLocAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has 4 slots: the root, the two bound text views, and llAddr at index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llAddr = (android.widget.LinearLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0xb and 0xd, in executeBindings, so this one bit
                // refreshes both texts.
                mDirtyFlags = 0x8L;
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
            // Id 1 is the only id this switch accepts. The cast throws if the value is not a
            // QhLocatedAddrInfoBean.
            case 1 :
                setAddrInfo((QhLocatedAddrInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAddrInfo(QhLocatedAddrInfoBean AddrInfo) {
        // Moves observation to the new bean, so its later property notices reach onFieldChange as
        // local field 0. Passing null stops observing.
        updateRegistration(0, AddrInfo);
        this.mAddrInfo = AddrInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public QhLocatedAddrInfoBean getAddrInfo() {
        return mAddrInfo;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddrInfo((QhLocatedAddrInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddrInfo(QhLocatedAddrInfoBean AddrInfo, int fieldId) {
        // 0: the whole bean changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 2: address
        else if (fieldId == 2) {
            // Only the address bit is set, so executeBindings skips rereading the name.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 29: name
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change made during this pass
            // raises new bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String addrInfoName = null;
        cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhLocatedAddrInfoBean addrInfo = mAddrInfo;
        java.lang.String addrInfoAddress = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb is 0x1 | 0x2 | 0x8, so the name is reread when the bean, the name or everything
            // changed. For example, an address-only change gives flags 0x4, and 0x4 & 0xb is 0, so
            // this block is skipped.
            if ((dirtyFlags & 0xbL) != 0) {
                if (addrInfo != null) {
                    // read addrInfo.name
                    addrInfoName = addrInfo.getName();
                }
            }
            // 0xd is 0x1 | 0x4 | 0x8. For the same address-only change, 0x4 & 0xd is 4, so only
            // the address is read.
            if ((dirtyFlags & 0xdL) != 0) {
                if (addrInfo != null) {
                    // read addrInfo.address
                    addrInfoAddress = addrInfo.getAddress();
                }
            }
        }
        // These use the same masks as the reads above, so a view is written only when its value
        // was just read. With a null bean, both texts are set to null.
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addrInfoName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addrInfoAddress);
        }
    }
    public static ItemLocAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemLocAddressBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_loc_address, root, attachToRoot, bindingComponent);
    }
    public static ItemLocAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_loc_address, null, false), bindingComponent);
    }
    public static ItemLocAddressBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemLocAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views inflated from any other layout; an untagged view fails as well.
        if (!"layout/item_loc_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLocAddressBinding(bindingComponent, view);
    }
}
