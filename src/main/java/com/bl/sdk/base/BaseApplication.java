package com.bl.sdk.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base of the sdk: keeps the process-wide instance and its context for code that has
 * no Context at hand.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    public static Context mContext;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // Set before anything else runs, so subclasses may use getInstance() in their onCreate.
        instance = this;
        mContext = getApplicationContext();
        super.onCreate();
    }
}
