/*
 * Exercises home's basket tab against cart lines kept in the StubServer state, checking both the
 * screen and the server after each action. fillCart resets the member's cart before each test,
 * openBasket starts home on the basket tab and waits for the lines, row finds a line's view by
 * goods name, and line reads the same line back from the server. Every activity opened through
 * open goes into OPENED and is destroyed by closeAll after the test. CheckoutTest reuses these
 * helpers and constants. Tests that lower stock on the server set it back at their end, because
 * the server state outlives a single test.
 */
package com.bl.kdj.app.basket;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bl.kdj.app.AppTestCase;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhConfirmOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSelectGiftsActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhExcessInventoryDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.Carts;
import stubs.server.Json;
import stubs.server.State;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The basket tab of home, logged in, against the stand-in's cart: 烟台红富士苹果 ×2 (15.90) and
 * 上海青 ×1 (3.90) at store 000601.
 */
@Config(qualifiers = "h1600dp")
public class BasketTest extends AppTestCase {

    /**
     * Member, store and goods ids as the server state knows them; APPLE, GREENS and MILK are the
     * lines the tests name.
     */
    static final String MEMBER = "900001";
    static final String STORE = "000601";
    static final String APPLE = "2000101";
    static final String GREENS = "2000201";
    static final String MILK = "2000301";

    @Before
    public void fillCart() {
        logIn("13800000001", "test1234");
        // Removes every line the member has at any store (store null); holding the state's monitor
        // keeps code that locks the same object from seeing a half-cleared cart.
        State state = StubServer.current().state();
        synchronized (state) {
            for (JsonElement e : Carts.lines(state, MEMBER, null)) {
                state.list(Carts.LINES).remove(e);
            }
        }
        // Puts back apple ×2 at 15.90 and greens ×1 at 3.90, the 35.70 total that every test
        // starts from.
        add(APPLE, 2);
        add(GREENS, 1);
    }

    static void add(String goodsId, int number) {
        // Carts.add must return null; any other return fails the test at once. The two middle
        // strings are passed as they stand.
        assertNull(Carts.add(StubServer.current().state(), MEMBER, STORE, "M0601", "3060", goodsId, number));
    }

    /**
     * Set by each openBasket call so a test can pause and resume the same home after changing
     * server state.
     */
    static ActivityController<QhHomeActivity> homeController;
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Builds and shows an activity; it is destroyed after the test (the app's bus is shared). */
    static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup runs the activity to resumed, so the returned controller shows a live screen;
        // recording it lets closeAll tear it down.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller;
    }

