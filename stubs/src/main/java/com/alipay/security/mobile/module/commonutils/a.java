// Stand-in for the Alipay security SDK (com.alipay.*): string helpers.
package com.alipay.security.mobile.module.commonutils;

public class a {
    /** True for null or whitespace only. */
    public static boolean a(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** The string, or "" for null. */
    public static String e(String s) {
        return s == null ? "" : s;
    }
}
