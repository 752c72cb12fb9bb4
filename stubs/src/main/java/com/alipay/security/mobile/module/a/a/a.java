// Stand-in for the Alipay security SDK (com.alipay.*): gives the RPC gateway address. No gateway is reached by these stand-ins, so there is none.
package com.alipay.security.mobile.module.a.a;

public class a {
    public static String a() {
        return "";
    }
}
