/*
 * Drives the login component's register, password-reset and third-party-bind screens end to end
 * under Robolectric, with the stub server's state read back to check what was stored. Each step
 * builds the next activity by hand from the Intent the shadow recorded for the previous one. It
 * then types into fields and clicks as a user would, using helpers imported from LoginTest. Server
 * collections such as accounts, smsCodes and thirdPartyAccounts are inspected through
 * StubServer.current().state().
 */
package com.bl.kdj.app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;

import com.bl.kdj.app.AppTestCase;
import com.google.gson.JsonObject;
import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginWebActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.util.LoginCodeUtil;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Json;
import stubs.server.StubServer;

import static com.bl.kdj.app.login.LoginTest.awaitFinish;
import static com.bl.kdj.app.login.LoginTest.awaitSmsCode;
import static com.bl.kdj.app.login.LoginTest.openLoginFromDrawer;
import static com.bl.kdj.app.login.LoginTest.showPage;
import static com.bl.kdj.app.login.LoginTest.shown;
import static com.bl.kdj.app.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, an already registered phone, a forgotten password reset, and binding a third-party
 * account, each from the screen the program opens for it.
 */
public class AccountTest extends AppTestCase {

    /**
     * Runs both before and after every test, so a login left behind by a failing test cannot reach
     * the next one whatever order JUnit picks.
     */
    @Before
    @After
    public void loggedOut() {
        LoginTest.logOutLocally();
    }

    @Test
    public void registerNewPhoneLogsIn() {
        LoginOperateActivity page = openRegisterPage();
        type(page, R.id.et_register_phone_num, "13611112222");
        // The code is requested first because awaitSmsCode reads the code the stub server recorded
        // for this mobile, not anything delivered to the device.
        page.findViewById(R.id.bl_sms_code_tv).performClick();
        type(page, R.id.et_register_sms_code, awaitSmsCode("13611112222"));
        type(page, R.id.et_register_pwd, "abc123456");
        page.findViewById(R.id.btn_register).performClick();
        // Registration answers asynchronously, so the test waits for the persisted login flag
        // before it reads the saved user info.
        await("register", () -> SpUserInfo.getInstance().isLogin(page));
        assertEquals("13611112222", SpUserInfo.getInstance().getUserInfo(page).getMobile());
        // Checks both sides: the locally saved mobile and a new row in the server's accounts
        // collection keyed by that mobile.
        assertNotNull(StubServer.current().state().find("accounts", "mobile", "13611112222"));

        // Registration ends with a dialog, and the page only closes after its right-hand button is
        // clicked; awaitFinish then runs the main looper's clock until the activity is finishing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.text_right).performClick();
        awaitFinish(page);
    }

