/*
 * Drives the coupon screens from the home activity against seeded server state, which reset()
 * restores before each test; finishAll() closes the activities afterwards. home() logs in, grants
 * location, feeds in a fixed GPS fix and geocoder address, and starts the home activity, returning
 * once the coupon icon has a tag. fromIcon() follows that icon to the coupon activity and checks
 * which tab the intent targets. Helpers find each tab's fragment view, wait for a named coupon
 * row, and count a member's coupons in the shared server state under its lock. The tests cover
 * state tabs, the rules dialog, receiving in the centre, a refused second receive, and the store
 * popup.
 */
package com.bl.kdj.app.orders;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhCouponActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhCouponCenterFragment;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhMyCouponTabFragment;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.bl.kdj.app.AppTestCase;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowGeocoder;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.server.Json;

import static com.bl.kdj.app.orders.OrderListTest.start;
import static com.bl.kdj.app.orders.OrderListTest.started;
import static com.bl.kdj.app.orders.OrderListTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupons from the home: my coupons by state, a coupon's rules, the coupon centre and receiving
 * (once per member and template), the store-coupon popup. Seed: 13800000001 holds 50001, so at
 * the 静安寺 store 50002 is his to receive; 13900000002 holds 50001 (unused), 50003 (used) and an
 * expired coupon, so at the 陆家嘴 store there is nothing left for him to receive.
 */
public class CouponTest extends AppTestCase {

    @Before
    public void freshServer() throws Exception {
        // Restores the shared server state so coupons received in one test do not carry over into
        // the next.
        OrderListTest.reset();
    }

    @After
    public void destroyActivities() {
        OrderListTest.finishAll();
    }

    /** Logs in, puts the phone at a place and starts home; returns it once its coupon icon is set. */
    private static QhHomeActivity home(String mobile, String password, double lat, double lon, String district) {
        logIn(mobile, password);
        Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions, then simulates a GPS fix stamped with the current time
        // at the given point.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("上海市");
        a.setLocality("上海市");
        a.setSubLocality(district);
        a.setAddressLine(0, "上海市" + district);
        // The geocoder is marked present and answers reverse lookups with this one address, which
        // supplies the district.
        ShadowGeocoder.setIsPresent(true);
        ((ShadowGeocoder) Shadow.extract(new Geocoder(app))).setFromLocation(Collections.singletonList(a));
        QhHomeActivity home = start(QhHomeActivity.class, null);
        // The tag marks that the coupon check is done, and its value picks the target: "我的券" leads
        // to my coupons ("1") and "领券" to the centre ("0") in these tests.
        await("coupon icon", () -> home.findViewById(R.id.iv_coupou).getTag() != null);
        return home;
    }

    private static QhHomeActivity jingAn() {
        return home("13800000001", "test1234", 31.2240, 121.4460, "静安区");
    }

