/*
 * Tests for the screens reached from the category tab: goods detail, search, and the promotion or
 * keyword list. Each test first opens the tab on one group through categoryTab. It then clicks a
 * view, and open checks the next started intent's class and starts that activity, so the new
 * screen can be driven in turn. Cart changes are checked through cart(STORE), and the bottom badge
 * and delivery hint are checked against it.
 */
package com.bl.kdj.app.category;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhFavourableGoodsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhFavourableActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhGoodsDetailActivity2;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhCategory2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.QhBaseCategoryFragment2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Screens reached from the category tab: goods detail, search, and the promotion / keyword list.
 */
public class GoodsScreensTest extends ShopTestCase {

    /**
     * Waits for the group's name to show, finds the tab fragment by tag "1", taps the group and
     * returns the binding for row lookups.
     */
    private ActivityQhCategory2Binding categoryTab(QhHomeActivity home, String group) {
        await("tree", () -> visibleTexts(home).contains(group));
        ActivityQhCategory2Binding b = ((QhBaseCategoryFragment2) home.getSupportFragmentManager().findFragmentByTag("1")).getBinding();
        tapCategory(b.classList, group);
        return b;
    }

    /**
     * Asserts that the screen just started is of the expected class, then starts it from that same
     * intent. A different screen fails the assertion before anything is started.
     */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    @Test
    public void goodsDetailShowsGoodsAndChangesItsQuantity() {
        logIn("13800000001", "test1234");
        QhHomeActivity home = startHome(STORE, 1, null);
        ActivityQhCategory2Binding b = categoryTab(home, "新鲜水果");
        await("apples", () -> visibleTexts(home).contains("烟台红富士苹果 1kg"));
        rowOf(b.swipeTarget, "烟台红富士苹果 1kg").performClick();
        QhGoodsDetailActivity2 detail = open(home, QhGoodsDetailActivity2.class);
        // The detail screen shows the name, price, promotion text and sales count of the goods
        // whose row was tapped.
        await("detail", () -> visibleTexts(detail).containsAll(Arrays.asList("烟台红富士苹果 1kg", "¥15.90", "满2件9折", "已售356件")));
        detail.findViewById(R.id.add_cart).performClick();
        await("1 in cart", () -> cart(STORE).equals(Collections.singletonList("2000101=1")));
        EditText quantity = detail.findViewById(R.id.goods_editing);
        // After the first add, the detail screen's quantity editor shows the cart quantity.
        await("quantity 1", () -> "1".equals(quantity.getText().toString()));
        detail.findViewById(R.id.add_goods).performClick();
        await("2 in cart", () -> cart(STORE).equals(Collections.singletonList("2000101=2")) && "2".equals(quantity.getText().toString()));
        detail.findViewById(R.id.reduce_goods).performClick();
        await("1 left", () -> cart(STORE).equals(Collections.singletonList("2000101=1")));
        settle(300);
        detail.findViewById(R.id.reduce_goods).performClick();
        // Reducing from 1 empties the cart, and the detail screen switches back to its add-to-cart
        // layout.
        await("cart empty", () -> cart(STORE).isEmpty() && detail.findViewById(R.id.add_cart_layout).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.basket_layout).performClick();
        // The basket button starts the home screen with "tabId":2 in its jsonBody instead of
        // opening a separate basket screen.
        Intent basket = nextStarted(detail);
        assertEquals(QhHomeActivity.class.getName(), basket.getComponent().getClassName());
        assertTrue(basket.getStringExtra("jsonBody").contains("\"tabId\":2"));
        detail.findViewById(R.id.back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void searchByKeywordAndFromHistory() {
        QhHomeActivity home = startHome(STORE, 1, null);
        ActivityQhCategory2Binding b = categoryTab(home, "新鲜水果");
        b.qhTitle.ivSearch.performClick();
        QhSearchActivity search = open(home, QhSearchActivity.class);
        // The search screen shows the hot words before anything is typed.
        await("hot words", () -> visibleTexts(search).containsAll(Arrays.asList("牛奶", "饼干", "苹果")));
        EditText box = search.findViewById(R.id.tv_search);
        box.setText("牛奶");
        // The search action on the editor starts the results list.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        QhFavourableActivity results = open(search, QhFavourableActivity.class);
        await("results", () -> visibleTexts(results).contains("光明鲜牛奶 950ml"));
        // The results hold only the goods that match the keyword, so the bread is left out.
        assertFalse(visibleTexts(results).contains("全麦吐司 400g"));
        assertTrue("title bar: back and keyword", results.findViewById(R.id.iv_search_return).isShown()
                && visibleTexts(results).contains("牛奶"));
        // With no login, the badge for the results' bottom bar stays hidden.
        assertFalse("logged out: no badge", results.findViewById(R.id.good_number).isShown());
        // A search is stored under the "history" key of the app's shared preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences(QhAppConstant.FLIE_NAME, Context.MODE_PRIVATE)
                .getString("history", "").contains("牛奶"));

        b.qhTitle.ivSearch.performClick();
        QhSearchActivity again = open(home, QhSearchActivity.class);
        // Once one search has been stored, the history view is visible on the next visit.
        View history = again.findViewById(R.id.history);
        assertEquals(View.VISIBLE, history.getVisibility());
        viewWithText(history, "牛奶").performClick();
        Intent next = nextStarted(again);
        // Tapping a history entry searches again with a jsonBody that holds just that key.
        assertEquals("{\"key\":\"牛奶\"}", next.getStringExtra("jsonBody"));
    }

    /** Names of the goods the list holds, in order. */
    private static List<String> goodsNames(RecyclerView list) {
        QhFavourableGoodsAdapter adapter = (QhFavourableGoodsAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount() - (adapter.isMore() ? 1 : 0); i++) {
            names.add(adapter.getItem(i).getSalesName());
        }
        return names;
    }

    @Test
    public void promotionsSortBrandsAndAddToBasket() {
        logIn("13800000001", "test1234");
        QhHomeActivity home = startHome(STORE, 1, null);
        ActivityQhCategory2Binding b = categoryTab(home, "休闲零食");
        b.qhTitle.tvScreen.performClick();
        QhFavourableActivity list = open(home, QhFavourableActivity.class);
        RecyclerView goods = list.findViewById(R.id.recyclerview);
        // The filter opens the list on 饼干, the sub-category first selected under 休闲零食, and the
        // list has 12 rows.
        await("biscuits", () -> goods.getAdapter().getItemCount() == 12);
        TextView badge = list.findViewById(R.id.good_number);
        // The user is logged in but the basket is empty, so no badge shows.
        await("empty basket: no badge", () -> !badge.isShown());
        assertEquals("饼干", ((android.widget.TextView) list.findViewById(R.id.title)).getText().toString());

        list.findViewById(R.id.tv_sort).performClick();
        ListView sorts = list.findViewById(R.id.lv_sort);
        // Picks the third sort option. The first name after re-sorting must be the Oreo biscuits.
        sorts.performItemClick(sorts.getChildAt(2), 2, 2);
        await("by price", () -> goods.getAdapter().getItemCount() == 12 && goodsNames(goods).size() > 1
                && goodsNames(goods).get(0).equals("奥利奥夹心饼干 388g"));

        list.findViewById(R.id.tv_brand).performClick();
        RecyclerView brands = list.findViewById(R.id.rv_brand);
        // The brand panel lists 8 brands for these biscuits.
        await("brands", () -> brands.getAdapter().getItemCount() == 8);
        viewWithText(brands, "亿滋").performClick();
        list.findViewById(R.id.tv_confirm).performClick();
        // With the 亿滋 brand only, the count is 4 and there are 4 names, so no footer row remains.
        await("亿滋 only", () -> goods.getAdapter().getItemCount() == 4 && goodsNames(goods).size() == 4);
        assertEquals(Arrays.asList("奥利奥夹心饼干 388g", "太平梳打饼干 400g", "达能闲趣饼干 185g", "趣多多曲奇 285g"), goodsNames(goods));

        rowOf(goods, "太平梳打饼干 400g").findViewById(R.id.layout_add).performClick();
        await("in cart", () -> cart(STORE).equals(Collections.singletonList("2000607=1")));
        await("bottom bar", () -> badge.isShown() && "1".equals(badge.getText().toString()));
        // The bottom bar's hint is formatted with the store's free-delivery limit, read from the
        // store's data.
        assertEquals(list.getString(R.string.need_more_money_free_delivery_hint_3, store(STORE).getFastHomeMap().getFreeLimit()),
                ((TextView) list.findViewById(R.id.cart_info)).getText().toString());
    }
}
