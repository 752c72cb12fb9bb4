package com.ixrarex.bailianmobile.component.login.fragment.iview;

/**
 * Forgotten-password screen callbacks.
 */
public interface IForgetPwdView {

    // the password has been reset
    void hintResetPwdSuccess();

    // hint a message
    void hintMsg(String msg);
}
