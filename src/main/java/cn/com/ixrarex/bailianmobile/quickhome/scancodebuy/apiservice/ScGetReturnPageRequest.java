/*
 * Builds the getReturnPage request. Chained setters store a member id and a String callback, then
 * query() puts the id into a fresh parameter map and hands the path, map and callback to
 * ApiManager.queryMiddlewareApi.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.apiservice;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class ScGetReturnPageRequest extends QhBaseRequest {

    private String memberId;
    private ApiCallback<String> apiCallback;

    public ScGetReturnPageRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public ScGetReturnPageRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        // Fields are sent exactly as stored. If a setter is skipped, the map holds a null memberId
        // or a null callback is passed on, so call both setters before query().
        return ApiManager.queryMiddlewareApi("/app/cart/getReturnPage.htm", params, apiCallback);
    }
}
