/*
 * Builds and sends a keyword address lookup. The fluent setters store the keyword, city,
 * city-limit flag and callback. query() copies the three values into a map and posts it to
 * queryAddressListByKey.htm through ApiManager. The setters must run before query(), since it
 * reads the fields as they stand at that moment.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Address suggestions for a keyword (input tips). citylimit true keeps them inside the city.
 * The answer is {"tips":[{name, district, location "lon,lat"}]}.
 */
public class QhQueryAddressListByKeyRequest extends QhBaseRequest {

    private String keywords;
    private String city;
    /**
     * Stays false when setCitylimit is never called.
     */
    private boolean citylimit;
    private ApiCallback<QhSearchedAddrListBean> apiCallback;

    public QhQueryAddressListByKeyRequest setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public QhQueryAddressListByKeyRequest setCity(String city) {
        this.city = city;
        return this;
    }

    public QhQueryAddressListByKeyRequest setCitylimit(boolean citylimit) {
        this.citylimit = citylimit;
        return this;
    }

    public QhQueryAddressListByKeyRequest setApiCallback(ApiCallback<QhSearchedAddrListBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        // A keyword or city that was never set goes into the map as a null value; HashMap accepts
        // that and nothing here checks it.
        params.put("keywords", keywords);
        params.put("city", city);
        // The primitive is autoboxed to a Boolean for the Object-valued map.
        params.put("citylimit", citylimit);
        return ApiManager.queryMiddlewareApi("/app/site/queryAddressListByKey.htm", params, apiCallback);
    }
}
