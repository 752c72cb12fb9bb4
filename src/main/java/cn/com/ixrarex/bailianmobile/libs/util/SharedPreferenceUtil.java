/*
 * Reads, writes and removes a single string key in a named preference file. Each call reopens that
 * file through the given Context, so no preference handle is kept between calls.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.Context;

/**
 * String values in named private SharedPreferences.
 */
public class SharedPreferenceUtil {

    public static String getStringValueFromSP(Context context, String spName, String key, String defValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void setStringDataIntoSP(Context context, String spName, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after this sees the new value, but a failed disk write is not reported to the
        // caller.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void deleteValueInSP(Context context, String spName, String key) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
