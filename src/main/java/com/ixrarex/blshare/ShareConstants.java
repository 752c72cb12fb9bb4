package com.ixrarex.blshare;

/**
 * Values the share module keeps for the whole process: the WeChat app id handed in by the share
 * caller (BLShareHelper.goToShare, key "weChatAppId").
 */
public class ShareConstants {
    private static final ShareConstants instance = new ShareConstants();

    private String weChatAppId;

    private ShareConstants() {
    }

    public static ShareConstants getInstance() {
        return instance;
    }

    public String getWeChatAppId() {
        return weChatAppId;
    }

    public void setWeChatAppId(String weChatAppId) {
        this.weChatAppId = weChatAppId;
    }
}
