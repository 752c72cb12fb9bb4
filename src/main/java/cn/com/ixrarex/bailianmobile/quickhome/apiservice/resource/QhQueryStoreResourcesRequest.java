/*
 * Queries store resources by channel, resource ids and shop, with a status filter. The callback
 * receives a List of QhResourceListBean. All four values are copied into the parameter map only
 * when query() runs, so any setter that is skipped sends null, or "0" for status.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.resource;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QhQueryStoreResourcesRequest extends QhBaseRequest {
    private ApiCallback<List<QhResourceListBean>> apiCallback;

    private String channelId;
    /**
     * Kept as one string and sent unchanged; the caller decides how several ids are joined into
     * it.
     */
    private String resourceIds;
    private String shopId;
    private int status;

    public QhQueryStoreResourcesRequest setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public QhQueryStoreResourcesRequest setResourceIds(String resourceIds) {
        this.resourceIds = resourceIds;
        return this;
    }

    public QhQueryStoreResourcesRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public QhQueryStoreResourcesRequest setStatus(int status) {
        this.status = status;
        return this;
    }

    public QhQueryStoreResourcesRequest setApiCallback(ApiCallback<List<QhResourceListBean>> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelId", channelId);
        params.put("resourceIds", resourceIds);
        params.put("shopId", shopId);
        // Status is sent as text. For example, setStatus(2) puts "2" in the map, and an unset
        // status puts "0".
        params.put("status", String.valueOf(status));
        return ApiManager.queryMiddlewareApi("/app/siteResourse/queryResourseV1.htm", params, apiCallback);
    }
}
