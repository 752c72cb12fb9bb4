package com.ixrarex.blshare.bean;

/**
 * Invite a new member ("old brings new"): the card shown in the share and the page a friend opens.
 */
public class ShareOldBNewBean {
    private String mainTitle;
    private String describe;
    private String iconUrl;
    private String receiveUrl;
    private String miniCode;

    public String getMainTitle() {
        return mainTitle;
    }

    public String getDescribe() {
        return describe;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getReceiveUrl() {
        return receiveUrl;
    }

    public String getMiniCode() {
        return miniCode;
    }
}
