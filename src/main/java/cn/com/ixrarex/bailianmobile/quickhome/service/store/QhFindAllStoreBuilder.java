/*
 * Builds a parameterless request for the find-all-store call.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;

/**
 * 获取所有门店
 */
public class QhFindAllStoreBuilder extends BLSRequestBuilder {

    @Override
    public BLSRequest build() {
        // The body is the literal text of an empty JSON object, passed as a string rather than as
        // a JsonObject.
        setEncodedParams("{}");
        setReqId(QhStoreService.REQUEST_FIND_ALL_STORE);
        return super.build();
    }
}
