/*
 * Promotion model with class type "popInfo" and three text fields; like BLSGoods, it has getters
 * only.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

/**
 * A promotion / coupon entry of a BLSCart.
 */
public class BLSPopInfo extends BLSBaseModel {

    private String popId;
    private String popName;
    private String popType;

    public BLSPopInfo() {
        super("popInfo");
    }

    public String getPopId() {
        return popId;
    }

    public String getPopName() {
        return popName;
    }

    public String getPopType() {
        return popType;
    }
}
