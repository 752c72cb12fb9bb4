/*
 * Robolectric tests of the locate-me screen, reached from home's address bar through the
 * select-address screen, with each step built from its started intent. One test moves the
 * simulated device after home has located its store and waits for the list of nearby places. It
 * taps the first place and checks that the chosen store and user address land in QhAppContext and
 * that home is started again. The other two answer the permission request with denials. They check
 * that the locate screen then offers app settings or closes, and that a denied home finishes and
 * starts the select-address screen.
 */
package com.bl.kdj.app.address;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhLocatedAddressActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSelectAddressActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "Locate me" on the select-address screen, and what a user without location permission gets. */
public class LocatedAddressTest extends AddressTestCase {

    private static QhLocatedAddressActivity openLocated(QhHomeActivity home) {
        home.findViewById(R.id.ll_top_delivery_address).performClick();
        QhSelectAddressActivity select = next(home, QhSelectAddressActivity.class);
        select.findViewById(R.id.rl_location).performClick();
        return next(select, QhLocatedAddressActivity.class);
    }

    @Test
    public void listsThePlacesAroundAndPicksTheStoreDeliveringToOne() {
        QhHomeActivity home = homeAtJingan();
        // The device is moved after home is up, so the locate screen works from the new position
        // and the new geocoder address instead of the ones home used.
        deviceAt(31.2390, 121.5000, "上海市", "上海市", "浦东新区", "上海市浦东新区世纪大道2号");
        final QhLocatedAddressActivity located = openLocated(home);
        final RecyclerView list = located.findViewById(R.id.rv_loc_addr_list);
        await("places around", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(withText(row(list, 0), "上海市浦东新区世纪大道1号"));

        // row lays the list out again, so a view holder for position 0 exists before it is
        // clicked.
        row(list, 0).performClick();
        await("store found", located::isFinishing);
        assertEquals("000711", QhAppContext.getCurrentStore().getStoreCode());
        assertEquals("上海市浦东新区世纪大道1号", QhAppContext.getUserAddress());
        Intent next = shadowOf(located).getNextStartedActivity();
        assertEquals(QhHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutPermissionTheScreenOffersSettingsOrPickingByHand() {
        QhHomeActivity home = homeAtJingan();
        // Permissions are denied only after home started with them granted, so only the locate
        // screen meets the denial.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        QhLocatedAddressActivity located = openLocated(home);
        // Robolectric records the permission request instead of showing a system dialog; the test
        // answers it with the recorded code and permissions and two denials.
        ShadowActivity.PermissionsRequest asked = shadowOf(located).getLastRequestedPermission();
        located.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(View.VISIBLE, located.findViewById(R.id.fl_location).getVisibility());

        located.findViewById(R.id.btn_open_location).performClick();
        // The settings button starts an intent with the app-details settings action, and only that
        // action is compared.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(located).getNextStartedActivity().getAction());
        located.findViewById(R.id.btn_go_shopping).performClick();
        assertTrue(located.isFinishing());
    }

    @Test
    public void homeDeniedLocationSendsToPickingAnAddress() {
        // No deviceAt call here, so no location is simulated and no geocoder address is set;
        // settle lets home reach its permission request.
        QhHomeActivity home = Robolectric.buildActivity(QhHomeActivity.class).setup().get();
        settle(200);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(home.isFinishing());
        // next asserts that the intent home started targets the select-address screen, then builds
        // that screen.
        next(home, QhSelectAddressActivity.class);
    }
}
