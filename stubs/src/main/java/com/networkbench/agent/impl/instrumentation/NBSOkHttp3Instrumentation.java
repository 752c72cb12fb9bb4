// Stand-in for the Tingyun (networkbench) APM agent: OkHttp hook, gives a plain OkHttpClient.Builder.
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {
    public static OkHttpClient.Builder builderInit() {
        return new OkHttpClient.Builder();
    }
}
