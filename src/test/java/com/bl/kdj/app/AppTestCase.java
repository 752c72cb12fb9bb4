package com.bl.kdj.app;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.ILoginView;
import com.ixrarex.bailianmobile.component.login.presenter.LoginPresenter;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

import static org.junit.Assert.fail;

/**
 * Base of the app's tests: the backend stand-in runs in-process and the app (started by
 * Robolectric through the manifest's Application) is pointed at it through qh.server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestCase {

    protected static String origin;

    /** Each test class gets a stand-in server fresh from its seed data. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (StubServer.current() != null) {
            StubServer.current().stop();
        }
        origin = StubServer.startInProcess();
    }

    /** Logs in through the login page's presenter against the stand-in; SpUserInfo and QhAppContext then hold the user. */
    protected static void logIn(final String mobile, String password) {
        final String[] answer = new String[1];
        new LoginPresenter(RuntimeEnvironment.getApplication(), new ILoginView() {
            public void hintLoginSuccess() { answer[0] = ""; }
            public void hintMsg(String msg) { answer[0] = "login of " + mobile + ": " + msg; }
            public void hintPwdStrength() { }
            public void afterGetOkLoginUrl(String loginUrl) { }
            public void showBindPage() { }
            public void finishPage() { }
            public void hintSuccessAndFinish() { }
        }).requestLogin(mobile, password);
        await("login of " + mobile, () -> answer[0] != null);
        if (!answer[0].isEmpty() || !SpUserInfo.getInstance().isLogin(RuntimeEnvironment.getApplication())) {
            fail(answer[0]);
        }
        QhHandleMainCompnentHelper.getUserInfoFromMComponent(); // QhAppContext, as the home's onResume does
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets background requests answer and the main looper run what they posted. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible TextViews under the activity's window, top to bottom. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Makes the cashier stand-in answer paid (or not) on its next visits; tests only. */
    public static void cashierPays(boolean paid) {
        try {
            java.lang.reflect.Field field = stubs.cashier.CashierActivity.class.getDeclaredField("paid");
            field.setAccessible(true);
            field.setBoolean(null, paid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
