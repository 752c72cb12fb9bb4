/*
 * Searches for merchants near a position or address through the site API's category search
 * endpoint. It sends the same three fixed parameters as QhQueryStoreListRequest, but to a
 * different path. The coordinates are stored as strings, and the two setGpsPosition overloads fill
 * them. The QhStoreListInfoBean result goes to the callback.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhSearchStoreListByGDRequest extends QhBaseRequest {
    private String address;
    private String latitude;
    private String longitude;
    private ApiCallback<QhStoreListInfoBean> apiCallback;

    public QhSearchStoreListByGDRequest setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * The double overload converts with String.valueOf, so 31.23 becomes "31.23". The String
     * overload below stores its text unchanged, which leaves the formatting to the caller.
     */
    public QhSearchStoreListByGDRequest setGpsPosition(double latitude, double longitude) {
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
        return this;
    }

    public QhSearchStoreListByGDRequest setGpsPosition(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public QhSearchStoreListByGDRequest setApiCallback(ApiCallback<QhStoreListInfoBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        // Unlike QhQueryStoreListRequest, unset coordinates are sent here as null rather than
        // "0.0".
        params.put("lantitude", latitude);
        params.put("longitude", longitude);
        params.put("address", address);
        params.put("rangeCode", "15");
        params.put("mapType", "gcj-02");
        params.put("specialService", "1");
        return ApiManager.queryMiddlewareApi("/app/site/searchMerchantByCategory.htm", params, apiCallback);
    }
}
