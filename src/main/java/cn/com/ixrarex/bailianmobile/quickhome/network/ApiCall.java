package cn.com.ixrarex.bailianmobile.quickhome.network;

/**
 * Handle of one request sent through ApiManager; a cancelled call delivers nothing.
 */
public interface ApiCall {

    boolean isCanceled();

    void cancel();
}
