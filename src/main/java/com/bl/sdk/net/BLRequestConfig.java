/*
 * Holds request settings read once from the CSV file `requests_config.csv` in the app assets.
 * `setup` must run before `getInstance`, which otherwise throws `IllegalAccessError`. `setup`
 * prepares `NetworkConfig`, then loads the CSV, then initialises `UrlUtils`. Each `;`-separated
 * row is either a header row (`configKey`) naming columns, a value row (`configVal`) for the
 * `openApi` or `appMw` service and one version, or a request trait stored by request id. The
 * open-api values are then copied into a derived map that joins protocol and domain into a base
 * url.
 */
package com.bl.sdk.net;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.bl.sdk.utils.url.UrlUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class BLRequestConfig {

    private static final String TAG = "BLRequestConfig";
    private static String sCSVFilePath = "requests_config.csv";
    private static BLRequestConfig sInstance;
    private Map<String, BLRequestTrait> requestsById;
    private Map<String, String> mainOpenApiConfig;
    private Map<String, String> openApiConfig;
    private Map<String, String> appMwConfig;


    private BLRequestConfig() {
        requestsById = new HashMap<>();
        mainOpenApiConfig =  new HashMap<>();
        openApiConfig = new HashMap<>();
        appMwConfig = new HashMap<>();
    }

    public static BLRequestConfig getInstance() {
        if (sInstance == null) {
            throw new IllegalAccessError("BLRequestConfig should setup before first call");
        }
        return sInstance;
    }

    /**
     * Calling `setup` again reuses the same instance, so rows from a later load are merged into
     * the existing maps and overwrite equal keys.
     */
    public synchronized static void setup(Context context, String version) {
        if (sInstance == null) {
            sInstance = new BLRequestConfig();
        }
        NetworkConfig.setup(context, version);
        // Runs after `NetworkConfig.setup`, since `loadCSV` reads `NetworkConfig.deviceNum` at its
        // end.
        sInstance.loadCSV(context, version);
        UrlUtils.getInstance().init(context,version);
    }

    /*
    * 读取csv配置文件
    * */
    private void loadCSV(Context context, String version) {
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(
                    context.getAssets().open(sCSVFilePath));
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String[] configKey = new String[0];
            String lineTxt;

            while((lineTxt = reader.readLine()) != null) {
                // The limit -1 keeps trailing empty fields, so a row ending in ";;" still has a
                // token for every column.
                String[] tokens = lineTxt.split(";", -1);
                if ("configKey".compareToIgnoreCase(tokens[0]) == 0) {
                    // Later `configVal` rows take their key names from this header by column
                    // index, so the header must come before them; a second header replaces the
                    // first.
                    configKey = tokens;
                }else if ("configVal".compareToIgnoreCase(tokens[0]) == 0){
                    // Value rows are used only when column 2 matches the version passed to
                    // `setup`, ignoring case; other versions are skipped.
                    if ("openApi".compareToIgnoreCase(tokens[1]) == 0 &&
                            version.compareToIgnoreCase(tokens[2]) == 0){
                        // Columns 0–2 hold the row type, service and version, so values start at
                        // index 3 and are keyed by `configKey[i]`.
                        for (int i = 3; i < tokens.length; i++) {
                            openApiConfig.put(configKey[i], tokens[i]);
                        }
                    } else if ("appMw".compareToIgnoreCase(tokens[1]) == 0 &&
                            version.compareToIgnoreCase(tokens[2]) == 0) {
                        for (int i = 3; i < tokens.length; i++) {
                            appMwConfig.put(configKey[i],tokens[i] );
                        }
                    }
                } else {
                    // Any other row is treated as a request trait; rows for which
                    // `configFromTokens` returns null are dropped.
                    BLRequestTrait config = BLRequestTrait.configFromTokens( tokens );
                    if (config != null) {
                        requestsById.put( config.getRequestId(), config );
                    }
                }
            }
            openApiConfig.put("sn", NetworkConfig.deviceNum);
            reader.close();
            setMainOpenApiConfig();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public BLRequestTrait getTraitByRequestId(String requestId) {
        return requestsById.get( requestId );
    }
    //返回BLCacheOption
    public BLCacheOption getCacheOptionByRequestId(String requestId){
        BLRequestTrait config = getTraitByRequestId(requestId);
        if(config != null){
            return new BLCacheOption(config);
        } else{
            return null;
        }
    }

    private void setMainOpenApiConfig(){
        mainOpenApiConfig.putAll(openApiConfig);
        mainOpenApiConfig.remove("protocol");
        mainOpenApiConfig.remove("domain");
        String protocol = openApiConfig.get("protocol");
        String domain = openApiConfig.get("domain");
        mainOpenApiConfig.put("url", protocol+"://"+domain+"/blgroup-openapi");

    }

    /**
     * These getters return the live maps, so callers' changes affect later lookups.
     */
    public Map<String, String> getOpenApiConfig() {
        return openApiConfig;
    }

    public Map<String, String> getMainOpenApiConfig() {
        return mainOpenApiConfig;
    }

    public Map<String, String> getAppMwConfig() {
        return appMwConfig;
    }


}
