/*
 * Walks the checkout from the basket's settle button through confirm order and the cashier to pay
 * success, checking the shown amounts and the server state in StubServer. fillCart rebuilds the
 * member's cart and resets balance, points and coupons that carry a couponCode, because the server
 * state lasts for the whole class. cashierUnpaid sets the cashier back to unpaid and closes every
 * opened activity. The submit tests chain openConfirm, submitWithBalance and orderAtCashier:
 * confirm page, balance payment behind the pay password, then the order the cashier received.
 * Robolectric only records started activities, so each next page is opened by hand from its
 * intent, and cashier results go back through receiveResult.
 */
package com.bl.kdj.app.basket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bl.kdj.app.AppTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhConfirmOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhPaySuccessActivity;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import stubs.cashier.CashierActivity;
import stubs.server.Carts;
import stubs.server.Json;
import stubs.server.Orders;
import stubs.server.State;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirm order, cashier hand-off and pay success, reached from the basket's settle button with
 * 烟台红富士苹果 ×2 and 上海青 ×1 (goods 44.10, promotions -8.40, freight 5.00 under 59).
 */
@Config(qualifiers = "h1600dp")
public class CheckoutTest extends AppTestCase {

    @Before
    public void fillCart() {
        logIn("13800000001", "test1234");
        State state = StubServer.current().state();
        synchronized (state) {
            for (JsonElement e : Carts.lines(state, BasketTest.MEMBER, null)) {
                state.list(Carts.LINES).remove(e);
            }
        }
        BasketTest.add(BasketTest.APPLE, 2);
        BasketTest.add(BasketTest.GREENS, 1);
        // the server lives for the class: each test starts with the seed's balance and no won coupons
        state.object("basket").getAsJsonObject("assets").getAsJsonObject(BasketTest.MEMBER).addProperty("balance", "1500");
        // Points reset to 5000; the points test leaves 930.
        state.object("basket").getAsJsonObject("assets").getAsJsonObject(BasketTest.MEMBER).addProperty("point", "5000");
        JsonArray coupons = state.list("userCoupons");
        // Walks backwards so that removing by index skips no entry; only coupons carrying a
        // couponCode are removed.
        for (int i = coupons.size() - 1; i >= 0; i--) {
            if (coupons.get(i).getAsJsonObject().has("couponCode")) {
                coupons.remove(i);
            }
        }
    }

    @After
    public void cashierUnpaid() {
        // Sets the cashier back to unpaid even after the paid test, so that setting does not carry
        // over.
        cashierPays(false);
        BasketTest.closeAll();
    }

    static Activity openConfirm() {
        Activity home = BasketTest.openBasket();
        home.findViewById(R.id.tv_settle).performClick();
        // Waits for settle to record the confirm-order intent, then opens that page from it.
        await("confirm order started", () -> shadowOf(home).peekNextStartedActivity() != null);
        final Activity confirm = BasketTest.open(QhConfirmOrderActivity.class, shadowOf(home).getNextStartedActivity()).get();
        try {
            // 44.10 − 8.40 + 5.00 = 40.70 to pay, with 15.00 of balance and 30.00 of e-card on
            // offer.
            await("priced, deductions known", () -> visibleTexts(confirm).contains("¥40.70")
                    && visibleTexts(confirm).contains("余额账户可抵扣15.00元") && visibleTexts(confirm).contains("e卡可抵扣¥30.00"));
        } catch (AssertionError e) {
            // Rethrown with every visible text, so a timeout shows what the page held.
            throw new AssertionError(visibleTexts(confirm).toString());
        }
        return confirm;
    }

    /** Gives the member an unused "满30减5" coupon under this code. */
    private static void addCoupon(String code) {
        // The coupon takes 5 off from 30, so it applies to the 35.70 of goods left after
        // promotions; status 0 is the value the refused-coupon test changes to 1.
        StubServer.current().state().list("userCoupons").add(Json.obj("memberId", BasketTest.MEMBER, "couponCode", code,
                "couponName", "满30减5", "offsetAmount", "5", "minAmount", "30", "status", 0,
                "effectiveTime", "2020-01-01 00:00:00", "expireTime", "2099-12-31 23:59:59"));
    }

