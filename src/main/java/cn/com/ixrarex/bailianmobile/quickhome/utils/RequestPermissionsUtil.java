/*
 * Requests Android runtime permissions from an Activity or Fragment and reports the outcome as a
 * RequestPermissionEvent on the default EventBus, tagged with the request code. Below API 23, or
 * when nothing needs asking, the event is posted before the request method returns. Otherwise the
 * system dialog opens, and the host's onRequestPermissionsResult callback must pass its results to
 * onRequestPermissionsResult here before the event is sent. Subscribers therefore need to be
 * registered before the request and should filter on the request code.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import cn.com.ixrarex.bailianmobile.quickhome.event.RequestPermissionEvent;

import com.bl.sdk.log.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 运行时权限请求帮助类
 */
public class RequestPermissionsUtil {

    public static void requestPermission(Context context, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //小于6.0系统默认通过权限
            afterRequestPermissions(true, requestCode);
            return;
        }
        List<String> needCheckPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // The context must be an Activity, since it is cast for the rationale check and for
            // the request. A permission is asked for again if it is not granted or if the system
            // says a rationale should be shown.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                needCheckPermissions.add(permission);
            }
        }
        // 当所有的权限都已经授予了， 直接执行操作
        if (needCheckPermissions.size() == 0) {
            afterRequestPermissions(true, requestCode);
        } else {
            String[] sourcePermissions = new String[needCheckPermissions.size()];
            for (int i = 0; i < needCheckPermissions.size(); i++) {
                sourcePermissions[i] = needCheckPermissions.get(i);
            }
            ActivityCompat.requestPermissions((Activity) context, sourcePermissions, requestCode);
        }
    }

    public static void requestPermissionForFragment(Fragment fragment, String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            //小于6.0系统默认通过权限
            afterRequestPermissions(true, requestCode);
            return;
        }
        List<String> needCheckPermissions = new ArrayList<>();
        for (String permission : permissions) {
            // Same flow as requestPermission, but the dialog is started through the Fragment, so
            // the results arrive in the Fragment's own onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), permission)) {
                needCheckPermissions.add(permission);
            }
        }
        // 当所有的权限都已经授予了， 直接执行操作
        if (needCheckPermissions.size() == 0) {
            afterRequestPermissions(true, requestCode);
        } else {
            String[] sourcePermissions = new String[needCheckPermissions.size()];
            for (int i = 0; i < needCheckPermissions.size(); i++) {
                sourcePermissions[i] = needCheckPermissions.get(i);
            }
            fragment.requestPermissions(sourcePermissions, requestCode);
        }
    }

    @Deprecated
    public static void onRequestPermissionsResult(Context context, int permissionsRequestCode, int requestCode,
                                                  @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Acts only when the result's code matches the expected code, and the event then carries
        // that code; an empty grantResults counts as denied.
        if (requestCode == permissionsRequestCode) {
            boolean isAllGranted = grantResults.length > 0; // 是否全部授权
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }
            afterRequestPermissions(isAllGranted, permissionsRequestCode);
        }
    }

    /**
     * 汇总授权结果并发送权限事件
     *
     * @param requestCode
     * @param grantResults
     */
    public static void onRequestPermissionsResult(int requestCode,
                                                  @NonNull int[] grantResults) {
        // An empty grantResults, as when the request is interrupted, counts as denied.
        boolean allGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        // Posts for any request code without filtering; one denied entry makes the whole request
        // count as failed.
        afterRequestPermissions(allGranted, requestCode);
    }

    /**
     * Logs the outcome at error level on both paths, then posts a plain, non-sticky event, so a
     * subscriber that registers later never sees it.
     */
    private static void afterRequestPermissions(boolean isGranted, int requestCode) {
        Logger.e("请求权限：" + (isGranted ? "成功" : "失败"));

        RequestPermissionEvent event = new RequestPermissionEvent();
        event.setRequestCode(requestCode);
        event.setGranted(isGranted);
        EventBus.getDefault().post(event);
    }
}
