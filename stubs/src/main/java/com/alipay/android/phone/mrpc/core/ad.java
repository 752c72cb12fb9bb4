// Stand-in for the Alipay security SDK (com.alipay.*): makes the client object of an RPC service interface.
package com.alipay.android.phone.mrpc.core;

public interface ad {
    <T> T a(Class<T> service, e config);
}
