/*
 * Turns a request id and a body into a BLSRequest. build first fills defaults: POST, the app
 * middleware service type, a 15000 timeout and a "{}" body. When BLRequestConfig knows the id,
 * build then replaces method, service type, path, URL and timeout from the id's trait and the
 * config sections. A null or unknown id keeps the defaults and leaves the URL null, so exec
 * rejects the request.
 */
package com.bl.sdk.service;

import com.bl.sdk.net.BLRequestConfig;
import com.bl.sdk.net.BLRequestTrait;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Base of the request builders. Subclasses set the body and the id, then return super.build(),
 * which resolves the id through requests_config.csv into URL, method and service type.
 */
public class BLSRequestBuilder {

    public static final int DEFAULT_TIMEOUT = 15000;

    protected String reqId;
    protected String encodedParams;

    public BLSRequestBuilder setReqId(String reqId) {
        this.reqId = reqId;
        return this;
    }

    public String getReqId() {
        return reqId;
    }

    public BLSRequestBuilder setEncodedParams(JsonObject params) {
        // A null JsonObject is stored as "{}".
        this.encodedParams = params == null ? "{}" : params.toString();
        return this;
    }

    public BLSRequestBuilder setEncodedParams(String params) {
        this.encodedParams = params;
        return this;
    }

    public BLSRequest build() {
        BLSRequest request = new BLSRequest();
        request.setId(reqId);
        // A null body, e.g. from the String setter, is sent as "{}".
        request.setParams(encodedParams == null ? "{}" : encodedParams);
        request.setMethod("POST");
        request.setServiceType(BLRequestTrait.SERVICE_APP_MW);
        request.setTimeout(DEFAULT_TIMEOUT);
        BLRequestTrait trait = reqId == null ? null : BLRequestConfig.getInstance().getTraitByRequestId(reqId);
        if (trait != null) {
            BLRequestConfig config = BLRequestConfig.getInstance();
            request.setMethod(trait.getHttpMethod());
            request.setServiceType(trait.getServiceType());
            request.setPath(trait.getPath());
            if (trait.isOpenApi()) {
                // Open API requests all go to the "url" entry of the main open API section.
                request.setUrl(config.getMainOpenApiConfig().get("url"));
            } else {
                Map<String, String> appMw = config.getAppMwConfig();
                request.setUrl(appMw.get("protocol") + "://" + appMw.get("domain") + trait.getPath());
            }
            // The timeout comes from the open API section (not the main one) for open API ids, and
            // from the app middleware section otherwise.
            Map<String, String> section = trait.isOpenApi() ? config.getOpenApiConfig() : config.getAppMwConfig();
            String timeout = section.get("timeout");
            // Only all-digit text is used, e.g. "30000" gives 30000, while "30s", "-1" or no entry
            // keep the default.
            if (timeout != null && timeout.matches("\\d+")) {
                request.setTimeout(Integer.parseInt(timeout));
            }
        }
        return request;
    }
}
