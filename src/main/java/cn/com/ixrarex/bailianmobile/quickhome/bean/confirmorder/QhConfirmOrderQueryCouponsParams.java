/*
 * Collects the order source, the member, the goods, the chosen coupons and the freight total for
 * the coupon query. It has setters only, so its values leave only when the object's fields are
 * serialised.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

/**
 * 查询订单可用优惠券的参数 (request 362), serialised whole by Gson.
 */
public class QhConfirmOrderQueryCouponsParams {
    private String orderSourceCode;
    private String memberId;
    private String memberToken;
    private List<QhGoodsCommodityData> goodsList;
    /**
     * CouponListDataBeanID declares no fields, so each element of this list serialises as an empty
     * object.
     */
    private List<CouponListDataBeanID> couponList;
    /**
     * The freight total is kept as a string, like the other amounts.
     */
    private String freightAggregate;

    public void setOrderSourceCode(String orderSourceCode) {
        this.orderSourceCode = orderSourceCode;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
    }

    public void setGoodsList(List<QhGoodsCommodityData> goodsList) {
        this.goodsList = goodsList;
    }

    public void setCouponList(List<CouponListDataBeanID> couponList) {
        this.couponList = couponList;
    }

    public void setFreightAggregate(String freightAggregate) {
        this.freightAggregate = freightAggregate;
    }

    /**
     * 已选优惠券
     */
    public static class CouponListDataBeanID {
    }
}
