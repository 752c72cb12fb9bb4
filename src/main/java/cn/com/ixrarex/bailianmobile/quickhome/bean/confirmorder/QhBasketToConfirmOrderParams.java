/*
 * Bundles what the cart hands on to build the pre-order request: the checked goods, the chosen
 * receiver address and the store. The setters store the references they are given without copying,
 * so later changes to those objects show through here.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;

import java.util.List;

/**
 * Description: 预订单接口的Request对象
 */
public class QhBasketToConfirmOrderParams {
    /**
     * Each element is a full cart bean. Which items count as checked is decided by the caller that
     * fills the list.
     */
    private List<QhCartGoodsBean> qhCartGoodsBeanList;//勾选的商品信息列表
    private QhPreAddrInfoBean qhPreAddrInfoBean;//选择的收货人地址，不改变就用默认地址
    private QhStoreInfoBean qhStoreInfoBean;//商店信息

    public List<QhCartGoodsBean> getQhCartGoodsBeanList() {
        return qhCartGoodsBeanList;
    }

    public void setQhCartGoodsBeanList(List<QhCartGoodsBean> qhCartGoodsBeanList) {
        this.qhCartGoodsBeanList = qhCartGoodsBeanList;
    }

    public QhPreAddrInfoBean getQhPreAddrInfoBean() {
        return qhPreAddrInfoBean;
    }

    public void setQhPreAddrInfoBean(QhPreAddrInfoBean qhPreAddrInfoBean) {
        this.qhPreAddrInfoBean = qhPreAddrInfoBean;
    }

    public QhStoreInfoBean getQhStoreInfoBean() {
        return qhStoreInfoBean;
    }

    public void setQhStoreInfoBean(QhStoreInfoBean qhStoreInfoBean) {
        this.qhStoreInfoBean = qhStoreInfoBean;
    }
}
