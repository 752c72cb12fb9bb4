/*
 * One payment or discount line with a derived display price; getFormatPrice returns null until
 * formatPrice() has run.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.math.BigDecimal;

/**
 * 订单支付/优惠明细
 */
public class QhResOrderPay {
    private String payCode;
    private String payName;
    private String payAmount;
    /**
     * Transient, so serializers such as Gson skip it by default; only formatPrice() fills it.
     */
    private transient String formatPrice;

    public String getPayCode() {
        return payCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    /**
     * Fills formatPrice from payAmount as a deduction with two decimals, e.g. "5" gives "-¥5.00".
     */
    public void formatPrice() {
        // HALF_UP rounds a half away from zero, so "3.125" gives "-¥3.13". A null or non-numeric
        // payAmount makes the BigDecimal constructor throw.
        formatPrice = "-¥" + new BigDecimal(payAmount).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public String getFormatPrice() {
        return formatPrice;
    }
}
