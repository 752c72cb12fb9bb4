/*
 * Holds the wallet balance as a string, which must be parsed before any arithmetic.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 余额账户 (request 272).
 */
public class QhWalletQueryBalanceResponse {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
