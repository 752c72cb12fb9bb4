/*
 * Wraps calls to the "network" component. Each query overload turns its method into "GET" or
 * "POST" and passes everything to call. call packs the path, method and data into CC params and
 * adds a NetworkGsonInterceptor for the callback's type. It then runs the call asynchronously, and
 * its result comes back on the main thread. There it goes to onSuccess or onFailed, then to
 * onFinally. The static block registers the component the first time this class is used.
 */
package cn.com.ixrarex.bailianmobile.libs.network;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.NetworkGsonInterceptor;

import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests through the "network" component (NetworkComponent): middleware paths such as
 * "app/login/getUrlAll.htm" and open-API service names. The payload reaches the callback
 * converted by NetworkGsonInterceptor to the callback's type, on the main thread.
 */
public class NetworkHelper {

    public static final int METHOD_POST = 0;
    public static final int METHOD_GET = 1;

    static {
        // Runs once, when the class is initialized, before any query. It replaces any component
        // already registered as "network".
        CC.registerComponent(new NetworkComponent());
    }

    public static <T> void query(String path, JSONObject data, NetworkCallback<T> callback) {
        query(path, data, METHOD_POST, callback);
    }

    public static <T> void query(String path, JSONObject data, int method, NetworkCallback<T> callback) {
        // Any int other than METHOD_GET means POST, so 5 gives "POST".
        query(path, data, method == METHOD_GET ? "GET" : "POST", callback);
    }

    public static <T> void query(String path, JSONObject data, String method, NetworkCallback<T> callback) {
        call(NetworkComponent.ACTION_QUERY, path, method, data, callback);
    }

    public static <T> void queryOpenApi(String serviceName, JSONObject data, NetworkCallback<T> callback) {
        // The method is packed but never read on the open-API path.
        call(NetworkComponent.ACTION_QUERY_OPEN_API, serviceName, "POST", data, callback);
    }

    private static <T> void call(String action, String path, String method, JSONObject data,
                                 final NetworkCallback<T> callback) {
        JSONObject params = new JSONObject();
        try {
            params.put(NetworkComponent.KEY_PATH, path);
            params.put(NetworkComponent.KEY_METHOD, method);
            // Null data is sent as an empty object.
            params.put(NetworkComponent.KEY_DATA, data == null ? new JSONObject() : data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CC.Builder builder = CC.obtainBuilder(NetworkComponent.NAME)
                .setActionName(action)
                .setParams(params);
        // Without a callback no interceptor is added; the request still runs and its result is
        // ignored.
        if (callback != null) {
            builder.addInterceptor(new NetworkGsonInterceptor(TypeToken.get(callback.getType())));
        }
        // No CC timeout is set, so the call ends only when the worker thread replies. The
        // 15-second HTTP limits in NetworkComponent are what bound that wait.
        builder.build().callAsync(new IComponentCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResult(CC cc, CCResult result) {
                if (callback == null) {
                    return;
                }
                // Both checks are needed: businessError has isSuccess true but code 1, and must
                // reach onFailed.
                if (result.isSuccess() && result.getCode() == CCResult.CODE_SUCCESS) {
                    JSONObject resultData = result.getData();
                    // The value under "result" is whatever the interceptor left there. The cast is
                    // unchecked, so a wrong type shows up only when the callback uses the value.
                    callback.onSuccess(result, resultData == null ? null : (T) resultData.opt(NetworkComponent.KEY_RESULT));
                } else {
                    callback.onFailed(result);
                }
                callback.onFinally(result);
            }
        });
    }
}
