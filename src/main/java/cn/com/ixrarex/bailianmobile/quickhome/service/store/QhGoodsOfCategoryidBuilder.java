/*
 * Builds a request for the goods-of-category call from an activity flag, a goods id and two shop
 * codes. Every value is a string copied as-is into the JSON body, and a setter never called leaves
 * its key as a JSON null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 根据类目查询所有商品信息接口
 */
public class QhGoodsOfCategoryidBuilder extends BLSRequestBuilder {
    //活动标志
    private String bizid;
    /**
     * Goods id, sent under the key goodsSid exactly as passed in.
     */
    private String goodsSid;
    //小B编号
    private String shopCode;
    //店铺编码
    private String shopMerchantCode;

    public QhGoodsOfCategoryidBuilder setBizid(String bizid) {
        this.bizid = bizid;
        return this;
    }

    public QhGoodsOfCategoryidBuilder setGoodsSid(String goodsSid) {
        this.goodsSid = goodsSid;
        return this;
    }

    public QhGoodsOfCategoryidBuilder setShopCode(String shopCode) {
        this.shopCode = shopCode;
        return this;
    }

    public QhGoodsOfCategoryidBuilder setShopMerchantCode(String shopMerchantCode) {
        this.shopMerchantCode = shopMerchantCode;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bizid", bizid);
        jsonObject.addProperty("goodsSid", goodsSid);
        jsonObject.addProperty("shopCode", shopCode);
        jsonObject.addProperty("shopMerchantCode", shopMerchantCode);
        // The body is handed over before the request id, then super.build() returns the finished
        // request.
        setEncodedParams(jsonObject);
        setReqId(QhStoreService.REQUEST_GOODS_OF_CATEGORY);
        return super.build();
    }
}
