package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * 优惠券模板 (request 114); only whether the list is non-empty is used.
 */
public class QhCouponTemplateBean {
}
