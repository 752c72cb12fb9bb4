/*
 * Adapts the request interface onto the NetworkHelper library. Each query copies the parameter map
 * into a JSONObject and creates a CNetworkApiCall handle. It binds that handle and the caller's
 * callback into an ApiResponse, then gives NetworkHelper a callback that forwards the outcome to
 * that ApiResponse. URLs pass through ApiUtls.trimUrlForCNetwork first, and the ApiCall is
 * returned before any reply arrives; queryQhApi returns null here.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network.cnetwork;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiUtls;
import cn.com.ixrarex.bailianmobile.quickhome.network.IApiRequest;

import java.util.Map;

import org.json.JSONObject;

public class CNetworkApiRequestImpl<T> implements IApiRequest<T> {

    @Override
    public ApiCall queryOpenApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        JSONObject data = getParamData(params);
        final CNetworkApiCall apiCall = new CNetworkApiCall();
        final ApiResponse<T> apiResponse = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        NetworkCallback<String> networkCallback = getNetworkCallback(apiResponse);
        // The open API path ignores the method argument and always goes through
        // NetworkHelper.queryOpenApi.
        NetworkHelper.queryOpenApi(ApiUtls.trimUrlForCNetwork(url), data, networkCallback);
        return apiCall;
    }

    @Override
    public ApiCall queryMiddlewareApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        JSONObject data = getParamData(params);
        final CNetworkApiCall apiCall = new CNetworkApiCall();
        final ApiResponse<T> apiResponse = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        NetworkCallback<String> networkCallback = getNetworkCallback(apiResponse);
        String mwUrl = ApiUtls.trimUrlForCNetwork(url);
        // The comparison ignores case, so "post" also takes this branch and passes 0 as the third
        // argument; every other method string, including null, is passed through unchanged.
        if ("POST".equalsIgnoreCase(method)) {
            NetworkHelper.query(mwUrl, data, 0, networkCallback);
        } else {
            NetworkHelper.query(mwUrl, data, method, networkCallback);
        }
        return apiCall;
    }

    @Override
    public ApiCall queryQhApi(String url, String method, Map<String, Object> params, ApiCallback<T> calllback) {
        return null;
    }

    @NonNull
    private JSONObject getParamData(Map<String, Object> params) {
        // An empty object, never null, is returned when params is null or empty.
        JSONObject data = new JSONObject();
        if (params != null && !params.isEmpty()) {
            // JSONObject.put throws for a non-finite number; that ends the loop, and the keys
            // copied so far are still sent.
            try {
                for (String key : params.keySet()) {
                    data.put(key, params.get(key));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @NonNull
    private NetworkCallback<String> getNetworkCallback(final ApiResponse<T> apiResponse) {
        return new NetworkCallback<String>() {
            @Override
            public void onFinally(@NonNull CCResult result) {
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // The library's error message becomes the text of the exception the caller
                // receives.
                apiResponse.exception(new Exception(result.getErrorMessage())).handle();
            }

            @Override
            public void onSuccess(@NonNull CCResult rawResult, String convertedResult) {
                // Only the converted string reaches the caller; rawResult is not used.
                apiResponse.result(convertedResult).handle();
            }
        };
    }
}
