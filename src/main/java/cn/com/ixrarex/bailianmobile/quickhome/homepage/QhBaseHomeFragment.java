/*
 * Builds an abstract store home screen. It picks a current store, then requests that store's
 * categories, site resources, store-manager goods, coupons, last-order store and cart count at the
 * same time. The results are flattened into datas, a list of (view type, payload) pairs that
 * QhHomeAdapter renders. showStoreHomeData rebuilds datas once site resources return: results that
 * arrived earlier are read back from fields, and later callbacks insert or patch rows by searching
 * datas for their view type. After the rebuild, nearby stores are fetched and appended as a
 * one-time load-more section, while a single Handler sequences the floating coupon slide,
 * shake-to-scan vibration and the scan-code icon flip loop.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhHomeAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhHomeCouponDialogAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseFragment;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev1Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev2Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodSearchBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLimitPriceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopoInfosBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhMultiSMRGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSMRPageGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.map.QhNavigateToStoresMapParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhPreOrderAddrBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhConfigPresenter;
import cn.com.ixrarex.bailianmobile.quickhome.presenter.QhHomePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScJumpTypeBean;
import cn.com.ixrarex.bailianmobile.quickhome.service.lbs.QhAmapLocation;
import cn.com.ixrarex.bailianmobile.quickhome.utils.FirstMedicineUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhNetUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhSourceAnalyticsCommon;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhIxraRexProgressDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhExcessInventoryDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhLoadingRingView;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bl.sdk.utils.UnitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the layout id, extra views, the first banner row, cart badge drawing, location
 * results and the no-store screen. Everything else here runs against the fields that init and
 * onCreate set up, so onCreate must run before any loader, and onCreateView before any view
 * access.
 */
