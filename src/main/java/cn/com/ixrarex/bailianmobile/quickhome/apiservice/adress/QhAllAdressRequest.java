/*
 * Builds the request that lists the member's delivery addresses. Unlike the other address requests
 * here, it fills in nothing itself. The token, timestamp and system id are whatever the caller
 * passed to the setters, and query copies them unchanged into the map for the getDeliveryAddress
 * endpoint. The reply arrives as a QhPreAddrListBean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhAllAdressRequest extends QhBaseRequest {

    private ApiCallback<QhPreAddrListBean> apiCallback;

    private String member_token;
    private String timestamp;
    private String sysid;

    public QhAllAdressRequest setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhAllAdressRequest setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public QhAllAdressRequest setSysid(String sysid) {
        this.sysid = sysid;
        return this;
    }

    public QhAllAdressRequest setApiCallback(ApiCallback<QhPreAddrListBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }
    @Override
    public ApiCall query() {
        // A setter that was never called leaves its field null, and HashMap stores that null as
        // the value under its key.
        Map<String, Object> params = new HashMap<>();
        params.put("member_token",member_token);
        params.put("timestamp",timestamp);
        params.put("sysid",sysid);
        return ApiManager.queryMiddlewareApi("/app/myInformation/getDeliveryAddress.htm", params, apiCallback);
    }
}
