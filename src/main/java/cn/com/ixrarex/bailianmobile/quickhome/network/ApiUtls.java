/*
 * Static helpers for building request URLs: joining a base and a relative path, appending encoded
 * query parameters, and removing one leading slash.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public class ApiUtls {

    /**
     * If either part is empty, the base is returned as is. Otherwise one trailing slash is dropped
     * from the base and exactly one is placed before the path, so a/ with /b, a/ with b, and a
     * with b all give a/b.
     */
    public static String combineUrl(String baseUrl, String relativeUrl) {
        String resultUrl;
        if (TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(relativeUrl)) {
            resultUrl = baseUrl;
        } else {
            // 去掉baseUrl末尾的"/"
            String formatBaseUrl = baseUrl;
            if (baseUrl.endsWith("/") && !baseUrl.equals("/")) {
                formatBaseUrl = baseUrl.substring(0, baseUrl.length() - 1);
            }
            if (!relativeUrl.startsWith("/")) {
                resultUrl = formatBaseUrl + "/" + relativeUrl;
            } else {
                resultUrl = formatBaseUrl + relativeUrl;
            }
        }
        return resultUrl;
    }

    public  static String combineGetUrl(String url, Map<String, Object> params){
        String urlApi = url;
        if(TextUtils.isEmpty(url) || params == null || params.isEmpty()){
            return urlApi;
        }

        if(!urlApi.contains("?")){
            urlApi += "?";
        }

        for (String key : params.keySet()) {
            // Each value is turned into a string and URI-encoded, so a null value becomes the text
            // null. The replace below removes the extra & after a newly added ?, e.g. x with a=1
            // becomes x?&a=1, then x?a=1.
            urlApi += "&" + key + "=" + Uri.encode(String.valueOf(params.get(key)));
        }
        urlApi = urlApi.replace("?&", "?");

        return urlApi;
    }

    public static String trimUrlForCNetwork(String url){
        if(!TextUtils.isEmpty(url) && url.startsWith("/")){
            return url.substring(1,url.length());
        }
        return url;
    }
}
