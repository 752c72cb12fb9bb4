/*
 * Tests the whole-station share dialog under Robolectric against the stub server. Each test logs
 * in, builds a MainActivity as host, and open() builds the dialog from that host's stored user
 * info, gives it both login URLs and shows it. An account flagged as salesman sees the
 * share_type_b panel, and copying the link puts the sales URL with task values on the clipboard.
 * The other account sees share_type_a, and its WeChat share carries the member URL with source
 * values.
 */
package com.bl.kdj.app.share;

import android.app.Activity;

import com.bl.kdj.app.AppTestCase;
import com.bl.sdk.R;
import com.bl.sdk.entity.BLUserInfo;
import com.bl.sdk.view.share.BLWholeStationShare;
import com.google.gson.Gson;
import com.ixrarex.blshare.MainActivity;
import com.ixrarex.blshare.utils.ShareProviderUtils;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXApiImpl;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

import static com.bl.kdj.app.share.ShareStoreTest.clipboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The whole-station share dialog (nothing in the app opens it, so a host screen opens it here for
 * the logged-in member, as its constructor asks).
 */
public class WholeStationShareTest extends AppTestCase {

    @After
    public void closeDialogs() {
        // Runs after every test so that a dialog shown by one test is not left over when the next
        // one starts.
        ShareStoreTest.closeShownDialogs();
    }

    private static BLWholeStationShare open(Activity host) {
        // The user info is read as JSON and turned into a BLUserInfo. The dialog therefore sees
        // whoever logIn signed in just before.
        BLUserInfo user = new Gson().fromJson(ShareProviderUtils.getUserInfo(host).toString(), BLUserInfo.class);
        BLWholeStationShare dialog = new BLWholeStationShare(host, user,
                "<font color='#333333'>分享</font><font color='#E6133C'>赚积分</font>", "快到家全站", null, "好物一小时到家");
        // The salesman test expects this URL as its base, and the member test expects the other
        // one, so the dialog's choice between them is what the two tests check.
        dialog.setTrue_login_url("https://m.shop.example/h5-web/station.html?from=sales");
        dialog.setFlase_login_url("https://m.shop.example/h5-web/station.html?from=member");
        dialog.show();
        settle(100);
        return dialog;
    }

    @Test
    public void salesmanCopiesTheStationLinkWithItsTaskValues() {
        // The flag is set on the stub server's account record before logIn runs, so the login can
        // pick it up.
        StubServer.current().state().find("accounts", "member_id", "900002").addProperty("isSalesman", "1");
        logIn("13900000002", "hello5678");
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        BLWholeStationShare dialog = open(host);
        assertTrue(dialog.findViewById(R.id.share_type_b).isShown());
        // Clears older toasts so that the await below only passes on a toast raised by this click.
        ShadowToast.reset();
        dialog.findViewById(R.id.click_link).performClick();
        await("link copied", () -> ShadowToast.getTextOfLatestToast() != null);
        // Worked example: the sales base URL gets adverChannel, ads_uid AD900002, yetaiId,
        // store_id and taskCode, and then shareToken 201703150003-900002, which joins the taskCode
        // and the member id with a dash.
        assertEquals("https://m.shop.example/h5-web/station.html?from=sales&adverChannel=12&ads_uid=AD900002"
                + "&yetaiId=3000&store_id=000601&taskCode=201703150003&shareToken=201703150003-900002", clipboard());
    }

    @Test
    public void memberSharesTheStationLinkWithItsSourceToWeChat() {
        logIn("13800000001", "test1234");
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        BLWholeStationShare dialog = open(host);
        assertTrue(dialog.findViewById(R.id.share_type_a).isShown());
        // The request count is taken before the click so that awaitSent waits for a request newer
        // than any earlier ones.
        int before = WXApiImpl.sentRequests().size();
        dialog.findViewById(R.id.click_wechat).performClick();
        WXWebpageObject page = (WXWebpageObject) ShareStoreTest.awaitSent(before).message.mediaObject;
        assertEquals("https://m.shop.example/h5-web/station.html?from=member&sourceChannel=001&sourceId=900001", page.webpageUrl);
    }
}
