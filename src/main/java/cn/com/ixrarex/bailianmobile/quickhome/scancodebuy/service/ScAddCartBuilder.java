/*
 * Builds the add-to-cart request. The scanned barcode and quantity become a single cartItems
 * entry, sent alongside bizId, memberId and storeCode. The JSON is set as the encoded params under
 * REQUEST_ADD_CART before the base build runs.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * 描述: 此文件功能 刷码购-加入商品至购物车
 *
 */
public class ScAddCartBuilder extends BLSRequestBuilder {

    private String bizId;

    private String memberId;

    private String barCode;

    /**
     * Stays 0 if setQuantity is never called, and is sent that way.
     */
    private int quantity;

    private String storeCode;

    public ScAddCartBuilder setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public ScAddCartBuilder setBarCode(String barCode) {
        this.barCode = barCode;
        return this;
    }

    public ScAddCartBuilder setQuantity(int quantity) {
        this.quantity = quantity;
        return this;
    }

    public ScAddCartBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ScAddCartBuilder setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject requestData = new JsonObject();

        // cartItems always holds exactly one element, because each build adds exactly one barcode.
        JsonArray cartJsonArray =  new JsonArray();
        JsonObject jsonObject =  new JsonObject();
        jsonObject.addProperty("barCode", barCode);
        jsonObject.addProperty("quantity", quantity);
        cartJsonArray.add(jsonObject);

        requestData.add("cartItems",cartJsonArray);

        // Gson's addProperty stores unset string fields as JSON null rather than leaving them out.
        requestData.addProperty("bizId", bizId);
        requestData.addProperty("memberId", memberId);
        requestData.addProperty("storeCode", storeCode);

        setEncodedParams(requestData);
        setReqId(SCService.REQUEST_ADD_CART);
        return super.build();
    }
}
