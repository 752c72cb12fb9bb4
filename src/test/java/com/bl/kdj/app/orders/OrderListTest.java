/*
 * Drives the quick-home orders tab of the home screen under Robolectric and checks what it shows
 * against the order records of a stub server. Each test starts from a restarted server with the
 * app's static member and store cleared. Afterwards every activity it started through start is
 * destroyed, newest first. The helpers chain: openOrders logs in, starts the home, taps the orders
 * button and waits for the tab's quick-home page; list waits until that page's adapter holds
 * enough orders; row scrolls to an order and returns its item view. Tests edit server orders
 * directly under a lock on the state, and read the activities the app would open from recorded
 * intents through started.
 */
package com.bl.kdj.app.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderListAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.order.QhHomeOrderFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bl.kdj.app.AppTestCase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.Json;
import stubs.server.Orders;
import stubs.server.State;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The orders tab of the home (seed: 13800000001 has an unpaid, a self-pick and a finished order,
 * 13900000002 none): paging and refresh, the empty view, the countdown to auto-cancel, cancel with
 * a reason, paying through the cashier, the pick-up code and the way to the detail.
 */
public class OrderListTest extends AppTestCase {

    /**
     * Controllers in start order; static because the helpers that fill and drain it are static,
     * and finishAll empties it after each test.
     */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    /** Each test starts from the seed: the jobs change the orders. */
    @Before
    public void freshServer() throws Exception {
        reset();
    }

    /**
     * Static, so it can run without an instance of the test; startServer brings the stub server
     * back to its seed.
     */
    static void reset() throws Exception {
        startServer();
        // the app's member and store are static: a former test's must not carry over
        QhAppContext.setQhUserInfo(null);
        QhAppContext.setCurrentStore(null);
    }

    @After
    public void destroyActivities() {
        finishAll();
    }

