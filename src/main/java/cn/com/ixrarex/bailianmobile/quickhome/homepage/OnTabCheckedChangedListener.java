package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * Told by the home activity which bottom tab is now checked.
 */
public interface OnTabCheckedChangedListener {

    void onChanged(int tabId);
}
