/*
 * Read-only holder for one address; it has no setters, so its fields can only be filled by
 * reflection-based mapping of the answer.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

/**
 * One address as queryAddressDetail.htm returns it: region codes (as QhModifyAddressInfo sends
 * them) and names, receiver, street and the default flag ("0" = default).
 */
public class QhAddressDetailsBean {

    private String addressId;
    private String receiverName;
    private String receiverMphone;
    private String address;
    /**
     * Region codes are ints here, unlike the String codes in QhReceiverInfoBean, and a missing
     * code reads as 0.
     */
    private int province;
    private int city;
    private int district;
    private String provinceName;
    private String cityName;
    private String districtName;
    /**
     * Kept as text, so compare it with the string "0" rather than parsing it.
     */
    private String defaultFlag;

    public String getAddressId() {
        return addressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMphone() {
        return receiverMphone;
    }

    public String getAddress() {
        return address;
    }

    public int getProvince() {
        return province;
    }

    public int getCity() {
        return city;
    }

    public int getDistrict() {
        return district;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }
}
