/*
 * Builds the return-page request from coordinates and a member id, stored as JSON string
 * properties and tagged with REQUEST_GET_RETURN_PAGE before the base build.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 获取退货页面
 *
 */
public class ScGetReturnPageBuilder extends BLSRequestBuilder {

    private String lantitude;
    private String longitude;
    private String memberId;

    public ScGetReturnPageBuilder setLantitude(String lantitude) {
        this.lantitude = lantitude;
        return this;
    }

    public ScGetReturnPageBuilder setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public ScGetReturnPageBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    @Override
    public BLSRequest build() {
        // Only these three keys are sent, and unset ones become JSON null. The latitude key is
        // spelled "lantitude", as in the two store builders, so renaming it here alone would make
        // the payloads differ.
        JsonObject requestData = new JsonObject();
        requestData.addProperty("lantitude", lantitude);
        requestData.addProperty("longitude", longitude);
        requestData.addProperty("memberId", memberId);
        setEncodedParams(requestData);
        setReqId(SCService.REQUEST_GET_RETURN_PAGE);
        return super.build();
    }
}
