package com.ixrarex.bailianmobile.component.login.bean;

/**
 * Message passed from LoginWebActivity to the login pages. msgCode "000": OK login finished,
 * "001": OK bind finished.
 */
public class NotifyMessage {
    private String msgCode;

    public NotifyMessage(String msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsgCode() {
        return msgCode;
    }
}
