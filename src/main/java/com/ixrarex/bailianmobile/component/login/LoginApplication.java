/*
 * Runs once when the app process starts and prepares shared services in a fixed order: network
 * settings, the Fresco image pipeline, the login state saved from an earlier session, and then
 * analytics tied to that restored state.
 */
package com.ixrarex.bailianmobile.component.login;

import android.app.Application;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.presenter.CheckLoginPresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class LoginApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Comes first in this method so the network layer is configured before any later step
        // runs.
        NetworkConfig.setup(this, "sit");


        Fresco.initialize(this);

        // 恢复登录信息
        CheckLoginPresenter.restoreLoginInfo(this);

        // 用户行为中台
        sensorsDataApiInit();
    }

    private void sensorsDataApiInit() {
        // 数据上报
        SensorsAnalysisUtil.getInstance().setContext(this);

        // 初始化 SDK，关联登录用户
        try {
            final String SA_SERVER_URL = "https://sensorsdata.shop.example/sa?project=clouder";
            final String SA_CONFIGURE_URL = "https://sensorsdata.shop.example/config/?project=clouder";
            // The call that takes the URLs creates the shared SDK instance, and later calls with
            // only the context reuse it, so it must come before them.
            SensorsDataAPI.sharedInstance(this, SA_SERVER_URL, SA_CONFIGURE_URL,
                    SensorsDataAPI.DebugMode.DEBUG_OFF);
            // Links events to the member id only when a saved login exists. Otherwise events are
            // not tied to a user.
            if (SpUserInfo.getInstance().isLogin(this)) {
                SensorsDataAPI.sharedInstance(this).login(SpUserInfo.getInstance().getUserInfo(this).getMember_id());
            }
            JSONObject properties = new JSONObject();
            properties.put("platform", "Android");
            // Super properties are attached to every later event, so each one carries platform
            // "Android".
            SensorsDataAPI.sharedInstance(this).registerSuperProperties(properties);
        } catch (Exception e) {
            // Any failure here, including a JSONException from put, is only printed, so startup
            // goes on without analytics.
            e.printStackTrace();
        }
    }
}
