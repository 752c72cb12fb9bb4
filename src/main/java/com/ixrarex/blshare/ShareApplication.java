/*
 * At process start, configures networking with the "prd" environment and then gives the
 * application context to the analytics utility.
 */
package com.ixrarex.blshare;

import android.app.Application;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsAnalysisUtil;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

public class ShareApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        NetworkConfig.setup(this, "prd");

        // 初始化神策数据统计
        SensorsAnalysisUtil.getInstance().setContext(this);
    }

}
