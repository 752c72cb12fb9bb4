/*
 * Runs a store's category shopping screen: a left expandable list of level-3 categories with
 * level-4 children, and a right goods list paged in tens and cached per category sid in
 * categoryIdGoodMap. Requests go out through QhCategoryVM, and results come back as EventBus
 * QhCategoryEvent and QhCategoryBasketEvent objects. They are replayed on the fragment's Handler
 * and routed by a type string to the doCategoryEventType handlers, which fill good_list, the
 * shared list behind adapter2. Once categories arrive, the first store-manager-recommended page is
 * requested, and when it lands a synthetic group is inserted at position 0. Switching store
 * through the popup or from another tab clears every cache and reloads. Subclasses supply the
 * user, the login navigation and the cart badge update.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment.category;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhCategoryGoodsAdapter2;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhExpandableListViewaAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhNearbyStoreAdapter2;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev4Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhCategory2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCategoryBasketEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCategoryEvent;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhBaseFragment;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnShowTabNeedDataListener;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhNetUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhSourceAnalyticsCommon;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhExcessInventoryDialog;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhCategoryVM;

import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.log.Logger;
import com.bl.sdk.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract base whose subclasses must implement getUserInfo, gotoLogin and onModifyShoppingCart.
 * It registers itself as the group-expand, child-click and group-click listener of its own
 * category list, as the plus/minus listener of the goods adapter, and as the item listener of the
 * nearby-store popup.
 */
