package com.bl.sdk.utils.net;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;

/**
 * Request builder used by NetRequester: a JSON body and a request id.
 */
public interface IBuild {

    BLSRequest build();

    IBuild buildJson(String json);

    IBuild buildReqId(String reqId);

    BLSRequestBuilder setReqId(String reqId);
}
