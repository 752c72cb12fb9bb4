/*
 * Requests the details of one store, identified by store code and store type, and delivers a
 * QhStoreInfoBean to the callback. Both values are read when query() runs, and a missing one is
 * sent as null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhStoreDetailsRequest extends QhBaseRequest {
    private String storeCode;
    private String storeType;
    private ApiCallback<QhStoreInfoBean> apiCallback;

    public QhStoreDetailsRequest setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public QhStoreDetailsRequest setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }

    public QhStoreDetailsRequest setApiCallback(ApiCallback<QhStoreInfoBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("storeCode", storeCode);
        params.put("storeType", storeType);
        // As with the other requests, the returned ApiCall is the handle a caller keeps in order
        // to cancel the request.
        return ApiManager.queryMiddlewareApi("/app/nsupplyer/findStoreDetailForDJAPP.htm", params, apiCallback);
    }
}
