/*
 * Loads per-environment URLs from a properties asset into one shared map and serves them by key.
 * Each value lists one URL per environment, separated by commas. init keeps the entry chosen by
 * the environment name and appends fixed paths for the mp and lottery keys. init must run before
 * any getter, since getUrl throws while the map is still null.
 */
package com.bl.sdk.utils.url;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

/**
 * 集中管理app中所有的访问接口地址，目前从assets文件夹下的 url_config.properties 文件读取相关接口的url地址
 * <p>
 * 使用方法：
 * 1. 单例，url需要init方法进行初始化，传入系统环境type(prd\pre\sit\其他)
 * 2. 获取所有的url数据结构为 ArrayMap<String,String> mapCache
 */
public class UrlUtils {
    /**
     * Null until init runs. Each init replaces it, dropping any entries added through setUrl.
     */
    public ArrayMap<String, String> mapCache;

    private static class Inner {
        static UrlUtils instance = new UrlUtils();
    }

    public static UrlUtils getInstance() {
        return Inner.instance;
    }


    /**
     * Any exception is only printed, so the keys stored before it stay in the map.
     */
    public void init(Context mc, String env) {

        int type = getType(env);

        mapCache = new ArrayMap<>();
        final Properties properties = new Properties();
        try {

            InputStream is = mc.getAssets().open(UrlConfig.CONFIG);
            try {
                properties.load(is);
            } finally {
                is.close();
            }
            Set<String> set = properties.stringPropertyNames();
            for (String key : set) {
                String value = properties.getProperty(key);
                if (!TextUtils.isEmpty(value)) {
                    // For "a,b,c" with env "pre", type is 1 and the key maps to "b". A value
                    // holding only "a" is skipped, so that key then reads as "".
                    String[] array = value.split("\\,");
                    if (array.length > type) {
                        value = array[type];
                        if (UrlConfig.Mp.equals(key)) {
                            value = value + "blgroup-mp-decoration/a/anonymity/toStorePageById.htm";
                        } else if (UrlConfig.Lottery.equals(key)) {
                            // lottery的基础地址同时作为m地址
                            mapCache.put(UrlConfig.M, value);
                            // The m entry above keeps the bare base, while lottery itself gets
                            // this page path.
                            value = value + "h5-web/thetester/thetesterHome.html?channel=blapp";
                        }
                        mapCache.put(key, value);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public String getM() {
        return getUrl(UrlConfig.M);
    }

    public String getH5() {
        return getUrl(UrlConfig.H5);
    }

    public String getCloudH5() {
        return getUrl(UrlConfig.CLOUD_H5);
    }

    public String getPay() {
        return getUrl(UrlConfig.Pay);
    }


    public String getMp() {
        return getUrl(UrlConfig.Mp);
    }

    /**
     * getMp already ends in the page path added by init, so sid 7 gives that path plus
     * "?sid=7&source=2". Before init this throws.
     */
    public String getMpStore(String sid) {
        return getMp() + "?sid=" + sid + "&source=2";
    }

    public String getLottery(){
        return getUrl(UrlConfig.Lottery);
    }



    public String getBlDomain(){
        return getUrl(UrlConfig.Domain);
    }

    /**
     * Empty or null urls are ignored. Calling this before init fails, because mapCache is still
     * null.
     */
    public void setUrl(String key,String url){
        if(!TextUtils.isEmpty(url)){
            mapCache.put(key,url);
        }

    }



    public String getUrl(String key) {
        if (mapCache == null) {
            throw new RuntimeException("UrlUtils.newInstance.init() must init first");
        }

        // A missing key gives an empty string, never null.
        String value = "";
        if (mapCache.containsKey(key)) {
            value = mapCache.get(key);
        }
        return value;
    }


    /**
     * Gives the index of env in prd, pre, sit. Any other name, null included, falls back to 0.
     */
    private int getType(String env) {
        String[] array = new String[]{"prd", "pre", "sit"};
        int type = 0;
        for (int i = 0, L = array.length; i < L; i++) {
            if (array[i].equals(env)) {
                type = i;
                break;
            }
        }
        return type;
    }

    private UrlUtils() {
    }


}
