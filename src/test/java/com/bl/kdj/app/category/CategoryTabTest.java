/*
 * Robolectric tests that drive the category tab of QhHomeActivity through its view binding. Each
 * test starts a home screen on STORE, taps tree groups, goods rows or title-bar views, and then
 * awaits a condition on the visible texts, the adapter counts or the cart before it asserts. The
 * tab is reached in one of three ways: by its bottom button after starting on tab 0, by passing 1
 * to startHome, or by delivering a home tile's intent to the running activity. The three static
 * helpers read the tab's binding, its goods row count and the name of its expanded group, and
 * every test uses them after the tree has loaded.
 */
package com.bl.kdj.app.category;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhFavourableActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhCategory2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.QhBaseCategoryFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhBottomTabView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The category tab of QhHomeActivity: its tree and goods, sub-categories and paging, quantities,
 * the title bar's filter and search, and the tab data from home (a category, a goods).
 */
public class CategoryTabTest extends ShopTestCase {

    /**
     * Looks up the tab's fragment by its tag "1" and returns its binding. If no fragment has that
     * tag, getBinding is called on null and throws, so call this only after the tree is awaited.
     */
    private static ActivityQhCategory2Binding tab(QhHomeActivity home) {
        return ((QhBaseCategoryFragment2) home.getSupportFragmentManager().findFragmentByTag("1")).getBinding();
    }

    private static int goodsRows(ActivityQhCategory2Binding b) {
        // The count includes the footer row as well as the goods. For example, the first page of
        // 10 goods gives 11, and the last page of 12 goods plus the end footer gives 13.
        return b.swipeTarget.getAdapter().getItemCount();
    }

    /**
     * Scans every group and keeps overwriting name, so the last expanded group wins. It returns
     * null when no group is expanded.
     */
    private static String expandedGroup(ActivityQhCategory2Binding b) {
        String name = null;
        for (int i = 0; i < b.classList.getExpandableListAdapter().getGroupCount(); i++) {
            if (b.classList.isGroupExpanded(i)) {
                name = ((QhCategoryLev3Bean) b.classList.getExpandableListAdapter().getGroup(i)).getName();
            }
        }
        return name;
    }

