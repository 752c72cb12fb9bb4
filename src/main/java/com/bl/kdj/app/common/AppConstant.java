package com.bl.kdj.app.common;

/**
 * 常量配置
 */
public class AppConstant {
    //微信开放平台注册的APPID
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
