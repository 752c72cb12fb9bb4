/*
 * Sends middleware requests and decodes their answers. The constructor fixes one timestamp and
 * derives the DES key from it. encodeParams and getHeaders encrypt the body and the headers with
 * that key, queryData sends a GET or a form POST, and processData decrypts the answer's "obj" with
 * the same key. The body, the headers and the decryption for one request must therefore all come
 * from the same instance.
 */
package com.bl.sdk.net;

import cn.com.ixrarex.bailianmobile.libs.network.DynamicKeyManager;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.DES;

import com.bl.sdk.promise.IBLPromiseTaskHandler;
import com.bl.sdk.service.BLSResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Middleware (appMw) requests: the JSON body goes out as the form field data=DES(json, K), K
 * derived from this request's timeStamp header; the answer's "obj" is DES(payload, K) and the
 * decrypted payload becomes the response data.
 */
public class BLSAppMwHandler extends BLSBaseRequestHandler {

    private final String timeStamp;
    private final String cryptoKey;

    public BLSAppMwHandler(int timeoutInMillis, IBLPromiseTaskHandler task) {
        super(timeoutInMillis, task);
        // The timestamp is taken once, so the timeStamp header that is sent matches the key used
        // for encryption.
        timeStamp = String.valueOf(System.currentTimeMillis());
        cryptoKey = DynamicKeyManager.getEncryptKey(timeStamp);
    }

    /** The form body for a JSON parameter text. */
    public String encodeParams(String json) throws Exception {
        // URL-encoding keeps any cipher-text characters that have a meaning in a form body intact.
        return "data=" + URLEncoder.encode(DES.encryptDES(json, cryptoKey), "UTF-8");
    }

    public Map<String, String> getHeaders() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("timeStamp", timeStamp);
        headers.put("deskeyVersion", DynamicKeyManager.KEY_VERSION);
        headers.put("deviceKey", DES.encryptDES(NetworkConfig.deviceNum, cryptoKey));
        headers.put("memberToken", DES.encryptDES(NetworkConfig.memberToken, cryptoKey));
        return headers;
    }

    @Override
    public String queryData(String httpMethod, String url, String request, Map<String, String> headerMap) {
        if ("GET".equals(httpMethod)) {
            // For GET, the same "data=..." text is used as the query string.
            return HttpClientUtils.HttpGet(url + "?" + request, myTimeout, headerMap);
        }
        return HttpClientUtils.HttpPostForm(url, request, myTimeout, headerMap);
    }

    @Override
    protected boolean processData(BLSResponse response, String respString, JsonObject jsonObj) throws Exception {
        JsonElement obj = jsonObj.get("obj");
        // A request counts as successful only when "obj" is a non-empty primitive; code 1 then
        // marks success, and the decrypted text becomes the data.
        if (obj != null && obj.isJsonPrimitive() && !obj.getAsString().isEmpty()) {
            response.setCode(1);
            response.setData(DES.decryptDES(obj.getAsString(), cryptoKey));
            myHandler.onSuccess(response);
            return true;
        }
        // Otherwise the server's status_error text, when present, is kept as the data, and false
        // is returned to the caller.
        if (jsonObj.has("status_error")) {
            response.setData(jsonObj.get("status_error").getAsString());
        }
        return false;
    }
}
