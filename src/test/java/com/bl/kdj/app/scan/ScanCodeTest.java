package com.bl.kdj.app.scan;

import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.ScScanCodeActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import stubs.server.Json;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scan page: barcodes the camera reads go into the member's scan cart of the store. */
public class ScanCodeTest extends ScanTestCase {

    static String text(ScScanCodeActivity scan, int id) {
        return ((TextView) scan.findViewById(id)).getText().toString();
    }

    /** A goods barcode is added and shown; an unknown one gets the server's message. */
    @Test
    public void scannedGoodsGoIntoTheCart() {
        ScScanCodeActivity scan = start(ScScanCodeActivity.class, scanIntent("000601", STORE_601, APPLE, "ABC123"));
        assertEquals(STORE_601, text(scan, R.id.store_name));
        awaitTicking("apple added", () -> serverLines("000601").size() == 1);
        awaitTicking("unknown barcode message", () -> text(scan, R.id.state_msg).contains("未识别的商品条码：ABC123"));
        JsonObject line = serverLines("000601").get(0);
        assertEquals("2000101", Json.str(line, "sid"));
        assertEquals("1", Json.str(line, "quantity"));
        assertTrue(text(scan, R.id.cart_rmb), text(scan, R.id.cart_rmb).contains("15.90"));
        assertTrue(text(scan, R.id.cart_tv), text(scan, R.id.cart_tv).contains("(1)"));
    }

    /** The same code twice makes one line of two; goods the store does not sell are refused. */
    @Test
    public void sameCodeCountsUpAndOtherStoresGoodsAreRefused() {
        ScScanCodeActivity scan = start(ScScanCodeActivity.class,
                scanIntent("000602", "快到家·徐家汇店", MILK, MILK, "6901000000603"));
        awaitTicking("refused", () -> text(scan, R.id.state_msg).contains("本店暂无此商品"));
        List<JsonObject> lines = serverLines("000602");
        assertEquals(1, lines.size());
        assertEquals("2", Json.str(lines.get(0), "quantity"));
        assertTrue(text(scan, R.id.cart_rmb).contains("29.80"));
    }

    /** Past the cart's goods limit the server refuses the scan. */
    @Test
    public void goodsLimitRefusesScan() {
        synchronized (StubServer.current().state()) {
            StubServer.current().state().object("scan").addProperty("maxLimitNum", 1);
        }
        ScScanCodeActivity scan = start(ScScanCodeActivity.class, scanIntent("000601", STORE_601, APPLE, MILK));
        awaitTicking("refused", () -> text(scan, R.id.state_msg).contains("商品数量已达上限"));
        assertEquals(1, serverLines("000601").size());
    }
}
