package cn.com.ixrarex.bailianmobile.libs.component;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result of a component call: code 0 is success; the other codes say why the call failed.
 */
public class CCResult {
    public static final int CODE_SUCCESS = 0;
    /** The component answered with an error. */
    public static final int CODE_ERROR_BUSINESS = 1;
    /** The component threw. */
    public static final int CODE_ERROR_EXCEPTION = -2;
    /** The component said it had answered but gave no result. */
    public static final int CODE_ERROR_NULL_RESULT = -3;
    /** An interceptor stopped the call. */
    public static final int CODE_ERROR_INTERCEPTED = -4;
    /** No component is registered under the name. */
    public static final int CODE_ERROR_NO_COMPONENT_FOUND = -5;
    public static final int CODE_ERROR_CANCELED = -8;
    public static final int CODE_ERROR_TIMEOUT = -9;

    private boolean success;
    private int code;
    private String errorMessage;
    private JSONObject data;

    private CCResult(boolean success, int code, String errorMessage, JSONObject data) {
        this.success = success;
        this.code = code;
        this.errorMessage = errorMessage;
        this.data = data;
    }

    public static CCResult success(JSONObject data) {
        return new CCResult(true, CODE_SUCCESS, null, data);
    }

    public static CCResult success(String key, Object value) {
        return new CCResult(true, CODE_SUCCESS, null, dataOf(key, value));
    }

    public static CCResult error(String errorMessage) {
        return new CCResult(false, CODE_ERROR_BUSINESS, errorMessage, null);
    }

    /**
     * The call went through and the server answered with a business error (see NetworkCallback).
     */
    public static CCResult businessError(String errorMessage) {
        return new CCResult(true, CODE_ERROR_BUSINESS, errorMessage, null);
    }

    /**
     * An error whose details travel in the data, as {key: value}.
     */
    public static CCResult error(String key, Object value) {
        return new CCResult(false, CODE_ERROR_BUSINESS, null, dataOf(key, value));
    }

    static CCResult error(int code, String errorMessage) {
        return new CCResult(false, code, errorMessage, null);
    }

    private static JSONObject dataOf(String key, Object value) {
        JSONObject data = new JSONObject();
        try {
            data.put(key, value);
        } catch (JSONException e) {
            CC.log("bad result value for " + key + ": " + e.getMessage());
        }
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * The result as JSON text: {"success", "code", "errorMessage", "data"}.
     */
    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("success", success);
            json.put("code", code);
            json.put("errorMessage", errorMessage);
            json.put("data", data);
        } catch (JSONException e) {
            CC.log("result not serializable: " + e.getMessage());
        }
        return json.toString();
    }
}
