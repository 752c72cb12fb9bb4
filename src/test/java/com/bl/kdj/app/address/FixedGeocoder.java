/*
 * Robolectric shadow that replaces Geocoder in tests configured with it. isPresent reports a
 * geocoder as available. getFromLocation returns the shared static address when a test has set
 * one. Otherwise it returns an Address built from the closest entry in the running StubServer's
 * places list, or an empty list when there are no places. maxResults is ignored, and at most one
 * address comes back.
 */
package com.bl.kdj.app.address;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.server.AddressApi;
import stubs.server.HomeApi;
import stubs.server.Json;
import stubs.server.StubServer;

/**
 * Every Geocoder answers the one address a test sets (Robolectric's own keeps it per instance),
 * or with none set, the stand-in's place nearest the position, as a phone's geocoder names it.
 */
@Implements(Geocoder.class)
public class FixedGeocoder {

    /**
     * Static, so one value set by a test applies to every Geocoder instance; tests set it to null
     * to get the nearest-place lookup.
     */
    public static Address address;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        Address a = address != null ? address : nearestPlace(latitude, longitude);
        return a == null ? Collections.<Address>emptyList() : Collections.singletonList(a);
    }

    private static Address nearestPlace(double latitude, double longitude) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : StubServer.current().state().list("places")) {
            // Each place's location is a "lon,lat" string, so index 1 is passed as latitude and
            // index 0 as longitude to HomeApi.distance.
            String[] lonLat = Json.str(e.getAsJsonObject(), "location").split(",");
            double d = HomeApi.distance(latitude, longitude, Double.parseDouble(lonLat[1]), Double.parseDouble(lonLat[0]));
            // The strict less-than keeps the earliest place when two are equally near.
            if (d < best) {
                best = d;
                nearest = e.getAsJsonObject();
            }
        }
        if (nearest == null) {
            return null;
        }
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(Json.str(nearest, "province"));
        a.setLocality(Json.str(nearest, "city"));
        a.setSubLocality(Json.str(nearest, "district"));
        a.setAddressLine(0, AddressApi.fullAddress(nearest));
        return a;
    }
}
