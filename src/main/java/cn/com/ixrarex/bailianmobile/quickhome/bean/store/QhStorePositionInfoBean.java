/*
 * Holds one store's name, codes, logo, type and coordinates as strings, and gives them to map
 * clustering through getPosition. getPosition turns the two coordinate strings into an AMap LatLng
 * each time it is called.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import cn.com.ixrarex.bailianmobile.quickhome.view.amap.ClusterItem;

import com.amap.api.maps.model.LatLng;

/**
 * A store as a point on the stores map ("lantitude" as spelt on the wire).
 */
public class QhStorePositionInfoBean implements ClusterItem {

    private String storeName;
    private String comSid;
    private String logo;
    private String storeCode;
    private String storeType;
    private String longitude;
    private String lantitude;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getComSid() {
        return comSid;
    }

    public void setComSid(String comSid) {
        this.comSid = comSid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLantitude(String lantitude) {
        this.lantitude = lantitude;
    }

    /**
     * Null while either coordinate is missing or not a number.
     */
    @Override
    public LatLng getPosition() {
        try {
            // Latitude goes first, as LatLng expects: lantitude "31.23" and longitude "121.47"
            // give LatLng(31.23, 121.47). A null field makes parseDouble throw
            // NullPointerException.
            return new LatLng(Double.parseDouble(lantitude), Double.parseDouble(longitude));
        } catch (NullPointerException | NumberFormatException e) {
            // This null reaches whatever clusters or places the item, so a store without usable
            // coordinates has no position.
            return null;
        }
    }
}
