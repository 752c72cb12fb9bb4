package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * A tab fragment offered the back key before the home activity handles it.
 */
public interface OnClickBackKeyListener {

    /**
     * @return true when the fragment used the key
     */
    boolean clickBack();
}
