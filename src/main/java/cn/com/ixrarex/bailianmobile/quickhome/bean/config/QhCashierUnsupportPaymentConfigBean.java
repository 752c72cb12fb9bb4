package cn.com.ixrarex.bailianmobile.quickhome.bean.config;

import java.util.List;

/**
 * Config app_cashier_unsupported_payment: the payment methods the cashier must not offer for
 * orders of one industry.
 */
public class QhCashierUnsupportPaymentConfigBean {

    private String industryId;
    private List<Integer> unsupported;

    public String getIndustryId() {
        return industryId;
    }

    public List<Integer> getUnsupported() {
        return unsupported;
    }
}
