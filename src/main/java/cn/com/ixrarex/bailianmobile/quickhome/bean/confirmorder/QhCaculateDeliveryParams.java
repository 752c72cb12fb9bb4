/*
 * Request holder for the delivery-fee trial calculation: coupons in use, member token and id,
 * per-order delivery data and store info. Every field is set by callers and none is checked here.
 * The store info reuses the nested type from QhSubmitOrderParams, so both requests carry the same
 * store shape.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

/**
 * Description: 预结算-费用试算接口的Request对象
 */
public class QhCaculateDeliveryParams {
    private List<QhCouponContentData> couponList;//可用优惠券信息列表
    private String member_token;//用户票证
    /**
     * A string flag rather than a boolean; this class does not define its accepted values.
     */
    private String useNewSearch;//为了区分用的新，旧接口

    private String memberId;//会员ID
    private List<QhCallDeliveryData> orderList;//配送费

    private QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfo;

    public List<QhCouponContentData> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<QhCouponContentData> couponList) {
        this.couponList = couponList;
    }

    public String getMember_token() {
        return member_token;
    }

    public void setMember_token(String member_token) {
        this.member_token = member_token;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public List<QhCallDeliveryData> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<QhCallDeliveryData> orderList) {
        this.orderList = orderList;
    }

    public QhSubmitOrderParams.KdjStoreInfoBean getKdjStoreInfo() {
        return kdjStoreInfo;
    }

    public void setKdjStoreInfo(QhSubmitOrderParams.KdjStoreInfoBean kdjStoreInfo) {
        this.kdjStoreInfo = kdjStoreInfo;
    }

    public String getUseNewSearch() {
        return useNewSearch;
    }

    public void setUseNewSearch(String useNewSearch) {
        this.useNewSearch = useNewSearch;
    }
}
