package cn.com.ixrarex.bailianmobile.quickhome.network.cnetwork;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;

/**
 * A component-network call cannot be stopped once sent; cancelling only drops its result.
 */
public class CNetworkApiCall implements ApiCall {

    private volatile boolean canceled;

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void cancel() {
        canceled = true;
    }
}
