/*
 * Observable row for the member's address list. The @Bindable getters feed the layout bindings,
 * and selection is the only value that can change after loading.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.com.ixrarex.bailianmobile.quickhome.BR;

/**
 * One delivery address of the member. defaultFlag "0" marks the default address.
 */
public class QhPreAddrInfoBean extends BaseObservable {

    private String addressId;
    private String receiverName;
    private String receiverMphone;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String address;
    private String defaultFlag;
    /**
     * Changed only through setSelected, which tells the bindings about the change.
     */
    private boolean selected;

    public String getAddressId() {
        return addressId;
    }

    @Bindable
    public String getReceiverName() {
        return receiverName;
    }

    @Bindable
    public String getReceiverMphone() {
        return receiverMphone;
    }

    @Bindable
    public String getProvinceName() {
        return provinceName;
    }

    @Bindable
    public String getCityName() {
        return cityName;
    }

    @Bindable
    public String getDistrictName() {
        return districtName;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    /**
     * Separator between the region and the street in the bound address text.
     */
    public String getSpace() {
        // Always returns a single space, so a layout can join the region and the street without a
        // literal.
        return " ";
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // Fires BR.selected so any view bound to isSelected redraws right away; without it the
        // view would keep showing the old state.
        notifyPropertyChanged(BR.selected);
    }
}
