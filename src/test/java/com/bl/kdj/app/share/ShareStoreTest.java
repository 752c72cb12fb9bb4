/*
 * Tests the V2 home's store share on each channel, and WeChat's answer back to the app.
 * homeAtStore sets a device fix, builds the home and waits for a current store. openDialog waits
 * out the share helper's one-a-second limit, runs the tap and waits for a showing share dialog.
 * WeChat requests are read from the stub SDK's sent list by comparing its size before and after a
 * tap. Links are read from the clipboard, and the QR code by decoding the dialog's bitmap with
 * ZXing. closeShownDialogs, which ShareStationTest also calls, dismisses dialogs and destroys
 * recorded homes after each test.
 */
package com.bl.kdj.app.share;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.ImageView;

import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivityV2;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import com.bl.kdj.app.AppTestCase;
import com.bl.kdj.app.wxapi.WXEntryActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixrarex.blshare.R;
import com.ixrarex.blshare.view.ShareHomeDialog;
import com.ixrarex.blshare.view.ShareQRCodeDialog;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiImpl;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home's store share (QhHomeActivityV2's share icon → ShareComponent → share dialog) on each
 * channel, and WeChat's answer coming back to the app.
 */
public class ShareStoreTest extends AppTestCase {

    /** V2 home at the seed store near the device, with no update offer in the way. */
    private static final List<ActivityController<?>> HOMES = new ArrayList<>();

    /** Share dialogs and homes stay on the EventBus until dismissed or destroyed, so none may outlive its test. */
    @After
    public void closeDialogs() {
        closeShownDialogs();
    }

    public static void closeShownDialogs() {
        // Only dialogs still showing are dismissed. The looper is then idled, so work posted by
        // dismissing and destroying runs before the next test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                d.dismiss();
            }
        }
        // Each home recorded by homeAtStore is destroyed and the list emptied, so none carries
        // into the next test.
        for (ActivityController<?> home : HOMES) {
            home.pause().stop().destroy();
        }
        HOMES.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Activity homeAtStore() {
        // The server's update version is set before the home is built, so the home's first
        // requests already see it.
        StubServer.current().state().object("appUpdate").addProperty("version", "1.0.0");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2239);
        here.setLongitude(121.4461);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        ActivityController<QhHomeActivityV2> controller = Robolectric.buildActivity(QhHomeActivityV2.class).setup();
        // Recorded here so that closeShownDialogs destroys it after the test.
        HOMES.add(controller);
        Activity home = controller.get();
        // Waits until the home has a current store, then settles for 300 ms.
        await("store chosen", () -> QhAppContext.getCurrentStore() != null);
        settle(300);
        return home;
    }

    public static Dialog openDialog(Runnable open) {
        // BLShareHelper takes one share a second (wall clock, static): let an earlier test's pass.
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupt fails the test as an AssertionError, so callers need no checked
            // exception.
            throw new AssertionError(e);
        }
        open.run();
        // Only a ShareHomeDialog that is showing counts; any other latest dialog keeps the wait
        // going.
        await("share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareHomeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static SendMessageToWX.Req awaitSent(final int before) {
        // Waits until the sent list is longer than the count taken before the tap, then returns
        // the newest request. For example, before = 1 returns the second request sent.
        await("request sent to WeChat", () -> WXApiImpl.sentRequests().size() > before);
        List<BaseReq> sent = WXApiImpl.sentRequests();
        return (SendMessageToWX.Req) sent.get(sent.size() - 1);
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the primary clip's first item, so something must already have been
        // copied.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void storeIsSharedToFriendsMomentsLinkAndQr() throws Exception {
        final Activity home = homeAtStore();
        Dialog dialog = openDialog(() -> home.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.iv_share).performClick());
        // The link expected on every channel: store 000601 with coordinates written to six
        // decimals.
        String storeLink = "https://m.shop.example/h5-web/kdj/shop/index.html?shopId=000601&bizId=3060&consigneeLng=121.446200&consigneeLat=31.223800";

        // Requests are counted from `before`: the friends share is the first new one and the
        // moments share the next.
        int before = WXApiImpl.sentRequests().size();
        dialog.findViewById(R.id.click_wechat).performClick();
        SendMessageToWX.Req friends = awaitSent(before);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friends.scene);
        assertEquals(storeLink, ((WXWebpageObject) friends.message.mediaObject).webpageUrl);
        assertEquals(home.getString(cn.com.ixrarex.bailianmobile.quickhome.R.string.qh_share_title), friends.message.title);

        dialog.findViewById(R.id.click_circle).performClick();
        SendMessageToWX.Req moments = awaitSent(before + 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene);
        assertEquals(storeLink, ((WXWebpageObject) moments.message.mediaObject).webpageUrl);

        dialog.findViewById(R.id.click_link).performClick();
        // The clipboard and the copied-link toast are checked after a short settle.
        settle(100);
        assertEquals(storeLink, clipboard());
        assertEquals(home.getString(R.string.share_s_text_e), ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.click_QR).performClick();
        await("QR dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareQRCodeDialog);
        // Choosing QR closes the share dialog and opens a QR dialog in its place.
        assertTrue(!dialog.isShowing());
        ImageView qr = (ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.share_qr_image);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's ARGB pixels are read row by row and decoded with ZXing's QR reader; the
        // text must equal the store link.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(storeLink, decoded);
    }

    @Test
    public void weChatAnswerClosesBackToTheApp() {
        final Activity home = homeAtStore();
        Dialog dialog = openDialog(() -> home.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.iv_share).performClick());
        dialog.findViewById(R.id.click_wechat).performClick();
        final Intent[] answer = new Intent[1];
        // The stub SDK answers by starting an activity from the application, so the intent is
        // taken from the application's started activities.
        await("WeChat answers the app", () -> (answer[0] = shadowOf(home.getApplication()).getNextStartedActivity()) != null);
        assertEquals(WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());

        // Built with that answer intent, the entry screen finishes at once and shows the success
        // toast, while the sharing home keeps running.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer[0]).setup().get();
        assertTrue(entry.isFinishing());
        assertEquals(entry.getString(R.string.share_result_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(!home.isFinishing()); // back at the home that shared
    }
}
