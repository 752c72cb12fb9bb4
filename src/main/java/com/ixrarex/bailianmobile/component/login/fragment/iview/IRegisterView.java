package com.ixrarex.bailianmobile.component.login.fragment.iview;

import com.ixrarex.bailianmobile.component.login.bean.ResUnitBean;

/**
 * Register screen callbacks; GetServiceCfgPresenter calls hintRegisterSuccess after the config
 * loads, and hintMsg when it fails.
 */
public interface IRegisterView {

    // get bind url success
    public void afterGetOkBindUrl(String url);
    void onHaveResource(ResUnitBean resUnitBean);

    void onNoResource();
    // register success
    void hintRegisterSuccess();

    // hint a message
    void hintMsg(String msg);

    void hindIfPhoneValid(boolean ifValid);
}
