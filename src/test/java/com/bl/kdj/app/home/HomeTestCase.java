package com.bl.kdj.app.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhBaseHomeFragment;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;

import com.bl.kdj.app.AppTestCase;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import org.junit.Before;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Home tests start the home screen with the device at a position, as the program does. */
abstract class HomeTestCase extends AppTestCase {

    /**
     * Each test starts logged out: the login keeps its user in memory across tests, and the
     * Application's login restore may still be answering when the test starts.
     */
    @Before
    public void loggedOut() {
        settle(300);
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        QhAppContext.setQhUserInfo(null);
    }

    static final String STORE_601 = "快到家·静安寺店";

    /** Grants location and puts the device at (lat, lon). */
    static void deviceAt(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Home near the Jing'an store, its list loaded. */
    static ActivityController<QhHomeActivity> startHome() {
        deviceAt(31.2240, 121.4460);
        final ActivityController<QhHomeActivity> c = Robolectric.buildActivity(QhHomeActivity.class).setup();
        await("store shown", () -> findText(c.get(), STORE_601) != null);
        settle(300);
        return c;
    }

    static QhBaseHomeFragment homeFragment(FragmentActivity home) {
        return (QhBaseHomeFragment) home.getSupportFragmentManager().findFragmentByTag("0");
    }

    static RecyclerView list(Activity home) {
        return (RecyclerView) home.findViewById(R.id.swipe_target);
    }

    /** The laid-out view of the first home row of a type (scrolls to it). */
    static View row(Activity home, int type) {
        RecyclerView rv = list(home);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (rv.getAdapter().getItemViewType(i) == type) {
                rv.scrollToPosition(i);
                settle(50);
                RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
                assertNotNull("row " + type, h);
                return h.itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /** Whether the first row of the type is there and shows the text (for await). */
    static boolean rowShows(Activity home, int type, String text) {
        try {
            return findText(row(home, type), text) != null;
        } catch (AssertionError notYet) {
            return false;
        }
    }

    /** The first visible TextView under root whose text contains the given text, or null. */
    static TextView findText(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text);
    }

    static TextView findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The next activity the app started (the router posts its starts). */
    static Intent nextStarted() {
        settle(200);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
