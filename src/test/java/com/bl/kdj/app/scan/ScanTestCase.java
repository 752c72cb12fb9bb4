/*
 * Base for the scan-and-buy tests. Before each test it starts the stub server, grants location and
 * camera permissions, sets a GPS fix at 31.2240, 121.4460 and logs in. Every activity it starts is
 * recorded, and the @After hook destroys them newest first. The fake camera takes its barcodes
 * from a system property that scanIntent sets and both hooks clear. Helpers poll with
 * awaitTicking, which moves the main looper clock, and read member 900001's server scan cart under
 * the state's lock. basketWith chains scan page, cart bar and basket into one call.
 */
package com.bl.kdj.app.scan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.ScBasketActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.ScScanCodeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.camera.CameraManager;

import com.bl.kdj.app.AppTestCase;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.Json;
import stubs.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Scan-and-buy tests: a fresh server, member 13800000001 logged in, the device at the Jing'an store. */
abstract class ScanTestCase extends AppTestCase {

    static final String STORE_601 = "快到家·静安寺店";
    static final String APPLE = "6901000000101";
    static final String MILK = "6901000000301";

    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void loggedInNearStore() throws Exception {
        startServer();
        // Clearing here keeps a barcode list from an earlier test from reaching the camera before
        // scanIntent sets one.
        System.clearProperty(CameraManager.SCENE_PROPERTY);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.2240);
        l.setLongitude(121.4460);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        // Registers an accelerometer so the sensor manager has one to hand out.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        logIn("13800000001", "test1234");
    }

    @After
    public void destroyStarted() {
        // Teardown goes newest first. A failure is printed and skipped, so the remaining
        // activities are still destroyed.
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                System.out.println("[scan] destroy: " + e);
            }
        }
        started.clear();
        System.clearProperty(CameraManager.SCENE_PROPERTY);
    }

    <T extends Activity> ActivityController<T> controller(Class<T> type, Intent intent) {
        // The controller is recorded before setup, so an activity whose setup throws is still
        // destroyed after the test.
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        started.add(c);
        c.setup();
        return c;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        return controller(type, intent).get();
    }

    /** The home near the Jing'an store, its store shown. */
    ActivityController<QhHomeActivity> home() {
        final ActivityController<QhHomeActivity> c = controller(QhHomeActivity.class, null);
        // Waits until the store name is visible anywhere in the home's window, then settles for
        // 300 ms.
        await("home store", () -> findText(c.get(), STORE_601) != null);
        settle(300);
        return c;
    }

    /** As await, with the looper clock moving on 50 ms a turn (delayed posts: debounce, camera frames). */
    static void awaitTicking(String what, Callable<Boolean> condition) {
        await(what, () -> {
            // Each poll first advances the looper clock by 50 ms, so a post delayed 300 ms runs
            // after about six polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.call();
        });
    }

    /** The next activity the screen started (the router posts it). */
    static Intent next(Activity from) {
        final Intent[] out = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the first non-null one is kept
        // in the array and returned.
        awaitTicking("next screen from " + from.getClass().getSimpleName(),
                () -> (out[0] = shadowOf(from).getNextStartedActivity()) != null);
        return out[0];
    }

    static JsonObject body(Intent intent) {
        return Json.parse(intent.getStringExtra(QhRouter.JSON_BODY)).getAsJsonObject();
    }

    /** The scan page of a store as the store choice opens it; the camera sees the given codes. */
    static Intent scanIntent(String storeCode, String storeName, String... barcodes) {
        // The codes are comma-joined: APPLE then MILK gives the two codes with a comma between
        // them.
        System.setProperty(CameraManager.SCENE_PROPERTY, String.join(",", barcodes));
        JsonObject store = Json.obj("storeCode", storeCode, "storeName", storeName);
        // The store is nested as a JSON string inside the body, and the coordinates are the same
        // as the simulated fix.
        JsonObject body = Json.obj("store", store.toString(), "latitude", "31.2240", "longitude", "121.4460");
        return new Intent(RuntimeEnvironment.getApplication(),
                cn.com.ixrarex.bailianmobile.quickhome.activity.ScScanCodeActivity.class)
                .putExtra(QhRouter.JSON_BODY, body.toString());
    }

    /** The member's scan cart lines in a store, on the server. */
    static List<JsonObject> serverLines(String storeCode) {
        List<JsonObject> out = new ArrayList<>();
        // Reads while holding the state object's lock and keeps only member 900001's carts in the
        // given store; no matching cart gives an empty list.
        synchronized (StubServer.current().state()) {
            for (com.google.gson.JsonElement e : StubServer.current().state().list("scanCarts")) {
                JsonObject cart = e.getAsJsonObject();
                if ("900001".equals(Json.str(cart, "memberId")) && storeCode.equals(Json.str(cart, "storeCode"))) {
                    for (com.google.gson.JsonElement l : cart.getAsJsonArray("lines")) {
                        out.add(Json.copy(l.getAsJsonObject()));
                    }
                }
            }
        }
        return out;
    }

    static TextView findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }

    static TextView findText(View v, String text) {
        // A view that isn't VISIBLE stops the search of its whole subtree, so text inside hidden
        // or gone parents is never found.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches by substring, depth first in child order, and returns the first hit.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
    /** Scans the codes at the Jing'an store and opens the basket from the scan page's cart bar. */
    ScBasketActivity basketWith(int lines, String... codes) {
        ScScanCodeActivity scan = start(ScScanCodeActivity.class, scanIntent("000601", STORE_601, codes));
        // Waits for both sides: the server holds `lines` lines, and the cart bar shows the scan
        // count in parentheses. For example, basketWith(1, APPLE) waits for one line and "(1)".
        awaitTicking(lines + " lines", () -> serverLines("000601").size() == lines
                && ((TextView) scan.findViewById(R.id.cart_tv)).getText().toString().contains("(" + codes.length + ")"));
        scan.findViewById(R.id.cart).performClick();
        Intent intent = next(scan);
        ScBasketActivity basket = start(ScBasketActivity.class, intent);
        // The list holds three rows besides the cart lines, so one line means four rows; the pass
        // then lets delayed posts from binding run.
        awaitTicking("basket rows", () -> list(basket).getAdapter().getItemCount() == lines + 3);
        pass(600);
        return basket;
    }

    static RecyclerView list(ScBasketActivity basket) {
        return (RecyclerView) basket.findViewById(R.id.list);
    }

    static View row(ScBasketActivity basket, int position) {
        // The position must be bound on screen; otherwise no holder is found and reading itemView
        // fails.
        RecyclerView.ViewHolder h = list(basket).findViewHolderForAdapterPosition(position);
        return h.itemView;
    }

    /** Lets the looper clock pass (the adapter sends edits 300 ms after the last tap). */
    static void pass(long millis) {
        // Moves the main looper clock on by the given time, then settles 100 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle(100);
    }

    static JsonObject line(String sid) {
        // Finds a store-000601 line by its sid, or returns null when none matches.
        for (JsonObject l : serverLines("000601")) {
            if (sid.equals(Json.str(l, "sid"))) {
                return l;
            }
        }
        return null;
    }

    static String total(ScBasketActivity basket) {
        return ((TextView) basket.findViewById(R.id.all_price)).getText().toString();
    }

}
