/*
 * Holds a view and the ApiCalls started on its behalf, so that they can all be cancelled together.
 * destroy() cancels every call still pending and then nulls both fields. After that, putApiCall
 * and cancelAllApiCall must not be called.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;

import java.util.ArrayList;
import java.util.List;

public class QhBasePresenter {
    protected QhBaseView baseView;
    protected List<ApiCall> apiCalls;

    public QhBasePresenter(QhBaseView baseView) {
        this.baseView = baseView;
        this.apiCalls = new ArrayList<>();
    }

    public void cancelAllApiCall() {
        for (ApiCall apiCall : apiCalls) {
            // Calls that are already cancelled are skipped; the list is cleared either way.
            if (!apiCall.isCanceled()) {
                apiCall.cancel();
            }
        }
        apiCalls.clear();
    }

    public void putApiCall(ApiCall apiCall) {
        apiCalls.add(apiCall);
    }

    public void destroy() {
        cancelAllApiCall();
        this.apiCalls = null;
        this.baseView = null;
    }
}
