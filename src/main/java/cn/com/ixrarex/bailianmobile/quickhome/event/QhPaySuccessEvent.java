/*
 * Carries data for the pay-success page, with the string type choosing the field that is used.
 * Type "0" fills resourceList with banner resources and "1" signals that coupon templates exist.
 * Type "2" fills shakeForCouponBean, "3" a shake failure in msg, and "4" the order details.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhShakeForCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;

import java.util.List;

/**
 * 支付成功页事件. type: "0" banner resources, "1" coupon templates exist, "2" shake result,
 * "3" shake failed (msg), "4" order details.
 */
public class QhPaySuccessEvent {
    /**
     * Compared as a string code, so a null or unknown type matches none of the cases.
     */
    private String type;
    private QhResOrderDetails details;
    private List<QhResourceBean> resourceList;
    private QhShakeForCouponBean shakeForCouponBean;
    /**
     * Filled only for the shake failure case, type "3".
     */
    private String msg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public QhResOrderDetails getDetails() {
        return details;
    }

    public void setDetails(QhResOrderDetails details) {
        this.details = details;
    }

    public List<QhResourceBean> getResourceList() {
        return resourceList;
    }

    public void setResourceList(List<QhResourceBean> resourceList) {
        this.resourceList = resourceList;
    }

    public QhShakeForCouponBean getShakeForCouponBean() {
        return shakeForCouponBean;
    }

    public void setShakeForCouponBean(QhShakeForCouponBean shakeForCouponBean) {
        this.shakeForCouponBean = shakeForCouponBean;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
