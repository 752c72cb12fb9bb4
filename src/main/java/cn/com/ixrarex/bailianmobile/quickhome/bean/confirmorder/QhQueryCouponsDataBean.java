/*
 * Wraps the usable coupons; the field is an ArrayList rather than a plain List and is null until
 * filled.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.ArrayList;

/**
 * 订单可用优惠券 (request 362).
 */
public class QhQueryCouponsDataBean {
    private ArrayList<QhCouponContentData> couponList;

    public ArrayList<QhCouponContentData> getCouponList() {
        return couponList;
    }
}
