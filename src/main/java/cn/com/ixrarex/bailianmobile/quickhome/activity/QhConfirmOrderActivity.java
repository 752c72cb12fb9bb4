/*
 * Drives order confirmation through QhConfirmOrderVM. onCreate fires a batch of asynchronous
 * queries: cart pricing, points, card and wallet balances, ECP rights and account, pay-type and
 * cashier configs, and the default address. Each answer comes back as a QhConfirmOrderEvent
 * handled on the main thread by onEvent. Money state lives in the VM's order-money linkage helper;
 * answers that change amounts, balances or freight call recalculate, and orderPay changes refresh
 * the total text. Submission runs as a fixed chain: optional pay-password check, cart resubmitted
 * with the chosen coupons, order submitted, then the cashier or pay success. chosenCoupons is the
 * one selection sent both to freight pricing and with the order.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhConfirmOrderAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderAddressAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhBasketToConfirmOrderParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCaculateDeliveryParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCalDeliveryBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCallDeliveryData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsCommodityData;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhSubmitOrderV3;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhConfirmOrderBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.DialogQhConfirmOrderInputPwdBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhConfirmOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhAddressPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhConfirmOrderCouponsDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhConfirmOrderPayTypeDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhConfirmOrderSelfDeliveryTipDialog;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 确认订单 (page /confirmOrder, jsonBody QhBasketToConfirmOrderParams): prices the basket's checked
 * lines, lets the user pick address, delivery type, pay type, coupon and deductions, checks the
 * pay password when a deduction is used, submits the order and hands it to the cashier; a paid
 * answer leads to /pay_success, an unpaid one to the order's detail.
 */
public class QhConfirmOrderActivity extends QhBaseActivity implements QhBaseView {

    /**
     * Request code for the cashier page; onActivityResult ignores every other code.
     */
    public static final int REQUEST_CASHIER = 259;
    /**
     * The only pay-password result code that counts as success. Any other code shows the
     * response's message instead.
     */
    private static final String PAY_PWD_OK = "00100000";

    private ActivityQhConfirmOrderBinding binding;
    private QhConfirmOrderVM vm;
    private QhConfirmOrderAdapter adapter;
    /**
     * Stays an empty list, never null, when jsonBody carries no goods.
     */
    private List<QhCartGoodsBean> cartGoods = new ArrayList<>();
    private QhStoreInfoBean store;
    private QhPreAddrInfoBean address;
    /**
     * coupons holds the last coupon query answer. chosenCoupons holds the user's confirmed subset,
     * matched against fresh query results by couponRuleId.
     */
    private final ArrayList<QhCouponContentData> coupons = new ArrayList<>();
    private final List<QhCouponContentData> chosenCoupons = new ArrayList<>();
    /**
     * ecpOpen and ecpBalance arrive from two separate queries, and initEcp waits until the balance
     * is known.
     */
    private boolean ecpOpen;
    private String ecpBalance;
    /**
     * Only "1" is ever assigned: it is the default and also what the dialog's online button sets.
     */
    private String payType = "1";
    /**
     * Kept so that goPaySuccess and onActivityResult still have the order number after the cashier
     * returns.
     */
    private QhSubmitOrderV3 submittedOrder;
    private Dialog addressDialog;
    /**
     * The address dialog's adapter, read by onStoresOfAddress to find which row was picked.
     */
    private QhOrderAddressAdapter pendingAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhConfirmOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vm = new QhConfirmOrderVM();
        binding.setConfirmOrderVM(vm);
        binding.confirmOrderPrompts.setConfirmOrderVM(vm);

        // Gson returns null for a null extra, hence the check. Missing parts fall back to the
        // empty goods list and the current store.
        QhBasketToConfirmOrderParams params = new Gson().fromJson(getIntent().getStringExtra(QhRouter.JSON_BODY), QhBasketToConfirmOrderParams.class);
        if (params != null) {
            cartGoods = params.getQhCartGoodsBeanList() == null ? cartGoods : params.getQhCartGoodsBeanList();
            address = params.getQhPreAddrInfoBean();
            store = params.getQhStoreInfoBean();
        }
        if (store == null) {
            store = QhAppContext.getCurrentStore();
        }

