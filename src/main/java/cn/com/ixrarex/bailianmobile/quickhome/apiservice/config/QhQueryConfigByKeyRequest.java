/*
 * Sends a single config lookup by key to the middleware endpoint. The caller sets the key and a
 * String callback through chained setters. query() then wraps the key in a one-entry parameter
 * map, passes it with the callback to ApiManager, and returns the resulting ApiCall.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.config;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryConfigByKeyRequest extends QhBaseRequest {
    private ApiCallback<String> apiCallback;
    private String key;

    public QhQueryConfigByKeyRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public QhQueryConfigByKeyRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("key", key);
        return ApiManager.queryMiddlewareApi("/app/fmsConfig/getKey.htm", params, apiCallback);
    }
}
