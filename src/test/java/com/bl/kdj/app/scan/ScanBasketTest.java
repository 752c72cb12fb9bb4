/*
 * Drives the scan basket screen against the stub server's scan cart through ScanTestCase's
 * helpers. Each test opens a basket holding given goods and taps its rows. It then waits with
 * awaitTicking until the server's line for a goods code shows the change, and checks the screen's
 * total. The totals work out from apple at 15.90 and milk at 14.90, plus 0.50 when a bag is added.
 */
package com.bl.kdj.app.scan;

import android.os.Looper;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.ScBasketActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.Json;
import stubs.server.Orders;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The scan basket: quantities, deleting, checking, bags. */
public class ScanBasketTest extends ScanTestCase {

    /** + raises a line on the server, swipe-delete removes one. */
    @Test
    public void editQuantityAndDeleteLine() {
        ScBasketActivity basket = basketWith(2, APPLE, MILK);
        // 15.90 for the apple plus 14.90 for the milk.
        assertEquals("30.80", total(basket));
        row(basket, 0).findViewById(R.id.add_layout).performClick();
        // Server lines are found by goods code; 2000101 is the apple's.
        awaitTicking("apple 2", () -> "2".equals(Json.str(line("2000101"), "quantity")));
        row(basket, 1).findViewById(R.id.tv_right_view).performClick();
        awaitTicking("milk deleted", () -> line("2000301") == null);
        awaitTicking("rows", () -> list(basket).getAdapter().getItemCount() == 4);
        pass(100);
        // Two apples at 15.90 each, with no milk left.
        assertEquals("31.80", total(basket));
        assertEquals("2", ((TextView) row(basket, 0).findViewById(R.id.number)).getText().toString());
    }

    /** Unchecking a line and "check all" reach the server; a bag counts in the total. */
    @Test
    public void checkLinesAndAddBag() {
        ScBasketActivity basket = basketWith(2, APPLE, MILK);
        row(basket, 1).findViewById(R.id.check).performClick();
        awaitTicking("milk unchecked", () -> "0".equals(Json.str(line("2000301"), "isChecked")));
        // pass gives the screen time to show the total after the server change.
        pass(600);
        // Only the apple counts while the milk is unchecked.
        assertEquals("15.90", total(basket));
        // Row 2 is the bag; its + adds 0.50 to 15.90.
        row(basket, 2).findViewById(R.id.add_layout).performClick();
        pass(100);
        assertEquals("16.40", total(basket));
        basket.findViewById(R.id.all_check).performClick();
        awaitTicking("all checked", () -> "1".equals(Json.str(line("2000301"), "isChecked")));
        pass(600);
        // Both goods are checked again, plus the bag: 30.80 + 0.50.
        assertEquals("31.30", total(basket));
    }

    /** A line unchecked just after another line's + is unchecked on the server too. */
    @Test
    public void uncheckJustAfterAnEdit() {
        ScBasketActivity basket = basketWith(2, APPLE, MILK);
        row(basket, 0).findViewById(R.id.add_layout).performClick();
        // Only 50 ms of looper time pass before the uncheck, so it is made while the + may still
        // be pending; both changes must still reach the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        row(basket, 1).findViewById(R.id.check).performClick();
        awaitTicking("apple 2", () -> "2".equals(Json.str(line("2000101"), "quantity")));
        awaitTicking("milk unchecked", () -> "0".equals(Json.str(line("2000301"), "isChecked")));
    }

    /** Settling with nothing checked gets the server's message and makes no order. */
    @Test
    public void settleWithNothingChecked() {
        ScBasketActivity basket = basketWith(1, APPLE);
        basket.findViewById(R.id.all_check).performClick();
        awaitTicking("unchecked", () -> "0".equals(Json.str(line("2000101"), "isChecked")));
        pass(600);
        // Order count before settling, to show that settling made no order.
        int orders = Orders.all(StubServer.current().state()).size();
        basket.findViewById(R.id.bottom_right).performClick();
        awaitTicking("message", () -> "请选择要结算的商品".equals(ShadowToast.getTextOfLatestToast()));
        // No next screen was started.
        assertNull(shadowOf(basket).getNextStartedActivity());
        assertEquals(orders, Orders.all(StubServer.current().state()).size());
    }
}
