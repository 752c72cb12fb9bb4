/*
 * Router hook that fills in launch parameters for the login page template. Each navigation passes
 * through intercept; for the /login destination only, it builds a JSON object of display options,
 * stores it as a string under "params" in a new Bundle and sets that as the navigation extras,
 * leaving all other routes untouched.
 */
package com.bl.kdj.app.interceptor;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouterInterceptor;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页模板路由参数设置
 */
@NBSInstrumented
public class QhLoginRouterInterceptor implements QhRouterInterceptor {

    @Override
    public void intercept(QhNavigationData navigationData) {
        // A null navigation or any other destination passes through unchanged.
        if (navigationData != null && TextUtils.equals(navigationData.getDestPage(), "/login")) {
            // 修改原有信息页面的路由参数
            Bundle bundle = new Bundle();
            JSONObject json = new JSONObject();
            // If a put fails, the error is only printed and the remaining keys are skipped, but
            // the partly filled JSON is still attached below.
            try {
                json.put("hideCardLogin", true); //隐藏用户名密码输入框
                json.put("submitBtnColor", "#FF774F"); //提交按钮颜色
                json.put("logoUrl", "res://quickhome/2130837693"); //登录界面logo
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bundle.putString("params", NBSJSONObjectInstrumentation.toString(json));
            // Replaces any extras the navigation already carried rather than merging into them.
            navigationData.setExtras(bundle);
        }
    }
}
