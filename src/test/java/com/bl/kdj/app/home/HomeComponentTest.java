/*
 * Calls the quickhome component's actions the way another app would, with a plain
 * FragmentActivity, made fresh before each test, as the CC context. Tests set QhAppContext's
 * current store from the stub server's store records where they need one. They then call actions
 * through call and check either the result data or the Intent the action started, read back with
 * nextStarted. The fragment tests add the returned home fragment to the outer activity, mark it
 * visible, and wait for the store's name to appear, so the fragment's own loading produces what is
 * asserted.
 */
package com.bl.kdj.app.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhFavourableActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivityV2;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.BLCategoryFragment;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhBasketForBlFragment;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhHomeForBlFragment;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubs.server.Carts;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "quickhome" actions another app calls, with its own activity as the context. */
public class HomeComponentTest extends HomeTestCase {

    /**
     * The outer app's activity, created anew for each test in outerApp.
     */
    private FragmentActivity outer;

    @Before
    public void outerApp() {
        outer = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * A synchronous call with outer as the context; the navigate case below shows some actions
     * need an activity here, not the application.
     */
    private CCResult call(String action, JSONObject params) {
        return CC.obtainBuilder("quickhome").setContext(outer).setActionName(action).setParams(params).build().call();
    }

    /**
     * Reads the store record from the stub server's state and maps it onto the bean with Gson.
     */
    private static QhStoreInfoBean store(String code) {
        return new Gson().fromJson(StubServer.current().state().find("stores", "storeCode", code), QhStoreInfoBean.class);
    }

    @Test
    public void initGoHomeAndNavigate() throws Exception {
        // A store is set before init; the null right after shows that init clears the current
        // store.
        QhAppContext.setCurrentStore(store("000602"));
        assertTrue(call("init", new JSONObject().put("networkType", "sit")).isSuccess());
        assertNull(QhAppContext.getCurrentStoreNoCache());

        // goHome opens QhHomeActivity on tab 0, carried as tabId in the jsonBody extra.
        assertTrue(call("goHome", null).isSuccess());
        Intent home = nextStarted();
        assertEquals(QhHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, new JSONObject(home.getStringExtra("jsonBody")).getInt("tabId"));

        // navigate with path /home passes param through unchanged as tabNeedData inside the home's
        // jsonBody.
        assertTrue(call("navigate", new JSONObject().put("path", "/home").put("param", "{\"storeId\":\"000602\"}")).isSuccess());
        JSONObject body = new JSONObject(nextStarted().getStringExtra("jsonBody"));
        assertEquals("{\"storeId\":\"000602\"}", body.getString("tabNeedData"));

        // The same navigate with the application as context fails with an error message instead of
        // starting a screen.
        CCResult noActivity = CC.obtainBuilder("quickhome").setContext(RuntimeEnvironment.getApplication())
                .setActionName("navigate").addParam("path", "/home").build().call();
        assertFalse(noActivity.isSuccess());
        assertEquals("activity为空", noActivity.getErrorMessage());
    }

    @Test
    public void forBlFragmentsAndTheHomeOneShowsTheStore() throws Exception {
        // Each ForBl action returns a fragment instance in its data under the key fragment; only
        // the home one is shown below.
        assertTrue(call("getQhBasketForBlFragment", null).getData().get("fragment") instanceof QhBasketForBlFragment);
        assertTrue(call("getQhCategoryForBlFragment", null).getData().get("fragment") instanceof BLCategoryFragment);
        Fragment home = (Fragment) call("getQhHomeForBlFragment", null).getData().get("fragment");
        assertTrue(home instanceof QhHomeForBlFragment);

        // Store and address are set before the fragment is added, and the await below expects the
        // name of this store, 000602.
        QhAppContext.setCurrentStore(store("000602"));
        QhAppContext.setAddress("31.1959", "121.4373", "上海市徐汇区肇嘉浜路1111号");
        showInOuterApp(home);
        await("store of the outer app's home", () -> findText(outer, "快到家·徐家汇店") != null);
    }

    /** As the other app's tab pager does: add the fragment, then mark it visible to the user. */
    private void showInOuterApp(Fragment home) {
        // commitNow adds the fragment at once, so setUserVisibleHint below reaches a fragment that
        // is already attached.
        outer.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home, "home").commitNow();
        home.setUserVisibleHint(true);
    }

    @Test
    public void currentStoreAndCartNumber() throws Exception {
        // With no current store set, the answer reads as the text null.
        assertEquals("null", call("getCurrentStore", null).getData().getString("currentStore"));
        QhAppContext.setCurrentStore(store("000601"));
        assertEquals("000601", new JSONObject(call("getCurrentStore", null).getData().getString("currentStore")).getString("storeCode"));

        // One line of quantity 2, so shoppingNumber below is expected to be 2.
        Carts.add(StubServer.current().state(), "900001", "000601", "M0601", "3060", "2000301", 2);
        final CCResult[] answer = new CCResult[1];
        // The answer comes from callAsync, caught in a one-element array that await polls.
        CC.obtainBuilder("quickhome").setContext(outer).setActionName("getQhCartGoodsNumber")
                .addParam("memberId", "900001").addParam("memberToken", "tok-900001").build()
                .callAsync((cc, result) -> answer[0] = result);
        await("cart number", () -> answer[0] != null);
        assertEquals("2", answer[0].getData().getString("shoppingNumber"));

        // Without memberId the action fails, with its message in the data rather than in the error
        // message.
        CCResult noMember = call("getQhCartGoodsNumber", new JSONObject().put("memberToken", "tok-900001"));
        assertFalse(noMember.isSuccess());
        assertEquals("memberId 为空", noMember.getData().getString("message"));
    }

