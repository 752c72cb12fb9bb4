/*
 * Builds the hide-order request from a member number and an order number set through the chained
 * setters, tagged with QhOrderService.REQUEST_HIDE_ORDER.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import com.bl.sdk.log.Logger;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 隐藏订单
 */
public class QhHideOrderBuilder extends BLSRequestBuilder {
    private String memberId;
    private String orderNo;

    public QhHideOrderBuilder() {

    }

    /**
     * 会员号
     * @param memberId
     * @return
     */
    public QhHideOrderBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * 订单号
     * @param orderNo
     * @return
     */
    public QhHideOrderBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        // Both values are sent as given, and an unset one is passed to addProperty as null.
        json.addProperty("memberId", memberId);
        json.addProperty("orderNo", orderNo);
        // Logs the full request body, member id included, at info level before encoding.
        Logger.i("****req="+new Gson().toJson(json));
        setEncodedParams(json);
        setReqId(QhOrderService.REQUEST_HIDE_ORDER);
        return super.build();
    }
}
