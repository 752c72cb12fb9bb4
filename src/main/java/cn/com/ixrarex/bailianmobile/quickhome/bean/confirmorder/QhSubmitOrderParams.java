package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 提交订单参数 (built by the confirm-order screen); only @Expose fields are sent.
 */
public class QhSubmitOrderParams {

    /**
     * 下单门店
     */
    public static class KdjStoreInfoBean {
    }
}
