package com.bl.kdj.app.address;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import com.bl.kdj.app.AppTestCase;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Address and store tests: a device position with its reverse-geocoded address, home started
 * there, and the screens each tap starts, built from their intents.
 */
@Config(shadows = FixedGeocoder.class)
public abstract class AddressTestCase extends AppTestCase {

    /**
     * Nobody logged in (after the app's own login restore, which a token left by an earlier test
     * would answer), no place located yet, and a fresh stand-in (tests here change addresses).
     */
    @Before
    public void loggedOutNowhereFreshServer() throws Exception {
        settle(300);
        QhAppContext.setQhUserInfo(null);
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        FixedGeocoder.address = null;
        QhAppConstant.PROVINCE = null;
        QhAppConstant.CITY = null;
        QhAppContext.setAddress("", "", "");
        startServer();
    }

    /** The device is at lat/lon; the geocoder names the place. */
    static void deviceAt(double lat, double lon, String province, String city, String district, String line) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea(province);
        a.setLocality(city);
        a.setSubLocality(district);
        a.setAddressLine(0, line);
        FixedGeocoder.address = a;
    }

    /** Home at 静安寺 (Shanghai), once it shows the store it located. */
    static QhHomeActivity homeAtJingan() {
        deviceAt(31.2240, 121.4455, "上海市", "上海市", "静安区", "上海市静安区南京西路1686号");
        return startHome().get();
    }

    /** Home started where the device is, once it shows the store it located. */
    static ActivityController<QhHomeActivity> startHome() {
        final ActivityController<QhHomeActivity> home = Robolectric.buildActivity(QhHomeActivity.class).setup();
        await("home's store", () -> QhAppContext.getCurrentStoreNoCache() != null
                && home.get().findViewById(R.id.ll_top_delivery_address).hasOnClickListeners());
        return home;
    }

    /** The screen the activity started last, built from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        settle(100);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lays the list out and returns its row at position (adapter order). */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The first view under root showing exactly this text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
