/*
 * Shows one goods item's detail page, driven by a view model that is created here and handed the
 * raw JSON body from the intent. The view model's answers come back as EventBus events, handled on
 * the main thread. A type "1" detail event fills the name, price and picture banner, and a type
 * "2" event fills the sold count. Favourable events rebuild the promotion tags. Basket events find
 * this goods' cart line and push its quantity into the view model's count. Clicks close the page,
 * share, change the cart behind a login check, or open home on tab 2.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhFavourableBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhGoodsDetail2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhBasketEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoodsDetailEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoodsDetailMessageEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoodsFavourableEvent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoLoader;
import cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator.FrescoViewBinder;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhGoodsDetailVM2;
import cn.lightsky.infiniteindicator.IndicatorConfiguration;
import cn.lightsky.infiniteindicator.Page;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail (/goodsDetail, map_qh_goods_detail): QhGoodsDetailVM2 over its binding; jsonBody
 * carries goodsId (and optionally storeInfo).
 */
public class QhGoodsDetailActivity2 extends QhBaseActivity implements View.OnClickListener {

    private ActivityQhGoodsDetail2Binding binding;
    private QhGoodsDetailVM2 vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated without a parent, and its root becomes the content view on the
        // next line.
        binding = ActivityQhGoodsDetail2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vm = new QhGoodsDetailVM2();
        // The view model is attached before any request starts, so the layout's binding
        // expressions read from this instance.
        binding.setGoodsDetailVM(vm);
        // The store name is set only when a current store exists; otherwise the layout's own text
        // stays.
        QhStoreInfoBean store = QhAppContext.getCurrentStore();
        if (store != null) {
            binding.storeName.setText(store.getStoreName());
        }
        binding.back.setOnClickListener(this);
        binding.share.setOnClickListener(this);
        binding.addCart.setOnClickListener(this);
        binding.addGoods.setOnClickListener(this);
        binding.reduceGoods.setOnClickListener(this);
        binding.basketLayout.setOnClickListener(this);
        // Runs after every listener is set, passing the JSON body string that the class comment
        // says carries goodsId.
        vm.initVariables(getIntent().getStringExtra(QhRouter.JSON_BODY));
    }

    @Override
    protected void onDestroy() {
        // Stops the banner that showPictures started, before the base teardown.
        binding.iiBanner.stop();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.back) {
            finish();
        } else if (v == binding.share) {
            // The share text is the goods name currently on screen, so sharing before the detail
            // event arrives sends the layout's placeholder text.
            QhHandleMainCompnentHelper.doShare(this, getString(R.string.qh_share_title),
                    binding.goodsName.getText().toString(), "");
        } else if (v == binding.addCart || v == binding.addGoods) {
            if (checkLogin()) {
                vm.requestAddCart();
            }
        } else if (v == binding.reduceGoods) {
            if (checkLogin()) {
                vm.requestDeleteCart();
            }
        } else if (v == binding.basketLayout) {
            // Opens home with tab index 2 selected.
            QhRouter.navigate(this, "/home", new QhToQuickHomeParams.Builder().specifyTab(2, null).buildJson());
        }
    }

    /**
     * Returns false after opening /login, so the caller skips its cart request, and the user has
     * to tap again after logging in.
     */
    private boolean checkLogin() {
        if (QhAppContext.isLogin()) {
            return true;
        }
        QhRouter.navigate(this, "/login", null);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsDetailEvent(QhGoodsDetailEvent event) {
        // The event type selects what to show: "1" carries the name, price and pictures, and "2"
        // carries only the sold count.
        if (TextUtils.equals("1", event.getType())) {
            binding.goodsName.setText(event.getGoodsSalesName());
            // The yuan sign is prepended to whatever DoubleUtils.formatPrice returns.
            binding.goodsPrice.setText("¥" + DoubleUtils.formatPrice(event.getPromotionPrice()));
            showPictures(event.getGoodsPicture());
        } else if (TextUtils.equals("2", event.getType())) {
            binding.goodsIntroduce.setText("已售" + event.getSaleSum() + "件");
        }
    }

    private void showPictures(List<String> pictures) {
        // A null or empty list leaves the banner as it was, including any pages shown before.
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        ArrayList<Page> pages = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            // Each page id is its index as a string, so three pictures get ids "0", "1" and "2".
            pages.add(new Page("" + i, pictures.get(i)));
        }
        FrescoViewBinder viewBinder = new FrescoViewBinder();
        viewBinder.setWidth(getResources().getDisplayMetrics().widthPixels);
        // The banner is rebuilt on every call and loops only with more than one picture; a single
        // picture stays still.
        binding.iiBanner.init(new IndicatorConfiguration.Builder()
                .imageLoader(new FrescoLoader())
                .position(IndicatorConfiguration.IndicatorPosition.Center_Bottom)
                .viewBinder(viewBinder)
                .isLoop(pages.size() > 1)
                .build());
        // Data is given to the banner before start().
        binding.iiBanner.notifyDataChange(pages);
        binding.iiBanner.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsFavourableEvent(QhGoodsFavourableEvent event) {
        // Old tags are removed first, so a repeated event replaces the list instead of adding to
        // it.
        binding.activityInformation.removeAllViews();
        for (QhFavourableBean bean : event.getList()) {
            TextView tag = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.qh_goods_favourable_item_2, binding.activityInformation, false);
            tag.setText(bean.getRulesDesc());
            binding.activityInformation.addView(tag);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsDetailMessageEvent(QhGoodsDetailMessageEvent event) {
        if (!TextUtils.isEmpty(event.getMsg())) {
            Toast.makeText(this, event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /** The cart answer: this goods' line (if any) gives the quantity that + and - change. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBasketEvent(QhBasketEvent event) {
        // A null list counts as a failed answer: the hint is shown if there is one, and the
        // quantity is left unchanged.
        if (event.getCartGoodsBeanList() == null) {
            if (!TextUtils.isEmpty(event.getHintMsg())) {
                Toast.makeText(this, event.getHintMsg(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        QhCartGoodsBean line = null;
        for (QhCartGoodsBean bean : event.getCartGoodsBeanList()) {
            // Lines are matched by goodsId, and the first match wins.
            if (TextUtils.equals(vm.getGoodsId(), bean.getGoodsId())) {
                line = bean;
                break;
            }
        }
        vm.setCartGoodsBean(line);
        // With no matching line the count becomes 0; for example, a cart holding only other goods
        // shows 0 here.
        vm.getGoodsNum().set(line == null ? 0 : line.getGoodsNumber());
    }
}
