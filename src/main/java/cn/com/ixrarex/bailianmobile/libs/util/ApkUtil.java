/*
 * Passes the app's current version name, read through the SDK's ApkUtils, to callers.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.Context;

import com.bl.sdk.utils.ApkUtils;

public class ApkUtil {

    public static String getCurrentVersionName(Context context) {
        return ApkUtils.getCurrentVersionName(context);
    }
}