    /** The coupon screen the home's coupon icon opens. */
    private static QhCouponActivity fromIcon(QhHomeActivity home, String targetFragment) {
        home.findViewById(R.id.iv_coupou).performClick();
        settle(100);
        // started() returns the intent the home launched; its JSON body must name the expected
        // tab, and the activity is then started by hand from that intent.
        Intent intent = started(home, QhCouponActivity.class.getName());
        assertNotNull(intent);
        assertTrue(intent.getStringExtra(QhRouter.JSON_BODY).contains("\"targetFragment\":\"" + targetFragment + "\""));
        return start(QhCouponActivity.class, intent);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A subtree that is not VISIBLE adds nothing, so callers see only on-screen text; empty
        // texts are skipped as well.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The view of my coupons in one state (0 unused, 1 used, 2 expired). */
    private static View mine(QhCouponActivity coupons, int state) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // The tab is matched on its COUPON_TATUS argument; null is returned when no such
            // fragment is attached.
            if (f instanceof QhMyCouponTabFragment && f.getArguments().getInt("COUPON_TATUS") == state) {
                return f.getView();
            }
        }
        return null;
    }

    private static View centre(QhCouponActivity coupons) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof QhCouponCenterFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** The row of a coupon (by name) of a list, once shown. */
    private static View row(View page, String name) {
        // A one-element array lets the lambda hand back the row; the wait repeats the scan until a
        // row with exactly this name is laid out.
        final View[] row = new View[1];
        await(name, () -> {
            RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerview);
            // Falls back to swipe_target when the page has no recyclerview. Only children
            // currently laid out are scanned, and if several rows match, the last one wins.
            list = list != null ? list : (RecyclerView) page.findViewById(R.id.swipe_target);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (name.equals(((TextView) child.findViewById(R.id.tv_coupon_name)).getText().toString())) {
                    row[0] = child;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    private static String getText(View row) {
        return ((TextView) row.findViewById(R.id.tv_get_coupon)).getText().toString();
    }

    private static int couponsOf(String memberId, String templateId) {
        int n = 0;
        // Holds the state object's lock while scanning so the count is taken over a consistent
        // userCoupons list.
        synchronized (state()) {
            for (JsonElement e : state().list("userCoupons")) {
                JsonObject c = e.getAsJsonObject();
                if (memberId.equals(Json.str(c, "memberId")) && templateId.equals(Json.str(c, "couponTemplateId"))) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void myCouponsFromHomeIconSwitchStates() {
        QhHomeActivity home = home("13900000002", "hello5678", 31.2383, 121.5015, "浦东新区");
        // This member has nothing to receive at this store, so the tag is "我的券" and the icon opens
        // my coupons with target "1".
        assertEquals("我的券", home.findViewById(R.id.iv_coupou).getTag());
        QhCouponActivity coupons = fromIcon(home, "1");
        assertEquals(coupons.getString(R.string.qh_my_coupon_tab), ((TextView) coupons.findViewById(R.id.tv_title_name)).getText());
        row(mine(coupons, 0), "满59减10");

        // The used tab must show the used coupon and must not still show the unused one.
        coupons.findViewById(R.id.tv_state_used).performClick();
        settle(100);
        row(mine(coupons, 1), "免运费券");
        assertFalse(texts(mine(coupons, 1)).contains("满59减10"));

        coupons.findViewById(R.id.tv_state_expired).performClick();
        settle(100);
        row(mine(coupons, 2), "牛奶9折券");
    }

    @Test
    public void couponRulesOpenFromMyCoupons() {
        QhHomeActivity home = home("13900000002", "hello5678", 31.2383, 121.5015, "浦东新区");
        QhCouponActivity coupons = fromIcon(home, "1");
        // The rules icon on the row opens a dialog with the rule text; its close button must
        // dismiss it.
        row(mine(coupons, 0), "满59减10").findViewById(R.id.iv_coupon_rule).performClick();
        settle(100);
        Dialog rules = ShadowDialog.getLatestDialog();
        List<String> shown = texts(rules.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("使用规则"));
        assertTrue(shown.toString(), shown.contains("快到家全场订单满59元可用，每单限用一张，不可与其他优惠同享"));
        rules.findViewById(R.id.ib_close).performClick();
        settle(100);
        assertFalse(rules.isShowing());
    }

    @Test
    public void receiveInCouponCentreThenItIsInMyCoupons() {
        QhHomeActivity home = jingAn();
        // There is a coupon to receive here, so the tag is "领券" and the icon opens the coupon
        // centre with target "0".
        assertEquals("领券", home.findViewById(R.id.iv_coupou).getTag());
        QhCouponActivity coupons = fromIcon(home, "0");
        View centre = centre(coupons);
        // Before any click, the template already held reads as received and the other as
        // receivable.
        assertEquals("已领取", getText(row(centre, "满59减10")));
        View fruit = row(centre, "水果满30减5");
        assertEquals("立即领取", getText(fruit));

        fruit.findViewById(R.id.tv_get_coupon).performClick();
        // Receiving adds exactly one coupon of template 50002 for member 900001, flips the button
        // text, shows the received toast and leaves the template's dayCouponCount at "11".
        await("received", () -> couponsOf("900001", "50002") == 1);
        await("shown as received", () -> "已领取".equals(getText(row(centre, "水果满30减5"))));
        assertEquals(coupons.getString(R.string.qh_coupon_received), ShadowToast.getTextOfLatestToast());
        assertEquals("11", Json.str(state().find("couponTemplates", "couponTemplateId", "50002"), "dayCouponCount"));

        // My coupons then lists the new coupon alongside the one held before.
        coupons.findViewById(R.id.tv_tab_my_coupon).performClick();
        settle(100);
        row(mine(coupons, 0), "水果满30减5");
        row(mine(coupons, 0), "满59减10");
    }

    @Test
    public void receivingTwiceIsRefused() {
        QhHomeActivity home = jingAn();
        // The store popup on the home is a second route to the centre, so two centre screens are
        // open on the same coupon.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.iv_goto_coupon_center).performClick();
        settle(100);
        QhCouponActivity first = start(QhCouponActivity.class, started(home, QhCouponActivity.class.getName()));
        View firstFruit = row(centre(first), "水果满30减5");
        QhCouponActivity second = fromIcon(home, "0");
        View secondFruit = row(centre(second), "水果满30减5");

        firstFruit.findViewById(R.id.tv_get_coupon).performClick();
        await("received", () -> couponsOf("900001", "50002") == 1);
        // Lets the first receive finish; the second screen, loaded before it, still offers the
        // coupon and tries again.
        settle(200);
        secondFruit.findViewById(R.id.tv_get_coupon).performClick();
        // The server refuses the repeat: the toast says it was already received, the count stays
        // at one and dayCouponCount remains "11".
        await("refused", () -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, couponsOf("900001", "50002"));
        assertEquals("11", Json.str(state().find("couponTemplates", "couponTemplateId", "50002"), "dayCouponCount"));
    }

    @Test
    public void storeCouponPopupOnHomeLeadsToCouponCentre() {
        QhHomeActivity home = jingAn();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        List<String> shown = texts(popup.getContentView());
        // The popup lists only what the member can still receive, so the template he already holds
        // is absent.
        assertTrue(shown.toString(), shown.contains("水果满30减5"));
        assertFalse(shown.toString(), shown.contains("满59减10"));
        popup.getContentView().findViewById(R.id.iv_goto_coupon_center).performClick();
        settle(100);
        Intent intent = started(home, QhCouponActivity.class.getName());
        assertNotNull(intent);
        // Going to the centre also closes the popup.
        assertFalse(popup.isShowing());
    }
}
