/*
 * Builds the request fields and the signing strings for a family of payment calls, using only
 * static methods that share no state. The list methods add name/value pairs to a fresh ArrayList
 * in a fixed order. Most of them add a constant BusiType of 0001, and those that carry a Signature
 * add it last. The sign methods put the same names, minus Signature, into "name=value" strings and
 * pass them to Sign.convertSignMsg. Each list method takes its Signature as an argument, so the
 * matching sign method has to run first on the same values. Further helpers turn a JSON string
 * into a map, join a map into a URL-encoded query, and build a JSON balance request that carries
 * an encrypted, Base64-wrapped card PIN.
 */
package com.bl.payment.utils;

import android.util.Base64;

import com.bl.payment.utils.htcutil.ByteUtil;
import com.bl.payment.utils.htcutil.DatagramUtil;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 提交
 */
@NBSInstrumented
public class ApiParamterList {
    /**
     * 创建订单请求参数列表
     *
     * @param Version    版本号
     * @param MerId      商户号
     * @param MerOrderNo 商户订单号
     * @param TranDate   日期
     * @param TranType   交易类型
     * @param Signature  签名数据
     * @return
     */
    public static List<NameValuePair> OrderInfoList(String Version,
                                                    String MerId,
                                                    String MerOrderNo,
                                                    String TranDate,
                                                    String TranType,
                                                    String Signature) {
        // Builds the smallest order request: the five caller values plus the constant BusiType,
        // with Signature appended last, for seven pairs. A new ArrayList is made on each call, so
        // the caller owns it, and iteration follows insertion order. A null argument is kept as a
        // pair whose value is null; it is not dropped. The names and values equal those that
        // signOrderInfo signs, so the Signature passed here lines up with that method run on the
        // same five values.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", Version));
        list.add(new BasicNameValuePair("MerId", MerId));
        list.add(new BasicNameValuePair("MerOrderNo", MerOrderNo));
        list.add(new BasicNameValuePair("TranDate", TranDate));
        list.add(new BasicNameValuePair("TranType", TranType));
        // BusiType is never a parameter. It is the fixed text 0001 in every builder here that also
        // sends a Signature, and each matching sign method signs the same "BusiType=0001".
        list.add(new BasicNameValuePair("BusiType", "0001"));
        list.add(new BasicNameValuePair("Signature", Signature));
        return list;
    }