    static void closeAll() {
        // Each controller is paused, stopped and destroyed; a RuntimeException from an activity
        // that has already finished is dropped so the rest still close, and the list is then
        // emptied for the next test.
        for (ActivityController<? extends Activity> controller : OPENED) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignore) {
                // already finished
            }
        }
        OPENED.clear();
    }

    @After
    public void close() {
        closeAll();
    }

    /** Home opened on the basket tab at the store, as the app's own home parameters ask. */
    static Activity openBasket() {
        return openBasket("上海青 500g");
    }

    static Activity openBasket(final String shown) {
        // The store record is found by code and turned into a QhStoreInfoBean through Gson, so
        // home receives the store in the app's own bean type.
        String storeJson = StubServer.current().state().find("stores", "storeCode", STORE).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QhHomeActivity.class);
        // specifyTab(2, null) selects the basket tab; the location is a Shanghai address on 南京西路
        // in 静安.
        intent.putExtra(QhRouter.JSON_BODY, new QhToQuickHomeParams.Builder()
                .specifyStore(new Gson().fromJson(storeJson, QhStoreInfoBean.class))
                .location("31.2238", "121.4462", "上海市静安区南京西路1601号").specifyTab(2, null).buildJson());
        homeController = open(QhHomeActivity.class, intent);
        final Activity home = homeController.get();
        // Waits for the given line's name instead of a fixed delay; callers that add a line pass
        // that line's name.
        await("basket lines", () -> visibleTexts(home).contains(shown));
        return home;
    }

    /** The goods row of the basket list showing the name. */
    static View row(Activity home, String name) {
        // Only attached children are scanned, so a line must be laid out to be found; the h1600dp
        // qualifier on the class gives the list a tall screen.
        RecyclerView list = home.findViewById(R.id.rv_basket_goods);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            android.widget.TextView tv = child.findViewById(R.id.tv_goods_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    static JsonObject line(String goodsId) {
        // Returns null once the line is gone, which the delete tests wait for.
        return Carts.line(StubServer.current().state(), MEMBER, STORE, goodsId);
    }

    @Test
    public void viewBasket() {
        Activity home = openBasket();
        List<String> texts = visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("烟台红富士苹果 1kg"));
        // 15.90 × 2 + 3.90 = 35.70; the settle count 3 counts pieces, not lines.
        assertTrue(texts.toString(), texts.contains("合计：¥35.70"));
        assertTrue(texts.toString(), texts.contains("去结算(3)"));
    }

    /** A goods with a timed price at the store costs in the basket what the lists and detail show. */
    @Test
    public void lineCostsTheStorePriceTheGoodsShows() {
        JsonObject real = null;
        for (JsonElement e : StubServer.current().state().list("realPrices")) {
            // Keeps the first realPrices entry at the store; the real == null check stops later
            // entries from replacing it.
            if (real == null && STORE.equals(Json.str(e.getAsJsonObject(), "shopId"))) {
                real = e.getAsJsonObject();
            }
        }
        assertNotNull("no real price at " + STORE, real);
        add(Json.str(real, "goodsSid"), 1);
        // The goods name is looked up so that openBasket waits for that line and row can find it.
        String name = Json.str(StubServer.current().state().find("goods", "sid", Json.str(real, "goodsSid")), "salesName");
        Activity home = openBasket(name);
        android.widget.TextView price = row(home, name).findViewById(R.id.tv_sale_price);
        // The expected text passes salePrice through Float.parseFloat and String.valueOf, so
        // "12.50" becomes "12.5", then through the app's price format.
        assertEquals(home.getString(R.string.qh_format_goods_price, String.valueOf(Float.parseFloat(Json.str(real, "salePrice")))),
                price.getText().toString());
    }

    @Test
    public void changeQuantityAndRefuseBeyondStock() {
        final Activity home = openBasket();
        row(home, "上海青 500g").findViewById(R.id.iv_add_unediting).performClick();
        // One + on greens raises the server line to 2, and the total becomes 15.90 × 2 + 3.90 × 2
        // = 39.60.
        await("quantity 2 on the server", () -> line(GREENS).get("goodsNumber").getAsInt() == 2);
        await("new total", () -> visibleTexts(home).contains("合计：¥39.60"));

        // the stock the basket was given is the limit: the excess dialog, nothing sent
        StubServer.current().state().find("goods", "sid", GREENS).addProperty("saleStockSum", "2");
        // Pause and resume reload the basket so it holds the new stock of 2; settle waits for that
        // reload.
        homeController.pause().resume();
        settle(1000);
        row(home, "上海青 500g").findViewById(R.id.iv_add_unediting).performClick();
        settle(300);
        // At quantity 2 with stock 2, + shows the excess-inventory dialog and sends nothing, so
        // the server still has 2.
        assertTrue(ShadowDialog.getLatestDialog() instanceof QhExcessInventoryDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, line(GREENS).get("goodsNumber").getAsInt());
        // Puts the greens stock back for later tests.
        StubServer.current().state().find("goods", "sid", GREENS).addProperty("saleStockSum", "80");
    }

    /** + on a checked line counts the new piece on the settle button, as the total does. */
    @Test
    public void settleCountFollowsQuantityChange() {
        final Activity home = openBasket();
        final android.widget.TextView pay = home.findViewById(R.id.tv_order_pay);
        final String before = pay.getText().toString();
        row(home, "上海青 500g").findViewById(R.id.iv_add_unediting).performClick();
        // A change in the pay text signals that the new quantity has been applied; the count then
        // reads 4, which is 3 pieces plus 1.
        await("new total", () -> !before.equals(pay.getText().toString()));
        assertTrue(visibleTexts(home).toString(), visibleTexts(home).contains("去结算(4)"));
    }

    @Test
    public void failedModifyRestoresTheOldNumber() {
        final Activity home = openBasket();
        // the stock drops on the server after the basket was shown
        StubServer.current().state().find("goods", "sid", APPLE).addProperty("saleStockSum", "2");
        row(home, "烟台红富士苹果 1kg").findViewById(R.id.iv_add_unediting).performClick();
        await("refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        android.widget.EditText number = row(home, "烟台红富士苹果 1kg").findViewById(R.id.et_goods_number_unediting);
        // After the refusal the field goes back to 2, matching the server line.
        assertEquals("2", number.getText().toString());
        assertEquals(2, line(APPLE).get("goodsNumber").getAsInt());
        // Puts the apple stock back for later tests.
        StubServer.current().state().find("goods", "sid", APPLE).addProperty("saleStockSum", "120");
    }

    @Test
    public void selectAndDeselectLinesAndAll() {
        final Activity home = openBasket();
        row(home, "烟台红富士苹果 1kg").findViewById(R.id.iv_select_goods).performClick();
        // Unchecking apple flips checked on the server; total and count then cover greens only,
        // 3.90 and 1 piece.
        await("apple unchecked on the server", () -> !line(APPLE).get("checked").getAsBoolean());
        await("total of the greens", () -> visibleTexts(home).contains("合计：¥3.90"));
        assertTrue(visibleTexts(home).contains("去结算(1)"));

        // From a partly checked basket the first select-all checks every line (35.70), the second
        // unchecks all, and with nothing checked settle is disabled.
        home.findViewById(R.id.ll_select_all).performClick();
        await("all checked", () -> line(APPLE).get("checked").getAsBoolean() && visibleTexts(home).contains("合计：¥35.70"));
        home.findViewById(R.id.ll_select_all).performClick();
        await("none checked", () -> !line(APPLE).get("checked").getAsBoolean() && !line(GREENS).get("checked").getAsBoolean());
        assertFalse(home.findViewById(R.id.tv_settle).isEnabled());
    }

    @Test
    public void deleteLineBySwipeButton() {
        final Activity home = openBasket();
        row(home, "上海青 500g").findViewById(R.id.tv_right_view).performClick();
        // Waits for both the server line and the shown row to go, then confirms the apple line was
        // left alone.
        await("line gone", () -> line(GREENS) == null && !visibleTexts(home).contains("上海青 500g"));
        assertEquals(2, line(APPLE).get("goodsNumber").getAsInt());
    }

    @Test
    public void editModeDeletesSelectedAndEmpties() {
        final Activity home = openBasket();
        // Edit mode swaps each row to its editing layout and replaces settle with the empty-cart
        // button.
        home.findViewById(R.id.tv_edit).performClick();
        settle(100);
        View apple = row(home, "烟台红富士苹果 1kg");
        assertEquals(View.VISIBLE, apple.findViewById(R.id.rl_editing_goods_info).getVisibility());
        assertEquals(View.GONE, apple.findViewById(R.id.rl_unediting_goods_info).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_empty_cart).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_settle).getVisibility());

        // a line's own delete in edit mode
        apple.findViewById(R.id.tv_delete_editing).performClick();
        await("apple gone", () -> line(APPLE) == null);

        // empty, after the confirmation
        add(MILK, 1);
        home.findViewById(R.id.tv_empty_cart).performClick();
        // The empty button asks first; confirmButton finds that dialog's OK once it is showing.
        await("empty confirmation", () -> confirmButton() != null);
        confirmButton().performClick();
        await("cart empty", () -> Carts.lines(StubServer.current().state(), MEMBER, STORE).size() == 0);
        await("empty view", () -> home.findViewById(R.id.ll_empty_basket).getVisibility() == View.VISIBLE);
    }

    @Test
    public void goodsPictureOpensGoodsDetail() {
        Activity home = openBasket();
        row(home, "烟台红富士苹果 1kg").findViewById(R.id.sdv_goods_pic).performClick();
        settle(200);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName().endsWith("QhGoodsDetailActivity2"));
        // The detail page receives the goods id inside the JSON_BODY extra.
        assertEquals(APPLE, new Gson().fromJson(next.getStringExtra(QhRouter.JSON_BODY), JsonObject.class).get("goodsId").getAsString());
    }

    @Test
    public void pickGiftsOfAGiftPromotion() {
        add(MILK, 1);
        final Activity home = openBasket("光明鲜牛奶 950ml");
        // The change-gift link starts the gift picker; Robolectric only records the intent, so the
        // test opens the picker itself from that intent.
        row(home, "光明鲜牛奶 950ml").findViewById(R.id.tv_change_gift).performClick();
        settle(200);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(QhSelectGiftsActivity.class.getName(), next.getComponent().getClassName());

        final Activity gifts = open(QhSelectGiftsActivity.class, next).get();
        settle(200);
        RecyclerView list = gifts.findViewById(R.id.rv_gifts);
        // Picks the first gift; confirming finishes the page and writes the chosen gift ids onto
        // the milk's server line.
        list.getChildAt(0).findViewById(R.id.sdv_gift).performClick();
        gifts.findViewById(R.id.tv_gifts_confirm).performClick();
        await("gift page closed", gifts::isFinishing);
        JsonArray chosen = line(MILK).getAsJsonArray("gifts");
        assertEquals("[\"2000302\"]", chosen.toString());

        // back on the basket, the chosen gift shows under the line
        homeController.pause().resume();
        await("gift shown", () -> visibleTexts(home).toString().contains("全麦吐司 400g"));
    }

    @Test
    public void settleOpensConfirmOrderWithTheCheckedLines() {
        Activity home = openBasket();
        home.findViewById(R.id.tv_settle).performClick();
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        await("confirm order", () -> {
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && QhConfirmOrderActivity.class.getName().equals(next.getComponent().getClassName());
        });
        JsonObject params = new Gson().fromJson(shadowOf(home).getNextStartedActivity().getStringExtra(QhRouter.JSON_BODY), JsonObject.class);
        // Both checked lines, apple and greens, go to confirm order, together with the store.
        assertEquals(2, params.getAsJsonArray("qhCartGoodsBeanList").size());
        assertEquals(STORE, Json.str(params.getAsJsonObject("qhStoreInfoBean"), "storeCode"));
    }

    @Test
    public void failedSettleShowsWhyAndStays() {
        Activity home = openBasket();
        // the line left the cart elsewhere after the basket was shown
        StubServer.current().state().list(Carts.LINES).remove(line(GREENS));
        home.findViewById(R.id.tv_settle).performClick();
        await("refusal", () -> "商品已不在购物车中".equals(ShadowToast.getTextOfLatestToast()));
        // Because settle was refused, no activity was started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /** The OK button of the shown confirmation dialog (another dialog may be shown too). */
    private static View confirmButton() {
        // getShownDialogs can include dialogs no longer showing; isShowing skips those, and the
        // first dialog that holds right_tv wins.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            View ok = d.isShowing() ? d.findViewById(R.id.right_tv) : null;
            if (ok != null) {
                return ok;
            }
        }
        return null;
    }
}
