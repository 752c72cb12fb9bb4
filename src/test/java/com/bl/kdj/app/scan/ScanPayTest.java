/*
 * Drives the scan basket through settlement against the stub server. settleBasket adds to row 1,
 * submits, and checks the cashier intent. pay runs the stub cashier and hands its result back to
 * the basket. Tests then read the server's type-46 order, the basket's empty view, the success
 * page started after a paid answer, and the orders tab. Whether the cashier pays is set through
 * cashierPays, and the @After hook sets it back to false after every test.
 */
package com.bl.kdj.app.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.ScBasketActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.ScSuccessActivity;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.order.QhHomeOrderFragment2;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;

import stubs.cashier.CashierActivity;
import stubs.server.Json;
import stubs.server.Orders;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settling the scan basket: the order, the cashier, the success page, the scan-buy order list. */
public class ScanPayTest extends ScanTestCase {

    /**
     * paidShowsSuccessWithQrCode switches the cashier to paying, and submitHandsOrderToCashier
     * relies on the unpaid answer without setting it, so the reset must run after every test.
     */
    @After
    public void unpaid() {
        cashierPays(false);
    }

    /** Apple and a big bag settled: one unpaid type-46 order, handed to the cashier. */
    Intent settleBasket(ScBasketActivity basket) {
        // Row 1 is looked up by adapter position, so it must already be bound; basketWith waits
        // for the rows before it returns.
        row(basket, 1).findViewById(R.id.add_layout).performClick();
        pass(100);
        basket.findViewById(R.id.bottom_right).performClick();
        Intent cashier = next(basket);
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        // The amount extra is compared as text, so it must carry two decimals.
        assertEquals("16.40", cashier.getStringExtra("orderAmt"));
        return cashier;
    }

    /**
     * Returns the first stub-server order whose type code is "46", or null when none was
     * submitted.
     */
    static JsonObject scanOrder() {
        for (JsonObject o : Orders.all(StubServer.current().state())) {
            if ("46".equals(Json.str(o, "orderTypeCode"))) {
                return o;
            }
        }
        return null;
    }

    /** The cashier's answer, handed back to the basket. */
    void pay(ScBasketActivity basket, Intent cashierIntent) {
        Activity cashier = start(CashierActivity.class, cashierIntent);
        // receiveResult hands the stub cashier's result code and intent to the basket as an
        // activity result, and that result is what moves the basket on.
        shadowOf(basket).receiveResult(cashierIntent, shadowOf(cashier).getResultCode(), shadowOf(cashier).getResultIntent());
    }

    /** Submit makes the order of the checked lines and the bag; unpaid, the basket stays (now empty). */
    @Test
    public void submitHandsOrderToCashier() {
        ScBasketActivity basket = basketWith(1, APPLE);
        Intent cashier = settleBasket(basket);
        JsonObject order = scanOrder();
        assertNotNull(order);
        assertEquals("16.40", Json.str(order, "needMoney"));
        assertEquals(Orders.STATUS_UNPAID, Json.str(order, "orderStatus"));
        assertEquals(2, order.getAsJsonArray("orderDetailList").size());
        // The member's store-000601 cart lines are gone from the server right after submit, before
        // any payment.
        assertEquals(0, serverLines("000601").size());
        pay(basket, cashier);
        awaitTicking("empty basket", () -> basket.findViewById(R.id.ll_goods_empty).getVisibility() == View.VISIBLE);
        // Unpaid, the basket shows its empty view and starts no further screen.
        assertNull(shadowOf(basket).getNextStartedActivity());
    }

    /** Paid, the success page shows the amount, the order's QR code and the banner. */
    @Test
    public void paidShowsSuccessWithQrCode() {
        ScBasketActivity basket = basketWith(1, APPLE);
        Intent cashier = settleBasket(basket);
        cashierPays(true);
        pay(basket, cashier);
        Intent success = next(basket);
        assertEquals(ScSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success page's JSON body carries the order number the server stored.
        assertEquals(Json.str(scanOrder(), "orderNo"), Json.str(body(success), "orderNo"));
        ScSuccessActivity page = start(ScSuccessActivity.class, success);
        assertEquals("¥16.40", ((TextView) page.findViewById(R.id.money)).getText().toString());
        assertTrue(((ImageView) page.findViewById(R.id.img_qr_code)).getDrawable() instanceof BitmapDrawable);
        awaitTicking("banner", () -> bannerPages(page) > 0);
    }

    /**
     * Takes the first child of the banner container as its ViewPager and returns 0 while it has no
     * adapter, so waiting for a count above 0 waits for the banner data.
     */
    static int bannerPages(ScSuccessActivity page) {
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) page.findViewById(R.id.ii_banner)).getChildAt(0);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** The submitted order is in the orders tab's scan-buy list. */
    @Test
    public void orderInScanBuyList() {
        settleBasket(basketWith(1, APPLE));
        QhHomeActivity home = start(QhHomeActivity.class, null);
        settle(300);
        home.findViewById(R.id.btv_order).performClick();
        // A lambda cannot assign a local, so the found page goes through a one-slot array. Each
        // poll selects the second tab again and looks for the pager child tagged with the scan-buy
        // title. The poll also requires the apple's name on that page, since the list fills only
        // after its request answers.
        final View[] page = new View[1];
        awaitTicking("scan-buy orders", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof QhHomeOrderFragment2 && f.getView() != null) {
                    ViewPager pager = (ViewPager) f.getView().findViewById(R.id.view_pager);
                    pager.setCurrentItem(1);
                    for (int i = 0; i < pager.getChildCount(); i++) {
                        if (home.getString(R.string.sc_order_title).equals(pager.getChildAt(i).getTag())) {
                            page[0] = pager.getChildAt(i);
                        }
                    }
                }
            }
            return page[0] != null && findText(page[0], "烟台红富士苹果") != null;
        });
        assertNotNull(findText(page[0], STORE_601));
    }
}
