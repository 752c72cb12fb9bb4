package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 查询可用优惠券时传的商品 (built by the confirm-order screen).
 */
public class QhGoodsCommodityData {
}
