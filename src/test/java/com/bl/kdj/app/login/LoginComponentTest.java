/*
 * Exercises the LoginComponent actions other components call through the CC builder, drawer
 * logout, and the restore of a saved login when the application is created again. Synchronous
 * call() answers are asserted at once. callAsync answers are captured into one-element arrays and
 * waited for. Activities started by an action are built by hand from the Intent the shadow
 * recorded. Server state is edited or read directly to make restores and logouts visible.
 */
package com.bl.kdj.app.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;

import com.bl.kdj.app.AppTestCase;
import com.bl.kdj.app.KdjApplication;
import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import org.json.JSONObject;

import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

import static com.bl.kdj.app.login.LoginTest.awaitFinish;
import static com.bl.kdj.app.login.LoginTest.drawerTexts;
import static com.bl.kdj.app.login.LoginTest.loggedIn;
import static com.bl.kdj.app.login.LoginTest.showPage;
import static com.bl.kdj.app.login.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Log out from the drawer, the LoginComponent actions other components call, and the saved login
 * restored when the program starts.
 */
public class LoginComponentTest extends AppTestCase {

    /**
     * Runs before and after each test so the persisted user never carries over between tests.
     */
    @Before
    @After
    public void loggedOut() {
        LoginTest.logOutLocally();
    }

