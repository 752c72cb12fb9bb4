/*
 * Builds the query for the order-submission address; it sends only the member number, tagged with
 * REQUEST_QUERY_PRE_ORDER_ADDR.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.order;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 查询订单提交信息
 *
 */
public class QhQueryPreOrderAddrBuilder extends BLSRequestBuilder {
    private String memberId;//	会员号

    public QhQueryPreOrderAddrBuilder() {

    }

    /**
     * Returns the value last given to setMemberId, or null if it was never set.
     */
    public String getMemberId() {
        return memberId;
    }

    /**
     * 会员号
     * @param memberId
     * @return
     */
    public QhQueryPreOrderAddrBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject json = new JsonObject();
        // memberId is sent as set, and the body has no other keys.
        json.addProperty("memberId", memberId);
        setEncodedParams(json);
        setReqId(QhOrderService.REQUEST_QUERY_PRE_ORDER_ADDR);
        return super.build();
    }
}
