/*
 * Reads orderNo from the JSON body and asks the view model for the details. Everything after that
 * arrives as EventBus events on the main thread. A content event replaces the adapter's data and
 * triggers at most one store lookup. The store answer is cached in storeInfo, given to the adapter
 * and used by the call button. Cancel events move from the reason dialog to the request and then
 * to a reload. A pay event opens the cashier for a result, and a successful payment opens the
 * pay-success page. A delete-success toast notifies the orders list and closes the page.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderDetailsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemOne;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhOrderDetailBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCallEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCancelOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCopyEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhDetailsContentEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhLookBarCodeEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhNotifyOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhPayEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreInfoEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhToastEvent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhCallPhoneDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhCancelOrderDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhDeleteDialog;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhOrderDetailVM;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An order's detail (page map_qh_order_detail, jsonBody {"orderId": orderNo}): status, goods and
 * amounts, with the buttons the status allows (pay, cancel with a reason, pick-up code), delete
 * for a finished order, a call to the store and copying the order number. The status row opens
 * the order flow.
 */
public class QhOrderDetailActivity extends QhBaseActivity {

    /**
     * onActivityResult matches on this request code.
     */
    private static final int REQUEST_PAY = 259;

    private ActivityQhOrderDetailBinding binding;
    private QhOrderDetailVM vm;
    private QhOrderDetailsAdapter adapter;
    /**
     * Kept so that the type "1" event can close the dialog it opened.
     */
    private QhCancelOrderDialog cancelDialog;
    private String orderNo;
    /**
     * Cached so that each content event can give the store to the new adapter data, and so the
     * call button can find the phone.
     */
    private QhStoreInfoEvent storeInfo;
    /**
     * Makes sure the store is requested at most once per page.
     */
    private boolean storeAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qh_order_detail);
        try {
            // A missing or malformed body is caught, which leaves orderNo null for every request
            // below.
            orderNo = new JSONObject(getIntent().getStringExtra(QhRouter.JSON_BODY)).optString("orderId");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        vm = new QhOrderDetailVM();
        binding.setBtnInfo(vm.getButtonInfo());
        adapter = new QhOrderDetailsAdapter(this);
        binding.orderDetailsContent.setAdapter(adapter);
        binding.orderDetailsContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the QhOrderDetailsItemOne row opens the order flow, which is passed the
                // number under the key "orderNo".
                if (adapter.getItem(position) instanceof QhOrderDetailsItemOne) {
                    JsonObject param = new JsonObject();
                    param.addProperty("orderNo", orderNo);
                    QhRouter.navigate(QhOrderDetailActivity.this, "/orderFlow", param.toString());
                }
            }
        });
        binding.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.orderDetailsDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new QhDeleteDialog(QhOrderDetailActivity.this, vm, orderNo).show();
            }
        });
        binding.callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call button does nothing until store info with a phone number has arrived.
                if (storeInfo != null && !TextUtils.isEmpty(storeInfo.getPhone())) {
                    new QhCallPhoneDialog(QhOrderDetailActivity.this, storeInfo.getPhone()).show();
                }
            }
        });
        // The details request is sent last, once the adapter and listeners are in place.
        vm.getDetailsInfo(orderNo);
    }

    /** Each post carries the whole page, so it replaces what is shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailsContent(QhDetailsContentEvent event) {
        // The adapter gets its own copy of the event's list.
        adapter.setDatas(new ArrayList<>(event.getDatas()));
        // The cached store info is applied to the new data, so a reload does not lose it.
        if (storeInfo != null) {
            adapter.setStoreInfo(storeInfo);
        }
        // the store of a delivered order is asked too, for its phone
        if (!storeAsked && !vm.isNeedStoreInfo() && vm.getDetails() != null) {
            // The flag is set before the request, so later content events, such as the reload
            // after a cancel, do not send it again.
            storeAsked = true;
            vm.getStoreInfo(vm.getDetails().getStoreCode());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreInfo(QhStoreInfoEvent event) {
        storeInfo = event;
        adapter.setStoreInfo(event);
    }

    /**
     * No type: the cancel button, asks the reason; "1": the reason chosen; "5": cancelled, the
     * orders list reloads too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrder(QhCancelOrderEvent event) {
        if (TextUtils.isEmpty(event.getType())) {
            // A new dialog is created on each cancel tap, keyed by the parent order number.
            cancelDialog = new QhCancelOrderDialog(this, event.getParentOrderNo());
            cancelDialog.show();
        } else if (TextUtils.equals("1", event.getType())) {
            // The reason dialog is closed, if it is still showing, before the cancel request is
            // sent.
            if (cancelDialog != null && cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            vm.requestCancelOrder(event.getParentOrderNo(), event.getCancelOrderReason());
        } else if (TextUtils.equals("5", event.getType())) {
            // The details are reloaded to show the new status, and QhNotifyOrderEvent lets other
            // subscribers, such as the orders list, refresh.
            vm.getDetailsInfo(orderNo);
            eventBus.post(new QhNotifyOrderEvent());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToast(QhToastEvent event) {
        Toast.makeText(this, event.getMsgId(), Toast.LENGTH_SHORT).show();
        // Of all the toasts, only the delete-success message also notifies the orders list and
        // closes this page.
        if (event.getMsgId() == R.string.qh_order_delete_success) {
            eventBus.post(new QhNotifyOrderEvent());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPay(QhPayEvent event) {
        Bundle bundle = new Bundle();
        bundle.putString("merId", event.getMerId());
        // memberId is sent as an empty string when no user is logged in.
        bundle.putString("memberId", QhAppContext.isLogin() ? QhAppContext.getQhUserInfo().getMember_id() : "");
        bundle.putString("merOrderNo", event.getMerOrderNo());
        bundle.putString("tranDate", event.getTranDate());
        bundle.putString("tranTime", event.getTranTime());
        bundle.putString("orderExpiryEndTime", event.getOrderExpiryEndTime());
        bundle.putString("orderAmt", event.getOrderAmt());
        bundle.putString("discountAmt", event.getDiscountAmt());
        bundle.putString("marAfterUrl", event.getMarAfterUrl());
        bundle.putString("SubId", event.getSubId());
        // noPaymentMethod is put only when the event carries one.
        if (event.getNoPaymentMethod() != null) {
            bundle.putString("noPaymentMethod", event.getNoPaymentMethod());
        }
        bundle.putString("orderNo", event.getOrderNo());
        bundle.putString("OrderParentNo", event.getOrderParentNo());
        QhNavigationData data = new QhNavigationData();
        data.setActivity(this);
        // The cashier is started for a result under REQUEST_PAY, which onActivityResult then
        // handles.
        data.setRequestCode(REQUEST_PAY);
        data.setExtras(bundle);
        data.setDestPage("/cashier");
        QhRouter.navigate(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four conditions must hold: this request code, result code 20, a returned intent, and
        // PayStatue "1"; in any other case the page stays open.
        if (requestCode == REQUEST_PAY && resultCode == 20 && data != null
                && TextUtils.equals("1", data.getStringExtra("PayStatue"))) {
            JSONObject params = new JSONObject();
            try {
                params.put("orderNo", orderNo);
                params.put("allNeedMoney", data.getStringExtra("payAmt"));
                params.put("userPayType", data.getStringExtra("userPayType"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The success page gets the order number, the amount paid and the pay type, and this
            // page closes.
            QhRouter.navigate(this, "/pay_success", params.toString());
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLookBarCode(QhLookBarCodeEvent event) {
        JsonObject param = new JsonObject();
        param.addProperty("Qrcode", event.getQrcode());
        QhRouter.navigate(this, "map_qh_bar_code", param.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCopy(QhCopyEvent event) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard entry is labelled "orderNo" and holds the number carried by the event.
        clipboard.setPrimaryClip(ClipData.newPlainText("orderNo", event.getOrderNo()));
        Toast.makeText(this, R.string.qh_order_no_copied, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCall(QhCallEvent event) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + event.getTel())));
    }

    @Override
    protected void onDestroy() {
        adapter.stopCutDown();
        super.onDestroy();
    }
}
