/*
 * Tests the home tab of QhHomeActivity against the StubServer's shared State. Each test edits seed
 * data, starts the screen through startHome, finds rows by adapter view type with row, and checks
 * either what is shown or which Intent nextStarted reports. keepData snapshots the four State
 * lists the tests edit, and restoreData writes them back after each test, so edits made through
 * deploy, find or Carts never reach the next test. Checks that depend on timing go through settle,
 * await or the main Looper's shadow, because the screen loads and counts down asynchronously.
 */
package com.bl.kdj.app.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhCouponActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhGoodsDetailActivity2;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhWebActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhBottomTabView;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhExcessInventoryDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Carts;
import stubs.server.Orders;
import stubs.server.State;
import stubs.server.StubServer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's store page and what can be done from it, against the stand-in. */
public class HomePageTest extends HomeTestCase {

    /**
     * Names of the State lists that tests in this class change; kept holds one snapshot for each
     * name, at the same index.
     */
    private static final String[] CHANGED = {"resources", "goods", "orders", Carts.LINES};
    private final JsonArray[] kept = new JsonArray[CHANGED.length];

    /** Tests change the seed's resources, goods and carts; each starts from the same data. */
    @Before
    public void keepData() {
        // deepCopy matters here: tests change the JsonObjects inside these lists with addProperty,
        // so a shallow copy would hold the same edited objects and restore nothing.
        for (int i = 0; i < CHANGED.length; i++) {
            kept[i] = state().list(CHANGED[i]).deepCopy();
        }
    }

    @After
    public void restoreData() {
        // Holding the State's lock while each list is emptied and refilled keeps code that locks
        // the same object, as several tests below do, from seeing a half-restored list.
        synchronized (state()) {
            for (int i = 0; i < CHANGED.length; i++) {
                JsonArray live = state().list(CHANGED[i]);
                // The array State.list returns is emptied in place and then refilled, so it stays
                // the same object that State holds.
                while (live.size() > 0) {
                    live.remove(0);
                }
                // The snapshot's own elements go back into State. JUnit builds a new instance for
                // each test, so the next keepData copies them again before any test edits them.
                live.addAll(kept[i]);
            }
        }
    }

    private static State state() {
        return StubServer.current().state();
    }

    /**
     * Returns the first deploy of the first resource with a matching resourceId. It is the live
     * object inside State, so addProperty on it changes what the server returns next. A match
     * whose deploys array is empty fails at get(0), and no match fails at the throw.
     */
    private static JsonObject deploy(int resourceId) {
        for (JsonElement e : state().list("resources")) {
            if (e.getAsJsonObject().get("resourceId").getAsInt() == resourceId) {
                return e.getAsJsonObject().getAsJsonArray("deploys").get(0).getAsJsonObject();
            }
        }
        throw new AssertionError("no resource " + resourceId);
    }

    private static void click(View v) {
        // performClick returns true only when an OnClickListener ran, so this also fails for a
        // view without a listener.
        assertTrue(v.performClick());
    }

    /** The first view under root that answers clicks and has the id. */
    private static View clickable(View root, int id) {
        // Only the id is checked here: the result is findViewById's first match, asserted
        // non-null. click then checks that it has a listener.
        View v = root.findViewById(id);
        assertNotNull(v);
        return v;
    }

    @Test
    public void storePageShowsBannerNoticeGridsGoodsFloorsAndLimitBuy() {
        // Sets the end to 2 h minus 60 s from now, which is 1 h 59 min. The first three countdown
        // digits therefore read 0, 1 and 5, and they still do after the 1.1 s settle below.
        deploy(6055).addProperty("endTime", System.currentTimeMillis() + 2 * 3600 * 1000L - 60000);
        QhHomeActivity home = startHome().get();
        assertNotNull(row(home, 1).findViewById(R.id.banner));
        assertNotNull(findText(row(home, 2), "粮油特惠 低至8折"));
        assertNotNull(findText(row(home, 5), "烟台红富士苹果"));
        assertNotNull(row(home, 6).findViewById(R.id.sdv_three_grid_three));
        View limitBuy = row(home, 7);
        assertNotNull(findText(limitBuy, "光明鲜牛奶"));
        assertNotNull(findText(limitBuy, "12.9"));
        settle(1100);
        assertEquals("0", ((TextView) limitBuy.findViewById(R.id.tv_count_down_one)).getText().toString());
        assertEquals("1", ((TextView) limitBuy.findViewById(R.id.tv_count_down_two)).getText().toString());
        assertEquals("5", ((TextView) limitBuy.findViewById(R.id.tv_count_down_three)).getText().toString());
        assertNotNull(findText(row(home, 9), "农夫山泉"));
    }

