/*
 * Summary of one child order as listed under a QhResOrderGroup. It holds the order's own, parent
 * and alias numbers; its status, type and times; account and phone; money fields; deposit and
 * final-payment times; the store; and its goods lines. Everything is read-only, amounts and times
 * are unparsed strings, and extrFlag is the only int scalar. QhResOrderDetails describes an order
 * in full and shares orderNo, parentOrderNo and many field names with this one.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

/**
 * 父订单下的一个子订单
 */
public class QhResOrderList {
    private String orderNo;
    private String parentOrderNo;
    private String aliasOrderNo;
    private String orderStatus;
    private String orderTime;
    private String orderTypeCode;
    private String activeTime;
    private String accountNo;
    private String orderPhone;
    /**
     * allNeedMoney also appears on QhResOrderGroup, beside needMoney here; both are strings to be
     * parsed before arithmetic.
     */
    private String allNeedMoney;
    private String needMoney;
    private String changeMoney;
    private String checkLevel;
    /**
     * The deposit and final-pay times are plain strings; nothing here parses or compares them.
     */
    private String depositEndTime;
    private String finalPayEndTime;
    private String finalPayStartTime;
    private String gbuyId;
    /**
     * An int, so it reads 0 when nothing sets it.
     */
    private int extrFlag;
    private String industrySid;
    private String packageId;
    private String sendTypeSid;
    private String storeName;
    /**
     * Goods lines of this child order, using the same QhResOrderDetail type as the full details.
     */
    private List<QhResOrderDetail> orderDetailList;

    public String getOrderNo() {
        return orderNo;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public String getAliasOrderNo() {
        return aliasOrderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getOrderPhone() {
        return orderPhone;
    }

    public String getAllNeedMoney() {
        return allNeedMoney;
    }

    public String getNeedMoney() {
        return needMoney;
    }

    public String getChangeMoney() {
        return changeMoney;
    }

    public String getCheckLevel() {
        return checkLevel;
    }

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public String getFinalPayEndTime() {
        return finalPayEndTime;
    }

    public String getFinalPayStartTime() {
        return finalPayStartTime;
    }

    public String getGbuyId() {
        return gbuyId;
    }

    public int getExtrFlag() {
        return extrFlag;
    }

    public String getIndustrySid() {
        return industrySid;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getSendTypeSid() {
        return sendTypeSid;
    }

    public String getStoreName() {
        return storeName;
    }

    public List<QhResOrderDetail> getOrderDetailList() {
        return orderDetailList;
    }
}
