/*
 * Builds the store-by-address request: the address goes into the body as "address", and the id is
 * fixed before the base build resolves it.
 */
package com.bl.sdk.service.site;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * Stores around an address (203).
 */
public class BLSQueryStoreByAddrBuilder extends BLSRequestBuilder {

    private String address;

    public BLSQueryStoreByAddrBuilder setAddress(String address) {
        this.address = address;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        params.addProperty("address", address);
        setEncodedParams(params);
        // Set after the body, so any id given earlier through setReqId is overwritten.
        setReqId(BLSSiteService.REQUEST_SITE_STORESBYADDRESS);
        return super.build();
    }
}
