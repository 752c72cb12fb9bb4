/*
 * Shows the result of a finished payment and what can follow from it. The body's amount is shown
 * at once. The view model's answers come back as QhPaySuccessEvent values, and their type string
 * picks the reaction. "0" fills the banner and "4" replaces the amount with the order details.
 * "1", "2" and "3" drive the gift picture: "1" shows it, "2" hides it and toasts the coupon won,
 * and "3" re-enables it for another try. The gift picture is disabled on tap and stays so until
 * "3" or "2" arrives, so only one coupon request is in flight.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhShakeForCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhPaySuccessBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhPaySuccessEvent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoLoader;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoViewBinder;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhPaySuccessVM;
import cn.lightsky.infiniteindicator.IndicatorConfiguration;
import cn.lightsky.infiniteindicator.Page;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 支付成功 (page /pay_success, jsonBody {"orderNo","allNeedMoney","userPayType"}): the amount paid
 * and the order's discount, a banner, and when coupon templates exist a gift picture whose tap
 * wins the order's coupon.
 */
public class QhPaySuccessActivity extends QhBaseActivity {

    private ActivityQhPaySuccessBinding binding;
    private QhPaySuccessVM vm;
    /**
     * Taken from the body; null when the key is absent, which turns off the details request and is
     * what a coupon request is sent with.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhPaySuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vm = new QhPaySuccessVM();

        // Gson returns null for a null string, so a missing body gives null params and skips both
        // fields below.
        JsonObject params = new Gson().fromJson(getIntent().getStringExtra(QhRouter.JSON_BODY), JsonObject.class);
        if (params != null) {
            orderNo = params.has("orderNo") ? params.get("orderNo").getAsString() : null;
            // An explicit JSON null is skipped rather than read. This amount can be overwritten
            // later by the details' needMoney when a type "4" event arrives.
            if (params.has("allNeedMoney") && !params.get("allNeedMoney").isJsonNull()) {
                binding.tvPayMoney.setText(getString(R.string.qh_pay_success_money, params.get("allNeedMoney").getAsString()));
            }
        }
        binding.btnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 0 of home with no extra tab parameters.
                QhRouter.navigate(QhPaySuccessActivity.this, "/home", new QhToQuickHomeParams.Builder().specifyTab(0, null).buildJson());
                finish();
            }
        });
        binding.tvGoOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 3 of home, given a JSON string asking it to refresh and select the "qh"
                // item.
                QhRouter.navigate(QhPaySuccessActivity.this, "/home",
                        new QhToQuickHomeParams.Builder().specifyTab(3, "{\"refresh\":\"1\",\"currentItem\":\"qh\"}").buildJson());
                finish();
            }
        });
        binding.cartoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so repeated taps send no second request while one is pending;
                // event "3" enables it again and event "2" hides it.
                binding.cartoon.setEnabled(false);
                vm.requestShakeForCoupon(orderNo);
            }
        });
        // Details need an order number, but the banner and the coupon templates are requested in
        // every case.
        if (!TextUtils.isEmpty(orderNo)) {
            vm.getDetailsInfo(orderNo);
        }
        vm.requestSiteResource();
        vm.requestCouponTemplate();
    }

    @Override
    protected void onDestroy() {
        // Stops the banner before the activity goes away, so it doesn't keep running after
        // destruction.
        binding.iiBanner.stop();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QhPaySuccessEvent event) {
        // The event type string picks the reaction; any type other than "0" to "4" is ignored.
        switch (event.getType()) {
            case "0":
                showBanner(event);
                break;
            case "1":
                binding.cartoon.setVisibility(View.VISIBLE);
                break;
            case "2":
                binding.cartoon.setVisibility(View.GONE);
                QhShakeForCouponBean coupon = event.getShakeForCouponBean();
                // A null coupon still hides the picture but shows no toast.
                if (coupon != null) {
                    QhToastUtil.showShort(this, getString(R.string.qh_pay_success_coupon, coupon.getCouponName()));
                }
                break;
            case "3":
                binding.cartoon.setEnabled(true);
                QhToastUtil.showShort(this, event.getMsg());
                break;
            case "4":
                QhResOrderDetails details = event.getDetails();
                if (details != null) {
                    binding.tvPayMoney.setText(getString(R.string.qh_pay_success_money, details.getNeedMoney()));
                    binding.tvDiscountMoney.setText(getString(R.string.qh_pay_success_discount, details.getDiscountMoneySum()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds one banner page per resource, named by deployName and pointing at mediaUrl, and
     * restarts the banner with them.
     */
    private void showBanner(QhPaySuccessEvent event) {
        ArrayList<Page> pages = new ArrayList<>();
        for (QhResourceBean bean : event.getResourceList()) {
            pages.add(new Page(bean.getDeployName(), bean.getMediaUrl()));
        }
        FrescoViewBinder viewBinder = new FrescoViewBinder();
        // Images are bound at the full screen width in pixels.
        viewBinder.setWidth(getResources().getDisplayMetrics().widthPixels);
        binding.iiBanner.init(new IndicatorConfiguration.Builder()
                .imageLoader(new FrescoLoader())
                .position(IndicatorConfiguration.IndicatorPosition.Center_Bottom)
                .viewBinder(viewBinder)
                .isLoop(pages.size() > 1)
                .build());
        binding.iiBanner.notifyDataChange(pages);
        binding.iiBanner.start();
    }
}
