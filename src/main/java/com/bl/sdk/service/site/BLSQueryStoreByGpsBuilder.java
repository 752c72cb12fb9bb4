/*
 * Builds the store-by-GPS request: the position goes into the body as text under "lantitude" and
 * "longitude", and the id is fixed before the base build resolves it.
 */
package com.bl.sdk.service.site;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * Stores around a GPS position (603).
 */
public class BLSQueryStoreByGpsBuilder extends BLSRequestBuilder {

    private double latitude;
    private double longitude;

    public BLSQueryStoreByGpsBuilder setPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject params = new JsonObject();
        // Coordinates are sent as Java decimal text, e.g. 31.23 gives "31.23"; without setPosition
        // both are "0.0".
        params.addProperty("lantitude", String.valueOf(latitude));
        params.addProperty("longitude", String.valueOf(longitude));
        setEncodedParams(params);
        // Set after the body, so any id given earlier is overwritten.
        setReqId(BLSSiteService.REQUEST_SITE_STORESBYGPS);
        return super.build();
    }
}
