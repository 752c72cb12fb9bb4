/*
 * Builds the nearby-stores request from the latitude and longitude strings the caller sets, tagged
 * with REQUEST_GET_NEARBY_STORE. Unlike the all-stores request, it carries no paging fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 描述: 附近门店
 *
 */
public class ScNearbyStoreBuilder extends BLSRequestBuilder {
    private String lantitude;
    private String longitude;

    public ScNearbyStoreBuilder setLantitude(String lantitude) {
        this.lantitude = lantitude;
        return this;
    }

    public ScNearbyStoreBuilder setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject requestData = new JsonObject();

        // Coordinates pass through as the strings given, with no parsing or range check; unset
        // ones become JSON null.
        requestData.addProperty("lantitude", lantitude);
        requestData.addProperty("longitude", longitude);
        setEncodedParams(requestData);
        setReqId(SCService.REQUEST_GET_NEARBY_STORE);
        return super.build();
    }
}
