/*
 * Answers "query" and "queryOpenApi" calls by running the HTTP request on a new thread and
 * replying through CC.invokeCallback, so onCall returns at once. Middleware requests derive a
 * per-request DES key from a millisecond timestamp. That key encrypts the body and the identity
 * headers, and decrypts the reply's "obj". Open-API requests send plain JSON. In both paths a
 * failing resCode becomes a business error with a message from failMessage, and any exception
 * becomes a plain error result.
 */
package cn.com.ixrarex.bailianmobile.libs.network;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.DES;

import com.bl.sdk.net.HttpClientUtils;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The "network" component: runs NetworkHelper requests off the main thread and answers with
 * CCResult data {"result": payload text}.
 * Middleware: POST appMw base + path, form body data=DES(json, K), K from the timeStamp header;
 * answer "obj" = DES(payload, K). Open API: POST JSON {"method", "params", "sn", "member_token",
 * "timestamp"} to the open API URL; answer {"resCode":"00100000","obj":payload}.
 */
public class NetworkComponent implements IComponent {

    public static final String NAME = "network";
    public static final String ACTION_QUERY = "query";
    public static final String ACTION_QUERY_OPEN_API = "queryOpenApi";
    public static final String KEY_PATH = "path";
    public static final String KEY_METHOD = "method";
    public static final String KEY_DATA = "data";
    public static final String KEY_RESULT = "result";

    private static final int TIMEOUT = 15000;
    private static final String RES_CODE_OK = "00100000";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean onCall(final CC cc) {
        // Missing params become an empty object, so optString returns "" for the path and
        // optJSONObject returns null for the data.
        final JSONObject params = cc.getParams() == null ? new JSONObject() : cc.getParams();
        new Thread(new Runnable() {
            @Override
            public void run() {
                CCResult result;
                try {
                    // Every action name other than queryOpenApi, including unknown ones, takes the
                    // middleware path.
                    if (ACTION_QUERY_OPEN_API.equals(cc.getActionName())) {
                        result = queryOpenApi(params.optString(KEY_PATH), params.optJSONObject(KEY_DATA));
                    } else {
                        result = queryMiddleware(params.optString(KEY_PATH), params.optString(KEY_METHOD, "POST"),
                                params.optJSONObject(KEY_DATA));
                    }
                } catch (Exception e) {
                    // Network, JSON and cipher failures all end up here. A null exception message
                    // becomes the text "null".
                    result = CCResult.error(String.valueOf(e.getMessage()));
                }
                // This runs on the worker thread. CC posts the callback to the main thread, and
                // drops this reply if the call has already timed out or been canceled.
                CC.invokeCallback(cc.getCallId(), result);
            }
        }, "network-component").start();
        // Returning true tells CC that the answer comes later, so CC does not end the call with a
        // null-result error.
        return true;
    }

    private CCResult queryMiddleware(String path, String method, JSONObject data) throws Exception {
        // The header value and the key must come from this same string, because the server derives
        // its key from the header.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        String key = DynamicKeyManager.getEncryptKey(timeStamp);
        String base = NetworkConfig.getAppMwUrl();
        // A "/" is inserted only when the base does not end with one and the path does not start
        // with one. For example, base ".../x" and path "app/y" give ".../x/app/y".
        String url = base.endsWith("/") || path.startsWith("/") ? base + path : base + "/" + path;
        // Null data is encrypted as "{}". The Base64 text is URL-encoded because it can contain
        // '+', '/' and '='.
        String body = "data=" + URLEncoder.encode(DES.encryptDES(data == null ? "{}" : data.toString(), key), "UTF-8");
        String resp;
        Map<String, String> headers = new HashMap<>();
        headers.put("timeStamp", timeStamp);
        headers.put("deskeyVersion", DynamicKeyManager.KEY_VERSION);
        headers.put("deviceKey", DES.encryptDES(NetworkConfig.deviceNum, key));
        headers.put("memberToken", DES.encryptDES(NetworkConfig.memberToken, key));
        if ("GET".equalsIgnoreCase(method)) {
            // GET sends the same encoded form body as the query string.
            resp = HttpClientUtils.HttpGet(url + "?" + body, TIMEOUT, headers);
        } else {
            resp = HttpClientUtils.HttpPostForm(url, body, TIMEOUT, headers);
        }
        JSONObject answer = new JSONObject(resp);
        String obj = answer.optString("obj");
        // A reply without resCode counts as OK, so only a non-empty obj decides success. The
        // open-API path requires resCode explicitly.
        String resCode = answer.optString("resCode", RES_CODE_OK);
        if (obj.length() > 0 && RES_CODE_OK.equals(resCode)) {
            // The payload stays a string under "result". It is converted to the callback's type
            // later, by the interceptor.
            return CCResult.success(KEY_RESULT, DES.decryptDES(obj, key));
        }
        // businessError keeps success true but sets code 1, so NetworkHelper sends it to onFailed.
        return CCResult.businessError(failMessage(answer));
    }

    private CCResult queryOpenApi(String serviceName, JSONObject data) throws Exception {
        JSONObject body = new JSONObject();
        body.put("method", serviceName);
        body.put("params", data == null ? new JSONObject() : data);
        body.put("sn", NetworkConfig.deviceNum);
        body.put("member_token", NetworkConfig.memberToken);
        body.put("timestamp", String.valueOf(System.currentTimeMillis()));
        JSONObject answer = new JSONObject(HttpClientUtils.HttpPostJson(NetworkConfig.getOpenApiUrl(), body.toString(), TIMEOUT));
        if (RES_CODE_OK.equals(answer.optString("resCode"))) {
            Object obj = answer.opt("obj");
            // A missing obj or a JSON null becomes "". Any other JSON value is passed on as its
            // text.
            return CCResult.success(KEY_RESULT, obj == null || obj == JSONObject.NULL ? "" : obj.toString());
        }
        return CCResult.businessError(failMessage(answer));
    }

    /**
     * Prefers "msg", then "status_error", then the fixed fallback text. An empty "msg" counts as
     * absent.
     */
    private static String failMessage(JSONObject answer) {
        String msg = answer.optString("msg");
        if (msg.length() == 0) {
            msg = answer.optString("status_error", "网络异常，请稍后重试");
        }
        return msg;
    }
}
