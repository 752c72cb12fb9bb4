/*
 * Builds the courier-information query for one order, tagged with QhOrderService.FLOW_INFO; the
 * caller supplies only the order number.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 配送员信息查询
 */
public class QhFlowInfoBuilder extends BLSRequestBuilder {
    private String memberId;
    private String orderNo;//	订单编号

    public QhFlowInfoBuilder() {

    }

    /**
     * 订单编号
     *
     * @param orderNo
     * @return
     */
    public QhFlowInfoBuilder setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        // The member id is read from QhAppContext.getMemId() when build runs, not from the
        // memberId field, which nothing here sets.
        json.addProperty("memberId", QhAppContext.getMemId());
        json.addProperty("orderNo", orderNo);
        setEncodedParams(json);
        setReqId(QhOrderService.FLOW_INFO);
        return super.build();
    }
}
