package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * A tab fragment that takes data (a JSON message) from the home activity when it is shown.
 */
public interface OnShowTabNeedDataListener {

    void onShowTabNeedData(String message);
}
