/*
 * Robolectric tests of the address book against the in-process StubServer. Each test logs a member
 * in and opens the address list through home's address bar, the select-address screen and the
 * manage link on that screen's last row. It then drives the list or the add/edit form, with each
 * screen built from the intent the previous tap started. Results are checked both on screen and in
 * the server's stored addresses, filtered to one member id and indexed in server order. Because
 * AddressTestCase restarts the server before each test, every test begins with the same stored
 * addresses.
 */
package com.bl.kdj.app.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhAddressActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhAddressListActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSelectAddressActivity;
import cn.com.ixrarex.bailianmobile.quickhome.view.address.QhWheelView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My addresses: list, add, modify, delete, default; reached from home's address bar. */
public class AddressBookTest extends AddressTestCase {

    @Before
    public void member() {
        // JUnit runs the superclass @Before first, so this login happens after AddressTestCase has
        // logged out and restarted the server.
        logIn("13800000001", "test1234");
    }

    /** Home's address bar → select address → "manage" → the list. */
    private static QhAddressListActivity openAddressList() {
        QhHomeActivity home = homeAtJingan();
        home.findViewById(R.id.ll_top_delivery_address).performClick();
        QhSelectAddressActivity select = next(home, QhSelectAddressActivity.class);
        final RecyclerView addresses = select.findViewById(R.id.rv_address_list);
        // More than two rows must be present before the last one is taken as the row carrying the
        // manage link.
        await("my addresses", () -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() > 2);
        row(addresses, addresses.getAdapter().getItemCount() - 1).findViewById(R.id.tv_manage_address).performClick();
        final QhAddressListActivity list = next(select, QhAddressListActivity.class);
        await("address list", () -> ((ListView) list.findViewById(R.id.address_list_content)).getCount() > 0);
        return list;
    }

