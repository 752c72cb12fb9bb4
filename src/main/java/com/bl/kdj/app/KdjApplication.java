package com.bl.kdj.app;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseApplication;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhComponent;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.bl.kdj.app.common.AppConstant;
import com.bl.kdj.app.component.WebComponent;
import com.bl.kdj.app.interceptor.QhLoginRouterInterceptor;
import com.bl.sdk.net.BLRequestConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixrarex.bailianmobile.component.login.LoginComponent;
import com.ixrarex.bailianmobile.component.login.presenter.CheckLoginPresenter;
import com.ixrarex.blshare.ShareComponent;
import com.ixrarex.blshare.ShareConstants;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * The app's Application: sets up the libraries, the request configuration, the router and the
 * components, in the order their callers need them.
 */
public class KdjApplication extends QhBaseApplication {

    /** Server environment: "prd", "pre" or "sit". */
    private static final String ENV = "prd";

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        BLRequestConfig.setup(this, ENV);
        QhBaseApplication.initQh(this, ENV);
        QhRouter.init(this, false);
        QhRouter.addInterceptor(new QhLoginRouterInterceptor());
        CC.init(this);
        CC.registerComponent(new QhComponent());
        CC.registerComponent(new LoginComponent());
        CC.registerComponent(new ShareComponent());
        CC.registerComponent(new WebComponent());
        QhHandleMainCompnentHelper.setWeChatAppId(AppConstant.WX_APP_ID);
        // Shares that carry no weChatAppId (invites, whole-station) use the app's own.
        ShareConstants.getInstance().setWeChatAppId(AppConstant.WX_APP_ID);
        CheckLoginPresenter.restoreLoginInfo(this);
        SensorsAnalysisUtil.getInstance().setContext(this);
        // Creates the analytics instance that the trackers' one-argument sharedInstance fetches.
        SensorsDataAPI.sharedInstance(this, "https://sensorsdata.shop.example/sa?project=clouder",
                "https://sensorsdata.shop.example/config/?project=clouder", SensorsDataAPI.DebugMode.DEBUG_OFF);
    }
}
