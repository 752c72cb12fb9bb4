package com.bl.sdk.promise;

/**
 * Step of a promise chain: gets the value (then) or the failure (except) and returns the value
 * the next promise of the chain settles with.
 *
 * @param <T> type of the value handed in
 * @param <R> type of the value returned
 */
public interface IBLPromiseResultHandler<T, R> {
    R onResult(T result);
}