        adapter = new QhConfirmOrderAdapter(this, new ArrayList<QhGoodsBean>(), vm);
        setAdapterCallbacks();
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Delivery is assumed unless the store says exactly "0", and self pick-up needs an
        // explicit "1". The starting type follows: a store with IsDistributeSupport "0" starts on
        // self pick-up.
        vm.isDelevery.set(store == null || !"0".equals(store.getIsDistributeSupport()));
        vm.isTakenBySelf.set(store != null && "1".equals(store.getIsSelf()));
        vm.deliveryType.set(vm.isDelevery.get() ? QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS : QhConfirmOrderVM.DELIVERY_TYPE_SELF);
        // A passed address is used as given. Otherwise the default-address answer is applied
        // later, and only if no address was set in the meantime.
        if (address != null) {
            setAddress(address);
        } else {
            vm.getQueryDefaultReceiverInfo(QhAppContext.getMemberToken());
        }
        // The loading indicator stays until the EVENT_SUBMIT_CART_FOR_INIT answer. showCart then
        // starts freight and coupon pricing.
        showLoading();
        vm.submitCartForInit(cartGoods, null, storeCode(), QhAppContext.getMemId(), QhAppContext.getMemberToken(),
                store == null ? null : store.getStoreType(), null, null);
        vm.queryMemberPoint(QhAppContext.getMemberToken());
        vm.getQueryBalance(QhAppContext.getMemId());
        vm.queryRightsAction(QhAppContext.getMemId());
        vm.getAccmsAcctMastInfo(QhAppContext.getMemId());
        vm.getWalletQueryBalance(QhAppContext.getMemId());
        vm.queryPayTypeConfig();
        vm.queryCashierUnsupportPaymentConfig();
        // The total is shown at once from the VM's starting orderPay, before any answer arrives.
        updateTotal();
        // tv_order_total is not bound: it follows orderPay, which the deductions also change
        vm.orderPay.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                updateTotal();
            }
        });
    }

    private String storeCode() {
        return store == null ? null : store.getStoreCode();
    }

    private void setAdapterCallbacks() {
        adapter.setClickChooseAddressCallback(new QhConfirmOrderAdapter.ClickChooseAddressCallback() {
            @Override
            public void callback() {
                chooseAddress();
            }
        });
        adapter.setClickDeliveryTypeCallback(new QhConfirmOrderAdapter.ClickDeliveryTypeCallback() {
            @Override
            public void clickLogistics() {
                vm.deliveryType.set(QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS);
                // Switching type reprices freight. Logistics without an address returns early from
                // calDelivery and leaves the old figures.
                calDelivery(QhConfirmOrderEvent.EVENT_CAL_DELIVERY);
            }

            @Override
            public void clickSelf() {
                // Self pick-up is applied only from the tip dialog's OK; any other way of leaving
                // the dialog keeps the current type.
                QhConfirmOrderSelfDeliveryTipDialog dialog = new QhConfirmOrderSelfDeliveryTipDialog();
                dialog.setOnClickDialogButtonListener(new QhConfirmOrderSelfDeliveryTipDialog.OnClickDialogButtonListener() {
                    @Override
                    public void onClickOk(Dialog d) {
                        d.dismiss();
                        vm.deliveryType.set(QhConfirmOrderVM.DELIVERY_TYPE_SELF);
                        calDelivery(QhConfirmOrderEvent.EVENT_CAL_DELIVERY);
                    }
                });
                dialog.show(getSupportFragmentManager(), "selfDeliveryTip");
            }
        });
        adapter.setClickCouponCallback(new QhConfirmOrderAdapter.ClickCouponCallback() {
            @Override
            public void callback() {
                // The coupon dialog opens only after a fresh query, whose
                // EVENT_QUERY_COUPON_FOR_COUPON_DIALOG answer calls showCoupons.
                vm.queryCoupons(commodities(), null, vm.originDeliveryCharge.get(), QhConfirmOrderEvent.EVENT_QUERY_COUPON_FOR_COUPON_DIALOG);
            }
        });
        adapter.setClickPayTypeCallback(new QhConfirmOrderAdapter.ClickPayTypeCallback() {
            @Override
            public void callback() {
                final QhConfirmOrderPayTypeDialog dialog = new QhConfirmOrderPayTypeDialog();
                dialog.setOnClickPayTypeDialogListener(new QhConfirmOrderPayTypeDialog.OnClickPayTypeDialogListener() {
                    @Override
                    public void onClickOnline(View v) {
                        payType = "1";
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickCancel(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "payType");
            }
        });
        adapter.setClickUseCardCallback(new QhConfirmOrderAdapter.ClickUseCardCallback() {
            @Override
            public void callback() {
                // Sets the card deduction to the opposite of its current checked state.
                vm.getIOrderMoneyLinkageHelper().selectBLCard(!vm.checkedBLCard.get());
            }
        });
        adapter.setClickFreeDelicveryCallback(new QhConfirmOrderAdapter.ClickFreeDelicveryCallback() {
            @Override
            public void callback() {
                showShortToast(vm.freightRuleDes.get());
            }
        });
        adapter.setClickSevenTipCallback(new QhConfirmOrderAdapter.ClickSevenTipCallback() {
            @Override
            public void clickSevenTip() {
                showShortToast(getString(R.string.support_seven_day_refund));
            }
        });
        adapter.setClickNotifyResourceCallback(new QhConfirmOrderAdapter.ClickNotifyResourceCallback() {
            @Override
            public void clickNotifyResource() {
                showShortToast(vm.resourceInfo.get());
            }
        });
    }

    /** The member's addresses in a list; a row's tap checks the store delivers there (event 1). */
    private void chooseAddress() {
        // The dialog opens with an empty list and fills in when the addresses arrive. A failed
        // load leaves it empty and shows a toast.
        final QhOrderAddressAdapter addressAdapter = new QhOrderAddressAdapter(new ArrayList<QhPreAddrInfoBean>());
        addressAdapter.setRequestStoreListByAddressListener(new QhOrderAddressAdapter.QhRequestStoreListByAddressListener() {
            @Override
            public void onRequestStoreListByAddress(String userAddress) {
                // Each row tap asks which stores serve that address. The answer comes back as
                // EVENT_REQUEST_STORE_LIST_BY_ADDRESS and is handled by onStoresOfAddress.
                showLoading();
                vm.requestStoreListByAddress(userAddress);
            }
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(addressAdapter);
        addressDialog = new Dialog(this, R.style.QhDialog);
        addressDialog.setContentView(list);
        addressDialog.show();
        new QhAddressPresenter(this).getAllAddress(new ApiCallback<QhPreAddrListBean>() {
            @Override
            public void onSuccess(QhPreAddrListBean result) {
                addressAdapter.setAddrInfoBeanList(result.getList() == null ? new ArrayList<QhPreAddrInfoBean>() : result.getList());
                addressAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                showShortToast(e.getMessage());
            }
        });
        // onStoresOfAddress later reads the picked row from this adapter.
        pendingAddressAdapter = addressAdapter;
    }

    private void setAddress(QhPreAddrInfoBean bean) {
        // The address is marked in range without a check. The next calDelivery answer decides it,
        // and a failure sets the flag to false.
        address = bean;
        vm.receiverName.set(bean.getReceiverName());
        vm.receiverMphone.set(bean.getReceiverMphone());
        // The address is shown as province, city, district and street joined with no separators.
        vm.receiverAddress.set(bean.getProvinceName() + bean.getCityName() + bean.getDistrictName() + bean.getAddress());
        vm.isAddressInDeliveryRange.set(true);
    }

    /**
     * Built from the cart lines with the sale price and count as strings; for example, a price of
     * 12.5 and 3 pieces give ("12.5", "3").
     */
    private List<QhGoodsCommodityData> commodities() {
        List<QhGoodsCommodityData> list = new ArrayList<>();
        for (QhCartGoodsBean goods : cartGoods) {
            list.add(new QhGoodsCommodityData(goods.getGoodsId(), String.valueOf(goods.getSalePrice()), String.valueOf(goods.getGoodsNumber())));
        }
        return list;
    }

    /** Freight and coupon discount of the order as now chosen (event 19, or 20 after a coupon choice). */
    private void calDelivery(int eventType) {
        // Logistics without an address cannot be priced, so the method only clears the loading
        // indicator here.
        if (vm.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS && address == null) {
            dismissLoading();
            return;
        }
        QhCallDeliveryData order = new QhCallDeliveryData();
        order.setKdjShopId(storeCode());
        // "2" means self pick-up and "1" logistics, the same mapping submitOrder uses.
        order.setSendType(vm.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF ? "2" : "1");
        // The amount sent is orderAmount minus orderDiscount; for example, "100.00" and "15.50"
        // give "84.50".
        order.setOrderAmount(new BigDecimal(vm.orderAmount.get()).subtract(new BigDecimal(vm.orderDiscount.get())).toPlainString());
        order.setAddressId(address == null ? null : address.getAddressId());
        List<QhCallDeliveryData> orders = new ArrayList<>();
        orders.add(order);
        QhCaculateDeliveryParams params = new QhCaculateDeliveryParams();
        params.setMemberId(QhAppContext.getMemId());
        params.setMember_token(QhAppContext.getMemberToken());
        params.setUseNewSearch("true");
        params.setOrderList(orders);
        // The current coupon choice goes with every freight call, so the answer's ticketMoney
        // reflects it.
        params.setCouponList(chosenCoupons);
        params.setKdjStoreInfo(new QhSubmitOrderParams.KdjStoreInfoBean(storeCode(), store == null ? null : store.getStoreType(), store == null ? null : store.getShopCode()));
        vm.calDelivery(params, eventType);
    }

    private void updateTotal() {
        binding.tvOrderTotal.setText(getString(R.string.qh_confirm_order_total, vm.orderPay.get()));
    }

    /**
     * Feeds the current amount and discount back into the helper so the deductions are worked out
     * again. The total text is then refreshed directly as well.
     */
    private void recalculate() {
        vm.getIOrderMoneyLinkageHelper().changeOrder(vm.orderAmount.get(), vm.orderDiscount.get());
        updateTotal();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QhConfirmOrderEvent event) {
        switch (event.getEventType()) {
            case QhConfirmOrderEvent.EVENT_REQUEST_STORE_LIST_BY_ADDRESS:
                // Only a tapped row in the address dialog sends this request.
                dismissLoading();
                onStoresOfAddress(event);
                break;
            case QhConfirmOrderEvent.EVENT_SUBMIT_ORDER:
                dismissLoading();
                // A success without an order body is treated as a failure and shows the event
                // message.
                if (event.isSuccessful() && event.getQhSubmitOrderV3() != null) {
                    submittedOrder = event.getQhSubmitOrderV3();
                    goCashier(submittedOrder);
                } else {
                    showShortToast(event.getMsg());
                }
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_MEMBER_POINT:
                // Points are applied only on success, but the row's visibility follows hasIntegral
                // either way.
                if (event.isSuccessful() && event.getQhQueryMemberPointResponse() != null) {
                    vm.getIOrderMoneyLinkageHelper().initTotalIntegral(event.getQhQueryMemberPointResponse().getPoint());
                    recalculate();
                }
                adapter.showIntegral(vm.hasIntegral.get());
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_BALANCE:
                if (event.isSuccessful() && event.getQhQueryBalanceResponse() != null) {
                    vm.getIOrderMoneyLinkageHelper().initBLCard(event.getQhQueryBalanceResponse().getBalance());
                    recalculate();
                }
                adapter.showBlcard(vm.hasBLCard.get());
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_RIGHTS_ACTION:
                // The rights and account answers may arrive in either order. initEcp runs after
                // each but does nothing until the balance is known, so if rights come first it
                // waits, and the later account answer applies both.
                ecpOpen = event.isSuccessful() && event.getQhQueryRightsActionResponse() != null
                        && "1".equals(event.getQhQueryRightsActionResponse().getIsOpen());
                initEcp();
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_ACCMS_ACCT_MAST_INFO:
                if (event.isSuccessful() && event.getQhQueryAccmsAcctMastInfoResponse() != null) {
                    ecpBalance = event.getQhQueryAccmsAcctMastInfoResponse().getBalance();
                }
                initEcp();
                break;
            case QhConfirmOrderEvent.EVENT_WALLET_QUERY_BALANCE:
                if (event.isSuccessful() && event.getQhWalletQueryBalanceResponse() != null) {
                    vm.getIOrderMoneyLinkageHelper().initBalance(event.getQhWalletQueryBalanceResponse().getBalance());
                    recalculate();
                }
                adapter.showBalance(vm.hasBalance.get());
                break;
            case QhConfirmOrderEvent.EVENT_VALID_PAY_PWD:
                dismissLoading();
                if (event.isSuccessful() && event.getQhValidPayPwdResponse() != null
                        && PAY_PWD_OK.equals(event.getQhValidPayPwdResponse().getResCode())) {
                    submitCartBeforeOrder();
                } else {
                    // Prefers the check's own message over the event's.
                    showShortToast(event.getQhValidPayPwdResponse() != null ? event.getQhValidPayPwdResponse().getResMsg() : event.getMsg());
                }
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_DEFAULT_ADDRESS:
                // The address == null test keeps a query that answers late from overwriting an
                // address already set.
                if (event.isSuccessful() && event.getQhPreAddrInfoBean() != null && address == null) {
                    setAddress(event.getQhPreAddrInfoBean());
                    calDelivery(QhConfirmOrderEvent.EVENT_CAL_DELIVERY);
                }
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_CASHIER_UNSUPPORT_PAYMENT_CONFIG:
                // Stored globally so goCashier can look up a payment exclusion by the order's
                // industry.
                QhAppContext.setConfigs(event.getQhCashierUnsupportPaymentConfigBeens());
                break;
            case QhConfirmOrderEvent.EVENT_SUBMIT_CART_FOR_INIT:
                dismissLoading();
                if (event.isSuccessful() && event.getQhSubmitCartResponse() != null && event.getQhSubmitCartResponse().getResultInfo() != null) {
                    showCart(event.getQhSubmitCartResponse().getResultInfo());
                } else {
                    showShortToast(event.getMsg());
                }
                break;
            case QhConfirmOrderEvent.EVENT_SUBMIT_CART_BEFORE_SUBMIT_ORDER:
                // On success the loading indicator from submitCartBeforeOrder stays on until the
                // submit answer arrives.
                if (event.isSuccessful() && event.getQhSubmitCartResponse() != null && event.getQhSubmitCartResponse().getResultInfo() != null) {
                    submitOrder();
                } else {
                    dismissLoading();
                    showShortToast(event.getMsg());
                }
                break;
            case QhConfirmOrderEvent.EVENT_CAL_DELIVERY:
            case QhConfirmOrderEvent.EVENT_CAL_DELIVERY_FOR_COUPON_DIALOG:
                dismissLoading();
                if (event.isSuccessful() && event.getQhCalDeliveryBean() != null) {
                    QhCalDeliveryBean bean = event.getQhCalDeliveryBean();
                    vm.isAddressInDeliveryRange.set(true);
                    vm.originDeliveryCharge.set(bean.getDeliveryCharge());
                    // Free delivery means a charge of exactly zero, so "0.00" counts because
                    // signum ignores scale.
                    vm.isFreeDelivery.set(new BigDecimal(bean.getDeliveryCharge()).signum() == 0);
                    vm.freightDiscount.set(bean.getFreightDiscount());
                    vm.ticketMoney.set(bean.getTicketMoney());
                    vm.useAvailableCoupon.set(!chosenCoupons.isEmpty());
                    recalculate();
                } else {
                    // A failed pricing of the dialog's choice drops every chosen coupon and prices
                    // again without them. A plain failure marks the address out of range instead,
                    // which blocks a logistics submit.
                    if (event.getEventType() == QhConfirmOrderEvent.EVENT_CAL_DELIVERY_FOR_COUPON_DIALOG) {
                        chosenCoupons.clear();
                        calDelivery(QhConfirmOrderEvent.EVENT_CAL_DELIVERY);
                    } else {
                        vm.isAddressInDeliveryRange.set(false);
                    }
                    showShortToast(event.getMsg());
                }
                break;
            case QhConfirmOrderEvent.EVENT_QUERY_COUPON:
            case QhConfirmOrderEvent.EVENT_QUERY_COUPON_FOR_COUPON_DIALOG:
                // The coupon list is rebuilt on each answer. The selected flags come from
                // chosenCoupons, so a reopened dialog shows the earlier choice.
                coupons.clear();
                if (event.isSuccessful() && event.getQhQueryCouponsDataBean() != null && event.getQhQueryCouponsDataBean().getCouponList() != null) {
                    coupons.addAll(event.getQhQueryCouponsDataBean().getCouponList());
                }
                for (QhCouponContentData coupon : coupons) {
                    coupon.setSelected(isChosen(coupon));
                }
                vm.hasAvailableCoupon.set(!coupons.isEmpty());
                vm.availableCouponNumber.set(String.valueOf(coupons.size()));
                if (event.getEventType() == QhConfirmOrderEvent.EVENT_QUERY_COUPON_FOR_COUPON_DIALOG) {
                    showCoupons();
                }
                break;
            default:
                break;
        }
    }

    private boolean isChosen(QhCouponContentData coupon) {
        for (QhCouponContentData chosen : chosenCoupons) {
            // TextUtils.equals also matches two null rule ids.
            if (TextUtils.equals(chosen.getCouponRuleId(), coupon.getCouponRuleId())) {
                return true;
            }
        }
        return false;
    }

    private void showCoupons() {
        final QhConfirmOrderCouponsDialog dialog = QhConfirmOrderCouponsDialog.newInstance(coupons);
        dialog.setOnClickCouponDialogButtonListener(new QhConfirmOrderCouponsDialog.OnClickCouponDialogButtonListener() {
            @Override
            public void onClickConfirm(View v) {
                // The choice is replaced, not merged, by the coupons whose selected flag is set.
                // The repricing reports back as EVENT_CAL_DELIVERY_FOR_COUPON_DIALOG.
                chosenCoupons.clear();
                for (QhCouponContentData coupon : coupons) {
                    if (coupon.isSelected()) {
                        chosenCoupons.add(coupon);
                    }
                }
                dialog.dismiss();
                showLoading();
                calDelivery(QhConfirmOrderEvent.EVENT_CAL_DELIVERY_FOR_COUPON_DIALOG);
            }

            @Override
            public void onClickClose(View v) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "coupons");
    }

    private void initEcp() {
        // Waits for the account balance. ecpOpen is still false if the rights answer has not yet
        // come or failed.
        if (ecpBalance != null) {
            vm.getIOrderMoneyLinkageHelper().initECP(ecpOpen, ecpBalance);
            adapter.setHasEcp(vm.hasEcp.get());
            recalculate();
        }
    }

    /** The store of the order must be among those delivering to the picked address. */
    private void onStoresOfAddress(QhConfirmOrderEvent event) {
        // The picked row is read when the answer arrives, not when the row was tapped.
        QhPreAddrInfoBean picked = pendingAddressAdapter == null ? null : pendingAddressAdapter.getSelectedBean();
        boolean inRange = false;
        if (event.isSuccessful() && event.getQhStoreListInfoBean() != null && event.getQhStoreListInfoBean().getList() != null) {
            for (QhStoreInfoBean s : event.getQhStoreListInfoBean().getList()) {
                // The order's store must be among the stores serving that address, compared by
                // store code.
                if (TextUtils.equals(s.getStoreCode(), storeCode())) {
                    inRange = true;
                }
            }
        }
        if (picked == null) {
            return;
        }
        // Out of range leaves the dialog open, so another address can be tried.
        if (!inRange) {
            showShortToast(getString(R.string.qh_confirm_order_not_in_range));
            return;
        }
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
        setAddress(picked);
        // Picking an address always switches to logistics.
        vm.deliveryType.set(QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS);
        calDelivery(QhConfirmOrderEvent.EVENT_CAL_DELIVERY);
    }

    private void showCart(JsonObject info) {
        List<QhGoodsBean> goods = new Gson().fromJson(info.get("goodsList"), new TypeToken<List<QhGoodsBean>>() {
        }.getType());
        // goodsList becomes the adapter rows, while the totals are read from the same object.
        adapter.updateGoodsInfo(goods);
        vm.storeName.set(text(info, "storeName"));
        vm.storeAddress.set(text(info, "storeAddress"));
        vm.goodsNumber.set(info.get("totalGoodsNumber").getAsInt());
        vm.totalGoodsNum.set(text(info, "totalGoodsNumber"));
        vm.freightRuleDes.set(text(info, "freightRuleDes"));
        vm.timeliness.set(text(info, "timeliness"));
        vm.showSevenTip.set(true);
        // Seeds the helper with the priced amounts. The coupon query below goes out alongside the
        // freight call, using the delivery charge as it stands before that call answers.
        vm.getIOrderMoneyLinkageHelper().changeOrder(text(info, "orderAmount"), text(info, "orderDiscount"));
        updateTotal();
        calDelivery(QhConfirmOrderEvent.EVENT_CAL_DELIVERY);
        vm.queryCoupons(commodities(), null, vm.originDeliveryCharge.get(), QhConfirmOrderEvent.EVENT_QUERY_COUPON);
    }

    private static String text(JsonObject o, String key) {
        // Missing keys and JSON nulls become "", so a missing freightRuleDes shows as empty text.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private boolean usesDeduction() {
        // A deduction counts only when it is both available and checked; for example, points
        // checked while hasIntegral is false do not count.
        return (vm.hasIntegral.get() && vm.checkedIntegral.get()) || (vm.hasEcp.get() && vm.checkedEcp.get())
                || (vm.hasBLCard.get() && vm.checkedBLCard.get()) || (vm.hasBalance.get() && vm.checkedBalance.get());
    }

    /** 提交订单: a deduction needs the pay password first. */
    private void submit() {
        // Logistics needs an address whose last freight pricing succeeded, while self pick-up
        // needs none.
        if (vm.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_LOGISTICS && (address == null || !vm.isAddressInDeliveryRange.get())) {
            showShortToast(getString(R.string.qh_confirm_order_choose_address));
            return;
        }
        if (usesDeduction()) {
            showPayPasswordDialog();
        } else {
            submitCartBeforeOrder();
        }
    }

    private void showPayPasswordDialog() {
        final Dialog dialog = new Dialog(this, R.style.QhDialog);
        final DialogQhConfirmOrderInputPwdBinding pwdBinding = DialogQhConfirmOrderInputPwdBinding.inflate(getLayoutInflater());
        dialog.setContentView(pwdBinding.getRoot());
        pwdBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        pwdBinding.tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortToast(getString(R.string.qh_confirm_order_forget_pwd));
            }
        });
        pwdBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = pwdBinding.etPwd.getText().toString();
                // An empty entry shows a prompt and keeps the dialog open.
                if (TextUtils.isEmpty(pwd)) {
                    showShortToast(getString(R.string.qh_confirm_order_input_pwd));
                    return;
                }
                dialog.dismiss();
                showLoading();
                vm.getValidPayPwd(pwd, QhAppContext.getMemId());
            }
        });
        dialog.show();
    }

    private void submitCartBeforeOrder() {
        showLoading();
        // The cart is priced again with the chosen coupons, and only a successful answer leads on
        // to submitOrder.
        vm.submitCartBeforeSubmitOrder(cartGoods, chosenCoupons, storeCode(), QhAppContext.getMemId(), QhAppContext.getMemberToken(),
                store == null ? null : store.getStoreType(), null, null);
    }

    private void submitOrder() {
        QhSubmitOrderParams params = new QhSubmitOrderParams();
        params.setMemberId(QhAppContext.getMemId());
        params.setMember_token(QhAppContext.getMemberToken());
        params.setKdjShopId(storeCode());
        params.setKdjStoreInfo(new QhSubmitOrderParams.KdjStoreInfoBean(storeCode(), store == null ? null : store.getStoreType(), store == null ? null : store.getShopCode()));
        boolean self = vm.deliveryType.get() == QhConfirmOrderVM.DELIVERY_TYPE_SELF;
        params.setSendType(self ? "2" : "1");
        // Self pick-up sends no address id, even when an address is chosen.
        params.setAddressId(self || address == null ? null : address.getAddressId());
        params.setPayType(payType);
        params.setGoodsList(commodities());
        params.setCouponList(chosenCoupons);
        // Each deduction amount is sent only when available and checked, otherwise "0", matching
        // usesDeduction.
        params.setIntegral(vm.hasIntegral.get() && vm.checkedIntegral.get() ? vm.integralMoney.get() : "0");
        params.setEcp(vm.hasEcp.get() && vm.checkedEcp.get() ? vm.ecpMoney.get() : "0");
        params.setBlCard(vm.hasBLCard.get() && vm.checkedBLCard.get() ? vm.blCardMoney.get() : "0");
        params.setBalance(vm.hasBalance.get() && vm.checkedBalance.get() ? vm.balanceMoney.get() : "0");
        vm.submitOrder(params);
    }

    /** Hands the new order to the cashier (as the order list does); nothing left to pay goes straight to pay success. */
    private void goCashier(QhSubmitOrderV3 order) {
        // An order with nothing left to pay, for example a needMoney of "0.00", skips the cashier.
        if (new BigDecimal(order.getNeedMoney()).signum() == 0) {
            goPaySuccess(order.getNeedMoney(), "");
            return;
        }
        QhNavigationData navigationData = new QhNavigationData();
        navigationData.setActivity(this);
        navigationData.setRequestCode(REQUEST_CASHIER);
        Bundle bundle = new Bundle();
        bundle.putString("merId", QhAppContext.getRealMerId());
        bundle.putString("memberId", QhAppContext.getMemId());
        bundle.putString("merOrderNo", order.getParentOrderNo());
        try {
            // The order time must be yyyy-MM-dd HH:mm:ss. If it does not parse, tranDate and
            // tranTime are left out of the bundle.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(order.getOrderTime());
            bundle.putString("tranDate", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date));
            bundle.putString("tranTime", new SimpleDateFormat("HHmmss", Locale.CHINA).format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        bundle.putString("orderExpiryEndTime", order.getActiveTime());
        // Rounded half up to two places, so 12.345 becomes 12.35. The same value is sent as
        // orderAmt and discountAmt.
        String orderAmt = new BigDecimal(order.getNeedMoney()).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        bundle.putString("orderAmt", orderAmt);
        bundle.putString("discountAmt", orderAmt);
        bundle.putString("marAfterUrl", order.getOmsNotifyUrl());
        // The package id appears twice inside brackets, so package P1 gives "[P1,P1]".
        bundle.putString("SubId", "[" + order.getPackageId() + "," + order.getPackageId() + "]");
        if (QhAppContext.getConfigs() != null) {
            for (QhCashierUnsupportPaymentConfigBean config : QhAppContext.getConfigs()) {
                // Uses the first config whose industry id matches the order's, sending its
                // unsupported list as JSON.
                if (TextUtils.equals(order.getIndustrySid(), config.getIndustryId())) {
                    bundle.putString("noPaymentMethod", new Gson().toJson(config.getUnsupported()));
                    break;
                }
            }
        }
        navigationData.setExtras(bundle);
        navigationData.setDestPage("/cashier");
        QhRouter.navigate(navigationData);
    }

    private void goPaySuccess(String payAmt, String userPayType) {
        JSONObject params = new JSONObject();
        try {
            // submittedOrder is set before goCashier runs, so both callers have the order number.
            params.put("orderNo", submittedOrder.getOrderNo());
            params.put("allNeedMoney", payAmt);
            params.put("userPayType", userPayType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QhRouter.navigate(this, "/pay_success", params.toString());
        // Finishing removes this confirmation page from the back stack once the order is done.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for an unknown request, or one arriving with no submitted order, is ignored.
        if (requestCode != REQUEST_CASHIER || submittedOrder == null) {
            return;
        }
        // Only result code 20 with PayStatue "1" counts as paid. Any other return, including no
        // data, leads to the order detail page.
        if (resultCode == 20 && data != null && TextUtils.equals(data.getStringExtra("PayStatue"), "1")) {
            goPaySuccess(data.getStringExtra("payAmt"), data.getStringExtra("userPayType"));
        } else {
            // 未支付: the order waits in its detail page, where it can be paid later
            JsonObject params = new JsonObject();
            params.addProperty("orderId", submittedOrder.getOrderNo());
            QhRouter.navigate(this, "map_qh_order_detail", params.toString());
            finish();
        }
    }

    private void showShortToast(String text) {
        // Null or empty texts are dropped, which covers events that carry no message.
        if (!TextUtils.isEmpty(text)) {
            QhToastUtil.showShort(this, text);
        }
    }

    @Override
    public android.support.v4.app.Fragment getFragment() {
        return null;
    }

    @Override
    public boolean isActivity() {
        return true;
    }

    @Override
    public boolean isVisibleToUser() {
        return !isFinishing();
    }

    @Override
    public void showToast(String text) {
        showShortToast(text);
    }

    @Override
    public void showLongToast(String text) {
        // Long toasts are shown short as well.
        showShortToast(text);
    }
}
