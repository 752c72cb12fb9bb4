/*
 * Read-only receiver address with no setters, so its fields can only be filled by reflection-based
 * mapping. Region codes are strings here, while QhAddressDetailsBean keeps them as ints, so moving
 * between the two needs parsing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 收货人地址信息 sent with a cart submit.
 */
public class QhReceiverInfoBean {
    private String address;
    private String addressId;
    private String city;
    private String cityName;
    private String defaultFlag;
    private String district;
    private String districtName;
    private String province;
    private String provinceName;

    public String getAddress() {
        return address;
    }

    public String getAddressId() {
        return addressId;
    }

    public String getCity() {
        return city;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
