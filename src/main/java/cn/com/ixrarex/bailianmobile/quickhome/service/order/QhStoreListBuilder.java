/*
 * Builds the store query, sending one store code under QhOrderService.STORE_LIST; the class holds
 * no other state.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 查询门店信息
 *
 */
public class QhStoreListBuilder extends BLSRequestBuilder {
    private String storeCode;//	门店编码

    public QhStoreListBuilder() {

    }

    /**
     * 门店编码
     *
     * @param storeCode
     * @return
     */
    public QhStoreListBuilder setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        // An unset store code is passed to addProperty as null.
        json.addProperty("storeCode", storeCode);
        setEncodedParams(json);
        setReqId(QhOrderService.STORE_LIST);
        return super.build();
    }
}
