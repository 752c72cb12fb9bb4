/*
 * Store model with class type "store". All eight fields are strings, including the coordinates and
 * the distance. toString writes the model as JSON, and the class type from the base class is
 * transient, so it is left out.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;
import com.google.gson.Gson;

/**
 * A store of the store queries (203/603 "list" entries). toString gives its JSON.
 */
public class BLSStore extends BLSBaseModel {

    private String storeCode;
    private String storeName;
    private String storeType;
    private String shopCode;
    private String addr;
    private String latitude;
    private String longitude;
    private String distance;

    public BLSStore() {
        super("store");
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getAddr() {
        return addr;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        // Default Gson omits null fields, so a store with only storeCode "S1" prints
        // {"storeCode":"S1"}.
        return new Gson().toJson(this);
    }
}