    /**
     * moPayment 集成银行卡
     *
     * @param Version         版本号
     * @param MerId           商户编号
     * @param MerOrderNo      订单号
     * @param TranDate        日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     移动终端后台通知地址
     * @param DiscAmt         优惠金额，2位小数
     * @param blchannelId     支付渠道{0:网关,1:i百联}
     * @param memberId        用户id
     * @param BankInstNo      银行编号  i百联填写:700000000000011
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金号
     * @param orderExpiryTime 交易有限时间
     * @param pwd             交易密码
     * @param validatecode    验证码
     * @param Signature       签名数据
     * @return
     */
    public static List<NameValuePair> IntegrationPayList(String Version,
                                                         String MerId,
                                                         String MerOrderNo,
                                                         String TranDate,
                                                         String TranType,
                                                         String TranTime,
                                                         String MarAfterUrl,
                                                         String DiscAmt,
                                                         String blchannelId,
                                                         String memberId,
                                                         String BankInstNo,
                                                         String OrderAmt,
                                                         String PayAmt,
                                                         String orderExpiryTime,
                                                         String pwd,
                                                         String validatecode,
                                                         String Signature) {

        // Produces 18 pairs: the 17 arguments plus the fixed BusiType. Two wire names differ from
        // their parameter names: DiscAmt is sent as DiscountAmt and orderExpiryTime as
        // orderExpiryEndTime. signIntegrationPay signs exactly these names and values, without
        // Signature, so a field added or renamed here has to be added or renamed there too.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", Version));

        list.add(new BasicNameValuePair("MerId", MerId));
        list.add(new BasicNameValuePair("MerOrderNo", MerOrderNo));
        list.add(new BasicNameValuePair("TranDate", TranDate));
        list.add(new BasicNameValuePair("TranType", TranType));
        list.add(new BasicNameValuePair("BusiType", "0001"));

        list.add(new BasicNameValuePair("TranTime", TranTime));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        // The wire name DiscountAmt, not the parameter name, is what signIntegrationPay puts into
        // its signing text. Renaming it on only one side leaves the signed names different from
        // the sent ones.
        list.add(new BasicNameValuePair("DiscountAmt", DiscAmt));

        list.add(new BasicNameValuePair("blchannelId", blchannelId));
        list.add(new BasicNameValuePair("memberId", memberId));
        list.add(new BasicNameValuePair("BankInstNo", BankInstNo));
        list.add(new BasicNameValuePair("OrderAmt", OrderAmt));
        list.add(new BasicNameValuePair("PayAmt", PayAmt));
        // Every builder in this class that sends an expiry time uses the name orderExpiryEndTime,
        // whatever its parameter is called.
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderExpiryTime));
        // pwd and validatecode go into the pairs exactly as passed, with no encoding or hashing in
        // this method. Both also appear in the text that signIntegrationPay signs.
        list.add(new BasicNameValuePair("pwd", pwd));
        list.add(new BasicNameValuePair("validatecode", validatecode));
        list.add(new BasicNameValuePair("Signature", Signature));
        return list;
    }

    /**
     * 微信支付提交列表
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        时间
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     后台通知地址
     * @param DiscAmt         折扣金额
     * @param blchannelId     支付渠道{0:网关,1:i百联}
     * @param RemoteAddr      请求ip
     * @param CommodityMsg    商品描述
     * @param tradeType       交易类型   i百联填写:“APP”
     * @param BankInstNo      银行编码  i百联填写:700000000000011
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有限时间
     * @param Signature       签名数据
     * @return
     */
    public static List<NameValuePair> WechatPayList(String Version,
                                                    String MerId,
                                                    String MerOrderNo,
                                                    String TranDate,
                                                    String TranType,
                                                    String TranTime,
                                                    String MarAfterUrl,
                                                    String DiscAmt,
                                                    String blchannelId,
                                                    String RemoteAddr,
                                                    String CommodityMsg,
                                                    String tradeType,
                                                    String BankInstNo,
                                                    String OrderAmt,
                                                    String PayAmt,
                                                    String orderExpiryTime,
                                                    String Signature) {

        // Produces 19 pairs. Compared with IntegrationPayList it drops memberId, pwd and
        // validatecode, and adds RemoteAddr, CommodityMsg, trade_type and a fixed CurryNo.
        // signWechatPay signs the same 18 names and values that precede Signature here.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", Version));
        list.add(new BasicNameValuePair("MerId", MerId));
        list.add(new BasicNameValuePair("MerOrderNo", MerOrderNo));
        list.add(new BasicNameValuePair("TranDate", TranDate));
        list.add(new BasicNameValuePair("TranType", TranType));
        list.add(new BasicNameValuePair("BusiType", "0001"));

        list.add(new BasicNameValuePair("TranTime", TranTime));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("DiscountAmt", DiscAmt));

        list.add(new BasicNameValuePair("blchannelId", blchannelId));
        list.add(new BasicNameValuePair("RemoteAddr", RemoteAddr));
        list.add(new BasicNameValuePair("CommodityMsg", CommodityMsg));
        // tradeType is sent under the underscored name trade_type, and signWechatPay signs the
        // same underscored name.
        list.add(new BasicNameValuePair("trade_type", tradeType));
        list.add(new BasicNameValuePair("BankInstNo", BankInstNo));
        list.add(new BasicNameValuePair("OrderAmt", OrderAmt));
        list.add(new BasicNameValuePair("PayAmt", PayAmt));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderExpiryTime));

        // The currency cannot be chosen by callers: CurryNo is always CNY here, and signWechatPay
        // signs the same literal.
        list.add(new BasicNameValuePair("CurryNo", "CNY"));

        list.add(new BasicNameValuePair("Signature", Signature));
        return list;
    }


    /**
     * 支付宝支付提交列表;
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        日期
     * @param TranType        交易类型
     * @param TranTime        交易事件戳
     * @param MarAfterUrl     后台通知Url
     * @param DiscAmt         折扣金额
     * @param blchannelId     支付渠道{0:网关,1:i百联}
     * @param CommodityMsg    商品描述
     * @param MerResv         商户保留域
     * @param tradeType       交易类型 i百联填写:“APP”
     * @param BankInstNo      银行编码 i百联填写:700000000000011
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 支付有效时间
     * @param Signature       签名数据
     * @return
     */
    public static List<NameValuePair> AliPayList(String Version,
                                                 String MerId,
                                                 String MerOrderNo,
                                                 String TranDate,
                                                 String TranType,
                                                 String TranTime,
                                                 String MarAfterUrl,
                                                 String DiscAmt,
                                                 String blchannelId,
                                                 String CommodityMsg,
                                                 String MerResv,
                                                 String tradeType,
                                                 String BankInstNo,
                                                 String OrderAmt,
                                                 String PayAmt,
                                                 String orderExpiryTime,
                                                 String Signature) {

        // Has the same shape as WechatPayList, 19 pairs, but MerResv takes the place of
        // RemoteAddr. signAliPay signs the same names and values, including the fixed CurryNo.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", Version));
        list.add(new BasicNameValuePair("MerId", MerId));
        list.add(new BasicNameValuePair("MerOrderNo", MerOrderNo));
        list.add(new BasicNameValuePair("TranDate", TranDate));
        list.add(new BasicNameValuePair("TranType", TranType));
        list.add(new BasicNameValuePair("BusiType", "0001"));

        list.add(new BasicNameValuePair("TranTime", TranTime));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("DiscountAmt", DiscAmt));

        list.add(new BasicNameValuePair("blchannelId", blchannelId));
        list.add(new BasicNameValuePair("CommodityMsg", CommodityMsg));
        // MerResv sits between CommodityMsg and trade_type, the same relative place it has in
        // signAliPay's list.
        list.add(new BasicNameValuePair("MerResv", MerResv));
        list.add(new BasicNameValuePair("trade_type", tradeType));
        list.add(new BasicNameValuePair("BankInstNo", BankInstNo));
        list.add(new BasicNameValuePair("OrderAmt", OrderAmt));
        list.add(new BasicNameValuePair("PayAmt", PayAmt));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderExpiryTime));

        list.add(new BasicNameValuePair("CurryNo", "CNY"));

        list.add(new BasicNameValuePair("Signature", Signature));
        return list;
    }

    /**
     * 账单支付提交列表
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        交易日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     后台通知地址
     * @param DiscAmt         优惠金额
     * @param blchannelId     支付渠道
     * @param CommodityMsg    商品描述
     * @param tradeType       交易类型
     * @param BankInstNo      银行代码
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效期
     * @param Signature       签名数据
     * @return
     */
    public static List<NameValuePair> BillPayList(String Version,
                                                  String MerId,
                                                  String MerOrderNo,
                                                  String TranDate,
                                                  String TranType,
                                                  String TranTime,
                                                  String MarAfterUrl,
                                                  String DiscAmt,
                                                  String blchannelId,
                                                  String CommodityMsg,
                                                  String tradeType,
                                                  String BankInstNo,
                                                  String OrderAmt,
                                                  String PayAmt,
                                                  String orderExpiryTime,
                                                  String Signature) {

        // Produces 18 pairs. The parameters and body are the same as TenPayList's, so the two give
        // equal lists for equal arguments. signBillPay covers every pair except Signature.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", Version));
        list.add(new BasicNameValuePair("MerId", MerId));
        list.add(new BasicNameValuePair("MerOrderNo", MerOrderNo));
        list.add(new BasicNameValuePair("TranDate", TranDate));
        list.add(new BasicNameValuePair("TranType", TranType));
        list.add(new BasicNameValuePair("BusiType", "0001"));

        list.add(new BasicNameValuePair("TranTime", TranTime));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("DiscountAmt", DiscAmt));

        list.add(new BasicNameValuePair("blchannelId", blchannelId));
        list.add(new BasicNameValuePair("CommodityMsg", CommodityMsg));
        list.add(new BasicNameValuePair("trade_type", tradeType));
        list.add(new BasicNameValuePair("BankInstNo", BankInstNo));
        list.add(new BasicNameValuePair("OrderAmt", OrderAmt));
        list.add(new BasicNameValuePair("PayAmt", PayAmt));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderExpiryTime));

        list.add(new BasicNameValuePair("CurryNo", "CNY"));

        list.add(new BasicNameValuePair("Signature", Signature));
        return list;
    }

    /**
     * 安全支付发送验证码参数列表
     *
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param memberId        会员id
     * @param TranDate        交易日期
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     后台通知地址
     * @param DiscAmt         优惠金额
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效期
     * @param payAgrNo        支付协议号
     * @param Signature       签名数据
     * @return
     */
    public static List<NameValuePair> safeSendList(String MerId,
                                                   String MerOrderNo,
                                                   String memberId,
                                                   String TranDate,
                                                   String TranTime,
                                                   String MarAfterUrl,
                                                   String DiscAmt,
                                                   String OrderAmt,
                                                   String PayAmt,
                                                   String orderExpiryTime,
                                                   String payAgrNo,
                                                   String Signature) {

        // Only the ids, dates, time, notify URL, amounts, expiry and payAgrNo come from the
        // caller. Version 20140728, TranType 0601, blchannelId 1, CommodityMsg, trade_type APP,
        // BankInstNo and CurryNo CNY are all fixed. The result has 20 pairs, and the names match
        // those signed by signSafeSendCode.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", "20140728"));
        list.add(new BasicNameValuePair("MerId", MerId));
        list.add(new BasicNameValuePair("MerOrderNo", MerOrderNo));
        // memberId comes directly after MerOrderNo here, and signSafeSendCode uses that same
        // position. In IntegrationPayList it comes after blchannelId instead.
        list.add(new BasicNameValuePair("memberId", memberId));
        list.add(new BasicNameValuePair("TranDate", TranDate));
        list.add(new BasicNameValuePair("TranType", "0601"));
        list.add(new BasicNameValuePair("BusiType", "0001"));
        list.add(new BasicNameValuePair("TranTime", TranTime));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("DiscountAmt", DiscAmt));
        list.add(new BasicNameValuePair("blchannelId", "1"));
        // CommodityMsg is a fixed text here but a parameter of signSafeSendCode. The signed value
        // equals the sent one only when the caller passes this same text to that method.
        list.add(new BasicNameValuePair("CommodityMsg", "i百联商品"));
        list.add(new BasicNameValuePair("trade_type", "APP"));
        list.add(new BasicNameValuePair("BankInstNo", "700000000000011"));
        list.add(new BasicNameValuePair("OrderAmt", OrderAmt));
        list.add(new BasicNameValuePair("PayAmt", PayAmt));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderExpiryTime));
        list.add(new BasicNameValuePair("CurryNo", "CNY"));
        // payAgrNo is the last data pair before Signature, and it is also the last entry that
        // signSafeSendCode signs.
        list.add(new BasicNameValuePair("payAgrNo", payAgrNo));
        list.add(new BasicNameValuePair("Signature", Signature));
        return list;
    }

    /**
     * 安全支付参数列表
     *
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param memberId        会员id
     * @param TranDate        交易日期
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     后台通知地址
     * @param DiscAmt         优惠金额
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效期
     * @param payAgrNo        支付协议号
     * @param orderid         订单id
     * @param smsCode         短信验证码
     * @param Signature       签名数据
     * @return
     */
    public static List<NameValuePair> safePayList(String MerId,
                                                  String MerOrderNo,
                                                  String memberId,
                                                  String TranDate,
                                                  String TranTime,
                                                  String MarAfterUrl,
                                                  String DiscAmt,
                                                  String OrderAmt,
                                                  String PayAmt,
                                                  String orderExpiryTime,
                                                  String payAgrNo,
                                                  String orderid,
                                                  String smsCode,
                                                  String Signature) {

        // Repeats safeSendList's fixed fields but with TranType 0028, and adds orderId and smsCode
        // after payAgrNo, for 22 pairs. signSafePay signs the same names, again taking
        // CommodityMsg from its caller while this list fixes it.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", "20140728"));
        list.add(new BasicNameValuePair("MerId", MerId));
        list.add(new BasicNameValuePair("MerOrderNo", MerOrderNo));
        list.add(new BasicNameValuePair("memberId", memberId));
        list.add(new BasicNameValuePair("TranDate", TranDate));
        list.add(new BasicNameValuePair("TranType", "0028"));
        list.add(new BasicNameValuePair("BusiType", "0001"));
        list.add(new BasicNameValuePair("TranTime", TranTime));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("DiscountAmt", DiscAmt));
        list.add(new BasicNameValuePair("blchannelId", "1"));
        list.add(new BasicNameValuePair("CommodityMsg", "i百联商品"));
        list.add(new BasicNameValuePair("trade_type", "APP"));
        list.add(new BasicNameValuePair("BankInstNo", "700000000000011"));
        list.add(new BasicNameValuePair("OrderAmt", OrderAmt));
        list.add(new BasicNameValuePair("PayAmt", PayAmt));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderExpiryTime));
        list.add(new BasicNameValuePair("CurryNo", "CNY"));
        list.add(new BasicNameValuePair("payAgrNo", payAgrNo));
        // The parameter orderid is sent as orderId with a capital I, which is the spelling
        // signSafePay signs.
        list.add(new BasicNameValuePair("orderId", orderid));
        list.add(new BasicNameValuePair("smsCode", smsCode));
        list.add(new BasicNameValuePair("Signature", Signature));
        return list;
    }

    /**
     * 安全支付绑卡下单参数列表
     *
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        交易日期
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     后台通知地址
     * @param DiscAmt         优惠金额
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param memberId        会员id
     * @param orderExpiryTime 交易有效期
     * @param Signature       签名数据
     * @return
     */
    public static List<NameValuePair> safeBindPayList(String MerId,
                                                      String MerOrderNo,
                                                      String TranDate,
                                                      String TranTime,
                                                      String MarAfterUrl,
                                                      String DiscAmt,
                                                      String OrderAmt,
                                                      String PayAmt,
                                                      String memberId,
                                                      String orderExpiryTime,
                                                      String Signature) {

        // Produces 18 pairs with TranType 0027. Unlike the other safe builders it has no CurryNo
        // and no payAgrNo, and memberId comes after PayAmt. signSafeBindPay signs the same names
        // and fixed values, including this CommodityMsg literal.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", "20140728"));
        list.add(new BasicNameValuePair("MerId", MerId));
        list.add(new BasicNameValuePair("MerOrderNo", MerOrderNo));
        list.add(new BasicNameValuePair("TranDate", TranDate));
        list.add(new BasicNameValuePair("TranType", "0027"));
        list.add(new BasicNameValuePair("BusiType", "0001"));
        list.add(new BasicNameValuePair("TranTime", TranTime));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("DiscountAmt", DiscAmt));
        list.add(new BasicNameValuePair("blchannelId", "1"));
        // The same CommodityMsg literal appears in signSafeBindPay, signABPay and ABPayList.
        // Changing it in one place without the others makes the signed value differ from the sent
        // one.
        list.add(new BasicNameValuePair("CommodityMsg", "iIxrarex"));
        list.add(new BasicNameValuePair("trade_type", "APP"));
        list.add(new BasicNameValuePair("BankInstNo", "700000000000011"));
        list.add(new BasicNameValuePair("OrderAmt", OrderAmt));
        list.add(new BasicNameValuePair("PayAmt", PayAmt));
        list.add(new BasicNameValuePair("memberId", memberId));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderExpiryTime));
        list.add(new BasicNameValuePair("Signature", Signature));
        return list;
    }

    /**
     * 下单参数列表
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        交易日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     移动后台通知地址
     * @param DiscAmt         优惠金额
     * @param blchannelId     支付渠道
     * @param CommodityMsg    商品描述
     * @param tradeType       交易类型
     * @param BankInstNo      银行编号
     * @param OrderAmt        总金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效期
     * @param Signature       签名数据
     * @return
     */
    public static List<NameValuePair> TenPayList(String Version,
                                                 String MerId,
                                                 String MerOrderNo,
                                                 String TranDate,
                                                 String TranType,
                                                 String TranTime,
                                                 String MarAfterUrl,
                                                 String DiscAmt,
                                                 String blchannelId,
                                                 String CommodityMsg,
                                                 String tradeType,
                                                 String BankInstNo,
                                                 String OrderAmt,
                                                 String PayAmt,
                                                 String orderExpiryTime,
                                                 String Signature) {

        // Matches BillPayList in parameters, order and constants, so both return equal lists for
        // equal arguments. signTenPay supplies the Signature for these 17 data pairs.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", Version));
        list.add(new BasicNameValuePair("MerId", MerId));
        list.add(new BasicNameValuePair("MerOrderNo", MerOrderNo));
        list.add(new BasicNameValuePair("TranDate", TranDate));
        list.add(new BasicNameValuePair("TranType", TranType));
        list.add(new BasicNameValuePair("BusiType", "0001"));

        list.add(new BasicNameValuePair("TranTime", TranTime));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("DiscountAmt", DiscAmt));

        list.add(new BasicNameValuePair("blchannelId", blchannelId));
        list.add(new BasicNameValuePair("CommodityMsg", CommodityMsg));
        list.add(new BasicNameValuePair("trade_type", tradeType));
        list.add(new BasicNameValuePair("BankInstNo", BankInstNo));
        list.add(new BasicNameValuePair("OrderAmt", OrderAmt));
        list.add(new BasicNameValuePair("PayAmt", PayAmt));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderExpiryTime));

        list.add(new BasicNameValuePair("CurryNo", "CNY"));

        list.add(new BasicNameValuePair("Signature", Signature));
        return list;
    }

    /**
     * 发送验证码参数列表
     *
     * @return
     */
    public static List<NameValuePair> sendCode(String dtype,
                                               String dkhzh,
                                               String dip,
                                               String lytj,
                                               String dsjhm,
                                               String mac,
                                               String client_time,
                                               String client_id,
                                               String format) {
        // Adds the nine arguments as pairs in parameter order, using the parameter names as wire
        // names. There is no BusiType, Version or Signature. The mac and client_time values are
        // taken as given; nothing in this class computes them.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("dtype", dtype));
        list.add(new BasicNameValuePair("dkhzh", dkhzh));
        list.add(new BasicNameValuePair("dip", dip));
        list.add(new BasicNameValuePair("lytj", lytj));
        list.add(new BasicNameValuePair("dsjhm", dsjhm));
        list.add(new BasicNameValuePair("mac", mac));
        list.add(new BasicNameValuePair("client_time", client_time));
        list.add(new BasicNameValuePair("client_id", client_id));
        list.add(new BasicNameValuePair("format", format));
        return list;
    }

    /**
     * 绑卡参数列表
     *
     * @return
     */
    public static List<NameValuePair> bindCard(String dkhzh,
                                               String dsjhm,
                                               String code,
                                               String dkhmm,
                                               String dkhrzm,
                                               String lytj,
                                               String dip,
                                               String mac,
                                               String client_id,
                                               String client_time,
                                               String format) {
        // Adds the eleven arguments in parameter order under their own names. client_id comes
        // before client_time here, which is the reverse of sendCode. Neither list is signed within
        // this class; a caller-supplied mac is sent instead.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("dkhzh", dkhzh));
        list.add(new BasicNameValuePair("dsjhm", dsjhm));
        list.add(new BasicNameValuePair("code", code));
        list.add(new BasicNameValuePair("dkhmm", dkhmm));
        list.add(new BasicNameValuePair("dkhrzm", dkhrzm));
        list.add(new BasicNameValuePair("lytj", lytj));
        list.add(new BasicNameValuePair("dip", dip));
        list.add(new BasicNameValuePair("mac", mac));
        list.add(new BasicNameValuePair("client_id", client_id));
        list.add(new BasicNameValuePair("client_time", client_time));
        list.add(new BasicNameValuePair("format", format));
        return list;
    }

    /**
     * 获取会员卡余额参数列表
     *
     * @return
     */
    public static List<NameValuePair> memberCardBalance(String client_id,
                                                        String payMethod,
                                                        String payQstate,
                                                        String payPwd,
                                                        String payAccount,
                                                        String format,
                                                        String timestamp,
                                                        String mac) {
        // Adds eight pairs in parameter order. payPwd is placed in the list as passed, and mac and
        // timestamp come from the caller.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("client_id", client_id));
        list.add(new BasicNameValuePair("payMethod", payMethod));
        list.add(new BasicNameValuePair("payQstate", payQstate));
        list.add(new BasicNameValuePair("payPwd", payPwd));
        list.add(new BasicNameValuePair("payAccount", payAccount));
        list.add(new BasicNameValuePair("format", format));
        list.add(new BasicNameValuePair("timestamp", timestamp));
        list.add(new BasicNameValuePair("mac", mac));
        return list;
    }

    /**
     * 获取积分卡余额参数列表
     *
     * @return
     */
    public static List<NameValuePair> pointCardBalance(String client_id,
                                                       String client_secret,
                                                       String payMethod,
                                                       String payPwd,
                                                       String format,
                                                       String timestamp,
                                                       String mac) {
        // Adds seven pairs in parameter order. Compared with memberCardBalance it adds
        // client_secret and drops payQstate and payAccount.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("client_id", client_id));
        list.add(new BasicNameValuePair("client_secret", client_secret));
        list.add(new BasicNameValuePair("payMethod", payMethod));
        list.add(new BasicNameValuePair("payPwd", payPwd));
        list.add(new BasicNameValuePair("format", format));
        list.add(new BasicNameValuePair("timestamp", timestamp));
        list.add(new BasicNameValuePair("mac", mac));
        return list;
    }


    /**
     * 积分卡支付
     *
     * @param version         版本号
     * @param merId           商户编号
     * @param merOrderNo      订单号
     * @param tranDate        交易日期
     * @param tranType        交易类型
     * @param timestamp       交易时间戳
     * @param discAmt         优惠金额，2位小数
     * @param blchannelId     支付渠道{0:网关,1:i百联}
     * @param MarAfterUrl     移动终端后台通知地址
     * @param bankInstNo      银行编码  i百联填写:700000000000011
     * @param czkh            积分卡卡号
     * @param orderAmt        订单金额
     * @param needPay         支付金额
     * @param orderEndTime    交易有效期
     * @param Password        密码
     * @param CardType        卡类型
     * @param validatecode    验证码
     * @param signature       签名数据
     * @return
     */
    public static List<NameValuePair> pointCardPay(String version,
                                                   String merId,
                                                   String merOrderNo,
                                                   String tranDate,
                                                   String tranType,
                                                   String timestamp,
                                                   String discAmt,
                                                   String blchannelId,
                                                   String MarAfterUrl,
                                                   String bankInstNo,
                                                   String czkh,
                                                   String orderAmt,
                                                   String needPay,
                                                   String orderEndTime,
                                                   String Password,
                                                   String CardType,
                                                   String validatecode,
                                                   String signature) {
        // Produces 19 pairs and renames several parameters on the wire: timestamp becomes
        // TranTime, czkh becomes CardNo, needPay becomes PayAmt and orderEndTime becomes
        // orderExpiryEndTime. DiscountAmt follows TranTime directly and MarAfterUrl follows
        // blchannelId, which is the same order that signPointPay uses.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", version));
        list.add(new BasicNameValuePair("MerId", merId));
        list.add(new BasicNameValuePair("MerOrderNo", merOrderNo));
        list.add(new BasicNameValuePair("TranDate", tranDate));
        list.add(new BasicNameValuePair("TranType", tranType));
        list.add(new BasicNameValuePair("BusiType", "0001"));

        list.add(new BasicNameValuePair("TranTime", timestamp));

        list.add(new BasicNameValuePair("DiscountAmt", discAmt));
        list.add(new BasicNameValuePair("blchannelId", blchannelId));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("BankInstNo", bankInstNo));
        // The czkh argument is sent under the name CardNo, and signPointPay signs it under CardNo
        // as well.
        list.add(new BasicNameValuePair("CardNo", czkh));
        list.add(new BasicNameValuePair("OrderAmt", orderAmt));
        list.add(new BasicNameValuePair("PayAmt", needPay));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderEndTime));

        list.add(new BasicNameValuePair("Password", Password));
        list.add(new BasicNameValuePair("CardType", CardType));
        list.add(new BasicNameValuePair("validatecode", validatecode));

        list.add(new BasicNameValuePair("Signature", signature));
        return list;
    }

    /**
     * 会员卡支付
     *
     * @param version         版本号
     * @param merId           商户编号
     * @param merOrderNo      订单号
     * @param tranDate        交易日期
     * @param tranType        交易类型
     * @param timestamp       交易时间戳
     * @param discAmt         优惠金额，2位小数
     * @param blchannelId     支付渠道{0:网关,1:i百联}
     * @param phoneNum        手机号
     * @param client_id       client_id
     * @param MarAfterUrl     移动终端后台通知地址
     * @param bankInstNo      银行编码  i百联填写:700000000000011
     * @param orderAmt        订单金额
     * @param needPay         支付金额
     * @param orderEndTime    交易有效期
     * @param CardNo          会员卡卡号
     * @param Password        会员卡密码
     * @param CardType        卡类型
     * @param code            验证码
     * @param validatecode    验证码
     * @param signature       签名数据
     * @return
     */
    public static List<NameValuePair> memberCardPay(String version,
                                                    String merId,
                                                    String merOrderNo,
                                                    String tranDate,
                                                    String tranType,
                                                    String timestamp,
                                                    String discAmt,
                                                    String blchannelId,
                                                    String phoneNum,
                                                    String client_id,
                                                    String MarAfterUrl,
                                                    String bankInstNo,
                                                    String orderAmt,
                                                    String needPay,
                                                    String orderEndTime,
                                                    String CardNo,
                                                    String Password,
                                                    String CardType,
                                                    String code,
                                                    String validatecode,
                                                    String signature) {
        // Produces 22 pairs. code and validatecode are separate pairs, so both are sent even when
        // they hold the same value. signMemberPay signs the same names and values, but it lists
        // CardNo before OrderAmt, whereas this list places it after orderExpiryEndTime. The two
        // lists share content, not positions.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", version));
        list.add(new BasicNameValuePair("MerId", merId));
        list.add(new BasicNameValuePair("MerOrderNo", merOrderNo));
        list.add(new BasicNameValuePair("TranDate", tranDate));
        list.add(new BasicNameValuePair("TranType", tranType));
        list.add(new BasicNameValuePair("BusiType", "0001"));

        list.add(new BasicNameValuePair("TranTime", timestamp));

        list.add(new BasicNameValuePair("DiscountAmt", discAmt));
        list.add(new BasicNameValuePair("blchannelId", blchannelId));
        list.add(new BasicNameValuePair("phoneNum", phoneNum));
        list.add(new BasicNameValuePair("client_id", client_id));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("BankInstNo", bankInstNo));
        list.add(new BasicNameValuePair("OrderAmt", orderAmt));
        list.add(new BasicNameValuePair("PayAmt", needPay));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderEndTime));

        list.add(new BasicNameValuePair("CardNo", CardNo));
        list.add(new BasicNameValuePair("Password", Password));
        list.add(new BasicNameValuePair("CardType", CardType));
        list.add(new BasicNameValuePair("code", code));
        list.add(new BasicNameValuePair("validatecode", validatecode));

        list.add(new BasicNameValuePair("Signature", signature));
        return list;
    }


    /**
     * 获取后台下单数据列表签名
     *
     * @param MerId      商户号
     * @param MerOrderNo 商户订单号
     * @param TranDate   交易日期
     * @param TranType   交易类型
     * @param Version    版本号
     * @return
     */
    public static String signOrderInfo(String MerId,
                                       String MerOrderNo,
                                       String TranDate,
                                       String TranType,
                                       String Version) {

        // Adds six "name=value" strings and returns whatever Sign.convertSignMsg makes of them.
        // For example, MerId M1, MerOrderNo O1, TranDate D1, TranType T1 and Version V1 give
        // BusiType=0001, MerId=M1, MerOrderNo=O1, TranDate=D1, TranType=T1, Version=V1. Because
        // the values are joined by string concatenation, a null argument becomes the text
        // "MerId=null" and is not skipped.
        List<String> signList = new ArrayList<>();

        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + TranType);

        // Version comes last here but first in OrderInfoList, so the signing list and the sent
        // list agree in names and values, not in position.
        signList.add("Version=" + Version);
        return Sign.convertSignMsg(signList);
    }

    /**
     * 集成的银行卡支付分享数据
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     后台通知地址
     * @param DiscAmt         优惠金额
     * @param blchannelId     支付渠道
     * @param memberId        用户id
     * @param BankInstNo      银行编号
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效截止时间
     * @param pwd             交易密码
     * @param validatecode    短信验证码
     * @return
     */
    public static String signIntegrationPay(String Version,
                                            String MerId,
                                            String MerOrderNo,
                                            String TranDate,
                                            String TranType,
                                            String TranTime,
                                            String MarAfterUrl,
                                            String DiscAmt,
                                            String blchannelId,
                                            String memberId,
                                            String BankInstNo,
                                            String OrderAmt,
                                            String PayAmt,
                                            String orderExpiryTime,
                                            String pwd,
                                            String validatecode) {
        // Adds the 17 non-Signature fields of IntegrationPayList as "name=value" strings. Values
        // are joined without escaping, so a value such as "a&b=c" goes into the string exactly as
        // written.
        List<String> signList = new ArrayList<>();

        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + TranType);

        signList.add("Version=" + Version);
        signList.add("TranTime=" + TranTime);
        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("DiscountAmt=" + DiscAmt);

        signList.add("blchannelId=" + blchannelId);
        signList.add("memberId=" + memberId);
        signList.add("BankInstNo=" + BankInstNo);
        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        // Because pwd and validatecode are part of the signed text, changing either after signing
        // leaves the signed text different from the pairs IntegrationPayList sends.
        signList.add("pwd=" + pwd);
        signList.add("validatecode=" + validatecode);
        return Sign.convertSignMsg(signList);
    }

    /**
     * 微信支付分享的数据
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     后台通知地址
     * @param DiscAmt         优惠金额
     * @param blchannelId     支付渠道
     * @param RemoteAddr      请求ip
     * @param CommodityMsg    商品描述
     * @param tradeType       交易类型
     * @param BankInstNo      银行编码
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效期
     * @return
     */
    public static String signWechatPay(String Version,
                                       String MerId,
                                       String MerOrderNo,
                                       String TranDate,
                                       String TranType,
                                       String TranTime,
                                       String MarAfterUrl,
                                       String DiscAmt,
                                       String blchannelId,
                                       String RemoteAddr,
                                       String CommodityMsg,
                                       String tradeType,
                                       String BankInstNo,
                                       String OrderAmt,
                                       String PayAmt,
                                       String orderExpiryTime) {
        // Adds the 18 non-Signature fields of WechatPayList, including the hard-coded CurryNo=CNY,
        // and returns Sign.convertSignMsg's result directly.
        List<String> signList = new ArrayList<>();

        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + TranType);

        signList.add("Version=" + Version);
        signList.add("TranTime=" + TranTime);
        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("DiscountAmt=" + DiscAmt);

        signList.add("blchannelId=" + blchannelId);
        signList.add("RemoteAddr=" + RemoteAddr);
        signList.add("CommodityMsg=" + CommodityMsg);
        signList.add("trade_type=" + tradeType);
        signList.add("BankInstNo=" + BankInstNo);
        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        signList.add("CurryNo=" + "CNY");
        return Sign.convertSignMsg(signList);
    }

    /**
     * 支付宝支付的分享数据
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     后台通知地址
     * @param DiscAmt         优惠金额
     * @param blchannelId     支付渠道
     * @param CommodityMsg    商品描述
     * @param MerResv         商户保留域
     * @param tradeType       交易类型
     * @param BankInstNo      银行编码
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 支付有效时间
     * @return
     */
    public static String signAliPay(String Version,
                                    String MerId,
                                    String MerOrderNo,
                                    String TranDate,
                                    String TranType,
                                    String TranTime,
                                    String MarAfterUrl,
                                    String DiscAmt,
                                    String blchannelId,
                                    String CommodityMsg,
                                    String MerResv,
                                    String tradeType,
                                    String BankInstNo,
                                    String OrderAmt,
                                    String PayAmt,
                                    String orderExpiryTime) {
        // Adds the 18 non-Signature fields of AliPayList. MerResv is included, so a null MerResv
        // is signed as "MerResv=null", while AliPayList would send a null value.
        List<String> signList = new ArrayList<>();

        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + TranType);

        signList.add("Version=" + Version);
        signList.add("TranTime=" + TranTime);
        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + blchannelId);

        signList.add("CommodityMsg=" + CommodityMsg);
        signList.add("MerResv=" + MerResv);
        signList.add("trade_type=" + tradeType);

        signList.add("BankInstNo=" + BankInstNo);
        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        signList.add("CurryNo=" + "CNY");
        return Sign.convertSignMsg(signList);
    }

    /**
     * 账单支付的签名数据
     *
     * @param Version
     * @param MerId
     * @param MerOrderNo
     * @param TranDate
     * @param TranType
     * @param TranTime
     * @param MarAfterUrl
     * @param DiscAmt
     * @param blchannelId
     * @param CommodityMsg
     * @param tradeType
     * @param BankInstNo
     * @param OrderAmt
     * @param PayAmt
     * @param orderExpiryTime
     * @return
     */
    public static String signBillPay(String Version,
                                     String MerId,
                                     String MerOrderNo,
                                     String TranDate,
                                     String TranType,
                                     String TranTime,
                                     String MarAfterUrl,
                                     String DiscAmt,
                                     String blchannelId,
                                     String CommodityMsg,
                                     String tradeType,
                                     String BankInstNo,
                                     String OrderAmt,
                                     String PayAmt,
                                     String orderExpiryTime) {
        // Has the same body as signTenPay, so for equal arguments both hand equal lists to
        // Sign.convertSignMsg. The 17 strings cover every BillPayList pair except Signature.
        List<String> signList = new ArrayList<>();

        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + TranType);

        signList.add("Version=" + Version);
        signList.add("TranTime=" + TranTime);
        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + blchannelId);

        signList.add("CommodityMsg=" + CommodityMsg);
        signList.add("trade_type=" + tradeType);

        signList.add("BankInstNo=" + BankInstNo);
        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        signList.add("CurryNo=" + "CNY");
        return Sign.convertSignMsg(signList);
    }

    /**
     * 安全支付发送验证码获取签名数据
     *
     * @param MerId
     * @param MerOrderNo
     * @param memberId
     * @param TranDate
     * @param TranTime
     * @param MarAfterUrl
     * @param DiscAmt
     * @param OrderAmt
     * @param PayAmt
     * @param orderExpiryTime
     * @param payAgrNo
     * @param CommodityMsg
     * @return
     */
    public static String signSafeSendCode(String MerId,
                                          String MerOrderNo,
                                          String memberId,
                                          String TranDate,
                                          String TranTime,
                                          String MarAfterUrl,
                                          String DiscAmt,
                                          String OrderAmt,
                                          String PayAmt,
                                          String orderExpiryTime,
                                          String payAgrNo,
                                          String CommodityMsg) {
        // Fixes the same constants as safeSendList: TranType 0601, Version 20140728, blchannelId
        // 1, trade_type APP, the BankInstNo literal and CurryNo CNY. Only CommodityMsg differs,
        // because here it comes from the caller. That makes 19 strings in all.
        List<String> signList = new ArrayList<>();
        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("memberId=" + memberId);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + "0601");
        signList.add("Version=" + "20140728");
        signList.add("TranTime=" + TranTime);
        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + "1");
        signList.add("CommodityMsg=" + CommodityMsg);
        signList.add("trade_type=" + "APP");
        signList.add("BankInstNo=" + "700000000000011");
        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        signList.add("CurryNo=" + "CNY");
        signList.add("payAgrNo=" + payAgrNo);
        // The result of Sign.convertSignMsg is returned unchanged, with no further processing in
        // this method.
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }


    /**
     * 安全支付获取签名数据
     *
     * @param MerId
     * @param MerOrderNo
     * @param memberId
     * @param TranDate
     * @param TranTime
     * @param MarAfterUrl
     * @param DiscAmt
     * @param OrderAmt
     * @param PayAmt
     * @param orderExpiryTime
     * @param payAgrNo
     * @param orderid
     * @param smsCode
     * @param CommodityMsg
     * @return
     */
    public static String signSafePay(String MerId,
                                     String MerOrderNo,
                                     String memberId,
                                     String TranDate,
                                     String TranTime,
                                     String MarAfterUrl,
                                     String DiscAmt,
                                     String OrderAmt,
                                     String PayAmt,
                                     String orderExpiryTime,
                                     String payAgrNo,
                                     String orderid,
                                     String smsCode,
                                     String CommodityMsg) {
        // Fixes TranType 0028 and the other safe-pay constants, and takes CommodityMsg from the
        // caller. It then adds orderId and smsCode after payAgrNo, giving 21 strings that mirror
        // safePayList without Signature.
        List<String> signList = new ArrayList<>();
        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("memberId=" + memberId);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + "0028");
        signList.add("Version=" + "20140728");
        signList.add("TranTime=" + TranTime);
        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + "1");
        signList.add("CommodityMsg=" + CommodityMsg);
        signList.add("trade_type=" + "APP");
        signList.add("BankInstNo=" + "700000000000011");
        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        signList.add("CurryNo=" + "CNY");
        signList.add("payAgrNo=" + payAgrNo);
        signList.add("orderId=" + orderid);
        signList.add("smsCode=" + smsCode);
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }


    /**
     * 获取下单签名数据
     *
     * @param MerId
     * @param MerOrderNo
     * @param TranDate
     * @param TranTime
     * @param MarAfterUrl
     * @param DiscAmt
     * @param OrderAmt
     * @param PayAmt
     * @param memberId
     * @param orderExpiryTime
     * @return
     */
    public static String signSafeBindPay(String MerId,
                                         String MerOrderNo,
                                         String TranDate,
                                         String TranTime,
                                         String MarAfterUrl,
                                         String DiscAmt,
                                         String OrderAmt,
                                         String PayAmt,
                                         String memberId,
                                         String orderExpiryTime) {
        // Fixes TranType 0027, Version, blchannelId, trade_type, BankInstNo and the same
        // CommodityMsg literal that safeBindPayList sends. There is no CurryNo or payAgrNo, so the
        // 17 strings equal that list's data pairs.
        List<String> signList = new ArrayList<>();
        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + "0027");
        signList.add("Version=" + "20140728");
        signList.add("TranTime=" + TranTime);
        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + "1");
        signList.add("CommodityMsg=" + "iIxrarex");
        signList.add("trade_type=" + "APP");
        signList.add("BankInstNo=" + "700000000000011");
        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("memberId=" + memberId);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }


    /**
     * 获取下单签名数据
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        交易日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     移动后台通知地址
     * @param DiscAmt         优惠金额
     * @param blchannelId     支付渠道
     * @param CommodityMsg    商品描述
     * @param tradeType       交易类型 i百联填写:“APP”
     * @param BankInstNo      银行编号 i百联填写:700000000000011
     * @param OrderAmt        总金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效期
     * @return
     */
    public static String signTenPay(String Version,
                                    String MerId,
                                    String MerOrderNo,
                                    String TranDate,
                                    String TranType,
                                    String TranTime,
                                    String MarAfterUrl,
                                    String DiscAmt,
                                    String blchannelId,
                                    String CommodityMsg,
                                    String tradeType,
                                    String BankInstNo,
                                    String OrderAmt,
                                    String PayAmt,
                                    String orderExpiryTime) {
        // Adds the 17 non-Signature fields of TenPayList, with CurryNo fixed at CNY, exactly as
        // BillPayList and signBillPay do.
        List<String> signList = new ArrayList<>();

        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + TranType);

        signList.add("Version=" + Version);
        signList.add("TranTime=" + TranTime);

        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + blchannelId);

        signList.add("CommodityMsg=" + CommodityMsg);
        signList.add("trade_type=" + tradeType);
        signList.add("BankInstNo=" + BankInstNo);
        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        signList.add("CurryNo=" + "CNY");
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }

    /**
     * 获取积分卡支付签名数据
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        交易日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param DiscAmt         优惠金额
     * @param blchannelId     支付渠道   //0：网关  1：i百联
     * @param MarAfterUrl     移动后台通知地址
     * @param BankInstNo      银行编号   //i百联填写：700000000000011
     * @param czkh            积分卡卡号
     * @param OrderAmt        总金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效期
     * @param Password        密码
     * @param CardType        卡类型
     * @param validatecode    验证码
     * @return
     */
    public static String signPointPay(String Version,
                                      String MerId,
                                      String MerOrderNo,
                                      String TranDate,
                                      String TranType,
                                      String TranTime,
                                      String DiscAmt,
                                      String blchannelId,

                                      String MarAfterUrl,
                                      String BankInstNo,
                                      String czkh,

                                      String OrderAmt,
                                      String PayAmt,
                                      String orderExpiryTime,
                                      String Password,
                                      String CardType,
                                      String validatecode) {

        // Signs the 18 data fields of pointCardPay in that list's own order, with Password and
        // validatecode included as plain "name=value" text.
        List<String> signList = new ArrayList<>();

        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + TranType);

        signList.add("Version=" + Version);
        signList.add("TranTime=" + TranTime);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + blchannelId);

        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("BankInstNo=" + BankInstNo);
        // The card number parameter czkh is signed as CardNo, so the signed name matches the wire
        // name that pointCardPay uses.
        signList.add("CardNo=" + czkh);

        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        signList.add("Password=" + Password);
        signList.add("CardType=" + CardType);

        signList.add("validatecode=" + validatecode);
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }

    /**
     * 获取会员卡支付签名数据
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        交易日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param DiscAmt         优惠金额
     * @param blchannelId     支付渠道   //0：网关  1：i百联
     * @param phoneNum        注册会员时的电话号
     * @param client_id       client_id
     * @param MarAfterUrl     移动后台通知地址
     * @param BankInstNo      银行编号   //i百联填写：700000000000011
     * @param OrderAmt        总金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效期
     * @param CardNo          卡号
     * @param Password        密码
     * @param CardType        卡类型
     * @param code            验证码
     * @param validatecode    验证码
     * @return
     */
    public static String signMemberPay(String Version,
                                       String MerId,
                                       String MerOrderNo,
                                       String TranDate,
                                       String TranType,
                                       String TranTime,
                                       String DiscAmt,
                                       String blchannelId,

                                       String phoneNum,
                                       String client_id,
                                       String MarAfterUrl,
                                       String BankInstNo,
                                       String OrderAmt,
                                       String PayAmt,
                                       String orderExpiryTime,
                                       String CardNo,
                                       String Password,
                                       String CardType,
                                       String code,
                                       String validatecode) {
        // Adds 21 strings covering every memberCardPay pair except Signature. Both code and
        // validatecode are signed separately.
        List<String> signList = new ArrayList<>();

        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + TranType);

        signList.add("Version=" + Version);
        signList.add("TranTime=" + TranTime);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + blchannelId);
        signList.add("phoneNum=" + phoneNum);

        signList.add("client_id=" + client_id);
        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("BankInstNo=" + BankInstNo);
        // CardNo is placed right after BankInstNo here, while memberCardPay adds it after
        // orderExpiryEndTime.
        signList.add("CardNo=" + CardNo);

        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        signList.add("Password=" + Password);
        signList.add("CardType=" + CardType);
        signList.add("code=" + code);
        signList.add("validatecode=" + validatecode);
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }

    /**
     * 获取扣款查询签名数据
     *
     * @param MerId    商户号
     * @param TranDate 交易日期
     * @param SubId    SubId
     * @return
     */
    public static String signPayMethod(String MerId,
                                       String TranDate,
                                       String SubId)
        {
        // Signs only MerId, TranDate and SubId, with no BusiType or Version. No list builder in
        // this class sends a SubId field.
        List<String> signList = new ArrayList<>();
        signList.add("MerId=" + MerId);
        signList.add("TranDate=" + TranDate);
        signList.add("SubId=" + SubId);
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }

    /**
     * 获取绑定查询签名数据
     *
     * @param MerId    商户号
     * @param TranDate 交易日期
     * @param memberId 会员id
     * @return
     */
    public static String signBindCheck(String MerId,
                                       String TranDate,
                                       String memberId)
        {
        // Signs only MerId, TranDate and memberId, in that order. No list builder in this class
        // takes these three values alone.
        List<String> signList = new ArrayList<>();
        signList.add("MerId=" + MerId);
        signList.add("TranDate=" + TranDate);
        signList.add("memberId=" + memberId);
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }

    /**
     * Json字符串转Map
     *
     * @param jsonStr json字符串
     * @return Map<String, Object>，解析失败返回null
     */
    public static Map<String, Object> getMapForJson(String jsonStr) {
        // Copies the top-level keys of a JSON object string into a new HashMap. Any exception,
        // including malformed JSON, is printed and answered with null, so callers have to check
        // for null. Nested objects and arrays are kept as the org.json values that get returned,
        // not turned into maps, and a JSON null is stored as whatever JSONObject.get returns for
        // it.
        JSONObject jsonObject;
        try {
            // The string is parsed into a JSONObject through the instrumentation wrapper. A parse
            // error thrown here lands in the catch below.
            jsonObject = NBSJSONObjectInstrumentation.init(jsonStr);
            //无序值
            Iterator<String> keyIter = jsonObject.keys();

            Map<String, Object> valueMap = new HashMap<>();
            String key = "";
            Object value = "";
            // Each key appears once in a JSONObject, so put never overwrites an entry. The HashMap
            // keeps no particular order, so iterating the returned map need not follow the order
            // of the source text.
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is reached only after an exception, because the success path returns inside
        // the try block.
        return null;
    }


    /**
     * * 分割map集合生产签名串(需要URL编码)
     *
     * @param params map 需要连接的map
     * @return 连接好的字符串
     */
    public static String split(Map<String, Object> params) {
        // Joins a map into "key=value&key=value" text, with each value URL-encoded as UTF-8.
        // Entries come out in the map's own iteration order. For example, an ordered map of a to
        // "1 2" and b to "x/y" gives a=1+2&b=x%2Fy, because URLEncoder writes spaces as plus
        // signs.
        StringBuffer sb = new StringBuffer();
        String value;
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // An entry whose value's text is empty is skipped entirely, with no "key=" written. So
            // a to "" and b to "1" yields just b=1.
            if(entry.getValue().toString().length()==0) continue;
            value = "";
            try {
                // The value is cast to String before encoding. If the encoding call throws, the
                // value stays the empty string set above, and the key is still written as "key=".
                value = URLEncoder.encode((String) (entry.getValue()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A trailing "&" is appended after every entry and then cut off once by the substring
            // below.
            sb.append(entry.getKey()).append("=").append(value).append("&");
        }
        // Drops the final character, which is the last "&" whenever at least one entry was
        // written.
        return sb.toString().substring(0, sb.toString().length() - 1);
    }


    /**
     * 获取华教通积分卡余额请求参数
     * @return
     */
    public static String pointHTCCardBalance(String tranTime,String merOrderNo,String tranDate,String password){
        // Returns a JSON text with a "header" object (tranTime, transCode HCT003, merOrderNo, a
        // fixed merId, tranDate and signature) and a "body" object holding cardPinList. If
        // anything in the try block throws, for example a null password, the two add calls never
        // run, so the result is "{}".
        JsonObject jContent=new JsonObject();
        JsonObject jBody=new JsonObject();
        JsonObject jUrl=new JsonObject();
        try {
            // The password bytes, taken in the platform's default charset, are encrypted through
            // DatagramUtil.encryptAES with the key from ByteUtil.getKey() and three fixed string
            // arguments. The result goes into cardPinList as-is.
            String passwordHex=DatagramUtil.encryptAES(password.getBytes(), ByteUtil.getKey(), "1", "0000", "1");
            // The encrypted PIN is wrapped as a one-element JSON array text,
            // [{"cardPin":"<value>"}], built by String.format rather than through JsonObject.
            String cardPinList=String.format("[{\"cardPin\":\"%s\"}]",passwordHex);
            // The flag 2 is Base64.NO_WRAP, so the encoded text has no line breaks. Without it,
            // long input would carry newline characters into both the signed string and the JSON
            // body.
            cardPinList= Base64.encodeToString(cardPinList.getBytes(),2);//Base64编码
            jContent.addProperty("tranTime",tranTime);
            jContent.addProperty("transCode","HCT003");
            jContent.addProperty("merOrderNo",merOrderNo);
            // The merId literal here must equal the one added to the signing list below, or the
            // header and the signed text disagree.
            jContent.addProperty("merId","YOUR_MER_ID");
            jContent.addProperty("tranDate",tranDate);

            // The signing list repeats the five header values and adds cardPinList, even though
            // cardPinList travels in the body and not in the header.
            List<String> list = new ArrayList<>();
            list.add("tranTime="+ tranTime);
            list.add("transCode=HCT003");
            list.add("merOrderNo="+ merOrderNo);
            list.add("merId=YOUR_MER_ID");
            list.add("tranDate="+ tranDate);
            list.add("cardPinList="+ cardPinList);

            // The signed input is the Sign.convertSignMsg output followed by "&signKey=" and the
            // uppercased MD5.encrypt result of a fixed key string. Sign.sign is then applied to
            // that whole text, and its output becomes the header's signature.
            String sign=Sign.sign(Sign.convertSignMsg(list)+"&signKey="+MD5.encrypt("YOUR_SIGN_KEY").toUpperCase());

            jContent.addProperty("signature",sign);

            // cardPinList is the only body field, and it holds the same Base64 text that was
            // signed above.
            jBody.addProperty("cardPinList",cardPinList);//密码
            jUrl.add("body",jBody);//请求body
            jUrl.add("header",jContent);//请求头
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Gson's JsonObject.toString serializes whatever jUrl holds at this point: both sections
        // after success, or an empty object after any exception.
        return  jUrl.toString();
    }
    /**
     * 华教通积分卡支付
     *
     * @param version         版本号
     * @param merId           商户编号
     * @param merOrderNo      订单号
     * @param tranDate        交易日期
     * @param tranType        交易类型
     * @param timestamp       交易时间戳
     * @param discAmt         优惠金额，2位小数
     * @param blchannelId     支付渠道{0:网关,1:i百联}
     * @param MarAfterUrl     移动终端后台通知地址
     * @param bankInstNo      银行编码  i百联填写:700000000000011
     * @param czkh            积分卡卡号
     * @param orderAmt        订单金额
     * @param needPay         支付金额
     * @param orderEndTime    交易有效期
     * @param Password        华教通卡密码
     * @param CardType        卡类型
     * @param validatecode    验证码
     * @param Signature       签名数据
     * @param CardTranData    华教通卡签名
     * @return
     */
    public static List<NameValuePair> pointHTCPay(String version,
                                                  String merId,
                                                  String merOrderNo,
                                                  String tranDate,
                                                  String tranType,
                                                  String timestamp,
                                                  String discAmt,
                                                  String blchannelId,
                                                  String MarAfterUrl,
                                                  String bankInstNo,
                                                  String czkh,
                                                  String orderAmt,
                                                  String needPay,
                                                  String orderEndTime,
                                                  String Password,
                                                  String CardType,
                                                  String validatecode,
                                                  String Signature,
                                                  String CardTranData) {

        // Produces the same 19 pairs as pointCardPay, in the same order, plus CardTranData after
        // Signature, for 20 in all. signHTCPointPay signs every pair here except Signature,
        // including CardTranData.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", version));
        list.add(new BasicNameValuePair("MerId", merId));
        list.add(new BasicNameValuePair("MerOrderNo", merOrderNo));
        list.add(new BasicNameValuePair("TranDate", tranDate));
        list.add(new BasicNameValuePair("TranType", tranType));
        list.add(new BasicNameValuePair("BusiType", "0001"));
        list.add(new BasicNameValuePair("TranTime", timestamp));
        list.add(new BasicNameValuePair("DiscountAmt", discAmt));
        list.add(new BasicNameValuePair("blchannelId", blchannelId));

        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("BankInstNo", bankInstNo));
        list.add(new BasicNameValuePair("CardNo", czkh));
        list.add(new BasicNameValuePair("OrderAmt", orderAmt));
        list.add(new BasicNameValuePair("PayAmt", needPay));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderEndTime));

        list.add(new BasicNameValuePair("Password", Password));
        list.add(new BasicNameValuePair("CardType", CardType));
        list.add(new BasicNameValuePair("validatecode", validatecode));

        list.add(new BasicNameValuePair("Signature", Signature));
        // CardTranData is the only pair placed after Signature. The Signature passed in must
        // already cover it, as signHTCPointPay's last string does.
        list.add(new BasicNameValuePair("CardTranData", CardTranData));
        return list;
    }

    /**
     * 获取华教通积分卡支付签名数据
     *
     * @param Version         版本号
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        交易日期
     * @param TranType        交易类型
     * @param TranTime        交易时间戳
     * @param DiscAmt         优惠金额
     * @param blchannelId     支付渠道   //0：网关  1：i百联
     * @param MarAfterUrl     移动后台通知地址
     * @param BankInstNo      银行编号   //i百联填写：700000000000011
     * @param czkh            积分卡卡号
     * @param OrderAmt        总金额
     * @param PayAmt          支付金额
     * @param orderExpiryTime 交易有效期
     * @param Password        密码
     * @param CardType        卡类型
     * @param validatecode    验证码
     * @param CardTranData    华教通卡签名
     * @return
     */
    public static String signHTCPointPay(String Version,
                                         String MerId,
                                         String MerOrderNo,
                                         String TranDate,
                                         String TranType,
                                         String TranTime,
                                         String DiscAmt,
                                         String blchannelId,

                                         String MarAfterUrl,
                                         String BankInstNo,
                                         String czkh,

                                         String OrderAmt,
                                         String PayAmt,
                                         String orderExpiryTime,
                                         String Password,
                                         String CardType,
                                         String validatecode,
                                         String CardTranData) {

        // Builds the same 18 strings as signPointPay and then adds CardTranData, so the two
        // methods give different signing text even when they share all other arguments.
        List<String> signList = new ArrayList<>();

        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + TranType);

        signList.add("Version=" + Version);
        signList.add("TranTime=" + TranTime);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + blchannelId);

        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("BankInstNo=" + BankInstNo);
        signList.add("CardNo=" + czkh);

        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        signList.add("Password=" + Password);
        signList.add("CardType=" + CardType);

        signList.add("validatecode=" + validatecode);
        // CardTranData comes last in the signed list, just as it comes last, after Signature, in
        // pointHTCPay.
        signList.add("CardTranData=" + CardTranData);
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }

    /**
     * 获取代付款签名数据
     *
     * @param MerId           商户号
     * @param MerOrderNo      订单号
     * @param TranDate        交易日期
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     移动后台通知地址
     * @param DiscAmt         优惠金额
     * @param OrderAmt        订单金额
     * @param PayAmt          支付金额
     * @param memberId        会员id
     * @param orderExpiryTime 交易有效期
     * @param tranType        交易类型
     * @param bankInstNo      银行编码
     * @param marFrontUrl     移动前台页面
     * @return
     */
    public static String signABPay(String MerId,
                                   String MerOrderNo,
                                   String TranDate,
                                   String TranTime,
                                   String MarAfterUrl,
                                   String DiscAmt,
                                   String OrderAmt,
                                   String PayAmt,
                                   String memberId,
                                   String orderExpiryTime,
                                   String tranType,
                                   String bankInstNo,
                                   String marFrontUrl) {
        // Takes TranType and BankInstNo from the caller but fixes Version 20140728, blchannelId 1,
        // trade_type APP and the shared CommodityMsg literal. It signs MarFrontUrl right after
        // TranType. The 18 strings equal ABPayList's pairs without Signature.
        List<String> signList = new ArrayList<>();
        signList.add("BusiType=0001");
        signList.add("MerId=" + MerId);
        signList.add("MerOrderNo=" + MerOrderNo);
        signList.add("TranDate=" + TranDate);
        signList.add("TranType=" + tranType);
        // MarFrontUrl appears only in this method and ABPayList, so any other signer left
        // unchanged would not cover it.
        signList.add("MarFrontUrl=" + marFrontUrl);
        signList.add("Version=" + "20140728");
        signList.add("TranTime=" + TranTime);
        signList.add("MarAfterUrl=" + MarAfterUrl);
        signList.add("DiscountAmt=" + DiscAmt);
        signList.add("blchannelId=" + "1");
        signList.add("CommodityMsg=" + "iIxrarex");
        signList.add("trade_type=" + "APP");
        signList.add("BankInstNo=" + bankInstNo);
        signList.add("OrderAmt=" + OrderAmt);
        signList.add("PayAmt=" + PayAmt);
        signList.add("memberId=" + memberId);
        signList.add("orderExpiryEndTime=" + orderExpiryTime);
        String signMsg = Sign.convertSignMsg(signList);
        return signMsg;
    }


    /**
     * 代付款的参数列表
     *
     * @param merId           商户号
     * @param merOrderNo      订单号
     * @param tranDate        交易日期
     * @param TranTime        交易时间戳
     * @param MarAfterUrl     移动后台通知地址
     * @param DiscAmt         优惠金额
     * @param OrderAmt        订单金额
     * @param payAmt          支付金额
     * @param memberId        会员id
     * @param orderExpiryTime 交易有效期
     * @param signature       签名数据
     * @param tranType        交易类型
     * @param bankInstNo      银行编码
     * @param marFrontUrl     移动前台页面
     * @return
     */
    public static List<NameValuePair> ABPayList(String merId,
                                                String merOrderNo,
                                                String tranDate,
                                                String TranTime,
                                                String MarAfterUrl,
                                                String DiscAmt,
                                                String OrderAmt,
                                                String payAmt,
                                                String memberId,
                                                String orderExpiryTime,
                                                String signature,
                                                String tranType,
                                                String bankInstNo,
                                                String marFrontUrl) {

        // Produces 19 pairs using the same fixed values that signABPay signs. Signature is the
        // eleventh parameter, not the last one, but it is still added last here.
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("Version", "20140728"));
        list.add(new BasicNameValuePair("MerId", merId));
        list.add(new BasicNameValuePair("MerOrderNo", merOrderNo));
        list.add(new BasicNameValuePair("TranDate", tranDate));
        list.add(new BasicNameValuePair("TranType", tranType));
        // MarFrontUrl is inserted before BusiType, which differs from signABPay, where BusiType
        // comes first. The two agree in content, not order.
        list.add(new BasicNameValuePair("MarFrontUrl", marFrontUrl));
        list.add(new BasicNameValuePair("BusiType", "0001"));
        list.add(new BasicNameValuePair("TranTime", TranTime));
        list.add(new BasicNameValuePair("MarAfterUrl", MarAfterUrl));
        list.add(new BasicNameValuePair("DiscountAmt", DiscAmt));
        list.add(new BasicNameValuePair("blchannelId", "1"));
        list.add(new BasicNameValuePair("CommodityMsg", "iIxrarex"));
        list.add(new BasicNameValuePair("trade_type", "APP"));
        list.add(new BasicNameValuePair("BankInstNo", bankInstNo));
        list.add(new BasicNameValuePair("OrderAmt", OrderAmt));
        list.add(new BasicNameValuePair("PayAmt", payAmt));
        list.add(new BasicNameValuePair("memberId", memberId));
        list.add(new BasicNameValuePair("orderExpiryEndTime", orderExpiryTime));
        list.add(new BasicNameValuePair("Signature", signature));
        return list;
    }



}
