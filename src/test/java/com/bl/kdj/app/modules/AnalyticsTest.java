/*
 * Checks that the home screen's page view and the share dialog's link click reach SensorsDataAPI's
 * recorded event list. Before each action the matching events are counted, and that count is the
 * baseline the wait must exceed, so events from startup or earlier tests cannot satisfy it.
 * awaitEvent returns the newest matching event for property checks. Dialogs opened through the
 * ShareStoreTest helpers are closed after each test.
 */
package com.bl.kdj.app.modules;

import android.app.Activity;

import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;

import com.bl.kdj.app.AppTestCase;
import com.bl.kdj.app.share.ShareStoreTest;
import com.ixrarex.blshare.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Tracking calls of the screens reach the analytics SDK (its stand-in records them). */
public class AnalyticsTest extends AppTestCase {

    @After
    public void closeDialogs() {
        ShareStoreTest.closeShownDialogs();
    }

    private static int count(SensorsDataAPI api, String name) {
        // A linear scan by name; the count is zero when nothing matches.
        int n = 0;
        for (SensorsDataAPI.Event e : api.events()) {
            if (name.equals(e.name)) {
                n++;
            }
        }
        return n;
    }

    private static SensorsDataAPI.Event awaitEvent(final String name, final int before) {
        final SensorsDataAPI api = SensorsDataAPI.sharedInstance(RuntimeEnvironment.getApplication());
        // Waits for more matching events than the baseline, then scans from the end so the newest
        // match is returned. With a baseline of 2, a third event ends the wait and that third
        // event is returned.
        await(name + " tracked", () -> count(api, name) > before);
        List<SensorsDataAPI.Event> events = api.events();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (name.equals(events.get(i).name)) {
                return events.get(i);
            }
        }
        // Reached only if no event of that name turns up in the scan after the wait.
        throw new AssertionError(name);
    }

    @Test
    public void homePageViewAndShareClickAreTracked() throws Exception {
        SensorsDataAPI api = SensorsDataAPI.sharedInstance(RuntimeEnvironment.getApplication());
        // The baseline is taken before setup because the page view may be tracked while the
        // activity is being set up.
        int views = count(api, "$pageview");
        org.robolectric.android.controller.ActivityController<QhHomeActivity> first = Robolectric.buildActivity(QhHomeActivity.class).setup();
        SensorsDataAPI.Event view = awaitEvent("$pageview", views);
        assertEquals("APP_FastDelivery", view.properties.optString("categoryId"));
        // The first home is torn down before ShareStoreTest builds another home at a store.
        first.pause().stop().destroy();

        final Activity home = ShareStoreTest.homeAtStore();
        android.app.Dialog dialog = ShareStoreTest.openDialog(() -> home.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.iv_share).performClick());
        // The click baseline is taken after the dialog is open, so only the link click can raise
        // it.
        int clicks = count(api, "clickButton");
        dialog.findViewById(R.id.click_link).performClick();
        SensorsDataAPI.Event click = awaitEvent("clickButton", clicks);
        assertEquals(home.getString(R.string.share_sensors_b), click.properties.optString("buttonPage"));
    }
}
