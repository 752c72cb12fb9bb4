/*
 * Robolectric tests of the launch path: LauncherActivity either shows a guidance page or, once the
 * shared preference flag is set, starts QhHomeActivity and finishes. The first-run test simulates
 * a GPS fix with location permission granted and clicks the guidance start view. It then builds
 * home from the captured intent and waits until home lists the nearby store and a delivery address
 * derived from what FixedGeocoder returns for the same point. It ends by rendering home's window
 * into target/screen.png.
 */
package com.bl.kdj.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.common.SpKeys;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.bl.kdj.app.address.FixedGeocoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as the README's start command runs it: the launcher shows the guidance
 * page on the first run and its tap reaches home, which shows the located delivery address; a
 * later run goes straight home.
 */
@Config(shadows = FixedGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStartTest extends AppTestCase {

    @Test
    public void firstRunShowsGuidanceAndItsTapReachesHome() throws Exception {
        deviceAt(31.2240, 121.4460);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle(200);
        List<String> texts = visibleTexts(launcher);
        System.out.println("[start] guidance: " + texts);
        assertTrue(texts.contains(launcher.getString(R.string.guidance_start)));

        launcher.findViewById(R.id.guidance_start).performClick();
        settle(100);
        // getNextStartedActivity only returns the recorded intent; Robolectric does not launch it,
        // so home is built from it by hand below.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(QhHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Activity home = Robolectric.buildActivity(QhHomeActivity.class, next).setup().get();
        await("the store near the device", () -> visibleTexts(home).toString().contains("静安寺"));
        // The expected line is asked of a new Geocoder at the same point, so the check follows
        // whatever FixedGeocoder derives from the server's place list, passed through the same
        // QhUtil.simpleAddress call, instead of a fixed string.
        String located = new Geocoder(home).getFromLocation(31.2240, 121.4460, 1).get(0).getAddressLine(0);
        await("the located delivery address", () -> visibleTexts(home).contains("配送至：" + QhUtil.simpleAddress(located)));
        // Gives remaining background responses 500 ms to post their UI updates before the texts
        // are printed and the screen captured.
        settle(500);
        System.out.println("[start] home: " + visibleTexts(home));
        savePng(home, new File("target/screen.png"));
    }

    @Test
    public void laterRunGoesStraightHome() {
        // commit writes the flag synchronously, so the launcher built next already reads guidance
        // as shown.
        RuntimeEnvironment.getApplication().getSharedPreferences(SpKeys.SP_NAME, 0).edit()
                .putBoolean(SpKeys.HAS_SHOWN_GUIDANCE_PAGE, true).commit();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        settle(100);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(QhHomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    /**
     * The device stands at a position with location granted, as a phone near the store would; its
     * geocoder names the stand-in's place nearest the position.
     */
    private static void deviceAt(double lat, double lon) {
        // Clearing the shared static address makes FixedGeocoder answer with the server's nearest
        // place instead of a value another test left behind.
        FixedGeocoder.address = null;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private static void savePng(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps each side at least 1, because Bitmap.createBitmap rejects a zero width or
        // height, which a decor view that has not been laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // mkdirs creates the target directory when it is absent; its result is ignored, so an
        // existing directory is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screen saved to " + file.getPath());
    }
}
