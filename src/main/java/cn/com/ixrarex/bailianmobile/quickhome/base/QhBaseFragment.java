/*
 * Base fragment for the module's screens, implementing QhBaseView. It shows a loading dialog that
 * is created lazily, tracks whether the fragment is resumed, requests runtime permissions and
 * routes the outcome through one overridable hook, and forwards lifecycle events to the NBS
 * instrumentation. A presenter attached with setQhBasePresenter is destroyed in onDestroyView,
 * which cancels its pending API calls.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhIxraRexProgressDialog;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class QhBaseFragment extends Fragment implements QhBaseView {
    /**
     * Set true in onResume and false in onPause. isVisibleToUser() combines it with isVisible().
     */
    private boolean isVisibleToUser = false;
    private QhIxraRexProgressDialog loadingDialog;
    private QhBasePresenter qhBasePresenter;

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // The dialog is created on the first call and reused afterwards. The outside-touch flag is
        // set again on every call, and the isShowing check keeps show() from running on a dialog
        // that is already on screen.
        if (loadingDialog == null) {
            loadingDialog = QhIxraRexProgressDialog.createDialog(getContext());
        }
        loadingDialog.setCanceledOnTouchOutside(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 取消加载
     */
    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public QhIxraRexProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void onStop() {
        // Dismissing here means a loading dialog does not outlive the fragment's visible lifetime.
        dismissLoading();
        super.onStop();
    }

    @Override
    public void onPause() {
        // The NBS session is stopped before super.onPause, mirroring onStart, where it is started
        // before super.onStart.
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(),isVisible());
        super.onPause();
        isVisibleToUser = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());

    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());//监听Fragment
        super.onStart();
    }

    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
    }

    /**
     * Below Android M the result is reported as granted at once, without asking. Otherwise the
     * list keeps each permission that is not granted or whose rationale should be shown; for
     * example, with CAMERA granted and LOCATION not, only LOCATION is requested. If the list is
     * empty, handlePermissionResult(true) runs synchronously; if not, the answer arrives later in
     * onRequestPermissionsResult.
     */
    public void requestDangerousPermissions(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            handlePermissionResult(true, requestCode);
        } else {
            List<String> needPermissions = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    needPermissions.add(permission);
                }
            }
            if (needPermissions.size() == 0) {
                handlePermissionResult(true, requestCode);
            } else {
                requestPermissions(needPermissions.toArray(new String[needPermissions.size()]), requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean isGranted = grantResults.length > 0;

        // One denial makes the whole request count as denied. An empty grantResults (a cancelled
        // request) counts as denied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
        }

        // A subclass returns true to consume the result; with false, the framework's own handling
        // runs.
        boolean finish = handlePermissionResult(isGranted, requestCode);
        if (!finish) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The default consumes nothing. The pre-M and all-granted paths of requestDangerousPermissions
     * ignore the return value.
     */
    public boolean handlePermissionResult(boolean isGranted, int requestCode) {
        return false;
    }

    /**
     * Compares this context's package name with one fixed package name.
     */
    public boolean isApp() {
        String pkName = getContext().getPackageName();
        return TextUtils.equals("com.bl.kdj.app", pkName);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public boolean isActivity() {
        return false;
    }

    @Override
    public boolean isVisibleToUser() {
        // True only while the fragment is visible and lies between onResume and onPause.
        return isVisible() && isVisibleToUser;
    }

    @Override
    public void showToast(String text) {
        // Uses the application instance from QhBaseApplication rather than the fragment's own
        // context.
        QhToastUtil.showShort(QhBaseApplication.getAppContext(), text);
    }

    @Override
    public void showLongToast(String text) {
        QhToastUtil.showLong(QhBaseApplication.getAppContext(), text);
    }

    public void setQhBasePresenter(QhBasePresenter qhBasePresenter) {
        this.qhBasePresenter = qhBasePresenter;
    }

    @Override
    public void onDestroyView() {
        // The presenter is destroyed before super.onDestroyView, which cancels its API calls.
        // Nulling it makes a second pass skip this block.
        if (qhBasePresenter != null) {
            qhBasePresenter.destroy();
            qhBasePresenter = null;
        }
        super.onDestroyView();
    }
}
