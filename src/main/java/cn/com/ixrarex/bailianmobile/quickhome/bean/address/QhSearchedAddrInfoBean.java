/*
 * Keyword-search row in which only district is @Bindable. Split location on the comma to get the
 * longitude and then the latitude.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * One keyword-search suggestion. location is "longitude,latitude".
 */
public class QhSearchedAddrInfoBean extends BaseObservable {

    private String name;
    private String district;
    private String location;

    public String getName() {
        return name;
    }

    @Bindable
    public String getDistrict() {
        return district;
    }

    public String getLocation() {
        return location;
    }
}