    /**
     * Simulates a pull-down drag on swipeToLoadLayout. The gesture goes down at y 100, moves in 50
     * px steps from 150 to 1200 (22 moves, each timed y ms after the down) and lifts at 1200, for
     * a drag of 1100 px in total.
     */
    private static void pullDown(QhHomeActivity home) {
        // Earlier row calls may have scrolled the list, so it is brought back to its first row
        // before the drag.
        list(home).scrollToPosition(0);
        settle(100);
        View layout = home.findViewById(R.id.swipeToLoadLayout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 1200; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
    }

    @Test
    public void pullToRefreshReloadsFromTheServer() {
        QhHomeActivity home = startHome().get();
        // The text is changed after the screen has loaded, so it can only appear through the
        // request the refresh makes.
        deploy(6051).addProperty("picDesc1", "周末鲜果 买一送一");
        pullDown(home);
        await("refreshed notice", () -> findText(home, "周末鲜果 买一送一") != null);
    }

    /** A refresh that moves the limit buy's end: the countdown then follows the new end alone. */
    @Test
    public void refreshedLimitBuyCountsDownToItsNewEndAlone() {
        // With 1 h 59 min left, the hour digit starts at 1.
        deploy(6055).addProperty("endTime", System.currentTimeMillis() + 2 * 3600 * 1000L - 60000);
        QhHomeActivity home = startHome().get();
        assertEquals("1", hourDigit(row(home, 7)));
        // Half a second of the first countdown runs before the end moves, so that countdown is
        // live when the refresh arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The new end is 4 h 59 min away, so its hour digit is 4, while a count toward the old end
        // would still show 1.
        deploy(6055).addProperty("endTime", System.currentTimeMillis() + 5 * 3600 * 1000L - 60000);
        pullDown(home);
        // row throws AssertionError while the row is missing or not laid out yet, and that counts
        // as not shown yet.
        await("new end shown", () -> {
            try {
                return "4".equals(hourDigit(row(home, 7)));
            } catch (AssertionError notYet) {
                return false;
            }
        });
        View limitBuy = row(home, 7);
        // 110 steps of 10 ms cover more than one second. The digit is checked after every step, so
        // a countdown still writing 1 for the old end fails the test at its first tick.
        for (int ms = 10; ms <= 1100; ms += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            assertEquals(ms + " ms on", "4", hourDigit(limitBuy));
        }
    }

    /** The countdown's hour digit, or null while the row is still another row's view. */
    private static String hourDigit(View limitBuy) {
        // Returns null when the bound view has no such digit view, which never equals "4" in the
        // await above.
        TextView digit = (TextView) limitBuy.findViewById(R.id.tv_count_down_two);
        return digit == null ? null : digit.getText().toString();
    }

    @Test
    public void scrollingAppendsNearbyStoresAndTappingOneSwitchesStore() {
        QhHomeActivity home = startHome().get();
        RecyclerView rv = list(home);
        // Each poll scrolls 400 px further and succeeds once the adapter's last item has view type
        // 11, so rows appended while scrolling are waited for as well.
        await("nearby stores", () -> {
            rv.scrollBy(0, 400);
            return rv.getAdapter().getItemViewType(rv.getAdapter().getItemCount() - 1) == 11;
        });
        View store = row(home, 11);
        assertNotNull(findText(store, "快到家·徐家汇店"));
        assertNotNull(findText(store, "¥12.80"));
        assertNotNull(findText(row(home, 10), "附近"));

        click(store.findViewById(R.id.rl_store_info));
        // The switch is asynchronous, so the test waits until both the current store code and the
        // text of the type-4 row have changed.
        await("switched", () -> "000602".equals(QhAppContext.getCurrentStore().getStoreCode())
                && rowShows(home, 4, "快到家·徐家汇店"));
    }

    @Test
    public void lastOrderStoreLineSwitchesToThatStore() {
        // Makes that order one minute old. Both fields are set under the State's lock, the same
        // lock restoreData takes.
        synchronized (state()) {
            JsonObject xuhui = state().find("orders", "orderNo", "2026121600102");
            xuhui.addProperty("minutesAgo", 1);
            xuhui.addProperty("orderTime", Orders.time(System.currentTimeMillis() - 60000));
        }
        logIn("13800000001", "test1234");
        QhHomeActivity home = startHome().get();
        await("last store line", () -> rowShows(home, 4, "您上次光顾了 快到家·徐家汇店"));
        click(row(home, 4).findViewById(R.id.ll_last_store));
        await("switched", () -> "000602".equals(QhAppContext.getCurrentStore().getStoreCode())
                && rowShows(home, 4, "快到家·徐家汇店") && !rowShows(home, 4, "您上次光顾了"));
    }

    @Test
    public void addingGoodsAsksForLoginThenFillsTheCartAndBadge() {
        ActivityController<QhHomeActivity> c = startHome();
        QhHomeActivity home = c.get();
        click(clickable(row(home, 5), R.id.iv_add));
        // While logged out, the add starts LoginOperateActivity instead of changing the cart.
        assertEquals(LoginOperateActivity.class.getName(), nextStarted().getComponent().getClassName());

        logIn("13800000001", "test1234");
        // Pausing and resuming runs the screen's resume path after the login and before the second
        // add.
        c.pause().resume();
        settle(300);
        click(clickable(row(home, 5), R.id.iv_add));
        // The cart line is checked on the server side first, then the basket badge must show 1 and
        // the line must hold goods 2000101.
        await("cart line", () -> Carts.count(state(), "900001", "000601") == 1);
        QhBottomTabView basket = (QhBottomTabView) home.findViewById(R.id.btv_basket);
        await("badge", () -> "1".contentEquals(basket.getTvMessage().getText()));
        assertEquals("2000101", Carts.lines(state(), "900001", "000601").get(0).getAsJsonObject().get("goodsId").getAsString());
    }

    @Test
    public void addingBeyondStockShowsShortageInsteadOfAdding() {
        synchronized (state()) {
            // Stock for goods 2000101 is cut to 1, and the cart already holds 1 of it, so one more
            // add exceeds the stock.
            state().find("goods", "sid", "2000101").addProperty("saleStockSum", "1");
        }
        Carts.add(state(), "900001", "000601", "M0601", "3060", "2000101", 1);
        logIn("13800000001", "test1234");
        QhHomeActivity home = startHome().get();
        click(clickable(row(home, 5), R.id.iv_add));
        settle(300);
        Dialog shortage = ShadowDialog.getLatestDialog();
        assertTrue(shortage instanceof QhExcessInventoryDialog && shortage.isShowing());
        // The count stays at 1, so the QhExcessInventoryDialog was shown instead of the add.
        assertEquals(1, Carts.count(state(), "900001", "000601"));
    }

    @Test
    public void tappingGoodsOpensGoodsDetail() throws Exception {
        QhHomeActivity home = startHome().get();
        click(clickable(row(home, 5), R.id.sdv_goods));
        Intent detail = nextStarted();
        assertEquals(QhGoodsDetailActivity2.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives its goods as a JSON string in the jsonBody extra.
        JSONObject body = new JSONObject(detail.getStringExtra("jsonBody"));
        assertEquals("2000101", body.getString("goodsId"));
        assertEquals("120", body.getString("remainAmount"));
    }

    @Test
    public void resourcesGoWhereTheirJumpTypeSays() throws Exception {
        QhHomeActivity home = startHome().get();
        // clickableImage picks the banner page that is shown and has a listener. Its jump must
        // start a QhFavourableActivity with jumpId 1001 in jsonBody.
        click(clickableImage(row(home, 1).findViewById(R.id.banner)));
        Intent favourable = nextStarted();
        assertTrue(favourable.getComponent().getClassName().endsWith("QhFavourableActivity"));
        assertEquals("1001", new JSONObject(favourable.getStringExtra("jsonBody")).getString("jumpId"));

        click(row(home, 6).findViewById(R.id.sdv_three_grid_two));
        Intent cms = nextStarted();
        assertEquals(QhWebActivity.class.getName(), cms.getComponent().getClassName());
        // The web screen is built from the started Intent, so the URL its WebView loaded can be
        // read through the WebView's shadow.
        QhWebActivity page = Robolectric.buildActivity(QhWebActivity.class, cms).setup().get();
        assertEquals(origin + "/h5/cms-goods.html", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertNotNull(findText(page, "好物推荐"));

        click(row(home, 6).findViewById(R.id.sdv_three_grid_three));
        // For these two targets only the end of the loaded URL is compared, read through webUrl.
        assertTrue(webUrl(nextStarted()).endsWith("#/lucky/null/null/L2026/null"));
        click(row(home, 8).findViewById(R.id.sdv_top));
        assertTrue(webUrl(nextStarted()).endsWith("red/viewRedPacket.html?couponTemplateId=CT1001&formApp=app"));
    }

    /** The page a started web screen loads. */
    private static String webUrl(Intent web) {
        assertEquals(QhWebActivity.class.getName(), web.getComponent().getClassName());
        QhWebActivity page = Robolectric.buildActivity(QhWebActivity.class, web).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** The banner's current page (an image that answers clicks). */
    private static View clickableImage(View v) {
        // Searches depth-first with children in order. The first ImageView that is shown and has a
        // click listener wins, and the result is null when no view under v qualifies.
        if (v instanceof android.widget.ImageView && v.hasOnClickListeners() && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickableImage(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void storeCouponPopupListsCouponsAndOpensCouponCenter() {
        startHome();
        // The coupon popup shows on start without any tap. The latest PopupWindow the application
        // shadow recorded is taken to be it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertNotNull(findText(content, "水果满30减5"));
        click(content.findViewById(R.id.iv_goto_coupon_center));
        assertEquals(QhCouponActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pharmacyTileAndOrdersPillOpenWebPages() {
        logIn("13800000001", "test1234");
        QhHomeActivity home = startHome().get();
        // The listener sits on the parent of the label, so the click goes to getParent().
        click((View) findText(row(home, 3), "第一医药").getParent());
        Intent dyyy = nextStarted();
        assertEquals(QhWebActivity.class.getName(), dyyy.getComponent().getClassName());
        QhWebActivity pharmacy = Robolectric.buildActivity(QhWebActivity.class, dyyy).setup().get();
        assertTrue(shadowOf((WebView) pharmacy.findViewById(R.id.web_view)).getLastLoadedUrl().contains("storeCode=000901"));

        // This is a plain performClick with no check for a listener. The settle gives the orders
        // tab time to show before order_pill is looked up.
        home.findViewById(R.id.btv_order).performClick();
        settle(500);
        click(home.findViewById(R.id.order_pill));
        Intent orders = nextStarted();
        assertEquals(QhWebActivity.class.getName(), orders.getComponent().getClassName());
        QhWebActivity page = Robolectric.buildActivity(QhWebActivity.class, orders).setup().get();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("order"));
    }

    @Test
    public void storeWithoutResourcesStillShowsItsPage() {
        synchronized (state()) {
            // Every resource's deploys is replaced with an empty array under the State's lock;
            // restoreData brings the originals back after the test.
            for (JsonElement e : state().list("resources")) {
                e.getAsJsonObject().add("deploys", new JsonArray());
            }
        }
        QhHomeActivity home = startHome().get();
        assertNotNull(findText(row(home, 3), "新鲜水果"));
        assertNotNull(findText(row(home, 5), "烟台红富士苹果"));
    }
}
