/*
 * One shipment: the carrier name and waybill number as strings, plus its tracking steps as
 * QhResFlowInfo entries, each with a time and a text.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

/**
 * 一个物流单: company, waybill number and its tracking steps.
 */
public class QhResFlow {
    private String company;
    private String deliveryNo;
    private List<QhResFlowInfo> orderLogistics;

    public String getCompany() {
        return company;
    }

    public String getDeliveryNo() {
        return deliveryNo;
    }

    public List<QhResFlowInfo> getOrderLogistics() {
        return orderLogistics;
    }
}
