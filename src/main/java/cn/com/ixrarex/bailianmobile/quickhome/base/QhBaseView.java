package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.support.v4.app.Fragment;

/**
 * The screen a presenter works for.
 */
public interface QhBaseView {
    void showLoading();

    void dismissLoading();

    /**
     * The fragment behind this view, when it is one.
     */
    Fragment getFragment();

    boolean isActivity();

    boolean isVisibleToUser();

    void showToast(String text);

    void showLongToast(String text);
}
