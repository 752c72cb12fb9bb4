/*
 * Parameter bundle passed when moving from order confirmation to the home screen. It carries a
 * flag for where the jump started, the receiver address and the list of stores.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;

import java.util.List;

/**
 * 页面跳转参数包裹类
 */

public class QhConfirmOrderToHomeParams {
    /**
     * Package-private, unlike the other fields. It defaults to false until setFromConfirmOrder is
     * called.
     */
    boolean isFromConfirmOrder;
    private QhPreAddrInfoBean userAddress;
    private List<QhStoreInfoBean> storeInfos;

    public boolean isFromConfirmOrder() {
        return isFromConfirmOrder;
    }

    public void setFromConfirmOrder(boolean fromConfirmOrder) {
        isFromConfirmOrder = fromConfirmOrder;
    }

    public QhPreAddrInfoBean getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(QhPreAddrInfoBean userAddress) {
        this.userAddress = userAddress;
    }

    public List<QhStoreInfoBean> getStoreInfos() {
        return storeInfos;
    }

    public void setStoreInfos(List<QhStoreInfoBean> storeInfos) {
        this.storeInfos = storeInfos;
    }
}