    static Dialog dialog() {
        // settle lets a dialog opened by the last click come up before the latest dialog is read.
        settle(300);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmOrderShowsGoodsAddressAndAmounts() {
        Activity confirm = openConfirm();
        List<String> texts = visibleTexts(confirm);
        assertTrue(texts.toString(), texts.contains("共3件"));
        assertTrue(texts.toString(), texts.contains("快到家·静安寺店"));
        assertTrue(texts.toString(), texts.contains("李明"));
        assertTrue(texts.toString(), texts.toString().contains("漕溪北路88号"));
        // the store's delivery time is in hours, as home and the store list read it
        String hours = Json.str(StubServer.current().state().find("stores", "storeCode", BasketTest.STORE).getAsJsonObject("fastHomeMap"), "DelTime");
        assertTrue(hours, Double.parseDouble(hours) <= 24);
        // The store's DelTime goes into the text as stored, and the check above limits it to 24
        // hours.
        assertTrue(texts.toString(), texts.contains("预计" + hours + "小时送达"));
    }

    @Test
    public void pickAnotherAddressInRange() {
        final Activity confirm = openConfirm();
        confirm.findViewById(R.id.rl_user_address_info).performClick();
        Dialog list = dialog();
        // The address dialog's content view holds the RecyclerView as its first child; row index 1
        // is another address in delivery range.
        final RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        await("addresses", () -> rows.getChildCount() >= 3);
        rows.getChildAt(1).findViewById(R.id.ll_addr).performClick();
        await("address taken", () -> visibleTexts(confirm).toString().contains("南京西路1788号"));
    }

    @Test
    public void selfPickupDropsTheFreight() {
        final Activity confirm = openConfirm();
        confirm.findViewById(R.id.ll_delivery_self).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        // Self pickup removes the 5.00 freight: 40.70 − 5.00 = 35.70.
        await("no freight", () -> visibleTexts(confirm).contains("¥35.70"));
    }

    @Test
    public void payTypeAndCoupon() {
        addCoupon("CPT1");
        final Activity confirm = openConfirm();
        confirm.findViewById(R.id.rl_pay_type).performClick();
        final Dialog payType = dialog();
        payType.findViewById(R.id.tv_pay_online).performClick();
        settle(100);

        String unused = confirm.getString(R.string.ly_coupon_unused);
        await("1 coupon offered, none chosen", () -> visibleTexts(confirm).containsAll(Arrays.asList("1张可用", unused)));
        confirm.findViewById(R.id.rl_conpon).performClick();
        // Waits for a dialog other than the pay-type one before reading it.
        await("coupon dialog", () -> ShadowDialog.getLatestDialog() != payType);
        final Dialog coupons = dialog();
        await("coupon listed", () -> ((RecyclerView) coupons.findViewById(R.id.recyclerview)).getChildCount() == 1);
        ((RecyclerView) coupons.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        coupons.findViewById(R.id.tv_coupon_confirm).performClick();
        // 40.70 − 5.00 coupon = 35.70, and once a coupon is chosen the unused label is gone.
        await("coupon taken off", () -> visibleTexts(confirm).contains("¥35.70"));
        assertTrue(visibleTexts(confirm).toString(), visibleTexts(confirm).contains("-¥5.00"));
        assertFalse(visibleTexts(confirm).contains(unused));
    }

    /** Deductions ticked before the freight drops are cut to what is left to pay, never past it. */
    @Test
    public void tickedDeductionsShrinkWhenTheFreightDrops() {
        final Activity confirm = openConfirm();
        ((CheckBox) confirm.findViewById(R.id.cb_balance)).setChecked(true);
        // 40.70 − 15.00 balance = 25.70.
        await("balance deducted", () -> visibleTexts(confirm).contains("¥25.70"));
        ((CheckBox) confirm.findViewById(R.id.cb_ecp)).setChecked(true);
        // The e-card covers the whole 25.70, under its 30.00 limit.
        await("e-card takes the rest", () -> visibleTexts(confirm).contains("使用e卡抵扣¥25.70"));
        confirm.findViewById(R.id.ll_delivery_self).performClick();
        dialog().findViewById(R.id.tv_ok).performClick();
        // the balance, taken off last, is cut to what the e-card leaves
        await("balance cut to the rest", () -> visibleTexts(confirm).contains("使用账户余额10.00元"));
        assertEquals("¥0.00", ((TextView) confirm.findViewById(R.id.tv_order_total)).getText().toString());
    }

    /** A coupon choice the server refuses leaves the order priced without any coupon. */
    @Test
    public void refusedCouponChoiceDropsTheEarlierDiscount() {
        addCoupon("CPT2");
        final Activity confirm = openConfirm();
        confirm.findViewById(R.id.rl_conpon).performClick();
        final Dialog first = dialog();
        await("coupon listed", () -> ((RecyclerView) first.findViewById(R.id.recyclerview)).getChildCount() == 1);
        ((RecyclerView) first.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        first.findViewById(R.id.tv_coupon_confirm).performClick();
        await("coupon taken off", () -> visibleTexts(confirm).contains("¥35.70"));

        // the coupon row takes one tap a second
        settle(1100);
        confirm.findViewById(R.id.rl_conpon).performClick();
        await("coupon dialog again", () -> ShadowDialog.getLatestDialog() != first
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview) != null);
        final Dialog again = dialog();
        await("coupon listed again", () -> ((RecyclerView) again.findViewById(R.id.recyclerview)).getChildCount() == 1);
        // used up elsewhere before the same choice is confirmed again
        StubServer.current().state().find("userCoupons", "couponCode", "CPT2").addProperty("status", 1);
        again.findViewById(R.id.tv_coupon_confirm).performClick();
        // The server refuses the same choice now that the coupon's status is 1, and the toast
        // reports it.
        await("choice refused", () -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        // The order is priced again without any coupon, back to 40.70.
        await("priced without the coupon", () -> visibleTexts(confirm).contains("¥40.70"));
        assertFalse(visibleTexts(confirm).toString(), visibleTexts(confirm).contains("-¥5.00"));
    }

    /** Balance used: the pay password is asked (a wrong one refused), the order made, the cashier opened. */
    static Activity submitWithBalance(final Activity confirm) {
        ((CheckBox) confirm.findViewById(R.id.cb_balance)).setChecked(true);
        await("balance deducted", () -> visibleTexts(confirm).contains("¥25.70"));
        confirm.findViewById(R.id.tv_submit).performClick();
        Dialog pwd = dialog();
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("000000");
        pwd.findViewById(R.id.tv_ok).performClick();
        await("wrong password refused", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        confirm.findViewById(R.id.tv_submit).performClick();
        pwd = dialog();
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("123456");
        pwd.findViewById(R.id.tv_ok).performClick();
        await("cashier", () -> {
            ShadowActivity.IntentForResult next = shadowOf(confirm).peekNextStartedActivityForResult();
            // the activity record is the application's: earlier starts are dropped
            while (next != null && !CashierActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                shadowOf(confirm).getNextStartedActivityForResult();
                next = shadowOf(confirm).peekNextStartedActivityForResult();
            }
            return next != null;
        });
        return confirm;
    }

    /** The order handed to the cashier (merOrderNo is its parent number); the intent is taken off the started list. */
    static JsonObject orderAtCashier(Activity confirm, ShadowActivity.IntentForResult toCashier) {
        // Intents are compared by identity and each non-matching one is discarded; assertNotNull
        // fails the test instead of looping once the list runs dry.
        while (shadowOf(confirm).getNextStartedActivity() != toCashier.intent) {
            assertNotNull(shadowOf(confirm).peekNextStartedActivity());
        }
        // The order is looked up by merOrderNo, and exactly one order may carry it.
        List<JsonObject> orders = Orders.ofParent(StubServer.current().state(), BasketTest.MEMBER, toCashier.intent.getStringExtra("merOrderNo"));
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    @Test
    public void submitReachesCashierAndUnpaidBackShowsTheOrder() {
        Activity confirm = submitWithBalance(openConfirm());
        ShadowActivity.IntentForResult toCashier = shadowOf(confirm).getNextStartedActivityForResult();
        JsonObject order = orderAtCashier(confirm, toCashier);
        assertEquals("1001", Json.str(order, "orderStatus"));
        assertEquals("25.70", Json.str(order, "needMoney"));
        // Submitting empties the member's cart at the store and spends the whole balance, leaving
        // "0".
        assertEquals(0, Carts.lines(StubServer.current().state(), BasketTest.MEMBER, BasketTest.STORE).size());
        assertEquals("0", Json.str(StubServer.current().state().object("basket").getAsJsonObject("assets").getAsJsonObject(BasketTest.MEMBER), "balance"));

        assertEquals(CashierActivity.class.getName(), toCashier.intent.getComponent().getClassName());
        assertEquals("25.70", toCashier.intent.getStringExtra("orderAmt"));
        Activity cashier = BasketTest.open(CashierActivity.class, toCashier.intent).get();
        // Left unpaid, the cashier finishes with result code 20; fed back through receiveResult,
        // it makes confirm open the detail of this order.
        assertEquals(20, shadowOf(cashier).getResultCode());
        shadowOf(confirm).receiveResult(toCashier.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        settle(200);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("QhOrderDetailActivity"));
        assertEquals(Json.str(order, "orderNo"), new Gson().fromJson(next.getStringExtra(QhRouter.JSON_BODY), JsonObject.class).get("orderId").getAsString());
    }

    @Test
    public void paidCashierReachesPaySuccessAndItsCoupon() {
        Activity confirm = submitWithBalance(openConfirm());
        cashierPays(true);
        ShadowActivity.IntentForResult toCashier = shadowOf(confirm).getNextStartedActivityForResult();
        JsonObject order = orderAtCashier(confirm, toCashier);
        Activity cashier = BasketTest.open(CashierActivity.class, toCashier.intent).get();
        // The order object read before the cashier opened now reports paid, so it is the live
        // entry in the state.
        assertEquals(Orders.STATUS_PAID, Json.str(order, "orderStatus"));
        shadowOf(confirm).receiveResult(toCashier.intent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
        settle(200);
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(QhPaySuccessActivity.class.getName(), next.getComponent().getClassName());

        final Activity success = BasketTest.open(QhPaySuccessActivity.class, next).get();
        // Pay success shows the 25.70 paid and the cartoon offer; clicking the cartoon wins a
        // coupon, so userCoupons grows by one and the order gets shakeCoupon.
        await("amount and coupon offer", () -> visibleTexts(success).contains("¥25.70")
                && success.findViewById(R.id.cartoon).getVisibility() == android.view.View.VISIBLE);
        int before = StubServer.current().state().list("userCoupons").size();
        success.findViewById(R.id.cartoon).performClick();
        await("coupon won", () -> "恭喜获得 满59减10".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray coupons = StubServer.current().state().list("userCoupons");
        assertEquals(before + 1, coupons.size());
        assertNotNull(Json.str(order, "shakeCoupon"));
    }

    @Test
    public void pointsCoveringTheOrderSkipTheCashier() {
        final Activity confirm = openConfirm();
        ((CheckBox) confirm.findViewById(R.id.cb_integral)).setChecked(true);
        // Points cover the whole 40.70, so nothing is left to pay and no cashier is started.
        await("nothing left to pay", () -> visibleTexts(confirm).contains("¥0.00"));
        confirm.findViewById(R.id.tv_submit).performClick();
        Dialog pwd = dialog();
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("123456");
        pwd.findViewById(R.id.tv_ok).performClick();
        await("pay success", () -> {
            Intent next = shadowOf(confirm).peekNextStartedActivity();
            // Discards recorded starts until pay success is at the head.
            while (next != null && !QhPaySuccessActivity.class.getName().equals(next.getComponent().getClassName())) {
                shadowOf(confirm).getNextStartedActivity();
                next = shadowOf(confirm).peekNextStartedActivity();
            }
            return next != null;
        });
        String orderNo = new Gson().fromJson(shadowOf(confirm).getNextStartedActivity().getStringExtra(QhRouter.JSON_BODY), JsonObject.class)
                .get("orderNo").getAsString();
        JsonObject order = Orders.find(StubServer.current().state(), BasketTest.MEMBER, orderNo);
        assertEquals("1002", Json.str(order, "orderStatus"));
        assertEquals("0.00", Json.str(order, "needMoney"));
        // 5000 − 930 = 4070 points were spent on the order.
        assertEquals("930", Json.str(StubServer.current().state().object("basket").getAsJsonObject("assets").getAsJsonObject(BasketTest.MEMBER), "point"));

        // its detail (opened as checkout opens one): goods less discount plus freight less the points row is what was paid
        QhRouter.navigate(confirm, "map_qh_order_detail", Json.obj("orderId", orderNo).toString());
        settle(100);
        final Activity detail = BasketTest.open(QhOrderDetailActivity.class, shadowOf(confirm).getNextStartedActivity()).get();
        final ListView rows = (ListView) detail.findViewById(R.id.order_details_content);
        await("amounts", () -> {
            // A ListView inflates only the rows it shows, so it is scrolled to its last row until
            // actual_pay_text exists.
            rows.setSelection(rows.getAdapter().getCount() - 1);
            return detail.findViewById(R.id.actual_pay_text) != null;
        });
        ViewGroup deductions = (ViewGroup) detail.findViewById(R.id.order_discount_content);
        assertEquals(1, deductions.getChildCount());
        assertEquals("积分", ((TextView) deductions.findViewById(R.id.bound_view1)).getText().toString());
        View page = detail.getWindow().getDecorView();
        // With the class's figures: 44.10 − 8.40 + 5.00 − 40.70 = 0.00; BigDecimal equality also
        // compares scale, so 0.00 and 0 would differ.
        assertEquals(amount(page, R.id.actual_pay_text), amount(page, R.id.original_price_text).subtract(amount(page, R.id.discount_money_text))
                .add(amount(page, R.id.freight_text)).subtract(amount(deductions, R.id.bound_view2)));
    }

    private static BigDecimal amount(View root, int id) {
        // Keeps only digits and dots, so "¥40.70" gives 40.70 and "-¥5.00" gives 5.00; signs are
        // dropped, and the caller subtracts explicitly.
        return new BigDecimal(((TextView) root.findViewById(id)).getText().toString().replaceAll("[^0-9.]", ""));
    }
}
