/*
 * Presenter that asks for one store-resource list with a fixed resource id and status and routes
 * the answer to the caller's callback.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.resource.QhQueryOneStoreResourcesRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

public class ScSuccessPresenter extends QhBasePresenter {

    public ScSuccessPresenter(QhBaseView baseView) {
        super(baseView);
    }

    /**
     * Builds the request with the literal resource id "6091" and status 4, then starts it with
     * query(). The returned ApiCall goes to putApiCall in the base presenter, and results reach
     * only the supplied apiCallback.
     */
    public void requestSiteResourceList(ApiCallback<QhResourceListBean> apiCallback) {
        ApiCall apiCall = new QhQueryOneStoreResourcesRequest()
                .setResourceId("6091")
                .setStatus(4)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }
}
