/*
 * Converts the "result" entry of a successful component call's data from a JSON string into the
 * type given at construction, once the call has returned. The constructor fixes the target type.
 * beforeCall does nothing and returns false. afterResult rewrites the same data object in place
 * and returns the CCResult it was given.
 */
package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.ICCInterceptor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求拦截器,将result由json字符串转实体类.
 */
@NBSInstrumented
public class NetworkGsonInterceptor implements ICCInterceptor {

    private static final String KEY_RESULT = "result";

    public static final String GSON_CONVERT_KEY = "gson_convert_result";
    private Gson gson;
    /**
     * Stays null when no TypeToken is given or getType throws, and afterResult then leaves results
     * untouched.
     */
    private Type type;

    public NetworkGsonInterceptor(TypeToken typeToken) {
        gson = new Gson();
        if (typeToken != null) {
            try {
                type = typeToken.getType();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getComponentName() {
        return "network";
    }

    @Override
    public boolean beforeCall(CC cc) {
        return false;
    }

    @Override
    public CCResult afterResult(CC cc, CCResult ccResult) {
        if (type != null) {
            if (ccResult.isSuccess() && ccResult.getCode() == CCResult.CODE_SUCCESS) {// 通信成功且返回成功
                //拦截返回信息.填充符合type类型
                // json 转实体
                try {
                    JSONObject data = ccResult.getData();
                    if (data != null) {
                        String resultStr = data.optString(KEY_RESULT);
                        // The key is removed before the new value is put, so if a put below throws
                        // JSONException, result is left absent rather than holding the raw string.
                        data.remove(KEY_RESULT);
                        // Types are compared by identity: String, JSONObject and JSONArray each
                        // get their own branch, and any other type is parsed with Gson.
                        if (type == String.class) {
                            data.put(KEY_RESULT, resultStr);
                        } else if (type == JSONObject.class) {
                            data.put(KEY_RESULT, NBSJSONObjectInstrumentation.init(resultStr));
                        } else if (type == JSONArray.class) {
                            data.put(KEY_RESULT, NBSJSONArrayInstrumentation.init(resultStr));
                        } else {
                            data.put(KEY_RESULT, NBSGsonInstrumentation.fromJson(gson, resultStr, type));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The same CCResult is returned, with the converted value now in its data.
        return ccResult;
    }
}
