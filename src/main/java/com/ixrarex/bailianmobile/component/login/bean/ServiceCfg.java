/*
 * Holds service addresses and merchant ids as public string fields, plus a completeness test.
 * SpServiceCfg.restoreServiceCfg calls isValid on the stored copy and requests a new configuration
 * when the test fails. Only three of the fields take part in that test; the rest may be null or
 * empty without affecting it.
 */
package com.ixrarex.bailianmobile.component.login.bean;

import android.text.TextUtils;

/**
 * 登录及服务配置相关实体信息
 */
public class ServiceCfg {
    public String falshSales;//闪购服务地址
    public String flashsaleprouctpages;//闪购二级页服务地址
    public String sdGameDetail;//山东游戏详情页地址
    public String virtualMerId;//虚拟商城商家号
    public String realMerId;//实体商城商家号
    public String walletMerId;//充值钱包商家号
    public String mh5BaseUrl;//证书上传服务地址
    public String kmgmOrderSearch;//口碑卖券地址
    public String commonTelPay;//口碑公共话费充值地址
    public String commonGetTicket;//扫码卖票地址
    public String commonPaymentDetail;//口碑缴费详情地址
    public String commonPaymentDetailNew;//口碑缴费详情地址-新（新码）
    public String commonGetStatus;//口碑订单状态信息地址
    public String commonGameDetail;//口碑游戏详情页地址
    public String commonAnalysisBarcode;//口碑解析码地址
    public String commonPaymentOrder;//口碑缴费下单地址
    public String commonPaymentTypeDetail;//口碑订单详情地址
    public String searchRechargeOrder;//各业态充值查询接口
    public String searchCommonPayment;//口碑查询订单接口
    public String searchCommonPaymentByTime;//口碑查询订单接口
    public String payNotifyUrl;//通知数据库接口
    public String payNotifyCommonUrl;//通知数据库接口
    public String rechargeOrder;//充值下单地址
    public String rechargeGoodsDetailUrl;//充值商品订单详情地址
    public String queueDetailStand;//（银座）排队详情地址
    public String queuereqDetailStand;//（银座）申请排队地址
    public String queuereqGetOrderDetailStand;//（银座）获取排队单号地址
    public String queuereqCancelOrderDetailStand;//（银座）取消订单地址

    /**
     * Returns true only when falshSales, flashsaleprouctpages and mh5BaseUrl are all non-null and
     * non-empty; the first empty one found returns false. Example: falshSales and
     * flashsaleprouctpages set but mh5BaseUrl empty gives false.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(falshSales)) {
            return false;
        } else if (TextUtils.isEmpty(flashsaleprouctpages)) {
            return false;
        } else
            return !TextUtils.isEmpty(mh5BaseUrl);
    }
}
