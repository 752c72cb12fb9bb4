/*
 * Wraps an OkHttp Call as an ApiCall: both methods go straight to that call, so cancel asks OkHttp
 * to stop the request rather than only dropping its result.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network.okhttp;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;

import okhttp3.Call;

public class OkhttpApiCall implements ApiCall {

    private final Call call;

    public OkhttpApiCall(Call call) {
        this.call = call;
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public void cancel() {
        call.cancel();
    }
}
