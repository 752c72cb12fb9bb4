// Stand-in for the AMap location SDK (com.amap.api.location): a fix with its address parts and error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission was granted. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** No provider had a position. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private int errorCode = LOCATION_SUCCESS;
    // As in the SDK, address parts it could not resolve are empty texts, not null.
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private String road = "";
    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", lat=" + getLatitude() + ", lon=" + getLongitude()
                + ", address=" + address + "}";
    }
}
