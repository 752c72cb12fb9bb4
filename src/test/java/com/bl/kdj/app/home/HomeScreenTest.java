/*
 * Tests the home screen as a whole: how it picks a store from the device position, and how it
 * falls back to QhSelectAddressActivity when no store is near or location is refused. It also
 * covers the bottom tabs, which map to fragment tags "1" to "3" beside the home fragment's "0",
 * and the drawer's actions. The remaining tests cover the back key and, once logged in, the basket
 * badge and order hint. Most tests start through startHome and logIn, then wait with settle or
 * await, because loading, the store switch and logging out all finish asynchronously.
 */
package com.bl.kdj.app.home;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSelectAddressActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.QhCategoryForAppFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.order.QhHomeOrderForAppFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhBasketForAppFragment;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhBottomTabView;

import com.bl.kdj.app.VersionInfoActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Carts;
import stubs.server.Orders;
import stubs.server.State;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen, its tabs, drawer, back key, badge and order hint, and its store. */
public class HomeScreenTest extends HomeTestCase {

    @Test
    public void homeShowsNearestStoreForDevicePosition() {
        QhHomeActivity home = startHome().get();
        assertEquals("000601", QhAppContext.getCurrentStore().getStoreCode());
        // startHome puts the device at 31.2240, and the context reports the latitude as the string
        // "31.224".
        assertEquals("31.224", QhAppContext.getLatitude());
        assertNotNull(findText(home, "第一医药"));
    }

    @Test
    public void noStoreNearOrDeniedLocationGoesToSelectAddress() {
        // A position far from the seeded stores; the screen must give up on picking a store by
        // itself.
        deviceAt(39.9087, 116.3975);
        QhHomeActivity far = Robolectric.buildActivity(QhHomeActivity.class).setup().get();
        settle(1500);
        Intent next = nextStarted();
        assertEquals(QhSelectAddressActivity.class.getName(), next.getComponent().getClassName());
        // Besides starting address selection, the screen finishes itself and leaves no current
        // store behind.
        assertTrue(far.isFinishing());
        assertNull(QhAppContext.getCurrentStoreNoCache());

        // With location refused, the second screen has to ask for permission, and the test answers
        // the request itself.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        QhHomeActivity denied = Robolectric.buildActivity(QhHomeActivity.class).setup().get();
        settle(300);
        ShadowActivity.PermissionsRequest asked = shadowOf(denied).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, given for both location permissions.
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        settle(300);
        assertEquals(QhSelectAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(denied.isFinishing());
    }

    @Test
    public void tabsShowTheirFragmentsAndOrdersAsksForLogin() {
        ActivityController<QhHomeActivity> c = startHome();
        QhHomeActivity home = c.get();
        home.findViewById(R.id.btv_category).performClick();
        settle(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("1") instanceof QhCategoryForAppFragment2);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        // The category fragment is shown beside the home fragment (tag "0"), which is hidden
        // rather than removed.
        assertTrue(homeFragment(home).isHidden());
        home.findViewById(R.id.btv_basket).performClick();
        settle(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("2") instanceof QhBasketForAppFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("2").isVisible());

        home.findViewById(R.id.btv_order).performClick();
        Intent login = nextStarted();
        assertEquals(LoginOperateActivity.class.getName(), login.getComponent().getClassName());
        // While logged out, the orders tab starts the login screen and adds no fragment "3".
        assertNull(home.getSupportFragmentManager().findFragmentByTag("3"));

        logIn("13800000001", "test1234");
        // The resume after logIn lets the screen see the new login before the orders tab is tapped
        // again.
        c.pause().resume();
        home.findViewById(R.id.btv_order).performClick();
        settle(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("3") instanceof QhHomeOrderForAppFragment2);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("3").isVisible());
    }

