/*
 * Drives the address picker from home's address bar and checks how a chosen address moves the app
 * to another store. Each test reaches the picker through openSelectAddress. It then waits, with
 * await, for either the member's saved addresses or the keyword suggestions that search brings up,
 * and taps a row. Results are read back from QhAppContext, which holds the current store, order
 * address and user address once the picker finishes, and from the intents the picker records.
 * Login and device location are set before home starts, because home reads both when it opens.
 */
package com.bl.kdj.app.address;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSelectAddressActivity;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhSearchedAddressAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The delivery address picked from home's address bar, or where home sends a user it can't serve. */
public class SelectAddressTest extends AddressTestCase {

    /**
     * Clicks home's delivery-address bar and returns the picker that the click started, built by
     * next from home's recorded intent.
     */
    private static QhSelectAddressActivity openSelectAddress(QhHomeActivity home) {
        home.findViewById(R.id.ll_top_delivery_address).performClick();
        return next(home, QhSelectAddressActivity.class);
    }

    /** Types the keywords and waits for the place suggestions. */
    private static RecyclerView search(QhSelectAddressActivity select, String keywords) {
        ((EditText) select.findViewById(R.id.et_address_key)).setText(keywords);
        // The same RecyclerView serves both lists, so the wait checks the adapter's type; an
        // earlier adapter in that list with rows is not taken for the suggestions.
        final RecyclerView list = select.findViewById(R.id.rv_address_list);
        await("places for " + keywords, () -> list.getAdapter() instanceof QhSearchedAddressAdapter
                && list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void pickingMyAddressMovesHomeToTheStoreDeliveringThere() {
        logIn("13800000001", "test1234");
        ActivityController<QhHomeActivity> home = startHomeAtJingan();
        // Home located at 静安 starts on store 000601, so the later check on 000602 shows that the
        // pick itself changed the store.
        assertEquals("000601", QhAppContext.getCurrentStore().getStoreCode());
        QhSelectAddressActivity select = openSelectAddress(home.get());
        final RecyclerView list = select.findViewById(R.id.rv_address_list);
        // Four rows for this member, the fixed add/manage row among them (the other member's test
        // sees that row alone); the tapped address is row index 2.
        await("my addresses", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        row(list, 2).findViewById(R.id.ll_addr).performClick();
        await("store found", select::isFinishing);
        assertEquals("000602", QhAppContext.getCurrentStore().getStoreCode());
        assertEquals("漕溪北路88号", QhAppContext.getOrderAddrInfoBean().getAddress());
        // The picker ends by starting home again; newIntent followed by pause and resume hands
        // that intent to the existing home instead of building a new one.
        Intent back = shadowOf(select).getNextStartedActivity();
        assertEquals(QhHomeActivity.class.getName(), back.getComponent().getClassName());
        home.newIntent(back).pause().resume();
        // String.valueOf joins the visible texts into one string, so contains also matches the
        // store name inside a longer text.
        await("home of the new store", () -> String.valueOf(visibleTexts(home.get())).contains("徐家汇店"));
    }

    @Test
    public void searchingAPlaceByKeywordPicksTheNearestStore() {
        QhSelectAddressActivity select = openSelectAddress(homeAtJingan());
        RecyclerView list = search(select, "东方明珠");
        assertEquals("东方明珠", ((TextView) row(list, 0).findViewById(R.id.tv_address)).getText().toString());
        row(list, 0).findViewById(R.id.layout).performClick();
        await("store found", select::isFinishing);
        assertEquals("000711", QhAppContext.getCurrentStore().getStoreCode());
        // A keyword pick records the place name as the user address, while the saved-address pick
        // in the first test fills getOrderAddrInfoBean instead.
        assertEquals("东方明珠", QhAppContext.getUserAddress());
    }

    @Test
    public void anotherMemberSeesOnlyTheirOwnAddresses() {
        logIn("13900000002", "hello5678");
        QhSelectAddressActivity select = openSelectAddress(homeAtJingan());
        final RecyclerView list = select.findViewById(R.id.rv_address_list);
        await("my addresses", () -> list.getAdapter() != null);
        // The assertion message names the one row left, so this member has no saved address in the
        // list.
        assertEquals("only the add/manage row", 1, list.getAdapter().getItemCount());
    }

    @Test
    public void aLoggedOutUserIsAskedToLogInForTheirAddresses() {
        QhSelectAddressActivity select = openSelectAddress(homeAtJingan());
        assertEquals(android.view.View.VISIBLE, select.findViewById(R.id.tv_login).getVisibility());
        // Logged out, the list gets no adapter at all, and only the login prompt is shown.
        assertEquals(null, ((RecyclerView) select.findViewById(R.id.rv_address_list)).getAdapter());
        select.findViewById(R.id.tv_login).performClick();
        // settle lets the click's handling run before the recorded intent is read; only the class
        // name containing Login is checked.
        settle(100);
        assertTrue(shadowOf(select).getNextStartedActivity().getComponent().getClassName().contains("Login"));
    }

    /** Home located in Nanjing finds no store and sends the user here; places of the user's city come first. */
    @Test
    public void homeWithoutAStoreSendsToPickingAndSearchesFavourTheLocatedCity() {
        // The coordinates and address put the device in Nanjing, where home finds no store, shows
        // the toast and finishes on its own, which await waits for.
        deviceAt(32.0420, 118.7850, "江苏省", "南京市", "玄武区", "江苏省南京市玄武区中山路2号");
        ActivityController<QhHomeActivity> controller = org.robolectric.Robolectric.buildActivity(QhHomeActivity.class).setup();
        final QhHomeActivity home = controller.get();
        await("home gives up", home::isFinishing);
        assertEquals("该地址附近暂无门店!", ShadowToast.getTextOfLatestToast());
        QhSelectAddressActivity select = next(home, QhSelectAddressActivity.class);

        RecyclerView list = search(select, "中山");
        // Three suggestions for the keyword; the order is what counts, as row 0's district must
        // begin with the located province and city.
        assertEquals(3, list.getAdapter().getItemCount());
        String district = ((TextView) row(list, 0).findViewById(R.id.tv_district)).getText().toString();
        assertTrue(district, district.startsWith("江苏省南京市"));
        row(list, 0).findViewById(R.id.layout).performClick();
        settle(500);
        // The picked place gives no store either, so the picker shows the app's qh_no_store text.
        assertEquals(select.getString(R.string.qh_no_store), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Puts the device at 静安 in Shanghai, where home opens on store 000601, and keeps the
     * controller so the caller can later deliver newIntent and resume.
     */
    private static ActivityController<QhHomeActivity> startHomeAtJingan() {
        deviceAt(31.2240, 121.4455, "上海市", "上海市", "静安区", "上海市静安区南京西路1686号");
        return startHome();
    }
}
