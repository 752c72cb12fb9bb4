/*
 * Sends one member id to the order API's store-info endpoint and hands the parsed
 * QhPreOrderAddrBean to the registered callback. Callers chain setMemberId and setApiCallback
 * before query(), because query() reads both fields only when it is called. If no member id was
 * set, the key is still sent, with a null value.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhPreOrderAddrBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryPreOrderAddrRequest extends QhBaseRequest {
    private String memberId;
    private ApiCallback<QhPreOrderAddrBean> apiCallback;

    public String getMemberId() {
        return memberId;
    }

    public QhQueryPreOrderAddrRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhQueryPreOrderAddrRequest setApiCallback(ApiCallback<QhPreOrderAddrBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("memberId", memberId);
        // The returned ApiCall can be given to QhBasePresenter.putApiCall so that it is cancelled
        // when the presenter is destroyed.
        return ApiManager.queryMiddlewareApi("/app/order/getStoreInfo.htm", params, apiCallback);
    }
}
