/*
 * Scan-buy cart page for one store. onCreate reads the store from the jsonBody's "store" text and
 * closes without one. It then queries the cart if the member is logged in, or shows the login row.
 * ScBasketEvents drive the screen: type 1 loads the cart, 2 recomputes the total, 3 reports a
 * message and re-queries after an edit, and 4 passes the submitted order to goCashier. goCashier
 * keeps orderNo and starts the cashier under REQUEST_CASHIER. onActivityResult sends a paid order
 * to the success page and otherwise reloads the cart. The editing flag switches the bottom button
 * between settling and deleting.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScBasketBinding;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter.ScBasketAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event.ScBasketEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.viewmodel.ScBasketVM;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 扫码购物袋 (page /sc/basket, jsonBody as the scan page's, with "store"): the scan cart of the
 * store with its two bag rows; settling submits the checked lines and hands the order to the
 * cashier, a paid order goes on to the success page.
 */
public class ScBasketActivity extends QhBaseActivity {

    /**
     * Request code tying the cashier's result to onActivityResult.
     */
    private static final int REQUEST_CASHIER = 260;

    private ActivityScBasketBinding binding;
    private ScBasketVM vm;
    private ScBasketAdapter adapter;
    private ScStoreInfoBean store;
    private boolean editing;
    /**
     * Set by goCashier and read in onActivityResult to build the success page's body.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScBasketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vm = new ScBasketVM();
        // A null or empty extra gives null params, and the page then closes below.
        JsonObject params = new Gson().fromJson(getIntent().getStringExtra(QhRouter.JSON_BODY), JsonObject.class);
        String storeText = params == null ? null : ScPromptActivity.text(params, "store");
        store = TextUtils.isEmpty(storeText) ? null : new Gson().fromJson(storeText, ScStoreInfoBean.class);
        // Every cart query needs the store code, so the page closes and returns before any view is
        // wired up.
        if (store == null) {
            finish();
            return;
        }
        binding.storeName.setText(store.getStoreName());
        adapter = new ScBasketAdapter(new ArrayList<ScCartBean.CartItemsBean>(), vm);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        binding.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QhRouter.navigate(ScBasketActivity.this, "/login", null);
            }
        });
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editing = !editing;
                // Only the labels change here; the flag itself is read when the bottom button is
                // tapped.
                binding.tvEdit.setText(editing ? R.string.qh_basket_edit_done : R.string.ly_edit);
                binding.bottomRight.setText(editing ? R.string.ly_delete : R.string.ly_settle);
            }
        });
        binding.allCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean stays null until the first type-1 event, so taps before the cart loads
                // are ignored.
                ScCartBean bean = adapter.getBean();
                if (bean == null) {
                    return;
                }
                // allCheck only marks the rows; the server learns it from the edit
                adapter.allCheck(binding.allCheck.isChecked());
                // The whole list, with its checked flags, goes to the server with the cart's
                // tokenId and store code; the type-3 answer then re-queries the cart.
                vm.requestEditCart(bean.getTokenId(), bean.getStoreCode(), adapter.getmList());
            }
        });
        binding.bottomRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScCartBean bean = adapter.getBean();
                if (bean == null) {
                    return;
                }
                // In edit mode the button deletes through the adapter. Otherwise it settles, and
                // the loading view stays up until a type-3 or type-4 event dismisses it.
                if (editing) {
                    adapter.allDelete();
                } else {
                    showLoading();
                    // The cart's activity total, which showTotal treats as the discount, is sent
                    // with the list.
                    vm.requestsubmitCart(bean.getTokenId(), bean.getActivityTotal(), adapter.getmList());
                }
            }
        });
        if (QhAppContext.isLogin()) {
            vm.requestQueryCart(store.getStoreCode());
        } else {
            binding.llLogin.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScBasketEvent(ScBasketEvent event) {
        switch (event.getType()) {
            case 1:
                ScCartBean bean = event.getBean();
                if (bean == null || bean.getCartItems() == null) {
                    return;
                }
                adapter.setBean(bean);
                adapter.modifyList(bean.getCartItems());
                // The class comment describes two bag rows in the cart, so a list of two rows or
                // fewer shows the empty-goods view.
                binding.llGoodsEmpty.setVisibility(bean.getCartItems().size() <= 2 ? View.VISIBLE : View.GONE);
                // The server marks an all-checked cart with "1".
                binding.allCheck.setChecked(TextUtils.equals("1", bean.getIsAllChecked()));
                showTotal();
                break;
            case 2:
                showTotal();
                break;
            case 3:
                dismissLoading();
                if (!TextUtils.isEmpty(event.getMsg())) {
                    QhToastUtil.showShort(this, event.getMsg());
                }
                // After an edit the cart is fetched again, so the list shows the server's state.
                if (event.isEditCart()) {
                    vm.requestQueryCart(store.getStoreCode());
                }
                break;
            case 4:
                dismissLoading();
                goCashier(event.getJsonObject());
                break;
            default:
                break;
        }
    }

    /** Checked rows (bags too) at their price, less the cart's discount. */
    private void showTotal() {
        // Checked rows are summed as price times quantity in BigDecimal, and the discount is then
        // subtracted as a double. For example, checked rows priced 3.5 × "2" and 1 × "1" make 8;
        // an activityTotal of "1.5" shows 6.5, with 1.5 as the discount.
        ScCartBean bean = adapter.getBean();
        BigDecimal total = BigDecimal.ZERO;
        for (ScCartBean.CartItemsBean item : adapter.getmList()) {
            if (TextUtils.equals("1", item.getModifyChecked())) {
                total = total.add(BigDecimal.valueOf(item.getPrice()).multiply(BigDecimal.valueOf(DoubleUtils.getDouble(item.getQuantity()))));
            }
        }
        double discount = bean == null ? 0 : DoubleUtils.getDouble(bean.getActivityTotal());
        binding.allPrice.setText(DoubleUtils.formatPrice(total.doubleValue() - discount));
        binding.discount.setText(getString(R.string.sc_total_discount) + DoubleUtils.formatPrice(discount));
    }

