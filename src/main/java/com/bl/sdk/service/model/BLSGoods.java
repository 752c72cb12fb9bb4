/*
 * Goods model with class type "goods". It has getters only, so its values can come only from
 * something that writes fields directly, such as Gson matching payload keys to the field names
 * below.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

/**
 * A goods item as carried in a BLSCart.
 */
public class BLSGoods extends BLSBaseModel {

    private String goodsId;
    private String goodsName;
    private String mdmGoodsSid;
    private int limitBuyPersonCount;
    private String goodsImgUrl;
    private String yunType;
    /**
     * The three prices are doubles, so amounts carry binary rounding, e.g. 0.1 + 0.2 is not
     * exactly 0.3.
     */
    private double goodsPrice;
    private double marketPrice;
    private double promotionPrice;
    private String goodsType;
    /**
     * Its getter is is7Return(), and Gson would map it from the key "is7Return".
     */
    private boolean is7Return;
    private int stockCount;

    public BLSGoods() {
        super("goods");
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getMdmGoodsSid() {
        return mdmGoodsSid;
    }

    public int getLimitBuyPersonCount() {
        return limitBuyPersonCount;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getYunType() {
        return yunType;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public boolean is7Return() {
        return is7Return;
    }

    public int getStockCount() {
        return stockCount;
    }
}
