/*
 * Mutable holder for one order as it is listed and paid, carrying store name, amounts, times,
 * status codes and goods items. QhOrderDetailsButtonInfo fills these beans, and a bean either
 * stands for a single order or merges several orders of one group. When orders are merged,
 * addSubID and addItems add to what earlier orders left, while the plain setters keep whatever the
 * last order wrote. Amounts and the order time stay as text and are parsed only when payment is
 * prepared, so their string formats matter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单扩展实体类
 */

public class QhOrderBean {

    /**
     * Store name shown for the order: the order's own store name when its industry id is 4000,
     * otherwise a fixed app string.
     */
    private String name;
    /** 商品总数量 */
    private int totalCount;
    /** 实际应付 */
    private String needPay;
    /** 实付 */
    private String disAmt;
    private String depositEndTime;
    private String finalPayEndTime;
    private String finalPayStartTime;
    /** order type code */
    private String type;
    /** status code */
    private String stats;

    /**
     * Null until setItems or addItems runs; addItems creates the list on first use.
     */
    private List<QhOrderBeanItem> items;
    /**
     * Only set for merged beans, by comparing a merged order's store name with that of the merged
     * order before it.
     */
    private boolean hasMoreStore;
    /**
     * True when the bean holds exactly one order, false when it merges orders of the pay or check
     * status.
     */
    private boolean isSpilt;
    /**
     * Set true only when the order's industry id is 4000 and it has at least one detail line.
     */
    private boolean isMP;
    /**
     * Order time text; payment parses it with the pattern yyyy-MM-dd HH:mm:ss, so any other format
     * makes payment preparation fail.
     */
    private String time;
    /**
     * Package ids each followed by a comma, e.g. "A,B,"; payment drops the last character and
     * wraps the rest in brackets, giving "[A,B]".
     */
    private String subID;
    private String omsNotifyUrl;
    private String orderParentNo;
    private String orderNo;
    /**
     * Filled by string concatenation, so a missing value arrives as the text "null" rather than
     * null; the same holds for sendTypeSid.
     */
    private String activeTime;
    private String sendTypeSid;
    private int extrFlag;
    private String aliasOrderNo;
    private String accountNo;
    /**
     * Starts false and is only ever switched to true, so once one item qualifies it stays true for
     * the whole merged bean.
     */
    private boolean showCutTime = false;

    private String vatId;
    private String vatPackageId;
    private String checkLevel = null;
    private String gBuyId =  null;
    private boolean isGift;
    private String giftActivityId;

    public boolean isGift() {
        return isGift;
    }

    public void setGift(boolean gift) {
        isGift = gift;
    }

    public String getGiftActivityId() {
        return giftActivityId;
    }

    public void setGiftActivityId(String giftActivityId) {
        this.giftActivityId = giftActivityId;
    }

    public String getCheckLevel() {
        return checkLevel;
    }

    public void setCheckLevel(String checkLevel) {
        this.checkLevel = checkLevel;
    }

    public String getgBuyId() {
        return gBuyId;
    }

    public void setgBuyId(String gBuyId) {
        this.gBuyId = gBuyId;
    }

    public boolean isMP() {
        return isMP;
    }

    public void setMP(boolean MP) {
        isMP = MP;
    }

    public String getVatId() {
        return vatId;
    }

    public void setVatId(String vatId) {
        this.vatId = vatId;
    }

    public String getVatPackageId() {
        return vatPackageId;
    }

    public void setVatPackageId(String vatPackageId) {
        this.vatPackageId = vatPackageId;
    }

    public String getDepositEndTime() {
        return depositEndTime;
    }

    public void setDepositEndTime(String depositEndTime) {
        this.depositEndTime = depositEndTime;
    }

    public String getFinalPayEndTime() {
        return finalPayEndTime;
    }

    public void setFinalPayEndTime(String finalPayEndTime) {
        this.finalPayEndTime = finalPayEndTime;
    }

    public String getFinalPayStartTime() {
        return finalPayStartTime;
    }

    public void setFinalPayStartTime(String finalPayStartTime) {
        this.finalPayStartTime = finalPayStartTime;
    }

    public boolean isShowCutTime() {
        return showCutTime;
    }

    public void setShowCutTime(boolean showCutTime) {
        this.showCutTime = showCutTime;
    }

    public String getAliasOrderNo() {
        return aliasOrderNo;
    }

    public void setAliasOrderNo(String aliasOrderNo) {
        this.aliasOrderNo = aliasOrderNo;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getSendTypeSid() {
        return sendTypeSid;
    }

    public void setSendTypeSid(String sendTypeSid) {
        this.sendTypeSid = sendTypeSid;
    }

    public int getExtrFlag() {
        return extrFlag;
    }

    public void setExtrFlag(int extrFlag) {
        this.extrFlag = extrFlag;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public String getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(String disAmt) {
        this.disAmt = disAmt;
    }

    public String getSubID() {
        return subID;
    }

    public void setSubID(String subID) {
        this.subID = subID;
    }

    /**
     * Appends instead of replacing so a merged bean collects every order's package id; the first
     * call just stores the value, which keeps a leading "null" out of the text. Calls with "A,"
     * then "B," leave "A,B,".
     */
    public void addSubID(String subID) {
        if (this.subID == null) {
            this.subID = subID;
        } else {
            this.subID += subID;
        }
    }

    public String getOmsNotifyUrl() {
        return omsNotifyUrl;
    }

    public void setOmsNotifyUrl(String omsNotifyUrl) {
        this.omsNotifyUrl = omsNotifyUrl;
    }

    public String getOrderParentNo() {
        return orderParentNo;
    }

    public void setOrderParentNo(String orderParentNo) {
        this.orderParentNo = orderParentNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public boolean isHasMoreStore() {
        return hasMoreStore;
    }
    public void setHasMoreStore(boolean hasMoreStore) {
        this.hasMoreStore = hasMoreStore;
    }

    public boolean isSpilt() {
        return isSpilt;
    }

    public void setSpilt(boolean spilt) {
        isSpilt = spilt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getStats() {
        return stats;
    }

    public void setStats(String stats) {
        this.stats = stats;
    }

    public String getNeedPay() {
        return needPay;
    }

    /**
     * For a merged bean each merged order overwrites this, so the last merged order's amount is
     * the one that remains.
     */
    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public List<QhOrderBeanItem> getItems() {
        return items;
    }

    public void setItems(List<QhOrderBeanItem> items) {
        this.items = items;
    }

    /**
     * Creates the list on first use and then appends, so items from several merged orders end up
     * in one list in call order.
     */
    public void addItems(List<QhOrderBeanItem> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

}
