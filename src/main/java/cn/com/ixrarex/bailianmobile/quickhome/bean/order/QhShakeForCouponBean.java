/*
 * Read-only holder for a won coupon's name, amount, code and expiry, all strings as received. With
 * no setters, only reflection-based parsing fills them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * 摇一摇优惠券结果 (request 113): the coupon won by a paid order.
 */
public class QhShakeForCouponBean {
    private String couponName;
    private String couponAmount;
    private String couponCode;
    private String expireTime;

    public String getCouponName() {
        return couponName;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
