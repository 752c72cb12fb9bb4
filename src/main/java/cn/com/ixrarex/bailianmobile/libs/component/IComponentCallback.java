package cn.com.ixrarex.bailianmobile.libs.component;

/**
 * Receives the result of an asynchronous call, on the main thread.
 */
public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
