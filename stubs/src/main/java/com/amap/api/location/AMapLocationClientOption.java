// Stand-in for the AMap location SDK (com.amap.api.location): how the client locates.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        /** GPS and network positions both count. */
        Hight_Accuracy
    }

    private long httpTimeOut = 30000;
    private long interval = 2000;
    private boolean onceLocation;
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    /** Kept for the caller's sake: this client makes no HTTP request. */
    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    long getInterval() {
        return interval;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
