/*
 * Builds the delivery-fee request, id CAL_DELIVERY, by serializing a QhCaculateDeliveryParams
 * object whole with default Gson. Its getter and setter are named getQhSubmitOrderParams and
 * setQhSubmitOrderParams, but they hold the delivery params.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCaculateDeliveryParams;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class QhCaculateDeliveryBuilder extends BLSRequestBuilder {
    private QhCaculateDeliveryParams params;

    public QhCaculateDeliveryParams getQhSubmitOrderParams() {
        return params;
    }

    public QhCaculateDeliveryBuilder setQhSubmitOrderParams(QhCaculateDeliveryParams params) {
        this.params = params;
        return this;
    }

    @Override
    public BLSRequest build() {

        Gson gsonObj = new Gson();
        // Passing the class makes Gson choose its adapter from the declared type rather than from
        // the runtime class of params.
        String json = gsonObj.toJson(params, QhCaculateDeliveryParams.class);
        setEncodedParams(json);
        setReqId(QhConfirmOrderService.CAL_DELIVERY);
        return super.build();
    }
}
