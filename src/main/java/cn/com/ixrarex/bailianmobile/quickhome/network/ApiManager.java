/*
 * Static entry point for three kinds of backend request: open API, middleware and QH. Open API
 * calls always go through the CNetwork implementation, and middleware calls choose CNetwork or
 * OkHttp by mNetExecutor. QH calls always use OkHttp, with a URL built from the selected
 * environment and parameters stamped with the platform and app version. init should run first to
 * set the environment and cache the version name; without it the environment stays prd and the
 * version stays the default.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.network.cnetwork.CNetworkApiRequestImpl;
import cn.com.ixrarex.bailianmobile.quickhome.network.okhttp.OkhttpApiRequestImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求类，统一后台、中台、QH快递家的请求入口
 */
public class ApiManager {
    public static final String NETWORK_TYPE_PRD = "prd";
    public static final String NETWORK_TYPE_PRE = "pre";
    public static final String NETWORK_TYPE_SIT = "sit";
    public static final String BASE_URL_QH_API_SIT = "https://m.st.shop.example";// 快递家SIT环境
    public static final String BASE_URL_QH_API_PRD = "https://m.shop.example";// 快递家PRD环境
    public static final String BASE_URL_QH_API_PRE = "https://m.ut.shop.example";// 快递家PRE环境
    /**
     * Mutable global environment that getQhUrl reads on every QH call, so changing it later
     * redirects all later requests.
     */
    public static String mNetworkType = NETWORK_TYPE_PRD;
    public static final long DEFAULT_WRITE_TIME_OUT = 10;
    public static final long DEFAULT_READ_TIME_OUT = 10;
    public static final long DEFAULT_CONNECTION_TIME_OUT = 10;
    /**
     * Defaults to OKHTTP, and only queryMiddlewareApi reads it.
     */
    public static int mNetExecutor = NetExecutor.OKHTTP;
    /**
     * Cached version name, refreshed each time versionName is given a non-null context.
     */
    private static String appVersion = "1.1.0";
    private static final String DEFAULT_APP_VERSION = "1.1.0";

    static class NetExecutor {
        public static final int CNETWORK = 0;
        public static final int OKHTTP = 1;
    }

    /**
     * 初始化设置
     * @param networkType 网络环境，为空时使用prd
     */
    public static void init(Context context, String networkType) {
        // A null or empty type falls back to prd; any other string is stored exactly as given.
        mNetworkType = networkType;
        if (TextUtils.isEmpty(mNetworkType)) {
            mNetworkType = NETWORK_TYPE_PRD;
        }

        versionName(context);
    }

    /**
     * 使用open api调用
     * @param relativeUrl
     * @param params
     * @param callback
     * @param <T>
     * @return
     */
    public static <T> ApiCall queryOpenApi(String relativeUrl, Map<String, Object> params, ApiCallback<T> callback) {
        // The short overloads here and below always use POST.
        return queryOpenApi(relativeUrl, "POST", params, callback);
    }

    /**
     * 使用open api调用
     * @param relativeUrl
     * @param params
     * @param callback
     * @param <T>
     * @return
     */
    public static <T> ApiCall queryOpenApi(String relativeUrl, String httpMethod, Map<String, Object> params, ApiCallback<T> callback){
        return new CNetworkApiRequestImpl<T>().queryOpenApi(relativeUrl, httpMethod, params, callback);
    }

    /**
     * 使用中台调用
     * @param relativeUrl
     * @param params
     * @param callback
     * @param <T>
     * @return
     */
    public static <T> ApiCall queryMiddlewareApi(String relativeUrl, Map<String, Object> params, ApiCallback<T> callback) {
        return queryMiddlewareApi(relativeUrl, "POST", params, callback);
    }

    /**
     * 使用中台调用
     * @param relativeUrl
     * @param params
     * @param callback
     * @param <T>
     * @return
     */
    public static <T> ApiCall queryMiddlewareApi(String relativeUrl, String httpMethod, Map<String, Object> params, ApiCallback<T> callback){
        return mNetExecutor == NetExecutor.CNETWORK ? new CNetworkApiRequestImpl<T>().queryMiddlewareApi(relativeUrl, httpMethod, params, callback) :
                new OkhttpApiRequestImpl<T>().queryMiddlewareApi(relativeUrl, httpMethod, params, callback);
    }

    /**
     * 使用QH调用
     * @param relativeUrl
     * @param params
     * @param callback
     * @param <T>
     * @return
     */
    public static <T> ApiCall queryQhApi(String relativeUrl, Map<String, Object> params, ApiCallback<T> callback) {
        return queryQhApi(relativeUrl, "POST", params, callback);
    }

    /**
     * 使用QH调用
     * @param relativeUrl
     * @param params
     * @param callback
     * @param <T>
     * @return
     */
    public static <T> ApiCall queryQhApi(String relativeUrl, String httpMethod, Map<String, Object> params, ApiCallback<T> callback){
        String baseUrl = getQhUrl(relativeUrl);
        // params may be null; it is then replaced by a new map before stamping, so the request
        // always carries at least fromApp and version.
        params = buildQhParams(params);

        return new OkhttpApiRequestImpl<T>().queryQhApi(baseUrl, httpMethod, params, callback);
    }

    @NonNull
    private static Map<String, Object> buildQhParams(Map<String, Object> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // The caller's map is changed in place, and these two keys overwrite any values it already
        // held.
        params.put("fromApp", "ANDROID");
        // Called with null, so it returns the version cached during init instead of reading the
        // package again.
        params.put("version", versionName(null));
        return params;
    }

    /**
     * 获取APP版本
     * @param context
     * @return
     */
    public static String versionName(Context context) {
        if (context != null) {
            try {
                // If the package lookup fails, the previously cached value is kept; an empty
                // result falls back to DEFAULT_APP_VERSION.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = packageInfo.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = DEFAULT_APP_VERSION;
        }

        return appVersion;
    }

    @NonNull
    private static String getQhUrl(String relativeUrl) {
        String baseUrl = "";
        // The URL is built by plain concatenation, with no slash added or removed, so relativeUrl
        // must supply its own leading slash. A type that matches none of prd, sit or pre leaves
        // the base empty and returns relativeUrl alone.
        switch (mNetworkType) {
            case NETWORK_TYPE_PRD:
                baseUrl = BASE_URL_QH_API_PRD;
                break;
            case NETWORK_TYPE_SIT:
                baseUrl = BASE_URL_QH_API_SIT;
                break;
            case NETWORK_TYPE_PRE:
                baseUrl = BASE_URL_QH_API_PRE;
                break;
        }
        baseUrl = baseUrl + relativeUrl;
        return baseUrl;
    }
}
