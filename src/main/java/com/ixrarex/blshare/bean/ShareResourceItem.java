/*
 * Read-only holder of four strings; nothing in this class sets its fields, so each getter returns
 * null until something outside fills them.
 */
package com.ixrarex.blshare.bean;

/**
 * One advert of an ad deploy resource.
 */
public class ShareResourceItem {
    private String deployName;
    private String hint;
    private String mediaUrl;
    private String jumpUrl;

    public String getDeployName() {
        return deployName;
    }

    public String getHint() {
        return hint;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
