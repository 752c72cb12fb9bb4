/*
 * One coupon in the user's coupon list: its type, offset amount, how it was acquired, name,
 * validity window and description. Every value is a read-only string as received, with no setters.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

/**
 * 我的优惠券
 */
public class QhMyCouponBean {
    private String couponTypeId;
    private String couponType;
    /**
     * The amount is a string, so it must be parsed before it is compared or summed.
     */
    private String offsetAmount;
    private String signinAcquire;
    private String couponName;
    /**
     * effectiveTime and expireTime are raw strings; nothing here parses or compares them.
     */
    private String effectiveTime;
    private String expireTime;
    private String couponDesc;

    public String getCouponTypeId() {
        return couponTypeId;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getOffsetAmount() {
        return offsetAmount;
    }

    public String getSigninAcquire() {
        return signinAcquire;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getCouponDesc() {
        return couponDesc;
    }
}
