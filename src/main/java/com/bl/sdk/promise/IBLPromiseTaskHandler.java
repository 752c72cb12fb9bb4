package com.bl.sdk.promise;

import com.bl.sdk.service.BLSResponse;

/**
 * Told by a request handler how its request ended; the implementation settles the request's
 * promise.
 */
public interface IBLPromiseTaskHandler {
    void onSuccess(BLSResponse response);

    void onFailure(BLSResponse response);
}
