/*
 * Finds stores around a GPS position or an address through the site API's range endpoint and
 * returns a QhStoreListInfoBean on the callback. The position is stored as doubles and turned into
 * text only inside query(), where three fixed parameters are added.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryStoreListRequest extends QhBaseRequest {
    /**
     * Both coordinates default to 0.0, so a request without setGpsPosition sends "0.0" for each.
     */
    private double latitude;
    private double longitude;
    private String address;
    private ApiCallback<QhStoreListInfoBean> apiCallback;

    public QhQueryStoreListRequest setGpsPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public QhQueryStoreListRequest setAddress(String address) {
        this.address = address;
        return this;
    }

    public QhQueryStoreListRequest setApiCallback(ApiCallback<QhStoreListInfoBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        // The key is spelled "lantitude", the same as in QhSearchStoreListByGDRequest; renaming it
        // changes the parameter name the server receives.
        params.put("lantitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("address", address);
        // rangeCode, mapType and specialService are the same on every call, and the coordinates
        // are labelled gcj-02 whatever system the caller's numbers come from.
        params.put("rangeCode", "15");
        params.put("mapType", "gcj-02");
        params.put("specialService", "1");
        return ApiManager.queryMiddlewareApi("/app/site/nsRangeByPosOrAddr.htm", params, apiCallback);
    }
}
