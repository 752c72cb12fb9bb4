/*
 * Gathers everything the order submit sends: member, store, delivery choice, pay type, goods,
 * coupons, the four deductions and the store info. Every field, including those of the nested
 * store class, carries @Expose. A Gson that excludes unmarked fields therefore writes them all,
 * and a new field added without the mark would be left out. The class has setters only, no
 * getters.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 提交订单参数 (built by the confirm-order screen); only @Expose fields are sent. The deductions
 * (integral, ecp, blCard, balance) are amounts in yuan.
 */
public class QhSubmitOrderParams {
    @Expose
    private String memberId;
    /**
     * Keeps its underscore, unlike memberId, so the serialised key is member_token; the setter
     * uses the same spelling.
     */
    @Expose
    private String member_token;
    @Expose
    private String kdjShopId;
    @Expose
    private String sendType;//1 配送到家 2 到店自提
    @Expose
    private String addressId;
    @Expose
    private String payType;
    @Expose
    private List<QhGoodsCommodityData> goodsList;
    /**
     * Coupons here are QhCouponContentData elements, not the field-less ID class used by
     * QhConfirmOrderQueryCouponsParams.
     */
    @Expose
    private List<QhCouponContentData> couponList;
    /**
     * A deduction that is never set stays null, and by default Gson leaves null fields out of the
     * output.
     */
    @Expose
    private String integral;
    @Expose
    private String ecp;
    @Expose
    private String blCard;
    @Expose
    private String balance;
    /**
     * Serialised as its own nested JSON object, with the three store codes.
     */
    @Expose
    private KdjStoreInfoBean kdjStoreInfo;

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMember_token(String member_token) {
        this.member_token = member_token;
    }

    public void setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setGoodsList(List<QhGoodsCommodityData> goodsList) {
        this.goodsList = goodsList;
    }

    public void setCouponList(List<QhCouponContentData> couponList) {
        this.couponList = couponList;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setEcp(String ecp) {
        this.ecp = ecp;
    }

    public void setBlCard(String blCard) {
        this.blCard = blCard;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setKdjStoreInfo(KdjStoreInfoBean kdjStoreInfo) {
        this.kdjStoreInfo = kdjStoreInfo;
    }

    /**
     * 下单门店
     */
    public static class KdjStoreInfoBean {
        @Expose
        private String storeCode;
        @Expose
        private String storeIndustrySid;
        @Expose
        private String shopCode;

        /**
         * The store codes can only be set here, because the nested class has no setters.
         */
        public KdjStoreInfoBean(String storeCode, String storeIndustrySid, String shopCode) {
            this.storeCode = storeCode;
            this.storeIndustrySid = storeIndustrySid;
            this.shopCode = shopCode;
        }
    }
}
