package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

/**
 * Answer of the location component: the located region, or errorMsg "fail" / "permission_fail".
 */
public class QhLocationResultBean {

    private String province;
    private String city;
    private String district;
    private String errorMsg;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
