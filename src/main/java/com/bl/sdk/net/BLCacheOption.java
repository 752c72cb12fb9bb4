package com.bl.sdk.net;

/**
 * Cache policy of one request id, from its trait's cacheSeconds column (0 = never cached).
 */
public class BLCacheOption {

    private final String requestId;
    private final int cacheSeconds;

    public BLCacheOption(BLRequestTrait trait) {
        requestId = trait.getRequestId();
        cacheSeconds = trait.getCacheSeconds();
    }

    public String getRequestId() {
        return requestId;
    }

    public boolean isCacheable() {
        return cacheSeconds > 0;
    }

    public long getExpireMillis() {
        return cacheSeconds * 1000L;
    }
}