    /** The submitted order to the cashier, as the scan-buy order list pays one. */
    private void goCashier(JSONObject order) {
        if (order == null) {
            return;
        }
        // Kept for onActivityResult, while the cashier itself is given parentOrderNo as
        // merOrderNo.
        orderNo = order.optString("orderNo");
        QhNavigationData navigationData = new QhNavigationData();
        navigationData.setActivity(this);
        navigationData.setRequestCode(REQUEST_CASHIER);
        Bundle bundle = new Bundle();
        bundle.putString("merId", QhAppConstant.SC_MERID);
        bundle.putString("memberId", QhAppContext.getMemId());
        bundle.putString("merOrderNo", order.optString("parentOrderNo"));
        try {
            // orderTime is read as "yyyy-MM-dd HH:mm:ss" and split into a yyyyMMdd date and an
            // HHmmss time. If parsing fails, both fields are left out.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(order.optString("orderTime"));
            bundle.putString("tranDate", new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date));
            bundle.putString("tranTime", new SimpleDateFormat("HHmmss", Locale.CHINA).format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        bundle.putString("orderExpiryEndTime", order.optString("activeTime"));
        // needMoney is rounded half up to two places: "12.345" gives "12.35", and a missing key
        // gives "0.00". The same text fills both orderAmt and discountAmt.
        String orderAmt = new BigDecimal(order.optString("needMoney", "0")).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        bundle.putString("orderAmt", orderAmt);
        bundle.putString("discountAmt", orderAmt);
        bundle.putString("marAfterUrl", order.optString("omsNotifyUrl"));
        // packageId is written twice in brackets: "P1" gives "[P1,P1]".
        bundle.putString("SubId", "[" + order.optString("packageId") + "," + order.optString("packageId") + "]");
        navigationData.setExtras(bundle);
        navigationData.setDestPage("/cashier");
        QhRouter.navigate(navigationData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to the base class call above.
        if (requestCode != REQUEST_CASHIER) {
            return;
        }
        // The order counts as paid only for result code 20 with PayStatue "1". Anything else,
        // including a null intent, toasts "not paid" and reloads the cart.
        if (resultCode == 20 && data != null && TextUtils.equals("1", data.getStringExtra("PayStatue"))) {
            JSONObject params = new JSONObject();
            try {
                params.put("orderNo", orderNo);
                params.put("allNeedMoney", data.getStringExtra("payAmt"));
                params.put("userPayType", data.getStringExtra("userPayType"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The success page gets the kept orderNo, the cashier's payAmt as allNeedMoney, and
            // userPayType; the basket then closes.
            QhRouter.navigate(this, "map_sc_success", params.toString());
            finish();
        } else {
            QhToastUtil.showShort(this, getString(R.string.sc_not_paid));
            vm.requestQueryCart(store.getStoreCode());
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return, for example from the login page, a visible login row with a now logged-in
        // member is hidden and the cart is loaded.
        if (binding.llLogin.getVisibility() == View.VISIBLE && QhAppContext.isLogin()) {
            binding.llLogin.setVisibility(View.GONE);
            vm.requestQueryCart(store.getStoreCode());
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is null when onCreate closed early for a missing store.
        if (adapter != null) {
            adapter.clearRun();
        }
        super.onDestroy();
    }
}
