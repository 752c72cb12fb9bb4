/*
 * Builds the red-packet claim request from an order number, user token and claim date set by the
 * caller, plus three flags that are always 1, tagged with REQUEST_QUERY_SHAKE_FOR_COUPON.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 领取红包
 */
public class QhShakeForCouponBuilder extends BLSRequestBuilder {
    private String userToken;
    /**
     * Sent as given; no date format is applied or checked here.
     */
    private String operDate;
    private String orderNo;

    public QhShakeForCouponBuilder() {

    }

    /**
     * 用户TOKEN
     *
     * @param userToken
     * @return
     */
    public QhShakeForCouponBuilder setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    /**
     * 领取红包日期
     *
     * @param operDate
     * @return
     */
    public QhShakeForCouponBuilder setOperDate(String operDate) {
        this.operDate = operDate;
        return this;
    }

    /**
     * 订单号
     *
     * @param orderNo
     * @return
     */
    public QhShakeForCouponBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        json.addProperty("orderNo", orderNo);
        json.addProperty("userToken", userToken);
        json.addProperty("operDate", operDate);
        // These three integer values are sent unchanged on every request, with keys spelled
        // exactly as written, including quickFLag.
        json.addProperty("quickFLag", 1);
        json.addProperty("scratchFlag", 1);
        json.addProperty("acquireChannel", 1);//int	领取途径
        setEncodedParams(json);
        setReqId(QhOrderService.REQUEST_QUERY_SHAKE_FOR_COUPON);
        return super.build();
    }
}
