/*
 * Sends a position to queryAddressListByLoc.htm. setLocation and setApiCallback store the values,
 * and query() wraps the location in a one-entry map for ApiManager. The callback is typed for a
 * plain String answer, so callers parse the text themselves.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Places around a position (reverse geocode), location given as "longitude,latitude". The
 * answer text is a JSON array of {name, address}, nearest first.
 */
public class QhQueryAddressListByLocRequest extends QhBaseRequest {

    private String location;
    private ApiCallback<String> apiCallback;

    public QhQueryAddressListByLocRequest setLocation(String location) {
        this.location = location;
        return this;
    }

    public QhQueryAddressListByLocRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        // A location that was never set is sent as a null entry; nothing here checks it.
        params.put("location", location);
        return ApiManager.queryMiddlewareApi("/app/site/queryAddressListByLoc.htm", params, apiCallback);
    }
}
