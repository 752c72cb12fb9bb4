/*
 * Carries the outcome of one home-page request to its receiver, in the same way as the
 * confirm-order event. eventType names the request, isSuccessful and msg report the outcome, and
 * one or more payload fields hold the data. Those fields cover categories, goods, coupons, store
 * info, resource positions and store goods pages. No setter touches any other field, so unrelated
 * fields stay null, false or 0. The receiver must read eventType to know which payload fields are
 * meaningful.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhMultiSMRGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSMRPageGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhPreOrderAddrBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;

import java.util.List;

/**
 * Each instance stands for one result. The class does not tie any payload field to a constant, and
 * an instance reused for another event keeps the payloads it already had.
 */
public class QhHomeEventV2 {

    //请求门店分类
    public static final int EVENT_REQUEST_STORE_CATEGORY =1;
    //请求门店经理推荐信息
    public static final int EVENT_REQUEST_STORE_MANAGER_RECOMMENDED =3;
    //请求分类商品
    public static final int EVENT_REQUEST_CATEGORY_GOODS =4;
    //请求门店购物车信息
    public static final int EVENT_REQUEST_SHOPPING_CART_QUERY =5;
    //请求预下单地址
    public static final int EVENT_REQUEST_QUERY_PRE_ORDER_ADDR =6;
    //请求门店列表
    public static final int EVENT_REQUEST_STORE_LIST_BY_LOCATION =7;
    //请求优惠卷
    public static final int EVENT_REQUEST_QUERY_COUPON_TEMPLATE_BY_SCHEDULE =8;
    //添加商品至购物车
    public static final int EVENT_REQUEST_SHOPPING_CART_ADD =9;
    //请求门店列表 for 高德
    public static final int EVENT_REQUEST_GD_STORE_LIST_BY_GPS =10;
    /**
     * 更新门店信息
     */
    public static final int EVENT_GET_STORE_DETAIL =11;

    /**
     * The highest value among the constants, 17, comes after 16 even though it is declared
     * earlier. Among 1 to 17, only 2 is unused, so a new constant must avoid values already taken.
     */
    public static final int EVENT_GET_STORE_DETAIL_RISO =17;

    /**
     * 推荐时段信息
     */
    public static final int EVENT_REQUEST_GET_POPINFOS = 12;
    /**
     * 请求资源位
     */
    public static final int EVENT_REQUEST_QUERY_RESOURCES = 13;

    /**
     * 请求门店列表 for 高德2
     */
    public static final int EVENT_REQUEST_GD_STORE_LIST_BY_GPS_2 = 14;

    /**
     * 门店商品列表
     */
    public static final int EVENT_REQUEST_QUERY_SHOP_GOODS_PAGE = 15;

    /**
     * 超值好货 for smr
     */
    public static final int EVENT_REQUEST_QUERY_SHOPS_GOODS = 16;



    /**
     * 消息状态
     * false-失败
     * true-成功
     * */
    private boolean isSuccessful;
    /**
     * Optional text sent with isSuccessful, null unless setMsg is called.
     */
    private String msg;
    /**消息类型
     * @see QhHomeEventV2#EVENT_REQUEST_STORE_CATEGORY
     * @see QhHomeEventV2#EVENT_REQUEST_CATEGORY_GOODS
     * @see QhHomeEventV2#EVENT_REQUEST_STORE_MANAGER_RECOMMENDED
     * @see QhHomeEventV2#EVENT_REQUEST_SHOPPING_CART_QUERY
     * @see QhHomeEventV2#EVENT_REQUEST_QUERY_PRE_ORDER_ADDR
     * @see QhHomeEventV2#EVENT_REQUEST_STORE_LIST_BY_LOCATION
     *
     * */
    private int eventType;
    /**
     * 三级分类列表
     */
    private List<QhCategoryLev3Bean> qhCategoryLev3Been;
    /**
     * A goods list. resourceGoodsKey and key next to it are two separate strings that no code here
     * links, so the receiver decides which one tags which payload.
     */
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList;
    private String resourceGoodsKey;
    /**
     * Defaults to 0 and is not derived from qhGoodsInfoBeanList. The sender sets it on its own, so
     * it may differ from that list's size.
     */
    private int totalGoodsNumber;
    /**
     * A flag that is false by default. A sender must set it to true explicitly, since no other
     * setter changes it.
     */
    private boolean startAnim;
    private QhPreOrderAddrBean qhPreOrderAddrBean;
    private List<QhCouponBean> qhCouponBeanList;
    private QhStoreInfoBean qhStoreInfoBean;
    private QhStoreListInfoBean qhStoreListInfoBean;
    private List<QhGoodsPopinfos> qhGoodsPopinfoses;
    private String key;

