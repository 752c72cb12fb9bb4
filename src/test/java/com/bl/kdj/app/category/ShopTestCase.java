package com.bl.kdj.app.category;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bl.kdj.app.AppTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Carts;
import stubs.server.State;
import stubs.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the shopping tests: home started on a seed store, views found by their text,
 * the started screen built from its Intent, the member's cart lines read from the server.
 */
public abstract class ShopTestCase extends AppTestCase {

    static final String MEMBER = "900001";
    static final String STORE = "000601";

    private final List<ActivityController<?>> started = new ArrayList<>();
    ActivityController<QhHomeActivity> homeController;

    /** QhHomeActivity started as the launcher starts it, on a seed store and its address, on a tab. */
    QhHomeActivity startHome(String storeCode, int tab, String tabData) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), QhHomeActivity.class);
        i.putExtra("jsonBody", new QhToQuickHomeParams.Builder().specifyStore(store(storeCode))
                .location("31.2238", "121.4462", "上海市静安区南京西路1601号").specifyTab(tab, tabData).buildJson());
        homeController = Robolectric.buildActivity(QhHomeActivity.class, i).setup();
        started.add(homeController);
        settle(300);
        return homeController.get();
    }

    static QhStoreInfoBean store(String storeCode) {
        return new Gson().fromJson(StubServer.current().state().find("stores", "storeCode", storeCode), QhStoreInfoBean.class);
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        settle(300);
        return c.get();
    }

    /** The screen the activity started last (the router posts the start). */
    Intent nextStarted(Activity from) {
        settle(200);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        return next;
    }

    /** The server lives for the class and the login component's memory for the run: start each test logged out with an empty cart. */
    @Before
    public void loggedOutWithEmptyCart() {
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        QhAppContext.setQhUserInfo(null);
        State state = StubServer.current().state();
        synchronized (state) {
            for (JsonElement line : Carts.lines(state, MEMBER, null)) {
                state.list(Carts.LINES).remove(line);
            }
        }
    }

    @After
    public void destroyScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException ignore) {
                // already finished
            }
        }
        settle(100);
    }

    /** The first visible TextView under root whose text is exactly text. */
    static TextView viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = viewWithText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView find(Activity a, String text) {
        TextView v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull("no visible \"" + text + "\" in " + visibleTexts(a), v);
        return v;
    }

    /** Clicks the nearest clickable view holding the text. */
    static void tap(Activity a, String text) {
        View v = find(a, text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle(300);
    }

    /** Taps the group or child row of the category list that shows text. */
    static void tapCategory(ExpandableListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (viewWithText(row, text) != null) {
                int pos = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
                settle(300);
                return;
            }
        }
        throw new AssertionError("no category row " + text);
    }

    /** The row of a list (RecyclerView or other) that shows text. */
    static View rowOf(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** goodsId -> goodsNumber of the member's cart lines in a store, as "id=n" texts. */
    static List<String> cart(String storeCode) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : Carts.lines(StubServer.current().state(), MEMBER, storeCode)) {
            out.add(e.getAsJsonObject().get("goodsId").getAsString() + "=" + e.getAsJsonObject().get("goodsNumber").getAsInt());
        }
        return out;
    }
}
