// Stand-in for the AMap location SDK (com.amap.api.location): reports the device position that
// Android's LocationManager has (the newest last-known GPS or network fix), with the address parts
// the platform Geocoder gives, or an error code when there is no permission or no position.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * In this stub no new fix is ever requested: each report reads only the cached last-known GPS and
 * network positions, so with none cached it reports error 13. Coordinates are the platform's,
 * without the GCJ-02 shift the AMap SDK applies in China, and the ad code stays empty.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler handler;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locateNow();
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Reports asynchronously, once or every interval as the option says. */
    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locateNow() {
        boolean fine = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!fine && !coarse) {
            return error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (manager != null) {
            String[] providers = fine
                    ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                    : new String[]{LocationManager.NETWORK_PROVIDER};
            for (String provider : providers) {
                Location l;
                try {
                    l = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    l = null;
                }
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        }
        if (best == null) {
            return error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
        }
        AMapLocation location = new AMapLocation(best);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        fillAddress(location);
        return location;
    }

    /**
     * The platform Geocoder is used here instead of AMap's reverse geocoding, so the address parts
     * get no value when Geocoder.isPresent() is false or the lookup fails or finds nothing.
     */
    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address a = found.get(0);
            location.setProvince(a.getAdminArea());
            location.setCity(a.getLocality());
            location.setDistrict(a.getSubLocality());
            location.setRoad(a.getThoroughfare());
            location.setAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
        } catch (IOException | IllegalArgumentException e) {
            // No address: the fix is still reported.
        }
    }

    private static AMapLocation error(int code) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        return location;
    }
}
