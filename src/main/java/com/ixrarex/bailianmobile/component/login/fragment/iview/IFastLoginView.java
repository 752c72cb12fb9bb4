package com.ixrarex.bailianmobile.component.login.fragment.iview;

/**
 * Phone plus sms code login screen callbacks.
 */
public interface IFastLoginView {

    // login success
    void hintLoginSuccess();

    // hint a message
    void hintMsg(String msg);
}
