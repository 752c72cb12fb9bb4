// Stand-in for the Alipay security SDK (com.alipay.*): mobile RPC settings (e.a: the gateway address).
package com.alipay.android.phone.mrpc.core;

public class e {
    public String a;
}
