package com.bl.sdk.net;

/**
 * Callback of BLHttpPromise.call. The type argument of a direct subclass is the Gson target of the
 * success payload.
 */
public abstract class BLHttpResult<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(String msg);

    public void onFinish(boolean success) {
    }
}
