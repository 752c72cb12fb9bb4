/*
 * Implements the request interface directly on OkHttp, using the shared client from OkhttpContext.
 * queryMiddlewareApi derives a per-request key from a timestamp and puts encrypted device and
 * member values into the headers. It DES-encrypts the Gson-serialized params into a "data=" body,
 * then decrypts the reply's "obj" field with the same key. queryQhApi sends params as a multipart
 * form or a query string and passes "obj" on unchanged when "success" is true. Both enqueue the
 * call asynchronously, report through an ApiResponse bound to an OkhttpApiCall that wraps the
 * Call, and return that handle at once; queryOpenApi returns null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network.okhttp;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.DynamicKeyManager;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.DES;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiUtls;
import cn.com.ixrarex.bailianmobile.quickhome.network.IApiRequest;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

@NBSInstrumented
public class OkhttpApiRequestImpl<T> implements IApiRequest<T> {

    @Override
    public ApiCall queryOpenApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        return null;
    }

    @Override
    public ApiCall queryMiddlewareApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        Request.Builder builder = new Request.Builder();
        // This one timestamp string feeds both the timeStamp header and the key derivation, so the
        // header always matches the key in use.
        String timestamp = String.valueOf(System.currentTimeMillis());
        // The key is final because the response callback captures it to decrypt the reply.
        final String cryptoKey = DynamicKeyManager.getEncryptKey(timestamp);
        Headers headers = getHeaderForMiddle(timestamp, cryptoKey);
        // getHeaderForMiddle returns null when building failed; the request is then sent without
        // any of these headers.
        if (headers != null) {
            builder.headers(headers);
        }
        // If serializing, encrypting or encoding throws, the body stays just "data=" with an empty
        // value.
        String json = "data=";
        try {
            Gson gson = new Gson();
            String data = DES.encryptDES(NBSGsonInstrumentation.toJson(gson,params), cryptoKey);
            // The ciphertext is URL-encoded so it survives as one value after "data=".
            data = URLEncoder.encode(data, "UTF-8");
            json += data;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The relative url is joined onto the configured middleware base URL.
            String mwUrl = ApiUtls.combineUrl(NetworkConfig.getAppMwUrl(), url);
            // Only POST and GET set a URL. GET ignores the encrypted body and puts the raw params
            // on the query string through combineGetUrl.
            if ("POST".equalsIgnoreCase(method)) {
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), json);
                builder.post(requestBody).url(mwUrl);
            } else if ("GET".equalsIgnoreCase(method)) {
                String urlParams = ApiUtls.combineGetUrl(mwUrl, params);
                builder.get().url(urlParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request request = builder.build();
        // The shared client applies the ServerOverride interceptor and the 10-second timeouts to
        // this call.
        final Call call = OkhttpContext.getInstance().getOkHttpClient().newCall(request);
        final OkhttpApiCall apiCall = new OkhttpApiCall(call);
        final ApiResponse<T> apiResponse = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        // enqueue returns immediately, and these callbacks run later on OkHttp's own threads.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                apiResponse.exception(e).handle();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read here in full as a string.
                String responseStr = response.body().string();
                try {
                    JSONObject responseJO = NBSJSONObjectInstrumentation.init(responseStr);
                    // optString yields "" when "obj" is absent, which sends the reply down the
                    // error branch.
                    String obj = responseJO.optString("obj");
                    if (!TextUtils.isEmpty(obj)) {
                        String decryptStr = DES.decryptDES(obj, cryptoKey);
                        apiResponse.result(decryptStr).handle();
                    } else {
                        // The server's "msg" becomes the exception text, or "" when it is absent.
                        apiResponse.exception(new Exception(responseJO.optString("msg"))).handle();
                    }
                } catch (Exception e) {
                    // JSON parse and decryption failures reach the caller through the same
                    // exception path.
                    e.printStackTrace();
                    apiResponse.exception(e).handle();
                }
            }
        });
        return apiCall;
    }


    @Override
    public ApiCall queryQhApi(String url, String method, Map<String, Object> params, ApiCallback<T> callback) {
        Request.Builder builder = new Request.Builder();
        // An empty params map yields no multipart body. OkHttp requires a body for POST, so an
        // empty byte body takes its place.
        if ("POST".equalsIgnoreCase(method)) {
            MultipartBody multipartBody = creatFormBody(params);
            if (multipartBody != null) {
                builder.post(multipartBody);
            } else {
                builder.post(RequestBody.create(null, new byte[0]));
            }
            // Unlike the middleware path, url is used as given, with no base URL joined on.
            builder.url(url);
        } else if ("GET".equalsIgnoreCase(method)) {
            String urlParams = ApiUtls.combineGetUrl(url, params);
            builder.get().url(urlParams);
        }
        Request request = builder.build();
        final Call call = OkhttpContext.getInstance().getOkHttpClient().newCall(request);
        final OkhttpApiCall apiCall = new OkhttpApiCall(call);
        final ApiResponse<T> apiResponse = new ApiResponse<T>().apiCallback(callback).apiCall(apiCall);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                apiResponse.exception(e).handle();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseStr = response.body().string();
                try {
                    JSONObject responseJO = NBSJSONObjectInstrumentation.init(responseStr);
                    // A missing "success" counts as false and is reported as an error.
                    if (responseJO.optBoolean("success")) {
                        String obj = responseJO.optString("obj");
                        // "obj" is passed on without decryption, as "" when absent.
                        apiResponse.result(obj).handle();
                    } else {
                        apiResponse.exception(new Exception(responseJO.optString("msg"))).handle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    apiResponse.exception(e).handle();
                }
            }
        });
        return apiCall;
    }

    /**
     * Returns null when params is null or empty, so the caller can substitute an empty body.
     */
    private MultipartBody creatFormBody(Map<String, Object> params) {
        MultipartBody body = null;
        MultipartBody.Builder bodyBulider = new MultipartBody.Builder();
        bodyBulider.setType(MultipartBody.FORM);
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                // Non-string values become text through String.valueOf, so 3 becomes "3"; null
                // values become empty-string parts.
                String value = params.get(key) == null ? null : String.valueOf(params.get(key));
                if (value == null) {
                    value = "";
                }
                bodyBulider.addFormDataPart(key, value);
            }
            body = bodyBulider.build();
        }
        return body;
    }

    /**
     * Returns null if any step throws, for example during encryption, and the request then goes
     * out without headers.
     */
    private static Headers getHeaderForMiddle(String timestamp, final String cryptoKey) {
        Headers headers = null;
        try {
            Map<String, String> header = new HashMap<>();
            header.put("Connection", "Keep-Alive");
            header.put("chnflg", "Android");
            header.put("version", ApiManager.versionName(null));
            header.put("timeStamp", timestamp);
            header.put("deskeyVersion", "2");
            // The device number and member token are encrypted with the same per-request key as
            // the body.
            header.put("deviceKey", DES.encryptDES(NetworkConfig.deviceNum, cryptoKey));
            header.put("memberToken", DES.encryptDES(NetworkConfig.memberToken, cryptoKey));
            headers = Headers.of(header);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return headers;
    }
}
