/*
 * Builds the store-details request from a store code and a store type, both copied as strings into
 * the JSON body under the store-details request id; one left unset is added as a JSON null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 门店详情
 */
public class QhStoreDetailsBuilder extends BLSRequestBuilder {
    /**
     * 门店编码
     */
    private String storeCode;
    /**
     * 门店类型
     */
    private String storeType;

    public QhStoreDetailsBuilder setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    /**
     * 设置门店类型
     */
    public QhStoreDetailsBuilder setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("storeCode", storeCode);
        jsonObject.addProperty("storeType", storeType);
        // The body and request id are set before super.build() returns the request.
        setEncodedParams(jsonObject);
        setReqId(QhStoreService.REQUEST_STORE_DETAILS);

        return super.build();
    }
}
