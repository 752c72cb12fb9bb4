/*
 * Hosts the app-style home screen: four tab fragments plus a left drawer that shows login status
 * and offers customer-service calling, cache clearing and version info. initView wires the drawer
 * controls, and onResume refreshes the drawer header from the login state in QhAppContext, which
 * the logout dialog also changes. A customer-service call runs in order: check that a dialer
 * exists, request CALL_PHONE with code 258, then on grant show a confirm dialog that opens the
 * dialer. The back key goes first to an open drawer, then to any tab fragment that handles it,
 * then to a two-second press-again-to-exit guard.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.category.QhCategoryForAppFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.order.QhHomeOrderForAppFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.IDrawerToggle;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnClickBackKeyListener;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnTabCheckedChangedListener;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhBasketForAppFragment;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.QhHomeForAppFragment;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCacheUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Date;
import java.util.List;

/**
 * 首页
 */
@NBSInstrumented
public class QhHomeActivity extends QhBaseHomeActivity implements IDrawerToggle, TraceFieldInterface {

    /**
     * Unlocked only while tab 0 is shown; the tab listener in initSubView switches its lock mode.
     */
    private DrawerLayout drawerLayout;
    private SimpleDraweeView sdvHeaderPhoto;
    private TextView tvLogin;
    private TextView tvUsername;

    /**
     * Requested with code 258 before the customer-service call; handlePermissionResult matches on
     * that code.
     */
    private String callPermissions[] = new String[]{
            Manifest.permission.CALL_PHONE
    };

    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press always show it.
     */
    private long lastClickBackTime = 0;

    @Override
    public void initView() {
        super.initView();
        // initSubView looks up drawer views and registers the tab listener, so it runs after the
        // base setup.
        initSubView();
    }

    private void initSubView() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        sdvHeaderPhoto = (SimpleDraweeView) findViewById(R.id.sdv_header_photo);
        tvUsername = (TextView) findViewById(R.id.tv_username);

