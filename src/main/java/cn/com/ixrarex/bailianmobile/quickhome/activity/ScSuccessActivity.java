/*
 * Shows the result screen after a scan-and-buy payment. onCreate parses the JSON_BODY extra into a
 * JsonObject and fills in the amount and a QR image drawn from the order number. It then wires
 * three buttons that either close the screen or route to a home tab. Last, it asks the presenter
 * for site resources, and showBanner turns a non-empty answer into a looping or still banner.
 * onDestroy stops that banner and releases the presenter, so both live only as long as the screen.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScSuccessBinding;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.presenter.ScSuccessPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhQRImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoLoader;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoViewBinder;
import cn.lightsky.infiniteindicator.IndicatorConfiguration;
import cn.lightsky.infiniteindicator.Page;

import com.bl.sdk.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * 扫码购支付成功 (page map_sc_success, jsonBody {"orderNo","allNeedMoney","userPayType"}): the amount,
 * the order's QR code to show at the exit, a banner (resource 6091), "view order" and "home".
 */
public class ScSuccessActivity extends QhBaseViewActivity {

    private ActivityScSuccessBinding binding;
    private ScSuccessPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        presenter = new ScSuccessPresenter(this);
        // Gson returns null for a null or empty extra, and the two null checks below cover that
        // case; malformed JSON throws instead.
        JsonObject params = new Gson().fromJson(getIntent().getStringExtra(QhRouter.JSON_BODY), JsonObject.class);
        String orderNo = params == null ? null : ScPromptActivity.text(params, "orderNo");
        String money = params == null ? null : ScPromptActivity.text(params, "allNeedMoney");
        // Without an amount the money view keeps whatever it already shows; an amount of "12.50"
        // is shown as ¥12.50.
        if (!TextUtils.isEmpty(money)) {
            binding.money.setText("¥" + money);
        }
        if (!TextUtils.isEmpty(orderNo)) {
            // 180 dp is converted to pixels for the device density, so the square code has the
            // same physical size on every screen.
            int size = UnitUtils.dip2px(180);
            binding.imgQrCode.setImageBitmap(QhQRImageUtils.createQRImage(orderNo, size, size));
        }
        binding.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes this screen and goes back to whatever is under it.
                finish();
            }
        });
        binding.goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab index 0 with no extra data; the home screen is started before this one
                // finishes.
                QhRouter.navigate(ScSuccessActivity.this, "/home", new QhToQuickHomeParams.Builder().specifyTab(0, null).buildJson());
                finish();
            }
        });
        binding.viewOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab index 3, with extra JSON that names the sc item for that tab.
                QhRouter.navigate(ScSuccessActivity.this, "/home",
                        new QhToQuickHomeParams.Builder().specifyTab(3, "{\"currentItem\":\"sc\"}").buildJson());
                finish();
            }
        });
        presenter.requestSiteResourceList(new ApiCallback<QhResourceListBean>() {
            @Override
            public void onSuccess(QhResourceListBean bean) {
                // A null or empty list leaves the banner without pages; errors are only printed
                // and the rest of the screen stays as it is.
                if (bean != null && bean.getOnlineDeployList() != null && !bean.getOnlineDeployList().isEmpty()) {
                    showBanner(bean);
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void showBanner(QhResourceListBean bean) {
        // Each resource becomes one page of its deploy name and media URL, in the order the list
        // holds them.
        ArrayList<Page> pages = new ArrayList<>();
        for (QhResourceBean resource : bean.getOnlineDeployList()) {
            pages.add(new Page(resource.getDeployName(), resource.getMediaUrl()));
        }
        FrescoViewBinder viewBinder = new FrescoViewBinder();
        // Images are laid out at the full screen width in pixels.
        viewBinder.setWidth(getResources().getDisplayMetrics().widthPixels);
        // Looping is on only when there is more than one page, so a single image stays still.
        binding.iiBanner.init(new IndicatorConfiguration.Builder()
                .imageLoader(new FrescoLoader())
                .position(IndicatorConfiguration.IndicatorPosition.Center_Bottom)
                .viewBinder(viewBinder)
                .isLoop(pages.size() > 1)
                .build());
        // The pages must be handed over before start, or the banner starts with nothing to show.
        binding.iiBanner.notifyDataChange(pages);
        binding.iiBanner.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the banner's auto-scroll before the presenter is released; super.onDestroy runs
        // last.
        binding.iiBanner.stop();
        presenter.destroy();
        super.onDestroy();
    }
}
