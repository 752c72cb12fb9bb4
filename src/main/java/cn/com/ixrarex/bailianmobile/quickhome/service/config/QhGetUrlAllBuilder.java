/*
 * Builds the parameterless request for id "304", sending an empty JSON object "{}" as its encoded
 * params.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.config;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;

public class QhGetUrlAllBuilder extends BLSRequestBuilder {
    @Override
    public BLSRequest build() {
        setEncodedParams("{}");
        setReqId(QhConfigService.REQUEST_GET_URL_ALL);
        return super.build();
    }
}