    @Test
    public void drawerCallsServiceClearsCacheShowsVersionAndLogin() {
        ActivityController<QhHomeActivity> c = startHome();
        QhHomeActivity home = c.get();
        assertEquals("快速登录", ((TextView) home.findViewById(R.id.tv_quickly_login)).getText().toString());

        ResolveInfo dialerApp = new ResolveInfo();
        dialerApp.isDefault = true;
        dialerApp.activityInfo = new ActivityInfo();
        dialerApp.activityInfo.packageName = "com.android.dialer";
        dialerApp.activityInfo.name = "com.android.dialer.DialtactsActivity";
        // A default handler for ACTION_DIAL is registered so that the dial Intent resolves in the
        // test.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL), dialerApp);
        home.findViewById(R.id.tv_contact_customer).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // 0 is PackageManager.PERMISSION_GRANTED; the grant is set on the application first so a
        // later permission check agrees with this result.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        settle(300);
        // The number is shown in a QhMessageDialog fragment, and only its ok button starts the
        // dial.
        View dialog = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("QhMessageDialog"))
                .getDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "4001234567"));
        dialog.findViewById(R.id.tv_ok).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());

        home.findViewById(R.id.tv_version_info).performClick();
        assertEquals(VersionInfoActivity.class.getName(), nextStarted().getComponent().getClassName());

        // A file created in the cache directory serves as a probe: clearing the cache must delete
        // it, and await allows the clear to run asynchronously.
        java.io.File cached = new java.io.File(home.getCacheDir(), "probe.tmp");
        try {
            assertTrue(cached.createNewFile());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        home.findViewById(R.id.tv_clear_cache).performClick();
        await("cache cleared", () -> !cached.exists());

        logIn("13800000001", "test1234");
        // After login the drawer's label reads the logout text, and tapping it asks for
        // confirmation first.
        c.pause().resume();
        TextView loginLabel = (TextView) home.findViewById(R.id.tv_quickly_login);
        assertEquals("退出登录", loginLabel.getText().toString());
        loginLabel.performClick();
        settle(300);
        View confirm = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("QhMessageDialog"))
                .getDialog().getWindow().getDecorView();
        assertNotNull(findText(confirm, "是否确认退出？"));
        confirm.findViewById(R.id.tv_ok).performClick();
        // The label changes back at once, while the stored login is cleared asynchronously, which
        // is why the await follows.
        assertEquals("快速登录", loginLabel.getText().toString());
        await("logged out", () -> !SpUserInfo.getInstance().isLogin(home));
    }

    @Test
    public void backKeyClosesCouponPopupThenHintsThenLeaves() {
        QhHomeActivity home = startHome().get();
        PopupWindow coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(coupons.isShowing());
        // The first back only closes the coupon popup and shows no toast.
        pressBack(home);
        assertFalse(coupons.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        pressBack(home);
        // The second back shows the exit hint without finishing, and the third back finishes the
        // activity.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    private static void pressBack(QhHomeActivity home) {
        // A full press is a down event and then an up event; the 100 ms settle lets the screen
        // react before the next assertion.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(100);
    }

    @Test
    public void loggedInHomeShowsBasketBadgeAndOrderHint() {
        State state = StubServer.current().state();
        // Three of goods 2000101 are put in that cart, so the badge must read 3.
        Carts.add(state, "900001", "000601", "M0601", "3060", "2000101", 3);
        synchronized (state) {
            // The order status is changed under the State's lock, and the hint must then show the
            // text of qh_order_status_2.
            Orders.setStatus(state.find("orders", "orderNo", "2026121700101"), "1004", "商品已打包，等待配送");
        }
        logIn("13800000001", "test1234");
        QhHomeActivity home = startHome().get();
        QhBottomTabView basket = (QhBottomTabView) home.findViewById(R.id.btv_basket);
        await("badge", () -> "3".contentEquals(basket.getTvMessage().getText()));
        await("order hint", () -> {
            // Each poll idles the main Looper for 200 ms, because the hint popup comes up later
            // than the badge.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return w != null && w.isShowing() && findText(w.getContentView(), home.getString(R.string.qh_order_status_2)) != null;
        });
    }
}
