package com.bl.sdk.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Activity base of the sdk. A subclass with @Subscribe methods is registered on the shared bus
 * from onCreate to onDestroy.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * The one bus of the app, the same instance as BaseFragment.eventBus and EventBus.getDefault().
     */
    public static EventBus eventBus = EventBus.getDefault();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        register(this);
    }

    @Override
    protected void onDestroy() {
        unregister(this);
        super.onDestroy();
    }

    /**
     * Reads the page's parameters. Subclasses call it themselves once their views exist.
     */
    protected void initVariables() {
    }

    static void register(Object subscriber) {
        if (hasSubscribeMethod(subscriber.getClass()) && !eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    static void unregister(Object subscriber) {
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    /**
     * EventBus throws on register for a class without subscriber methods, so that is checked
     * first, up the hierarchy to the framework classes.
     */
    private static boolean hasSubscribeMethod(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) {
                break;
            }
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
