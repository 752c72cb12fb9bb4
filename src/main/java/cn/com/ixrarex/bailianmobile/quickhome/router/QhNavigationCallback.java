/*
 * Abstract navigation callback whose found, lost, arrival and interrupt hooks are all empty, so
 * subclasses override only those they need.
 */
package cn.com.ixrarex.bailianmobile.quickhome.router;

public abstract class QhNavigationCallback {

    /**
     * 跳转发现
     */
    public void onFound() {

    }

    /**
     * 跳转丢失
     */
    public void onLost() {

    }

    /**
     * 跳转到达
     */
    public void onArrival() {

    }

    /**
     * 跳转被打断
     */
    public void onInterrupt() {

    }
}
