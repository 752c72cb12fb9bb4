/*
 * Builds the picture query for lists of goods sids and spec codes. build puts both lists into a
 * HashMap, serialises it with Gson through the instrumented wrapper, and sends the resulting
 * string under REQUEST_QUERY_PICTURE_BY_PARAM.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.goods;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class QhQueryPictureByParamBuilder extends BLSRequestBuilder {

    /**
     * Both lists are held by reference and become JSON arrays only at build time, so a list
     * changed after it is set but before build is sent in its changed form.
     */
    private List<Long> goodsSids;

    private List<String> specCodes;

    public QhQueryPictureByParamBuilder setGoodsSids(List<Long> goodsSids) {
        this.goodsSids = goodsSids;
        return this;
    }

    public QhQueryPictureByParamBuilder setSpecCodes(List<String> specCodes) {
        this.specCodes = specCodes;
        return this;
    }

    @Override
    public BLSRequest build() {
        Map<String,Object> map = new HashMap<>();
        map.put("goodsSids",goodsSids);
        map.put("specCodes",specCodes);

        Gson gson = new Gson();
        String req = NBSGsonInstrumentation.toJson(gson,map);

        setEncodedParams(req);
        setReqId(QhGoodsService.REQUEST_QUERY_PICTURE_BY_PARAM);
        return super.build();
    }
}
