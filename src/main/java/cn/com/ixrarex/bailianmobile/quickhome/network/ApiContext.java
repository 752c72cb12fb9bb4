/*
 * Lazily creates one process-wide holder of a Handler on the main Looper, so anything posted
 * through it runs on the UI thread whichever thread posts it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the main-thread handler ApiResponse delivers on.
 */
public class ApiContext {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile ApiContext instance;
    private final Handler mainThreadHandler;

    private ApiContext() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public static ApiContext getInstance() {
        if (instance == null) {
            synchronized (ApiContext.class) {
                if (instance == null) {
                    instance = new ApiContext();
                }
            }
        }
        return instance;
    }

    public Handler getMainThreadHanlder() {
        return mainThreadHandler;
    }
}
