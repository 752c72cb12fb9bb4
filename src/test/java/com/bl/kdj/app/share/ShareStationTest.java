/*
 * Exercises the share module's demo screen and its invite shares against the stub server.
 * demoDialog and invite build the module's MainActivity and open the share dialog through
 * ShareStoreTest.openDialog. copyLink taps the link button and returns the resulting toast, which
 * is either the copied-link message or the server's refusal. Tests that edit seed records put them
 * back in finally blocks, and shown dialogs and homes are closed after each test.
 */
package com.bl.kdj.app.share;

import android.app.Activity;
import android.app.Dialog;

import com.bl.kdj.app.AppTestCase;
import com.ixrarex.blshare.MainActivity;
import com.ixrarex.blshare.R;
import com.ixrarex.blshare.utils.BLShareHelper;
import com.ixrarex.blshare.view.ShareHomeDialog;

import org.junit.After;
import org.junit.Test;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static com.bl.kdj.app.share.ShareStoreTest.clipboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The share module's demo screen (activity share by code; a salesman's task share) and the invite
 * shares, each copied as a link so the link the server's answer made can be read back.
 */
public class ShareStationTest extends AppTestCase {

    @After
    public void closeDialogs() {
        ShareStoreTest.closeShownDialogs();
    }

    /** The demo's share button; its sample payload carries an activity code and a task code. */
    private static Dialog demoDialog() throws InterruptedException {
        // Waits on the wall clock, not the looper; openDialog waits once more before opening.
        Thread.sleep(1100); // BLShareHelper takes one share a second
        final Activity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ShareStoreTest.openDialog(() -> demo.findViewById(R.id.share_demo_btn).performClick());
    }

    private static Dialog invite(final boolean newVersion) throws InterruptedException {
        Thread.sleep(1100);
        final Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ShareStoreTest.openDialog(() -> {
            if (newVersion) {
                BLShareHelper.inviteShareNew(host);
            } else {
                BLShareHelper.inviteShare(host);
            }
        });
    }

    private static String copyLink(Dialog dialog) {
        // Clears toasts first, so a toast from an earlier share cannot satisfy the wait.
        ShadowToast.reset();
        dialog.findViewById(R.id.click_link).performClick();
        await("share answered", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void demoSharesTheActivityPageFoundByItsCode() throws Exception {
        Dialog dialog = demoDialog();
        assertEquals(dialog.getContext().getString(R.string.share_s_text_e), copyLink(dialog));
        // The demo's activity code finds the seed activity, and its page link ends up on the
        // clipboard.
        assertEquals("https://m.shop.example/h5-web/act/MD1499145777862.html?src=share", clipboard());
    }

    @Test
    public void unknownActivityCodeShowsTheServersMessage() throws Exception {
        // Renaming the seed activity's code leaves the demo's code with no match; the finally
        // block puts the code back.
        StubServer.current().state().list("shareActivities").get(0).getAsJsonObject().addProperty("activityCode", "MD-other");
        try {
            assertEquals("活动不存在或已结束", copyLink(demoDialog()));
        } finally {
            StubServer.current().state().list("shareActivities").get(0).getAsJsonObject().addProperty("activityCode", "MD1499145777862");
        }
    }

    @Test
    public void salesmanSharesTheTaskLinkWithTrackingValues() throws Exception {
        // Makes the second account a salesman before logging in. The dialog then shows its second
        // share type, and the link carries tracking values and a token built from task code and
        // member id.
        StubServer.current().state().find("accounts", "member_id", "900002").addProperty("isSalesman", "1");
        logIn("13900000002", "hello5678");
        Dialog dialog = demoDialog();
        assertTrue(dialog.findViewById(R.id.share_type_b).isShown());
        assertEquals(dialog.getContext().getString(R.string.share_s_text_e), copyLink(dialog));
        assertEquals("https://m.shop.example&adverChannel=12&ads_uid=AD900002&yetaiId=3000&store_id=000601"
                + "&taskCode=201703150003&shareToken=201703150003-900002", clipboard());
    }

    @Test
    public void taskOfAnotherSalesmanIsRefused() throws Exception {
        StubServer.current().state().find("accounts", "member_id", "900002").addProperty("isSalesman", "1");
        // With the task's member list emptied, the logged-in salesman is not among its members;
        // the finally block puts 900002 back.
        com.google.gson.JsonObject task = StubServer.current().state().list("shareTasks").get(0).getAsJsonObject();
        task.add("memberIds", new com.google.gson.JsonArray());
        try {
            logIn("13900000002", "hello5678");
            assertEquals("您不是该任务的导购", copyLink(demoDialog()));
        } finally {
            task.add("memberIds", com.google.gson.JsonParser.parseString("[\"900002\"]"));
        }
    }

    @Test
    public void inviteSharesCarryTheMembersIds() throws Exception {
        logIn("13800000001", "test1234");
        Dialog dialog = invite(true);
        // invite shares hide link and QR, so share to WeChat and read the link it was given
        int before = com.tencent.mm.sdk.openapi.WXApiImpl.sentRequests().size();
        dialog.findViewById(R.id.click_wechat).performClick();
        String link = ((com.tencent.mm.sdk.modelmsg.WXWebpageObject) ShareStoreTest.awaitSent(before).message.mediaObject).webpageUrl;
        assertTrue(link, link.startsWith("https://m.shop.example/h5-web/invite/receive.html?from=share&adverId=900001&miniCode=IV"));
        // The text after "miniCode=" (9 characters) must equal the invite code the server stored
        // for member 900001.
        assertEquals(StubServer.current().state().object("inviteCodes").get("900001").getAsString(), link.substring(link.indexOf("miniCode=") + 9));
        dialog.dismiss();

        // The older invite is shared to moments as the next request, hence before + 1, and its
        // link carries no invite code.
        dialog = invite(false);
        dialog.findViewById(R.id.click_circle).performClick();
        assertEquals("https://m.shop.example/h5-web/invite/index.html?from=app&adverId=900001",
                ((com.tencent.mm.sdk.modelmsg.WXWebpageObject) ShareStoreTest.awaitSent(before + 1).message.mediaObject).webpageUrl);
    }

    @Test
    public void inviteNeedsALogin() throws Exception {
        settle(1000); // the start's login restore has answered
        // Clearing the stored user info leaves the app logged out for the invite.
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        Dialog dialog = invite(true);
        int before = com.tencent.mm.sdk.openapi.WXApiImpl.sentRequests().size();
        dialog.findViewById(R.id.click_wechat).performClick();
        await("toast", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // The login toast appears and no request goes to WeChat.
        assertEquals(before, com.tencent.mm.sdk.openapi.WXApiImpl.sentRequests().size());
    }
}
