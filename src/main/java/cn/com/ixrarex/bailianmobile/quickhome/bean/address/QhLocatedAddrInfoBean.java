/*
 * Data-binding row item for a nearby place; name and address are read-only.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * A place near the located position (name and address).
 */
public class QhLocatedAddrInfoBean extends BaseObservable {

    private String name;
    private String address;
    /**
     * setSelected raises no property change, so bound views see a new value only when the row is
     * rebound.
     */
    private boolean selected;

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
