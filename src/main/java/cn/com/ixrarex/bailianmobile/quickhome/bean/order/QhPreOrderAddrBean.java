/*
 * Holds the delivery address and the store address of the user's previous order, with merchantId
 * and storeCode identifying that store. All are read-only strings.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * 上次下单的地址和门店
 */
public class QhPreOrderAddrBean {
    private String receptAddressDetail;
    private String storeAddress;
    private String merchantId;
    private String storeCode;

    public String getReceptAddressDetail() {
        return receptAddressDetail;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getStoreCode() {
        return storeCode;
    }
}