        findViewById(R.id.tv_contact_customer).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                attemptToCall();
            }
        });

        findViewById(R.id.tv_clear_cache).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                QhCacheUtil.QhClearCache clearCache = new QhCacheUtil.QhClearCache(QhHomeActivity.this);
                Void[] params = new Void[0];
                // Runs the cache clear with no parameters, going through the instrumentation
                // wrapper when the task is an AsyncTask and executing it directly otherwise.
                if (!(clearCache instanceof AsyncTask)) {
                    clearCache.execute(params);
                } else {
                    NBSAsyncTaskInstrumentation.execute((AsyncTask) clearCache, params);
                }
            }
        });


        findViewById(R.id.tv_version_info).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                QhRouter.navigate(QhHomeActivity.this, "/versonInfo", null);
            }
        });

        tvLogin = (TextView) findViewById(R.id.tv_quickly_login);
        tvLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The same button logs in or out: when logged in it asks to confirm logout,
                // otherwise it routes to the login page.
                if (QhAppContext.isLogin()) {
                    showClearLoginInfoDialog();
                } else {
                    QhRouter.navigate(QhHomeActivity.this, "/login", null);
                }
            }
        });

        addOnTabCheckedChangedListener(new OnTabCheckedChangedListener() {
            @Override
            public void onChanged(int tabId) {
                // Only the first tab allows the drawer to be swiped open; on every other tab it
                // stays locked closed.
                if (tabId == 0) {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                } else {
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qh_home;
    }

    /**
     * Does nothing, so this screen sends no update request.
     */
    @Override
    protected void checkAppUpdate() {
    }

    @Override
    public Fragment createFragment(int tabId) {
        Fragment fragment = null;
        // Ids outside 0 to 3 fall through and return null.
        switch (tabId) {
            case 0:
                fragment = new QhHomeForAppFragment();
                break;
            case 1:
                fragment = new QhCategoryForAppFragment2();
                break;
            case 2:
                fragment = new QhBasketForAppFragment();
                break;
            case 3:
                fragment = new QhHomeOrderForAppFragment2();
                break;
        }
        return fragment;
    }

    @Override
    public void toggleDrawer() {
        // Flips the start-side drawer: closes it if open, otherwise opens it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    private void attemptToCall() {
        // Without a dialer, the permission request is skipped and only a toast is shown.
        if (isIntentExisting() == false) {
            Toast.makeText(this, "该设备不能打电话", Toast.LENGTH_SHORT).show();
        } else {
            // The result comes back through handlePermissionResult under the same code 258.
            requestDangerousPermissions(callPermissions, 258);
        }
    }

    public boolean isIntentExisting() {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_DIAL);

        // Counts activities that accept ACTION_DIAL as a default intent; an empty list means the
        // device cannot dial.
        List<ResolveInfo> resolveInfo =
                packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo.size() > 0) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User info is fetched before updateLoginInfo reads QhAppContext, so the header reflects
        // the latest login state on each return to this screen.
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        updateLoginInfo();
    }

    private void updateLoginInfo() {
        String headerPhotoUri = null;
        String username = "";
        if (QhAppContext.isLogin()) {
            headerPhotoUri = QhAppContext.getQhUserInfo().getAvatarUrl();
            username = QhAppContext.getQhUserInfo().getMember_name();
            tvLogin.setText("退出登录");
        } else {
            username = "未登录";
            tvLogin.setText("快速登录");
            // When logged out, the basket badge is reset to 0 as well.
            updateBasketTotalGoodsNumber(0, false);
        }

        if (TextUtils.isEmpty(headerPhotoUri) || TextUtils.equals("null", headerPhotoUri)) {
            int resId = R.drawable.icon_default_header_photo;
            headerPhotoUri = "res://quickhome/" + resId;
        }

        sdvHeaderPhoto.setImageURI(headerPhotoUri);
        tvUsername.setText(username);
    }

    @Override
    public boolean handlePermissionResult(boolean granted, int requestCode) {
        // Returning true marks code 258 as handled; any other code goes to the base class.
        if (requestCode == 258) {
            if (granted) {
                showConfirmPhoneDialog();
            } else {
                Toast.makeText(this, "请去设置中开启电话权限", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.handlePermissionResult(granted, requestCode);
    }

    private void showConfirmPhoneDialog() {
        // The number shown in the dialog is the same literal dialed in onClickOk; change both
        // together.
        final QhMessageDialog messageDialog = QhMessageDialog.newInstance("4001234567", "", "取消", "呼叫");

        messageDialog.setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
            @Override
            public void onClickCancel(DialogInterface dialog) {
                messageDialog.dismiss();
            }

            @Override
            public void onClickOk(DialogInterface dialog) {
                messageDialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + "4001234567"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        messageDialog.setCancelable(true);
        messageDialog.show(getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    private void showClearLoginInfoDialog() {
        final QhMessageDialog messageDialog = QhMessageDialog.newInstance("是否确认退出？", "", "取消", "确认");

        messageDialog.setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
            @Override
            public void onClickCancel(DialogInterface dialog) {
                messageDialog.dismiss();
            }

            @Override
            public void onClickOk(DialogInterface dialog) {
                messageDialog.dismiss();
                // Logs out, then refreshes the header so the button reads "快速登录" and the basket
                // count is reset.
                QhHandleMainCompnentHelper.logout(QhHomeActivity.this);
                updateLoginInfo();
            }
        });

        messageDialog.setCancelable(true);
        messageDialog.show(getSupportFragmentManager(), QhMessageDialog.class.getSimpleName());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each handler below returns true once it consumes the press, so later steps run only when
        // earlier ones did not.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean result = backDrawer();
            if (result) {
                return true;
            }

            result = backFragments();
            if (result) {
                return true;
            }

            // Example: a press at time T with the last hint at T-3000 shows the hint and stores T;
            // a second press at T+1500 skips this branch and reaches the default handling.
            long currTime = new Date().getTime();
            if (currTime - lastClickBackTime > 2000) {
                QhToastUtil.showShort(QhHomeActivity.this, "再按一次退出");
                lastClickBackTime = currTime;
                return true;
            }
        }
        // Non-back keys and a second back press within 2000 ms reach the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回退关闭Drawerlayout
     */
    private boolean backDrawer(){
        boolean result = false;
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            result = true;
        }
        return result;
    }

    /**
     * 当前Fragment如果有被通知到返回键事件, 就由当前Fragment自己处理返回事件
     */
    private boolean backFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Stops at the first fragment whose clickBack returns true; null entries and fragments
        // without the listener are skipped.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment instanceof OnClickBackKeyListener) {
                    boolean result = ((OnClickBackKeyListener) fragment).clickBack();
                    if (result) {
                        return true;
                    }
                }
            }
        }
        return false;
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
