/*
 * Backs the order confirmation screen. Its public observable fields hold the texts and flags the
 * view binds to. Its request methods fetch stores, cart checks, delivery cost, coupons, points,
 * account balances, addresses and config, then post the parsed result as a QhConfirmOrderEvent on
 * the shared bus; every request except the two config lookups also posts a failure event with the
 * same type and a message, so results reach the screen only through that bus. The nested
 * OrderMoneyLinkageHelper does the arithmetic: its init methods set totals and has* flags from
 * fetched figures, and each change or select call writes its input into the fields and reruns
 * calOrderPay. Money fields hold decimal text parsed with BigDecimal, so whatever is written into
 * them must stay numeric, as the "0.00" defaults are.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhConfirmOrderPayTypeConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCaculateDeliveryParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCalDeliveryBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhConfirmOrderQueryCouponsParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsCommodityData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryAccmsAcctMastInfoResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryCouponsDataBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryMemberPointResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryRightsActionResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhReceiverInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSendInfoData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitCartResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderV3;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhValidPayPwdResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhWalletQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhConfirmOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhCartService;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhConfigService;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhGetConfigByKeyBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhAccmsAcctMastInfoBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhCaculateDeliveryBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhConfirmOrderQueryCouponsBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhConfirmOrderService;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhQueryBalanceBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhQueryHomeReceiverInfoBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhQueryMemberPointBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhQueryRightsActionBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhSubmitCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhValidPayPwdBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder.QhWalletQueryBalanceBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhQuerySiteResourceBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhQueryStoreListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreService;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request methods never read or write the view model's fields. Only the money helper and the
 * coupon-sum listeners write them, so the observable state changes only through those two paths.
 */
public class QhConfirmOrderVM extends BaseViewModel {
    private static final String TAG = "QhConfirmOrderVM";
    /**
     * Codes for deliveryType. The field itself starts at -1, which matches neither code.
     */
    public static final int DELIVERY_TYPE_LOGISTICS = 0;
    public static final int DELIVERY_TYPE_SELF = 1;
    /**
     * Shared bus taken from BaseActivity when the instance is built. Every result event of this
     * class is posted here, so a subscriber must register on that same bus to receive any of them.
     */
    private EventBus eventBus = BaseActivity.eventBus;

    public ObservableBoolean showPrompt = new ObservableBoolean(false);

    public ObservableField<String> receiverName = new ObservableField<>("");
    public ObservableField<String> receiverMphone = new ObservableField<>("");
    public ObservableField<String> receiverAddress = new ObservableField<>("");
    public ObservableField<String> storeAddress = new ObservableField<>("");
    public ObservableInt deliveryType = new ObservableInt(-1);
    public ObservableBoolean inBusiness = new ObservableBoolean(true);
    public ObservableBoolean isUnfolded = new ObservableBoolean(false);
    public ObservableField<String> storeName = new ObservableField<>("");
    public ObservableInt goodsNumber = new ObservableInt(0);
    public ObservableBoolean isAddressInDeliveryRange = new ObservableBoolean(false);
    /**
     * Goods total as decimal text. calOrderPay parses it with BigDecimal, so it must always hold a
     * number; changeOrder(String, String) is the method here that sets it.
     */
    public ObservableField<String> orderAmount = new ObservableField<>("0.00");
    /**
     * Shared discount amount. calOrderPay adds it to ticketMoney to form the preferential sum that
     * is taken off the payable.
     */
    public ObservableField<String> orderDiscount = new ObservableField<>("0.00");
    /*订单相关费用*/
    /*****************************************************************************************/
    /*优惠券金额*/
    public ObservableField<String> ticketMoney = new ObservableField<>("0.00");
    /*应付金额*/
    public ObservableField<String> orderPay = new ObservableField<>("0.00");

    /**
     * Payable after discounts but before any integral, ECP, BLCard or balance deduction.
     * calOrderPay writes it before its non-positive check, so it can hold zero or a negative
     * value.
     */
    public ObservableField<String> totalOrderPay = new ObservableField<>("0.00");

    public ObservableField<String> totalGoodsNum = new ObservableField<>("0");
    public ObservableField<String> totalWeight = new ObservableField<>("0.00");

    /**
     * Added to ticketMoney only for useCouponMoney and couponDiscountText. calOrderPay does not
     * read it, so it never changes the payable here.
     */
    public ObservableField<String> freightDiscount = new ObservableField<>("0.00");
    /*运费金额*/
    public ObservableField<String> originDeliveryCharge = new ObservableField<>("0.00");

    public ObservableBoolean isDelevery = new ObservableBoolean(true);
    public ObservableBoolean isTakenBySelf = new ObservableBoolean(true);
    /*是否有优惠*/
    public ObservableBoolean hasPreferential = new ObservableBoolean(false);
    /**
     * Sum of orderDiscount and ticketMoney as written by calOrderPay, or "0.00" when that sum is
     * zero or negative.
     */
    public ObservableField<String> preferentialMoney = new ObservableField<>("0.00");
    /*是否有优惠券可用*/
    public ObservableBoolean hasAvailableCoupon = new ObservableBoolean(false);
    public ObservableField<String> availableCouponNumber = new ObservableField<>("0");
    /*优惠券选中状态*/
    public ObservableBoolean useAvailableCoupon = new ObservableBoolean(false);
    /*使用优惠券金额*/
    public ObservableField<String> useCouponMoney = new ObservableField<>("0.00");

    public ObservableBoolean hasIntegral = new ObservableBoolean(false);
    public ObservableBoolean checkedIntegral = new ObservableBoolean(false);
    /**
     * Whole-number text set by initTotalIntegral. updateUnselectedDedutible caps the deductible
     * points by it, and a text that does not parse as an int counts as 0 there.
     */
    public ObservableField<String> totalIntegral = new ObservableField<>("0");
    /**
     * Counted in points, not money. 100 points make 1.00 in integralMoney, so "250" here goes with
     * "2.50" there.
     */
    public ObservableField<String> inputIntegral = new ObservableField<>("0");

    ////积分抵扣金额
    public ObservableField<String> integralMoney = new ObservableField<>("0.00");
    /**
     * Upper bound used by changeInputIntegral. updateUnselectedDedutible sets it to the smaller of
     * the payable times 100 and totalIntegral, never below 0.
     */
    public ObservableField<String> maxDeductibleIntegral = new ObservableField<>("0");

    public ObservableBoolean hasEcp = new ObservableBoolean(false);
    public ObservableBoolean checkedEcp = new ObservableBoolean(false);
    /**
     * Read as hundredths of the money unit: updateUnselectedDedutible divides it by 100, so "1200"
     * allows at most 12.00 of ECP deduction. It must be numeric text when hasEcp is true.
     */
    public ObservableField<String> totalEcp = new ObservableField<>("0.00");
    ////ECP抵扣金额
    public ObservableField<String> ecpMoney = new ObservableField<>("0.00");

