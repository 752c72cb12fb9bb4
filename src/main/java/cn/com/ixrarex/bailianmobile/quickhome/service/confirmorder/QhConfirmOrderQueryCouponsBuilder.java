/*
 * Builds the coupon query for order confirmation, id CONFIRM_ORDER_QUERY_COUPONS, by serializing a
 * QhConfirmOrderQueryCouponsParams object with default Gson. The setter is
 * setQhConfirmOrderQueryCouponsParams, but the getter is named getQhSubmitOrderParams.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhConfirmOrderQueryCouponsParams;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class QhConfirmOrderQueryCouponsBuilder extends BLSRequestBuilder {
    private QhConfirmOrderQueryCouponsParams params;

    public QhConfirmOrderQueryCouponsParams getQhSubmitOrderParams() {
        return params;
    }

    public QhConfirmOrderQueryCouponsBuilder setQhConfirmOrderQueryCouponsParams(QhConfirmOrderQueryCouponsParams params) {
        this.params = params;
        return this;
    }

    @Override
    public BLSRequest build() {

        Gson gsonObj = new Gson();
        // Default Gson leaves out null fields of params, so unset values are absent from the body
        // rather than sent as null.
        String json = gsonObj.toJson(params, QhConfirmOrderQueryCouponsParams.class);
        setEncodedParams(json);
        setReqId(QhConfirmOrderService.CONFIRM_ORDER_QUERY_COUPONS);
        return super.build();
    }
}
