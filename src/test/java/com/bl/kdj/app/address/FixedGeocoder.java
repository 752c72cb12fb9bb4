package com.bl.kdj.app.address;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;

/** Every Geocoder answers the one address a test sets (Robolectric's own keeps it per instance). */
@Implements(Geocoder.class)
public class FixedGeocoder {

    static Address address;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return address == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
    }
}
