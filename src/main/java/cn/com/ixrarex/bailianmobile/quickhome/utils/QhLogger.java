/*
 * Static wrapper around android.util.Log that drops every message unless logging has been switched
 * on with setOpenLog(true), and it starts switched off. One-argument methods log under the fixed
 * tag "quickhome"; two-argument methods log under the caller's tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.util.Log;

/**
 * 注意： 以下所有方法调用的时候加入log判断，这样开关才能有效 如果仅仅是开发过程中的debug使用setOpenLog(boolean openLog)
 */
public class QhLogger {

    /**
     * Process-wide switch read by each logging call; while false every call is a no-op.
     */
    private static boolean openLog = false;// log开关
    private final static String DEFULT_TAG = "quickhome";
    /**
     * Value returned by getTag; the one-argument log methods use DEFULT_TAG directly, not this
     * field.
     */
    private static String tag = DEFULT_TAG;

    public static boolean isOpenLog() {
        return openLog;
    }

    public static void setOpenLog(boolean openLog) {
        QhLogger.openLog = openLog;
    }

    public static String getTag() {
        return tag;
    }

    public static void setTag(String tag) {
        QhLogger.tag = tag;
    }

    /**
     * The message string is built before the call even when logging is off, so callers that want
     * to avoid that cost test isOpenLog() first.
     */
    public static void v(String msg) {
        if (openLog) {
            Log.v(DEFULT_TAG, msg);
        }
    }

    public static void d(String msg) {
        if (openLog) {
            Log.d(DEFULT_TAG, msg);
        }
    }

    public static void i(String msg) {
        if (openLog) {
            Log.i(DEFULT_TAG, msg);
        }
    }

    public static void w(String msg) {
        if (openLog) {
            Log.w(DEFULT_TAG, msg);
        }
    }

    public static void e(String msg) {
        if (openLog) {
            Log.e(DEFULT_TAG, msg);
        }
    }

    /**
     * Same switch as above, but the caller picks the tag.
     */
    public static void i(String tag, String msg) {
        if (openLog) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (openLog) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (openLog) {
            Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (openLog) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (openLog) {
            Log.d(tag, msg);
        }
    }

}
