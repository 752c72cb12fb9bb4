/*
 * Tests logging in from the home drawer and the order tab. Also holds the static helpers the other
 * login tests import: opening the page from the drawer, finding a visible fragment by tag, running
 * the main looper's clock, typing into custom fields, reading SMS codes from the stub server, and
 * reading the drawer texts. Timed page behaviour is driven with idleFor on the main looper rather
 * than real waits. logOutLocally clears the persisted user so one test's login does not carry into
 * the next.
 */
package com.bl.kdj.app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import com.bl.kdj.app.AppTestCase;
import com.google.gson.JsonObject;
import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginModifyPwdActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import org.json.JSONObject;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Json;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in from the home's drawer: the login page the router opens, SMS-code and password
 * login, and the server's message on a wrong password or code.
 */
public class LoginTest extends AppTestCase {

    /**
     * Runs on both sides of each test so a failure mid-test still leaves the next one logged out.
     */
    @Before
    @After
    public void loggedOut() {
        logOutLocally();
    }

    @Test
    public void drawerLoginOpensSmsLoginPage() throws Exception {
        LoginOperateActivity login = openLoginFromDrawer();
        // The drawer passes hideCardLogin as true in the params extra, and the page opens on the
        // fragment tagged fast_login.
        JSONObject params = new JSONObject(login.getIntent().getStringExtra("params"));
        assertTrue(params.getBoolean("hideCardLogin"));
        assertNotNull(shown(login, "fast_login"));
    }

    @Test
    public void smsCodeLoginLogsInAndHomeShowsMember() {
        ActivityController<QhHomeActivity> controller = Robolectric.buildActivity(QhHomeActivity.class).setup();
        Activity home = controller.get();
        settle(300);
        LoginOperateActivity login = openLoginFromDrawer(home);
        type(login, R.id.et_fast_phone_num, "13800000001");
        login.findViewById(R.id.bl_sms_code_tv).performClick();
        String code = awaitSmsCode("13800000001");
        type(login, R.id.et_fast_sms_code, code);
        login.findViewById(R.id.btn_fast_login).performClick();
        awaitFinish(login);
        assertEquals("900001", SpUserInfo.getInstance().getUserInfo(login).getMember_id());
        // The stub server drops the code from smsCodes once it has been used.
        assertNull("a code works once", Json.str(StubServer.current().state().object("smsCodes"), "13800000001"));

        // The drawer texts are refreshed on resume and should then show the mobile and the logout
        // label.
        controller.pause().resume();
        assertEquals(Arrays.asList("13800000001", "退出登录"), drawerTexts(home));
    }

    @Test
    public void orderTabLoginResultStaysAfterResume() {
        ActivityController<QhHomeActivity> controller = Robolectric.buildActivity(QhHomeActivity.class).setup();
        QhHomeActivity home = controller.get();
        settle(300);
        home.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.btv_order).performClick();
        settle(100);
        // The order tab starts the login page for a result, so the started Intent is read from the
        // for-result record.
        Intent next = shadowOf(home).getNextStartedActivityForResult().intent;
        LoginOperateActivity login = Robolectric.buildActivity(LoginOperateActivity.class, next).setup().get();
        showPage();
        type(login, R.id.et_fast_phone_num, "13900000002");
        login.findViewById(R.id.bl_sms_code_tv).performClick();
        type(login, R.id.et_fast_sms_code, awaitSmsCode("13900000002"));
        login.findViewById(R.id.btn_fast_login).performClick();
        awaitFinish(login);
        // The result does not flow back between activities built separately, so the login page's
        // result code and Intent are handed to the home by hand.
        shadowOf(home).receiveResult(next, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals("900002", QhAppContext.getQhUserInfo().getMember_id());
        controller.pause().resume();
        // The member must still be set after a pause and resume, not only right after the result
        // arrives.
        assertEquals("900002", QhAppContext.getQhUserInfo().getMember_id());
        assertEquals(Arrays.asList("13900000002", "退出登录"), drawerTexts(home));
    }

