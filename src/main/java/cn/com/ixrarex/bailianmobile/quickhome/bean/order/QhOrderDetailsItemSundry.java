/*
 * Holds the bottom section of an order-detail screen: payment amounts, invoice flags and details,
 * order number and time, payment methods and logistics text. The money setters store display
 * strings with a currency sign prepended rather than raw numbers, so their getters return
 * ready-to-show text. getDiscountMoneySum is the exception: it stores raw text and formats it on
 * every read. copy(View) sends the order number over the shared event bus as a QhCopyEvent for
 * other code to handle.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderPay;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCopyEvent;

import com.bl.sdk.base.BaseActivity;

import java.util.List;

public class QhOrderDetailsItemSundry extends QhOrderDetailsItem {
    /**
     * Defaults to true, so an item whose invoice flag is never set counts as having no invoice.
     */
    private boolean noInvoice = true;   // 是否无发票
    private boolean isAppreciation;     // 是否可申请增票
    private boolean isElec;             // 是否显示电子发票提示语
    private String invoiceContent;      // 发票内容
    private String actualPay;           // 实际支付
    private String originalPrice;       // 原价:
    private String privilege;           // 优惠:
    private String freight;             // 运费:
    private String orderNo;             // 订单号:
    private String orderTime;           // 下单时间:
    private String payType;             // 支付方式:
    private String logisticsInfo;       // 物流信息:
    private String invoiceType;     // 发票类型:
    private String invoiceTitle;    // 发票抬头:
    /**
     * Defaults to true, unlike the other booleans here, which default to false.
     */
    private boolean isQuick = true;      // 是否可以一键采购
    private String discountMoneySum;      // 优惠

    public List<QhResOrderPay> getPays() {
        return pays;
    }

    public void setPays(List<QhResOrderPay> pays) {
        this.pays = pays;
    }

    /**
     * Holds the same list reference passed to setPays; assignment makes no copy, so later changes
     * to that list show through getPays.
     */
    private List<QhResOrderPay> pays; // 支付方式列表


    public QhOrderDetailsItemSundry() {
    }

    @Override
    public int getType() {
        // Returns 2 for this item, while the header item in this package returns 0.
        return 2;
    }

    public boolean isNoInvoice() {
        return noInvoice;
    }

    public void setNoInvoice(boolean noInvoice) {
        this.noInvoice = noInvoice;
    }

    public boolean isAppreciation() {
        return isAppreciation;
    }

    public void setAppreciation(boolean appreciation) {
        isAppreciation = appreciation;
    }

    public boolean isElec() {
        return isElec;
    }

    public void setElec(boolean elec) {
        isElec = elec;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getActualPay() {
        return actualPay;
    }

    public void setActualPay(String actualPay) {
        // Prefixes the raw amount, so "12.50" becomes "¥12.50"; a null argument becomes "¥null"
        // through string concatenation. setOriginalPrice and setFreight follow the same rule.
        this.actualPay = "¥" + actualPay;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = "¥" + originalPrice;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        // Uses a spaced minus prefix, so "3.00" becomes " - ¥3.00".
        this.privilege = " - ¥" + privilege;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = "¥" + freight;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(String logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public boolean isQuick() {
        return isQuick;
    }

    public void setQuick(boolean quick) {
        isQuick = quick;
    }

    public void copy(View v) {
        // The event carries whatever orderNo holds at click time, including null. Which view was
        // clicked does not change the result.
        QhCopyEvent event = new QhCopyEvent(orderNo);
        BaseActivity.eventBus.post(event);
    }

    public String getDiscountMoneySum() {
        // Null, "" and any text that parses to zero, such as "0" or "0.00", give the fixed "－¥
        // 0.00". Text that is not a number makes new Double throw NumberFormatException.
        if (TextUtils.isEmpty(discountMoneySum)||new Double(discountMoneySum) == 0) {
            return "－¥ 0.00";
        }
        // Otherwise the raw text follows the sign with no space, so "5.5" gives "－¥5.5".
        return "－¥" + discountMoneySum;
    }

    public void setDiscountMoneySum(String discountMoneySum) {
        // Stores the raw text; the getter formats it on every read.
        this.discountMoneySum = discountMoneySum;
    }
}
