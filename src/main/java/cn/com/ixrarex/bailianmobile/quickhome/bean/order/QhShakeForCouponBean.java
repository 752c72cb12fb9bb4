package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * 摇一摇优惠券结果 (request 113). The pay-success page only passes it on in QhPaySuccessEvent.
 */
public class QhShakeForCouponBean {
}