    @Test
    public void hiddenChangedAndScrollToTopReachTheOuterHome() throws Exception {
        QhAppContext.setCurrentStore(store("000601"));
        QhAppContext.setAddress("31.2240", "121.4460", "上海市静安区南京西路1700号");
        Fragment home = (Fragment) call("getQhHomeForBlFragment", null).getData().get("fragment");
        showInOuterApp(home);
        await("store", () -> findText(outer, STORE_601) != null);

        // Scrolls to the last item so that the first visible position is past 0 before
        // home_scroll2Top is called.
        LinearLayoutManager lm = (LinearLayoutManager) list(outer).getLayoutManager();
        list(outer).scrollToPosition(list(outer).getAdapter().getItemCount() - 1);
        settle(100);
        assertTrue(lm.findFirstVisibleItemPosition() > 0);
        assertTrue(call("home_scroll2Top", null).isSuccess());
        // Each poll idles the main looper for 100 ms, giving a posted or animated scroll time to
        // bring position 0 back.
        await("at top", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return lm.findFirstVisibleItemPosition() == 0;
        });

        // Switching the current store and then sending hidden=false must make the home already on
        // screen show the new store.
        QhAppContext.setCurrentStore(store("000602"));
        assertTrue(call("home_onHiddenChanged", new JSONObject().put("hidden", false)).isSuccess());
        await("switched store", () -> findText(outer, "快到家·徐家汇店") != null);
    }

    @Test
    public void historicalGoodsReadAndClear() throws Exception {
        // Before any history exists, the data has no HistoricalGoods key at all.
        assertFalse(call("getHistoricalGoods", null).getData().has("HistoricalGoods"));
        // Writes qh_history in the files directory as comma-joined text, which the action must
        // return unchanged.
        try (FileOutputStream out = new FileOutputStream(new File(outer.getFilesDir(), "qh_history"))) {
            out.write("苹果,牛奶".getBytes("UTF-8"));
        }
        assertEquals("苹果,牛奶", call("getHistoricalGoods", null).getData().getString("HistoricalGoods"));
        assertTrue(call("clearHistoricalGoods", null).isSuccess());
        // After clearing, the key is present with an empty string, unlike the missing key at the
        // start.
        assertEquals("", call("getHistoricalGoods", null).getData().getString("HistoricalGoods"));
    }

    @Test
    public void gotoCategoryAndFavourable() throws Exception {
        // The store goes in storeBean as a Gson JSON string.
        String storeJson = new Gson().toJson(store("000602"));
        // tabId 1 with tabNeedData must start QhHomeActivityV2, not QhHomeActivity.
        assertTrue(call("gotoQuickHomeCategory", new JSONObject().put("storeBean", storeJson).put("tabId", "1")
                .put("tabNeedData", "{\"categoryId\":\"1001\"}")).isSuccess());
        Intent v2 = nextStarted();
        assertEquals(QhHomeActivityV2.class.getName(), v2.getComponent().getClassName());
        JSONObject body = new JSONObject(v2.getStringExtra("jsonBody"));
        assertEquals(1, body.getInt("tabId"));
        assertEquals("000602", body.getJSONObject("qhStoreInfoBean").getString("storeCode"));
        // The pushed home is built from the started intent. Its fragment tagged 1 must become
        // visible, and the current store must then be 000602.
        QhHomeActivityV2 pushed = Robolectric.buildActivity(QhHomeActivityV2.class, v2).setup().get();
        await("category tab of the pushed home", () -> pushed.getSupportFragmentManager().findFragmentByTag("1") != null
                && pushed.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        assertEquals("000602", QhAppContext.getCurrentStore().getStoreCode());
        // A non-numeric tabId with no store fails, with a generic message in the data.
        CCResult bad = call("gotoQuickHomeCategory", new JSONObject().put("tabId", "x"));
        assertEquals("gotoQuickHomeCategory failed.", bad.getData().getString("message"));

        // gotoQuickFavourable starts the favourable screen, with jumpId carried inside jsonBody.
        assertTrue(call("gotoQuickFavourable", new JSONObject().put("title", "水果").put("jumpId", "1001")).isSuccess());
        Intent fav = nextStarted();
        assertEquals(QhFavourableActivity.class.getName(), fav.getComponent().getClassName());
        assertEquals("1001", new JSONObject(fav.getStringExtra("jsonBody")).getString("jumpId"));
    }
}
