/*
 * Holds static settings that the network layer reads. setup picks the environment and makes sure a
 * device id and a non-null member token exist. getUrl maps a URL type to one of three base URLs,
 * chosen by the environment. The device id is generated once and stored in private
 * SharedPreferences, so later setups reuse it.
 */
package cn.com.ixrarex.bailianmobile.libs.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Base URLs of the servers per environment (prd, pre, sit; anything else is prd), the device id
 * and the logged-in member token sent by the network layer.
 */
public class NetworkConfig {

    private static final String SP_NAME = "bl_network_config";
    private static final String SP_DEVICE_NUM = "device_num";

    /** Device id, sent as deviceKey / sn / snNo. */
    public static String deviceNum;
    /** Token of the logged-in member, "" when logged out. */
    public static String memberToken;

    /**
     * Until setup runs, every lookup uses the prd URLs.
     */
    private static String env = "prd";

    /** UrlType key -> {prd, pre, sit}. */
    private static final Map<String, String[]> URLS = new HashMap<>();

    static {
        // Each array is ordered prd, pre, sit, matching the index that getUrl chooses.
        URLS.put(UrlType.appMw, new String[]{"https://app.shop.example", "https://app.ut.shop.example", "https://app.st.shop.example"});
        URLS.put(UrlType.openApi, new String[]{"https://openapi.shop.example/blgroup-openapi", "https://openapi.ut.shop.example/blgroup-openapi", "https://openapi.st.shop.example/blgroup-openapi"});
        URLS.put(UrlType.H5, new String[]{"https://h5.shop.example/", "https://h5.ut.shop.example/", "https://h5.st.shop.example/"});
        URLS.put(UrlType.CLOUD_H5, new String[]{"https://cloud.shop.example/", "https://cloud.ut.shop.example/", "https://cloud.st.shop.example/"});
        URLS.put(UrlType.Lottery, new String[]{"https://m.shop.example/", "https://m.ut.shop.example/", "https://m.st.shop.example/"});
        URLS.put(UrlType.Mp, new String[]{"https://mp.shop.example/", "https://mp.ut.shop.example/", "https://mp.st.shop.example/"});
        URLS.put(UrlType.Pay, new String[]{"https://pay.shop.example/", "https://pay.ut.shop.example/", "https://pay.st.shop.example/"});
    }

    public static void setup(Context context, String version) {
        // The name is stored as given, even an unknown one; getUrl treats it as prd.
        env = version;
        // The id is loaded only when none is set yet and a context is given. With a null context,
        // deviceNum keeps its current value, which may be null.
        if (TextUtils.isEmpty(deviceNum) && context != null) {
            SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            String stored = sp.getString(SP_DEVICE_NUM, null);
            if (TextUtils.isEmpty(stored)) {
                // A random UUID without its four hyphens, which leaves 32 hex characters.
                stored = UUID.randomUUID().toString().replace("-", "");
                // apply writes in the background, while the field below is set right away.
                sp.edit().putString(SP_DEVICE_NUM, stored).apply();
            }
            deviceNum = stored;
        }
        // A token set before setup is kept; only null becomes "".
        if (memberToken == null) {
            memberToken = "";
        }
    }

    public static String getEnv() {
        return env;
    }

    public static String getUrl(String urlType) {
        String[] urls = URLS.get(urlType);
        // An unknown type gives "" rather than null, so callers can concatenate without a check.
        if (urls == null) {
            return "";
        }
        // For example, env "sit" gives index 2, the third URL, while "uat" gives 0, the prd URL.
        int index = 0;
        if ("pre".equals(env)) {
            index = 1;
        } else if ("sit".equals(env)) {
            index = 2;
        }
        return urls[index];
    }

    public static String getAppMwUrl() {
        return getUrl(UrlType.appMw);
    }

    public static String getOpenApiUrl() {
        return getUrl(UrlType.openApi);
    }

    public static String getH5Url() {
        return getUrl(UrlType.H5);
    }

    public static String getCloudH5Url() {
        return getUrl(UrlType.CLOUD_H5);
    }
}
