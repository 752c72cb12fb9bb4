package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;

/**
 * State and hint of a basket line, in the manner of QhUtil.getGoodsHint for goods lists.
 */
public class QhCartGoodsUtils {

    /** The line can be selected and its quantity changed. */
    public static final int STATE_NORMAL = 0;
    /** No stock left: the line can only be deleted. */
    public static final int STATE_SOLD_OUT = 1;

    public static int getCartGoodsState(QhCartGoodsBean goods) {
        if (goods == null || goods.getStor() <= 0) {
            return STATE_SOLD_OUT;
        }
        return STATE_NORMAL;
    }

    /**
     * "抢光了" for a sold-out line, else "限购N件" for a limited one, "库存紧张" below 3 in stock, or "".
     */
    public static String getGoodsHint(QhCartGoodsBean goods) {
        if (getCartGoodsState(goods) == STATE_SOLD_OUT) {
            return "抢光了";
        }
        if (isLimited(goods.getLimitBuyPersonSum())) {
            return "限购" + goods.getLimitBuyPersonSum() + "件";
        }
        if (goods.getStor() < 3) {
            return "库存紧张";
        }
        return "";
    }

    /**
     * Background of the hint, a colour string for Color.parseColor; transparent with no hint.
     */
    public static String getHintBackgroundColor(QhCartGoodsBean goods) {
        if (getCartGoodsState(goods) == STATE_SOLD_OUT) {
            return "#808080";
        }
        if (isLimited(goods.getLimitBuyPersonSum())) {
            return "#42B9FF";
        }
        if (goods.getStor() < 3) {
            return "#FF774F";
        }
        return "#00000000";
    }

    // "", "null", "-1" and "0" all mean no limit, as in QhUtil.getGoodsHint.
    private static boolean isLimited(String limit) {
        return !TextUtils.isEmpty(limit) && !"null".equals(limit) && !"-1".equals(limit) && !"0".equals(limit);
    }
}
