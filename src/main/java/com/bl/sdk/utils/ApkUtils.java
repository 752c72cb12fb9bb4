package com.bl.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ApkUtils {
    /**
     * The installed versionName of the context's package, "" when it cannot be read.
     */
    public static String getCurrentVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
