/*
 * Decides whether goods support seven-day no-reason returns, for one item or a whole list, by
 * checking that the if7Refund flag is exactly "1".
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean;

import java.util.List;

public class QhSevenManagerUtil {

    /**
     * 0为不支持七天无理由退货
     * 1为支持七天无理由退货
     */
    public static boolean supportSevenDaysRefund(QhGoodsBean qhGoodsBean) {
        // A null bean, a null flag or any value other than "1" means unsupported.
        return qhGoodsBean != null && TextUtils.equals("1", qhGoodsBean.getIf7Refund());
    }

    /**
     * Every item must qualify: one null element or one flag of "0" makes the result false, while a
     * null or empty list returns true.
     */
    public static boolean supportSevenDaysRefund(List<QhGoodsBean> qhGoodsBeans) {
        if (qhGoodsBeans != null && qhGoodsBeans.size() > 0) {
            for (QhGoodsBean qhGoodsBean : qhGoodsBeans) {
                if (!supportSevenDaysRefund(qhGoodsBean)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }
}
