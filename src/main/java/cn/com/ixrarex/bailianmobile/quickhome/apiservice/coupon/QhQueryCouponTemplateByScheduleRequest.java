/*
 * Queries coupon templates for one shop, page by page, through the middleware API. Chained setters
 * fill in the user token, buid, shop id, paging values and callback, and query() copies them into
 * a parameter map. The channel id is read from QhAppConstant at the moment query() runs; the
 * request never stores it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.coupon;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryCouponTemplateByScheduleRequest extends QhBaseRequest {
    private ApiCallback<QhQueryCouponTemplateByScheduleResponse> apiCallback;
    private String userToken;
    private String buid;
    private String shopId;
    /**
     * Int fields that are never set stay 0, so a request built without setPageSize or setPageNum
     * sends 0 for them.
     */
    private int pageSize;
    private int pageNum;

    public QhQueryCouponTemplateByScheduleRequest setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setBuid(String buid) {
        this.buid = buid;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setApiCallback(ApiCallback<QhQueryCouponTemplateByScheduleResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    /**
     * The map is rebuilt from the current fields on every call, so setter calls made after one
     * query() change what the next query() sends.
     */
    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap();
        params.put("userToken", userToken);
        params.put("buid", buid);
        params.put("shopId", shopId);
        params.put("channelId", QhAppConstant.getChannelid());
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        return ApiManager.queryMiddlewareApi("/app/myCollect/queryCouponTemplateBySchedule.htm", params, apiCallback);
    }
}
