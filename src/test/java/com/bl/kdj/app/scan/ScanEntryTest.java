/*
 * Starts scan-and-buy from the home's scan button and checks where each step leads, using
 * ScanTestCase's helpers: next reads the next intent an activity started, and body parses that
 * intent's JSON body. Intents are read rather than followed; when a later screen is needed, it is
 * started by hand from that intent. Which screen the scan button opens depends on earlier use: the
 * introduction at first, the store choice after that, and the scan page directly when a scan cart
 * already holds goods.
 */
package com.bl.kdj.app.scan;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.ScIntroduceActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.ScPromptActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.ScScanCodeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.server.Json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Entering scan-and-buy from the home, the introduction and the store choice. */
public class ScanEntryTest extends ScanTestCase {

    /** First time the scan button shows the introduction; after it a shake leads to the store choice. */
    @Test
    public void scanButtonThenShake() {
        ActivityController<QhHomeActivity> home = home();
        home.get().findViewById(R.id.fl_scan_code).performClick();
        // The first tap opens the introduction, with the device location in its body.
        Intent intro = next(home.get());
        assertEquals(ScIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(body(intro).get("latitude").getAsString().startsWith("31.22"));

        // the device's notification sound, which a shake plays
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it; here 300 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), sound),
                new ShadowMediaPlayer.MediaInfo(300, 0));
        // Pausing and resuming the home, as coming back from the introduction would, runs its
        // onResume again.
        home.pause().resume();
        settle(200);
        // shakes are not taken while the home's coupon popup is open: close it
        PopupWindow coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (coupons != null && coupons.isShowing()) {
            coupons.getContentView().findViewById(R.id.iv_close_coupon).performClick();
        }
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // One accelerometer reading with a large x value on top of 9.8 on z, which the home takes
        // as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{18f, 2f, 9.8f}).build());
        // Once the introduction has been shown, the shake opens the store choice.
        Intent prompt = next(home.get());
        assertEquals(ScPromptActivity.class.getName(), prompt.getComponent().getClassName());
    }

    /** The introduction lists every scan-buy store, nearest first; the pharmacy is not one. */
    @Test
    public void introductionListsAllStores() {
        ActivityController<QhHomeActivity> home = home();
        home.get().findViewById(R.id.fl_scan_code).performClick();
        ScIntroduceActivity intro = start(ScIntroduceActivity.class, next(home.get()));
        RecyclerView list = (RecyclerView) intro.findViewById(R.id.swipe_target);
        // Waits for the list's 4 items; the pharmacy's name must still be absent.
        awaitTicking("stores", () -> list.getAdapter().getItemCount() == 4);
        settle(100);
        assertNotNull(findText(intro, STORE_601));
        assertNotNull(findText(intro, "快到家·徐家汇店"));
        assertNotNull(findText(intro, "联华超市·陆家嘴店"));
        assertEquals(null, findText(intro, "第一医药"));
        // Position 1 of the laid-out list holds STORE_601.
        assertEquals(STORE_601, ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
    }

    /** The store choice: a tapped store is the one the scan page opens with. */
    @Test
    public void chooseStoreOpensScanning() {
        ActivityController<QhHomeActivity> home = home();
        home.get().findViewById(R.id.fl_scan_code).performClick();
        // The first tap's intent, the introduction, is taken and dropped, so the second tap opens
        // the store choice.
        next(home.get());
        home.get().findViewById(R.id.fl_scan_code).performClick();
        ScPromptActivity prompt = start(ScPromptActivity.class, next(home.get()));
        RecyclerView list = (RecyclerView) prompt.findViewById(R.id.list);
        awaitTicking("stores", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        settle(100);
        // Child 2 is the store with code 000602, as the confirm's intent shows below.
        list.getChildAt(2).performClick();
        settle(100);
        prompt.findViewById(R.id.tv_confirm).performClick();
        Intent scan = next(prompt);
        assertEquals(ScScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The store travels as a JSON string inside the body, so it is parsed a second time.
        JsonObject store = Json.parse(body(scan).get("store").getAsString()).getAsJsonObject();
        assertEquals("000602", Json.str(store, "storeCode"));
    }

    /** With goods in a scan cart, the scan button goes straight back to scanning in that store. */
    @Test
    public void openCartResumesScanning() {
        // Puts milk into store 000602's scan cart through the scan page first.
        ScScanCodeActivity scan = start(ScScanCodeActivity.class, scanIntent("000602", "快到家·徐家汇店", MILK));
        awaitTicking("milk added", () -> serverLines("000602").size() == 1);
        ActivityController<QhHomeActivity> home = home();
        home.get().findViewById(R.id.fl_scan_code).performClick();
        // With goods already in a cart, the button skips the introduction and the store choice.
        Intent resume = next(home.get());
        assertEquals(ScScanCodeActivity.class.getName(), resume.getComponent().getClassName());
        JsonObject store = Json.parse(body(resume).get("store").getAsString()).getAsJsonObject();
        assertEquals("000602", Json.str(store, "storeCode"));
    }
}
