/*
 * Starts address and store-list requests. Each method configures one request object, calls
 * query(), and hands the returned ApiCall to the base presenter through putApiCall. Results reach
 * the caller only through the ApiCallback it passes in; no method returns data.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhAddAddressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhAddressDetailsRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhAllAdressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhDefaultAddressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhDeleteAddressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress.QhModifyAddressRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhQueryStoreListRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhAddressDetailsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhModifyAddressInfo;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

import com.bl.sdk.utils.DateUtils;

public class QhAddressPresenter extends QhBasePresenter {

    public QhAddressPresenter(QhBaseView iView) {
        super(iView);
    }

    /**
     * Sends the new address info; the callback receives the reply as a string.
     */
    public void addNewAddress(QhModifyAddressInfo info, ApiCallback<String> callback) {
        ApiCall call = new QhAddAddressRequest()
                .setInfo(info)
                .setApiCallback(callback)
                .query();
        putApiCall(call);
    }

    /**
     * 修改地址
     */
    public void modifyAddress(QhModifyAddressInfo addressBean, String addrId, ApiCallback<String> apiCallback) {
        // The address id goes alongside the new info so the request names which address to change.
        ApiCall call = new QhModifyAddressRequest()
                .setInfo(addressBean)
                .setAdressId(addrId)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(call);
    }

    /**
     * 删除地址
     */
    public void deleteAddress(String addrID, ApiCallback<String> apiCallback) {
        // For a null or empty id no request is sent, and the callback is never called.
        if (!TextUtils.isEmpty(addrID)) {
            ApiCall call = new QhDeleteAddressRequest()
                    .setAddressId(addrID)
                    .setCallback(apiCallback)
                    .query();
            putApiCall(call);
        }
    }

    /**
     * 设置默认地址
     */
    public void setDefaultAddress(String addrId, final ApiCallback<String> apiCallback) {
        ApiCall call = new QhDefaultAddressRequest()
                .setAddressId(addrId)
                .setApiCallback(apiCallback)
                .query();
        putApiCall(call);
    }

    /**
     * 地址详情
     */
    public void getAddressDetails(String id, ApiCallback<QhAddressDetailsBean> addressDetailsCallback) {
        // The id is passed on without the emptiness check that deleteAddress makes.
        ApiCall call = new QhAddressDetailsRequest()
                .setId(id)
                .setApiCallback(addressDetailsCallback)
                .query();
        putApiCall(call);
    }

    /**
     * 拉取所有地址
     */
    public void getAllAddress(ApiCallback<QhPreAddrListBean> apiCallback) {
        // The member token comes from QhAppContext, and the timestamp is the current time
        // formatted with YMD_FORMAT_SEVEN. The sysid is the fixed value "1103".
        ApiCall call = new QhAllAdressRequest()
                .setMember_token(QhAppContext.getMemberToken())
                .setTimestamp(DateUtils.getCurrentTimeInString(
                        DateUtils.YMD_FORMAT_SEVEN))
                .setSysid("1103")
                .setApiCallback(apiCallback)
                .query();
        putApiCall(call);
    }

    /**
     * 根据地址获取门店列表
     */
    public void requestStoreListByAddress(String address, ApiCallback<QhStoreListInfoBean> storeListCallback) {
        // Looks up stores by the free-text address; the callback receives a QhStoreListInfoBean.
        ApiCall call = new QhQueryStoreListRequest()
                .setAddress(address)
                .setApiCallback(storeListCallback)
                .query();
        putApiCall(call);
    }

}