@NBSInstrumented
public abstract class QhBaseHomeFragment extends QhBaseFragment implements OnRefreshListener,
        QhHomeAdapter.OnClickHomeListener, OnClickBackKeyListener {

    /**
     * Length of each half of the scan-code icon flip: the outgoing view turns 0 to 90 degrees in
     * this time, then the incoming view turns -90 to 0 in the same time.
     */
    private static final long ROTATION_TIME = 300L;
    /**
     * Time for a full slide across the icon's own width; couponAnimOut scales it down when the
     * icon is already part way out.
     */
    public static final long DEFAULT_COUPON_ANIMATION_TIME = 1000L;
    /**
     * Passed to requestDangerousPermissions by initStore; onRequestPermissionsResult recognises it
     * by this value.
     */
    public static final int PERMISSION_REQUEST_CODE_FOR_INIT = 294;
    public static final String RESOURCE_ID_6050 = "6050";//顶部横幅
    public static final String RESOURCE_ID_6051 = "6051";//最新活动
    public static final String RESOURCE_ID_6052 = "6052";//日常必买上
    public static final String RESOURCE_ID_6053 = "6053";//日常必买中
    public static final String RESOURCE_ID_6054 = "6054";//日常必买下
    public static final String RESOURCE_ID_6055 = "6055";//分类管理上
    public static final String RESOURCE_ID_6056 = "6056";//分类管理-大图上
    public static final String RESOURCE_ID_6057 = "6057";//分类管理-大图下
    public static final String RESOURCE_ID_6058 = "6058";//分类管理-大图上（第2个）
    public static final String RESOURCE_ID_6059 = "6059";//分类管理-大图下（第2个）
    public static final String RESOURCE_ID_6060 = "6060";//分类管理下
    public static final String RESOURCE_ID_6061 = "6061";//大促
    public static final String TAG = "QhBaseHomeFragment";

    /**
     * What mHandler does for each code: coupon slide in or out, start or end of the vibrate
     * debounce, the debounced shake action, and the two halves of the scan-code flip. Only the
     * handler callback below reads them.
     */
    public static final int MESSAGE_COUPON_IN = 0x151;
    public static final int MESSAGE_COUPON_OUT = 0x150;
    public static final int MESSAGE_FINISH_VIBRATE = 0x153;
    public static final int MESSAGE_START_VIBRATE = 0x152;
    public static final int MESSAGE_ON_SHAKED = 0x154;
    public static final int MESSAGE_SCAN_CODE_ROTATION_FIST_HALF = 0x155;
    public static final int MESSAGE_SCAN_CODE_ROTATION_SECOND_HALF = 0x156;
    /**
     * Created on the first add-to-cart that exceeds stock and reused for later ones.
     */
    public QhExcessInventoryDialog dialog;
    /**
     * 需要请求的定位权限
     */
    public String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Store whose data is on screen. Null sends attemptToShowHome and loadStoreHomeData down the
     * store-lookup path instead of loading data.
     */
    public QhStoreInfoBean currentStore;
    /**
     * Latest nearby-store list for the current position. attemptRequestNearbyStores skips a new
     * request when this list already contains currentStore.
     */
    public QhStoreListInfoBean currentNearbyStores;
    /**
     * Created in init with the same datas list object, so every change to datas must be followed
     * by the matching notify call on this adapter.
     */
    public QhHomeAdapter homeAdapter;
    public QhHomePresenter homePresenter;
    public List<QhCategoryLev3Bean> categoryList;
    /**
     * Ids of every site resource this screen asks for; onCreate joins them into resourceIds for a
     * single request.
     */
    public List<String> resourceIdList;
    private String resourceIds;
    /**
     * Site resources keyed by String.valueOf(resourceId), so lookups use the RESOURCE_ID_
     * constants. It is cleared by resetData and filled by loadStoreResources.
     */
    public Map<String, QhResourceListBean> resourceMap;
    /**
     * Store-manager goods for currentStore, shown as a type 5 row and forwarded to the category
     * tab by checkCategoryTab.
     */
    public List<QhGoodsInfoBean> goodsListSMR;
    /**
     * Backing list of the home RecyclerView; each pair's first value picks the row type and its
     * second value is that row's payload.
     */
    public List<Pair<Integer, Object>> datas;
    /**
     * Store, store list, address record and address text from the user's most recent order.
     * resetData clears them on every reload and loadLastOrderAddr fills them again.
     */
    public QhStoreInfoBean lastStore;
    public QhStoreListInfoBean lastNearbyStores;
    public QhPreOrderAddrBean lastOrderAddrInfo;
    public String lastOrderAddress;
    /**
     * When both storeName and storeId are set, getMatchedStore prefers the matching store and then
     * clears them. A storeId equal to the fixed code tested in attemptToShowHome loads that one
     * store directly.
     */
    public String storeName;
    public String storeId;
    /**
     * One-shot flag for the acquire-coupon popup. It is set back to true whenever the store
     * changes and cleared as soon as the popup is shown.
     */
    public boolean showCouponDialog = true;
    /**
     * Built without an explicit Looper, so it runs on the thread that constructs the fragment.
     * showGoodsNumber relies on this to move cart callbacks back onto that thread.
     */
    public final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Coupon slide messages come from the RecyclerView scroll listener in init.
            if (msg.what == MESSAGE_COUPON_IN) {
                couponAnimIn();
            } else if (msg.what == MESSAGE_COUPON_OUT) {
                couponAnimOut();
            } else if (msg.what == MESSAGE_START_VIBRATE) {
                // isShake debounces vibration: while it is set, further start requests are ignored
                // until the finish message clears it 300 ms later.
                if (!isShake) {
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(200);
                        isShake = true;
                    }
                    // The finish message is sent even on devices without a vibrator, where isShake
                    // was never set.
                    mHandler.sendEmptyMessageDelayed(MESSAGE_FINISH_VIBRATE, 300);
                }
            } else if (msg.what == MESSAGE_ON_SHAKED) {
                // The shake action runs only while the fragment is visible. It plays the default
                // notification sound and then hands over to onShaked.
                if (isVisible()) {
                    Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    Ringtone r = RingtoneManager.getRingtone(getContext().getApplicationContext(), notification);
                    r.play();
                    onShaked();
                }
            } else if (msg.what == MESSAGE_FINISH_VIBRATE) {
                isShake = false;
            } else if (msg.what == MESSAGE_SCAN_CODE_ROTATION_FIST_HALF) {
                // The two scan-code messages swap the argument order, so the same method flips
                // forward (view 1 to view 2) and back (view 2 to view 1).
                startScanCodeAnim(ivScanCode1, ivScanCode2);
            } else if (msg.what == MESSAGE_SCAN_CODE_ROTATION_SECOND_HALF) {
                startScanCodeAnim(ivScanCode2, ivScanCode1);
            }

            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for this plain Handler.
            return false;
        }
    });
    /**
     * Address in use when the current data was loaded; reshowHomeTab compares it with
     * QhAppContext.getUserAddress() to detect an address change.
     */
    public String currAddress = "";
    /**
     * loadingMore blocks a second loadMore while one is in flight. loadMoreEnable is set by
     * showStoreHomeData and cleared once nearby stores have been appended, so the section loads
     * only once per rebuild.
     */
    public boolean loadingMore = false;
    public boolean loadMoreEnable = false;
    /**
     * Guards initStore so the location permission is requested only once.
     * onRequestPermissionsResult sets it to true when the answer arrives.
     */
    public boolean hasRequestLocationPermission = false;
    boolean isShake = false;
    /**
     * Replaced as a whole list by the cart query callback, which is not requested on the main
     * thread; volatile makes the new list visible to getGoodsNumberInCart on the UI thread.
     */
    private volatile List<QhCartGoodsBean> cartGoodsBeans;
    public SwipeToLoadLayout swipeToLoadLayout;
    public RecyclerView recyclerView;
    public LinearLayout llBigPromotion;
    public ImageView sdvBigPromotion, ivClosePromotion;
    public ImageView ivCoupon;
    public QhLoadingRingView lrvLoading;
    private TextView tvAddOne;
    private FrameLayout flNetwork;
    private LinearLayout llNetwork;
    private ImageView ivRetry;
    private View ivScanCode1, ivScanCode2;
    private SensorManager sensorManager;
    private Vibrator vibrator;
    private ShakeListener sensorListener;
    private QhIxraRexProgressDialog qhIxraRexProgressDialog;
    /**
     * Acquire-coupon popup. clickBack and ShakeListener check it, and every dismiss path sets it
     * back to null.
     */
    private PopupWindow couponWindow;
    /**
     * Kept in fields so the scroll listener can check whether a slide is running and cancel it.
     */
    public ObjectAnimator animIn = null;
    public ObjectAnimator animOut = null;
    /**
     * Load-more starts when the last visible position is within this many rows of the end of the
     * list.
     */
    public static int SMART_LOAD_MORE_INTERVAL = 2;
    private QhMessageDialog scanCodeTipDialog;

    /**
     * Slides the coupon icon back to translation 0 starting from its current offset, so a
     * slide-out that was cut short returns from where it stopped.
     */
    public void couponAnimIn() {
        float fromX = ivCoupon.getTranslationX();
        // 入场
        animIn = ObjectAnimator.ofFloat(ivCoupon, "translationX", fromX, 0f);
        animIn.setDuration(DEFAULT_COUPON_ANIMATION_TIME);
        animIn.setInterpolator(new LinearInterpolator());
        animIn.start();
    }

    /**
     * Slides the coupon icon right by its own width, with a duration proportional to the distance
     * still left to travel.
     */
    public void couponAnimOut() {
        float currentX = ivCoupon.getTranslationX();
        // 出场
        animOut = ObjectAnimator.ofFloat(ivCoupon, "translationX", currentX, ivCoupon.getWidth());
        long currrentTime = 0l;
        try {
            float offsetX = ivCoupon.getWidth() - currentX;
            // Example: with width 100 and current translation 40, the offset is 60 and the
            // duration is 60/100 of 1000, which is 600 ms; an icon already fully out gets 0 ms.
            currrentTime = (long) (offsetX / ivCoupon.getWidth() * DEFAULT_COUPON_ANIMATION_TIME);
        } catch (Exception e) {
            e.printStackTrace();
            // If the duration cannot be computed, the animator stays unstarted.
            return;
        }
        animOut.setDuration(currrentTime);
        animOut.setInterpolator(new LinearInterpolator());
        animOut.start();
    }

    /**
     * Creates the presenter and the collections, builds the joined resource id string, starts the
     * config queries, and fetches the sensor and vibrator services without registering the shake
     * listener yet.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter receives this fragment as its view, so showLoading and dismissLoading
        // below can be driven by it.
        homePresenter = new QhHomePresenter(QhBaseHomeFragment.this);
        resourceMap = new HashMap<>();
        resourceIdList = new ArrayList<>();
        categoryList = new ArrayList<>();
        datas = new ArrayList<>();
        goodsListSMR = new ArrayList<>();

        resourceIdList.add(RESOURCE_ID_6050);
        resourceIdList.add(RESOURCE_ID_6051);
        resourceIdList.add(RESOURCE_ID_6052);
        resourceIdList.add(RESOURCE_ID_6053);
        resourceIdList.add(RESOURCE_ID_6054);
        resourceIdList.add(RESOURCE_ID_6055);
        resourceIdList.add(RESOURCE_ID_6056);
        resourceIdList.add(RESOURCE_ID_6057);
        resourceIdList.add(RESOURCE_ID_6058);
        resourceIdList.add(RESOURCE_ID_6059);
        resourceIdList.add(RESOURCE_ID_6060);
        resourceIdList.add(RESOURCE_ID_6061);

        // Builds "6050,6051,...,6061": the first id is assigned as is and each later id is
        // appended after a comma, giving one string of twelve ids.
        for (int i = 0; i < resourceIdList.size(); i++) {
            String resourceId = resourceIdList.get(i);
            if (i == 0) {
                resourceIds = resourceId;
            } else {
                resourceIds += "," + resourceId;
            }
        }
        // These config queries are fired without a view and their results are not read here.
        QhConfigPresenter configPresenter = new QhConfigPresenter(null);
        configPresenter.queryCashierUnsupportPaymentConfig();
        configPresenter.queryStoreType();
        // The channel id is queried only when isApp() returns true.
        if(isApp()){
            configPresenter.queryChannelId();
        }
        sensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The listener is only created here; registerSensorListener attaches it to the
        // accelerometer later.
        sensorListener = new ShakeListener();
    }

    /**
     * Registers with EventBus on every resume, paired with the unregister in onPause; EventBus
     * does not accept the same subscriber being registered twice. Also resumes the banner
     * auto-play.
     */
    @Override
    public void onResume() {
        EventBus.getDefault().register(QhBaseHomeFragment.this);
        if (homeAdapter != null) {
            homeAdapter.startAutoPlayBanner();
        }
        super.onResume();
    }

    /**
     * Mirror of onResume: unregisters from EventBus and stops the banner auto-play while the
     * fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(QhBaseHomeFragment.this);
        if (homeAdapter != null) {
            homeAdapter.stopAutoPlayBanner();
        }
    }

    /**
     * Only records that the location request for store init got an answer; the grant results
     * themselves go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE_FOR_INIT) {
            hasRequestLocationPermission = true;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Inflates the subclass layout, then runs init before initSubclassesView so that subclasses
     * can use the shared views and adapter init has set.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutViewId(), container, false);
        init(view);
        initSubclassesView(view);
        return view;
    }

    protected abstract int getLayoutViewId();

    /**
     * Looks up the shared views, attaches the adapter to datas, and wires the scroll listeners and
     * click handlers for the promotion, map, coupon, retry and scan-code views.
     */
    private void init(View view) {

        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        // The layout's own load-more is switched off; the second scroll listener below triggers
        // loadMore instead.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(QhBaseHomeFragment.this);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        // Keeps 20 off-screen rows attached so that mixed row types are not rebound on every short
        // scroll.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        homeAdapter = new QhHomeAdapter(getContext(), datas);
        homeAdapter.setOnClickHomeListener(this);
        recyclerView.setAdapter(homeAdapter);
        // Hides the coupon icon while the user drags the list and brings it back after scrolling
        // stops.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A pending slide-in is dropped so that the icon does not come back in the
                    // middle of a drag.
                    mHandler.removeMessages(MESSAGE_COUPON_IN);
                    //只执行一次
                    if(animOut==null||!animOut.isRunning()){
                        // Cancelling a running slide-in stops two animators from driving
                        // translationX at the same time.
                        if(animIn!=null&&animIn.isRunning()){
                            animIn.cancel();
                        }
                        mHandler.sendEmptyMessage(MESSAGE_COUPON_OUT);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each idle state replaces any earlier pending slide-in, so only the most
                    // recent stop schedules one.
                    mHandler.removeMessages(MESSAGE_COUPON_IN);

                    long delayedTime=500;

                    if(animOut!=null&&animOut.isRunning()){
                        long currentPlayTime= animOut.getCurrentPlayTime();
                        long durTime = animOut.getDuration();
                        // Waits for a running slide-out to finish plus 100 ms. Example: duration
                        // 600 and 200 ms played gives a delay of 500 ms; with no running slide-out
                        // the default of 500 ms is kept.
                        delayedTime= durTime-currentPlayTime+100l;
                    }

                    mHandler.sendEmptyMessageDelayed(MESSAGE_COUPON_IN,delayedTime);
                }
            }
        });

        lrvLoading = (QhLoadingRingView) view.findViewById(R.id.lrv_loading);
        llBigPromotion = (LinearLayout) view.findViewById(R.id.ll_big_promotion);
        sdvBigPromotion = (ImageView) view.findViewById(R.id.sdv_big_promotion);
        ivClosePromotion = (ImageView) view.findViewById(R.id.iv_close_promotion);
        ivClosePromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // INVISIBLE rather than GONE, so the promotion layer keeps its place in the
                // layout; showStoreHomeData makes it visible again on the next rebuild.
                llBigPromotion.setVisibility(View.INVISIBLE);
            }
        });
        sdvBigPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promotion image opens the first entry of the promotion resource, the same
                // entry showStoreHomeData used to load the image.
                QhResourceListBean resourceListBean = resourceMap.get(RESOURCE_ID_6061);
                if (resourceListBean != null && resourceListBean.getOnlineDeployList() != null && resourceListBean.getOnlineDeployList().size() > 0) {
                    clickResource(resourceListBean.getOnlineDeployList().get(0));
                }
            }
        });
        //地图按钮
        view.findViewById(R.id.iv_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Opens the map of all stores around the saved coordinates, only when a network
            	// connection is present.
            	if (QhNetUtils.isNetworkConnected(getContext())) {
                    QhNavigateToStoresMapParams.Builder builder = new QhNavigateToStoresMapParams.Builder();
                    String jsonBody = builder.allStores()
                            .deliveryAddress(QhAppContext.getLatitude(), QhAppContext.getLongitude())
                            .buildJson();
                    QhRouter.navigate(QhBaseHomeFragment.this, "/storesMap", jsonBody);
                } else {
                    showToast(getString(R.string.qh_no_internet_connection));
                }
            }
        });
        ivCoupon = (ImageView) view.findViewById(R.id.iv_coupou);
        ivCoupon.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The tag is set by showStoreCoupon. The acquire tag opens the coupon tab "0"
                // without a login check; otherwise tab "1" opens only for a logged-in user, and
                // anyone else is sent to login.
                Object tag = ivCoupon.getTag();
                if (tag != null && tag instanceof String && TextUtils.equals("领券", (String) tag)) {
                    JsonObject jo = new JsonObject();
                    jo.addProperty("targetFragment", "0");
                    QhRouter.navigate(QhBaseHomeFragment.this, "/coupon", jo.toString());
                } else if (QhAppContext.isLogin()) {
                    JsonObject jo = new JsonObject();
                    jo.addProperty("targetFragment", "1");
                    QhRouter.navigate(QhBaseHomeFragment.this, "/coupon", jo.toString());
                } else {
                    gotoLogin();
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                // Skips the check while a load is running or after nearby stores have already been
                // appended.
                if (loadingMore || !loadMoreEnable) {
                    return;
                }

                // Only downward scrolls can trigger load-more.
                if (dy > 0) {
                    RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                    if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int totalItemCount = linearLayoutManager.getItemCount();
                        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        // Example: with 20 rows and the last visible position 18, 18 + 2 = 20 >=
                        // 20 triggers loadMore; at position 17 it does not.
                        if (lastVisibleItemPosition + SMART_LOAD_MORE_INTERVAL >= totalItemCount) {
                            loadMore();
                        }
                    }
                }
            }
        });

        flNetwork = (FrameLayout) view.findViewById(R.id.fl_network);
        llNetwork = (LinearLayout) view.findViewById(R.id.ll_network);
        ivRetry = (ImageView) view.findViewById(R.id.iv_retry);
        ivRetry.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The retry tip is hidden at once, and attemptToShowHome runs 200 ms later, either
                // loading data or showing the tip again if the device is still offline.
                if (llNetwork.getVisibility() != View.INVISIBLE) {
                    llNetwork.setVisibility(View.INVISIBLE);
                }

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        attemptToShowHome();
                    }
                }, 200);
            }
        });

        tvAddOne = (TextView) view.findViewById(R.id.tv_add_one);
        view.findViewById(R.id.fl_scan_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scan-code entry works only online; attemptShowSC then adds a login check.
                if (QhNetUtils.isNetworkConnected(getContext())) {
                    attemptShowSC();
                } else {
                    showToast(getString(R.string.qh_no_internet_connection));
                }
            }
        });

        // The two scan-code icons swapped by the flip animation; startScanCodeAnim compares its
        // arguments with these fields to decide which step it is on.
        ivScanCode1 = view.findViewById(R.id.iv_scan_code_1);
        ivScanCode2 = view.findViewById(R.id.iv_scan_code_2);
    }

    abstract protected void initSubclassesView(View view);

    /**
     * Shows the "+1" label rising from near the bottom of the screen to the top while fading, then
     * hides it. It is started by clickGoodsAdd after an add-to-cart request.
     */
    private void doAddOneAnimation() {
        tvAddOne.setVisibility(View.VISIBLE);
        // Start height is the screen height minus dip2px(40). Example: 1920 pixels with a 120
        // pixel offset gives 1800; the label moves to 900, holds there, then rises to 0.
        int screenHeight = getResources().getDisplayMetrics().heightPixels - UnitUtils.dip2px(40);
        // Y animates the view's absolute position, not a translation, so the path does not depend
        // on where the label sits in the layout.
        ObjectAnimator animatorDown = ObjectAnimator.ofFloat(tvAddOne, "Y", new float[]{screenHeight, screenHeight * 0.5f});
        animatorDown.setDuration(500);
        ObjectAnimator animatorUp = ObjectAnimator.ofFloat(tvAddOne, "Y", new float[]{screenHeight * 0.5f, 0});
        animatorUp.setDuration(700);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(tvAddOne, "alpha", new float[]{1, 0});
        animatorAlpha.setDuration(700);
        ObjectAnimator animaStay = ObjectAnimator.ofFloat(tvAddOne, "Y", new float[]{screenHeight * 0.5f, screenHeight * 0.5f});
        animaStay.setDuration(1300);
        ObjectAnimator resetAlpha = ObjectAnimator.ofFloat(tvAddOne, "alpha", new float[]{1, 1});
        resetAlpha.setDuration(10);
        // The final 10 ms reset animators put the label back at full opacity at its start height,
        // ready for the next run.
        ObjectAnimator resetY = ObjectAnimator.ofFloat(tvAddOne, "Y", new float[]{screenHeight, screenHeight});
        resetY.setDuration(10);
        AnimatorSet animatorSet = new AnimatorSet();
        // AnimatorSet order: stay starts after down (500 ms) ends, and alpha and up start after
        // stay (1300 ms) ends, so the rise and fade run from 1800 to 2500 ms, when the GONE is
        // posted. resetY and resetAlpha then take 10 ms.
        animatorSet.play(animatorDown).before(animaStay);
        animatorSet.play(animatorAlpha).with(animatorUp).after(animaStay).after(animatorDown).before(resetY).before(resetAlpha);
        animatorSet.start();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvAddOne.setVisibility(View.GONE);
            }
        }, 2500);
    }

    /**
     * Pull-to-refresh and the setRefreshing(true) calls both end here. loadingMore is cleared so
     * that a load cut short by the reload does not block the next one.
     */
    @Override
    public void onRefresh() {
        lrvLoading.setVisibility(View.VISIBLE);
        loadingMore = false;
        loadStoreHomeData();
    }

    /**
     * Chooses how to show the home screen. Online, the fixed-code storeId loads that store, a
     * missing currentStore starts store lookup, and otherwise reshowHomeTab checks for changes.
     * Offline, the network tip appears only when nothing has been shown yet.
     */
    public void attemptToShowHome() {
        if (QhNetUtils.isNetworkConnected(getContext())) {
            if (flNetwork.getVisibility() != View.GONE) {
                flNetwork.setVisibility(View.GONE);
            }

            // The fixed-code branch runs before the null-store check, so it wins even when a store
            // is already shown.
            if (TextUtils.equals("000601", storeId)) {
                loadRisoStoreData();
            } else if (currentStore == null) {
                initStore();
            } else {
                reshowHomeTab();
            }

        } else {
            // Offline with existing rows, the old content stays on screen and no tip is shown.
            if (datas == null || datas.isEmpty()) {
                if (flNetwork.getVisibility() != View.VISIBLE) {
                    flNetwork.setVisibility(View.VISIBLE);
                }
                if (llNetwork.getVisibility() != View.VISIBLE) {
                    llNetwork.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 加载000601门店
     */
    private void loadRisoStoreData() {
        // Loads one store by fixed arguments and makes it the current store, replacing any
        // last-order or nearby context.
        homePresenter.requestStoreDetail("000601", "3060", new ApiCallback<QhStoreInfoBean>() {
            @Override
            public void onSuccess(QhStoreInfoBean result) {
                // storeId and storeName are cleared on both success and error, so the next
                // attemptToShowHome does not take the fixed-store branch again.
                storeId = null;
                storeName = null;
                lastNearbyStores = null;
                lastOrderAddress = null;
                lastOrderAddrInfo = null;
                lastStore = null;

                currentStore = result;
                currentNearbyStores = null;
                // A new store gets its acquire-coupon popup again.
                showCouponDialog = true;

                // Builds the address from province, city, district and street, skipping empty
                // parts with no separator. Example: province "P", empty city, district "D", street
                // "S" gives "PDS".
                String storeAddress = "";
                if (!TextUtils.isEmpty(currentStore.getProvinceName())) {
                    storeAddress += currentStore.getProvinceName();
                }
                if (!TextUtils.isEmpty(currentStore.getCityName())) {
                    storeAddress += currentStore.getCityName();
                }
                if (!TextUtils.isEmpty(currentStore.getDistrictName())) {
                    storeAddress += currentStore.getDistrictName();
                }
                if (!TextUtils.isEmpty(currentStore.getAddr())) {
                    storeAddress += currentStore.getAddr();
                }
                currAddress = storeAddress;
                QhAppContext.setCurrentStore(currentStore);
                // Saves the store's own coordinates and address as the app address, so
                // getCurrStore and reshowHomeTab see a consistent address afterwards.
                QhAppContext.setAddress(currentStore.getLatitude(), currentStore.getLongitude(), storeAddress);
                loadStoreHomeData();
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                storeId = null;
                storeName = null;
                // With storeId cleared, this retry takes the normal store path instead of
                // repeating the fixed-store request.
                attemptToShowHome();
            }
        });

    }

    /**
     * 初始化门店, 没有门店时请求定位权限
     */
    private void initStore() {
        // Uses the saved store when getCurrStore still returns one. Otherwise the location
        // permission is requested, at most once while the flag is set.
        QhStoreInfoBean bean = getCurrStore();

        if (bean != null) {
            currAddress = QhAppContext.getUserAddress();
            currentStore = bean;
            loadStoreHomeData();
        } else {
            if (!hasRequestLocationPermission) {
                hasRequestLocationPermission = true;
                requestDangerousPermissions(permissions, PERMISSION_REQUEST_CODE_FOR_INIT);
            }

        }
        // The flag is cleared after every call, so a later initStore with no store may ask for the
        // permission again.
        hasRequestLocationPermission = false;
    }

    /**
     * Requests stores near the saved coordinates and adopts the one picked by getMatchedStore. If
     * none qualifies, or the request fails, the choice goes to the subclass through
     * noStoreAfterRequest.
     */
    protected void findNeabyStoresAfterLoaction() {
        homePresenter.requestGDStoreListByGps(QhAppContext.getLatitude(), QhAppContext.getLongitude(), new ApiCallback<QhStoreListInfoBean>() {
            @Override
            public void onSuccess(QhStoreListInfoBean result) {
                currentNearbyStores = result;
                QhStoreInfoBean bean = getMatchedStore(currentNearbyStores);
                if (bean != null) {
                    QhAppContext.setCurrentStore(bean);
                    currentStore = bean;
                    loadStoreHomeData();
                } else {
                    // requestFailed is false here because the request worked but no usable store
                    // came back.
                    noStoreAfterRequest(false, "该地址附近暂无门店!");
                }
            }

            @Override
            public void onError(Exception e) {
                // Both fields are cleared on failure so that the next attemptToShowHome starts
                // store lookup again.
                currentStore = null;
                currentNearbyStores = null;
                noStoreAfterRequest(true, e.getMessage());
            }
        });
    }

    public abstract void noStoreAfterRequest(boolean requestFailed, String errMessage);

    /**
     * Called when the home tab is shown again with a store already loaded. It reloads only if the
     * saved address or the saved store has changed and a saved store still exists; otherwise it
     * only refreshes user info and the cart count.
     */
    private void reshowHomeTab() {
        boolean changedAddress = false;
        if (!TextUtils.equals(currAddress, QhAppContext.getUserAddress())) {
            currAddress = QhAppContext.getUserAddress();
            changedAddress = true;
        }

        QhStoreInfoBean bean = getCurrStore();
        // Example: same address, saved store unchanged, so the cart count is refreshed; address
        // changed but getCurrStore returns null, so the cart count is also refreshed and the old
        // store stays on screen.
        if ((changedAddress || !QhUtil.isSameStore(currentStore, bean)) && (bean != null)) {
            currentStore = bean;
            currentNearbyStores = null;
            showCouponDialog = true;
            loadStoreHomeData();
        } else {
            QhHandleMainCompnentHelper.getUserInfoFromMComponent();
            queryCartGoodsNumber(false);
        }
    }

    /**
     * Returns the saved store, or null when no user address is saved, so callers treat a store
     * without an address as no store.
     */
    private QhStoreInfoBean getCurrStore() {
        QhStoreInfoBean bean = QhAppContext.getCurrentStoreNoCache();
        if (bean != null && TextUtils.isEmpty(QhAppContext.getUserAddress())) {
            // 地址都没有了， 还那门店干嘛
            bean = null;
        }
        return bean;
    }

    /**
     * Entry point for a full reload of currentStore: clears the cached results and fires every
     * loader at once. The loaders finish in any order, and showStoreHomeData rebuilds the list
     * when site resources return.
     */
    public void loadStoreHomeData() {
        if (currentStore == null) {
            // With no store, the permission flag is cleared and control returns to
            // attemptToShowHome, which then runs store lookup.
            hasRequestLocationPermission = false;
            attemptToShowHome();
        } else {
            // resetData must run before the loaders, because they append to categoryList and
            // resourceMap rather than replacing them.
            resetData();
            QhHandleMainCompnentHelper.getUserInfoFromMComponent();
            // 门店的所有 品类引导: 就是所有cate_level为3的品类
            loadStoreCategory();
            // 门店的所有站点资源
            loadStoreResources();

            // 加载store manager recommended 页面数据
            loadSMRGoods();

            // 门店优惠券
            loadStoreCoupon();
            loadLastOrderAddr();
            queryCartGoodsNumber(false);
        }
    }

    /**
     * Collects the level-3 categories under the first level-1 node, but only from level-2 nodes
     * whose names contain the marker text. They are appended to categoryList and shown if there
     * are any.
     */
    private void loadStoreCategory() {
        homePresenter.requestStoreCategory(currentStore.getStoreCode(), new ApiCallback<QhCategoryInfoBean>() {
            @Override
            public void onSuccess(QhCategoryInfoBean result) {
                List<QhCategoryLev3Bean> categoryLev3BeanList = new ArrayList<>();
                if (result != null) {
                    List<QhCategoryLev1Bean> categoryLev1BeanList = result.getResultInfo();
                    if (categoryLev1BeanList != null && categoryLev1BeanList.size() > 0) {
                        // Only the first level-1 node is read; any other top-level nodes are
                        // ignored.
                        QhCategoryLev1Bean categoryLev1Bean = categoryLev1BeanList.get(0);
                        if (categoryLev1Bean != null) {
                            List<QhCategoryLev2Bean> categoryLev2BeanList = categoryLev1Bean.getChildNode();
                            if (categoryLev2BeanList != null && categoryLev2BeanList.size() > 0) {
                                for (int i = 0; i < categoryLev2BeanList.size(); i++) {
                                    QhCategoryLev2Bean categoryLev2Bean = categoryLev2BeanList.get(i);
                                    // 只取名称含"导航"的二级品类下的三级品类
                                    if (categoryLev2Bean != null && categoryLev2Bean.getName() != null &&
                                            categoryLev2Bean.getName().contains("导航")) {
                                        List<QhCategoryLev3Bean> childNode = categoryLev2Bean.getChildNode();
                                        if (childNode != null && childNode.size() > 0) {
                                            categoryLev3BeanList.addAll(childNode);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // An empty result leaves categoryList as resetData left it and adds no row.
                if (categoryLev3BeanList.size() > 0) {
                    categoryList.addAll(categoryLev3BeanList);
                    showStoreCategory();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Inserts the category row just above the current-store row (type 4). If datas is empty or has
     * no type 4 row nothing is inserted, and showStoreHomeData adds the row from categoryList when
     * it rebuilds.
     */
    private void showStoreCategory() {
        if (datas != null && datas.size() > 0) {
            Pair<Integer, Object> categoryPair = getCategoryPair();
            //门店类型标的位置
            int currStoreIndex = -1;
            for (int i = 0; i < datas.size(); i++) {
                Pair<Integer, Object> pair = datas.get(i);
                // Row type 4 is the current-store row that showStoreHomeData builds from
                // currentStore.
                if (pair.first == 4) {
                    currStoreIndex = i;
                    break;
                }
            }
            //如果有门店类型标，则插入到它的前面
            if (currStoreIndex > -1) {
                datas.add(currStoreIndex, categoryPair);
                homeAdapter.notifyItemInserted(currStoreIndex);
            }
        }
    }

    /**
     * Requests every id in resourceIds at once. Success or failure, it rebuilds the list and then
     * moves on to nearby stores, so a failed resource request still shows a page without resource
     * rows.
     */
    private void loadStoreResources() {
        homePresenter.requestSiteResourceList(currentStore.getStoreCode(),
                resourceIds, new ApiCallback<List<QhResourceListBean>>() {
                    @Override
                    public void onSuccess(List<QhResourceListBean> result) {

                        // Results go through QhResourceHelper.filterResourcesList before they are
                        // stored; the loop below assumes it returns a non-null list.
                        List<QhResourceListBean> resultList = QhResourceHelper.filterResourcesList(result);

                        for (int i = 0; i < resultList.size(); i++) {
                            QhResourceListBean qhResourceListBean = resultList.get(i);

                            if (qhResourceListBean != null) {
                                // A later entry with the same resource id replaces the earlier
                                // one.
                                resourceMap.put(String.valueOf(qhResourceListBean.getResourceId()), qhResourceListBean);
                            }
                        }

                        // The rebuild must come before loadResourcesCategoryGoods, because the
                        // goods callbacks look for the type 7 and type 9 rows this call creates.
                        showStoreHomeData();

                        loadResourcesCategoryGoods();

                        // 站点资源请求完毕后, 请求附近门店
                        attemptRequestNearbyStores();

                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        showStoreHomeData();
                        attemptRequestNearbyStores();
                    }
                });
    }


    /**
     * Fetches the store-manager goods for currentStore. A null result keeps the list resetData
     * emptied; errors are only logged.
     */
    private void loadSMRGoods() {
        homePresenter.requestStoreManagerRecommendedPage(currentStore, new ApiCallback<QhSMRPageGoodsBean>() {
            @Override
            public void onSuccess(QhSMRPageGoodsBean result) {
                if (result != null) {
                    // The field is replaced by the result's list object, so goodsListSMR may be a
                    // different list, or null, after this.
                    goodsListSMR = result.getList();
                }
                showSMRGoods();
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Adds the store-manager row under the current-store row if the list already has rows, then
     * asks for promotion info for these goods. If datas is still empty, showStoreHomeData picks
     * goodsListSMR up from the field.
     */
    private void showSMRGoods() {
        if (goodsListSMR != null && goodsListSMR.size() > 0 && currentStore != null) {
            if (datas != null && datas.size() > 0) {
                Pair<Integer, Object> smrPair = new Pair<>(5, goodsListSMR);
                //在门店类型标的后面添加
                int currStoreIndex = -1;
                for (int i = 0; i < datas.size(); i++) {
                    Pair<Integer, Object> pair = datas.get(i);
                    if (pair.first == 4) {
                        currStoreIndex = i;
                        break;
                    }
                }
                // With no type 4 row the index stays -1, and the row is inserted at position 0.
                // Example: current-store row at 2 puts the goods row at 3.
                datas.add(currStoreIndex + 1, smrPair);
                homeAdapter.notifyItemInserted(currStoreIndex + 1);
            }
            loadSMRGoodsPopInfos();
        }
    }

    /**
     * Attaches promotion info to the store-manager goods and refreshes the first type 5 row when
     * any goods item received some.
     */
    private void loadSMRGoodsPopInfos() {
        homePresenter.requestPopinfos(goodsListSMR, currentStore, new ApiCallback<QhGoodsPopoInfosBean>() {
            @Override
            public void onSuccess(QhGoodsPopoInfosBean result) {
                if (result.getList() != null) {
                    boolean changed = false;
                    for (int i = 0; i < datas.size(); i++) {
                        Pair<Integer, Object> pair = datas.get(i);
                        if (pair != null && pair.first == 5) {
                            // setPopinfos changes goodsListSMR itself, and that same list object
                            // is the payload of the type 5 row, so notifying the row is enough.
                            changed = setPopinfos(goodsListSMR, result.getList());
                            if (changed) {
                                homeAdapter.notifyItemChanged(i);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Requests the store's coupon schedule using the member token; a null result or an error
     * leaves the coupon icon as it was.
     */
    private void loadStoreCoupon() {
        homePresenter.requestQueryCoupon(currentStore, QhAppContext.getMemberToken(), new ApiCallback<QhQueryCouponTemplateByScheduleResponse>() {
            @Override
            public void onSuccess(QhQueryCouponTemplateByScheduleResponse result) {
                if (result != null) {
                    List<QhCouponBean> qhCouponBeenList = result.getList();
                    showStoreCoupon(qhCouponBeenList);
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Keeps the coupons the user can still get and sets the floating icon to acquire mode,
     * possibly with the popup, or to my-coupons mode when none qualify.
     */
    public void showStoreCoupon(List<QhCouponBean> qhCouponBeenList) {
        List<QhCouponBean> couponBeanList = new ArrayList<>();
        if (qhCouponBeenList != null && !qhCouponBeenList.isEmpty()) {
            for (QhCouponBean couponBean : qhCouponBeenList) {
                String canAcquireCoupon = couponBean.getCanAcquireCoupon();
                int maxNumDay = couponBean.getMaxNumDay();
                int dayCouponCount = couponBean.getDayCouponCount();
                int maxNumPerUser = couponBean.getMaxNumPerUser();
                int maxNumPerUserDay = couponBean.getMaxNumPerUserDay();
                int userCouponCount = couponBean.getUserCouponCount();
                int userDayCouponCount = couponBean.getUserDayCouponCount();
                // A missing flag, empty or the literal "null", keeps the coupon without checking
                // limits; any value other than "Y" drops it.
                if (!TextUtils.isEmpty(canAcquireCoupon) && !TextUtils.equals("null", canAcquireCoupon)) {
                    if (TextUtils.equals("Y", canAcquireCoupon)) {
                        // All three counters must be under their limits. Example: day count 10 of
                        // max 10 drops the coupon even if the per-user counts are below their
                        // limits.
                        if (dayCouponCount < maxNumDay &&
                                userCouponCount < maxNumPerUser &&
                                userDayCouponCount < maxNumPerUserDay) {
                            couponBeanList.add(couponBean);
                        }
                    }
                } else {
                    couponBeanList.add(couponBean);
                }
            }
        }
        // The tag written here is what the coupon icon's click handler in init reads.
        if (couponBeanList.size() > 0) {
            ivCoupon.setImageResource(R.drawable.qh_red_acquire_coupon);
            ivCoupon.setTag("领券");
            showAcquireCouponDialog(couponBeanList);
        } else {
            ivCoupon.setTag("我的券");
            ivCoupon.setImageResource(R.drawable.qh_red_my_coupon);
        }
    }

    /**
     * Only for a logged-in member: fetches the last order's address, prefers the delivery address
     * over the store address, and uses it to look for the store of that order.
     */
    private void loadLastOrderAddr() {
        String memId = QhAppContext.getMemId();
        if (!TextUtils.isEmpty(memId)) {
            homePresenter.requestPreOrderAddr(memId, new ApiCallback<QhPreOrderAddrBean>() {
                @Override
                public void onSuccess(QhPreOrderAddrBean result) {
                    lastOrderAddrInfo = result;
                    // If both addresses are empty, lastOrderAddress keeps the null value resetData
                    // set, and no store search is made.
                    if (!TextUtils.isEmpty(lastOrderAddrInfo.getReceptAddressDetail())) {
                        lastOrderAddress = lastOrderAddrInfo.getReceptAddressDetail();
                    } else if (!TextUtils.isEmpty(lastOrderAddrInfo.getStoreAddress())) {
                        lastOrderAddress = lastOrderAddrInfo.getStoreAddress();
                    }
                    if (!TextUtils.isEmpty(lastOrderAddress)) {
                        loadNearbyStoresAtLastOrderAddr();
                    }
                }

                @Override
                public void onError(Exception e) {
                    e.printStackTrace();
                    lastOrderAddrInfo = null;
                }
            });
        }
    }

    /**
     * 根据用户在便利到家最近一次下单时的收货地址获取附近门店
     */
    private void loadNearbyStoresAtLastOrderAddr() {
        // Searches stores near the last order's address and keeps the one whose shop code and
        // store code both match the order record; that store becomes lastStore.
        homePresenter.requestGDStoreListByAddr(lastOrderAddress, new ApiCallback<QhStoreListInfoBean>() {
            @Override
            public void onSuccess(QhStoreListInfoBean result) {
                lastNearbyStores = result;
                if (lastNearbyStores != null && lastNearbyStores.getList() != null && lastNearbyStores.getList().size() > 0) {
                    List<QhStoreInfoBean> storeList = lastNearbyStores.getList();
                    if (lastOrderAddrInfo != null) {
                        for (int i = 0; i < storeList.size(); i++) {
                            QhStoreInfoBean store = storeList.get(i);
                            // Shop code is compared with the order's merchant id and store code
                            // with its store code; both must match.
                            if (store != null && TextUtils.equals(store.getShopCode(), lastOrderAddrInfo.getMerchantId()) &&
                                    TextUtils.equals(store.getStoreCode(), lastOrderAddrInfo.getStoreCode())) {
                                lastStore = store;
                                break;
                            }
                        }
                    }
                }
                // If no store matched, lastStore stays null and the current-store row keeps a
                // single store.
                if (lastStore != null) {
                    showLastOrderStore();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Updates the existing current-store row in place. Slot 0 is always currentStore, and slot 1
     * holds lastStore only when it differs from the current store in code or type.
     */
    private void showLastOrderStore() {
        if (datas != null && datas.size() > 0) {
            for (int k = 0; k < datas.size(); k++) {
                Pair<Integer, Object> pair = datas.get(k);
                if (pair != null && pair.first == 4 &&
                        pair.second != null && pair.second instanceof QhStoreInfoBean[]) {
                    QhStoreInfoBean[] objects = (QhStoreInfoBean[]) pair.second;
                    objects[0] = currentStore;
                    // Example: current store code A type X and last store code A type Y differ in
                    // type, so the last store is shown; same code and same type leave slot 1
                    // empty.
                    if (currentStore == null || !TextUtils.equals(currentStore.getStoreCode(), lastStore.getStoreCode())
                            || !TextUtils.equals(currentStore.getStoreType(), lastStore.getStoreType())) {
                        objects[1] = lastStore;
                    } else {
                        objects[1] = null;
                    }
                    homeAdapter.notifyItemChanged(k);
                    break;
                }
            }
        }
    }

    /**
     * Rebuilds the whole list from the loaded fields in a fixed order: banner, latest activity,
     * categories, current store, store-manager goods, daily buys, category management, big images,
     * per-resource goods. Then it replaces datas and schedules the promotion overlay.
     */
    private void showStoreHomeData() {
        // Ends the pull-to-refresh state and re-enables load-more, because this is the point where
        // a reload counts as shown.
        swipeToLoadLayout.setRefreshing(false);
        loadMoreEnable = true;
        lrvLoading.setVisibility(View.GONE);
        //首页各部分组成部分数据源
        List<Pair<Integer, Object>> pairs = new ArrayList<>();

        //添加 配送地址和Banner数据
        Pair<Integer, Object> pairBanner = addDeliveryAddressItemAndBannerItem();
        // The subclass may return null, in which case the list starts with the next row.
        if (pairBanner != null) {
            pairs.add(pairBanner);
        }

        //最新活动
        QhResourceListBean bean6051 = resourceMap.get(RESOURCE_ID_6051);
        if (bean6051 != null && bean6051.getOnlineDeployList() != null && !bean6051.getOnlineDeployList().isEmpty()) {
            QhResourceBean qhResourceBean = bean6051.getOnlineDeployList().get(0);
            // Only the first deploy entry is used, and the row appears only if at least one of its
            // two description fields has text.
            if (!TextUtils.isEmpty(qhResourceBean.getPicDesc1()) || !TextUtils.isEmpty(qhResourceBean.getPicDesc2())) {
                Pair<Integer, Object> pair = new Pair<>(2, qhResourceBean);
                pairs.add(pair);
            }
        }

        //添加类目数据源
        Pair<Integer, Object> categoryPair = getCategoryPair();
        if (categoryPair != null) {
            pairs.add(categoryPair);
        }

        //当前门店类型标
        if (currentStore != null) {
            // Slot 1 stays null unless lastStore is already known and differs from the current
            // store; showLastOrderStore fills it in when the last-order search returns later.
            QhStoreInfoBean[] objects = new QhStoreInfoBean[2];
            //设置当前门店信息
            objects[0] = currentStore;
            //如果当前门店不等于最后一次订单门店，则显示上次门店类型标
            if (lastStore != null) {
                if (!TextUtils.equals(currentStore.getStoreCode(), lastStore.getStoreCode())
                        || !TextUtils.equals(currentStore.getStoreType(), lastStore.getStoreType())) {
                    objects[1] = lastStore;
                }
            }
            // Row type 4 is the anchor that showStoreCategory and showSMRGoods search for.
            Pair<Integer, Object> pair = new Pair<>(4, objects);
            pairs.add(pair);
        }

        //店长推荐
        if (goodsListSMR != null && !goodsListSMR.isEmpty()) {
            Pair<Integer, Object> pair = new Pair<>(5, goodsListSMR);
            pairs.add(pair);
        }

        //日常必买
        QhResourceListBean bean6052 = resourceMap.get(RESOURCE_ID_6052);
        QhResourceListBean bean6053 = resourceMap.get(RESOURCE_ID_6053);
        QhResourceListBean bean6054 = resourceMap.get(RESOURCE_ID_6054);
        // The three-part row is added only when all three resources have deploy entries; if any
        // one is missing, the row is left out entirely.
        if (bean6052 != null && bean6052.getOnlineDeployList() != null && bean6052.getOnlineDeployList().size() > 0 &&
                bean6053 != null && bean6053.getOnlineDeployList() != null && bean6053.getOnlineDeployList().size() > 0 &&
                bean6054 != null && bean6054.getOnlineDeployList() != null && bean6054.getOnlineDeployList().size() > 0) {
            QhResourceListBean[] arrary = {bean6052, bean6053, bean6054};
            Pair<Integer, Object> pair = new Pair<>(6, arrary);
            pairs.add(pair);
        }

        //分类管理 列表
        QhResourceListBean bean6055 = resourceMap.get(RESOURCE_ID_6055);
        //上
        if (bean6055 != null && bean6055.getOnlineDeployList() != null && bean6055.getOnlineDeployList().size() > 0) {
            QhResourceBean resourceBean = bean6055.getOnlineDeployList().get(0);
            // The category-management row is added only while its first entry's end time, compared
            // in epoch milliseconds, is still in the future.
            if (resourceBean != null && resourceBean.getEndTime() > new Date().getTime()) {
                //管理 内容
                List<QhGoodsInfoBean> qhGoodsInfoBeans = new ArrayList<>();
                // Goods start empty; showCategoryGoods fills the list, or removes the row, when
                // loadGoodsByCategory returns.
                Pair<QhResourceBean, List<QhGoodsInfoBean>> pair1 = new Pair<>(resourceBean, qhGoodsInfoBeans);
                Pair<Integer, Object> pair = new Pair<>(7, pair1);
                pairs.add(pair);
            }
        }

        //分类管理 大图
        QhResourceListBean bean6056 = resourceMap.get(RESOURCE_ID_6056);
        QhResourceListBean bean6057 = resourceMap.get(RESOURCE_ID_6057);
        QhResourceListBean bean6058 = resourceMap.get(RESOURCE_ID_6058);
        QhResourceListBean bean6059 = resourceMap.get(RESOURCE_ID_6059);
        // Each big-image row needs both its upper and lower resource. The two pairs are checked
        // separately, so zero, one or two type 8 rows can appear.
        if (bean6056 != null && bean6056.getOnlineDeployList() != null && bean6056.getOnlineDeployList().size() > 0 &&
                bean6057 != null && bean6057.getOnlineDeployList() != null && bean6057.getOnlineDeployList().size() > 0) {
            QhResourceListBean[] bigResource = new QhResourceListBean[2];
            bigResource[0] = bean6056;
            bigResource[1] = bean6057;
            Pair<Integer, Object> pair = new Pair<>(8, bigResource);
            pairs.add(pair);
        }
        if (bean6058 != null && bean6058.getOnlineDeployList() != null && bean6058.getOnlineDeployList().size() > 0 &&
                bean6059 != null && bean6059.getOnlineDeployList() != null && bean6059.getOnlineDeployList().size() > 0) {
            QhResourceListBean[] bigResource = new QhResourceListBean[2];
            bigResource[0] = bean6058;
            bigResource[1] = bean6059;
            Pair<Integer, Object> pair = new Pair<>(8, bigResource);
            pairs.add(pair);
        }

        //猜你喜欢
        QhResourceListBean bean6060 = resourceMap.get(RESOURCE_ID_6060);
        // One type 9 row per non-null deploy entry, each filled later by its own goods request.
        if (bean6060 != null && bean6060.getOnlineDeployList() != null && bean6060.getOnlineDeployList().size() > 0) {
            List<QhResourceBean> onlineDeployList = bean6060.getOnlineDeployList();
            for (int i = 0; i < onlineDeployList.size(); i++) {
                QhResourceBean resourceBean = onlineDeployList.get(i);
                if (resourceBean != null) {
                    List<QhGoodsInfoBean> qhGoodsInfoBeans = new ArrayList<>();
                    Pair<QhResourceBean, List<QhGoodsInfoBean>> pair1 = new Pair<>(resourceBean, qhGoodsInfoBeans);
                    Pair<Integer, Object> pair = new Pair<>(9, pair1);
                    pairs.add(pair);
                }
            }
        }


        // datas is cleared and refilled in place rather than replaced, because the adapter holds
        // this same list object.
        datas.clear();
        datas.addAll(pairs);
        homeAdapter.notifyDataSetChanged();

        // The promotion layer is hidden on every rebuild and shown again below only if a promotion
        // resource exists.
        llBigPromotion.setVisibility(View.INVISIBLE);

        // 大促资源放在列表刷新之后, 通过post显示
        QhResourceListBean bean6061 = resourceMap.get(RESOURCE_ID_6061);
        if (bean6061 != null && bean6061.getOnlineDeployList() != null && bean6061.getOnlineDeployList().size() > 0) {
            final QhResourceBean bean = bean6061.getOnlineDeployList().get(0);
            // Posted so that the overlay appears after the list refresh above has been handled.
            llBigPromotion.post(new Runnable() {
                @Override
                public void run() {
                    llBigPromotion.setVisibility(View.VISIBLE);
                    sdvBigPromotion.setImageURI(Uri.parse(bean.getMediaUrl()));
                }
            });
        }
    }

    /**
     * Starts one goods request for the first category-management entry and one for each
     * per-resource goods entry; the results are matched back to their rows by compareResources.
     */
    private void loadResourcesCategoryGoods() {
        //加载分类管理的商品数据
        QhResourceListBean qrlb6055 = resourceMap.get(RESOURCE_ID_6055);
        // This request is made even when the end-time check in showStoreHomeData dropped the row;
        // showCategoryGoods then finds no matching row and changes nothing.
        if (currentStore != null && qrlb6055 != null && qrlb6055.getOnlineDeployList() != null && qrlb6055.getOnlineDeployList().size() > 0) {
            QhResourceBean resourceBean = qrlb6055.getOnlineDeployList().get(0);
            loadGoodsByCategory(resourceBean);
        }
        //猜你喜欢
        QhResourceListBean qrlb6060 = resourceMap.get(RESOURCE_ID_6060);
        if (currentStore != null && qrlb6060 != null && qrlb6060.getOnlineDeployList() != null && qrlb6060.getOnlineDeployList().size() > 0) {
            List<QhResourceBean> onlineDeployList = qrlb6060.getOnlineDeployList();
            for (int i = 0; i < onlineDeployList.size(); i++) {
                QhResourceBean qhResourceBean = onlineDeployList.get(i);
                loadGoodsByCategory(qhResourceBean);
            }
        }

    }

    /**
     * Searches currentStore's goods by the resource's jump id. Both outcomes go to
     * showCategoryGoods, with an error treated as no goods.
     */
    private void loadGoodsByCategory(final QhResourceBean resourceBean) {
        homePresenter.requestGoodsByCategoryId(currentStore, resourceBean.getJumpId(), new ApiCallback<QhGoodSearchBean>() {
            @Override
            public void onSuccess(QhGoodSearchBean result) {
                List<QhGoodsInfoBean> content = result == null ? null : result.getContent();
                showCategoryGoods(resourceBean, content);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                showCategoryGoods(resourceBean, null);
            }
        });
    }

    /**
     * Finds the type 7 or type 9 row built for this resource. It fills that row's goods and starts
     * the promotion and price requests, or removes the row when no goods came back.
     */
    private void showCategoryGoods(QhResourceBean resourceBean, List<QhGoodsInfoBean> content) {
        for (int i = 0; i < datas.size(); i++) {
            Pair<Integer, Object> pair = datas.get(i);
            if (pair != null) {
                if (pair.first == 7
                        || pair.first == 9) {
                    // The cast is based on the payload type that showStoreHomeData gives every
                    // type 7 and type 9 row.
                    Pair<QhResourceBean, List<QhGoodsInfoBean>> subPair = (Pair<QhResourceBean, List<QhGoodsInfoBean>>) pair.second;
                    if (compareResources(resourceBean, subPair.first)) {
                        if (content != null && !content.isEmpty()) {
                            // The row's own goods list is appended to in place, and the same list
                            // object is later patched by the promotion and price callbacks.
                            subPair.second.addAll(content);
                            homeAdapter.notifyItemChanged(i);
                            loadCategoryGoodsPopInfos(resourceBean, content);
                            loadCategoryGoodsLimitPrice(resourceBean, content);
                        } else {
                            // The loop stops right after the removal, so no index shifts within
                            // this pass.
                            datas.remove(pair);
                            homeAdapter.notifyItemRemoved(i);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Two resource entries are treated as the same row when deploy id, content id, resource id and
     * jump id all match; either side being null means no match.
     */
    private boolean compareResources(QhResourceBean resourceBean1, QhResourceBean resourceBean2) {
        return (resourceBean1 != null && resourceBean2 != null
                && resourceBean1.getDeployId() == resourceBean2.getDeployId()
                && resourceBean1.getContentId() == resourceBean2.getContentId()
                && resourceBean1.getResourceId() == resourceBean2.getResourceId()
                && TextUtils.equals(resourceBean1.getJumpId(), resourceBean2.getJumpId()));
    }

    /**
     * Attaches promotion info to one category row's goods and refreshes that row when any item
     * received some.
     */
    private void loadCategoryGoodsPopInfos(final QhResourceBean resourceBean, List<QhGoodsInfoBean> content) {
        homePresenter.requestPopinfos(content, currentStore, new ApiCallback<QhGoodsPopoInfosBean>() {
            @Override
            public void onSuccess(QhGoodsPopoInfosBean result) {
                if (result.getList() != null) {
                    boolean changed = false;
                    for (int i = 0; i < datas.size(); i++) {
                        Pair<Integer, Object> pair = datas.get(i);
                        if (pair != null && (pair.first == 7
                                || pair.first == 9)) {
                            Pair<QhResourceBean, List<QhGoodsInfoBean>> subPair = (Pair<QhResourceBean, List<QhGoodsInfoBean>>) pair.second;
                            if (compareResources(resourceBean, subPair.first)) {
                                changed = setPopinfos(subPair.second, result.getList());
                                if (changed) {
                                    homeAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * For each promotion whose rule type is one of the four listed, it finds the first goods item
     * with the same sid and attaches it. It returns true when at least one was attached, and false
     * for empty or null input.
     */
    private boolean setPopinfos(List<QhGoodsInfoBean> list, List<QhGoodsPopinfos> popinfosList) {
        boolean hasPopinfos = false;
        if (list != null && list.size() > 0 && popinfosList != null && popinfosList.size() > 0) {
            for (int i = 0; i < popinfosList.size(); i++) {
                QhGoodsPopinfos popinfos = popinfosList.get(i);
                //只处理规则类型为1、2、6、7的促销信息
                if (TextUtils.equals("1", popinfos.getRuletype()) ||
                        TextUtils.equals("2", popinfos.getRuletype()) ||
                        TextUtils.equals("6", popinfos.getRuletype()) ||
                        TextUtils.equals("7", popinfos.getRuletype())) {
                    for (int m = 0; m < list.size(); m++) {
                        QhGoodsInfoBean bean = list.get(m);
                        // Only the first goods item with a given sid receives the promotion; the
                        // inner loop stops there.
                        if (TextUtils.equals(popinfos.getGoodsDetSid(), bean.getSid())) {
                            bean.addPopinfos(popinfos);
                            hasPopinfos = true;
                            break;
                        }
                    }
                }
            }
        }
        return hasPopinfos;
    }

    /**
     * Requests limited-time prices for one category row's goods and refreshes that row when any
     * price changed.
     */
    private void loadCategoryGoodsLimitPrice(final QhResourceBean resourceBean, List<QhGoodsInfoBean> content) {
        homePresenter.queryGoodsLimitPrice(content, currentStore, new ApiCallback<List<QhGoodsLimitPriceBean>>() {
            @Override
            public void onSuccess(List<QhGoodsLimitPriceBean> result) {
                if (result != null && !result.isEmpty()) {
                    boolean changed = false;
                    for (int i = 0; i < datas.size(); i++) {
                        Pair<Integer, Object> pair = datas.get(i);
                        if (pair != null && (pair.first == 7
                                || pair.first == 9)) {
                            Pair<QhResourceBean, List<QhGoodsInfoBean>> subPair = (Pair<QhResourceBean, List<QhGoodsInfoBean>>) pair.second;
                            if (compareResources(resourceBean, subPair.first)) {
                                changed = setSalePrice(subPair.second, result);
                                if (changed) {
                                    homeAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Overwrites each goods item's sale price with the price from the entry that has the same
     * goods sid, and returns true only when at least one value actually differed. Example: 9.90
     * against 9.90 changes nothing; 9.90 against 7.50 sets 7.50 and returns true.
     */
    private boolean setSalePrice(List<QhGoodsInfoBean> qhGoodsInfoBeans, List<QhGoodsLimitPriceBean> qhGoodsLimitPriceBeans) {
        boolean changed = false;
        for (int i = 0; i < qhGoodsLimitPriceBeans.size(); i++) {
            QhGoodsLimitPriceBean priceBean = qhGoodsLimitPriceBeans.get(i);
            for (int j = 0; j < qhGoodsInfoBeans.size(); j++) {
                QhGoodsInfoBean goodsInfoBean = qhGoodsInfoBeans.get(j);
                if (TextUtils.equals(goodsInfoBean.getSid(), priceBean.getGoodsSid())) {
                    if (!TextUtils.equals(goodsInfoBean.getSalePrice(), priceBean.getSalePrice())) {
                        goodsInfoBean.setSalePrice(priceBean.getSalePrice());
                        changed = true;
                    }
                }
            }
        }
        return changed;
    }

    /**
     * Reuses the nearby-store list when it still contains currentStore by code and type; otherwise
     * it requests stores around the saved coordinates first. Both paths end in attemptLoadMore.
     */
    public void attemptRequestNearbyStores() {
        boolean needRequestNearbyStores = true;
        if (currentNearbyStores != null) {
            if (currentNearbyStores.getList() != null && currentNearbyStores.getList().size() > 0) {
                List<QhStoreInfoBean> list = currentNearbyStores.getList();
                for (int i = 0; i < list.size(); i++) {
                    QhStoreInfoBean bean = list.get(i);
                    // The loop keeps going after a match, but the result depends only on whether
                    // any entry matched.
                    if (bean != null && TextUtils.equals(currentStore.getStoreCode(), bean.getStoreCode()) &&
                            TextUtils.equals(currentStore.getStoreType(), bean.getStoreType())) {
                        needRequestNearbyStores = false;
                    }
                }
            }
        }

        if (!needRequestNearbyStores) {
            attemptLoadMore();
        } else {
            // Cleared before the request, so getCategoryPair and loadMore do not use the old list
            // while the new one is loading.
            currentNearbyStores = null;
            homePresenter.requestGDStoreListByGps(QhAppContext.getLatitude(), QhAppContext.getLongitude(),
                    new ApiCallback<QhStoreListInfoBean>() {
                        @Override
                        public void onSuccess(QhStoreListInfoBean result) {
                            currentNearbyStores = result;
                            boolean notify = false;
                            loop:
                            if (currentNearbyStores != null && currentNearbyStores.getList() != null && currentNearbyStores.getList().size() > 0) {
                                List<QhStoreInfoBean> beanList = currentNearbyStores.getList();
                                for (QhStoreInfoBean bean : beanList) {
                                    // A single store of this type is enough to refresh the
                                    // category row.
                                    if (TextUtils.equals("6000", bean.getStoreType())) {
                                        notify = true;
                                        break loop;
                                    }
                                }
                            }

                            //如果附近有6000类型的门店，则刷新类目
                            if (notify && datas != null && datas.size() > 0) {
                                for (int i = 0; i < datas.size(); i++) {
                                    Pair<Integer, Object> pair = datas.get(i);
                                    // getCategoryPair adds its extra entry only when a nearby
                                    // store has this comSid, so the category row is rebuilt now
                                    // that the nearby list has changed.
                                    if (pair.first == 3) {
                                        Pair<Integer, Object> categoryPair = getCategoryPair();
                                        datas.set(i, categoryPair);
                                        homeAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }

                            // attemptLoadMore only runs after success; on error no nearby section
                            // is loaded until the next rebuild.
                            attemptLoadMore();
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                        }
                    });
        }
    }

    /**
     * A list with fewer than 5 rows may be too short to scroll, and the scroll listener would then
     * never trigger loadMore, so loading starts right away.
     */
    private void attemptLoadMore() {
        if (datas.size() < 5) {
            loadMore();
        }
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Pull-to-refresh is disabled while nearby stores load, so a reload cannot rebuild datas
        // under the pending insert.
        loadingMore = true;
        swipeToLoadLayout.setRefreshEnabled(false);
        final List<QhStoreInfoBean> list = getNearbyStoresExcludeDYYYAndCurr();
        // With no other nearby stores, load-more is turned off until the next rebuild and refresh
        // is enabled again.
        if (list == null) {
            loadMoreEnable = false;
            loadingMore = false;
            swipeToLoadLayout.setRefreshEnabled(true);
        } else {
            // Row type 12 is a placeholder row at the end of the list; showNearbyStores inserts
            // its rows above it and then removes it.
            Pair<Integer, Object> pair = new Pair<>(12, null);
            datas.add(pair);
            homeAdapter.notifyItemInserted(datas.size() - 1);
            loadNearbyStoresSMRGoods(list);
        }
    }

    /**
     * @return 除当前门店和6000类型门店外的附近门店, 没有时返回null
     */
    private List<QhStoreInfoBean> getNearbyStoresExcludeDYYYAndCurr() {
        // Returns null rather than an empty list when nothing qualifies, and loadMore relies on
        // that to tell the two cases apart.
        List<QhStoreInfoBean> list = null;
        if (currentNearbyStores != null && currentNearbyStores.getList() != null && currentNearbyStores.getList().size() > 0) {
            List<QhStoreInfoBean> beanList = currentNearbyStores.getList();
            for (QhStoreInfoBean bean : beanList) {
                if (!QhUtil.isSameStore(currentStore, bean) && !TextUtils.equals("6000", bean.getStoreType())) {
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(bean);
                }
            }
        }
        return list;
    }

    /**
     * Requests store-manager goods for every listed store at once. Both outcomes go to
     * showNearbyStores, so the stores are listed even when the goods request fails.
     */
    private void loadNearbyStoresSMRGoods(final List<QhStoreInfoBean> list) {
        homePresenter.requestMultiStoresManagerRecommended(list, 4, new ApiCallback<QhMultiSMRGoodsBean>() {
            @Override
            public void onSuccess(QhMultiSMRGoodsBean result) {
                if (result != null) {
                    showNearbyStores(list, result.getList());
                } else {
                    showNearbyStores(list, null);
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                showNearbyStores(list, null);
            }
        });
    }

    /**
     * Adds a section title row (type 10) and one row per store (type 11) pairing the store with
     * its goods, or with null. It inserts them above the placeholder, ends the loading state, and
     * removes the placeholder 300 ms later.
     */
    private void showNearbyStores(final List<QhStoreInfoBean> list, List<QhMultiSMRGoodsBean.QhStoreSMRGoodsBean> qhStoreSMRGoodsBeanList) {
        List<Pair<Integer, Object>> pairs = new ArrayList<>();
        //附近门店标题栏
        Pair<Integer, Object> pairNearbyStoresTitlebar = new Pair<>(10, null);
        pairs.add(pairNearbyStoresTitlebar);
        for (QhStoreInfoBean store : list) {
            Pair<QhStoreInfoBean, List<QhGoodsInfoBean>> pair = null;
            if (qhStoreSMRGoodsBeanList != null && !qhStoreSMRGoodsBeanList.isEmpty()) {
                for (QhMultiSMRGoodsBean.QhStoreSMRGoodsBean qhStoreSMRGoodsBean : qhStoreSMRGoodsBeanList) {
                    if (qhStoreSMRGoodsBean != null && qhStoreSMRGoodsBean.getGoods() != null && !qhStoreSMRGoodsBean.getGoods().isEmpty()) {
                        // Goods belong to a store when the goods entry's bizid equals the store
                        // type, its shop code equals the store code, and its merchant code equals
                        // the store's shop code.
                        if (TextUtils.equals(qhStoreSMRGoodsBean.getBizid(), store.getStoreType()) &&
                                TextUtils.equals(qhStoreSMRGoodsBean.getShopCode(), store.getStoreCode()) &&
                                TextUtils.equals(qhStoreSMRGoodsBean.getShopMerchantCode(), store.getShopCode())) {
                            List<QhGoodsInfoBean> goods = qhStoreSMRGoodsBean.getGoods();
                            pair = new Pair<>(store, goods);
                            // Promotion info is requested for every matching goods entry. The loop
                            // does not stop at a match, so a later match replaces the pair built
                            // for an earlier one.
                            loadNeabyStoresSMRGoodsPopInfos(store, goods);
                        }
                    }
                }
            }

            if (pair == null) {
                pair = new Pair<>(store, null);
            }
            Pair<Integer, Object> objectPair = new Pair<>(11, pair);
            pairs.add(objectPair);
        }
        // Inserts before the last row, the placeholder. Example: 8 rows with the placeholder at 7
        // put the title at 7, and the placeholder moves to the end.
        int index = datas.size() - 1;
        datas.addAll(index, pairs);
        homeAdapter.notifyItemRangeInserted(index, pairs.size());
        swipeToLoadLayout.setRefreshEnabled(true);
        loadingMore = false;
        // Load-more stays off until showStoreHomeData runs again, so the nearby section is
        // appended only once per rebuild.
        loadMoreEnable = false;
        // The 300 ms delay leaves the placeholder visible briefly after the rows appear before it
        // is removed.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < datas.size(); i++) {
                    Pair<Integer, Object> p = datas.get(i);
                    if (p != null && p.first == 12) {
                        datas.remove(i);
                        homeAdapter.notifyItemRemoved(i);
                    }
                }
            }
        }, 300);
    }

    /**
     * Attaches promotion info to the goods of one nearby store's row, found by QhUtil.isSameStore,
     * and refreshes that row if anything was attached.
     */
    private void loadNeabyStoresSMRGoodsPopInfos(final QhStoreInfoBean storeInfoBean, List<QhGoodsInfoBean> content) {
        homePresenter.requestPopinfos(content, storeInfoBean, new ApiCallback<QhGoodsPopoInfosBean>() {
            @Override
            public void onSuccess(QhGoodsPopoInfosBean result) {
                if (result.getList() != null) {
                    boolean changed = false;
                    for (int i = 0; i < datas.size(); i++) {
                        Pair<Integer, Object> pair = datas.get(i);
                        if (pair != null && (pair.first == 11)) {
                            Pair<QhStoreInfoBean, List<QhGoodsInfoBean>> subPair = (Pair<QhStoreInfoBean, List<QhGoodsInfoBean>>) pair.second;
                            if (subPair != null && subPair.first != null &&
                                    QhUtil.isSameStore(storeInfoBean, subPair.first)) {
                                changed = setPopinfos(subPair.second, result.getList());
                                if (changed) {
                                    homeAdapter.notifyItemChanged(i);
                                }
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Clears the per-store caches before a reload: categories, resources, store-manager goods and
     * all last-order fields. datas itself is left for showStoreHomeData to replace.
     */
    private void resetData() {
        if (categoryList != null && categoryList.size() > 0) {
            categoryList.clear();
        }

        if (resourceMap != null && resourceMap.size() > 0) {
            resourceMap.clear();
        }

        if (goodsListSMR != null && goodsListSMR.size() > 0) {
            goodsListSMR.clear();
        }

        lastOrderAddress = null;
        lastStore = null;
        lastNearbyStores = null;
        lastOrderAddrInfo = null;
    }

    /**
     * Shows the list of coupons the user can get in a full-screen popup, at most once per store
     * (controlled by showCouponDialog) and only while the fragment is visible to the user.
     */
    private void showAcquireCouponDialog(final List<QhCouponBean> qhCouponBeenList) {

        if (!showCouponDialog || !isVisibleToUser()) {
            return;
        }

        // The flag is cleared before the popup is built, so a second coupon result for the same
        // store does not show it again.
        showCouponDialog = false;

        // An older popup is dismissed before a new one takes its place.
        if (couponWindow != null) {
            couponWindow.dismiss();
            couponWindow = null;
        }
        Context context = getContext();
        if (context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_qh_coupon_dialog, null, false);
            RecyclerView rvCoupon = (RecyclerView) view.findViewById(R.id.recyclerview);
            ImageView ivGotoCouponCenter = (ImageView) view.findViewById(R.id.iv_goto_coupon_center);
            ImageView ivCloseCoupon = (ImageView) view.findViewById(R.id.iv_close_coupon);
            ivGotoCouponCenter.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The null check makes a second tap after dismissal do nothing.
                    if (couponWindow != null) {
                        couponWindow.dismiss();
                        couponWindow = null;
                        JsonObject jo = new JsonObject();
                        jo.addProperty("targetFragment", "0");
                        QhRouter.navigate(getActivity(), "/coupon", jo.toString());
                    }
                }
            });
            ivCloseCoupon.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (couponWindow != null) {
                        couponWindow.dismiss();
                        couponWindow = null;
                    }
                }
            });

            float itemHeight = context.getResources().getDimension(R.dimen.qh_home_coupon_dialog_item_height);

            // The list height shows at most three and a half items. Example: 5 coupons are clamped
            // to 3, so the height is 3.5 item heights, and the half item hints that there is more
            // to scroll.
            int size = qhCouponBeenList.size();
            if (size > 3) {
                size = 3;
            }
            int minHeight = (int) (itemHeight * (size + 0.5));
            ViewGroup.LayoutParams layoutParams = rvCoupon.getLayoutParams();
            layoutParams.height = minHeight;
            rvCoupon.setLayoutParams(layoutParams);
            QhHomeCouponDialogAdapter adapter = new QhHomeCouponDialogAdapter(qhCouponBeenList, context);
            rvCoupon.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            rvCoupon.setAdapter(adapter);

            // The last argument makes the popup focusable, so it takes touch and key input while
            // shown; clickBack closes it.
            couponWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            couponWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        }
    }


    /**
     * Receives the location result string for a request started by startLocation, tagged with that
     * call's request code.
     */
    protected abstract void onLocationResult(int requestCode, String result);

    /**
     * 从门店列表中取出匹配的门店, 优先匹配storeId和storeName指定的门店
     */
    private QhStoreInfoBean getMatchedStore(QhStoreListInfoBean qhStoreListInfoBean) {
        if (qhStoreListInfoBean != null && qhStoreListInfoBean.getList() != null &&
                qhStoreListInfoBean.getList().size() > 0) {
            List<QhStoreInfoBean> storeInfoBeanList = qhStoreListInfoBean.getList();
            // The preference pass runs only when both storeId and storeName are set; a match on
            // any one of the store id, store code, shop code or name is accepted.
            if (!TextUtils.isEmpty(storeId) && !TextUtils.isEmpty(storeName)) {
                for (int i = 0; i < storeInfoBeanList.size(); i++) {
                    QhStoreInfoBean bean = storeInfoBeanList.get(i);
                    // Stores with this comSid are never chosen as the current store in either
                    // pass.
                    if (bean != null && !TextUtils.equals("6000", bean.getComSid())) {
                        if (TextUtils.equals(storeId, bean.getStoreId())
                                || TextUtils.equals(storeId, bean.getStoreCode())
                                || TextUtils.equals(storeId, bean.getShopCode())
                                || TextUtils.equals(storeName, bean.getStoreName())) {
                            // The preference is consumed on the first match, so later lookups fall
                            // back to the first eligible store.
                            storeId = null;
                            storeName = null;
                            return bean;
                        }
                    }
                }
            }

            // Fallback: the first non-null store without the excluded comSid, or null if every
            // entry is excluded.
            for (int i = 0; i < storeInfoBeanList.size(); i++) {
                QhStoreInfoBean bean = storeInfoBeanList.get(i);
                if (bean != null && !TextUtils.equals("6000", bean.getComSid())) {
                    return bean;
                }
            }
        }

        return null;
    }

    /**
     * Builds the category row (type 3) from categoryList, or returns null when there are no
     * categories. When a nearby store has the special comSid, an extra fixed entry with a local
     * image is appended and takes one of the slots.
     */
    @Nullable
    private Pair<Integer, Object> getCategoryPair() {
        Pair<Integer, Object> categoryPair = null;
        if (categoryList != null && categoryList.size() > 0) {
            QhCategoryLev3Bean dyyyBean = null;
            loop:
            if (currentNearbyStores != null && currentNearbyStores.getList() != null && currentNearbyStores.getList().size() > 0) {
                List<QhStoreInfoBean> list = currentNearbyStores.getList();
                for (QhStoreInfoBean qhStoreInfoBean : list) {
                    if (qhStoreInfoBean != null && TextUtils.equals("6000", qhStoreInfoBean.getComSid())) {
                        dyyyBean = new QhCategoryLev3Bean();
                        dyyyBean.setName("第一医药");
                        dyyyBean.setPic("res://quickhome/" + R.drawable.qh_dyyy);
                        break loop;
                    }
                }
            }
            List<QhCategoryLev3Bean> qhCategoryLevList = new ArrayList<>();
            // Without the extra entry, 5 slots (convenience layout) or 10 (others); with it, 4 or
            // 9.
            int max = 5;
            if (dyyyBean != null) {
                max -= 1;
            }
            // Convenience layout is all or nothing. Example: with max 4, 6 categories give the
            // first 4, while 3 categories give none, leaving only the extra entry if there is one.
            if (QhUtil.isConvienceOrDjjxForHomeCategory(currentStore)) {
                if (categoryList.size() >= max) {
                    qhCategoryLevList.addAll(categoryList.subList(0, max));
                }
            } else {
                // Other layouts use two tiers. Example: with max 10, 12 categories give 10, 7 give
                // 5, and 4 give none.
                max += 5;
                if (categoryList.size() >= max) {
                    qhCategoryLevList.addAll(categoryList.subList(0, max));
                } else if (categoryList.size() >= max - 5) {
                    qhCategoryLevList.addAll(categoryList.subList(0, max - 5));
                }
            }

            if (dyyyBean != null) {
                qhCategoryLevList.add(dyyyBean);
            }

            // The row is returned even when it is empty.
            categoryPair = new Pair<>(3, qhCategoryLevList);
        }
        return categoryPair;
    }

    /**
     * Opens the home screen on tab 1, passing the selected category id plus the loaded categories
     * and store-manager goods as JSON strings, so the tab can show them without fetching them
     * again.
     */
    public void checkCategoryTab(String categoryId) {
        QhToQuickHomeParams.Builder builder = new QhToQuickHomeParams.Builder();
        JsonObject jo = new JsonObject();
        // An empty id or "all" adds no categoryId, so the tab opens without a category selected.
        if (!TextUtils.isEmpty(categoryId) && !TextUtils.equals("all", categoryId)) {
            jo.addProperty("categoryId", categoryId);
        }
        Gson gson = new Gson();
        if (categoryList != null && categoryList.size() > 0) {
            Type type = new TypeToken<List<QhCategoryLev3Bean>>() {
            }.getType();
            // The lists are serialised to JSON text and stored as string properties inside the
            // outer JSON object.
            jo.addProperty("categoryList", gson.toJson(categoryList, type));
        }
        if (goodsListSMR != null && goodsListSMR.size() > 0) {
            Type type = new TypeToken<List<QhGoodsInfoBean>>() {
            }.getType();
            jo.addProperty("storeManagerGoodsList", gson.toJson(goodsListSMR, type));
        }
        String jsonBody = builder.specifyTab(1, jo.toString()).buildJson();
        QhRouter.navigate(QhBaseHomeFragment.this, "/home", jsonBody);
    }

    /**
     * Creates the progress dialog on first use and shows it unless it is already showing; because
     * it is cancelable, the user can dismiss it.
     */
    @Override
    public void showLoading() {
        if (qhIxraRexProgressDialog == null) {
            qhIxraRexProgressDialog = QhIxraRexProgressDialog.createDialog(getContext());
            qhIxraRexProgressDialog.setCancelable(true);
        }
        if (!qhIxraRexProgressDialog.isShowing()) {
            qhIxraRexProgressDialog.show();
        }
    }

    /**
     * Scrolls to the top only while this fragment is resumed, visible and not refreshing.
     */
    public void scrollToTop() {
        if(isResumed() && getUserVisibleHint() && isVisible()
                && recyclerView!=null && recyclerView.getLayoutManager()!=null && recyclerView.getLayoutManager() instanceof LinearLayoutManager){

            if(swipeToLoadLayout.isRefreshing()){
                return;
            }
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int index  = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            // From far down the list it jumps to position 5 first, so the smooth scroll only
            // covers the last few rows.
            if(index>5){
                recyclerView.scrollToPosition(5);
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * Back press goes first to the progress dialog, then to the coupon popup. Returns true when
     * one of them was closed, and false to let the caller handle back.
     */
    @Override
    public boolean clickBack() {
        if (qhIxraRexProgressDialog != null && qhIxraRexProgressDialog.isShowing()) {
            qhIxraRexProgressDialog.dismiss();
            return true;
        } else if (couponWindow != null && couponWindow.isShowing()) {
            couponWindow.dismiss();
            couponWindow = null;
            return true;
        }
        return false;
    }

    @Override
    public void dismissLoading() {
        if (qhIxraRexProgressDialog != null && qhIxraRexProgressDialog.isShowing()) {
            qhIxraRexProgressDialog.dismiss();
        }
    }

    /**
     * 跳转选择地址
     */
    public void gotoSelectAddr(boolean finishCurrActivity) {
        // Optionally finishes the host activity after starting address selection.
        QhRouter.navigate(QhBaseHomeFragment.this, "/selectAddr", null);
        if (finishCurrActivity) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    /**
     * 查询购物车商品数量
     *
     * @param startAnim 是否开始动画
     */
    public void queryCartGoodsNumber(final boolean startAnim) {
        // Without a store or a login it shows zero right away. Otherwise it parses the cart
        // response off the main thread, swaps cartGoodsBeans and posts the total to
        // updateGoodsNumber.
        if (currentStore == null || !QhAppContext.isLogin()) {
            showGoodsNumber(0, false);
        } else {
            ApiCallback<String> apiCallback = new ApiCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    int totalGoodsNumber = 0;
                    Gson gson = new Gson();
                    JsonObject resultObj = gson.fromJson(result, JsonObject.class);
                    JsonObject resultInfoObj = resultObj.getAsJsonObject("resultInfo");
                    List<QhCartGoodsBean> newCartGoodsBeans = new ArrayList<>();
                    try {
                        JSONObject object = new JSONObject(resultInfoObj.toString());
                        // getInt throws when totalGoodsNumber is missing; the catch below then
                        // keeps 0, and the goods list is left empty.
                        totalGoodsNumber = object.getInt("totalGoodsNumber");
                        if (!object.isNull("goodsGroupList")) {
                            JsonArray goodsGroupArray = resultInfoObj.getAsJsonArray("goodsGroupList");
                            if (goodsGroupArray != null && goodsGroupArray.size() > 0) {
                                for (int i = 0; i < goodsGroupArray.size(); i++) {
                                    JsonObject goodsGroupObj = goodsGroupArray.get(i).getAsJsonObject();
                                    JsonArray goodsArray = goodsGroupObj.getAsJsonArray("goodsList");
                                    Gson gson1 = new Gson();
                                    Type type = new TypeToken<List<QhCartGoodsBean>>() {
                                    }.getType();
                                    // Each group's goodsList is parsed separately, and the goods
                                    // from all groups are merged into one flat list.
                                    List<QhCartGoodsBean> cartGoodsBeanList = gson1.fromJson(goodsArray, type);
                                    if (cartGoodsBeanList != null && cartGoodsBeanList.size() > 0) {
                                        newCartGoodsBeans.addAll(cartGoodsBeanList);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The new list replaces the old one in a single assignment, so readers never
                    // see a half-filled list.
                    cartGoodsBeans = newCartGoodsBeans;
                    showGoodsNumber(totalGoodsNumber, startAnim);
                }

                @Override
                public void onError(Exception e) {
                    showGoodsNumber(0, startAnim);
                }
            };

            // The callback is not requested on the main thread, so the parsing here stays off the
            // UI thread, and showGoodsNumber posts the result back.
            apiCallback.setMainThread(false);
            homePresenter.requestQueryCart(currentStore, QhAppContext.getMemId(), QhAppContext.getMemberToken(), apiCallback);
        }
    }

    /**
     * Returns the quantity of the first cart entry whose goods id equals the goods sid, or 0 when
     * the item is not in the cart or the cart has not been loaded.
     */
    private int getGoodsNumberInCart(QhGoodsInfoBean qhGoodsInfoBean) {
        int number = 0;
        if (qhGoodsInfoBean != null && cartGoodsBeans != null && cartGoodsBeans.size() > 0) {
            for (int i = 0; i < cartGoodsBeans.size(); i++) {
                QhCartGoodsBean bean = cartGoodsBeans.get(i);
                if (bean != null && TextUtils.equals(qhGoodsInfoBean.getSid(), bean.getGoodsId())) {
                    number = bean.getGoodsNumber();
                    break;
                }
            }
        }
        return number;
    }

    /**
     * Posts to mHandler so that updateGoodsNumber always runs on the handler's thread, even when
     * called from the background cart callback.
     */
    public void showGoodsNumber(final int totalGoodsNumber, final boolean startAnim) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                updateGoodsNumber(totalGoodsNumber, startAnim);
            }
        });
    }


    public abstract void updateGoodsNumber(int totalGoodsNumber, boolean startAnim);

    public abstract Pair<Integer, Object> addDeliveryAddressItemAndBannerItem();

    /**
     * The fixed entry added by getCategoryPair has a matching name. It opens the first nearby
     * store with the special comSid; if none is found, nothing happens. Any other category opens
     * the category tab.
     */
    @Override
    public void onClickCategory(int position, QhCategoryLev3Bean qhCategoryLev3Bean) {
        if (qhCategoryLev3Bean != null) {
            if (TextUtils.equals("第一医药", qhCategoryLev3Bean.getName())) {
                QhStoreInfoBean bean = null;
                loop:
                if (currentNearbyStores != null && currentNearbyStores.getList() != null && currentNearbyStores.getList().size() > 0) {
                    List<QhStoreInfoBean> list = currentNearbyStores.getList();
                    for (QhStoreInfoBean qhStoreInfoBean : list) {
                        if (qhStoreInfoBean != null && TextUtils.equals("6000", qhStoreInfoBean.getComSid())) {
                            bean = qhStoreInfoBean;
                            break loop;
                        }
                    }
                }
                if (bean != null) {
                    gotoFirstMedicine(bean);
                }
            } else {
                checkCategoryTab(qhCategoryLev3Bean.getSid());
            }
        }
    }

    /**
     * Requires a logged-in user. It builds the page URL from the store's coordinates, address and
     * code; if the URL cannot be stored in the JSON body, navigation goes ahead without it.
     */
    public void gotoFirstMedicine(QhStoreInfoBean bean) {
        if (QhAppContext.getQhUserInfo() != null) {
            // Parts are joined with single spaces. Example: "P", "C", "D", "S" become "P C D S";
            // null parts appear as the text "null".
            String addr = bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getDistrictName() + " " + bean.getStoreAddr();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("url", FirstMedicineUtils.getStoreUrl(bean.getCoordinateX(), bean.getCoordinateY(), addr, bean.getStoreCode()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            QhRouter.navigate(QhBaseHomeFragment.this, "/dyyy", jsonObject.toString());
        } else {
            gotoLogin();
        }
    }


    @Override
    public void clickDeliveryAddress() {
        QhRouter.navigate(QhBaseHomeFragment.this, "/selectAddr", null);
    }

    /**
     * Opens the map showing only currentStore, using the saved delivery coordinates as the
     * reference point.
     */
    @Override
    public void clickCurrStoreMap() {
        QhNavigateToStoresMapParams.Builder builder = new QhNavigateToStoresMapParams.Builder();
        String jsonBody = builder.singleStore(QhNavigateToStoresMapParams.converTo(currentStore))
                .deliveryAddress(QhAppContext.getLatitude(), QhAppContext.getLongitude())
                .buildJson();
        QhRouter.navigate(QhBaseHomeFragment.this, "/storesMap", jsonBody);
    }

    /**
     * Logs an analytics click with the saved store's type and code when a store exists, then
     * always opens the nearby-store list.
     */
    @Override
    public void clickSwitchStore() {

        QhStoreInfoBean store = getCurrStore();
        if (store != null) {
            String buttonName = String.format(getString(R.string.qh_home_switch_store), store.getStoreType(), store.getStoreCode());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("flagType", getString(R.string.qh_format_id));
                jsonObject.put("flagValue", store.getStoreType());
                jsonObject.put("businessType", getString(R.string.qh_store_id));
                jsonObject.put("businessValue", store.getStoreCode());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            QhSourceAnalyticsCommon.doClickButton(getActivity(), buttonName, getString(R.string.qh_navigation_middle), getString(R.string.qh_home_pageid), "APP_FastDelivery", jsonObject);
        }
        QhRouter.navigate(QhBaseHomeFragment.this, "/nearbyStore", null);
    }

    /**
     * Switches to the last-order store along with its nearby list and address. The reload runs
     * through the refresh path, and onRefresh then loads from the new currentStore.
     */
    @Override
    public void clickLastStore() {
        if (lastStore != null) {
            currentStore = lastStore;
            currentNearbyStores = lastNearbyStores;
            QhAppContext.setCurrentStore(currentStore);
            currAddress = lastOrderAddress;
            showCouponDialog = true;
            // The app address is replaced only when coordinates and an address text are both
            // known.
            if (lastNearbyStores != null && !TextUtils.isEmpty(lastOrderAddress)) {
                QhAppContext.setAddress(lastNearbyStores.getLantitude(), lastNearbyStores.getLongitude(), lastOrderAddress);
            }
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    @Override
    public void clickStoreManagerTop() {
        checkCategoryTab(getString(R.string.qh_store_manager_recommended));
    }

    @Override
    public void clickStoreManagerGoodsLookMore() {
        checkCategoryTab(getString(R.string.qh_store_manager_recommended));
    }

    @Override
    public void clickResource(QhResourceBean qhResourceBean) {
        QhResourceHelper.clickResource(getActivity(), "map_qh_home", qhResourceBean);
    }

    /**
     * Opens goods detail with a slide-up animation, passing id, stock, image URL, sale price and
     * purchase limit as JSON in the jsonBody extra.
     */
    @Override
    public void clickGoodsPic(QhGoodsInfoBean qhGoodsInfoBean) {
        //商品详情页面跳转动画
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(getContext(), R.anim.activity_bottom_in, R.anim.activity_motionless);
        JsonObject goodsObj = new JsonObject();
        goodsObj.addProperty("goodsId", qhGoodsInfoBean.getSid());
        goodsObj.addProperty("remainAmount", qhGoodsInfoBean.getSaleStockSum());
        String url = QhImageUtils.getFrescoImaUrlWithDefaultImage(qhGoodsInfoBean);
        goodsObj.addProperty("goodsPic", url);
        goodsObj.addProperty("goodsSalePrice", qhGoodsInfoBean.getSalePrice());
        goodsObj.addProperty("limitBuyPersonSum", qhGoodsInfoBean.getLimitBuyPersonSum());
        QhNavigationData data = new QhNavigationData();
        data.setFragment(QhBaseHomeFragment.this);
        data.setDestPage("/goodsDetail");
        Bundle bundle = new Bundle();
        bundle.putString("jsonBody", goodsObj.toString());
        data.setExtras(bundle);
        data.setOptionsBundle(activityOptionsCompat.toBundle());
        QhRouter.navigate(data);
    }

    /**
     * Requires a member id and token. It then adds one unit to the cart when stock allows, shows
     * the excess-stock dialog when it does not, and does nothing when the stock text is empty.
     */
    @Override
    public void clickGoodsAdd(QhGoodsInfoBean qhGoodsInfoBean) {
        QhUserInfo qhUserInfo = QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        if (qhUserInfo == null || TextUtils.isEmpty(qhUserInfo.getMember_id()) || TextUtils.isEmpty(qhUserInfo.getMember_token())) {
            gotoLogin();
        } else {
            String sum = qhGoodsInfoBean.getSaleStockSum();
            if (!TextUtils.isEmpty(sum)) {
                int saleStockSum = new Integer(sum);
                // Example: stock 3 with 3 already in the cart shows the dialog; stock 3 with 2 in
                // the cart adds one more.
                if (saleStockSum <= 0 || getGoodsNumberInCart(qhGoodsInfoBean) >= saleStockSum) {
                    //库存不足
                    if (dialog == null) {
                        dialog = new QhExcessInventoryDialog(getContext());
                    }
                    dialog.show();
                } else {
                    QhUserInfo userInfo = QhHandleMainCompnentHelper.getUserInfoFromMComponent();
                    if (userInfo != null && currentStore != null) {
                        ApiCallback<String> apiCallback = new ApiCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                // Re-queries the cart with animation on, so the badge update can
                                // animate.
                                queryCartGoodsNumber(true);
                            }

                            @Override
                            public void onError(Exception e) {
                                e.printStackTrace();
                            }
                        };
                        apiCallback.setMainThread(false);
                        homePresenter.requestAddCart(qhGoodsInfoBean.getSid(), 1, currentStore, userInfo.getMember_id(), apiCallback);
                        QhSourceAnalyticsCommon.doAddCart((Activity) getContext(), qhGoodsInfoBean, 1, "1");
                        // Analytics and the "+1" animation run at once, without waiting for the
                        // add-to-cart result.
                        doAddOneAnimation();
                    }
                }
            }

        }
    }

    @Override
    public void clickLookMore(QhResourceBean qhResourceBean) {
        QhResourceHelper.clickResource(getActivity(), "map_qh_home", qhResourceBean);
    }

    /**
     * Makes the tapped nearby store current and saves it, then reloads through the refresh path.
     */
    @Override
    public void clickNearbyStore(QhStoreInfoBean qhStoreInfoBean) {
        currentStore = qhStoreInfoBean;
        showCouponDialog = true;
        QhAppContext.setCurrentStore(currentStore);
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Saves the tapped store as current and opens home tab 1 with empty parameters.
     */
    @Override
    public void clickNearbyStoreGoods(QhStoreInfoBean qhStoreInfoBean, QhGoodsInfoBean qhGoodsInfoBean) {
        QhAppContext.setCurrentStore(qhStoreInfoBean);
        QhToQuickHomeParams.Builder builder = new QhToQuickHomeParams.Builder();
        JsonObject jo = new JsonObject();
        String jsonBody = builder.specifyTab(1, jo.toString()).buildJson();
        QhRouter.navigate(QhBaseHomeFragment.this, "/home", jsonBody);
    }

    /**
     * 请求扫码购的跳转类型, 并根据结果跳转页面
     */
    private void requestScJumpType() {
        // Shows loading, asks the server which scan-code page applies to this member, and
        // navigates to it. Unknown page codes and request errors both re-arm shake detection.
        showLoading();
        ApiCallback<String> apiCallback = new ApiCallback<String>() {
            @Override
            public void onSuccess(String resultStr) {
                dismissLoading();
                ScJumpTypeBean result = null;
                try {
                    JSONObject json = new JSONObject(resultStr);
                    result = new ScJumpTypeBean();
                    // getString throws when returnPage is missing; result then stays null and
                    // neither navigation nor re-arming happens.
                    result.setReturnPage(json.getString("returnPage"));
                    if (TextUtils.equals("03", result.getReturnPage())) {
                        result.setCurrentShopInfo(json.optString("currentShopInfo"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (result != null) {
                    String destPage = null;
                    String jsonBody = null;
                    String returnPage = result.getReturnPage();
                    // Codes "01" and "02" send the saved coordinates to their pages, "03" also
                    // sends the current shop info, and "04" goes to login without a body.
                    if (TextUtils.equals("01", returnPage)) {
                        JsonObject paramObj = new JsonObject();
                        paramObj.addProperty("latitude", QhAppContext.getLatitude());
                        paramObj.addProperty("longitude", QhAppContext.getLongitude());
                        jsonBody = paramObj.toString();
                        destPage = "/sc/introduce";
                    } else if (TextUtils.equals("02", returnPage)) {
                        JsonObject paramObj = new JsonObject();
                        paramObj.addProperty("latitude", QhAppContext.getLatitude());
                        paramObj.addProperty("longitude", QhAppContext.getLongitude());
                        jsonBody = paramObj.toString();
                        destPage = "/sc/prompt";
                    } else if (TextUtils.equals("03", returnPage)) {
                        destPage = "/sc/scanCode";
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("store", result.getCurrentShopInfo());
                            jsonObject.put("longitude", QhAppContext.getLongitude());
                            jsonObject.put("latitude", QhAppContext.getLatitude());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonBody = jsonObject.toString();
                    } else if (TextUtils.equals("04", returnPage)) {
                        destPage = "/login";
                    }
                    if (!TextUtils.isEmpty(destPage)) {
                        QhRouter.navigate(QhBaseHomeFragment.this, destPage, jsonBody);
                    } else {
                        // With no destination the user stays on this screen, so shaking is
                        // re-armed.
                        registerSensorListener();
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                dismissLoading();
                registerSensorListener();
            }
        };
        homePresenter.requestJumpType(QhAppContext.getMemId(), apiCallback);
    }

    /**
     * Shake detection is switched off before the request, so a shake cannot start a second request
     * while this one runs.
     */
    public void attemptShowSC() {
        if (!QhAppContext.isLogin()) {
            gotoLogin();
        } else {
            sensorManager.unregisterListener(sensorListener);
            requestScJumpType();
        }
    }

    /**
     * Runs the action for a detected shake: asks a logged-out user to log in through a dialog, or
     * requests the scan-code page for a logged-in user.
     */
    private void onShaked() {
        //多次抖动后，只显示1次提示框
        sensorManager.unregisterListener(sensorListener);
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        if (!QhAppContext.isLogin()) {
            if (scanCodeTipDialog != null) {
                scanCodeTipDialog.dismiss();
                scanCodeTipDialog = null;
            }
            // Any previous prompt is dismissed first so that only one is shown at a time.
            scanCodeTipDialog = QhMessageDialog.newInstance("提示", "使用扫码购需要先登录哦~", "算了", "好的", true);
            scanCodeTipDialog.setOnClickDialogButtonListener(new QhMessageDialog.OnClickDialogButtonListener() {
                @Override
                public void onClickCancel(DialogInterface dialog) {
                    dialog.dismiss();
                    // Cancelling re-arms shake detection; choosing login does not, since the user
                    // leaves for the login screen.
                    registerSensorListener();
                }

                @Override
                public void onClickOk(DialogInterface dialog) {
                    gotoLogin();
                    dialog.dismiss();
                }
            });
            scanCodeTipDialog.show(getChildFragmentManager(), QhMessageDialog.class.getSimpleName());
        } else {
            requestScJumpType();
        }
    }

    public void gotoLogin() {
        QhRouter.navigate(QhBaseHomeFragment.this, "/login", null);
    }

    /**
     * Attaches the shake listener to the default accelerometer at normal rate and clears isShake,
     * so that the first shake afterwards vibrates.
     */
    public void registerSensorListener() {
        sensorManager.registerListener(sensorListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        isShake = false;
    }

    /**
     * Stops any vibration and drops pending vibrate and shake messages before detaching, so no
     * delayed shake action fires after detection is off.
     */
    public void unregisterSensorListener() {
        if (vibrator != null) {
            vibrator.cancel();
        }
        mHandler.removeMessages(MESSAGE_START_VIBRATE);
        mHandler.removeMessages(MESSAGE_FINISH_VIBRATE);
        mHandler.removeMessages(MESSAGE_ON_SHAKED);
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Restarts the scan-code icon loop from the shake step after 2 seconds, clearing any pending
     * step first.
     */
    public void startScanCodeAnim() {
        cancelScanCodeAnim();
        isTranslation = false;
        mHandler.sendEmptyMessageDelayed(MESSAGE_SCAN_CODE_ROTATION_FIST_HALF, 2000);
    }

    /**
     * Removes only queued steps; an animator that is already running finishes on its own.
     */
    public void cancelScanCodeAnim() {
        mHandler.removeMessages(MESSAGE_SCAN_CODE_ROTATION_FIST_HALF);
        mHandler.removeMessages(MESSAGE_SCAN_CODE_ROTATION_SECOND_HALF);
    }

    /**
     * One step of the icon loop. Forward with isTranslation false is a wobble, and its end
     * schedules the flip 100 ms later. Otherwise view 1 turns away and view 2 turns in. A finished
     * forward flip schedules the backward flip after 3 s, and a finished backward flip resets
     * isTranslation and schedules the next wobble after 3 s.
     */
    private void startScanCodeAnim(final View scanCodeView1, final View scanCodeView2) {
        if (scanCodeView1 == ivScanCode1 && !isTranslation) {
            int translationXConstant = 10;
            float translationX = scanCodeView1.getTranslationX();
            // Oscillates 10 pixels either side of the current offset, three times right and two
            // times left, in 500 ms, and ends at the starting offset.
            ObjectAnimator animator = ObjectAnimator.ofFloat(scanCodeView1, "translationX", translationX,
                    translationX + translationXConstant, translationX,
                    translationX - translationXConstant, translationX,
                    translationX + translationXConstant, translationX,
                    translationX - translationXConstant, translationX,
                    translationX + translationXConstant, translationX);
            animator.setDuration(500);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isTranslation = true;
                    mHandler.sendEmptyMessageDelayed(MESSAGE_SCAN_CODE_ROTATION_FIST_HALF, 100);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
            // Set as soon as the wobble starts; the end listener sets it again before scheduling
            // the flip.
            isTranslation = true;
        } else {
            // The outgoing view turns edge-on (90 degrees) and is then hidden; the incoming view
            // starts edge-on at -90 and turns face-on.
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(scanCodeView1, "rotationY", 0, 90);
            final ObjectAnimator animator2 = ObjectAnimator.ofFloat(scanCodeView2, "rotationY", -90, 0);
            // Overshoot makes the incoming icon swing past face-on and settle back.
            animator2.setInterpolator(new OvershootInterpolator(2f));
            animator1.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (scanCodeView1.getVisibility() != View.VISIBLE) {
                        scanCodeView1.setVisibility(View.VISIBLE);
                    }
                    if (scanCodeView2.getVisibility() != View.INVISIBLE) {
                        scanCodeView2.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    scanCodeView1.setVisibility(View.INVISIBLE);
                    scanCodeView2.setVisibility(View.VISIBLE);
                    // The second half starts only when the first ends, so the two views never both
                    // show as visible mid-flip.
                    animator2.setDuration(ROTATION_TIME).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            animator2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Direction is read from the incoming view: ivScanCode2 means the forward flip
                    // has just finished.
                    if (scanCodeView2 == ivScanCode2) {
                        mHandler.sendEmptyMessageDelayed(MESSAGE_SCAN_CODE_ROTATION_SECOND_HALF, 3000);
                    } else {
                        isTranslation = false;
                        mHandler.sendEmptyMessageDelayed(MESSAGE_SCAN_CODE_ROTATION_FIST_HALF, 3000);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator1.setDuration(ROTATION_TIME).start();
        }
    }

    /**
     * True after the wobble has run in the current cycle, so the next forward step flips instead
     * of wobbling again.
     */
    boolean isTranslation = false;

    /**
     * Requests a fast location fix and forwards the result string to onLocationResult with the
     * caller's request code.
     */
    public void startLocation(final int reqeustCode) {
        QhAmapLocation location = QhAmapLocation.getInstance();
        location.setICurrentLocation(new QhAmapLocation.ICurrentLocation() {
            @Override
            public void getCurrentLocation(String s) {
                onLocationResult(reqeustCode, s);
            }
        });
        location.getFastLocation(getContext());
    }

    /**
     * Turns strong accelerometer readings into a vibration and, 350 ms after the last strong
     * reading, one shake action.
     */
    private class ShakeListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] values = event.values;
            // Readings count only while this fragment and any parent fragment are visible and the
            // coupon popup is not showing.
            if (isVisible()
                    && (couponWindow == null || !couponWindow.isShowing())
                    && (getParentFragment() == null || getParentFragment().isVisible())
                    && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                //X,Y轴进行感应
                if ((Math.abs(values[0]) > 13 || Math.abs(values[1]) > 15)) {
                    // X above 13 or Y above 15 m/s² in either direction counts. Each such reading
                    // moves the shake action back by 350 ms, so continued shaking triggers it only
                    // once, after the shaking stops.
                    mHandler.sendEmptyMessage(MESSAGE_START_VIBRATE);
                    mHandler.removeMessages(MESSAGE_ON_SHAKED);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_ON_SHAKED, 350);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
