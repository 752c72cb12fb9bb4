/*
 * Wraps one response's list of coupon templates that a store offers for collection.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

import java.util.List;

/**
 * 门店可领的优惠券模板列表
 */
public class QhQueryCouponTemplateByScheduleResponse {
    private List<QhCouponBean> list;

    public List<QhCouponBean> getList() {
        return list;
    }
}
