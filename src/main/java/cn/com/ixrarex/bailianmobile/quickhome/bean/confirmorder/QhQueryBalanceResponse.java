/*
 * One card balance as a string; parse it before any comparison.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 百联卡余额 (request 246).
 */
public class QhQueryBalanceResponse {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
