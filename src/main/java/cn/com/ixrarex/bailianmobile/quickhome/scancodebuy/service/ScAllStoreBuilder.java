/*
 * Builds the paged all-stores request from the coordinates and page number the caller sets, with
 * the page size fixed at 30, and tags it with REQUEST_GET_ALL_STORE.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 描述: 所有门店
 */
public class ScAllStoreBuilder extends BLSRequestBuilder {
    private String lantitude;
    private String longitude;
    private String pageNo;

    public ScAllStoreBuilder setLantitude(String lantitude) {
        this.lantitude = lantitude;
        return this;
    }

    public ScAllStoreBuilder setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public ScAllStoreBuilder setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject requestData = new JsonObject();

        // Page size is the fixed string "30" with no setter, so callers can change only pageNo and
        // the coordinates. Every value is added as a JSON string property.
        requestData.addProperty("pageSize", "30");
        requestData.addProperty("lantitude", lantitude);
        requestData.addProperty("pageNo", pageNo);
        requestData.addProperty("longitude", longitude);

        setEncodedParams(requestData);
        setReqId(SCService.REQUEST_GET_ALL_STORE);
        return super.build();
    }
}
