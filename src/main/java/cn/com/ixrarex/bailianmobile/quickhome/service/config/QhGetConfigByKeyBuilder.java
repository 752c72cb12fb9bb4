/*
 * Builds the request for id "521", whose JSON body holds a single "key" property set through the
 * chained setKey.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.config;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

public class QhGetConfigByKeyBuilder extends BLSRequestBuilder {
    private String key;

    public QhGetConfigByKeyBuilder setKey(String key) {
        this.key = key;
        return  this;
    }

    @Override
    public BLSRequest build() {

        JsonObject jsonObject = new JsonObject();
        // If setKey was never called, addProperty stores key as JSON null.
        jsonObject.addProperty("key",key);
        setEncodedParams(jsonObject);
        setReqId(QhConfigService.REQUEST_GET_CONFIG_BY_KEY);
        return super.build();
    }
}
