package com.ixrarex.bailianmobile.component.login.fragment.iview;

/**
 * Account/password and one-key (OK) login screen callbacks; LoginPresenter and
 * GetServiceCfgPresenter call them.
 */
public interface ILoginView {

    // login success, user and config stored
    void hintLoginSuccess();

    // hint a message
    void hintMsg(String msg);

    // the password is weak, offer to change it
    void hintPwdStrength();

    // the OK login page url is ready
    void afterGetOkLoginUrl(String loginUrl);

    // the OK account is not bound yet
    void showBindPage();

    void finishPage();

    // OK login success
    void hintSuccessAndFinish();
}