    public ObservableBoolean hasBLCard = new ObservableBoolean(false);
    public ObservableBoolean checkedBLCard = new ObservableBoolean(false);
    /**
     * Same hundredths rule as totalEcp: "5000" allows at most 50.00 in blCardMoney. It must be
     * numeric text when hasBLCard is true.
     */
    public ObservableField<String> totalBLCard = new ObservableField<>("0.00");
    ////百联卡抵扣金额
    public ObservableField<String> blCardMoney = new ObservableField<>("0.00");

    public ObservableBoolean hasBalance = new ObservableBoolean(false);
    public ObservableBoolean checkedBalance = new ObservableBoolean(false);
    /**
     * Same hundredths rule as totalEcp: "800" allows at most 8.00 in balanceMoney. It must be
     * numeric text when hasBalance is true.
     */
    public ObservableField<String> totalBalance = new ObservableField<>("0.00");
    ////余额账户抵扣金额
    public ObservableField<String> balanceMoney = new ObservableField<>("0.00");
    ////配送规则描述
    public ObservableField<String> freightRuleDes = new ObservableField<>("");
    /**
     * 时效描述
     */
    public ObservableField<String> timeliness = new ObservableField<>("");
    /**
     * 是否免运费
     */
    public ObservableBoolean isFreeDelivery = new ObservableBoolean(false);
    /**
     * 显示资源位
     */
    public ObservableBoolean showResource = new ObservableBoolean(false);
    /**
     * 资源位信息
     */
    public ObservableField<String> resourceInfo = new ObservableField<>("");

    /**
     * 显示七天无理由退货提示
     */
    public ObservableBoolean showSevenTip = new ObservableBoolean(false);


    /**
     * 确认订单页面金额计算逻辑
     */
    private final IOrderMoneyLinkageHelper mOrderMoneyHelper;

