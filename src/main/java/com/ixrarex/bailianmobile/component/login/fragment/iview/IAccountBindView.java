package com.ixrarex.bailianmobile.component.login.fragment.iview;

/**
 * Third-party (OK) account bind screen callbacks.
 */
public interface IAccountBindView {

    // bound and logged in
    void hintLoginSuccess();

    // hint a message
    void hintMsg(String msg);
}
