/*
 * Freight result whose three amounts are kept as strings, so callers parse them before doing any
 * arithmetic.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 运费及优惠计算结果 (request 364).
 */
public class QhCalDeliveryBean {
    private String deliveryCharge;
    private String freightDiscount;
    private String ticketMoney;

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getFreightDiscount() {
        return freightDiscount;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }
}