    @Test
    public void drawerLogoutShowsLoggedOutAfterResume() {
        logIn("13800000001", "test1234");
        // The token is kept before logout so the final assertion can check that no account on the
        // server still carries it.
        String token = NetworkConfig.memberToken;
        ActivityController<QhHomeActivity> controller = Robolectric.buildActivity(QhHomeActivity.class).setup();
        QhHomeActivity home = controller.get();
        settle(300);
        // While logged in, the drawer's second text is the logout label, which is why the same
        // button is clicked to log out.
        assertEquals("退出登录", drawerTexts(home).get(1));
        home.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_quickly_login).performClick();
        settle(100);
        // Logout asks for confirmation in a dialog fragment tagged QhMessageDialog; tv_ok confirms
        // it.
        DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("QhMessageDialog");
        dialog.getDialog().findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_ok).performClick();
        await("logged out", () -> !loggedIn());
        // The drawer texts are checked only after pause and resume, the point at which the test
        // expects the home to refresh them.
        controller.pause().resume();
        assertEquals(Arrays.asList("未登录", "快速登录"), drawerTexts(home));
        assertNull("the server ended the session", StubServer.current().state().find("accounts", "member_token", token));
    }

    @Test
    public void loginAndRegisterActionsOpenThePageAndAnswerAtOnce() throws Exception {
        Activity home = Robolectric.buildActivity(QhHomeActivity.class).setup().get();
        settle(300);
        // The params given to actionLogin are expected to reach the page unchanged as the JSON
        // string extra params.
        JSONObject params = new JSONObject().put("submitBtnColor", "#FF774F");
        // call() is synchronous and reports success as soon as the page is started, long before
        // any login could happen.
        assertTrue(CC.obtainBuilder("LoginComponent").setContext(home).setActionName("actionLogin").setParams(params)
                .build().call().isSuccess());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginOperateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("#FF774F", new JSONObject(next.getStringExtra("params")).getString("submitBtnColor"));
        LoginOperateActivity page = Robolectric.buildActivity(LoginOperateActivity.class, next).setup().get();
        showPage();
        assertTrue(page.getSupportFragmentManager().findFragmentByTag("login").isVisible());

        assertTrue(CC.obtainBuilder("LoginComponent").setContext(home).setActionName("actionRegister").build().call().isSuccess());
        // actionRegister starts the same activity, this time with tagFragment set to register.
        assertEquals("register", shadowOf(home).getNextStartedActivity().getStringExtra("tagFragment"));
    }

    @Test
    public void loginForResultAnswersItsCaller() throws Exception {
        Activity home = Robolectric.buildActivity(QhHomeActivity.class).setup().get();
        settle(300);
        // A one-element array lets the callback lambda store the result, and await watches it for
        // a non-null entry.
        final CCResult[] answer = new CCResult[1];
        CC.obtainBuilder("LoginComponent").setContext(home).setActionName("actionLoginForResult").build()
                .callAsync((cc, result) -> answer[0] = result);
        settle(100);
        Intent next = shadowOf(home).getNextStartedActivity();
        LoginOperateActivity page = Robolectric.buildActivity(LoginOperateActivity.class, next).setup().get();
        showPage();
        type(page, R.id.et_login_member, "13900000002");
        type(page, R.id.et_login_pwd, "hello5678");
        page.findViewById(R.id.btn_login).performClick();
        awaitFinish(page);
        await("answer", () -> answer[0] != null);
        assertTrue(answer[0].isSuccess());
        // The answer carries isLogin and userInfo, with userInfo held as a JSON string that must
        // be parsed again.
        assertTrue(answer[0].getData().getBoolean("isLogin"));
        assertEquals("900002", new JSONObject(answer[0].getData().getString("userInfo")).getString("member_id"));

        // Status and user info are asked for without a context, as calls that only read the saved
        // login.
        CCResult status = CC.obtainBuilder("LoginComponent").setActionName("actionLoginStatus").build().call();
        assertTrue(status.getData().getBoolean("isLogin"));
        CCResult info = CC.obtainBuilder("LoginComponent").setActionName("actionUserInfo").build().call();
        assertEquals("900002", new JSONObject(info.getData().getString("userInfo")).getString("member_id"));
        assertTrue(info.getData().has("serviceCfg"));
    }

    @Test
    public void registerForResultCancelledIsAnError() {
        Activity home = Robolectric.buildActivity(QhHomeActivity.class).setup().get();
        settle(300);
        final CCResult[] answer = new CCResult[1];
        CC.obtainBuilder("LoginComponent").setContext(home).setActionName("actionRegisterForResult").build()
                .callAsync((cc, result) -> answer[0] = result);
        settle(100);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("register", next.getStringExtra("tagFragment"));
        ActivityController<LoginOperateActivity> page = Robolectric.buildActivity(LoginOperateActivity.class, next).setup();
        showPage();
        // Backing out of the register page finishes it without registering. The lifecycle is run
        // to destroy before waiting, as the failing answer is awaited only after the page is gone.
        page.get().onBackPressed();
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        await("answer", () -> answer[0] != null);
        assertFalse(answer[0].isSuccess());
    }

    @Test
    public void logoutActionsClearTheUserAndAnswer() throws Exception {
        logIn("13800000001", "test1234");
        final CCResult[] answer = new CCResult[1];
        CC.obtainBuilder("LoginComponent").setActionName("actionLogoutForResult").build()
                .callAsync((cc, result) -> answer[0] = result);
        await("logout answer", () -> answer[0] != null);
        assertTrue(answer[0].isSuccess());
        assertFalse(CC.obtainBuilder("LoginComponent").setActionName("actionLoginStatus").build().call()
                .getData().getBoolean("isLogin"));

        // The user logs in again so actionAfterLogoutSuccess is tested on its own, apart from
        // actionLogoutForResult.
        logIn("13800000001", "test1234");
        assertTrue(CC.obtainBuilder("LoginComponent").setActionName("actionAfterLogoutSuccess").build().call().isSuccess());
        assertFalse(loggedIn());
        assertNull("requests no longer carry the member's token", NetworkConfig.memberToken);
        // An unknown action name is answered with this error message instead of an exception.
        assertEquals("actionName not specified",
                CC.obtainBuilder("LoginComponent").setActionName("actionNope").build().call().getErrorMessage());
    }

    @Test
    public void savedLoginRestoredAtStart() {
        logIn("13900000002", "hello5678");
        // The shared state object is locked while it is edited.
        synchronized (StubServer.current().state()) {
            // Changing the nickname on the server means the restore can only pass by fetching the
            // user again, not by reading the cached copy.
            StubServer.current().state().find("accounts", "member_id", "900002").addProperty("nickName", "王老师");
        }
        // Clearing the token lets the later assertion prove that onCreate set it again from the
        // saved login.
        NetworkConfig.memberToken = null;
        ((KdjApplication) RuntimeEnvironment.getApplication()).onCreate();
        await("restored", () -> "王老师".equals(SpUserInfo.getInstance().getUserInfo(RuntimeEnvironment.getApplication()).getNickName()));
        assertEquals("tok-900002", NetworkConfig.memberToken);

        // A saved login the server no longer knows is dropped.
        synchronized (StubServer.current().state()) {
            // Without member_token the server no longer knows the saved token, so
            // actionRestoreLoginInfo is expected to log the user out locally.
            StubServer.current().state().find("accounts", "member_id", "900002").remove("member_token");
        }
        CC.obtainBuilder("LoginComponent").setActionName("actionRestoreLoginInfo").build().call();
        await("dropped", () -> !loggedIn());
    }
}
