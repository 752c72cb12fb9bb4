package com.bl.sdk.utils.net;

import com.bl.sdk.service.BLSRequestBuilder;

/**
 * Builder whose body is a JSON text given as is.
 */
public class JsonRequestBuilder extends BLSRequestBuilder implements IBuild {

    public static JsonRequestBuilder newInstance() {
        return new JsonRequestBuilder();
    }

    @Override
    public IBuild buildJson(String json) {
        setEncodedParams(json);
        return this;
    }

    @Override
    public IBuild buildReqId(String reqId) {
        setReqId(reqId);
        return this;
    }
}
