/*
 * Thin wrappers over android.util.Log at the info, debug and error levels. Each one-argument form
 * logs under a default tag.
 */
package com.bl.sdk.log;

import android.util.Log;

/**
 * Log front of the sdk; a null message is logged as "null".
 */
public class Logger {
    /**
     * This is the tag used by every one-argument call.
     */
    private static final String DEFAULT_TAG = "BLSdk";

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