    /**
     * Builds the money helper around this instance, then ties useCouponMoney to ticketMoney and
     * freightDiscount. Nothing computes the sum here, so useCouponMoney keeps its "0.00" start
     * until one of the two fields reports a change.
     */
    public QhConfirmOrderVM() {
        mOrderMoneyHelper = new OrderMoneyLinkageHelper(this);
        this.ticketMoney.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateUseCoupouMoney();
            }
        });

        // Both listeners call the same method because the sum needs both operands. Without this
        // second listener, a change to freightDiscount alone would leave useCouponMoney stale.
        this.freightDiscount.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateUseCoupouMoney();
            }
        });
    }

    /**
     * Adds the two fields as BigDecimal, so both must hold numeric text: "5.00" and "3.5" give
     * "8.50". The result passes through double only so DecimalFormat can pad it to two decimals.
     */
    private void updateUseCoupouMoney() {
        DecimalFormat df = new DecimalFormat("0.00");
        BigDecimal ticketMoneyBD = new BigDecimal(this.ticketMoney.get());
        BigDecimal freightDiscountBD = new BigDecimal(this.freightDiscount.get());

        BigDecimal useCoupouMoneyBD = ticketMoneyBD.add(freightDiscountBD);
        this.useCouponMoney.set(df.format(useCoupouMoneyBD.doubleValue()));
    }

    /**
     * Returns the single helper created in the constructor. Money updates must go through it so
     * that calOrderPay runs after each change and the derived fields stay consistent.
     */
    public IOrderMoneyLinkageHelper getIOrderMoneyLinkageHelper() {
        return mOrderMoneyHelper;
    }

    public static boolean logicAnd(boolean a, boolean b) {
        return a && b;
    }

    /**
     * 优惠券金额与运费优惠之和的展示文本
     */
    public static String couponDiscountText(String ticketMoney, String freightDiscount) {
        // Throws NumberFormatException if either text is not a decimal number. The minus sign is
        // always added, so "5.00" and "3.00" give "-¥8.00", and "0.00" with "0.00" gives "-¥0.00".
        BigDecimal bdTicketMoney = new BigDecimal(ticketMoney);
        BigDecimal bdFreightDiscount = new BigDecimal(freightDiscount);

        BigDecimal bdCouponDiscount = bdTicketMoney.add(bdFreightDiscount);

        DecimalFormat df = new DecimalFormat("0.00");
        String couponDiscount = df.format(bdCouponDiscount.doubleValue());
        return "-¥" + couponDiscount;
    }

    /**
     * Three outcomes. With no points it gives the fixed "no points" text. With points that are
     * unticked it shows maxDeductibleIntegral followed by the points word, e.g. "350积分". When
     * ticked it shows only "使用", whatever the amount.
     */
    public static String integralText(boolean hasIntegral, boolean isChecked, String maxDeductibleIntegral) {
        String integralText = hasIntegral ? (isChecked ? "使用" : maxDeductibleIntegral + "积分") : "暂无积分可用";
        return integralText;
    }

    /**
     * Same shape as integralText, but the amount appears in both the ticked and the unticked text:
     * "12.00" gives "使用账户余额12.00元" when ticked and "余额账户可抵扣12.00元" when not.
     */
    public static String balanceText(boolean hasBalance, boolean isChecked, String balanceMoney) {
        String balanceText;
        if (hasBalance) {
            balanceText = isChecked ? "使用账户余额" + balanceMoney + "元" : "余额账户可抵扣" + balanceMoney + "元";
        } else {
            balanceText = "暂无可用余额";
        }
        return balanceText;
    }

    /**
     * Looks up stores for a free-text address and posts the outcome with the store-list event
     * type. Success carries the parsed QhStoreListInfoBean; failure carries only a message.
     */
    public void requestStoreListByAddress( String address) {
        QhQueryStoreListBuilder builder = (QhQueryStoreListBuilder) QhStoreService.getInstance()
                .getRequestBuilder(QhStoreService.REQUEST_QUERY_STORE_LIST);
        BLSRequest request = builder.setAddress(address).build();
        // The then handler receives the response body, which is read through toString(). The
        // except handler receives either an Exception or some other object, and one of them
        // becomes the event message.
        QhStoreService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then requestStoreListByAddress = " + result.toString());
                Gson gson = new Gson();
                QhStoreListInfoBean qhStoreListInfoBean = gson.fromJson(result.toString(), QhStoreListInfoBean.class);

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_REQUEST_STORE_LIST_BY_ADDRESS);
                event.setSuccessful(true);
                event.setQhStoreListInfoBean(qhStoreListInfoBean);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except requestStoreListByAddress = " + result.toString());

                String errorMessage;
                // getMessage() of an Exception may be null, so the failure event can carry a null
                // message. Any other object is turned into its string form.
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_REQUEST_STORE_LIST_BY_ADDRESS);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * Sends the same request as submitCartBeforeSubmitOrder. Only the event type differs, and
     * subscribers use it to tell which of the two calls a result belongs to.
     */
    public void submitCartForInit(List<QhCartGoodsBean> goodsList, List<QhCouponContentData> couponList,
                                  String kdjShopId, String memberId, String memberToken, String storeIndustrySid,
                                  QhReceiverInfoBean qhReceiverInfoBean, QhSendInfoData qhSendInfoData) {
        submitCart(goodsList, couponList, kdjShopId, memberId, memberToken, storeIndustrySid,
                qhReceiverInfoBean, qhSendInfoData, QhConfirmOrderEvent.EVENT_SUBMIT_CART_FOR_INIT);
    }

    public void submitCartBeforeSubmitOrder(List<QhCartGoodsBean> goodsList, List<QhCouponContentData> couponList,
                                            String kdjShopId, String memberId, String memberToken, String storeIndustrySid,
                                            QhReceiverInfoBean qhReceiverInfoBean, QhSendInfoData qhSendInfoData) {
        submitCart(goodsList, couponList, kdjShopId, memberId, memberToken, storeIndustrySid,
                qhReceiverInfoBean, qhSendInfoData, QhConfirmOrderEvent.EVENT_SUBMIT_CART_BEFORE_SUBMIT_ORDER);
    }

    /**
     * goodsList must be non-null because its size is read; an empty list sends an empty array. A
     * couponList that is null or empty is sent as null, not as an empty array.
     */
    private void submitCart(List<QhCartGoodsBean> goodsList, List<QhCouponContentData> couponList,
                            String kdjShopId, String memberId, String memberToken, String storeIndustrySid,
                            QhReceiverInfoBean qhReceiverInfoBean, QhSendInfoData qhSendInfoData, int
                                    eventType) {
        JsonArray goodsArray = new JsonArray();
        // Each bean becomes a JsonObject by serialising it and parsing the text back, because the
        // builder takes Gson JSON trees. Field names therefore follow Gson's default naming of the
        // bean's fields.
        for (int i = 0; i < goodsList.size(); i++) {
            QhCartGoodsBean cartGoodsBean = goodsList.get(i);
            Gson gson = new Gson();
            String json = gson.toJson(cartGoodsBean);
            goodsArray.add(new Gson().fromJson(json, JsonObject.class));
        }

        JsonArray couponArray = null;
        if (couponList != null && !couponList.isEmpty()) {
            couponArray = new JsonArray();
            for (int i = 0; i < couponList.size(); i++) {
                QhCouponContentData couponContentData = couponList.get(i);
                Gson gson = new Gson();
                String json = gson.toJson(couponContentData);
                couponArray.add(new Gson().fromJson(json, JsonObject.class));
            }
        }

        // The address block is built only when address, addressId, city, cityName, province and
        // provinceName are all non-empty. defaultFlag, district and districtName are copied but
        // may be empty or null. If any required part is missing, null goes to the builder.
        JsonObject addressInfo = null;
        if (qhReceiverInfoBean != null && !TextUtils.isEmpty(qhReceiverInfoBean.getAddress())
                && !TextUtils.isEmpty(qhReceiverInfoBean.getAddressId()) &&
                !TextUtils.isEmpty(qhReceiverInfoBean.getCity()) &&
                !TextUtils.isEmpty(qhReceiverInfoBean.getCityName()) &&
                !TextUtils.isEmpty(qhReceiverInfoBean.getProvince()) &&
                !TextUtils.isEmpty(qhReceiverInfoBean.getProvinceName())) {
            addressInfo = new JsonObject();
            addressInfo.addProperty("address", qhReceiverInfoBean.getAddress());
            addressInfo.addProperty("addressId", qhReceiverInfoBean.getAddressId());
            addressInfo.addProperty("city", qhReceiverInfoBean.getCity());
            addressInfo.addProperty("cityName", qhReceiverInfoBean.getCityName());
            addressInfo.addProperty("defaultFlag", qhReceiverInfoBean.getDefaultFlag());
            addressInfo.addProperty("district", qhReceiverInfoBean.getDistrict());
            addressInfo.addProperty("districtName", qhReceiverInfoBean.getDistrictName());
            addressInfo.addProperty("province", qhReceiverInfoBean.getProvince());
            addressInfo.addProperty("provinceName", qhReceiverInfoBean.getProvinceName());
        }

        // Send info is attached only when both sendType and sendTypeSid are non-empty. It is
        // converted whole, by the same serialise-and-parse round trip used for the goods.
        JsonObject sendInfo = null;
        if (qhSendInfoData != null && !TextUtils.isEmpty(qhSendInfoData.getSendType()) &&
                !TextUtils.isEmpty(qhSendInfoData.getSendTypeSid())) {
            Gson gson = new Gson();
            String json = gson.toJson(qhSendInfoData);
            sendInfo = new Gson().fromJson(json, JsonObject.class);
        }

        QhSubmitCartBuilder builder = (QhSubmitCartBuilder) QhConfirmOrderService.getInstance()
                .getRequestBuilder(QhConfirmOrderService.SUBMIT_CART);
        BLSRequest request = builder.setGoodsList(goodsArray).setCouponList(couponArray)
                .setKdjShopId(kdjShopId)
                .setMemberId(memberId).setMember_token(memberToken)
                .setStoreIndustrySid(storeIndustrySid)
                .setSendInfoData(sendInfo)
                .setAddressInfo(addressInfo)
                .build();
        // The eventType chosen by the public wrapper is carried into both the success and the
        // failure event.
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then submitCart = " + result.toString());

                // A body that Gson cannot parse leaves the response null. The event is still
                // posted as successful, so subscribers must check the response for null.
                QhSubmitCartResponse qhSubmitCartResponse = null;
                try {
                    Gson gson = new Gson();
                    qhSubmitCartResponse = gson.fromJson(result.toString(), QhSubmitCartResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(true);
                event.setQhSubmitCartResponse(qhSubmitCartResponse);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except submitCart = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * Sends the order through NetworkHelper instead of the service promise chain the other
     * requests use. Both outcomes are posted with the submit-order event type.
     */
    public void submitOrder(QhSubmitOrderParams qhSubmitOrderParams) {
        GsonBuilder builder = new GsonBuilder();
        // Only fields marked @Expose in QhSubmitOrderParams are serialised. A field without that
        // annotation is left out of the request without any error.
        builder.excludeFieldsWithoutExposeAnnotation();
        Gson gson = builder.create();
        String json = gson.toJson(qhSubmitOrderParams, QhSubmitOrderParams.class);
        // If JSONObject rejects the Gson text, the exception is printed and a null body is passed
        // on to the query.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String serviceName = "app/search/submitOrderV3.htm";
        NetworkHelper.query(serviceName, jsonObject, new NetworkCallback<QhSubmitOrderV3>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, QhSubmitOrderV3 convertedResult) {
                Logger.i(TAG, "onSuccess submitOrder = " + rawResult.getData());
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_SUBMIT_ORDER);
                event.setSuccessful(true);
                event.setQhSubmitOrderV3(convertedResult);
                eventBus.post(event);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.i(TAG, "onFailed submitOrder = " + result.getErrorMessage());
                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_SUBMIT_ORDER);
                event.setSuccessful(false);
                event.setMsg(result.getErrorMessage());
                // A failed submission may still carry a "result" string in its data. When it does,
                // that string is parsed as a cart response and attached, so subscribers get the
                // cart state along with the error. Any exception here is caught, so the failure
                // event is still posted.
                try {
                    if (result.getData() != null && !TextUtils.isEmpty(result.getData().optString
                            ("result"))) {
                        Gson gson = new Gson();
                        QhSubmitCartResponse qhSubmitCartResponse = gson.fromJson(result.getData().optString("result"), QhSubmitCartResponse.class);
                        event.setQhSubmitCartResponse(qhSubmitCartResponse);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                eventBus.post(event);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
            }
        });
    }

    /**
     * Requests the delivery cost for the given params. The caller picks eventType, so one method
     * can serve several flows, and subscribers tell them apart by that value.
     */
    public void calDelivery(QhCaculateDeliveryParams qhCaculateDeliveryParams, int eventType) {
        QhCaculateDeliveryBuilder builder = (QhCaculateDeliveryBuilder) QhConfirmOrderService.getInstance()
                .getRequestBuilder(QhConfirmOrderService.CAL_DELIVERY);
        BLSRequest request = builder.setQhSubmitOrderParams(qhCaculateDeliveryParams).build();
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then calDelivery = " + result.toString());
                // As in submitCart, a parse failure yields a null bean inside an event that is
                // still marked successful.
                QhCalDeliveryBean qhCalDeliveryBean = null;
                try {
                    Gson gson = new Gson();
                    qhCalDeliveryBean = gson.fromJson(result.toString(), QhCalDeliveryBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhCalDeliveryBean(qhCalDeliveryBean);
                event.setSuccessful(true);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except calDelivery = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;

            }
        });
    }

    /**
     * Member id and token come from QhAppContext, and the source code from QhAppConstant, not from
     * parameters. Those values must already be set when this runs.
     */
    public void queryCoupons(List<QhGoodsCommodityData> goodsList, List<QhConfirmOrderQueryCouponsParams
            .CouponListDataBeanID> couponList, String freightAggregate, int eventType) {
        QhConfirmOrderQueryCouponsParams queryCoupons = new QhConfirmOrderQueryCouponsParams();
        queryCoupons.setOrderSourceCode(QhAppConstant.getChannelid());
        queryCoupons.setMemberId(QhAppContext.getMemId());
        queryCoupons.setGoodsList(goodsList);
        queryCoupons.setMemberToken(QhAppContext.getMemberToken());
        // A null couponList leaves the params' coupon list at whatever default
        // QhConfirmOrderQueryCouponsParams has.
        if (couponList != null) {
            queryCoupons.setCouponList(couponList);
        }
        // freightAggregate is sent only when it parses as a number above zero. "6.00" is sent; "0"
        // and "-1" are not; text that is not a number is caught, printed and skipped.
        try {
            if (Float.valueOf(freightAggregate) > 0) {
                queryCoupons.setFreightAggregate(freightAggregate);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        QhConfirmOrderQueryCouponsBuilder builder = (QhConfirmOrderQueryCouponsBuilder) QhConfirmOrderService.getInstance()
                .getRequestBuilder(QhConfirmOrderService.CONFIRM_ORDER_QUERY_COUPONS);
        BLSRequest request = builder.setQhConfirmOrderQueryCouponsParams(queryCoupons).build();
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then queryCoupons = " + result.toString());
                // A body Gson cannot parse leaves the coupons bean null, still inside a successful
                // event.
                QhQueryCouponsDataBean qhQueryCouponsDataBean = null;
                try {
                    Gson gson = new Gson();
                    qhQueryCouponsDataBean = gson.fromJson(result.toString(), QhQueryCouponsDataBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setQhQueryCouponsDataBean(qhQueryCouponsDataBean);
                event.setSuccessful(true);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except queryCoupons = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(eventType);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;

            }
        });
    }

    /**
     * The token is the only input. Both outcomes use the member-point event type, and a parse
     * failure gives a null response in a successful event.
     */
    public void queryMemberPoint(String member_token) {
        QhQueryMemberPointBuilder builder = (QhQueryMemberPointBuilder) QhConfirmOrderService.getInstance()
                .getRequestBuilder(QhConfirmOrderService.QUERY_MEMBER_POINT);
        BLSRequest request = builder.setMember_token(member_token).build();
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then queryMemberPoint = " + result.toString());
                QhQueryMemberPointResponse qhQueryMemberPointResponse = null;
                try {
                    Gson gson = new Gson();
                    qhQueryMemberPointResponse = gson.fromJson(result.toString(), QhQueryMemberPointResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_MEMBER_POINT);
                event.setQhQueryMemberPointResponse(qhQueryMemberPointResponse);
                event.setSuccessful(true);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except queryMemberPoint = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_MEMBER_POINT);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;

            }
        });
    }

    /**
     * Asks for the member's rights by memberId. Both outcomes use the rights-action event type,
     * with the same null-on-parse-failure rule as the other queries.
     */
    public void queryRightsAction(String memberId) {
        QhQueryRightsActionBuilder builder = (QhQueryRightsActionBuilder) QhConfirmOrderService.getInstance()
                .getRequestBuilder(QhConfirmOrderService.QUERY_RIGHTS_ACTION);
        BLSRequest request = builder.setMemberId(memberId).build();
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then queryRightsAction = " + result.toString());
                QhQueryRightsActionResponse qhQueryRightsActionResponse = null;
                try {
                    Gson gson = new Gson();
                    qhQueryRightsActionResponse = gson.fromJson(result.toString(), QhQueryRightsActionResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_RIGHTS_ACTION);
                event.setQhQueryRightsActionResponse(qhQueryRightsActionResponse);
                event.setSuccessful(true);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except queryRightsAction = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_RIGHTS_ACTION);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;

            }
        });
    }

    /**
     * memberId goes into the builder's member id. Both outcomes carry the account-info event type,
     * and a parse failure gives a null response.
     */
    public void getAccmsAcctMastInfo(String memberId) {
        QhAccmsAcctMastInfoBuilder builder = (QhAccmsAcctMastInfoBuilder) QhConfirmOrderService.getInstance().getRequestBuilder(QhConfirmOrderService.QUERY_ACCMS_ACCT_MAST_INFO);
        BLSRequest request = builder.setMemberId(memberId).build();
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then getAccmsAcctMastInfo = " + result.toString());
                QhQueryAccmsAcctMastInfoResponse queryAccmsAcctMastInfoResponse = null;
                try {
                    Gson gson = new Gson();
                    queryAccmsAcctMastInfoResponse = gson.fromJson(result.toString(), QhQueryAccmsAcctMastInfoResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_ACCMS_ACCT_MAST_INFO);
                event.setQhQueryAccmsAcctMastInfoResponse(queryAccmsAcctMastInfoResponse);
                event.setSuccessful(true);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except getAccmsAcctMastInfo = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_ACCMS_ACCT_MAST_INFO);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;

            }
        });
    }

    /**
     * Passes memberId to the builder as the member number. Both outcomes carry the balance event
     * type.
     */
    public void getQueryBalance(String memberId) {
        QhQueryBalanceBuilder builder = (QhQueryBalanceBuilder) QhConfirmOrderService.getInstance().getRequestBuilder(QhConfirmOrderService.QUERY_BALANCE);
        BLSRequest request = builder.setMemberNo(memberId).build();
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then getQueryBalance = " + result.toString());
                QhQueryBalanceResponse qhQueryBalanceResponse = null;
                try {
                    Gson gson = new Gson();
                    qhQueryBalanceResponse = gson.fromJson(result.toString(), QhQueryBalanceResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_BALANCE);
                event.setQhQueryBalanceResponse(qhQueryBalanceResponse);
                event.setSuccessful(true);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except getQueryBalance = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_BALANCE);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;

            }
        });
    }

    /**
     * Passes memberId to the builder as the user id. Both outcomes carry the wallet-balance event
     * type.
     */
    public void getWalletQueryBalance(String memberId) {
        QhWalletQueryBalanceBuilder builder = (QhWalletQueryBalanceBuilder) QhConfirmOrderService.getInstance().getRequestBuilder(QhConfirmOrderService.WALLET_QUERY_BALANCE);
        BLSRequest request = builder.setUserId(memberId).build();
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then getWalletQueryBalance = " + result.toString());
                QhWalletQueryBalanceResponse qhWalletQueryBalanceResponse = null;
                try {
                    Gson gson = new Gson();
                    qhWalletQueryBalanceResponse = gson.fromJson(result.toString(), QhWalletQueryBalanceResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_WALLET_QUERY_BALANCE);
                event.setQhWalletQueryBalanceResponse(qhWalletQueryBalanceResponse);
                event.setSuccessful(true);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except getWalletQueryBalance = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_WALLET_QUERY_BALANCE);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;

            }
        });
    }

    /**
     * Passes the password text and member id to the builder. Only the response is logged, never
     * the password parameter. Both outcomes carry the password-check event type.
     */
    public void getValidPayPwd(String pwd, String memberId) {
        QhValidPayPwdBuilder builder = (QhValidPayPwdBuilder) QhConfirmOrderService.getInstance().getRequestBuilder(QhConfirmOrderService.VALID_PAY_PWD);
        BLSRequest request = builder.setPwd(pwd).setMemberId(memberId).build();
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then getValidPayPwd = " + result.toString());
                QhValidPayPwdResponse qhValidPayPwdResponse = null;
                try {
                    Gson gson = new Gson();
                    qhValidPayPwdResponse = gson.fromJson(result.toString(), QhValidPayPwdResponse.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_VALID_PAY_PWD);
                event.setQhValidPayPwdResponse(qhValidPayPwdResponse);
                event.setSuccessful(true);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except getValidPayPwd = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_VALID_PAY_PWD);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;

            }
        });
    }

    /**
     * Looks up the default receiver address by token. The result is parsed as QhPreAddrInfoBean
     * and posted with the default-address event type.
     */
    public void getQueryDefaultReceiverInfo(String member_token) {
        QhQueryHomeReceiverInfoBuilder builder = (QhQueryHomeReceiverInfoBuilder) QhConfirmOrderService.getInstance().getRequestBuilder(QhConfirmOrderService.QUERY_HOME_RECEIVER_INFO);
        BLSRequest request = builder.setMember_token(member_token).build();
        QhConfirmOrderService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then getQueryDefaultReceiverInfo = " + result.toString());
                QhPreAddrInfoBean qhPreAddrInfoBean = null;
                try {
                    Gson gson = new Gson();
                    qhPreAddrInfoBean = gson.fromJson(result.toString(), QhPreAddrInfoBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_DEFAULT_ADDRESS);
                event.setQhPreAddrInfoBean(qhPreAddrInfoBean);
                event.setSuccessful(true);
                eventBus.post(event);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {

            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except getQueryDefaultReceiverInfo = " + result.toString());

                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_DEFAULT_ADDRESS);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;

            }
        });
    }

    /**
     * The config value is JSON with its quotes escaped as &quot;. They are turned back into quotes
     * before the value is parsed as a list. Event type 14 is posted only for a non-empty list. A
     * failed request, an empty list or a parse error only logs, so subscribers receive nothing in
     * those cases.
     */
    public void queryPayTypeConfig() {
        // The request is built by the config service's builder with a fixed key and run through
        // getDataPromise.
        QhGetConfigByKeyBuilder builder = (QhGetConfigByKeyBuilder) QhConfigService
                .getInstance().getRequestBuilder(QhConfigService.REQUEST_GET_CONFIG_BY_KEY);
        BLSRequest request = builder.setKey("app_confirm_order_pay_type").build();
        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then queryPayTypeConfig:" + result.toString());
                try {
                    Gson gson = new Gson();
                    // The response must be a JSON object whose "value" member holds the list as
                    // escaped text. If "value" is missing, nothing is posted.
                    JsonObject jsonObject = gson.fromJson(result.toString(), JsonObject.class);
                    if (jsonObject != null && jsonObject.get("value") != null) {
                        String unescapeHtml = jsonObject.get
                                ("value").getAsString().replaceAll("&quot;", "\"");
                        // A TypeToken keeps the element type, which List.class alone would lose at
                        // runtime, so Gson builds QhConfirmOrderPayTypeConfigBean items rather
                        // than maps.
                        Type type = new TypeToken<List<QhConfirmOrderPayTypeConfigBean>>() {
                        }.getType();
                        List<QhConfirmOrderPayTypeConfigBean> list = gson.fromJson(unescapeHtml, type);
                        if (list != null && list.size() > 0) {
                            QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                            event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_PAY_TYPE_CONFIG);
                            event.setQhConfirmOrderPayTypeConfigBeens(list);
                            event.setSuccessful(true);
                            eventBus.post(event);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                // Failure only logs, so no event reaches subscribers and they keep whatever config
                // they already had.
                Logger.i(TAG, "except queryPayTypeConfig:" + result.toString());
                return null;
            }
        });
    }

    /**
     * Same steps as queryPayTypeConfig for a different key and event type. An event is posted only
     * for a non-empty list; failures, empty lists and parse errors only log.
     */
    public void queryCashierUnsupportPaymentConfig() {
        QhGetConfigByKeyBuilder builder = (QhGetConfigByKeyBuilder) QhConfigService
                .getInstance().getRequestBuilder(QhConfigService.REQUEST_GET_CONFIG_BY_KEY);
        BLSRequest request = builder.setKey("app_cashier_unsupported_payment").build();
        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then queryCashierUnsupportPaymentConfig:" + result.toString());
                try {
                    Gson gson = new Gson();
                    JsonObject jsonObject = gson.fromJson(result.toString(), JsonObject.class);
                    if (jsonObject != null && jsonObject.get("value") != null) {
                        String unescapeHtml = jsonObject.get
                                ("value").getAsString().replaceAll("&quot;", "\"");
                        Type type = new TypeToken<List<QhCashierUnsupportPaymentConfigBean>>() {
                        }.getType();
                        List<QhCashierUnsupportPaymentConfigBean> list = gson.fromJson(unescapeHtml, type);
                        if (list != null && list.size() > 0) {
                            QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                            event.setEventType(QhConfirmOrderEvent.EVENT_QUERY_CASHIER_UNSUPPORT_PAYMENT_CONFIG);
                            event.setQhCashierUnsupportPaymentConfigBeens(list);
                            event.setSuccessful(true);
                            eventBus.post(event);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except queryCashierUnsupportPaymentConfig:" + result.toString());
                return null;
            }
        });
    }

    /**
     * Requests one resource slot of a shop. The resourceId is put on both the success and the
     * failure event, so subscribers can match each reply to the slot they asked for.
     */
    public void requestSiteResource(String shopCode, String resourceId) {
        QhQuerySiteResourceBuilder builder = (QhQuerySiteResourceBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_QUERY_SITE_RESOURCE);
        BLSRequest request = builder.setShopId(shopCode).setResourceId(resourceId).setStatus(4).build();
        getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then site resource:" + result.toString());
                afterGetSiteResource(resourceId, result.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except site resource:" + result.toString());
                String errorMessage;
                if (result instanceof Exception) {
                    errorMessage = ((Exception) result).getMessage();
                } else {
                    errorMessage = result.toString();
                }

                QhConfirmOrderEvent event = new QhConfirmOrderEvent();
                event.setEventType(QhConfirmOrderEvent.EVENT_REQUEST_SIT_RESOURCE);
                event.setResourceId(resourceId);
                event.setSuccessful(false);
                event.setMsg(errorMessage);
                eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * Parses the list and passes it to QhResourceHelper.filterResources before the emptiness
     * check. The bean is attached and the event marked successful only when the online deploy list
     * is non-empty after filtering. Otherwise the event still goes out, without a bean and with
     * successful at the event's default.
     */
    private void afterGetSiteResource(String resourceId, String result) {
        Gson gson = new Gson();
        QhResourceListBean listBean = gson.fromJson(result, QhResourceListBean.class);

        QhResourceHelper.filterResources(listBean);

        QhConfirmOrderEvent event = new QhConfirmOrderEvent();
        event.setResourceId(resourceId);
        event.setEventType(QhConfirmOrderEvent.EVENT_REQUEST_SIT_RESOURCE);
        if (listBean != null && listBean.getOnlineDeployList() != null && !listBean.getOnlineDeployList().isEmpty()) {
            event.setQhResourceListBean(listBean);
            event.setSuccessful(true);
        }
        eventBus.post(event);
    }

    /**
     * 确认订单页面金额计算规则
     */
    public interface IOrderMoneyLinkageHelper {
        /**
         * 初始化页面数据
         */
        void initOrder();

        /**
         * 初始化总积分
         *
         * @param totalIntegral 总积分
         */
        void initTotalIntegral(String totalIntegral);

        /**
         * 初始化ECP
         *
         * @param totalECP 总ECP
         */
        void initECP(boolean isOpen, String totalECP);

        /**
         * 初始化百联卡
         *
         * @param totalBLCard 总百联卡积分
         */
        void initBLCard(String totalBLCard);

        /**
         * 初始化余额账户
         *
         * @param totalBalance 总余额
         */
        void initBalance(String totalBalance);

        /**
         * 金额数据发生改变
         */
        void changeOrder();

        /**
         * 金额数据发生改变
         *
         * @param orderAmount   订单金额 商品总额
         * @param orderDiscount 优惠分摊金额
         */
        void changeOrder(String orderAmount, String orderDiscount);

        /**
         * 用户选择积分
         */
        void selectIntegral(boolean selected);

        /**
         * 用户修改了输入积分
         */
        void changeInputIntegral(String inputIntegral);

        /**
         * 用户选中是否选中使用ECP
         */
        void selectECP(boolean selected);

        /**
         * 用户选中是否选中使用百联卡
         */
        void selectBLCard(boolean selected);

        /**
         * 用户选中是否选中使用余额
         */
        void selectBalance(boolean selected);
    }

    public static class OrderMoneyLinkageHelper implements IOrderMoneyLinkageHelper {
        /**
         * Back-reference to the owning view model, set once in the constructor and used for every
         * read and write.
         */
        private QhConfirmOrderVM orderVM;

        public OrderMoneyLinkageHelper(QhConfirmOrderVM orderVM) {
            this.orderVM = orderVM;
        }

        @Override
        public void initOrder() {
            // TODO: 确认订单页面数据初始化规则
        }

        @Override
        public void initTotalIntegral(String totalIntegral) {
            // Stores the text, then sets hasIntegral only for a whole number above zero. "1500"
            // gives true; "0" gives false; "" or "12.5" also give false after the parse error is
            // printed. calOrderPay is not run, so amounts change only at the next change call.
            this.orderVM.totalIntegral.set(totalIntegral);

            boolean hasIntegral = false;
            try {
                hasIntegral = Integer.parseInt(totalIntegral) > 0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            this.orderVM.hasIntegral.set(hasIntegral);
        }

        @Override
        public void initECP(boolean isOpen, String totalECP) {
            this.orderVM.totalEcp.set(totalECP);
            boolean hasEcp = false;
            try {
                hasEcp = Integer.parseInt(totalECP) > 0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            this.orderVM.hasEcp.set(isOpen && hasEcp);
        }

        @Override
        public void initBLCard(String totalBLCard) {
            this.orderVM.totalBLCard.set(totalBLCard);
            boolean hasBLCard = false;
            try {
                hasBLCard = Integer.parseInt(totalBLCard) > 0;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            this.orderVM.hasBLCard.set(hasBLCard);
        }

        @Override
        public void initBalance(String totalBalance) {
            this.orderVM.totalBalance.set(totalBalance);
            int bal = 0;
            try {
                bal = Integer.parseInt(totalBalance);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            this.orderVM.hasBalance.set(bal > 0);
        }

        @Override
        public void changeOrder() {
            // 所有抵扣都取消

            if (this.orderVM.hasIntegral.get() && this.orderVM.checkedIntegral.get()) {
                this.orderVM.checkedIntegral.set(false);
            }
            if (this.orderVM.hasEcp.get() && this.orderVM.checkedEcp.get()) {
                this.orderVM.checkedEcp.set(false);
            }
            if (this.orderVM.hasBLCard.get() && this.orderVM.checkedBLCard.get()) {
                this.orderVM.checkedBLCard.set(false);
            }
            if (this.orderVM.hasBalance.get() && this.orderVM.checkedBalance.get()) {
                this.orderVM.checkedBalance.set(false);
            }
            calOrderPay();
        }

        /**
         * Unlike changeOrder(), this keeps ticked deductions, so their stored amounts are
         * subtracted from the new total unchanged, as far as it reaches.
         */
        @Override
        public void changeOrder(String orderAmount, String orderDiscount) {
            // 商品总额、优惠分摊金额发生改变
            this.orderVM.orderAmount.set(orderAmount);
            // Both inputs are written before calOrderPay because it reads them back from the view
            // model, not from the parameters.
            this.orderVM.orderDiscount.set(orderDiscount);
            calOrderPay();
        }

        @Override
        public void selectIntegral(boolean selected) {
            this.orderVM.checkedIntegral.set(selected);
            calOrderPay();
        }

        @Override
        public void changeInputIntegral(String inputIntegral) {
            // 调整抵扣积分：输入值限制在0到最大可抵扣积分之间，积分抵扣金额=积分/100
            if (!this.orderVM.inputIntegral.get().equals(inputIntegral)) {

                // Empty text zeroes integralMoney but leaves inputIntegral as it was.
                if (!TextUtils.isEmpty(inputIntegral)) {
                    BigDecimal zeroBD = new BigDecimal("0.00");
                    BigDecimal maxDeductibleIntegralBD = new BigDecimal(this.orderVM
                            .maxDeductibleIntegral.get());
                    BigDecimal inputIntegralBD = new BigDecimal(inputIntegral);
                    // Clamp examples: with maxDeductibleIntegral "250", input "300" becomes 250
                    // and "-5" becomes 0. The clamped value is written back, so the view shows the
                    // corrected figure.
                    if (inputIntegralBD.compareTo(maxDeductibleIntegralBD) > 0) {
                        inputIntegralBD = maxDeductibleIntegralBD;
                    }
                    if (inputIntegralBD.compareTo(zeroBD) < 0) {
                        inputIntegralBD = zeroBD;
                    }
                    this.orderVM.inputIntegral.set("" + inputIntegralBD.intValue());

                    DecimalFormat df = new DecimalFormat("0.00");
                    // Money is points divided by 100, rounded half up to cents: 250 points give
                    // 2.50, and 37 points give 0.37.
                    BigDecimal integralMoneyDB = inputIntegralBD.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                    this.orderVM.integralMoney.set(df.format(integralMoneyDB.doubleValue()));
                } else {
                    this.orderVM.integralMoney.set("0.00");
                }
                // If points are ticked, the new integralMoney is subtracted and may be cut further
                // to what is owed. If they are unticked, this pass resets inputIntegral and
                // integralMoney to the maximum again.
                calOrderPay();
            }
        }

        @Override
        public void selectECP(boolean selected) {
            this.orderVM.checkedEcp.set(selected);
            calOrderPay();
        }

        @Override
        public void selectBLCard(boolean selected) {
            this.orderVM.checkedBLCard.set(selected);
            calOrderPay();
        }

        @Override
        public void selectBalance(boolean selected) {
            this.orderVM.checkedBalance.set(selected);
            calOrderPay();
        }

        /**
         * Recomputes every derived amount from view-model text. The payable is orderAmount +
         * originDeliveryCharge − (orderDiscount + ticketMoney), minus the ticked deductions, and
         * the unticked ones are re-sized to what is left. Example: 100.00 + 8.00 − (10.00 + 5.00)
         * gives 93.00 in totalOrderPay; with 20.00 of points ticked, orderPay becomes 73.00.
         */
        private void calOrderPay() {
            // 商品金额抵扣和积分、ecp、百联卡、余额抵扣的计算规则
            DecimalFormat df = new DecimalFormat("0.00");

            String orderAmount = this.orderVM.orderAmount.get();
            BigDecimal orderAmountBD = new BigDecimal(orderAmount);
            BigDecimal orderPayBD = new BigDecimal("0");
            // The delivery charge is added before any discount is taken. freightDiscount does not
            // enter this sum.
            orderPayBD = orderPayBD.add(orderAmountBD).add(new BigDecimal(this.orderVM
                    .originDeliveryCharge.get()));
            BigDecimal discountDB = new BigDecimal(this.orderVM.orderDiscount.get()).add(new
                    BigDecimal(this.orderVM.ticketMoney.get()));

            // 计算出总共可抵扣的orderPay
            if (discountDB.compareTo(new BigDecimal("0.00")) > 0) {
                // A positive sum turns on the preferential display and lowers the payable. A zero
                // or negative sum is not subtracted at all.
                this.orderVM.hasPreferential.set(true);
                this.orderVM.preferentialMoney.set(df.format(discountDB.doubleValue()));
                orderPayBD = orderPayBD.subtract(discountDB);
            } else {
                this.orderVM.hasPreferential.set(false);
                this.orderVM.preferentialMoney.set("0.00");
            }
            // Written before the non-positive check, so it can hold a negative value: 10.00 + 0.00
            // − 15.00 gives "-5.00".
            this.orderVM.totalOrderPay.set(df.format(orderPayBD.doubleValue()));

            // 若小于等于0，数额归0，不用赋值了，直接置数为0
            if (orderPayBD.compareTo(new BigDecimal("0.00")) <= 0) {
                // Nothing is left to pay, so the ECP, BLCard and balance amounts and orderPay are
                // zeroed. integralMoney, inputIntegral and every checked flag keep their values.
                this.orderVM.ecpMoney.set("0.00");
                this.orderVM.blCardMoney.set("0.00");
                this.orderVM.balanceMoney.set("0.00");
                this.orderVM.orderPay.set("0.00");
            } else {
                // 减去选中的可抵扣额后的金额（积分、ecp、百联卡、账户余额）
                orderPayBD = calculateOrderPayExcludeSelectedDedutible(orderPayBD);
                // Runs after the ticked amounts are subtracted, so unticked sources are sized
                // against what is still owed. Swapping these two calls would size them against the
                // amount before deductions.
                updateUnselectedDedutible(orderPayBD);
                this.orderVM.orderPay.set(df.format(orderPayBD.doubleValue()));
            }

        }

        /**
         * Subtracts the stored amount of every source that is both available and ticked, in the
         * order integral, ECP, BL card, balance. Those amounts were sized by
         * updateUnselectedDedutible on the last pass in which the source was still unticked.
         * Ticking a source therefore keeps its amount as it was, unless changeInputIntegral or the
         * zero branch of calOrderPay writes it again, or it is more than what is still to pay:
         * then it is cut down to that, so the payable never goes below zero.
         */
        private BigDecimal calculateOrderPayExcludeSelectedDedutible(BigDecimal orderPayBD) {
            BigDecimal zeroBD = new BigDecimal("0.00");
            DecimalFormat df = new DecimalFormat("0.00");

            if (orderPayBD.compareTo(zeroBD) <= 0) {
                this.orderVM.ecpMoney.set("0.00");
                this.orderVM.blCardMoney.set("0.00");
                this.orderVM.balanceMoney.set("0.00");
                this.orderVM.orderPay.set("0.00");
                return zeroBD;
            } else {
                if (this.orderVM.hasIntegral.get() && this.orderVM.checkedIntegral.get()) {
                    // Points worth more than what is owed are cut to that amount. With 12.34 owed
                    // and 20.00 of points, inputIntegral becomes "1234" and integralMoney "12.34",
                    // which leaves 0.
                    if (new BigDecimal(this.orderVM.integralMoney.get()).compareTo(orderPayBD) > 0) {
                        this.orderVM.inputIntegral.set(orderPayBD.multiply(new BigDecimal("100")).intValue() + "");
                        this.orderVM.integralMoney.set(df.format(orderPayBD.doubleValue()));
                    }
                    orderPayBD = orderPayBD.subtract(new BigDecimal(this.orderVM.integralMoney.get()));
                }
                // Once an earlier source has brought the amount to 0, every later ticked source
                // with a positive stored amount is cut to "0.00" by the same comparison.
                if (this.orderVM.hasEcp.get() && this.orderVM.checkedEcp.get()) {
                    if (new BigDecimal(this.orderVM.ecpMoney.get()).compareTo(orderPayBD) > 0) {
                        this.orderVM.ecpMoney.set(df.format(orderPayBD.doubleValue()));
                    }
                    orderPayBD = orderPayBD.subtract(new BigDecimal(this.orderVM.ecpMoney.get()));
                }
                if (this.orderVM.hasBLCard.get() && this.orderVM.checkedBLCard.get()) {
                    if (new BigDecimal(this.orderVM.blCardMoney.get()).compareTo(orderPayBD) > 0) {
                        this.orderVM.blCardMoney.set(df.format(orderPayBD.doubleValue()));
                    }
                    orderPayBD = orderPayBD.subtract(new BigDecimal(this.orderVM.blCardMoney.get()));
                }
                // Balance comes last. Returning early when it is not in use skips both its cap and
                // its subtraction.
                if (!this.orderVM.hasBalance.get() || !this.orderVM.checkedBalance.get()) {
                    return orderPayBD;
                }
                if (new BigDecimal(this.orderVM.balanceMoney.get()).compareTo(orderPayBD) > 0) {
                    this.orderVM.balanceMoney.set(df.format(orderPayBD.doubleValue()));
                }
                orderPayBD = orderPayBD.subtract(new BigDecimal(this.orderVM.balanceMoney.get()));
            }
            return orderPayBD;
        }

        /**
         * Sizes each available but unticked source against the same remaining payable, each on its
         * own, so their amounts are not shared out. Each one works in hundredths: the payable
         * times 100 is compared with the source's total, and the smaller is divided by 100 and
         * rounded half up to cents.
         */
        private void updateUnselectedDedutible(BigDecimal orderPayBD) {
            DecimalFormat df = new DecimalFormat("0.00");
            if (this.orderVM.hasIntegral.get() && !this.orderVM.checkedIntegral.get()) {
                String totalIntegral = this.orderVM.totalIntegral.get();
                int totalIntegralInt = 0;
                try {
                    totalIntegralInt = Integer.parseInt(totalIntegral);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                // Payable times 100, truncated to int, capped by totalIntegral and floored at 0.
                // With 93.00 owed and 5000 points the cap is 5000, so integralMoney is 50.00; with
                // 30.00 owed it is 3000, so integralMoney is 30.00.
                int maxDeductibleIntegral = orderPayBD.multiply(new BigDecimal("100")).intValue();
                // 最大可抵扣的积分大于总积分，则取总积分
                if (totalIntegralInt < maxDeductibleIntegral) {
                    maxDeductibleIntegral = totalIntegralInt;
                }
                if (maxDeductibleIntegral <= 0) {
                    maxDeductibleIntegral = 0;
                }
                this.orderVM.maxDeductibleIntegral.set(maxDeductibleIntegral + "");
                // inputIntegral is reset to the maximum along with maxDeductibleIntegral, so any
                // lower figure typed while points are unticked is replaced on every pass.
                this.orderVM.inputIntegral.set(maxDeductibleIntegral + "");
                BigDecimal integralMoneyDB = new BigDecimal(maxDeductibleIntegral).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                this.orderVM.integralMoney.set(df.format(integralMoneyDB.doubleValue()));
            }


            if (this.orderVM.hasEcp.get() && !this.orderVM.checkedEcp.get()) {
                // With 73.00 owed this is 7300. A totalEcp of "1200" is smaller, so ecpMoney
                // becomes 12.00; with "9000" the cap stays at 7300, so ecpMoney becomes 73.00.
                BigDecimal maxDedutibleEcp = orderPayBD.multiply(new BigDecimal("100"));
                BigDecimal totalEcpBD = new BigDecimal(this.orderVM.totalEcp.get());
                // 最大可抵扣的ECP大于总ECP，则取总ECP
                if (totalEcpBD.compareTo(maxDedutibleEcp) < 0) {
                    maxDedutibleEcp = totalEcpBD;
                }
                BigDecimal ecpMoneyDB = maxDedutibleEcp.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                this.orderVM.ecpMoney.set(df.format(ecpMoneyDB.doubleValue()));
            }

            if (this.orderVM.hasBLCard.get() && !this.orderVM.checkedBLCard.get()) {
                // Same hundredths rule as ECP, using totalBLCard. With 73.00 owed and "5000",
                // blCardMoney becomes 50.00.
                BigDecimal maxDedutibleBLCard = orderPayBD.multiply(new BigDecimal("100"));
                BigDecimal totalBLCardBD = new BigDecimal(this.orderVM.totalBLCard.get());
                // 最大可抵扣的百联卡额度大于总额，则取总额
                if (totalBLCardBD.compareTo(maxDedutibleBLCard) < 0) {
                    maxDedutibleBLCard = totalBLCardBD;
                }
                BigDecimal blcardMoneyDB = maxDedutibleBLCard.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                this.orderVM.blCardMoney.set(df.format(blcardMoneyDB.doubleValue()));
            }

            if (this.orderVM.hasBalance.get() && !this.orderVM.checkedBalance.get()) {
                // Same hundredths rule again, using totalBalance. With 73.00 owed and "800",
                // balanceMoney becomes 8.00.
                BigDecimal maxDedutibleBalance = orderPayBD.multiply(new BigDecimal("100"));
                BigDecimal totalBalanceBD = new BigDecimal(this.orderVM.totalBalance.get());
                // 最大可抵扣的余额大于总余额，则取总余额
                if (totalBalanceBD.compareTo(maxDedutibleBalance) < 0) {
                    maxDedutibleBalance = totalBalanceBD;
                }
                BigDecimal balanceMoneyDB = maxDedutibleBalance.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                this.orderVM.balanceMoney.set(df.format(balanceMoneyDB.doubleValue()));
            }
        }
    }

}
