/*
 * Static helpers that read the current user's login state and profile fields from the login
 * component for the share code. Nothing is cached, so every call queries the component again.
 * isSaleMan chains isLogin with two getUserInfo calls, so it makes three queries.
 */
package com.ixrarex.blshare.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each getter makes its own call to the login component's actionUserInfo action (isLogin: to
 * actionLoginStatus, whose top-level "isLogin" it reads) and reads the "userInfo" field. That
 * field holds user data as a JSON string, so it is parsed again. A failed call or parse yields
 * null or false.
 */
@NBSInstrumented
public class ShareProviderUtils {

    /**
     * Target component for every query; the status query uses its own literal action name instead
     * of ACTION_NAME.
     */
    private static final String COMPONENT_LOGIN = "LoginComponent";
    private static final String ACTION_NAME = "actionUserInfo";


    /***
     * 获取用户登录信息
     * @param context
     * @return
     */
    public static JSONObject getUserInfo(Context context) {
        JSONObject userInfo = null;
        CC cc = CC.obtainBuilder(COMPONENT_LOGIN).setContext(context).setActionName(ACTION_NAME).build();
        final CCResult ccResult = cc.call();
        // A null or unsuccessful result skips parsing, so the method returns null.
        if (ccResult != null && ccResult.isSuccess()) {
            JSONObject json = ccResult.getData();
            try {
                userInfo = NBSJSONObjectInstrumentation.init(json.optString("userInfo"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    /***
     * 是否登录
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        boolean isLogin = false;
        CC cc = CC.obtainBuilder(COMPONENT_LOGIN).setContext(context).setActionName("actionLoginStatus").build();
        final CCResult ccResult = cc.call();
        if (ccResult != null && ccResult.isSuccess()) {
            JSONObject json = ccResult.getData();
            try {
                // The parsed userJson is not used afterwards, but the parse runs first. An
                // unparseable userInfo therefore reaches the catch before "isLogin" is read, and
                // the method returns false.
                JSONObject userJson = NBSJSONObjectInstrumentation.init(json.optString("userInfo"));
                // optBoolean yields false when the key is missing or not a boolean.
                isLogin = json.optBoolean("isLogin");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return isLogin;
    }

    /***
     * 是否是导购
     * @param context
     * @return
     */
    public static boolean isSaleMan(Context context) {
        boolean isSaleMan = false;
        // Each call re-queries, so the check here and the read on the next line can see different
        // results. The catch below also covers a null second result.
        if (ShareProviderUtils.isLogin(context) && ShareProviderUtils.getUserInfo(context) != null) {
            try {
                // String comparison after optString: a value of "1" or the number 1 gives true,
                // while "0", any other value or a missing key ("") gives false.
                isSaleMan = TextUtils.equals("1", ShareProviderUtils.getUserInfo(context).optString("isSalesman"));
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("ShareProviderUtils:", e.getMessage());
            }
        }
        return isSaleMan;
    }


    /***
     * 获取用户token
     * @param context
     * @return
     */
    public static String getMemberToken(Context context) {
        String token = null;
        CC cc = CC.obtainBuilder(COMPONENT_LOGIN).setContext(context).setActionName(ACTION_NAME).build();
        final CCResult ccResult = cc.call();
        if (ccResult != null && ccResult.isSuccess()) {
            JSONObject json = ccResult.getData();
            try {
                JSONObject userJson = NBSJSONObjectInstrumentation.init(json.optString("userInfo"));
                // optString returns "" for a missing key, so "" means there is no token field,
                // while null means the call or the parse failed.
                token = userJson.optString("member_token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return token;
    }

    /***
     * 获取memberId
     * @param context
     * @return
     */
    public static String getMemberId(Context context) {
        String memberId = null;
        CC cc = CC.obtainBuilder(COMPONENT_LOGIN).setContext(context).setActionName(ACTION_NAME).build();
        final CCResult ccResult = cc.call();
        if (ccResult != null && ccResult.isSuccess()) {
            JSONObject json = ccResult.getData();
            try {
                JSONObject userJson = NBSJSONObjectInstrumentation.init(json.optString("userInfo"));
                // Same null-versus-empty rule as the token: "" when member_id is absent, null when
                // the query or parse failed.
                memberId = userJson.optString("member_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return memberId;
    }

    /***
     * 获取手机号
     * @param context
     * @return
     */
    public static String getMemberMobile(Context context) {
        String mobile = null;
        CC cc = CC.obtainBuilder(COMPONENT_LOGIN).setContext(context).setActionName(ACTION_NAME).build();
        final CCResult ccResult = cc.call();
        if (ccResult != null && ccResult.isSuccess()) {
            JSONObject json = ccResult.getData();
            try {
                JSONObject userJson = NBSJSONObjectInstrumentation.init(json.optString("userInfo"));
                // Same null-versus-empty rule: "" when mobile is absent, null on a failed query or
                // parse.
                mobile = userJson.optString("mobile");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return mobile;
    }
}
