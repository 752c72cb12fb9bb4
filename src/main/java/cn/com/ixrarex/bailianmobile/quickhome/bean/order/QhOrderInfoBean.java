/*
 * Holds one order's summary for a data-bound screen: order numbers, codes, amounts, status,
 * delivery type, paging values, goods list and store name. Six properties (sendCost, orderTime,
 * orderStatus, orderStatusDesc, allNeedMoney, pageSize) have @Bindable getters and setters that
 * call notifyPropertyChanged, so bound views refresh when they change. The other setters only
 * store their value, and a bound view picks it up only when the binding is evaluated again.
 * changeShowAllGoods flips a local flag, and getGoodSize totals quantities from orderDetailList on
 * every call.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhOrderGoodsBean;

import java.util.List;

public class QhOrderInfoBean extends BaseObservable {
    private String parentOrderNo;
    private String activeTime;
    private String extrCode;
    private String orderNo;
    private String orderPhone;
    /**
     * Amounts are kept as float values as received; float cannot hold most decimal fractions
     * exactly, so format them before display.
     */
    private float saleMoneySum;
    private float sendCost;
    private float needMoney;
    private String payMet;
    private String orderTime;
    private String receptName;
    private String orderStatus;
    private String orderStatusDesc;
    private String sendTypeSid;
    private float allNeedMoney;
    private int pageNumber;
    private int pageSize;
    private List<QhOrderGoodsBean> orderDetailList;
    private String storeName;
    /**
     * Starts false on every new bean; neither setter nor toggle notifies bindings when it changes.
     */
    private boolean isShowAllGoods = false;

    /**
     * Flips the flag, so false becomes true and true becomes false. It does not call
     * notifyPropertyChanged, so the caller must refresh any view that depends on it.
     */
    public void changeShowAllGoods() {
        if (isShowAllGoods)
            isShowAllGoods = false;
        else
            isShowAllGoods = true;
    }

    public boolean isShowAllGoods() {

        return isShowAllGoods;
    }

    public void setShowAllGoods(boolean showAllGoods) {
        isShowAllGoods = showAllGoods;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getExtrCode() {
        return extrCode;
    }

    public void setExtrCode(String extrCode) {
        this.extrCode = extrCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public void setOrderPhone(String orderPhone) {
        this.orderPhone = orderPhone;
    }

    public float getSaleMoneySum() {
        return saleMoneySum;
    }

    public void setSaleMoneySum(float saleMoneySum) {
        this.saleMoneySum = saleMoneySum;
    }

    @Bindable
    public float getSendCost() {
        return sendCost;
    }

    public void setSendCost(float sendCost) {
        this.sendCost = sendCost;
        // Notifies only after the field is written, so listeners read the new value.
        notifyPropertyChanged(BR.sendCost);

    }

    public float getNeedMoney() {
        return needMoney;
    }

    public void setNeedMoney(float needMoney) {
        this.needMoney = needMoney;
    }

    @Bindable
    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
        notifyPropertyChanged(BR.orderTime);
    }

    public String getReceptName() {
        return receptName;
    }

    public void setReceptName(String receptName) {
        this.receptName = receptName;
    }

    @Bindable
    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
        notifyPropertyChanged(BR.orderStatus);
    }

    @Bindable
    public String getOrderStatusDesc() {
        return orderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        this.orderStatusDesc = orderStatusDesc;
        notifyPropertyChanged(BR.orderStatusDesc);

    }

    public String getSendTypeSid() {
        return sendTypeSid;
    }

    public void setSendTypeSid(String sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
    }

    public String getPayMet() {
        return payMet;
    }

    public void setPayMet(String payMet) {
        this.payMet = payMet;
    }

    @Bindable
    public float getAllNeedMoney() {
        return allNeedMoney;
    }

    public void setAllNeedMoney(float allNeedMoney) {
        this.allNeedMoney = allNeedMoney;
        notifyPropertyChanged(BR.allNeedMoney);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Bindable
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        notifyPropertyChanged(BR.pageSize);
    }

    /**
     * Returns the stored reference itself, and getGoodSize reads it on each call, so edits made
     * through this reference show up in the next count.
     */
    public List<QhOrderGoodsBean> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<QhOrderGoodsBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    /**
     * 返回订单的商品总数
     */
    public int getGoodSize() {
        int size = 0;
        // A null list counts as zero goods; an empty list also gives zero because the loop body
        // never runs.
        if (orderDetailList == null) {
            size = 0;
        } else {
            for (int i = 0; i < orderDetailList.size(); i++) {
                QhOrderGoodsBean goodsBean = orderDetailList.get(i);
                // Adds each entry's getSaleSum value instead of counting entries, so two entries
                // with 2 and 3 give 5. A null entry in the list throws NullPointerException here.
                size = size+goodsBean.getSaleSum();
            }
        }
        return size;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
