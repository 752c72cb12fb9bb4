/*
 * Holds the result code and message of a payment-password check; with no setters, only
 * reflection-based parsing fills these fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 支付密码校验结果 (request 153).
 */
public class QhValidPayPwdResponse {
    private String resCode;
    private String resMsg;

    public String getResCode() {
        return resCode;
    }

    public String getResMsg() {
        return resMsg;
    }
}
