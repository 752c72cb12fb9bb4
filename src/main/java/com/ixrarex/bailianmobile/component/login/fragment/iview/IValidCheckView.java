package com.ixrarex.bailianmobile.component.login.fragment.iview;

/**
 * Result of ValidCheckPresenter's check that comes before a login or register request.
 */
public interface IValidCheckView {

    void isValid();

    void hindInvalid(String msg);
}
