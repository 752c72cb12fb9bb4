package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * Prices as the server sends them (text or number) and as they are shown ("12.50").
 */
public class DoubleUtils {

    /**
     * The number in text, 0 when empty or not a number.
     */
    public static double getDouble(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Two decimals, rounded half up: "3" gives "3.00", "2.345" gives "2.35".
     */
    public static String formatPrice(String price) {
        return formatPrice(getDouble(price));
    }

    public static String formatPrice(double price) {
        return new BigDecimal(Double.toString(price)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
