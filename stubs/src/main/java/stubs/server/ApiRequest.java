// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * One decoded request: its parameters as JSON (middleware: the decrypted body; QH: the form fields
 * as strings; open API: the "params" object), the caller's member token and device id when sent.
 */
public final class ApiRequest {

    private final Router.Kind kind;
    private final String path;
    private final String method;
    private final Map<String, String> headers;
    private final JsonObject params;
    private final String memberToken;
    private final String deviceNum;
    private final State state;

    ApiRequest(Router.Kind kind, String path, String method, Map<String, String> headers, JsonObject params,
               String memberToken, String deviceNum, State state) {
        this.kind = kind;
        this.path = path;
        this.method = method;
        this.headers = headers;
        this.params = params == null ? new JsonObject() : params;
        this.memberToken = memberToken;
        this.deviceNum = deviceNum;
        this.state = state;
    }

    public Router.Kind kind() {
        return kind;
    }

    public String path() {
        return path;
    }

    public String method() {
        return method;
    }

    /** Header by lower-case name, or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public JsonObject params() {
        return params;
    }

    /** Member token from the memberToken header (middleware) or the member_token/memberToken/userToken parameter. */
    public String memberToken() {
        if (memberToken != null && !memberToken.isEmpty() && !"null".equals(memberToken)) {
            return memberToken;
        }
        for (String key : new String[]{"member_token", "memberToken", "userToken"}) {
            String v = str(key);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    public String deviceNum() {
        return deviceNum;
    }

    public State state() {
        return state;
    }

    public boolean has(String key) {
        JsonElement e = params.get(key);
        return e != null && !e.isJsonNull();
    }

    /** A parameter as text (numbers and booleans too), or null when absent, JSON null or "null". */
    public String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        return "null".equals(s) ? null : s;
    }

    public String str(String key, String def) {
        String s = str(key);
        return s == null || s.isEmpty() ? def : s;
    }

    /** Numeric parameter sent as number or text. */
    public int integer(String key, int def) {
        String s = str(key);
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double number(String key, double def) {
        String s = str(key);
        if (s == null || s.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** An object parameter (also when sent as JSON text), or null. */
    public JsonObject obj(String key) {
        JsonElement e = element(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** An array parameter (also when sent as JSON text), or an empty array. */
    public JsonArray arr(String key) {
        JsonElement e = element(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonElement element(String key) {
        JsonElement e = params.get(key);
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            try {
                return Json.parse(e.getAsString());
            } catch (RuntimeException ignore) {
                return null;
            }
        }
        return e;
    }

    /** A parameter that must be present and non-empty. */
    public String require(String key) throws ApiException {
        String s = str(key);
        if (s == null || s.isEmpty()) {
            throw new ApiException("缺少参数 " + key);
        }
        return s;
    }

    @Override
    public String toString() {
        return kind + " " + path + " " + params;
    }
}
