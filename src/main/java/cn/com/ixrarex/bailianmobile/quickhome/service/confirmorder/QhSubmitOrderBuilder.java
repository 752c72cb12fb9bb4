/*
 * Builds the order submission, id SUBMIT_ORDER_V3, by serializing QhSubmitOrderParams with a Gson
 * that writes only @Expose-annotated fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderParams;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * 提交订单
 *
 */
public class QhSubmitOrderBuilder extends BLSRequestBuilder {
    private QhSubmitOrderParams params;

    public QhSubmitOrderParams getQhSubmitOrderParams() {
        return params;
    }

    public QhSubmitOrderBuilder setQhSubmitOrderParams(QhSubmitOrderParams params) {
        this.params = params;
        return this;
    }

    @Override
    public BLSRequest build() {

        GsonBuilder builder = new GsonBuilder();
        // Any field in QhSubmitOrderParams or its nested types that lacks @Expose is left out of
        // the body. A new field must be annotated before it is sent.
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gsonObj = builder.create();
        String json = gsonObj.toJson(params, QhSubmitOrderParams.class);
        setEncodedParams(json);
        setReqId(QhConfirmOrderService.SUBMIT_ORDER_V3);
        return super.build();
    }
}
