/*
 * Write-only parameter object: it has setters and no getters, so its four values leave only when
 * the object's fields are serialised.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 计算运费时传的一个订单 (built by the confirm-order screen).
 */
public class QhCallDeliveryData {
    private String kdjShopId;//门店Code
    private String sendType;//1 配送到家 2 到店自提
    private String orderAmount;//订单商品金额
    private String addressId;//收货地址

    public void setKdjShopId(String kdjShopId) {
        this.kdjShopId = kdjShopId;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
