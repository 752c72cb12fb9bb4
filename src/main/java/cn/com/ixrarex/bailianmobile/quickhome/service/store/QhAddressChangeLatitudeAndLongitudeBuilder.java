/*
 * Builds the request that sends one address string to the store service's address-to-location
 * call; an address left unset is added as a JSON null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 地址转换为经纬度
 */
public class QhAddressChangeLatitudeAndLongitudeBuilder extends BLSRequestBuilder {

    /**
     * 地址
     */
    private String address;

    public QhAddressChangeLatitudeAndLongitudeBuilder setAddress(String address) {
        this.address = address;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("address", address);
        // The body and request id are set on the base builder before super.build() returns the
        // request.
        setEncodedParams(jsonObject);
        setReqId(QhStoreService.REQUEST_ADDRESS_TO_LOCATION);
        return super.build();
    }
}