    private List<QhResourceListBean> qhResourceListBeanList;

    /**
     * Uses the nested store type declared inside QhMultiSMRGoodsBean, not a top-level bean, and is
     * held by reference.
     */
    private List<QhMultiSMRGoodsBean.QhStoreSMRGoodsBean> qhStoreSMRGoodsBeanList;

    private QhSMRPageGoodsBean qhSMRPageGoodsBean;

    public QhSMRPageGoodsBean getQhSMRPageGoodsBean() {
        return qhSMRPageGoodsBean;
    }

    public void setQhSMRPageGoodsBean(QhSMRPageGoodsBean qhSMRPageGoodsBean) {
        this.qhSMRPageGoodsBean = qhSMRPageGoodsBean;
    }

    public List<QhMultiSMRGoodsBean.QhStoreSMRGoodsBean> getQhStoreSMRGoodsBeanList() {
        return qhStoreSMRGoodsBeanList;
    }

    public void setQhStoreSMRGoodsBeanList(List<QhMultiSMRGoodsBean.QhStoreSMRGoodsBean> qhStoreSMRGoodsBeanList) {
        this.qhStoreSMRGoodsBeanList = qhStoreSMRGoodsBeanList;
    }

    public List<QhResourceListBean> getQhResourceListBeanList() {
        return qhResourceListBeanList;
    }

    public void setQhResourceListBeanList(List<QhResourceListBean> qhResourceListBeanList) {
        this.qhResourceListBeanList = qhResourceListBeanList;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<QhGoodsPopinfos> getQhGoodsPopinfoses() {
        return qhGoodsPopinfoses;
    }

    public void setQhGoodsPopinfoses(List<QhGoodsPopinfos> qhGoodsPopinfoses) {
        this.qhGoodsPopinfoses = qhGoodsPopinfoses;
    }

    public QhStoreListInfoBean getQhStoreListInfoBean() {
        return qhStoreListInfoBean;
    }

    public void setQhStoreListInfoBean(QhStoreListInfoBean qhStoreListInfoBean) {
        this.qhStoreListInfoBean = qhStoreListInfoBean;
    }

    public QhStoreInfoBean getQhStoreInfoBean() {
        return qhStoreInfoBean;
    }

    public void setQhStoreInfoBean(QhStoreInfoBean qhStoreInfoBean) {
        this.qhStoreInfoBean = qhStoreInfoBean;
    }

    public List<QhCouponBean> getQhCouponBeanList() {
        return qhCouponBeanList;
    }

    public void setQhCouponBeanList(List<QhCouponBean> qhCouponBeanList) {
        this.qhCouponBeanList = qhCouponBeanList;
    }

    public QhPreOrderAddrBean getQhPreOrderAddrBean() {
        return qhPreOrderAddrBean;
    }

    public void setQhPreOrderAddrBean(QhPreOrderAddrBean qhPreOrderAddrBean) {
        this.qhPreOrderAddrBean = qhPreOrderAddrBean;
    }

    public boolean isStartAnim() {
        return startAnim;
    }

    public void setStartAnim(boolean startAnim) {
        this.startAnim = startAnim;
    }

    public int getTotalGoodsNumber() {
        return totalGoodsNumber;
    }

    public void setTotalGoodsNumber(int totalGoodsNumber) {
        this.totalGoodsNumber = totalGoodsNumber;
    }

    public String getResourceGoodsKey() {
        return resourceGoodsKey;
    }

    public void setResourceGoodsKey(String resourceGoodsKey) {
        this.resourceGoodsKey = resourceGoodsKey;
    }

    public List<QhGoodsInfoBean> getQhGoodsInfoBeanList() {
        return qhGoodsInfoBeanList;
    }

    public void setQhGoodsInfoBeanList(List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this.qhGoodsInfoBeanList = qhGoodsInfoBeanList;
    }

    public List<QhCategoryLev3Bean> getQhCategoryLev3Been() {
        return qhCategoryLev3Been;
    }

    public void setQhCategoryLev3Been(List<QhCategoryLev3Bean> qhCategoryLev3Been) {
        this.qhCategoryLev3Been = qhCategoryLev3Been;
    }

    /**
     * Returns 0 if never set. The constants start at 1, so 0 matches none of them.
     */
    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This is the only status flag. It is false unless setSuccessful(true) is called, so an event
     * sent without it reads as a failure.
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }
}
