/*
 * Checks the location module's demo activity. With fine location granted and a simulated GPS fix,
 * clicking its first view makes the screen show that fix's latitude and longitude.
 */
package com.bl.kdj.app.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import cn.com.bl.location.TestActivity;

import com.bl.kdj.app.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location module's demo screen: its button takes one fix and shows it. */
public class LocationDemoTest extends AppTestCase {

    @Test
    public void buttonShowsThePosition() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2238);
        here.setLongitude(121.4462);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        Activity demo = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The button is found by position: it is the first child of the layout set as content.
        ViewGroup root = (ViewGroup) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0);
        root.getChildAt(0).performClick();
        // Waits for the latitude label with 31.2238; the longitude label with 121.4462 must then
        // already be visible.
        await("fix shown", () -> visibleTexts(demo).toString().contains("纬度：31.2238"));
        assertTrue(visibleTexts(demo).toString().contains("经度：121.4462"));
    }
}
