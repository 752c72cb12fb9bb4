/*
 * Holds a list of QhOrderListBean entries and only gets and sets that list.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import java.util.List;

/**
 * 订单数据
 */
public class QhExtraOrderListBean {

    private List<QhOrderListBean> list;

    public List<QhOrderListBean> getList() {
        return list;
    }

    public void setList(List<QhOrderListBean> list) {
        this.list = list;
    }
}
