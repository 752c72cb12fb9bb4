/*
 * Maps one industry id to the payment type codes configured for it. It is a plain holder with no
 * logic, so both fields stay null until set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.config;

import java.util.List;

/**
 * 配置信息中各行业支付方式
 */

public class QhConfirmOrderPayTypeConfigBean {
    private String industryId;
    private List<Integer> payType;

    public String getIndustryId() {
        return industryId;
    }

    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public List<Integer> getPayType() {
        return payType;
    }

    public void setPayType(List<Integer> payType) {
        this.payType = payType;
    }
}
