/*
 * Static helpers that perform blocking HTTP requests with `HttpURLConnection` and always hand back
 * a string, never an exception. `execute` does the work for every method. It applies fixed
 * headers, then caller headers, writes any POST body, and reads the reply, unzipping it when
 * gzip-encoded. Network errors, non-200 statuses and a literal "null" body are turned into small
 * JSON error strings, which response handlers then treat as failures. The POST and GET variants
 * differ only in the headers they pass and in how GET query strings are built.
 */
package com.bl.sdk.net;

import android.os.Build;
import android.util.Log;

import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.log.Logger;
import com.bl.sdk.utils.ApkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

@NBSInstrumented
public class HttpClientUtils {

    private static final String TAG = "HttpClientUtils";
    /**
     * The fallback reply for IO errors and "null" replies. It carries a `resCode` so downstream
     * parsing reports it as a failure with this message.
     */
    private static final String ERROR_MSG = "{\"resCode\":404,\"msg\":\"服务器繁忙，请稍后重试\"}";

    /**
     * http post请求
     */
    public static String HttpPostForm(String strUrl, String content, int timeout, Map<String, String> headers) {
        // The form content type is added only when a map is given, and it is written into the
        // caller's own map.
        if (headers != null) {
            headers.put( "Content-type", "application/x-www-form-urlencoded" );
        }
        return execute( strUrl, content, "POST", timeout, headers );
    }

    public static String HttpPostJson(String strUrl, String content, int timeout) {
        Map<String, String> headers = new HashMap<>();
        headers.put( "content-type", "application/json" );
        return execute( strUrl, content, "POST", timeout, headers );
    }

    public static String HttpGet(String strUrl, int timeout) {
        // Passes a null parameter map, so the URL is used exactly as given.
        return HttpGet( strUrl, null, timeout );
    }

    /** A GET of the whole URL, with these request headers (as HttpPostForm sends them). */
    public static String HttpGet(String strUrl, int timeout, Map<String, String> headers) {
        return execute( strUrl, "", "GET", timeout, headers );
    }

    public static String HttpGet(String strUrl, Map<String, String> paramMap, int timeout) {

        String responseBody = null;

        try {
            if (paramMap != null) {
                // The query is joined with "?", so `strUrl` must not already carry one. {"q":"a
                // b"} turns ".../s" into ".../s?q=a+b".
                String reqContent = getReqContent( paramMap );
                strUrl = strUrl + "?" + reqContent;
            }
            responseBody = execute( strUrl, "", "GET", timeout, null );
        } catch (IOException e) {
            // Only URL encoding can throw here, because `execute` catches its own IO errors.
            Log.e( TAG, e.getMessage() );
        }
        return responseBody;

    }

    protected static String execute(String strUrl, final String request, final String method, final int timeout, final Map<String, String> headers) {
        HttpURLConnection connection = null;
        String appVersion = ApkUtils.getCurrentVersionName( BaseApplication.mContext );
        try {
            URL url = new URL( ServerOverride.apply( strUrl ) );
            URLConnection conn = NBSInstrumentation.openConnection( url.openConnection() );
            connection = (HttpURLConnection) conn;
            connection.setRequestMethod( method );
            // The connect timeout is fixed at 5000 ms; the `timeout` argument only limits reading.
            connection.setConnectTimeout( 5000 );
            connection.setReadTimeout( timeout );
            connection.setDoInput( true );
            connection.setUseCaches( false );
            connection.setRequestProperty( "User-Agent", "IxraRexMobileApp" + "/" + appVersion + " (Linux;Android " + Build.VERSION.RELEASE + ";" + Build.MODEL + ") Mobile" );
            connection.setRequestProperty( "Connection", "Keep-Alive" );
            // Because gzip is requested, the reply stream is wrapped in `GZIPInputStream` below
            // when the server says so.
            connection.setRequestProperty( "Accept-Encoding", "gzip" );
            connection.setRequestProperty( "Accept-Language", "zh-CN,zh;q=0.8,en;q=0.6" );
            connection.setRequestProperty( "chnflg", "Android" );
            connection.setRequestProperty( "version", appVersion );

            // Applied after the defaults above, so a caller header with the same name replaces the
            // default value.
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty( entry.getKey(), entry.getValue() );
                }
            }

