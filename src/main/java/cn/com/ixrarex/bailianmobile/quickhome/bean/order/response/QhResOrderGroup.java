package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

/**
 * 父订单: its child orders and the amount to pay for all of them.
 */
public class QhResOrderGroup {
    private String parentOrderNo;
    private String allNeedMoney;
    private String omsNotifyUrl;
    private List<QhResOrderList> orderList;

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public String getAllNeedMoney() {
        return allNeedMoney;
    }

    public String getOmsNotifyUrl() {
        return omsNotifyUrl;
    }

    public List<QhResOrderList> getOrderList() {
        return orderList;
    }
}
