/*
 * Checks three pieces the Application wires up: CC component calls, QhRouter navigation and
 * BaseActivity's event bus. The component test covers a synchronous action, an asynchronous one
 * answered from the stub server's cart state, the same action called blocking from a worker
 * thread, and an unknown component. The router test resolves a path, an alias and a URI, each read
 * back from the shadow of a plain activity. The event test opens the orders tab of a logged-in
 * home, watches posted events toggle a view, and checks that the fragment leaves the bus when the
 * activity is destroyed.
 */
package com.bl.kdj.app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhStoreDetailsActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhWebActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhFirstMedicineByMemIdEvent;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.order.QhHomeOrderFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.bl.kdj.app.AppTestCase;
import com.bl.sdk.base.BaseActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stubs.server.Carts;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Component calls, the router and the shared event bus, as the Application sets them up. */
public class FrameworksTest extends AppTestCase {

    @Test
    public void componentAnswersThroughInvokeCallbackSyncAndAsync() throws Exception {
        // sync, answered inside onCall; no context given: the application's
        assertTrue(CC.obtainBuilder("LoginComponent").setActionName("actionLoginStatus").build().call()
                .getData().has("isLogin"));

        // an action answered later, from the server's reply
        QhAppContext.setCurrentStore(new Gson().fromJson(StubServer.current().state().find("stores", "storeCode", "000601"), QhStoreInfoBean.class));
        // A single line of quantity 3 for this member and store; both the async and the blocking
        // answers below expect shoppingNumber 3 from it.
        Carts.add(StubServer.current().state(), "900001", "000601", "M0601", "3060", "2000301", 3);
        // One-element arrays let the lambdas, which may capture only effectively final locals,
        // hand back the result and the thread it came on.
        final CCResult[] async = new CCResult[1];
        final boolean[] onMain = new boolean[1];
        CC number = CC.obtainBuilder("quickhome").setActionName("getQhCartGoodsNumber")
                .addParam("memberId", "900001").addParam("memberToken", "tok-900001").build();
        number.callAsync((cc, result) -> {
            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            async[0] = result;
        });
        // Still null right after callAsync: the answer must arrive later, not inside the call
        // itself.
        assertNull(async[0]);
        await("async answer", () -> async[0] != null);
        // The callback was delivered on the main looper.
        assertTrue(onMain[0]);
        assertEquals("3", async[0].getData().getString("shoppingNumber"));

        // call() of the same action from a worker waits for the later answer
        final CCResult[] sync = new CCResult[1];
        // The worker blocks for up to 8000 ms while the test thread polls with await until sync[0]
        // is written.
        new Thread(() -> sync[0] = CC.obtainBuilder("quickhome").setActionName("getQhCartGoodsNumber")
                .addParam("memberId", "900001").addParam("memberToken", "tok-900001").setTimeout(8000).build().call()).start();
        await("sync answer", () -> sync[0] != null);
        assertEquals("3", sync[0].getData().getString("shoppingNumber"));
        // Clears the store set for this test so the static context does not carry it into later
        // tests.
        QhAppContext.setCurrentStore(null);

        CCResult unknown = CC.obtainBuilder("nobody").setActionName("anything").build().call();
        assertFalse(unknown.isSuccess());
        // An unregistered component name gives a failed result with the no-component code instead
        // of throwing.
        assertEquals(CCResult.CODE_ERROR_NO_COMPONENT_FOUND, unknown.getCode());
    }

    @Test
    public void routerResolvesPathAliasAndUri() {
        // A plain Activity as origin: its shadow records each started intent, which started reads
        // back.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // A path with a leading slash resolves to a page activity.
        assertEquals(QhStoreDetailsActivity.class.getName(), started(from, () -> QhRouter.navigate(from, "/storeDetails", "{\"storeCode\":\"000601\"}")).getComponent().getClassName());
        // A bare name resolves as an alias, and the JSON body must arrive unchanged under
        // QhRouter.JSON_BODY.
        Intent alias = started(from, () -> QhRouter.navigate(from, "map_qh_order_detail", "{\"orderNo\":\"1\"}"));
        assertEquals(QhOrderDetailActivity.class.getName(), alias.getComponent().getClassName());
        assertEquals("{\"orderNo\":\"1\"}", alias.getStringExtra(QhRouter.JSON_BODY));
        // An https URI resolves to the web screen.
        assertEquals(QhWebActivity.class.getName(), started(from, () -> QhRouter.navigate(from, Uri.parse("https://m.shop.example/cms?id=3"))).getComponent().getClassName());

        // no page and no string resource of that name; a string resource ("app_name") that names no class
        assertNull(started(from, () -> QhRouter.navigate(from, "/nowhere", null)));
        assertNull(started(from, () -> QhRouter.navigate(from, "app_name", null)));
    }

    /**
     * Runs the navigation, lets posted work run for 50 ms, then takes the next started intent from
     * the shadow, or null if nothing started. getNextStartedActivity removes the intent it
     * returns, so each call sees only its own navigation.
     */
    private static Intent started(Activity from, Runnable navigation) {
        navigation.run();
        settle(50);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void eventOnTheActivitiesBusReachesTheOrderFragment() {
        logIn("13800000001", "test1234");
        ActivityController<QhHomeActivity> home = Robolectric.buildActivity(QhHomeActivity.class).setup();
        settle(300);
        home.get().findViewById(R.id.btv_order).performClick();
        // The fragment is attached after the tab click, so it is polled for, and it counts only
        // once its view exists because the pill is read from that view.
        final QhHomeOrderFragment2[] orders = new QhHomeOrderFragment2[1];
        await("orders tab", () -> {
            for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof QhHomeOrderFragment2 && f.getView() != null) {
                    orders[0] = (QhHomeOrderFragment2) f;
                }
            }
            return orders[0] != null;
        });
        settle(300);
        View pill = orders[0].getView().findViewById(R.id.order_pill);
        // Registration on the shared bus is what lets the posts below reach the fragment.
        assertTrue(BaseActivity.eventBus.isRegistered(orders[0]));

        QhFirstMedicineByMemIdEvent event = new QhFirstMedicineByMemIdEvent();
        event.setIsFirstMedi("1");
        // isFirstMedi 1 shows the pill and 0 hides it; each check follows its post with no
        // settling, so the handler must run within post.
        BaseActivity.eventBus.post(event);
        assertEquals(View.VISIBLE, pill.getVisibility());
        event.setIsFirstMedi("0");
        BaseActivity.eventBus.post(event);
        assertEquals(View.GONE, pill.getVisibility());

        // Destroying the home must unregister the fragment, or the static bus would keep a
        // reference to it and go on delivering to it.
        home.pause().stop().destroy();
        assertFalse(BaseActivity.eventBus.isRegistered(orders[0]));
        // BaseActivity.eventBus is the library's default instance, so events posted through either
        // one reach the same subscribers.
        assertSame(BaseActivity.eventBus, org.greenrobot.eventbus.EventBus.getDefault());
    }
}
