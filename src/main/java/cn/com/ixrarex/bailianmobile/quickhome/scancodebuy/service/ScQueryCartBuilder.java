/*
 * Builds the cart-query request for one member at one store, sending only memberId and storeCode
 * under REQUEST_QUERY_CART.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 描述: 此文件功能 刷码购-获取购物车信息
 *
 */
public class ScQueryCartBuilder extends BLSRequestBuilder {

    private String memberId;
    private String storeCode;

    public ScQueryCartBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ScQueryCartBuilder setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    @Override
    public BLSRequest build() {
        // Both values are sent exactly as set, with no check, so an unset member or store yields
        // JSON null in the payload.
        JsonObject requestData = new JsonObject();

        requestData.addProperty("memberId", memberId);
        requestData.addProperty("storeCode", storeCode);
        setEncodedParams(requestData);
        setReqId(SCService.REQUEST_QUERY_CART);
        return super.build();
    }
}
