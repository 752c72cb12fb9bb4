/*
 * Lists goods for either a search keyword or a category id, chosen once by readParams from the
 * intent's JSON body: a body with "key" uses the keyword queries, otherwise the bean's jumpId
 * drives the category queries. onCreate wires the list, sort menu and brand grid, then asks the VM
 * for sort options, the first goods page and brands; results return as bus events handled on the
 * main thread, which fill the adapters. Sort and brand choices are kept in pageSort and brandQ and
 * go into every goods query, and changing either clears the list and restarts paging through
 * reload.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhBrandAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhFavourableGoodsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhSortTypeAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSortType;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.FastHomeMap;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhFavourableBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhBrandEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCategoryEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhFavourableBasketEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhFavourableEvent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhExcessInventoryDialog;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhFavourableVM;

import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Promotion / keyword goods list (/favourable, map_qh_favourable) over QhFavourableVM. jsonBody is
 * a QhResourceBean (title, jumpId = category) or {"key": keyword} from the search page.
 */
public class QhFavourableActivity extends QhBaseActivity implements View.OnClickListener,
        QhFavourableGoodsAdapter.OnAddGoodsListener {

    /**
     * Request code passed with the login navigation started from onAddyGoods.
     */
    static final int REQUEST_CODE_FAVOURABLE_LOGIN = 0x0601;

    private ActivityQhFavourableBinding binding;
    private QhFavourableVM vm;
    private final List<QhGoodsInfoBean> goodsList = new ArrayList<>();
    private final List<QhSortType> sortTypes = new ArrayList<>();
    private QhFavourableGoodsAdapter goodsAdapter;
    private QhSortTypeAdapter sortAdapter;
    private QhBrandAdapter brandAdapter;
    private QhExcessInventoryDialog dialog;

    /**
     * Non-null only when the body has "key"; this alone selects search mode for the title bar, the
     * goods and the brand queries.
     */
    private String key;
    /**
     * Category id from the resource bean; stays null when the body gives none.
     */
    private String jumpId;
    /**
     * Sort value of the chosen sort type, "" until one is picked.
     */
    private String pageSort = "";
    /**
     * Fragment built by brandClause and passed with every goods query; "" means no brand filter.
     */
    private String brandQ = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQhFavourableBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come after the binding exists and before loadPage, since it fills key and jumpId
        // and hides the title bar that is not used.
        readParams(getIntent().getStringExtra(QhRouter.JSON_BODY));

        goodsAdapter = new QhFavourableGoodsAdapter(goodsList, this);
        goodsAdapter.setOnAddGoodsListener(this);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerview.setLayoutManager(manager);
        binding.recyclerview.setAdapter(goodsAdapter);
        binding.recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // the "more" footer in sight asks for the next page
                if (goodsAdapter.isMore() && !vm.isRequestForGoods()
                        && manager.findLastVisibleItemPosition() >= goodsAdapter.getItemCount() - 1) {
                    loadPage();
                }
            }
        });
        sortAdapter = new QhSortTypeAdapter(this, sortTypes);
        binding.lvSort.setAdapter(sortAdapter);
        binding.lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortAdapter.setState(position);
                QhSortType type = sortAdapter.getItem(position);
                binding.tvSort.setText(type.getName());
                // A type without a sort value falls back to "", so the query gets no sort.
                pageSort = type.getSort() == null ? "" : type.getSort();
                binding.lvSort.setVisibility(View.GONE);
                reload();
            }
        });
        brandAdapter = new QhBrandAdapter(this);
        // Brands show three per row.
        binding.rvBrand.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvBrand.setAdapter(brandAdapter);
        binding.tvSort.setOnClickListener(this);
        binding.tvBrand.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.favourableTitle.ivFavourableReturn.setOnClickListener(this);
        binding.favourableTitle.searchImg.setOnClickListener(this);
        binding.searchTitle.ivSearchReturn.setOnClickListener(this);
        binding.searchTitle.tvSearch.setOnClickListener(this);
        binding.bottom.getRoot().setOnClickListener(this);

        vm = new QhFavourableVM();
        vm.querySortTypeConfig();
        loadPage();
        if (key != null) {
            vm.getKeyGoodsBrands(key);
        } else {
            vm.getCategoryIdBrands(jumpId);
        }
    }

    private void readParams(String json) {
        try {
            // A null or empty body parses as an empty object, leaving key null, so the category
            // path is taken.
            JSONObject obj = new JSONObject(TextUtils.isEmpty(json) ? "{}" : json);
            if (obj.has("key")) {
                key = obj.optString("key");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (key != null) {
            binding.favourableTitle.getRoot().setVisibility(View.GONE);
            binding.searchTitle.setKey(key);
        } else {
            // The same body is parsed again as the bean; Gson gives null for a null body, and then
            // jumpId and the title stay unset.
            QhResourceBean bean = new Gson().fromJson(json, QhResourceBean.class);
            binding.searchTitle.getRoot().setVisibility(View.GONE);
            if (bean != null) {
                jumpId = bean.getJumpId();
                binding.favourableTitle.title.setText(bean.getTitle());
                binding.favourableTitle.setResourceBean(bean);
            }
        }
    }

    /**
     * The cart (bottom bar, quantities for the stock check) again whenever the page shows; logged
     * out, no badge.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (QhAppContext.isLogin()) {
            vm.requestQueryCart();
        } else {
            binding.bottom.goodNumber.setVisibility(View.INVISIBLE);
        }
    }

    private void loadPage() {
        vm.setRequestForGoods(true);
        if (key != null) {
            vm.getKeyGoods(key, brandQ, pageSort);
        } else {
            vm.getGoods(jumpId, brandQ, pageSort);
        }
    }

    /** Sort or brands changed: the list starts again at page 0. */
    private void reload() {
        vm.setPageNo(0);
        // Turning the footer off first keeps the scroll listener from requesting a further page of
        // the old query while the list empties.
        goodsAdapter.setMore(false);
        goodsAdapter.clear();
        loadPage();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvSort) {
            binding.llBrand.setVisibility(View.GONE);
            // The sort list and the brand panel are exclusive: opening one closes the other, and a
            // second tap on the same header closes it.
            binding.lvSort.setVisibility(binding.lvSort.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == binding.tvBrand) {
            binding.lvSort.setVisibility(View.GONE);
            binding.llBrand.setVisibility(binding.llBrand.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == binding.tvReset) {
            // Reset only clears the selection in the grid; the goods are queried again only on
            // confirm.
            brandAdapter.onReset();
        } else if (v == binding.tvConfirm) {
            binding.llBrand.setVisibility(View.GONE);
            brandQ = brandClause();
            String text = brandAdapter.getSearchBrandText();
            // With no brand selected the header goes back to its default label.
            binding.tvBrand.setText(TextUtils.isEmpty(text) ? getString(R.string.ly_brand) : text);
            reload();
        } else if (v == binding.favourableTitle.ivFavourableReturn || v == binding.searchTitle.ivSearchReturn) {
            finish();
        } else if (v == binding.favourableTitle.searchImg || v == binding.searchTitle.tvSearch) {
            QhRouter.navigate(this, "map_qh_search", null);
        } else if (v == binding.bottom.getRoot()) {
            // The bottom bar opens the home screen on tab index 2.
            QhRouter.navigate(this, "/home", new QhToQuickHomeParams.Builder().specifyTab(2, null).buildJson());
        }
    }

    /** " AND brandSid:(a OR b)" for the selected brands, "" when none. */
    private String brandClause() {
        StringBuilder sids = new StringBuilder();
        if (brandAdapter.getmList() != null) {
            for (QhGoodsInfoBean brand : brandAdapter.getmList()) {
                if (brand.isSelected()) {
                    sids.append(sids.length() == 0 ? "" : " OR ").append(brand.getBrandSid());
                }
            }
        }
        // Example: brands with sids 101 and 205 selected give " AND brandSid:(101 OR 205)"; the
        // leading space lets it be appended straight to the query.
        return sids.length() == 0 ? "" : " AND brandSid:(" + sids + ")";
    }

    @Override
    public void onAddyGoods(QhGoodsInfoBean goods) {
        if (!QhAppContext.isLogin()) {
            QhNavigationData data = new QhNavigationData();
            data.setActivity(this);
            data.setDestPage("/login");
            data.setRequestCode(REQUEST_CODE_FAVOURABLE_LOGIN);
            QhRouter.navigate(data);
            return;
        }
        // An empty stock count counts as 0, so such goods always open the over-stock dialog.
        int stock = TextUtils.isEmpty(goods.getSaleStockSum()) ? 0 : Integer.parseInt(goods.getSaleStockSum());
        // One more must stay within stock: with stock 3, a cart holding 2 adds one, and a cart
        // holding 3 shows the dialog.
        if (stock >= vm.getCartGoodsNum(goods.getSid()) + 1) {
            vm.requestAddCart(goods.getSid(), 1);
        } else {
            // The dialog is built on first need and reused afterwards.
            if (dialog == null) {
                dialog = new QhExcessInventoryDialog(this);
            }
            dialog.show();
        }
    }

    /** Goods pages of this VM come untyped; typed ones belong to the category tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsEvent(QhCategoryEvent event) {
        if (event.getType() != null) {
            return;
        }
        List<QhGoodsInfoBean> list = event.getList();
        if (list != null) {
            goodsList.addAll(list);
            // A full page means more may follow: with a page size of 20, 20 items keep the footer,
            // while 7 or 0 end paging.
            goodsAdapter.setMore(list.size() == vm.getPageSize());
        } else {
            goodsAdapter.setMore(false);
        }
        goodsAdapter.notifyDataSetChanged();
        // The empty view shows only when nothing at all has been loaded.
        binding.llEmpty.setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrandEvent(QhBrandEvent event) {
        brandAdapter.setmList(event.getBrandList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavourableEvent(QhFavourableEvent event) {
        // Type "1" carries the sort configuration; other types are ignored here.
        if (TextUtils.equals("1", event.getType()) && event.getSortTypeList() != null) {
            sortTypes.clear();
            sortTypes.addAll(event.getSortTypeList());
            sortAdapter.notifyDataSetChanged();
            for (QhSortType type : sortTypes) {
                // The header takes the name of the last type marked as chosen, since the loop does
                // not stop at the first.
                if (type.isChoice()) {
                    binding.tvSort.setText(type.getName());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBasketEvent(QhFavourableBasketEvent event) {
        if (event.getCartGoodsBeanList() != null) {
            // the badge as the basket tab's: hidden while the cart is empty
            int number = vm.totalGoodsNumber.get();
            // Example: 120 goods show as "99+", 7 as "7".
            binding.bottom.setGoodsNumber(number > 99 ? "99+" : String.valueOf(number));
            // INVISIBLE rather than GONE keeps the badge's space in the bar.
            binding.bottom.goodNumber.setVisibility(number > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.bottom.allTotal.setText("¥" + vm.totalValue.get());
            // the store's free-freight amount as it gives it, as the store screens show it
            FastHomeMap fastHome = QhAppContext.getCurrentStore().getFastHomeMap();
            // Without fast-home data or a free limit the hint stays empty.
            binding.bottom.cartInfo.setText(fastHome == null || TextUtils.isEmpty(fastHome.getFreeLimit()) ? ""
                    : getString(R.string.need_more_money_free_delivery_hint_3, fastHome.getFreeLimit()));
        }
        if (event.isAddCartSuccess()) {
            binding.tvAddOne.setVisibility(View.VISIBLE);
            // The "+1" marker hides itself after one second.
            binding.tvAddOne.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.tvAddOne.setVisibility(View.GONE);
                }
            }, 1000);
        }
        // A hint message is toasted whatever else the event carries.
        if (!TextUtils.isEmpty(event.getHintMsg())) {
            Toast.makeText(this, event.getHintMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