    @Test
    public void passwordLoginFromAccountLink() {
        LoginOperateActivity login = openLoginFromDrawer();
        login.findViewById(R.id.llt_acc_login).performClick();
        showPage();
        assertNotNull(shown(login, "login"));
        type(login, R.id.et_login_member, "13900000002");
        type(login, R.id.et_login_pwd, "hello5678");
        // settle gives the fields time to lay out before their widths are checked.
        settle(100);
        for (int id : new int[]{R.id.et_login_member, R.id.et_login_pwd}) {
            EditText input = (EditText) login.findViewById(id).findViewById(R.id.et_content);
            // Each inner EditText must be on screen with a non-zero width and hold the typed text.
            assertTrue("typed text has room to show", input.isShown() && input.getWidth() > 0 && input.length() > 0);
        }
        login.findViewById(R.id.btn_login).performClick();
        awaitFinish(login);
        assertEquals("900002", SpUserInfo.getInstance().getUserInfo(login).getMember_id());
        assertEquals(login.getString(R.string.login_login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weakPasswordLoginOffersChangeAndStoresStrength() {
        LoginOperateActivity login = openLoginFromDrawer();
        login.findViewById(R.id.llt_acc_login).performClick();
        showPage();
        type(login, R.id.et_login_member, "13800000001");
        type(login, R.id.et_login_pwd, "test1234");
        login.findViewById(R.id.btn_login).performClick();
        // The weak-password dialog appears while the server records pwdStrength 1 for member
        // 900001; both are waited for, since the order between them is not fixed.
        await("weak password dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        await("strength stored", () -> "1".equals(Json.str(StubServer.current().state().find("accounts", "member_id", "900001"), "pwdStrength")));
        // The dialog's right-hand button opens LoginModifyPwdActivity, and the login page still
        // closes afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();
        assertEquals(LoginModifyPwdActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        awaitFinish(login);
    }

    @Test
    public void wrongPasswordOrCodeShowsServerMessage() {
        LoginOperateActivity login = openLoginFromDrawer();
        type(login, R.id.et_fast_phone_num, "13800000001");
        // The code is typed without being requested, so the server refuses it and its message is
        // shown as a toast.
        type(login, R.id.et_fast_sms_code, "000000");
        login.findViewById(R.id.btn_fast_login).performClick();
        await("code refused", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));

        login.findViewById(R.id.llt_acc_login).performClick();
        showPage();
        type(login, R.id.et_login_member, "13800000001");
        type(login, R.id.et_login_pwd, "wrong-pass1");
        login.findViewById(R.id.btn_login).performClick();
        await("password refused", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After both refusals the page stays open and nobody is logged in.
        assertFalse(login.isFinishing());
        assertFalse(SpUserInfo.getInstance().isLogin(login));
    }

    // --- helpers shared by the login tests

    static LoginOperateActivity openLoginFromDrawer() {
        // Builds a fresh home and lets its startup run before clicking, for tests that do not need
        // the home afterwards.
        Activity home = Robolectric.buildActivity(QhHomeActivity.class).setup().get();
        settle(300);
        return openLoginFromDrawer(home);
    }

    static LoginOperateActivity openLoginFromDrawer(Activity home) {
        // While logged out, tv_quickly_login is the drawer's login button.
        home.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_quickly_login).performClick();
        settle(100);
        Intent next = shadowOf(home).getNextStartedActivity();
        // The Intent's target is checked before the page is built, so a wrong route fails here and
        // not later.
        assertEquals(LoginOperateActivity.class.getName(), next.getComponent().getClassName());
        LoginOperateActivity login = Robolectric.buildActivity(LoginOperateActivity.class, next).setup().get();
        showPage();
        return login;
    }

    static Fragment shown(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns the fragment only if it exists and is visible, so an absent or hidden fragment
        // both give null and await can test for non-null.
        return f != null && f.isVisible() ? f : null;
    }

    /** Runs a shown page's delayed start (it fills in the saved member name after 500 ms). */
    static void showPage() {
        // 600 ms covers the page's 500 ms delayed start with 100 ms to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Login pages close 500 ms after success: lets the main looper's clock run until then. */
    static void awaitFinish(Activity page) {
        // Each poll advances the looper's clock by 100 ms before checking isFinishing, so a 500 ms
        // close is seen on about the fifth poll.
        await(page.getClass().getSimpleName() + " closing", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.isFinishing();
        });
    }

    /** Types into a LoginCustomEditText's inner field. */
    static void type(Activity activity, int id, String text) {
        // The id names the wrapper view; the text goes into its inner et_content field.
        View field = activity.findViewById(id);
        ((EditText) field.findViewById(R.id.et_content)).setText(text);
    }

    /** The code the server printed for the mobile. */
    static String awaitSmsCode(String mobile) {
        JsonObject codes = StubServer.current().state().object("smsCodes");
        // Waits until the server has an entry for this mobile, then reads the same entry again to
        // return it.
        await("sms code for " + mobile, () -> Json.str(codes, mobile) != null);
        return Json.str(codes, mobile);
    }

    /** The drawer's member name and login/logout button texts. */
    static List<String> drawerTexts(Activity home) {
        // The name comes first and the button text second, which is the order the tests compare
        // against.
        return Arrays.asList(
                ((TextView) home.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_username)).getText().toString(),
                ((TextView) home.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_quickly_login)).getText().toString());
    }

    /** Statics outlive a test under Robolectric: start each one logged out. */
    static void logOutLocally() {
        // When nobody is logged in the wait is skipped, so the common case costs no time.
        if (loggedIn()) {
            settle(300); // the start's passport restore of that cached user answers first
        }
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    static boolean loggedIn() {
        // Reads the persisted flag through the application context, so it works with no activity
        // alive.
        return SpUserInfo.getInstance().isLogin(RuntimeEnvironment.getApplication());
    }
}
