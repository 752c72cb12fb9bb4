package cn.com.ixrarex.bailianmobile.quickhome.base;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;

/**
 * Base of the ApiManager request classes: setters collect the parameters, query() sends them.
 */
public abstract class QhBaseRequest {

    public abstract ApiCall query();
}
