/*
 * Holds one OkHttpClient, built lazily on the first getOkHttpClient call with 10-second connect,
 * read and write timeouts. An interceptor on that client rewrites every request URL through
 * ServerOverride.apply before sending. getInstance creates the single OkhttpContext with
 * double-checked locking.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network.okhttp;

import com.bl.sdk.net.ServerOverride;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@NBSInstrumented
public class OkhttpContext {
    private static OkhttpContext instance;
    private OkHttpClient okHttpClient;

    public static OkhttpContext getInstance() {
        if (instance == null) {
            synchronized (OkhttpContext.class) {
                if (instance == null) {
                    instance = new OkhttpContext();
                }
            }
        }
        return instance;
    }

    private void createOkhttpClient() {
       // The interceptor rebuilds each request with only its URL replaced by
       // ServerOverride.apply's result; the method, headers and body are kept.
       okHttpClient = NBSOkHttp3Instrumentation.builderInit()
               .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(ServerOverride.apply(chain.request().url().toString())).build()))
               .connectTimeout(10, TimeUnit.SECONDS)
               .readTimeout(10, TimeUnit.SECONDS)
               .writeTimeout(10, TimeUnit.SECONDS)
               .build();
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            createOkhttpClient();
        }
        return okHttpClient;
    }
}
