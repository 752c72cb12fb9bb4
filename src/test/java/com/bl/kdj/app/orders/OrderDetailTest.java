/*
 * Opens an order's detail from its row in the orders tab and checks what the detail's buttons do,
 * using order numbers and helpers shared with OrderListTest against reset server state. openDetail
 * fills the home and list fields, starts the detail from the intent that the row click launched,
 * and waits until the detail shows at least three rows and the order number. The tests then check
 * visible texts, the server state after cancel and delete, and the intents for paying, dialling,
 * the pick-up code and the order flow.
 */
package com.bl.kdj.app.orders;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhBarCodeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderFlowActivity;

import com.bl.kdj.app.AppTestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import stubs.server.Json;
import stubs.server.Orders;

import static com.bl.kdj.app.orders.OrderListTest.FINISHED;
import static com.bl.kdj.app.orders.OrderListTest.SELF_PICK;
import static com.bl.kdj.app.orders.OrderListTest.UNPAID;
import static com.bl.kdj.app.orders.OrderListTest.adapter;
import static com.bl.kdj.app.orders.OrderListTest.advance;
import static com.bl.kdj.app.orders.OrderListTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An order's detail, reached from the orders tab: its buttons (pay, cancel, pick-up code, delete),
 * calling the store, copying the order number and the order flow.
 */
@Config(qualifiers = "h1200dp")
public class OrderDetailTest extends AppTestCase {

    /**
     * A one-element array so openOrders can hand back the home activity it starts; list keeps the
     * orders list so later checks can see it reload.
     */
    private final QhHomeActivity[] home = new QhHomeActivity[1];
    private RecyclerView list;

    @Before
    public void freshServer() throws Exception {
        OrderListTest.reset();
    }

    @After
    public void destroyActivities() {
        OrderListTest.finishAll();
    }

    /** The detail started from the order's row of the orders tab, once its rows show. */
    private QhOrderDetailActivity openDetail(String orderNo) {
        // Logs in, opens the orders tab and clicks the order's row; the detail is then started by
        // hand from the intent that the click launched.
        list = OrderListTest.list(OrderListTest.openOrders(home, "13800000001", "test1234"), 3);
        OrderListTest.row(list, orderNo).performClick();
        settle(100);
        Intent intent = OrderListTest.started(home[0], QhOrderDetailActivity.class.getName());
        QhOrderDetailActivity detail = OrderListTest.start(QhOrderDetailActivity.class, intent);
        ListView rows = (ListView) detail.findViewById(R.id.order_details_content);
        // Waits for at least three rows and the order number on screen, then settles once more so
        // late loads finish before the test acts.
        await("detail rows", () -> rows.getAdapter().getCount() >= 3 && visibleTexts(detail).contains(orderNo));
        settle(200);
        return detail;
    }

    /**
     * Returns the next intent the activity started and fails the test if there is none.
     */
    private static Intent next(Activity activity) {
        settle(100);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    @Test
    public void detailShowsTheOrder() {
        QhOrderDetailActivity detail = openDetail(FINISHED);
        List<String> texts = visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("赣南脐橙 2.5kg"));
        assertTrue(texts.toString(), texts.contains("¥63.60"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_details_delete).getVisibility());
        // A finished order offers delete and hides the first action button.
        assertEquals(View.GONE, detail.findViewById(R.id.one_btn).getVisibility());
    }

