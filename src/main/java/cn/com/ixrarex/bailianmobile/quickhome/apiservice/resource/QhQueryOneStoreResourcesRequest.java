/*
 * Asks the site API for the resources of a single resource id, filtered by status. The result
 * arrives as one QhResourceListBean on the callback. Both fields are read only when query() runs,
 * so the setters must be called first.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.resource;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryOneStoreResourcesRequest extends QhBaseRequest {
    private ApiCallback<QhResourceListBean> apiCallback;

    private String resourceId;
    /**
     * Defaults to 0 when setStatus is never called, so 0 is then sent as the filter.
     */
    private int status;

    public QhQueryOneStoreResourcesRequest setApiCallback(ApiCallback<QhResourceListBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhQueryOneStoreResourcesRequest setResourceId(String resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public QhQueryOneStoreResourcesRequest setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("resourceId", resourceId);
        // Status goes into the map as a boxed Integer, whereas QhQueryStoreResourcesRequest
        // converts it to a String first.
        params.put("status", status);
        return ApiManager.queryMiddlewareApi("/app/site/querySiteResourse.htm", params, apiCallback);
    }
}
