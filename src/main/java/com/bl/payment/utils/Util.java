package com.bl.payment.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amount helpers of the payment views.
 */
public class Util {

    /**
     * The number in the text, or 0 when it is empty or not a number.
     */
    public static double getDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The amount with two decimals, rounded half up: "123.456" gives "123.46", "1.2345E7" gives
     * "12345000.00". Text that is not a number gives "0.00".
     */
    public static String formateRate2(String str) {
        BigDecimal value;
        try {
            value = new BigDecimal(str.trim());
        } catch (RuntimeException e) {
            value = BigDecimal.ZERO;
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
