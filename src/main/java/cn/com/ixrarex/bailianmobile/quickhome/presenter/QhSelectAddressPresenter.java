/*
 * Supports address selection: it loads the member's saved order addresses, searches addresses by
 * keyword, and finds stores by address or GPS coordinates. Each method builds one request,
 * attaches the caller's ApiCallback, calls query() and passes the ApiCall to putApiCall. The last
 * keywords and address sent are kept for getKeyWords and getAddress, which return null until the
 * matching search has been called.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhAllAdressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhQueryAddressListByKeyRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhQueryStoreListRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhSearchStoreListByGDRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhSearchedAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

import com.bl.sdk.utils.DateUtils;

public class QhSelectAddressPresenter extends QhBasePresenter {

    private String address ;
    private String keyWords;

    public QhSelectAddressPresenter(QhBaseView mvpView) {
        super(mvpView);
    }

    /**
     * The member token is read from QhAppContext at call time, so a token that changed since the
     * screen opened is still picked up.
     */
    public void requestQueryPreOrderAddrList(ApiCallback<QhPreAddrListBean> apiCallback){
        // The request is stamped with the current time formatted by DateUtils.YMD_FORMAT_SEVEN,
        // and sysid is fixed at "1103".
        ApiCall call = new QhAllAdressRequest()
                .setMember_token(QhAppContext.getMemberToken())
                .setTimestamp(DateUtils.getCurrentTimeInString(DateUtils.YMD_FORMAT_SEVEN))
                .setSysid("1103")
                .setApiCallback(apiCallback)
                .query();
        putApiCall(call);
    }

    /**
     * The keywords are stored before the request, so getKeyWords() returns them even if the search
     * fails. The city is always QhAppConstant.CITY; only citylimit varies.
     */
    public void requestQueryAddressListByKey(String keyWords, boolean citylimit, ApiCallback<QhSearchedAddrListBean> apiCallback){
        this.keyWords = keyWords;
        ApiCall apiCall = new QhQueryAddressListByKeyRequest()
                .setKeywords(keyWords)
                .setCity(QhAppConstant.CITY)
                .setCitylimit(citylimit)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(apiCall);
    }

    public void requestStoreListByAddress(String address, ApiCallback<QhStoreListInfoBean> apiCallback){
        // The address is saved before the request is sent, so getAddress returns it even when the
        // store lookup fails. Each call overwrites the previous value.
        this.address = address;
        ApiCall call = new QhQueryStoreListRequest()
                .setAddress(address)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(call);
    }

    /**
     * Takes latitude then longitude as doubles, unlike the string version in QhHomePresenter. The
     * callback receives the same QhStoreListInfoBean.
     */
    public void requestGDStoreListByGps(double latitude , double longitude,
                                            ApiCallback<QhStoreListInfoBean> storeListCallback){
        ApiCall apiCall = new QhSearchStoreListByGDRequest()
                .setGpsPosition(latitude ,longitude)
                .setApiCallback(storeListCallback)
                .query();
        putApiCall(apiCall);
    }

    /**
     * Returns the keywords from the most recent keyword search, which may belong to a request that
     * has not answered yet.
     */
    public String getKeyWords() {
        return keyWords;
    }

    public String getAddress() {
        return address;
    }
}