    @Test
    public void categoryTabShowsTreeAndStoreManagerGoods() {
        // Tab 0 opens on the home page, so the category tab is reached through its bottom button
        // rather than by passing 1.
        QhHomeActivity home = startHome(STORE, 0, null);
        home.findViewById(R.id.btv_category).performClick();
        // the first category's goods may come before the store-manager group
        await("category tree", () -> visibleTexts(home).contains("烟台红富士苹果 1kg") && visibleTexts(home).contains("店长推荐"));
        // The title bar names the store that startHome was given.
        assertTrue(visibleTexts(home).contains("快到家·静安寺店"));
        ExpandableListAdapter groups = tab(home).classList.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < groups.getGroupCount(); i++) {
            names.add(((QhCategoryLev3Bean) groups.getGroup(i)).getName());
        }
        // The store-manager group is listed first, ahead of the plain level-3 groups, in the
        // server's order.
        assertEquals(Arrays.asList("店长推荐", "新鲜水果", "时令蔬菜", "乳品烘焙", "粮油调味", "酒水饮料", "休闲零食"), names);
        // store-manager goods of the store, not of another store's list
        assertTrue(visibleTexts(home).contains("光明鲜牛奶 950ml"));
        // The pears are sold only by the other store, as titleBarChangesStore shows, so their
        // absence means the list belongs to STORE.
        assertFalse(visibleTexts(home).contains("砀山酥梨 4粒装"));
    }

    @Test
    public void homeTileOpensTabOnItsCategory() {
        QhHomeActivity home = startHome(STORE, 0, null);
        await("home tiles", () -> visibleTexts(home).contains("乳品烘焙"));
        tap(home, "乳品烘焙");
        // The tile starts QhHomeActivity again instead of opening a new screen type. newIntent
        // hands that intent to the running activity, the way onNewIntent would.
        Intent next = nextStarted(home);
        assertEquals(QhHomeActivity.class.getName(), next.getComponent().getClassName());
        homeController.newIntent(next);
        await("dairy goods", () -> visibleTexts(home).contains("光明鲜牛奶 950ml") && visibleTexts(home).contains("牛奶"));
        // The tile's category must be the expanded group, and the first category's apples must not
        // be shown.
        assertEquals("乳品烘焙", expandedGroup(tab(home)));
        assertFalse(visibleTexts(home).contains("烟台红富士苹果 1kg"));
    }

    @Test
    public void subCategoryAndPaging() {
        QhHomeActivity home = startHome(STORE, 1, null);
        await("tree", () -> visibleTexts(home).contains("休闲零食"));
        ActivityQhCategory2Binding b = tab(home);
        tapCategory(b.classList, "休闲零食");
        // Waiting for at least 10 rows and then asserting exactly 11 checks that the first page is
        // full and that a loading footer follows it.
        await("first page of 饼干", () -> goodsRows(b) >= 10);
        assertEquals(11, goodsRows(b)); // 10 goods and the loading footer
        // The list is scrolled near the end and then flung, so that the scroll reaches the footer
        // and asks for the next page.
        b.swipeTarget.scrollToPosition(9);
        settle(100);
        b.swipeTarget.fling(0, 4000);
        await("second page", () -> goodsRows(b) == 13); // 12 goods and the end footer
        tapCategory(b.classList, "坚果");
        await("坚果", () -> visibleTexts(home).contains("每日坚果 25g*7"));
        // 坚果 has one goods plus the end footer, so the count is 2 and no row is left over from 饼干.
        assertEquals(2, goodsRows(b));
    }

    /** A group tapped before the goods of the one tapped just before came back shows its own goods only. */
    @Test
    public void quickSecondTapShowsItsOwnGoods() {
        QhHomeActivity home = startHome(STORE, 1, null);
        await("tree and store-manager goods", () -> visibleTexts(home).contains("时令蔬菜") && visibleTexts(home).contains("光明鲜牛奶 950ml"));
        ExpandableListView tree = tab(home).classList;
        // Both taps run back to back, so the first group's request is still pending when the
        // second group is tapped. The goods must come from the last tap only.
        for (String name : new String[]{"休闲零食", "时令蔬菜"}) { // no looper run between the taps
            for (int g = 0; g < tree.getExpandableListAdapter().getGroupCount(); g++) {
                if (name.equals(((QhCategoryLev3Bean) tree.getExpandableListAdapter().getGroup(g)).getName())) {
                    // Turns the group index into a flat list position. That position counts the
                    // expanded children, so it can differ from g, and performItemClick needs it.
                    int flat = tree.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g));
                    tree.performItemClick(rowOf(tree, name), flat, tree.getItemIdAtPosition(flat));
                }
            }
        }
        await("叶菜 goods", () -> visibleTexts(home).contains("上海青 500g"));
        assertEquals("时令蔬菜", expandedGroup(tab(home)));
        assertFalse(visibleTexts(home).contains("奥利奥夹心饼干 388g"));
    }

    /** A hidden level-4 entry (菌菇) is neither listed nor taken for the one after it. */
    @Test
    public void hiddenSubCategoryIsSkipped() {
        QhHomeActivity home = startHome(STORE, 1, null);
        await("tree", () -> visibleTexts(home).contains("时令蔬菜"));
        ActivityQhCategory2Binding b = tab(home);
        tapCategory(b.classList, "时令蔬菜");
        await("叶菜 goods", () -> visibleTexts(home).contains("上海青 500g"));
        // The hidden 菌菇 entry must not appear, while its visible sibling 根茎 does.
        assertTrue(visibleTexts(home).contains("根茎"));
        assertFalse(visibleTexts(home).contains("菌菇"));
        tapCategory(b.classList, "根茎");
        // Tapping 根茎 must load potatoes, not the goods of the entry that sits next to it in the
        // server's list.
        await("根茎 goods", () -> visibleTexts(home).contains("小土豆 1kg"));
    }

    /** Waits for the basket tab's badge: the tab has the cart the server answered. */
    private static void awaitBadge(QhHomeActivity home, String number) {
        // The basket tab's message view holds the cart count, and it changes only after the server
        // answers.
        TextView badge = ((QhBottomTabView) home.findViewById(R.id.btv_basket)).getTvMessage();
        await("badge " + number, () -> number.equals(badge.getText().toString()));
    }

    /**
     * Sets an absolute quantity in the goods row and submits it through the keyboard's done
     * action.
     */
    private static void type(ActivityQhCategory2Binding b, String goods, String number) {
        EditText num = rowOf(b.swipeTarget, goods).findViewById(R.id.tv_num);
        num.setText(number);
        num.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void addReduceAndTypeQuantity() {
        // Only a logged-in user can add goods, as ShopRulesTest shows.
        logIn("13800000001", "test1234");
        QhHomeActivity home = startHome(STORE, 1, null);
        await("tree", () -> visibleTexts(home).contains("新鲜水果"));
        ActivityQhCategory2Binding b = tab(home);
        tapCategory(b.classList, "新鲜水果");
        String apple = "烟台红富士苹果 1kg";
        await("apples", () -> visibleTexts(home).contains(apple));
        rowOf(b.swipeTarget, apple).findViewById(R.id.layout_add).performClick();
        // cart(STORE) lists "goodsId=quantity" entries. Here the one apple entry must read 1.
        await("1 in cart", () -> cart(STORE).equals(Collections.singletonList("2000101=1")));
        awaitBadge(home, "1");
        rowOf(b.swipeTarget, apple).findViewById(R.id.layout_add).performClick();
        await("2 in cart", () -> cart(STORE).equals(Collections.singletonList("2000101=2")));
        awaitBadge(home, "2");
        rowOf(b.swipeTarget, apple).findViewById(R.id.layout_reduce).performClick();
        await("1 left", () -> cart(STORE).equals(Collections.singletonList("2000101=1")));
        awaitBadge(home, "1");
        // Typing replaces the quantity instead of adding to it: 1 becomes 5, and then 5 becomes 3.
        type(b, apple, "5");
        await("typed 5", () -> cart(STORE).equals(Collections.singletonList("2000101=5")));
        awaitBadge(home, "5");
        type(b, apple, "3");
        await("typed 3", () -> cart(STORE).equals(Collections.singletonList("2000101=3")));
        awaitBadge(home, "3");
    }

    @Test
    public void titleBarChangesStore() {
        QhHomeActivity home = startHome(STORE, 1, null);
        await("tree", () -> visibleTexts(home).contains("新鲜水果"));
        tab(home).qhTitle.tvLocationAddress.performClick();
        // The store picker is a PopupWindow, found through the application shadow's latest popup.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView stores = popup.getContentView().findViewById(R.id.list);
        await("nearby stores", () -> viewWithText(stores, "快到家·徐家汇店") != null);
        rowOf(stores, "快到家·徐家汇店").performClick();
        await("other store's goods only", () -> visibleTexts(home).contains("快到家·徐家汇店")
                && visibleTexts(home).contains("砀山酥梨 4粒装") && !visibleTexts(home).contains("烟台红富士苹果 1kg"));
        // After the pick, the current store in QhAppContext is the chosen store's code, and the
        // popup has closed.
        assertEquals("000602", QhAppContext.getCurrentStore().getStoreCode());
        assertFalse(popup.isShowing());
    }

    @Test
    public void filterOpensPromotionsAndSearchOpensSearch() {
        QhHomeActivity home = startHome(STORE, 1, null);
        await("tree", () -> visibleTexts(home).contains("乳品烘焙"));
        ActivityQhCategory2Binding b = tab(home);
        tapCategory(b.classList, "乳品烘焙");
        tapCategory(b.classList, "面包");
        // The filter starts QhFavourableActivity, and its jsonBody must carry the jumpId expected
        // once 面包 is selected.
        b.qhTitle.tvScreen.performClick();
        Intent filter = nextStarted(home);
        assertEquals(QhFavourableActivity.class.getName(), filter.getComponent().getClassName());
        assertTrue(filter.getStringExtra("jsonBody"), filter.getStringExtra("jsonBody").contains("\"jumpId\":\"100302\""));
        settle(1100); // the title bar takes one click a second
        b.qhTitle.ivSearch.performClick();
        assertEquals(QhSearchActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    /** Tab data naming a goods: its category opens on it (after a hidden sibling), and the filter takes that category. */
    @Test
    public void tabDataGoodsOpensItsCategory() {
        // Tab data naming a goods opens its category on the sub-category that holds it, with no
        // tap needed.
        QhHomeActivity home = startHome(STORE, 1, "{\"goodsId\":\"2000202\"}");
        await("potatoes", () -> visibleTexts(home).contains("小土豆 1kg"));
        ActivityQhCategory2Binding b = tab(home);
        assertEquals("时令蔬菜", expandedGroup(b));
        // The hidden sibling's neighbour 叶菜 is not the one shown, so its greens are absent.
        assertFalse(visibleTexts(home).contains("上海青 500g"));
        b.qhTitle.tvScreen.performClick();
        String filter = nextStarted(home).getStringExtra("jsonBody");
        // The filter takes the jumpId of the category the goods opened, not that of the first
        // sub-category.
        assertTrue(filter, filter.contains("\"jumpId\":\"100202\""));
    }
}
