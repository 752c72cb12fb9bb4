package cn.com.ixrarex.bailianmobile.quickhome.common;

/**
 * The service config the login component hands over with the user (its ServiceCfg as JSON);
 * quick-home only reads the merchant number of the real (physical) mall.
 */
public class QhServiceCfg {

    private String realMerId;   // 实体商城商家号

    public String getRealMerId() {
        return realMerId;
    }
}
