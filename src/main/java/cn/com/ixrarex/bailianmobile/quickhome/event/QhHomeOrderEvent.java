/*
 * Mutable carrier for home-page order data with two separate order lists, one of QhOrderInfoBean
 * and one of ScOrderItemBean, each with its own deleted-order number, plus a scanned code text, a
 * phone number and a message text. Every field starts as null and is read and written only through
 * a plain getter and setter, with no checks or derived values.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderItemBean;

import java.util.List;

public class QhHomeOrderEvent {
    /**
     * The list is stored by reference, so later changes the sender makes to it are seen by whoever
     * reads this event.
     */
    private List<QhOrderInfoBean> orderInfoBeanList;
    /**
     * Independent of scOrderNoDeleted: setting one never clears or changes the other, so a
     * receiver must check each field on its own.
     */
    private String orderNoDeleted;
    private String ER_code; //二维码中的内容
    private List<ScOrderItemBean>  scOrderInfoBeanList;
    private String scOrderNoDeleted; //已删除的scOrder订单
    private String call_phone;
    private String toastMsg;


    public String getCall_phone() {
        return call_phone;
    }

    public void setCall_phone(String call_phone) {
        this.call_phone = call_phone;
    }

    public String getScOrderNoDeleted() {
        return scOrderNoDeleted;
    }

    public void setScOrderNoDeleted(String scOrderNoDeleted) {
        this.scOrderNoDeleted = scOrderNoDeleted;
    }

    public List<ScOrderItemBean> getScOrderInfoBeanList() {
        return scOrderInfoBeanList;
    }

    public void setScOrderInfoBeanList(List<ScOrderItemBean> scOrderInfoBeanList) {
        this.scOrderInfoBeanList = scOrderInfoBeanList;
    }

    public String getER_code() {
        return ER_code;
    }

    public void setER_code(String ER_code) {
        this.ER_code = ER_code;
    }

    public List<QhOrderInfoBean> getOrderInfoBeanList() {
        return orderInfoBeanList;
    }

    public void setOrderInfoBeanList(List<QhOrderInfoBean> orderInfoBeanList) {
        this.orderInfoBeanList = orderInfoBeanList;
    }

    public String getOrderNoDeleted() {
        return orderNoDeleted;
    }

    public void setOrderNoDeleted(String orderNoDeleted) {
        this.orderNoDeleted = orderNoDeleted;
    }

    public String getToastMsg() {
        return toastMsg;
    }

    public void setToastMsg(String toastMsg) {
        this.toastMsg = toastMsg;
    }
}