public abstract class QhBaseCategoryFragment2 extends QhBaseFragment implements ExpandableListView.OnGroupExpandListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        QhCategoryGoodsAdapter2.OnModifyGoodsNumberListener,
        QhNearbyStoreAdapter2.QhNearbyStoreAdapter2ItemClickListener, OnShowTabNeedDataListener {
    /**
     * Log tag, used only when reporting which group setExpandableListViewaAdapter expands.
     */
    private final String TAG = "QhCategoryActivity2";
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate when QhAppContext no
     * longer holds a current store.
     */
    private static final String CURR_STORE = "curr_store";
    private static final String CURR_LONGITUDE = "curr_longitude";
    private static final String CURR_LATITUDE = "curr_latitude";
    private static final String CURR_USER_ADDRESS = "curr_user_Address";

    private ActivityQhCategory2Binding binding;
    private List<QhCategoryLev3Bean> categoryList;
    /**
     * Goods cache keyed by category sid, with the recommended list kept under
     * storeManagerRecommendedName. A cached list whose size is a multiple of 10 is treated as
     * possibly having further pages (see doToggleDirectory). loadHomeData empties it on every
     * store switch.
     */
    private Map<String, List<QhGoodsInfoBean>> categoryIdGoodMap;
    private LinearLayoutManager manager;
    /**
     * The same list instance is handed to adapter2 in initVariables, so every clear or addAll here
     * must be followed by a notifyDataSetChanged for the screen to change.
     */
    private List<QhGoodsInfoBean> good_list;

    /**
     * Stays false until the first group expands, so that first expansion does not collapse the
     * group stored in getLastItem.
     */
    private boolean init_class = false;
    private QhExpandableListViewaAdapter qhExpandableListViewaAdapter;
    private QhCategoryGoodsAdapter2 adapter2;
    private Handler handler;
    private QhExcessInventoryDialog dialog;
    private View no_network_layout;

    private QhCategoryVM categoryVM;

    //店铺数据
    private QhStoreInfoBean currStore;
    private String currLongitude;
    private String currLatitude;
    private String currUserAddress;

    //是否显示返回按钮
    private boolean isShowBack = false;

    //底部传参过来的数据
    private JSONObject tabNeedDataJson;
    private String goodsId;
    /**
     * Set when the recommended group is inserted at index 0 while another category is open. The
     * re-expansion at the shifted index then reaches onGroupExpand, which sees this flag, clears
     * it and returns before reloading goods.
     */
    private boolean isStoreManagerRecommendedExpandCategory = false;

    //门店管理层推荐商品数据
    private QhCategoryLev3Bean storeManagerRecommended;

    /**
     * 点击左侧三级类目（非4级目录）的sid
     */
    private String categorySid;

    /**
     * 点击左侧三级类目（非4级目录）的父节点sid
     */
    private String parentSid;
    /**
     * 需要展开的类目id
     */
    private String categoryId = "";
    /**
     * Localized label that serves as the synthetic group's name and sid, as the cache key for
     * recommended goods, and as the value getNowCategoryId is compared with to tell the
     * recommended group apart.
     */
    private String storeManagerRecommendedName = BaseApplication.getInstance().getString(R.string.qh_store_manager_recommended);

    /**
     * 悬浮窗
     */
    private PopupWindow storeWindow;
    private RecyclerView storeWindowList;
    private QhNearbyStoreAdapter2 nearbyStoreAdaoter;

    /**
     * One click listener shared by the title buttons, the popup's top and bottom areas and the
     * no-network retry button, dispatching on view id. The top_view and bottom_view ids only exist
     * inside the popup content, so storeWindow is already built when they are clicked.
     */
    private NoDoubleClickListener noDoubleClickListener = new NoDoubleClickListener() {
        @Override
        protected void onNoDoubleClick(View v) {

            if (v.getId() == R.id.iv_return) {
                getActivity().onBackPressed();
            } else if (v.getId() == R.id.tv_location_address || v.getId() == R.id.triangle_img) {
                showStoreDialog();
            } else if (v.getId() == R.id.iv_search) {
                QhRouter.navigate(getActivity(), "map_qh_search", null);
            } else if (v.getId() == R.id.top_view || v.getId() == R.id.bottom_view) {
                storeWindow.dismiss();
            } else if (v.getId() == R.id.tv_screen) {
                onScreen();
            } else if (v.getId() == R.id.retry) {
                onRetry();
            }
        }
    };
    /**
     * When false, the next onGroupExpand skips its own goods request and sets this back to true.
     * doCategoryEventType2 clears it because it has already asked for all goods of the target
     * category.
     */
    private boolean isLoadGoods = true;

    /**
     * Sends a click analytics record carrying the store type and code when a store is set. Then,
     * if a category is open, it opens the filter page with a JSON QhResourceBean describing the
     * open category.
     */
    private void onScreen() {
        /*
          埋点
         */
        QhStoreInfoBean storeInfo = currStore;
        if (storeInfo != null) {
            // The button name is a format resource filled with store type then store code.
            String buttonName = String.format(getString(R.string.qh_category_button_screen),
                    storeInfo.getStoreType(), storeInfo.getStoreCode());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("flagType", getString(R.string.qh_format_id));
                jsonObject.put("flagValue", storeInfo.getStoreType());
                jsonObject.put("businessType", getString(R.string.qh_store_id));
                jsonObject.put("businessValue", storeInfo.getStoreCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            QhSourceAnalyticsCommon.doClickButton(getActivity(),
                    buttonName,
                    getString(R.string.qh_navigation_title),
                    getString(R.string.qh_category_pageid),
                    "APP_FastDelivery",
                    jsonObject);
        }

        /*
        去筛选页面
         */
        if (qhExpandableListViewaAdapter != null && !TextUtils.isEmpty(qhExpandableListViewaAdapter.getNowCategoryId())) {
            QhResourceBean resourceBean = new QhResourceBean();
            // The selected level-4 child is preferred. When the adapter returns null for that
            // position, the open level-3 group supplies the title and jump id instead.
            QhCategoryLev4Bean beanLev4 = qhExpandableListViewaAdapter.getChild(qhExpandableListViewaAdapter.getLastItem(), qhExpandableListViewaAdapter.getLastChildItem());
            if (beanLev4 != null) {
                resourceBean.setTitle(beanLev4.getName());
                resourceBean.setJumpId(beanLev4.getSid());
            } else {
                QhCategoryLev3Bean group = qhExpandableListViewaAdapter.getGroup(qhExpandableListViewaAdapter.getLastItem());
                if (group != null) {
                    resourceBean.setTitle(group.getName());
                    resourceBean.setJumpId(group.getSid());
                }
            }
            QhRouter.navigate(getActivity(), "map_qh_favourable",
                    new Gson().toJson(resourceBean));
        }
    }


    /**
     * Builds the store popup once and reuses it. Each call refreshes the address line, and it asks
     * for nearby stores only while the popup's list is still empty.
     */
    private void showStoreDialog() {
        if (storeWindow == null) {
            // Inflated against topLayout only for layout params (attach is false); the PopupWindow
            // below becomes the view's host.
            View mWindow = LayoutInflater.from(getActivity()).inflate(R.layout.qh_store_dialog_layout, binding.topLayout, false);
            // The popup is focusable, so the back key reaches this content view, and here it only
            // closes the popup.
            mWindow.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    boolean consume = false;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        storeWindow.dismiss();
                        consume = true;
                    }
                    return consume;
                }
            });
            mWindow.findViewById(R.id.top_view).setOnClickListener(noDoubleClickListener);
            mWindow.findViewById(R.id.bottom_view).setOnClickListener(noDoubleClickListener);
            storeWindowList = (RecyclerView) mWindow.findViewById(R.id.list);
            storeWindowList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // Starts with no stores; the list is filled by doCategoryEventType3 when the
            // nearby-store event arrives.
            nearbyStoreAdaoter = new QhNearbyStoreAdapter2(null);
            nearbyStoreAdaoter.setShowDistribute(true);
            nearbyStoreAdaoter.setNearbyStoreAdapter2ItemClickListener(this);
            storeWindowList.setAdapter(nearbyStoreAdaoter);
            storeWindow = new PopupWindow(mWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            storeWindow.setFocusable(true);
        }
        // Shows the shortened user address from getAddress, falling back to the current store's
        // name when that is empty.
        TextView addressTv = (TextView) storeWindow.getContentView().findViewById(R.id.address);
        String addressStr = getAddress();
        if (!TextUtils.isEmpty(addressStr)) {
            addressTv.setText(addressStr);
        } else if (currStore != null) {
            addressTv.setText(currStore.getStoreName());
        }

        // An empty adapter triggers a new nearby-store request. onHiddenChanged clears this
        // adapter after a store change, so reopening the popup then fetches a fresh list.
        if (nearbyStoreAdaoter.getItemCount() == 0) {
            List<QhStoreInfoBean> mList = new ArrayList<>();
            if (currStore != null) {
                mList.add(currStore);
            }
            nearbyStoreAdaoter.notifyDataSetChanged();
            categoryVM.requestAddressStoreList();
        } else {
            nearbyStoreAdaoter.notifyDataSetChanged();
        }

        storeWindow.showAtLocation(binding.topLayout, Gravity.TOP, 0, 0);
    }

    /**
     * Saves the store and location so onCreate can restore them when QhAppContext comes back empty
     * after the process is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(CURR_STORE, currStore);
        outState.putString(CURR_LATITUDE, currLatitude);
        outState.putString(CURR_LONGITUDE, currLongitude);
        outState.putString(CURR_USER_ADDRESS, currUserAddress);
        super.onSaveInstanceState(outState);
    }

    /**
     * Values from QhAppContext win. Only when it has no current store and saved state exists does
     * the bundle supply the store and location, and they are written back into QhAppContext so
     * other readers see the same store.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currStore = QhAppContext.getCurrentStore();
        currLatitude = QhAppContext.getLatitude();
        currLongitude = QhAppContext.getLongitude();
        currUserAddress = QhAppContext.getUserAddress();
        if (currStore == null && savedInstanceState != null) {
            currStore = savedInstanceState.getParcelable(CURR_STORE);
            currLongitude = savedInstanceState.getString(CURR_LONGITUDE);
            currLatitude = savedInstanceState.getString(CURR_LATITUDE);
            currUserAddress = savedInstanceState.getString(CURR_USER_ADDRESS);
            QhAppContext.setCurrentStore(currStore);
            QhAppContext.setAddress(currLatitude, currLongitude, currUserAddress);
        }
    }

    /**
     * Order matters here: categoryVM needs currStore from onCreate, and initVariables creates
     * categoryIdGoodMap if it is null before the map is read below. initAdapter then either uses
     * tab-supplied categories or starts a request.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_qh_category2, container, false);
        no_network_layout = view.findViewById(R.id.no_network_layout);
        binding = DataBindingUtil.bind(view);
        categoryVM = new QhCategoryVM(currStore, getUserInfo());
        initWeight();
        initVariables();
        // A recommended list may already be cached here by onShowTabNeedData. Advancing the view
        // model's page number makes the next recommended request fetch the following page instead
        // of repeating the first.
        if (categoryIdGoodMap.get(getString(R.string.qh_store_manager_recommended)) != null) {
            //如果有底部带参的管理层荐购商品
            categoryVM.addStoreManagerRecommendedPageNo();
        }
        initAdapter();
        return view;
    }

    /**
     * Retries the category request only while the network is up. A successful result reaches
     * doCategoryEventType6, which hides the no-network layout.
     */
    private void onRetry() {
        if (QhNetUtils.isNetworkConnected(getContext())) {
            categoryVM.requestStoreCategory();
        } else {
            showShortToast(getString(R.string.qh_no_network));
        }
    }

    /**
     * 设置布局比例：55：20
     */
    private void initWeight() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams p1 = binding.recyclerviewLayout.getLayoutParams();
        p1.width = screenWidth * 55 / (55 + 20);
        binding.recyclerviewLayout.setLayoutParams(p1);

        ViewGroup.LayoutParams p2 = binding.classList.getLayoutParams();
        p2.width = screenWidth * 20 / (55 + 20);
        binding.classList.setLayoutParams(p2);

    }


    /**
     * Must run before initAdapter. isShowBack is read only here, so setShowBack has to be called
     * before the view is created.
     */
    protected void initVariables() {
        if (isShowBack) {
            binding.qhTitle.ivReturn.setVisibility(View.VISIBLE);
        } else {
            binding.qhTitle.ivReturn.setVisibility(View.GONE);
        }

        if (categoryIdGoodMap == null) {
            categoryIdGoodMap = new HashMap<>();
        }
        // The Handler is created in onCreateView on the main thread and queues all event replays,
        // delayed animations and the login jump; onDestroyView clears its queue.
        handler = new Handler();
        good_list = new ArrayList<>();
        binding.qhTitle.triangleImg.setOnClickListener(noDoubleClickListener);
        binding.qhTitle.tvLocationAddress.setOnClickListener(noDoubleClickListener);
        binding.qhTitle.ivSearch.setOnClickListener(noDoubleClickListener);
        binding.qhTitle.ivReturn.setOnClickListener(noDoubleClickListener);
        binding.qhTitle.tvScreen.setOnClickListener(noDoubleClickListener);
        binding.classList.setOnGroupExpandListener(this);
        binding.classList.setOnChildClickListener(this);
        binding.classList.setOnGroupClickListener(this);
        binding.qhTitle.tvScreen.setOnClickListener(noDoubleClickListener);
        manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.swipeTarget.setLayoutManager(manager);
        // Paging trigger. adapter2.isMore() becomes true once a page returns fewer than 10 items
        // or comes back empty, so the next page is requested only while it is false.
        binding.swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (qhExpandableListViewaAdapter != null && !adapter2.isMore()) {
                    // Counts the items after the last visible one. With 20 items and position 16
                    // last visible, 20 - 16 = 4 is below 5, so the next page is requested.
                    int childCount = good_list.size() - manager.findLastVisibleItemPosition();
                    if (childCount < 5) {
                        // The recommended group pages through its own request. Either branch is
                        // skipped while the view model reports a request in flight, which keeps
                        // the same page from being asked for twice.
                        if (TextUtils.equals(qhExpandableListViewaAdapter.getNowCategoryId(), storeManagerRecommendedName)) {
                            if (!categoryVM.isRequeststoreManagerRecommended()) {
                                categoryVM.requestStoreManagerRecommendedPage(currStore);
                            }
                        } else {
                            if (!categoryVM.isRequestForGoods()) {
                                categoryVM.getGoods(qhExpandableListViewaAdapter.getNowCategoryId(), null);
                            }
                        }
                    }
                }
            }
        });
        binding.swipeTarget.setHasFixedSize(true);
        // The adapter keeps the good_list reference, which is how the event handlers' edits to
        // good_list reach the screen.
        adapter2 = new QhCategoryGoodsAdapter2(getActivity(), good_list);
        adapter2.setOnModifyGoodsNumberListener(this);
        binding.swipeTarget.setAdapter(adapter2);
    }

    /**
     * 初始化类目列表
     */
    private void initAdapter() {
        if (categoryList != null) {
            if (currStore != null) {
                binding.qhTitle.tvLocationAddress.setText(currStore.getStoreName());
            }
            setExpandableListViewaAdapter(categoryList);
        } else if (currStore != null) {
            binding.qhTitle.tvLocationAddress.setText(currStore.getStoreName());
            if (!QhNetUtils.isNetworkConnected(binding.topLayout.getContext())) {
                no_network_layout.setVisibility(View.VISIBLE);
                no_network_layout.findViewById(R.id.retry).setOnClickListener(noDoubleClickListener);
            } else {
                categoryVM.requestStoreCategory();
                showLoading();
            }
        }
    }

    /**
     * The first call creates and attaches the adapter, and later calls append through addAllItem.
     * It then expands the group whose sid equals categoryId; the last match wins, and index 0 is
     * used when none matches. For example, with categoryId "" only a group with an empty sid would
     * match, so group 0 opens. The expansion runs onGroupExpand, which loads that group's goods.
     */
    public void setExpandableListViewaAdapter(List<QhCategoryLev3Bean> categoryLev3BeanList) {
        int specifyId = 0;
        if (qhExpandableListViewaAdapter == null) {
            qhExpandableListViewaAdapter = new QhExpandableListViewaAdapter(categoryLev3BeanList, getActivity());
            binding.classList.setAdapter(qhExpandableListViewaAdapter);
        } else {
            qhExpandableListViewaAdapter.addAllItem(categoryLev3BeanList);
        }
        for (int i = 0; i < qhExpandableListViewaAdapter.getGroupCount(); i++) {
            QhCategoryLev3Bean group = qhExpandableListViewaAdapter.getGroup(i);
            if (TextUtils.equals(categoryId, group.getSid())) {
                specifyId = i;
            }
        }
        Logger.i(TAG, "specifyId=" + specifyId);
        binding.classList.expandGroup(specifyId);
        // A target goods id from tab data is also sent to the view model through
        // requestGoodsOfCategoryId.
        if (!TextUtils.isEmpty(goodsId)) {
            categoryVM.requestGoodsOfCategoryId(goodsId);
        }
    }

    /**
     * Shows a "+n" label that rises from near the bottom, pauses at mid-height, then rises to the
     * top while fading. The start Y is the screen height minus 40 dp; for a 1920 px screen at 3x
     * density that is 1920 - 120 = 1800, so the label pauses at 900 and ends at 0.
     */
    private void doAddOneAnimation(int goodsNumber) {
        binding.addOne.setText("+" + goodsNumber);
        binding.addOne.setVisibility(View.VISIBLE);
        int height = getResources().getDisplayMetrics().heightPixels - UnitUtils.dip2px(40);
        final ObjectAnimator enlarge = ObjectAnimator.ofFloat(binding.addOne, "Y", height, 0.5f * height);
        enlarge.setDuration(500);
        ObjectAnimator move = ObjectAnimator.ofFloat(binding.addOne, "Y", 0.5f * height, 0);
        move.setDuration(700);
        ObjectAnimator alphaAni = ObjectAnimator.ofFloat(binding.addOne, "alpha", 1, 0);
        alphaAni.setDuration(700);

        ObjectAnimator stay = ObjectAnimator.ofFloat(binding.addOne, "Y", 0.5f * height, 0.5f * height);
        stay.setDuration(1300);

        // These two 10 ms animators hold alpha at 1 and Y at the start height, so the label is
        // reset for the next run after the fade.
        ObjectAnimator hide = ObjectAnimator.ofFloat(binding.addOne, "alpha", 1, 1);
        hide.setDuration(10);
        ObjectAnimator init = ObjectAnimator.ofFloat(binding.addOne, "Y", height, height);
        init.setDuration(10);

        // stay (1300 ms) starts when enlarge (500 ms) ends. move and the fade start when stay has
        // ended, 1800 ms in, and end at 2500 ms. init and hide run after that.
        AnimatorSet set = new AnimatorSet();
        set.play(enlarge).before(stay);
        set.play(alphaAni).with(move).after(stay).after(enlarge).before(init).before(hide);
        set.start();

        // Hides the label at 2500 ms, when the rise and fade end.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.addOne.setVisibility(View.GONE);
            }
        }, 2500);
    }

    /**
     * Called from basket events with the new cart total and whether an animation should play.
     */
    public abstract void onModifyShoppingCart(int totalGoodsNumber, boolean startAnim);

    /**
     * Delivery is already on the main thread. Posting through the handler defers the work past the
     * current message and places it in the queue that onDestroyView clears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeCategoryBasketEvent(final QhCategoryBasketEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null cart list leaves the adapter's cart map and the badge unchanged. The
                // success animation and hint toast are handled independently of it.
                if (event.getCartGoodsBeanList() != null) {
                    adapter2.setCartGoodsBeanList(getCartInfo(event.getCartGoodsBeanList()));
                    onModifyShoppingCart(event.getTotalGoodsNumber(), event.isStartAnim());
                }

                if (event.isAddCartSuccess()) {
                    //延迟执行加一动画
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doAddOneAnimation(event.getGoodsNumber());
                        }
                    }, 300);

                }

                if (!TextUtils.isEmpty(event.getHintMsg())) {
                    showShortToast(event.getHintMsg());
                }

            }
        });
    }

    /**
     * 购物车对象map
     * map(sid,bean)
     */
    private Map<String, QhCartGoodsBean> getCartInfo(List<QhCartGoodsBean> cartGoodsBeanList) {
        Map<String, QhCartGoodsBean> map = new HashMap<>();
        for (int i = 0; i < cartGoodsBeanList.size(); i++) {
            map.put(cartGoodsBeanList.get(i).getGoodsId(), cartGoodsBeanList.get(i));
        }
        return map;
    }


    /**
     * Routes on the event's type string "1" to "7"; any other type is ignored. Each handler runs
     * later on the handler's queue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQhCategoryGoodsEvent(final QhCategoryEvent event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals("1", event.getType())) {
                    //获取商品数据列表
                    doCategoryEventType1(event);
                } else if (TextUtils.equals("2", event.getType())) {
                    //定位到指定类目
                    doCategoryEventType2(event);
                } else if (TextUtils.equals("3", event.getType())) {
                    //获取到附近门店
                    doCategoryEventType3(event);
                } else if (TextUtils.equals("4", event.getType())) {
                    //获取所有商品
                    doCategoryEventType4(event);

                } else if (TextUtils.equals("5", event.getType())) {
                    //刷新商品数据
                    adapter2.notifyDataSetChanged();

                } else if (TextUtils.equals("6", event.getType())) {
                    //获取到类目列表
                    doCategoryEventType6(event);

                } else if (TextUtils.equals("7", event.getType())) {
                    //门店管理层推荐
                    doCategoryEventType7(event);
                }
            }
        });
    }

    /**
     * Handles one page of recommended goods. A missing cache entry means this is the first page,
     * which counts as shown only when no goods or category target is pending. Later pages count as
     * shown only while the recommended group is the open category.
     */
    private void doCategoryEventType7(QhCategoryEvent event) {
        boolean recommendedShown = categoryIdGoodMap.get(storeManagerRecommendedName) == null
                ? TextUtils.isEmpty(goodsId) && TextUtils.isEmpty(categoryId)
                : qhExpandableListViewaAdapter != null
                && TextUtils.equals(qhExpandableListViewaAdapter.getNowCategoryId(), storeManagerRecommendedName);
        if (event.getStoreManagerRecommendedList() != null && event.getStoreManagerRecommendedList().size() > 0) {
            if (recommendedShown) {
                // A page of fewer than 10 items marks the end, which stops the scroll listener
                // from asking for more.
                if (event.getStoreManagerRecommendedList().size() < 10) {
                    adapter2.setMore(true);
                } else {
                    adapter2.setMore(false);
                }
            }
            if (categoryIdGoodMap.get(storeManagerRecommendedName) == null) {
                // The synthetic group uses the label as both name and sid and is put at index 0.
                // Every existing group's position shifts up by one.
                storeManagerRecommended = new QhCategoryLev3Bean();
                storeManagerRecommended.setName(storeManagerRecommendedName);
                storeManagerRecommended.setSid(storeManagerRecommendedName);
                storeManagerRecommended.setLevelNo("1");
                if (qhExpandableListViewaAdapter != null) {
                    qhExpandableListViewaAdapter.getmList().add(0, storeManagerRecommended);
                    if (TextUtils.isEmpty(goodsId) && TextUtils.isEmpty(categoryId)) {
                        // With no target, the recommended goods become the opening content: the
                        // Screen button is hidden, every group is collapsed, and the selection is
                        // set to group 0, child 0.
                        binding.qhTitle.tvScreen.setVisibility(View.INVISIBLE);
                        //收起所有分类
                        for (int i = 0; i < qhExpandableListViewaAdapter.getmList().size(); i++) {
                            binding.classList.collapseGroup(i);
                        }
                        qhExpandableListViewaAdapter.setLastChildItem(0);
                        qhExpandableListViewaAdapter.setLastItem(0);

                        good_list.clear();
                        good_list.addAll(event.getStoreManagerRecommendedList());
                        adapter2.notifyDataSetChanged();

                    } else {
                        // With a target pending, the open category must stay open at its shifted
                        // index. For example, lastItem 2 collapses position 2, becomes 3 and
                        // expands 3. The flag makes that expansion skip its goods reload.
                        binding.qhTitle.tvScreen.setVisibility(View.VISIBLE);
                        isStoreManagerRecommendedExpandCategory = true;
                        binding.classList.collapseGroup(qhExpandableListViewaAdapter.getLastItem());
                        qhExpandableListViewaAdapter.setLastItem(qhExpandableListViewaAdapter.getLastItem() + 1);
                        binding.classList.expandGroup(qhExpandableListViewaAdapter.getLastItem());
                    }
                    qhExpandableListViewaAdapter.notifyDataSetChanged();
                }
                // Cached even when the adapter is not yet built, so the next page is treated as a
                // follow-up page.
                categoryIdGoodMap.put(storeManagerRecommendedName, event.getStoreManagerRecommendedList());
            } else {
                // A later page is appended to the cache, and to the shown list while the
                // recommended group is open.
                if (recommendedShown) {
                    good_list.addAll(event.getStoreManagerRecommendedList());
                    adapter2.notifyDataSetChanged();
                }
                categoryIdGoodMap.get(storeManagerRecommendedName).addAll(event.getStoreManagerRecommendedList());
            }
        } else {
            // An empty page after earlier pages marks the end while the recommended group is open.
            if (categoryIdGoodMap.get(storeManagerRecommendedName) != null && recommendedShown) {
                adapter2.setMore(true);
                adapter2.notifyDataSetChanged();
            }
        }
        // Clears the in-flight mark so the scroll listener may request the next recommended page.
        categoryVM.setRequeststoreManagerRecommended(false);
    }

    /**
     * A non-null category list hides the offline layout, fills the left list, then asks for the
     * first recommended page, so the recommended group arrives after the categories. A null list
     * changes nothing.
     */
    private void doCategoryEventType6(QhCategoryEvent event) {
        if (event.getLev3BeanList() != null) {
            no_network_layout.setVisibility(View.GONE);
            setExpandableListViewaAdapter(event.getLev3BeanList());
            categoryVM.requestStoreManagerRecommendedPage(currStore);
        }
    }

    /**
     * Replaces the shown list with a full category listing and caches it under the event's sid. An
     * empty or null list leaves the shown goods as they were, but loading is dismissed either way.
     */
    private void doCategoryEventType4(QhCategoryEvent event) {
        List<QhGoodsInfoBean> list = event.getList();
        if (list != null && list.size() > 0) {
            good_list.clear();
            good_list.addAll(list);
            adapter2.notifyDataSetChanged();
            categoryIdGoodMap.put(event.getCategorySid(), list);
            for (int i = 0; i < good_list.size(); i++) {
                if (TextUtils.equals(goodsId, good_list.get(i).getSid())) {
                    // Scrolls to the target goods assuming rows 110 dp tall; index 3 scrolls by
                    // 330 dp. Only the first matching sid is used.
                    binding.swipeTarget.smoothScrollBy(0, QhDisplays.dp2px(getActivity(), 110 * i));
                    break;
                }
            }
        }
        dismissLoading();
    }

    /**
     * Ignored until the popup exists. Over three stores fixes the list height at 500 dp, so four
     * stores get 500 dp; shorter lists keep the height the list already has.
     */
    private void doCategoryEventType3(QhCategoryEvent event) {
        if (storeWindowList != null) {
            if (event.getStoreList().size() > 3) {
                ViewGroup.LayoutParams layoutParams = storeWindowList.getLayoutParams();
                layoutParams.height = QhDisplays.dp2px(getActivity(), 500);
                storeWindowList.setLayoutParams(layoutParams);
            }
            nearbyStoreAdaoter.setList(event.getStoreList());
            nearbyStoreAdaoter.notifyDataSetChanged();
        }
    }

    /**
     * Handles one page of goods for a category. It is cached per sid even while the recommended
     * group is open, but shown only when its category is the one open.
     */
    private void doCategoryEventType1(QhCategoryEvent event) {
        List<QhGoodsInfoBean> list = event.getList();
        // False when the open level-one category is the recommended group, so goods pages for real
        // categories are then only cached.
        boolean open = !TextUtils.equals(qhExpandableListViewaAdapter.getNowOneCategoryId(), getString(R.string.qh_store_manager_recommended));
        // A failed request's event carries no sid; it stands for the open category.
        boolean shown = open && (event.getCategorySid() == null
                || TextUtils.equals(event.getCategorySid(), qhExpandableListViewaAdapter.getNowCategoryId()));
        // A page of 10 leaves paging open, while fewer than 10 marks the end. A non-empty page
        // also hides the no-goods layout even when it is not shown.
        if (list != null && list.size() > 0) {
            if (shown) {
                good_list.addAll(list);
                adapter2.notifyDataSetChanged();
            }
            List<QhGoodsInfoBean> categoryIdGoodList = categoryIdGoodMap.get(event.getCategorySid());
            // An empty or missing cache entry is replaced by the page itself, so the event's list
            // object becomes the cached list.
            if (categoryIdGoodList != null && categoryIdGoodList.size() > 0) {
                categoryIdGoodList.addAll(list);
            } else {
                categoryIdGoodMap.put(event.getCategorySid(), list);
            }
            if (shown) {
                if (list.size() < 10) {
                    adapter2.setMore(true);
                } else {
                    adapter2.setMore(false);
                }
            }
            binding.noGoodsLayout.setVisibility(View.GONE);
        } else {
            // An empty page that is shown means no goods when nothing is listed yet, and otherwise
            // the end of paging.
            if (shown) {
                if (good_list.size() == 0) {
                    binding.noGoodsLayout.setVisibility(View.VISIBLE);
                } else {
                    adapter2.setMore(true);
                }
                adapter2.notifyDataSetChanged();
            }
        }
        dismissLoading();
        // The open category still waits empty: its request was refused while this page of another
        // category was in flight, so it is made now.
        if (open && !shown && good_list.isEmpty()) {
            doToggleDirectory(qhExpandableListViewaAdapter.getNowCategoryId());
        }
    }

    /**
     * With both sids, the target is a level-4 child of parentSid: all its goods are requested, and
     * its parent group is opened with that child highlighted. With only a category sid, the target
     * is a level-3 group, requested only when found. isLoadGoods is cleared before expanding so
     * onGroupExpand does not issue a second request.
     */
    private void doCategoryEventType2(QhCategoryEvent event) {
        if (!TextUtils.isEmpty(event.getParentSid()) && !TextUtils.isEmpty(event.getCategorySid())) {
            categorySid = event.getCategorySid();
            parentSid = event.getParentSid();
            categoryVM.getAllGoods(categorySid);
            int position = getCategoryPosition(parentSid);
            if (position != -1 && !binding.classList.isGroupExpanded(position)) {
                isLoadGoods = false;
                binding.classList.expandGroup(position);
                qhExpandableListViewaAdapter.setLastChildItem(getChildCategoryPosition(position, categorySid));
                qhExpandableListViewaAdapter.notifyDataSetChanged();
            }
        } else if (!TextUtils.isEmpty(event.getCategorySid())) {
            int position = getCategoryPosition(event.getCategorySid());
            if (position != -1) {
                categoryVM.getAllGoods(event.getCategorySid());
                if (!binding.classList.isGroupExpanded(position)) {
                    isLoadGoods = false;
                    binding.classList.expandGroup(position);
                }
            }
        }
    }

    /**
     * 通过三级类目（非四级目录）的sid获取四级目录的index
     */
    private int getChildCategoryPosition(int position, String categorySid) {
        QhCategoryLev3Bean bean = qhExpandableListViewaAdapter.getmList().get(position);
        List<QhCategoryLev4Bean> childNode = bean.getChildNode();
        if (childNode != null && childNode.size() > 0) {
            int shown = 0;
            for (int i = 0; i < childNode.size(); i++) {
                if (TextUtils.equals(categorySid, childNode.get(i).getSid())) {
                    return shown;
                }
                if (childNode.get(i).isVisibility()) {
                    shown++;
                }
            }
        }
        return 0;
    }

    /**
     * 通过三级类目（非四级目录）父节点的sid获取index
     */
    private int getCategoryPosition(String categorySid) {
        List<QhCategoryLev3Bean> list = qhExpandableListViewaAdapter.getmList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(categorySid, list.get(i).getSid())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 分组展开
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        // The Screen button is hidden only when group 0 is the recommended group, because
        // filtering needs a real category.
        if (groupPosition == 0 && TextUtils.equals(qhExpandableListViewaAdapter.getGroup(0).getName(), storeManagerRecommendedName)) {
            binding.qhTitle.tvScreen.setVisibility(View.INVISIBLE);
        } else {
            binding.qhTitle.tvScreen.setVisibility(View.VISIBLE);
        }
        if (isStoreManagerRecommendedExpandCategory) {
            isStoreManagerRecommendedExpandCategory = false;
            return;
        }
        binding.noGoodsLayout.setVisibility(View.GONE);
        if (init_class) {
            if (qhExpandableListViewaAdapter.getLastItem() != groupPosition) {
                binding.classList.collapseGroup(qhExpandableListViewaAdapter.getLastItem());
            }
        } else {
            init_class = true;
        }
        qhExpandableListViewaAdapter.setLastChildItem(0);
        qhExpandableListViewaAdapter.setLastItem(groupPosition);
        if (isLoadGoods) {
            // A group with children loads its first child's goods, while a childless group loads
            // its own sid.
            if (qhExpandableListViewaAdapter.getGroup(groupPosition).getChildNode() != null
                    && qhExpandableListViewaAdapter.getGroup(groupPosition).getChildNode().size() > 0) {
                doToggleDirectory(qhExpandableListViewaAdapter.getChild(groupPosition, 0).getSid());
            } else {
                doToggleDirectory(qhExpandableListViewaAdapter.getGroup(groupPosition).getSid());
            }
        } else {
            isLoadGoods = true;
        }
    }

    /**
     * 子项点击，切换商品列表
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        binding.noGoodsLayout.setVisibility(View.GONE);
        QhCategoryLev4Bean beanLev4 = qhExpandableListViewaAdapter.getChild(groupPosition, childPosition);
        qhExpandableListViewaAdapter.setLastChildItem(childPosition);
        qhExpandableListViewaAdapter.notifyDataSetChanged();
        doToggleDirectory(beanLev4.getSid());
        return true;
    }

    /**
     * 获取商品
     */
    private void doToggleDirectory(String categoryId) {
        List<QhGoodsInfoBean> list = categoryIdGoodMap.get(categoryId);
        if (list == null || list.size() == 0) {
            good_list.clear();
            adapter2.notifyDataSetChanged();
            categoryVM.setPageNo(0);
            categoryVM.getGoods(categoryId, null);
            showLoading();
        } else {
            if (list.size() % 10 == 0) {
                categoryVM.setPageNo(list.size() / 10);
                adapter2.setMore(false);
            } else {
                adapter2.setMore(true);
            }
            good_list.clear();
            good_list.addAll(list);
            adapter2.notifyDataSetChanged();
        }
    }


    /**
     * 父项点击展开收起监听事件
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return binding.classList.isGroupExpanded(groupPosition);
    }

    /**
     * 点击加号
     */
    @Override
    public void onAddyGoods(final QhGoodsInfoBean bean, final int num) {
        if (isLogin()) {
            if (TextUtils.isEmpty(bean.getSaleStockSum())) {
                return;
            }
            // The stock string is parsed as an int, so a non-numeric value throws
            // NumberFormatException here.
            int saleStockSum = new Integer(bean.getSaleStockSum());
            if (saleStockSum >= categoryVM.getCartGoodsNum(bean.getSid()) + num) {
                categoryVM.requestAddCart(bean.getSid(), num);

                /*
                 * 自定义添加购物车埋点
                 * 1.即时送
                 */
                QhSourceAnalyticsCommon.doAddCart(getActivity(),
                        bean,
                        1,
                        "1");
            } else {
                adapter2.notifyDataSetChanged();
                if (dialog == null) {
                    dialog = new QhExcessInventoryDialog(getActivity());
                }
                dialog.show();
            }
        } else {
            showShortToast(getString(R.string.qh_nologin_msg));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    gotoLogin();
                }
            }, 1000);

        }
    }

    public abstract void gotoLogin();

    /**
     * 点击减号
     */
    @Override
    public void onReduceyGoods(QhCartGoodsBean bean, final int num) {
        if (bean != null) {
            bean.setGoodsNumber(num);
            categoryVM.requestDeleteCart(bean);

            /*
             * 自定义购物车埋点
             * 1.即时送
             */
            QhSourceAnalyticsCommon.doAddCart(getActivity(),
                    bean,
                    1,
                    "3");
        }
    }


    @Override
    public void onItemClick(View v, QhStoreInfoBean bean) {
        if (currStore != null && TextUtils.equals(bean.getStoreCode(), currStore.getStoreCode())
                && TextUtils.equals(bean.getStoreType(), currStore.getStoreType())) {
            storeWindow.dismiss();
            return;
        }
        currStore = bean;
        QhAppContext.setCurrentStore(bean);
        goodsId = null;
        categoryId = null;
        loadHomeData(bean);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isLogin()) {
            adapter2.setCartGoodsBeanList(null);
        }
        categoryVM.setUserInfo(getUserInfo());
        if (!hidden) {
            currLatitude = QhAppContext.getLatitude();
            currLongitude = QhAppContext.getLongitude();
            currUserAddress = QhAppContext.getUserAddress();
            categoryVM.requestQueryCart(false);
            QhStoreInfoBean bean = QhAppContext.getCurrentStore();
            if (bean != null) {
                if (currStore == null || !TextUtils.equals(currStore.getStoreCode(), bean.getStoreCode())
                        || !TextUtils.equals(currStore.getStoreType(), bean.getStoreType())) {
                    currStore = bean;
                    // Pending targets survive a store change only when they still equal the values
                    // in the last tab data; otherwise they are dropped so
                    // setExpandableListViewaAdapter opens group 0.
                    if (tabNeedDataJson != null) {
                        if (!TextUtils.equals(goodsId, tabNeedDataJson.optString("goodsId"))) {
                            goodsId = null;
                        }
                        if (!TextUtils.equals(categoryId, tabNeedDataJson.optString("categoryId"))) {
                            categoryId = null;
                        }
                    } else {
                        goodsId = null;
                        categoryId = null;
                    }
                    loadHomeData(currStore);
                    // Emptying the nearby list makes the next showStoreDialog request a fresh list
                    // for the new store.
                    if (nearbyStoreAdaoter != null) {
                        nearbyStoreAdaoter.clearList();
                    }
                }
            }
        }
    }

    /**
     * Resets all per-store state before requesting again: recommended paging back to 1, the goods
     * cache, the shown goods and the category groups. The category result then starts a new
     * recommended first page. bean must not be null because its name is shown.
     */
    private void loadHomeData(QhStoreInfoBean bean) {
        categoryVM.setStoreManagerRecommendedPageNo(1);
        categoryVM.setCurrStore(bean);
        categoryIdGoodMap.clear();
        good_list.clear();
        adapter2.notifyDataSetChanged();
        if (qhExpandableListViewaAdapter != null) {
            List<QhCategoryLev3Bean> qhCategoryLev3Beans = qhExpandableListViewaAdapter.getmList();
            if (qhCategoryLev3Beans != null && qhCategoryLev3Beans.size() > 0) {
                qhCategoryLev3Beans.clear();
            }
            qhExpandableListViewaAdapter.notifyDataSetChanged();
        }
        categoryVM.requestStoreCategory();
        categoryVM.requestQueryCart(false);
        binding.qhTitle.tvLocationAddress.setText(bean.getStoreName());
        if (storeWindow != null) {
            storeWindow.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        currLatitude = QhAppContext.getLatitude();
        currLongitude = QhAppContext.getLongitude();
        currUserAddress = QhAppContext.getUserAddress();
        categoryVM.setUserInfo(getUserInfo());
        if (isLogin()) {
            categoryVM.requestQueryCart(false);
        }
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public ActivityQhCategory2Binding getBinding() {
        return binding;
    }

    /**
     * Counts as logged in only with a user that has both a member id and a member token.
     */
    private boolean isLogin() {
        return getUserInfo() != null && getUserInfo().getMember_id() != null && getUserInfo().getMember_token() != null;
    }

    public abstract QhUserInfo getUserInfo();

    /**
     * Read only in initVariables, so a change after the view is created has no effect on the back
     * button.
     */
    public void setShowBack(boolean showBack) {
        isShowBack = showBack;
    }

    @Override
    public void onShowTabNeedData(String tabNeedData) {
        if (!TextUtils.isEmpty(tabNeedData)) {
            try {
                tabNeedDataJson = new JSONObject(tabNeedData);
                if (!tabNeedDataJson.isNull("goodsId")) {
                    goodsId = tabNeedDataJson.optString("goodsId");
                }

                if (!tabNeedDataJson.isNull("categoryId")) {
                    categoryId = tabNeedDataJson.optString("categoryId");
                }

                // Before the category adapter exists, a supplied categoryList is kept for
                // initAdapter. Supplied recommended goods add the synthetic group at index 0 and
                // replace the cache with a new map holding only that list. If the view model does
                // not exist yet, onCreateView advances the recommended page instead.
                if (qhExpandableListViewaAdapter == null) {
                    if (!tabNeedDataJson.isNull("categoryList")) {
                        Type listType = new TypeToken<List<QhCategoryLev3Bean>>() {
                        }.getType();
                        Gson gson = new Gson();
                        categoryList = gson.fromJson(tabNeedDataJson.optString("categoryList"), listType);

                        if (!tabNeedDataJson.isNull("storeManagerGoodsList")) {
                            String name = BaseApplication.getInstance().getString(R.string.qh_store_manager_recommended);
                            storeManagerRecommended = new QhCategoryLev3Bean();
                            storeManagerRecommended.setName(name);
                            storeManagerRecommended.setSid(name);
                            storeManagerRecommended.setLevelNo("1");
                            categoryList.add(0, storeManagerRecommended);
                            Type listType1 = new TypeToken<List<QhGoodsInfoBean>>() {
                            }.getType();
                            Gson gson1 = new Gson();
                            List<QhGoodsInfoBean> list = gson1.fromJson(tabNeedDataJson.optString("storeManagerGoodsList"), listType1);
                            categoryIdGoodMap = new HashMap<>();
                            categoryIdGoodMap.put(name, list);
                            if (categoryVM != null) {
                                categoryVM.addStoreManagerRecommendedPageNo();
                            }
                        }
                    }
                }
                // Once the list is built, a categoryId different from the open level-one category
                // expands the first group with that sid, and onGroupExpand then loads its goods.
                if (qhExpandableListViewaAdapter != null) {
                    if (!tabNeedDataJson.isNull("categoryId") && !TextUtils.equals(tabNeedDataJson.optString("categoryId"), qhExpandableListViewaAdapter.getNowOneCategoryId())) {
                        for (int i = 0; i < qhExpandableListViewaAdapter.getmList().size(); i++) {
                            QhCategoryLev3Bean group = qhExpandableListViewaAdapter.getmList().get(i);
                            if (TextUtils.equals(categoryId, group.getSid())) {
                                binding.classList.expandGroup(i);
                                break;
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            tabNeedDataJson = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }
        if (storeWindow != null) {
            storeWindow.dismiss();
        }
    }

    /**
     * Shortens the user address to the text after the first "区" (district) at index above 0, else
     * after the first "县" (county), else keeps it whole. For example, "AB区CD" gives "CD". A null
     * or empty address gives "", and a "区" at index 0 is not counted.
     */
    private String getAddress() {
        String addressStr = null;
        if (!TextUtils.isEmpty(QhAppContext.getUserAddress())) {
            addressStr = QhAppContext.getUserAddress();
        }
        String address;
        if (!TextUtils.isEmpty(addressStr)) {
            int indexQu = addressStr.indexOf("区");
            int indexXian = addressStr.indexOf("县");
            if (indexQu > 0) {
                indexQu = indexQu + 1;
            } else if (indexXian > 0) {
                indexQu = indexXian + 1;
            } else {
                indexQu = 0;
            }
            address = addressStr.substring(indexQu, addressStr.length());
        } else {
            address = "";
        }
        return address;
    }
}
