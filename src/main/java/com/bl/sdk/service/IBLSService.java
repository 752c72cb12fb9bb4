package com.bl.sdk.service;

import com.bl.sdk.promise.BLPromise;

/**
 * A request dispatcher: makes the builder of an id, runs a built request, and optionally parses
 * its payload into a model.
 */
public interface IBLSService {

    BLPromise exec(BLSRequest request);

    BLSRequestBuilder getRequestBuilder(String reqId);

    BLSDataParser getDataParser(BLSRequest request);

    Object parseData(BLSDataParser parser, Object data);
}
