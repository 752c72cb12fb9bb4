package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 计算运费时传的一个订单 (built by the confirm-order screen).
 */
public class QhCallDeliveryData {
}