    private static List<JsonObject> storedAddresses() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : StubServer.current().state().list("addresses")) {
            // Only entries whose memberId is 900001 are kept, in server list order, which the
            // tests then read by position.
            if ("900001".equals(e.getAsJsonObject().get("memberId").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static View listRow(QhAddressListActivity list, int position) {
        ListView view = list.findViewById(R.id.address_list_content);
        // The row is built straight from the adapter with no recycled view, so it reflects the
        // adapter's data whether or not the ListView has laid out its children.
        return view.getAdapter().getView(position, null, view);
    }

    @Test
    public void listsMyAddressesDefaultFirst() {
        QhAddressListActivity list = openAddressList();
        ListView view = list.findViewById(R.id.address_list_content);
        assertEquals(2, view.getCount());
        View first = listRow(list, 0);
        assertEquals("上海市上海市静安区南京西路1788号1号楼1201室",
                ((android.widget.TextView) first.findViewById(R.id.address_content)).getText().toString());
        // Row 0 shows the default icon and row 1 hides it with INVISIBLE, so the default address
        // is expected at the top.
        assertEquals(View.VISIBLE, first.findViewById(R.id.address_default_icon).getVisibility());
        assertEquals(View.INVISIBLE, listRow(list, 1).findViewById(R.id.address_default_icon).getVisibility());
    }

    @Test
    public void addsADefaultAddressPickedOnTheAreaWheels() {
        QhAddressListActivity list = openAddressList();
        list.findViewById(R.id.add_new_address).performClick();
        QhAddressActivity form = next(list, QhAddressActivity.class);
        View save = form.findViewById(R.id.sure_in_address);
        ((EditText) form.findViewById(R.id.addressee_name)).setText("王芳");
        ((EditText) form.findViewById(R.id.addressee_tel)).setText("13911112222");
        ((EditText) form.findViewById(R.id.address_info)).setText("世纪大道1号");
        // Save stays disabled while no area is chosen, even though name, phone and street are
        // filled.
        assertFalse("no area yet", save.isEnabled());

        form.findViewById(R.id.address_select_area).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.address_view_pp).getVisibility());
        ((QhWheelView) form.findViewById(R.id.area)).setSeletion(10);
        form.findViewById(R.id.qh_confirm).performClick();
        // Lets work posted by the confirm click run before the area text is read.
        settle(50);
        assertEquals("上海市上海市浦东新区", ((android.widget.TextView) form.findViewById(R.id.select_address_area)).getText().toString());
        // Save becomes enabled only after this switch click, as the next assertion requires.
        form.findViewById(R.id.switch_btn).performClick();
        assertTrue(save.isEnabled());
        save.performClick();
        await("saved", form::isFinishing);

        List<JsonObject> stored = storedAddresses();
        assertEquals(3, stored.size());
        // The new address is appended after the two existing ones, so it is read at index 2.
        JsonObject added = stored.get(2);
        assertEquals("浦东新区", added.get("districtName").getAsString());
        assertEquals("0", added.get("defaultFlag").getAsString());
        assertEquals("1", stored.get(0).get("defaultFlag").getAsString());
    }

    @Test
    public void aWrongMobileIsRefusedAndTheFormStays() {
        QhAddressListActivity list = openAddressList();
        list.findViewById(R.id.add_new_address).performClick();
        QhAddressActivity form = next(list, QhAddressActivity.class);
        ((EditText) form.findViewById(R.id.addressee_name)).setText("王芳");
        ((EditText) form.findViewById(R.id.addressee_tel)).setText("1391111");
        ((EditText) form.findViewById(R.id.address_info)).setText("世纪大道1号");
        form.findViewById(R.id.address_select_area).performClick();
        // Confirm is clicked without touching the wheel, so the phone number is the input the form
        // is expected to reject.
        form.findViewById(R.id.qh_confirm).performClick();
        form.findViewById(R.id.sure_in_address).performClick();
        // The toast is awaited first because it may be shown only after posted work runs.
        await("refused", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // The member still has two stored addresses, so nothing was saved.
        assertEquals(2, storedAddresses().size());
    }

    @Test
    public void modifiesAnAddressPrefilledFromItsDetails() {
        QhAddressListActivity list = openAddressList();
        listRow(list, 1).findViewById(R.id.im_address_edit).performClick();
        final QhAddressActivity form = next(list, QhAddressActivity.class);
        final EditText street = form.findViewById(R.id.address_info);
        // The form fills from a details request, so the street field is polled until it holds the
        // stored street.
        await("details", () -> "漕溪北路88号".equals(street.getText().toString()));
        assertEquals("上海市上海市徐汇区", ((android.widget.TextView) form.findViewById(R.id.select_address_area)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.delete_address).getVisibility());

        street.setText("漕溪北路99号");
        form.findViewById(R.id.sure_in_address).performClick();
        await("saved", form::isFinishing);
        // The edited address stays at index 1 in the server's list after the update.
        JsonObject changed = storedAddresses().get(1);
        assertEquals("漕溪北路99号", changed.get("address").getAsString());
        assertEquals("310104", changed.get("district").getAsString());
        assertEquals("1", changed.get("defaultFlag").getAsString());
    }

    @Test
    public void deletesAnAddressAfterConfirming() {
        QhAddressListActivity list = openAddressList();
        listRow(list, 1).findViewById(R.id.im_address_edit).performClick();
        final QhAddressActivity form = next(list, QhAddressActivity.class);
        await("details", () -> form.findViewById(R.id.delete_address).getVisibility() == View.VISIBLE
                && ((EditText) form.findViewById(R.id.address_info)).length() > 0);
        form.findViewById(R.id.delete_address).performClick();
        // getLatestDialog returns the confirmation dialog just shown, whose OK view performs the
        // delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_address_delete_ok).performClick();
        await("deleted", form::isFinishing);
        assertEquals(1, storedAddresses().size());
        // Only the address at index 0 remains, identified by its addressId.
        assertEquals("300001", storedAddresses().get(0).get("addressId").getAsString());
    }

    @Test
    public void tappingARowMakesItTheDefault() {
        final QhAddressListActivity list = openAddressList();
        ListView view = list.findViewById(R.id.address_list_content);
        // performItemClick calls the ListView's item-click listener with position 1 and id 1, in
        // place of a real tap.
        view.performItemClick(listRow(list, 1), 1, 1);
        // The list is re-read until position 0 holds the address that was at 1, showing it was
        // reloaded with the new default on top.
        await("default moved", () -> "300002".equals(((cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean)
                ((ListView) list.findViewById(R.id.address_list_content)).getItemAtPosition(0)).getAddressId()));
        assertEquals("0", storedAddresses().get(1).get("defaultFlag").getAsString());
        assertEquals("1", storedAddresses().get(0).get("defaultFlag").getAsString());
        // No toast is expected when the default changes.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
