package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * A tab fragment told that its tab, already checked, was tapped again.
 */
public interface OnTabRecheckedListener {

    void onRechecked();
}
