package com.bl.kdj.app.shadows;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Robolectric has no native library folder; Fresco's SoLoader runs in its own test mode there. */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    public static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
