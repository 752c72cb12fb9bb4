package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import java.util.List;

/**
 * 订单组: one group of the order list response.
 */
public class QhOrderListBean {
    private List<QhOrderInfoBean> orderList;

    public List<QhOrderInfoBean> getOrderList() {
        return orderList;
    }
}
