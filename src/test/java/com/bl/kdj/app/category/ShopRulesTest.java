/*
 * Tests for the rules that adding and searching rest on: login before adding, stock and per-person
 * limits, sold-out goods, and empty search or empty results. Most tests open the 柑橘橙柚 sub-category
 * through oranges and act on the orange row in the list or on its detail screen. Limits are
 * checked in two ways: a typed number above stock is refused at once with a dialog, while a number
 * within stock but over the personal limit reaches the server and comes back as a toast. One
 * expected text is built from the stub server's goods record, so it follows the data rather than a
 * literal.
 */
package com.bl.kdj.app.category;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhFavourableActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhGoodsDetailActivity2;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchActivity;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhCategory2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.QhBaseCategoryFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhExcessInventoryDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import stubs.server.Json;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the shopping jobs rest on: login before adding, stock and purchase limits (client and
 * server side), sold-out goods, empty search and empty results.
 */
public class ShopRulesTest extends ShopTestCase {

    /** The category tab on 新鲜水果 / 柑橘橙柚 (oranges: stock 35, at most 2 a person). */
    private ActivityQhCategory2Binding oranges(QhHomeActivity home) {
        await("tree", () -> visibleTexts(home).contains("新鲜水果"));
        ActivityQhCategory2Binding b = ((QhBaseCategoryFragment2) home.getSupportFragmentManager().findFragmentByTag("1")).getBinding();
        tapCategory(b.classList, "新鲜水果");
        tapCategory(b.classList, "柑橘橙柚");
        await("oranges", () -> visibleTexts(home).contains("赣南脐橙 2.5kg"));
        return b;
    }

    /**
     * Works as the helper of the same name in CategoryTabTest: it sets the row's quantity text and
     * then fires the done action.
     */
    private static void type(ActivityQhCategory2Binding b, String goods, String number) {
        EditText num = rowOf(b.swipeTarget, goods).findViewById(R.id.tv_num);
        num.setText(number);
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void addingWhenLoggedOutAsksForLogin() {
        QhHomeActivity home = startHome(STORE, 1, null);
        ActivityQhCategory2Binding b = oranges(home);
        // No user is logged in, so the add is refused.
        rowOf(b.swipeTarget, "赣南脐橙 2.5kg").findViewById(R.id.layout_add).performClick();
        settle(100);
        assertEquals(home.getString(R.string.qh_nologin_msg), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the login page follows a second later
        assertEquals(LoginOperateActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        // No entry reaches the cart when the add is refused.
        assertTrue(cart(STORE).isEmpty());
    }

    @Test
    public void stockAndLimitBoundTheQuantity() {
        logIn("13800000001", "test1234");
        QhHomeActivity home = startHome(STORE, 1, null);
        ActivityQhCategory2Binding b = oranges(home);
        // Reads the orange's limitBuyPersonal field from the stub server's state, so the row's
        // restriction text is checked against the data.
        String limit = Json.str(StubServer.current().state().find("goods", "salesName", "赣南脐橙 2.5kg"), "limitBuyPersonal");
        assertEquals(home.getString(R.string.qh_restrictions, limit),
                ((TextView) rowOf(b.swipeTarget, "赣南脐橙 2.5kg").findViewById(R.id.tv_restrictions)).getText().toString());
        rowOf(b.swipeTarget, "赣南脐橙 2.5kg").findViewById(R.id.layout_add).performClick();
        await("1 orange", () -> cart(STORE).equals(Collections.singletonList("2000103=1")));
        await("row shows 1", () -> "1".equals(((EditText) rowOf(b.swipeTarget, "赣南脐橙 2.5kg").findViewById(R.id.tv_num)).getText().toString()));
        // more than the stock (35): the app refuses before asking
        type(b, "赣南脐橙 2.5kg", "36");
        // The dialog is checked without awaiting, because it opens at once, before any server
        // call.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QhExcessInventoryDialog);
        ShadowDialog.getLatestDialog().dismiss();
        // within stock but over the personal limit (2): the server refuses with its reason
        type(b, "赣南脐橙 2.5kg", "3");
        await("limit hint", () -> "该商品每人限购2件".equals(ShadowToast.getTextOfLatestToast()));
        // The cart keeps the quantity it had before the refused change.
        assertEquals(Collections.singletonList("2000103=1"), cart(STORE));
    }

    @Test
    public void goodsDetailKeepsLimitAndSoldOut() {
        logIn("13800000001", "test1234");
        QhHomeActivity home = startHome(STORE, 1, null);
        ActivityQhCategory2Binding b = oranges(home);
        rowOf(b.swipeTarget, "赣南脐橙 2.5kg").performClick();
        // The detail screen is started straight from the next intent, without the class check that
        // open makes.
        QhGoodsDetailActivity2 detail = start(QhGoodsDetailActivity2.class, nextStarted(home));
        await("detail", () -> visibleTexts(detail).contains("赣南脐橙 2.5kg"));
        detail.findViewById(R.id.add_cart).performClick();
        await("1", () -> cart(STORE).equals(Collections.singletonList("2000103=1")));
        settle(300);
        detail.findViewById(R.id.add_goods).performClick();
        await("2", () -> cart(STORE).equals(Collections.singletonList("2000103=2")));
        settle(300);
        detail.findViewById(R.id.add_goods).performClick();
        // The third add on the detail screen is refused with this message, and the cart stays at
        // 2.
        await("limit message", () -> "该商品限购2件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Collections.singletonList("2000103=2"), cart(STORE));

        settle(1100);
        // 香蕉 is another sub-category under 新鲜水果 and is tapped on the home screen's binding, which
        // is still held.
        tapCategory(b.classList, "香蕉");
        await("banana", () -> visibleTexts(home).contains("进口香蕉 1kg"));
        rowOf(b.swipeTarget, "进口香蕉 1kg").performClick();
        QhGoodsDetailActivity2 soldOut = start(QhGoodsDetailActivity2.class, nextStarted(home));
        // A sold-out goods shows its sold-out layout and hides the add-to-cart layout.
        await("sold out", () -> soldOut.findViewById(R.id.no_goods_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, soldOut.findViewById(R.id.add_cart_layout).getVisibility());
    }

    @Test
    public void emptySearchAndNoResults() {
        startHome(STORE, 1, null);
        // The search screen is started from a plain intent that carries no extras.
        QhSearchActivity search = start(QhSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), QhSearchActivity.class));
        EditText box = search.findViewById(R.id.tv_search);
        // Whitespace alone starts no search, and the empty-history view stays visible.
        box.setText("  ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(200);
        assertNull(shadowOf(search).getNextStartedActivity());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_history).getVisibility());

        box.setText("榴莲");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match opens the results list in its empty state, with no rows.
        QhFavourableActivity results = start(QhFavourableActivity.class, nextStarted(search));
        await("empty list", () -> results.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((android.support.v7.widget.RecyclerView) results.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // Clearing the history leaves the empty-history view showing.
        search.findViewById(R.id.clear_history).performClick();
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_history).getVisibility());
    }
}
