/*
 * Builds the order-details query. The caller sets only the order number, and build adds the member
 * id from QhAppContext and tags the request with REQUEST_ORDER_DETAILS.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 查询订单详情
 */
public class QhOrderDetailBuilder extends BLSRequestBuilder {
    private String orderNo;

    public QhOrderDetailBuilder() {

    }

    /**
     * 订单编号
     *
     * @param orderNo
     * @return
     */
    public QhOrderDetailBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        // Read at build time, so it reflects QhAppContext's value when build is called, not when
        // the builder was created.
        json.addProperty("memberId", QhAppContext.getMemId());
        json.addProperty("orderNo", orderNo);
        setEncodedParams(json);
        setReqId(QhOrderService.REQUEST_ORDER_DETAILS);
        return super.build();
    }
}
