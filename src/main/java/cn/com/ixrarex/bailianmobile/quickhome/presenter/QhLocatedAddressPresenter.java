/*
 * Looks up stores for a typed address and candidate addresses near a location string. Each method
 * builds one request with the caller's callback and hands the ApiCall to putApiCall. Only the
 * store search remembers its input.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhQueryAddressListByLocRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhQueryStoreListRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

public class QhLocatedAddressPresenter extends QhBasePresenter {

    private String address ;

    public QhLocatedAddressPresenter(QhBaseView mvpView) {
        super(mvpView);
    }

    public void requestStoreListByAddress(String address, ApiCallback<QhStoreListInfoBean> apiCallback){
        // The address is stored before the call is built, so getAddress returns it even while the
        // request is pending or after it fails. It is null before the first search.
        this.address = address;
        ApiCall apiCall = new QhQueryStoreListRequest()
                .setAddress(address)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    public void requestQueryAddressListByLoc(String location, ApiCallback<String> apiCallback){
        ApiCall call = new QhQueryAddressListByLocRequest()
                .setLocation(location)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(call);
    }

    public String getAddress() {
        return address;
    }
}