    /** Starts an activity (as the intent the previous screen started says, or plain). */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // With an intent, the activity's getIntent returns it; with null, Robolectric builds its
        // own plain launch intent.
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        // Recorded before setup, so an activity whose setup throws is still in STARTED for
        // finishAll to try to destroy.
        STARTED.add(controller);
        // setup takes the activity through create, start and resume, so it is returned visible and
        // resumed.
        return controller.setup().get();
    }

    /** Destroys the activities a test started, so none stays on the shared event bus. */
    static void finishAll() {
        // Walks backwards, destroying later screens before the ones that started them.
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                // Each controller is taken to be resumed, as setup leaves it; a step that throws
                // is only logged, and the loop goes on to destroy the rest.
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                System.out.println("[orders] destroy: " + e);
            }
        }
        // Emptied so the next test's finishAll does not walk controllers already destroyed.
        STARTED.clear();
    }

    /**
     * Numbers of the seeded member's three orders; tests find them by these in the list and, under
     * member id 900001, on the server.
     */
    static final String UNPAID = "2026121700101";
    static final String SELF_PICK = "2026121600102";
    static final String FINISHED = "2026121000103";

    /** Logs in, starts home and opens its orders tab; returns the quick-home page of the tab. */
    static View openOrders(QhHomeActivity[] home, String mobile, String password) {
        logIn(mobile, password);
        // The home goes back to the caller through the one-element array, since the method's
        // return value is the page.
        home[0] = start(QhHomeActivity.class, null);
        // Gives the home's startup work time to run before the tab is tapped.
        settle(300);
        home[0].findViewById(R.id.btv_order).performClick();
        // An array because the lambda below may only capture effectively final locals.
        final View[] page = new View[1];
        // Polls the fragments for the orders fragment, then its pager's children for the one whose
        // tag equals the quick-home title; if several match, the last one wins.
        await("orders tab", () -> {
            for (Fragment f : home[0].getSupportFragmentManager().getFragments()) {
                // A fragment whose view is not yet created is passed over until a later poll.
                if (f instanceof QhHomeOrderFragment2 && f.getView() != null) {
                    ViewPager pager = (ViewPager) f.getView().findViewById(R.id.view_pager);
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        if (home[0].getString(R.string.qh_order_title).equals(pager.getChildAt(i).getTag())) {
                            page[0] = pager.getChildAt(i);
                        }
                    }
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** The tab's list once it shows at least count orders. */
    static RecyclerView list(View page, int count) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        // At least count: listPagesOnScrollAndRefreshes passes 10 while the server holds 15
        // orders, and the exact size is asserted by the caller. The null check covers the time
        // before the list has an adapter.
        await(count + " orders", () -> list.getAdapter() != null
                && ((QhOrderListAdapter) list.getAdapter()).getOrderInfoList().size() >= count);
        // Lets the RecyclerView lay out the new rows so row can find their view holders.
        settle(100);
        return list;
    }

    static QhOrderListAdapter adapter(RecyclerView list) {
        return (QhOrderListAdapter) list.getAdapter();
    }

    /** Taps the unpaid order's cancel button and gives the dialog of reasons. */
    private static Dialog cancelDialog(RecyclerView list) {
        // tv_to_cancel is the cancel button on an unpaid row; on a finished or cancelled row the
        // same id is the delete button.
        row(list, UNPAID).findViewById(R.id.tv_to_cancel).performClick();
        settle(100);
        // The most recently shown dialog, which is the reasons dialog only if this click opened
        // one.
        return ShadowDialog.getLatestDialog();
    }

    static View row(RecyclerView list, String orderNo) {
        for (int i = 0; i < adapter(list).getOrderInfoList().size(); i++) {
            if (orderNo.equals(adapter(list).getOrderInfoList().get(i).getOrderNo())) {
                // Scrolls first because findViewHolderForAdapterPosition gives null for a position
                // without a laid-out view holder; settle lets the scroll lay it out.
                list.scrollToPosition(i);
                settle(50);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // The order is not in the adapter's list at all.
        throw new AssertionError("no row of " + orderNo);
    }

    /** The next activity started with this class (others started before it are passed over), or null. */
    static Intent started(Activity activity, String className) {
        Intent intent;
        // getNextStartedActivity removes each intent it returns, so intents of other classes
        // skipped here are gone for later calls; the loop ends with null once the queue is empty.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents without a component, such as implicit ones, never match.
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper's clock on (delayed posts, timers). */
    static void advance(long millis) {
        // idleFor moves the main looper's clock forward and runs what falls due in that span, such
        // as ticks posted with a delay; settle then lets their results run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle(100);
    }

    static State state() {
        // The running stub server's live state; tests edit its orders directly, under a lock on
        // this object.
        return StubServer.current().state();
    }

    /** An order as checkout makes it (Orders.create, the store BasketApi shares). */
    static JsonObject checkout(String memberId) {
        // One goods line of 3.90; needMoney 9.90 is that plus the 6.00 sendCost.
        JsonArray goods = new JsonArray();
        goods.add(Json.obj("goodsCode", "2000201", "goodsName", "上海青 500g", "picUrl", state().imageUrl("goods-2000201"),
                "salePrice", "3.90", "saleSum", 1, "isGift", 0));
        return Orders.create(state(), Json.obj("memberId", memberId, "storeCode", "000601", "orderTypeCode", "25",
                "orderDetailList", goods, "needMoney", "9.90", "saleMoneySum", "3.90", "sendCost", "6.00"));
    }

    @Test
    public void listPagesOnScrollAndRefreshes() {
        // Twelve new orders plus the seeded three make 15: a first page of 10 and a second of 5.
        for (int i = 0; i < 12; i++) {
            checkout("900001");
        }
        QhHomeActivity[] home = new QhHomeActivity[1];
        View page = openOrders(home, "13800000001", "test1234");
        RecyclerView list = list(page, 10);
        assertEquals(10, adapter(list).getOrderInfoList().size());
        // The adapter expects another page after the first 10.
        assertTrue(adapter(list).isMore());

        // Scrolling to the last row triggers loading the next page; advance gives the smooth
        // scroll and the load time on the looper clock.
        list.smoothScrollToPosition(adapter(list).getItemCount() - 1);
        advance(2000);
        await("page 2", () -> adapter(list).getOrderInfoList().size() >= 15);
        assertEquals(15, adapter(list).getOrderInfoList().size());
        // The list is newest first, so the seeded finished order comes last, at index 14 of 15.
        assertEquals(FINISHED, adapter(list).getOrderInfoList().get(14).getOrderNo());

        // A 16th order on the server, made after both pages loaded.
        String newest = Json.str(checkout("900001"), "orderNo");
        ((SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // Refreshing reloads from the first page: the new order comes first and the list holds 10
        // again, not 16.
        await("refreshed", () -> newest.equals(adapter(list).getOrderInfoList().get(0).getOrderNo()));
        assertEquals(10, adapter(list).getOrderInfoList().size());
    }

    @Test
    public void scanBuyOrdersShowInTheirTab() {
        JsonArray goods = new JsonArray();
        goods.add(Json.obj("goodsCode", "2000501", "goodsName", "农夫山泉 550ml*12", "picUrl", state().imageUrl("goods-2000501"),
                "salePrice", "19.90", "saleSum", 1, "isGift", 0));
        // A scan-buy order at another store (000711, order type 46), unlike the ones checkout
        // makes.
        String scanOrder = Json.str(Orders.create(state(), Json.obj("memberId", "900001", "storeCode", "000711",
                "orderTypeCode", "46", "sendTypeSid", "2", "orderDetailList", goods, "needMoney", "19.90")), "orderNo");
        QhHomeActivity[] home = new QhHomeActivity[1];
        // The quick-home page is a direct child of the orders pager, so its parent is the pager
        // that also holds the scan page.
        ViewPager pager = (ViewPager) openOrders(home, "13800000001", "test1234").getParent();
        View scan = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (home[0].getString(R.string.sc_order_title).equals(pager.getChildAt(i).getTag())) {
                scan = pager.getChildAt(i);
            }
        }
        RecyclerView list = (RecyclerView) scan.findViewById(R.id.swipe_target);
        // Exactly one: this member's only scan-buy order is the one just made.
        await("scan orders", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Shows the scan page, at pager index 1, so its rows count as visible.
        pager.setCurrentItem(1);
        settle(200);
        List<String> texts = visibleTexts(home[0]);
        // Compared on the joined text, so the order number also matches inside a longer label.
        assertTrue(texts.toString(), texts.toString().contains(scanOrder));
        assertTrue(texts.toString(), texts.contains("联华超市·陆家嘴店"));
    }

    @Test
    public void emptyListShowsItsEmptyView() {
        QhHomeActivity[] home = new QhHomeActivity[1];
        View page = openOrders(home, "13900000002", "hello5678");
        // 13900000002's seed has no orders, so the empty layout shows and the swipe layout holding
        // the list is hidden.
        await("empty view", () -> page.findViewById(R.id.no_orrder_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.swipeToLoadLayout).getVisibility());
    }

    @Test
    public void unpaidOrderCountsDownAndIsCancelledWhenTimeIsUp() throws Exception {
        JsonObject unpaid = Orders.find(state(), "900001", UNPAID);
        synchronized (state()) {
            // Order time set to 30 minutes less 3 s ago, so the row shows 3 s or less left to pay.
            unpaid.addProperty("orderTime", Orders.time(System.currentTimeMillis() - 30 * 60000L + 3000));
        }
        QhHomeActivity[] home = new QhHomeActivity[1];
        RecyclerView list = list(openOrders(home, "13800000001", "test1234"), 3);
        String button = text(row(list, UNPAID), R.id.tv_to_commit);
        // The countdown label, e.g. '去支付( 00:03)' right after loading.
        assertTrue(button, button.matches("去支付\\( 00:0[0-3]\\)"));

        // Both clocks must pass the 3 s left: the wall clock by sleeping, as orderTime was set
        // from System.currentTimeMillis, and the looper clock by advance, which runs delayed
        // posts.
        Thread.sleep(3500);
        advance(4000);
        await("auto-cancelled", () -> "已取消".equals(text(row(list, UNPAID), R.id.order_status_view)));
        // The server record itself is cancelled, status 1029, not only the row.
        assertEquals("1029", Json.str(unpaid, "orderStatus"));
        // On a cancelled row the cancel button has turned into delete.
        assertEquals("删除订单", text(row(list, UNPAID), R.id.tv_to_cancel));
    }

    @Test
    public void cancelFromListWithReason() {
        QhHomeActivity[] home = new QhHomeActivity[1];
        RecyclerView list = list(openOrders(home, "13800000001", "test1234"), 3);
        Dialog dialog = cancelDialog(list);
        // The second preset reason's text, kept to compare with what the server stores.
        String reason = ((TextView) dialog.findViewById(R.id.reason_two)).getText().toString();
        // Confirming before any reason is chosen must not cancel: the order stays 1001.
        dialog.findViewById(R.id.determine).performClick();
        settle(100);
        assertEquals("1001", Json.str(Orders.find(state(), "900001", UNPAID), "orderStatus"));

        // The same dialog is still open, so a reason can now be chosen and confirmed.
        dialog.findViewById(R.id.reason_two).performClick();
        dialog.findViewById(R.id.determine).performClick();
        await("cancelled on the server", () -> "1029".equals(Json.str(Orders.find(state(), "900001", UNPAID), "orderStatus")));
        assertEquals(reason, Json.str(Orders.find(state(), "900001", UNPAID), "cancelReason"));
        // Time for the list reload that follows a cancel.
        advance(300);
        await("list reloaded", () -> "已取消".equals(text(row(list, UNPAID), R.id.order_status_view)));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void backFromTheOtherReasonShowsThePresetReasons() {
        QhHomeActivity[] home = new QhHomeActivity[1];
        RecyclerView list = list(openOrders(home, "13800000001", "test1234"), 3);
        Dialog dialog = cancelDialog(list);
        // 'other' switches the dialog to a free-text field (content); back must switch it back to
        // the preset reasons.
        dialog.findViewById(R.id.other).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.content).getVisibility());
        dialog.findViewById(R.id.back).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.check_layout).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.content).getVisibility());

        dialog.findViewById(R.id.reason_one).performClick();
        dialog.findViewById(R.id.determine).performClick();
        await("cancelled on the server", () -> "1029".equals(Json.str(Orders.find(state(), "900001", UNPAID), "orderStatus")));
    }

    @Test
    public void cancelIsRefusedOnceTheOrderHasMovedOn() {
        QhHomeActivity[] home = new QhHomeActivity[1];
        RecyclerView list = list(openOrders(home, "13800000001", "test1234"), 3);
        JsonObject unpaid = Orders.find(state(), "900001", UNPAID);
        synchronized (state()) {
            // Moved on to 1004 on the server after the list loaded, so the row still offers
            // cancel.
            Orders.setStatus(unpaid, "1004", "商品已打包，等待配送");
        }
        Dialog dialog = cancelDialog(list);
        dialog.findViewById(R.id.reason_one).performClick();
        dialog.findViewById(R.id.determine).performClick();
        // The server's refusal shows as a toast, and the status stays 1004.
        await("refusal shown", () -> "订单待配送，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1004", Json.str(unpaid, "orderStatus"));
    }

    @Test
    public void deleteFinishedOrderFromList() {
        QhHomeActivity[] home = new QhHomeActivity[1];
        RecyclerView list = list(openOrders(home, "13800000001", "test1234"), 3);
        // On a finished row tv_to_cancel deletes; left_tv confirms in the dialog it opens.
        row(list, FINISHED).findViewById(R.id.tv_to_cancel).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.left_tv).performClick();
        await("removed", () -> adapter(list).getOrderInfoList().size() == 2);
        // Deleting hides the order on the server rather than removing its record.
        assertTrue(Orders.find(state(), "900001", FINISHED).get("hidden").getAsBoolean());
        assertEquals("订单删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payUnpaidOrderHandsOffToCashier() {
        QhHomeActivity[] home = new QhHomeActivity[1];
        RecyclerView list = list(openOrders(home, "13800000001", "test1234"), 3);
        row(list, UNPAID).findViewById(R.id.tv_to_commit).performClick();
        final Intent[] started = new Intent[1];
        // The cashier activity is not run; its intent is read from the ones the home started.
        await("cashier", () -> (started[0] = started(home[0], "stubs.cashier.CashierActivity")) != null);
        // The cashier gets the order number prefixed with P and the seeded order's amount, 52.70.
        assertEquals("P" + UNPAID, started[0].getStringExtra("merOrderNo"));
        assertEquals("52.70", started[0].getStringExtra("orderAmt"));
        assertEquals("900001", started[0].getStringExtra("memberId"));
    }

    @Test
    public void selfPickOrderShowsItsPickUpCodeAndRowsOpenTheDetail() {
        QhHomeActivity[] home = new QhHomeActivity[1];
        RecyclerView list = list(openOrders(home, "13800000001", "test1234"), 3);
        // On a self-pick row tv_to_commit opens the bar-code screen, whose JSON body carries the
        // order's pick-up code 83605127.
        row(list, SELF_PICK).findViewById(R.id.tv_to_commit).performClick();
        settle(100);
        Intent code = started(home[0], "cn.com.ixrarex.bailianmobile.quickhome.activity.QhBarCodeActivity");
        assertTrue(code.getStringExtra(QhRouter.JSON_BODY).contains("83605127"));

        // Tapping anywhere on a row opens the detail for that order.
        row(list, FINISHED).performClick();
        settle(100);
        Intent detail = started(home[0], "cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderDetailActivity");
        assertTrue(detail.getStringExtra(QhRouter.JSON_BODY).contains(FINISHED));
    }

    /** "查看订单" after paying opens the home on this tab, never shown before, asking for a refresh. */
    @Test
    public void payResultOpensTheTabWithARefresh() {
        logIn("13800000001", "test1234");
        // Opens home as a pay result does, with a JSON body asking for tab 3 with a refresh and
        // the qh page as current.
        QhHomeActivity home = start(QhHomeActivity.class, new Intent().putExtra(QhRouter.JSON_BODY,
                new QhToQuickHomeParams.Builder().specifyTab(3, "{\"refresh\":\"1\",\"currentItem\":\"qh\"}").buildJson()));
        await("its orders", () -> visibleTexts(home).contains("待付款"));
    }
}