    @Test
    public void registeredPhoneIsToldSoAndWeakPasswordRefused() {
        LoginOperateActivity page = openRegisterPage();
        type(page, R.id.et_register_phone_num, "13800000001");
        page.findViewById(R.id.bl_sms_code_tv).performClick();
        // 13800000001 is the account other tests log into, so asking for a register code for it is
        // answered with a toast and no code is stored.
        await("already registered", () -> "该手机号已注册，请直接登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Json.str(StubServer.current().state().object("smsCodes"), "13800000001"));

        type(page, R.id.et_register_sms_code, "123456");
        type(page, R.id.et_register_pwd, "12345678");
        // There is no await before the assertion, so the refusal of the all-digit password must
        // come straight from the click on the page, not from a server answer.
        page.findViewById(R.id.btn_register).performClick();
        assertEquals(page.getString(R.string.login_hint_register_pwd4), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordResetThenLogIn() {
        LoginOperateActivity page = openLoginFromDrawer();
        // llt_acc_login switches from SMS login to password login, where the forgotten-password
        // link lives; showPage after each switch runs the page's delayed start.
        page.findViewById(R.id.llt_acc_login).performClick();
        showPage();
        page.findViewById(R.id.llt_forget_pwd).performClick();
        showPage();
        type(page, R.id.et_forget_pwd_phone_num, "13800000001");
        page.findViewById(R.id.bl_sms_code_tv).performClick();
        String code = awaitSmsCode("13800000001");
        type(page, R.id.et_forget_pwd_sms_code, code);
        type(page, R.id.et_forget_pwd_pwd, "newpass99x");
        page.findViewById(R.id.btn_forget_pwd_confirm).performClick();
        // A successful reset returns to the fragment tagged login; shown returns null until that
        // fragment is visible.
        await("back on login", () -> shown(page, "login") != null);
        showPage();
        assertEquals(page.getString(R.string.login_reset_pwd_success), ShadowToast.getTextOfLatestToast());

        // Logging in with the new password proves the reset reached the server; 900001 is the
        // member id LoginTest also expects for 13800000001.
        type(page, R.id.et_login_member, "13800000001");
        type(page, R.id.et_login_pwd, "newpass99x");
        page.findViewById(R.id.btn_login).performClick();
        awaitFinish(page);
        assertEquals("900001", SpUserInfo.getInstance().getUserInfo(page).getMember_id());
    }

    @Test
    public void thirdPartyAccountBoundAndLoggedIn() throws Exception {
        LoginOperateActivity page = openLoginFromDrawer();
        page.findViewById(R.id.llt_acc_login).performClick();
        showPage();
        page.findViewById(R.id.iv_ok_login).performClick();
        // settle lets the click start the third-party web page before the shadow is asked for the
        // started Intent.
        settle(500);
        Intent webIntent = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginWebActivity.class.getName(), webIntent.getComponent().getClassName());
        LoginWebActivity web = Robolectric.buildActivity(LoginWebActivity.class, webIntent).setup().get();
        WebView webView = (WebView) web.findViewById(R.id.login_web_view);
        // The user taps the third-party page's agree link, which goes to the callback address.
        String page3 = new Scanner(new URL(shadowOf(webView).getLastLoadedUrl()).openStream(), "UTF-8").useDelimiter("\\A").next();
        // The page is read whole because the \A delimiter makes one token of the stream. With (?s)
        // the pattern spans newlines, and the greedy leading .* makes it capture the last href
        // value in the page. If there is no href, replaceAll leaves the page unchanged and the
        // next assertion fails, printing it.
        String agree = page3.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1");
        assertTrue(agree, agree.startsWith("blmodule://login/oklogin"));
        // Calling the WebViewClient's shouldOverrideUrlLoading stands for the web view navigating
        // to the callback link; the web activity is expected to handle it and finish.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, agree);
        assertTrue(web.isFinishing());

        await("bind page", () -> shown(page, "bind_afb") != null);
        // The bind page is expected to arrive with the mobile already filled in.
        assertEquals("13700000007", ((com.ixrarex.bailianmobile.component.login.widget.LoginCustomEditText)
                page.findViewById(R.id.user)).getText());
        page.findViewById(R.id.bl_sms_code_tv).performClick();
        type(page, R.id.password, awaitSmsCode("13700000007"));
        // The picture code is taken from the LoginCodeUtil singleton instead of being read off the
        // screen.
        type(page, R.id.verify_code, LoginCodeUtil.getInstance().getCode());
        page.findViewById(R.id.login_bt).performClick();
        awaitFinish(page);

        String memberId = SpUserInfo.getInstance().getUserInfo(page).getMember_id();
        JsonObject third = StubServer.current().state().find("thirdPartyAccounts", "third_party_id", "afb-7001");
        // The stub server's third-party row for afb-7001 must now point at the member who is
        // logged in; the isEmpty check keeps two empty strings from passing as a match.
        assertEquals(memberId, Json.str(third, "member_id"));
        assertFalse(memberId.isEmpty());
    }

    private static LoginOperateActivity openRegisterPage() {
        Activity home = Robolectric.buildActivity(QhHomeActivity.class).setup().get();
        settle(300);
        // Opens registration the way another component would, through a CC call to the
        // LoginComponent's actionRegister with the home as context, after settle lets the home's
        // startup work run.
        CC.obtainBuilder("LoginComponent").setContext(home).setActionName("actionRegister").build().call();
        settle(100);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The register screen is the same LoginOperateActivity, chosen by the tagFragment extra.
        assertEquals("register", next.getStringExtra("tagFragment"));
        LoginOperateActivity page = Robolectric.buildActivity(LoginOperateActivity.class, next).setup().get();
        showPage();
        return page;
    }
}