    @Test
    public void cancelFromDetailWithReason() {
        QhOrderDetailActivity detail = openDetail(UNPAID);
        // After 1100 ms the countdown has ticked, and the text must read 剩余支付时间 with a time from
        // 20:00 to 29:59, such as 29:58.
        advance(1100);
        assertTrue(visibleTexts(detail).toString(), visibleTexts(detail).toString().matches("(?s).*剩余支付时间：2[0-9]:[0-5][0-9].*"));
        TextView cancel = (TextView) detail.findViewById(R.id.one_btn);
        assertEquals(detail.getString(R.string.qh_od_cancel), cancel.getText().toString());
        cancel.performClick();
        settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.reason_one).performClick();
        // the stand-in logs each request it serves on stdout
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Captures stdout so the served cancel requests can be counted; the finally restores it
        // even when a wait fails.
        System.setOut(new PrintStream(log, true));
        try {
            dialog.findViewById(R.id.determine).performClick();
            // Waits for the order's stored status to become 1029, then for both the detail and the
            // list to reload.
            await("cancelled", () -> "1029".equals(Json.str(Orders.find(state(), "900001", UNPAID), "orderStatus")));
            await("detail reloaded", () -> detail.findViewById(R.id.order_details_delete).getVisibility() == View.VISIBLE);
            await("list reloaded", () -> "已取消".equals(OrderListTest.text(OrderListTest.row(list, UNPAID), R.id.order_status_view)));
        } finally {
            System.setOut(out);
        }
        // A split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches: one request gives two pieces, so 2 - 1 = 1.
        assertEquals("one cancel request", 1, log.toString().split("MW /app/order/cancelOrder\\.htm", -1).length - 1);
        // The stored reason is the text of the option picked in the dialog.
        assertEquals(((TextView) dialog.findViewById(R.id.reason_one)).getText().toString(),
                Json.str(Orders.find(state(), "900001", UNPAID), "cancelReason"));
        assertEquals(View.GONE, cancel.getVisibility());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteFinishedOrder() {
        QhOrderDetailActivity detail = openDetail(FINISHED);
        detail.findViewById(R.id.order_details_delete).performClick();
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_order_delete_ok).performClick();
        await("deleted", () -> detail.isFinishing());
        // Delete finishes the detail and marks the order hidden; the order can still be found in
        // the state.
        assertTrue(Orders.find(state(), "900001", FINISHED).get("hidden").getAsBoolean());
        // Once the clock moves on, the kept orders list reloads with two entries.
        advance(300);
        await("gone from the list", () -> adapter(list).getOrderInfoList().size() == 2);
    }

    @Test
    public void payFromDetailHandsOffToCashier() {
        QhOrderDetailActivity detail = openDetail(UNPAID);
        TextView pay = (TextView) detail.findViewById(R.id.two_btn);
        assertEquals(detail.getString(R.string.qh_od_to_pay), pay.getText().toString());
        pay.performClick();
        Intent cashier = next(detail);
        assertEquals("stubs.cashier.CashierActivity", cashier.getComponent().getClassName());
        // The cashier receives the order number prefixed with "P" and the amount as a decimal
        // string.
        assertEquals("P" + UNPAID, cashier.getStringExtra("merOrderNo"));
        assertEquals("52.70", cashier.getStringExtra("orderAmt"));
    }

    @Test
    public void callTheStore() {
        QhOrderDetailActivity detail = openDetail(FINISHED);
        detail.findViewById(R.id.call_phone).performClick();
        settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("021-62480601", ((TextView) dialog.findViewById(R.id.phone)).getText().toString());
        // The call button starts a dial intent with a tel: URI for the number shown in the dialog.
        dialog.findViewById(R.id.call).performClick();
        Intent dial = next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-62480601", dial.getDataString());
    }

    @Test
    public void copyOrderNumber() {
        QhOrderDetailActivity detail = openDetail(FINISHED);
        ListView rows = (ListView) detail.findViewById(R.id.order_details_content);
        // Scrolls to the last row so the copy button is laid out; the loop stops at the first
        // child that has one.
        rows.setSelection(rows.getAdapter().getCount() - 1);
        settle(100);
        View copy = null;
        for (int i = 0; i < rows.getChildCount() && copy == null; i++) {
            copy = rows.getChildAt(i).findViewById(R.id.order_number_copy);
        }
        assertNotNull(copy);
        copy.performClick();
        settle(100);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard receives the bare order number.
        assertEquals(FINISHED, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void selfPickOrderShowsPickUpCode() {
        QhOrderDetailActivity detail = openDetail(SELF_PICK);
        // Waits until the pick-up store's details are shown before checking the code button.
        await("pick-up store", () -> visibleTexts(detail).contains("021-64380602"));
        TextView look = (TextView) detail.findViewById(R.id.two_btn);
        assertEquals(detail.getString(R.string.qh_od_look_bar_code), look.getText().toString());
        look.performClick();
        Intent intent = next(detail);
        QhBarCodeActivity code = OrderListTest.start(QhBarCodeActivity.class, intent);
        // The code screen shows the pick-up code as text and draws both the QR code and the
        // one-dimensional code as bitmaps.
        assertEquals("83605127", ((TextView) code.findViewById(R.id.bar_code_1)).getText().toString());
        assertTrue(((ImageView) code.findViewById(R.id.img_qr_code)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) code.findViewById(R.id.img_one_code)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void statusRowOpensTheOrderFlow() {
        QhOrderDetailActivity detail = openDetail(FINISHED);
        ListView rows = (ListView) detail.findViewById(R.id.order_details_content);
        // Clicking the first row opens the order flow, which must list eight steps.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        QhOrderFlowActivity flow = OrderListTest.start(QhOrderFlowActivity.class, next(detail));
        ListView steps = (ListView) flow.findViewById(R.id.flow_content);
        await("flow", () -> steps.getAdapter() != null && steps.getAdapter().getCount() == 8);
        settle(100);
        List<String> texts = visibleTexts(flow);
        assertTrue(texts.toString(), texts.contains("快到家配送"));
        assertTrue(texts.toString(), texts.contains("KD2026121000103"));
        assertTrue(texts.toString(), texts.contains("已签收，感谢使用快到家配送"));
    }
}
