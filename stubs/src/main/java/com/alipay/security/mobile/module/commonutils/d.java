// Stand-in for the Alipay security SDK (com.alipay.*): logs a caught exception.
package com.alipay.security.mobile.module.commonutils;

import android.util.Log;

public class d {
    public static void a(Throwable t) {
        Log.w("alipay-security", t);
    }
}
