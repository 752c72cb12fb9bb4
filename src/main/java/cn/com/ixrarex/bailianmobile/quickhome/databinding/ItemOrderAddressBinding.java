/*
 * Binds a selectable delivery-address row to a QhPreAddrInfoBean. It shows the receiver's name and
 * phone, an address line built from province, city, district, a space field and the street
 * address, and an icon that shows whether the row is selected. setAddrInfo or setVariable stores
 * the bean, observes it in slot 0 and marks it dirty, and onChangeAddrInfo maps each property id
 * to its own bit. executeBindings takes and clears those bits and tests each view's mask, so it
 * rereads and rewrites only the views whose inputs changed. The static inflate and bind methods
 * create the binding after checking the root tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;

public class ItemOrderAddressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only llAddr is found by id, at slot 5. Slots 0 to 4 are bound views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.ll_addr, 5);
    }
    public final android.widget.ImageView ivSelect;
    public final android.widget.RelativeLayout llAddr;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    public final android.widget.TextView name;
    private QhPreAddrInfoBean mAddrInfo;
    /**
     * Pending bits: 0x1 bean, 0x2 receiverName, 0x4 receiverMphone, 0x8, 0x10, 0x20 and 0x40 the
     * address parts, 0x80 isSelected, 0x100 full refresh. The start value -1 sets every bit until
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public ItemOrderAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array has 6 slots, indices 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivSelect = (android.widget.ImageView) bindings[4];
        this.ivSelect.setTag(null);
        this.llAddr = (android.widget.RelativeLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 appears in each of the masks 0x181, 0x179, 0x103 and 0x105, so this single
                // bit redraws all four bound views.
                mDirtyFlags = 0x100L;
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
            // Id 1 is the only id this switch accepts. A value of another type throws at the cast.
            case 1 :
                setAddrInfo((QhPreAddrInfoBean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setAddrInfo(QhPreAddrInfoBean AddrInfo) {
        // Moves observation to the new bean, so its property notices reach onFieldChange as local
        // field 0. Passing null stops observing.
        updateRegistration(0, AddrInfo);
        this.mAddrInfo = AddrInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public QhPreAddrInfoBean getAddrInfo() {
        return mAddrInfo;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddrInfo((QhPreAddrInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddrInfo(QhPreAddrInfoBean AddrInfo, int fieldId) {
        // 0: the whole bean changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 2, 12, 17, 38: parts of the full address text
        else if (fieldId == 2) {
            // Each of these four ids sets a different bit, and all four bits lie inside 0x179. A
            // change to any of them rebuilds the whole address line but leaves the name, phone and
            // icon alone.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // 42: receiverMphone
        else if (fieldId == 42) {
            // 0x4 lies only in the mask 0x105, so a phone change rewrites just the phone text.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // 43: receiverName
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 48: isSelected
        else if (fieldId == 48) {
            // 0x80 lies only in the mask 0x181, so toggling the selection changes just the icon.
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change that arrives mid-pass
            // sets new bits and triggers another pass.
            mDirtyFlags = 0;
        }
        boolean addrInfoIsSelected = false;
        java.lang.String addrInfoProvinceNameAddrInfoCityNameAddrInfoDistrictNameAddrInfoSpaceAddrInfoAddress = null;
        java.lang.String addrInfoProvinceName = null;
        android.graphics.drawable.Drawable addrInfoIsSelectedIvSelectAndroidDrawableIconAddrSelectedIvSelectAndroidDrawableIconAddrSelectable = null;
        java.lang.String addrInfoCityName = null;
        java.lang.String addrInfoSpace = null;
        java.lang.String addrInfoAddress = null;
        java.lang.String addrInfoDistrictName = null;
        cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean addrInfo = mAddrInfo;
        java.lang.String addrInfoReceiverName = null;
        java.lang.String addrInfoReceiverMphone = null;

        // 0x1ff is the OR of all nine bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 is bean 0x1, isSelected 0x80 and full refresh 0x100. With a null bean,
            // addrInfoIsSelected stays false and the unselected icon is chosen.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (addrInfo != null) {
                        // read addrInfo.isSelected
                        addrInfoIsSelected = addrInfo.isSelected();
                    }
                if((dirtyFlags & 0x181L) != 0) {
                    if(addrInfoIsSelected) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // One of two drawables is chosen by isSelected, and getDrawableFromResource
                    // loads it through ivSelect's resources.
                    if(addrInfoIsSelected) {
                            addrInfoIsSelectedIvSelectAndroidDrawableIconAddrSelectedIvSelectAndroidDrawableIconAddrSelectable = getDrawableFromResource(ivSelect, com.bl.kdj.app.R.drawable.icon_addr_selected);
                    } else {
                            addrInfoIsSelectedIvSelectAndroidDrawableIconAddrSelectedIvSelectAndroidDrawableIconAddrSelectable = getDrawableFromResource(ivSelect, com.bl.kdj.app.R.drawable.icon_addr_selectable);
                    }
            }
            // 0x179 is 0x100 | 0x40 | 0x20 | 0x10 | 0x8 | 0x1. For example, a change to property
            // id 12 sets 0x10, and 0x10 & 0x179 is nonzero, so all five parts are reread and
            // joined because the line is one string.
            if ((dirtyFlags & 0x179L) != 0) {

                    if (addrInfo != null) {
                        // read addrInfo.space
                        addrInfoSpace = addrInfo.getSpace();
                        // read addrInfo.provinceName
                        addrInfoProvinceName = addrInfo.getProvinceName();
                        // read addrInfo.address
                        addrInfoAddress = addrInfo.getAddress();
                        // read addrInfo.cityName
                        addrInfoCityName = addrInfo.getCityName();
                        // read addrInfo.districtName
                        addrInfoDistrictName = addrInfo.getDistrictName();
                    }

                    // read (addrInfo.provinceName) + (addrInfo.cityName)
                    java.lang.String addrInfoProvinceNameAddrInfoCityName = (addrInfoProvinceName) + (addrInfoCityName);
                    // read ((addrInfo.provinceName) + (addrInfo.cityName)) + (addrInfo.districtName)
                    java.lang.String addrInfoProvinceNameAddrInfoCityNameAddrInfoDistrictName = (addrInfoProvinceNameAddrInfoCityName) + (addrInfoDistrictName);
                    // read (((addrInfo.provinceName) + (addrInfo.cityName)) + (addrInfo.districtName)) + (addrInfo.space)
                    java.lang.String addrInfoProvinceNameAddrInfoCityNameAddrInfoDistrictNameAddrInfoSpace = (addrInfoProvinceNameAddrInfoCityNameAddrInfoDistrictName) + (addrInfoSpace);
                    // read ((((addrInfo.provinceName) + (addrInfo.cityName)) + (addrInfo.districtName)) + (addrInfo.space)) + (addrInfo.address)
                    addrInfoProvinceNameAddrInfoCityNameAddrInfoDistrictNameAddrInfoSpaceAddrInfoAddress = (addrInfoProvinceNameAddrInfoCityNameAddrInfoDistrictNameAddrInfoSpace) + (addrInfoAddress);
            }
            // 0x103 is full refresh, bean and receiverName.
            if ((dirtyFlags & 0x103L) != 0) {

                        if (addrInfo != null) {
                            // read addrInfo.receiverName
                            addrInfoReceiverName = addrInfo.getReceiverName();
                        }
            }
            // 0x105 is full refresh, bean and receiverMphone. A name-only change (0x2) gives 0x2 &
            // 0x105 = 0, so this read is skipped.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (addrInfo != null) {
                        // read addrInfo.receiverMphone
                        addrInfoReceiverMphone = addrInfo.getReceiverMphone();
                    }
            }
        }
        // Each setter below uses the same mask as its read above, so a view is written only when
        // its value was computed in this pass.
        if ((dirtyFlags & 0x181L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelect, addrInfoIsSelectedIvSelectAndroidDrawableIconAddrSelectedIvSelectAndroidDrawableIconAddrSelectable);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addrInfoReceiverMphone);
        }
        if ((dirtyFlags & 0x179L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, addrInfoProvinceNameAddrInfoCityNameAddrInfoDistrictNameAddrInfoSpaceAddrInfoAddress);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, addrInfoReceiverName);
        }
    }
    public static ItemOrderAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemOrderAddressBinding>inflate(inflater, com.bl.kdj.app.R.layout.item_order_address, root, attachToRoot, bindingComponent);
    }
    public static ItemOrderAddressBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderAddressBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.bl.kdj.app.R.layout.item_order_address, null, false), bindingComponent);
    }
    public static ItemOrderAddressBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderAddressBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views inflated from any other layout; an untagged view also fails, since equals
        // on null is false.
        if (!"layout/item_order_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderAddressBinding(bindingComponent, view);
    }
}
