/*
 * Hosts the storage-backed home screen with its own four tab fragments and drives in-app updates.
 * checkAppUpdate asks homeActivityVM for an update using the current version name, and the result
 * arrives as a QhUpdateEvent on the main thread. With a download URL, the URL is stored and
 * storage permissions are requested with code 0X125 (293). When a RequestPermissionEvent with that
 * code reports a grant, DownloadService is started with the stored URL. Without a URL,
 * QhUpdateDialog is shown: cancelling finishes the activity, and confirming repeats the check with
 * package, version and release-level metadata.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhUpdateEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.RequestPermissionEvent;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.QhCategoryFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.order.QhHomeOrderFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhBasketFragment;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhHomeFragment;
import cn.com.ixrarex.bailianmobile.quickhome.utils.RequestPermissionsUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhUpdateDialog;

import com.bl.sdk.utils.ApkUtils;
import com.bl.sdk.utils.DownloadService;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
@NBSInstrumented
public class QhHomeActivityV2 extends QhBaseHomeActivity implements QhUpdateDialog.QhUpdateDialogListener,
        TraceFieldInterface {
    /**
     * 0X125 is 293 in decimal; the permission result callback and the permission event both filter
     * on it.
     */
    private static final int PERMISSION_REQUEST_CODE = 0X125;

    private QhUpdateDialog qhUpdateDialog;

    /**
     * Storage permissions requested before the APK download starts.
     */
    private String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(QhUpdateEvent event) {
        String url = event.getUrl();

        // Events with isUpdate false are ignored; the URL decides between downloading and showing
        // the dialog.
        if (!TextUtils.isEmpty(url) && event.isUpdate()) {
            // The URL is stored before the permission request because downloadApk reads it only
            // after the grant arrives.
            downloadApkUrl = url;
            RequestPermissionsUtil.requestPermission(this, permissions, PERMISSION_REQUEST_CODE);
        } else if (TextUtils.isEmpty(url) && event.isUpdate()) {
            qhUpdateDialog = new QhUpdateDialog(this);
            qhUpdateDialog.setQhUpdateDialogListener(this);
            qhUpdateDialog.show();
        }
    }

    /**
     * 下载APk的地址
     */
    private String downloadApkUrl;
    /**
     * 开始下载APk
     */
    private void downloadApk() {
        Intent intent = new Intent(this, DownloadService.class);
        // DownloadService reads the URL from the "fileurl" extra.
        intent.putExtra("fileurl", downloadApkUrl);
        startService(intent);
    }

    @Override
    public void onCancel() {
        // Cancelling the update dialog closes this screen.
        finish();
    }

    @Override
    public void onDetermine() {
        try {
            String pkgName = getPackageName();
            String versionName = getPackageManager().getPackageInfo(pkgName, 0).versionName;
            // The release level comes from the "ixrarex_release_level" entry in the application
            // metadata.
            String releaseLevel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.getString("ixrarex_release_level");
            homeActivityVM.checkUpdate(pkgName, versionName, releaseLevel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeRequestPermissionsEvent(RequestPermissionEvent event) {
        // Events with any other request code are ignored here.
        if (event.getRequestCode() == PERMISSION_REQUEST_CODE) {
            if (event.isGranted()) {
                downloadApk();
            } else {
                Toast.makeText(this, "您未开启存储数据权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Results for code 0X125 are handed to RequestPermissionsUtil; all other codes go to
            // the base class.
            RequestPermissionsUtil.onRequestPermissionsResult(requestCode, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qh_home_v2;
    }


    @Override
    protected void checkAppUpdate() {
        homeActivityVM.requestUpdate(ApkUtils.getCurrentVersionName(this));
    }

    @Override
    public Fragment createFragment(int tabId) {
        Fragment fragment = null;
        // Ids outside 0 to 3 return null; the basket tab alone is built through a factory method.
        switch (tabId) {
            case 0:
                fragment = new QhHomeFragment();
                break;
            case 1:
                fragment = new QhCategoryFragment2();
                break;
            case 2:
                fragment = QhBasketFragment.newInstance();
                break;
            case 3:
                fragment = new QhHomeOrderFragment2();
                break;
        }
        return fragment;
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        // Each lifecycle method below reports the event with the class name to the tracing agent,
        // then runs the normal handling.
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(bundle);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
