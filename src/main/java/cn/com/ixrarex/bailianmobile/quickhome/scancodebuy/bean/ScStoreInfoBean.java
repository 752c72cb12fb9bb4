package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean;

/**
 * A scan-buy store, as listed by the store request (549) and given as currentShopInfo.
 */
public class ScStoreInfoBean {

    private String storeName;
    private String addr;
    private String storeCode;
    private String storeType;

    public String getStoreName() {
        return storeName;
    }

    public String getAddr() {
        return addr;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreType() {
        return storeType;
    }
}
