/*
 * Holds the result of one cart request. eventType says which request it answers, using the
 * constants 1 to 7, while isSuccessful and msg report the outcome. The other fields hold that
 * request's payload: goods list, totals, delivery resource, freight rule text, amounts or submit
 * response. Every accessor only reads or writes its own field with no checks or side effects, so
 * fields the sender leaves unset stay null, 0 or false.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitCartResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;

import java.util.List;

/***
 * Description:商品查询购物车 事件实体
 */

public class QhBasketEvent2 {

    /**
     * 购物车查询
     */
    public static final int EVENT_RREQUEST_SHOPPING_CART_QUERY = 1;
    /**
     * 购物车汇总
     */
    public static final int EVENT_REQUEST_SHOPPING_CART_TOTAL_VALUE = 2;
    /**
     * 购物车修改
     */
    public static final int EVENT_REQUEST_MODIFY_SHOPPING_CART = 3;

    /**
     * 购物车清空
     */
    public static final int EVENT_REQUEST_EMPTY_SHOPPING_CART = 4;
    /**
     * 购物车删除
     */
    public static final int EVENT_REQUEST_DELETE_SHOPPING_CART = 5;
    /**
     * 配送方式和收货地址
     */
    public static final int EVENT_REQUEST_SIT_RESOURCE = 6;
    /**
     * 提交购物车
     */
    public static final int EVENT_RREQUEST_SUBMIT_CART = 7;

    /**
     * Holds one of the EVENT_ constants. Its default of 0 matches none of them, so code that
     * switches on it sees an unknown type until setEventType is called.
     */
    private int eventType;
    private String msg;
    private boolean isSuccessful;
    //购物车商品列表
    private List<QhCartGoodsBean> cartGoodsBeanList;

    /**
     * A count kept as an int, while the money values in this class are kept as Strings with no
     * parsing or formatting here.
     */
    private int totalGoodsNumber;
    private String orderPay;
    //配送方式和收货地址
    private QhResourceListBean qhResourceListBean;
    //配送方式信息sid
    private String resourceId;
    /**是否是请求购物车查询接口**/
    private boolean isRequestQueryCart;
    /**运费规则描述**/
    private String freightRuleDes;
    /**限免邮的金额**/
    private String freeFreightMoney;

    /**
     * Filled for the submit-cart result, and null on any object whose sender did not set it.
     */
    private QhSubmitCartResponse qhSubmitCartResponse;
    /***
     * 订单提交结果返回集合
     */
    public QhSubmitCartResponse getQhSubmitCartResponse() {
        return qhSubmitCartResponse;
    }

    /*** 订单提交结果返回集合*/
    public void setQhSubmitCartResponse(QhSubmitCartResponse qhSubmitCartResponse) {
        this.qhSubmitCartResponse = qhSubmitCartResponse;
    }



    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public QhResourceListBean getQhResourceListBean() {
        return qhResourceListBean;
    }

    public void setQhResourceListBean(QhResourceListBean qhResourceListBean) {
        this.qhResourceListBean = qhResourceListBean;
    }


    public String getFreeFreightMoney() {
        return freeFreightMoney;
    }

    public void setFreeFreightMoney(String freeFreightMoney) {
        this.freeFreightMoney = freeFreightMoney;
    }

    public int getTotalGoodsNumber() {
        return totalGoodsNumber;
    }

    public void setTotalGoodsNumber(int totalGoodsNumber) {
        this.totalGoodsNumber = totalGoodsNumber;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    /**
     * Returns the stored reference, so changes made to the list through it are seen by every other
     * holder of the same list.
     */
    public List<QhCartGoodsBean> getCartGoodsBeanList() {

        return cartGoodsBeanList;
    }

    public void setCartGoodsBeanList(List<QhCartGoodsBean> cartGoodsBeanList) {
        this.cartGoodsBeanList = cartGoodsBeanList;
    }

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

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public boolean isRequestQueryCart() {
        return isRequestQueryCart;
    }

    public void setRequestQueryCart(boolean requestQueryCart) {
        isRequestQueryCart = requestQueryCart;
    }

    public String getFreightRuleDes() {
        return freightRuleDes;
    }

    public void setFreightRuleDes(String freightRuleDes) {
        this.freightRuleDes = freightRuleDes;
    }

    /**
     * Both amounts are stored exactly as set, with no check that they are numeric.
     */
    private String orderAmount;
    private String orderDiscount;

    /***订单中需要支付的金额**/
    public String getOrderAmount() {
        return orderAmount;
    }


    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    /***订单应优惠的金额**/
    public String getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(String orderDiscount) {
        this.orderDiscount = orderDiscount;
    }
}
