/*
 * Base activity that adds a shared loading dialog and a runtime-permission flow. showLoading
 * creates the dialog lazily and reuses it afterwards, while dismissLoading, a back press and
 * onDestroy close it. requestDangerousPermissions asks only for permissions that still need a
 * request and reports the outcome through handlePermissionResult, which subclasses override and
 * make return true when they have consumed the result.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import cn.com.ixrarex.bailianmobile.quickhome.view.QhIxraRexProgressDialog;

import com.bl.sdk.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for Activities in QH app.
 */

public abstract class QhBaseActivity extends BaseActivity {
    /**
     * Created on the first showLoading call and then reused, so at most one loading dialog exists
     * for each activity.
     */
    private QhIxraRexProgressDialog loading_dialog;

    public void showLoading() {
        // Showing a dialog on a finishing activity can fail, so nothing happens in that case.
        if (!QhBaseActivity.this.isFinishing()) {
            if (loading_dialog == null) {
                loading_dialog = QhIxraRexProgressDialog.createDialog(this);
            }
            loading_dialog.setCanceledOnTouchOutside(false);
            if (!loading_dialog.isShowing()) {
                loading_dialog.show();
            }
        }
    }

    public void dismissLoading(){
        if(loading_dialog!=null&&loading_dialog.isShowing()){
            loading_dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        this.dismissLoading();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press that closes a visible loading dialog is consumed here and does not leave
        // the screen.
        if (KeyEvent.KEYCODE_BACK == keyCode&&backDialog()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean backDialog(){
        boolean flag=false;
        if(loading_dialog!=null&&loading_dialog.isShowing()){
            loading_dialog.dismiss();
            flag=true;
        }
        return flag;
    }

    public void requestDangerousPermissions(String[] permissions, int permissionCode) {
        // Before API 23, permissions are granted at install time, so success is reported at once
        // without any request.
        if (Build.VERSION.SDK_INT < 23) {
            handlePermissionResult(true, permissionCode);
        } else {
            List<String> permissionList = new ArrayList<>();
            for (String strPermission : permissions) {
                // A permission is requested when it is not granted, or when the system says a
                // rationale should be shown.
                if (ContextCompat.checkSelfPermission(this, strPermission) != PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, strPermission)) {
                    permissionList.add(strPermission);
                }
            }
            // When nothing needs requesting, for example when every permission is already granted,
            // success is reported synchronously with the same request code.
            if (permissionList.size() == 0) {
                handlePermissionResult(true, permissionCode);
            } else {
                ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), permissionCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The result is true only if every entry is granted. An empty grantResults array makes it
        // false.
        boolean result = grantResults.length > 0;
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }

        boolean handle = handlePermissionResult(result, requestCode);
        if (!handle) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * @return true已处理，不需要继续传递
     */
    public boolean handlePermissionResult(boolean result, int requestCode) {
        // The default reports the result as unhandled, so onRequestPermissionsResult passes it on
        // to the superclass.
        return false;
    }

    public boolean isApp() {
        String pkName = this.getPackageName();
        // True only when the running package name equals this fixed package id.
        return TextUtils.equals("com.bl.kdj.app", pkName);
    }
}
