/*
 * One page of the user's coupons. The list holds that page's entries, and currentPage compared
 * with pages tells a caller whether another page remains.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

import java.util.List;

/**
 * 我的优惠券分页列表
 */
public class QhMyCouponListResponse {
    private List<QhMyCouponBean> list;
    private int currentPage;
    private int pages;

    public List<QhMyCouponBean> getList() {
        return list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPages() {
        return pages;
    }
}
