/*
 * Builds request 355: the version set beforehand goes into the encoded params as "version", then
 * the base builder makes the request.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.update;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 是否有新版本: answers update_flag "1" when the installed version has an update.
 */
public class QhUpdataBuilder extends BLSRequestBuilder {
    private String version;

    public QhUpdataBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", version);
        // Params and id are set before super.build(); a version never set goes in as JSON null.
        setEncodedParams(jsonObject);
        setReqId(QhUpdateService.REQUEST_UPDATE_FLAG);
        return super.build();
    }
}
