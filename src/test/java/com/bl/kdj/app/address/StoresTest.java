/*
 * Checks the nearby-store list, the stores map and a store's details page, starting from home at
 * 静安寺. Each flow clicks something on home or the map, takes the started activity with next, and
 * waits with await for asynchronously loaded rows before tapping. The store picked from the list
 * is read back from QhAppContext, and the details page's call button is checked through the dial
 * intent it records. The map tests tap the MapView with a hand-built pair of touch events rather
 * than performClick.
 */
package com.bl.kdj.app.address;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhNearbyStoreActivity2;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhStoreDetailsActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhStoresMapActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import com.amap.api.maps.MapView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nearby stores, the stores map and a store's details, from home at 静安寺. */
public class StoresTest extends AddressTestCase {

    /** The home list's current-store card (store name, map and switch icons). */
    private static View storeCard(QhHomeActivity home) {
        // Scans every adapter position, not just the attached children, and returns the first row
        // holding the switch-store icon, so the card is found wherever home places it in its list.
        final RecyclerView list = home.findViewById(R.id.swipe_target);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row.findViewById(R.id.iv_switch_store) != null) {
                return row;
            }
        }
        // Reached only when no row has the switch icon, for example when home shows no current
        // store.
        throw new AssertionError("no current-store card");
    }

    @Test
    public void choosingANearbyStoreMakesItCurrentForHome() {
        deviceAt(31.2240, 121.4455, "上海市", "上海市", "静安区", "上海市静安区南京西路1686号");
        ActivityController<QhHomeActivity> home = startHome();
        storeCard(home.get()).findViewById(R.id.iv_switch_store).performClick();
        final QhNearbyStoreActivity2 nearby = next(home.get(), QhNearbyStoreActivity2.class);
        final RecyclerView stores = nearby.findViewById(R.id.swipe_target);
        // Waits until more than two stores are listed, so the search below sees the loaded list.
        await("nearby stores", () -> stores.getAdapter().getItemCount() > 2);
        View xujiahui = null;
        // Stops at the first row with that exact text; withText yields null for rows without it.
        for (int i = 0; i < stores.getAdapter().getItemCount() && xujiahui == null; i++) {
            xujiahui = withText(row(stores, i), "快到家·徐家汇店");
        }
        assertNotNull(xujiahui);
        // withText returns the text view itself; climbing parents until the next parent is the
        // RecyclerView yields the whole item view, which holds the distance field and the row's
        // click listener.
        View card = (View) xujiahui.getParent();
        while (!(card.getParent() instanceof RecyclerView)) {
            card = (View) card.getParent();
        }
        // The distance from the device's 静安 location to the 徐家汇 store, as the list formats it.
        assertEquals("3.2km", ((TextView) card.findViewById(R.id.distance)).getText().toString());

        card.performClick();
        // The click finishes the list and makes 000602 current within performClick, before home is
        // resumed.
        assertTrue(nearby.isFinishing());
        assertEquals("000602", QhAppContext.getCurrentStore().getStoreCode());
        // Pause and resume make home read the current store again and show the chosen one.
        home.pause().resume();
        await("home of the chosen store", () -> String.valueOf(visibleTexts(home.get())).contains("徐家汇店"));
    }

    /** Home's map icon → all stores; a tap on the store beside the delivery address opens its info window. */
    private static QhStoresMapActivity mapWithOpenInfoWindow() {
        QhHomeActivity home = homeAtJingan();
        home.findViewById(R.id.iv_map).performClick();
        QhStoresMapActivity map = next(home, QhStoresMapActivity.class);
        // settle gives the map time to lay out and place its markers before the tap.
        settle(300);
        MapView mapView = map.findViewById(R.id.map_view);
        float x = mapView.getWidth() / 2f;
        // The tap lands 8 dp above the map's centre, converted to pixels with the display density;
        // at density 2 that is 16 px.
        float y = mapView.getHeight() / 2f - 8 * mapView.getResources().getDisplayMetrics().density;
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, form one tap that the MapView's own
        // touch handling receives.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return map;
    }

    @Test
    public void theMapShowsStoresAndAMarkersInfo() {
        QhStoresMapActivity map = mapWithOpenInfoWindow();
        TextView name = map.findViewById(R.id.tv_store_name);
        // tv_store_name exists only once the info window has been inflated, so null means the tap
        // hit no marker.
        assertNotNull("no info window", name);
        assertEquals("快到家·静安寺店", name.getText().toString());
    }

    @Test
    public void storeDetailsFromTheMapShowHoursPostersAndCallTheStore() {
        QhStoresMapActivity map = mapWithOpenInfoWindow();
        map.findViewById(R.id.tv_navigate).performClick();
        // The info window's navigate link opens the details of the store it shows.
        QhStoreDetailsActivity details = next(map, QhStoreDetailsActivity.class);
        final RecyclerView rows = details.findViewById(R.id.recyclerview);
        // Five rows once the posters have loaded; row index 1 carries the phone.
        await("posters", () -> rows.getAdapter().getItemCount() == 5);
        TextView phone = row(rows, 1).findViewById(R.id.phone);
        assertEquals("联系电话  021-62480601", phone.getText().toString());

        phone.performClick();
        // The phone tap shows a dialog, and only its call button starts the dial.
        ShadowDialog.getLatestDialog().findViewById(R.id.call).performClick();
        settle(50);
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialler with the number filled in, without placing
        // the call.
        assertEquals("tel:021-62480601", dial.getData().toString());
    }
}
