/*
 * Builds the cancel-order request. The three chained setters collect the member number, order
 * number and cancellation reason, and build serializes them as a JSON object tagged with
 * QhOrderService.REQUEST_CANCEL_ORDER.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 取消订单
 */
public class QhCancelOrderBuilder extends BLSRequestBuilder {
    private String memberId;//	会员号
    private String parentNo;//	订单编号
    private String caneclReasonDesc;//	取消原因描述

    public QhCancelOrderBuilder() {

    }

    /**
     * 会员号
     *
     * @param memberId
     * @return
     */
    public QhCancelOrderBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    /**
     * 订单编号
     *
     * @param parentNo
     * @return
     */
    public QhCancelOrderBuilder setParentNo(String parentNo) {
        this.parentNo = parentNo;
        return this;
    }

    /**
     * 取消原因描述
     *
     * @param caneclReasonDesc
     * @return
     */
    public QhCancelOrderBuilder setCaneclReasonDesc(String caneclReasonDesc) {
        this.caneclReasonDesc = caneclReasonDesc;
        return this;
    }

    @Override
    public BLSRequest build() {
        // Key names match the field names exactly, including caneclReasonDesc, and any field left
        // unset is passed to addProperty as null.
        JsonObject json = new JsonObject();
        json.addProperty("memberId", memberId);
        json.addProperty("parentNo", parentNo);
        json.addProperty("caneclReasonDesc", caneclReasonDesc);
        setEncodedParams(json);
        // The params and request id are both set before super.build, which assembles the request
        // from them.
        setReqId(QhOrderService.REQUEST_CANCEL_ORDER);
        return super.build();
    }
}
