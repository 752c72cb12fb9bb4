/*
 * Holds one account balance kept as a string; parse it before comparing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * ECP 账户信息 (request 244).
 */
public class QhQueryAccmsAcctMastInfoResponse {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