            Logger.i( TAG, "请求信息===请求网址" + url + "====加密后数据====" + request );
            if (method != null && method.equals( "POST" )) {
                connection.setDoOutput( true );
                int len = 0;
                // The length is counted in bytes of the platform default charset, the same one the
                // writer below uses. "é" counts as two bytes under UTF-8.
                if (request != null)
                    len = request.getBytes().length;
                connection.setRequestProperty( "Content-Length", String.valueOf( len ) );
                // Request properties can only be read before the connection opens, so this logging
                // must stay ahead of `getOutputStream`.
                Map<String, List<String>> requestProperties = connection.getRequestProperties();
                Logger.i( TAG, "=====header=====" + NBSGsonInstrumentation.toJson( new Gson(), requestProperties ) );
                OutputStreamWriter wr = new OutputStreamWriter( connection.getOutputStream() );
                // An empty or null body still opens and flushes the output stream, sending
                // Content-Length 0.
                if (len != 0) {
                    wr.write( request );
                }
                wr.flush();
            } else {
                // Set after caller headers, so for GET this content type replaces any the caller
                // passed.
                connection.setRequestProperty( "Content-type", "text/html" );
            }

            int responseCode = connection.getResponseCode();
            Logger.i( TAG, "=======返回标志======" + connection.getResponseCode() );
            // Any other status, including other 2xx codes, ends here. A 500 "Internal Server
            // Error" returns {"status_error":"Internal Server Error","errorCode":500}, while a
            // message reading "null" returns `ERROR_MSG`.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                String responseMsg = connection.getResponseMessage();
                System.err.println( "Method failed: " + responseMsg );
                if ("null".equals( responseMsg )) {
                    return ERROR_MSG;
                } else {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty( "status_error", responseMsg );
                    jsonObject.addProperty( "errorCode", responseCode );
                    Logger.i( TAG, "=====网络异常===" + responseCode );
                    return NBSGsonInstrumentation.toJson( new Gson(), jsonObject );
                }
            }

            InputStream in = connection.getInputStream();
            if (connection.getContentEncoding() != null && "gzip".compareToIgnoreCase( connection.getContentEncoding() ) == 0) {
                in = new GZIPInputStream( in );
            }
            BufferedReader bf = new BufferedReader( new InputStreamReader( in, "UTF-8" ) );
            StringBuilder result = new StringBuilder();
            String line;
            // `readLine` drops line breaks, so a multi-line body is joined into one line.
            while (null != (line = bf.readLine())) {
                result.append( line );
            }
            String responseBody = result.toString();
            Logger.i( TAG, "<<=======返回数据======>>" + responseBody );
            // A body that is just "null", ignoring surrounding whitespace, is replaced by
            // `ERROR_MSG`, so callers never parse a bare JSON null.
            if (responseBody.trim().equals( "null" )) {
                return ERROR_MSG;
            } else {
                return responseBody;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.i( TAG, "=====网络IO异常===" + e.toString() );
            return ERROR_MSG;
        } finally {
            // Runs on every path, including the early error returns, so each call closes its own
            // connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 得到请求参数
     */
    private static String getReqContent(Map<String, String> paramMap) throws IOException {
        // Keys are appended as given and only values are URL-encoded as UTF-8. The trailing "&" is
        // removed, so {"a":"1","b":"2"} gives "a=1&b=2", and an empty map gives "".
        if (paramMap != null) {
            StringBuffer sb = new StringBuffer();
            for (Iterator<Map.Entry<String, String>> it = paramMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> element = it.next();
                sb.append( element.getKey() ).append( "=" ).append(
                        URLEncoder.encode( element.getValue(), "UTF-8" ) ).append(
                        "&" );
            }

            if (sb.length() > 0) {
                sb.deleteCharAt( sb.length() - 1 );
            }
            return sb.toString();
        }
        return null;
    }
}
