/*
 * Runs QhHomeActivityV2's update check against a stub server whose appUpdate version each test
 * sets. For a newer version it follows the offer through DownloadService writing the package to
 * the installer Intent that opens it by content URI. Every home is kept in homes so destroyHomes
 * can tear it down after the test. The waits poll shadow records: the latest dialog, the next
 * started service and the next started activity.
 */
package com.bl.kdj.app.modules;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhHomeActivityV2;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhUpdateDialog;

import com.bl.kdj.app.AppTestCase;
import com.bl.sdk.utils.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.Callable;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** QhHomeActivityV2's update check (355, then 65 on "update") and the package download. */
public class AppUpdateTest extends AppTestCase {

    /**
     * Controllers, not activities, are kept so that each home's full lifecycle can be run to
     * destroy.
     */
    private final java.util.List<ActivityController<QhHomeActivityV2>> homes = new java.util.ArrayList<>();

    /** A home left alive would answer the next test's update events (they go over one EventBus). */
    @After
    public void destroyHomes() {
        for (ActivityController<QhHomeActivityV2> home : homes) {
            // Runs pause, stop and destroy in the order Android would use.
            home.pause().stop().destroy();
        }
    }

    private QhHomeActivityV2 startHome() {
        ActivityController<QhHomeActivityV2> home = Robolectric.buildActivity(QhHomeActivityV2.class).setup();
        homes.add(home);
        return home.get();
    }

    private static void latestVersion(String version) {
        // Sets the version field in the server's appUpdate object, which the home compares with
        // its own version.
        StubServer.current().state().object("appUpdate").addProperty("version", version);
    }

    @Test
    public void olderVersionIsOfferedTheUpdateAndDownloadsIt() throws Exception {
        latestVersion("1.1.0");
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted up front so the download is not held back by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final QhHomeActivityV2 home = startHome();
        await("update dialog", new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof QhUpdateDialog && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The determine button accepts the update, which should start DownloadService.
        dialog.findViewById(R.id.determine).performClick();
        final Intent[] started = new Intent[1];
        await("download service started", new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedService consumes the record, so the Intent is kept in an array for
                // the assertions that follow.
                started[0] = shadowOf(home).getNextStartedService();
                return started[0] != null;
            }
        });
        assertEquals(DownloadService.class.getName(), started[0].getComponent().getClassName());
        String url = started[0].getStringExtra("fileurl");
        // The download URL is built from the stub server's origin and the offered version.
        assertEquals(StubServer.current().origin() + "/download/kdj-1.1.0.apk", url);

        // A service Intent is only recorded by the shadow, not run, so the test builds
        // DownloadService from it and calls onStartCommand itself.
        Robolectric.buildService(DownloadService.class, started[0]).create().startCommand(0, 1);
        // The package is expected in the app's external Downloads directory under the file name
        // from the URL.
        final File apk = new File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "kdj-1.1.0.apk");
        await("package downloaded", new Callable<Boolean>() {
            public Boolean call() {
                return apk.length() > 0;
            }
        });
        // then offered to the installer through a content URI, as Android 7 and later require
        final Intent[] install = new Intent[1];
        await("installer opened", new Callable<Boolean>() {
            public Boolean call() {
                // Started activities that are not VIEW Intents are skipped; the first VIEW Intent
                // is kept.
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
                return install[0] != null;
            }
        });
        assertEquals("content", install[0].getData().getScheme());
        // Querying the size through the content resolver proves the URI resolves to the downloaded
        // file, since the sizes must match.
        Cursor shared = app.getContentResolver().query(install[0].getData(), new String[]{OpenableColumns.SIZE}, null, null, null);
        assertTrue(shared.moveToFirst());
        assertEquals(apk.length(), shared.getLong(0));
        shared.close();
    }

    @Test
    public void currentVersionIsNotOffered() {
        latestVersion("1.0.0");
        startHome();
        // With no dialog to wait for, the test lets a fixed 2500 ms pass and then checks that no
        // update dialog was shown.
        settle(2500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof QhUpdateDialog);
    }
}
