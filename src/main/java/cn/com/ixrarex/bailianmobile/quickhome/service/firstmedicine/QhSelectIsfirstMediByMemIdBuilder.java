/*
 * Builds a request keyed only by the current member id from QhAppContext, logs the request JSON,
 * and sends it under the order service's SELECT_IS_FIRST_MEDI_BY_MEMID id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.firstmedicine;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderService;

import com.bl.sdk.log.Logger;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class QhSelectIsfirstMediByMemIdBuilder extends BLSRequestBuilder {

    @Override
    public BLSRequest build() {
        JsonObject req = new JsonObject();
        req.addProperty("memberId", QhAppContext.getMemId());

        // The object is serialised only for this log line; the JsonObject itself is what gets
        // encoded.
        Logger.i("****req=" + NBSGsonInstrumentation.toJson(new Gson(), req));

        setEncodedParams(req);
        setReqId(QhOrderService.SELECT_IS_FIRST_MEDI_BY_MEMID);
        return super.build();
    }
}
