/*
 * Home screen variant that locates the user when permission is granted, and otherwise falls back
 * to a fixed store fetched through homePresenter and kept in QhAppContext. showConfigStore decides
 * whether a fetched store is displayed at once, and isRequestingConfigStore stops overlapping
 * fetches. Becoming visible, by hint or by hidden event, reruns attemptToShowHome and starts the
 * sensor listener and scan animation. Becoming hidden stops both. Changes of the list's at-top
 * state are reported to QhHandleMainCompnentHelper.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeOnHiddenChangedEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeScrollToTopEvent;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QhHomeForBlFragment extends QhBaseHomeFragment {
    private TextView tvTopDeliveryAddress;
    private FrameLayout flLocation;
    private Button btnOpenLocation;
    private Button btnGoShopping;
    private ImageView ivExclamationMark;
    private LinearLayout llDeliveryAddressTip;
    private TextView tvChangeAddress;
    /**
     * Starts true to match a list at its top, so the first report is sent only when the list
     * leaves the top.
     */
    private boolean isTop = true;
    /**
     * True when a fetched fallback store should be displayed on arrival. The success callback
     * shows the store and then resets the flag.
     */
    private boolean showConfigStore = false;
    /**
     * Cleared in both onSuccess and onError, so a failed request can be retried.
     */
    private boolean isRequestingConfigStore = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Nothing here runs before the fragment is resumed; the base call only records the hint.
        if (isResumed()) {
            if (isVisibleToUser) {
                // Posted through mHandler, so attemptToShowHome runs later, outside this
                // visibility callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        attemptToShowHome();
                    }
                });
                registerSensorListener();
                startScanCodeAnim();
            } else {
                unregisterSensorListener();
                cancelScanCodeAnim();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeQhHomeOnHiddenChangedEvent(QhHomeOnHiddenChangedEvent event) {
        // The else branch also runs when the screen is shown but not resumed, so the listener and
        // animation are stopped in that case too.
        if (!event.isHidden() && isResumed()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    attemptToShowHome();
                }
            });
            registerSensorListener();
            startScanCodeAnim();
        } else {
            unregisterSensorListener();
            cancelScanCodeAnim();
        }
    }

    @Override
    public boolean handlePermissionResult(boolean isGrant, int requestCode) {
        // Only the init-location request code is handled here. Other codes go to the base class,
        // and its return value is passed back.
        if (requestCode == PERMISSION_REQUEST_CODE_FOR_INIT) {
            if (isGrant) {
                tvTopDeliveryAddress.setText("定位中……");
                startLocation(PERMISSION_REQUEST_CODE_FOR_INIT);
            } else {
                // Without permission, the location panel is shown and the fallback store is
                // requested with showConfigStore false. A freshly fetched store is then only
                // cached, though an already cached one is shown at once by requestConfigStore.
                flLocation.setVisibility(View.VISIBLE);
                showConfigStore = false;
                requestConfigStore();
            }
            return true;
        } else {
            return super.handlePermissionResult(isGrant, requestCode);
        }
    }

    @Override
    public void onLocationResult(int requestCode, String data) {
        Gson gson = new Gson();
        JsonObject dataObj = gson.fromJson(data, JsonObject.class);
        if (requestCode == PERMISSION_REQUEST_CODE_FOR_INIT) {
            // Only an errorCode of "0" counts as success. Any other value takes the same fallback
            // path as a denied permission.
            if (TextUtils.equals(dataObj.get("errorCode").getAsString(), "0")) {
                currAddress = dataObj.get("address").getAsString();
                // The full address goes to QhAppContext and currAddress, while the label shows the
                // shortened form from QhUtil.simpleAddress.
                QhAppContext.setAddress(dataObj.get("latitude").getAsString(), dataObj.get("longitude").getAsString(), currAddress);
                String address = QhUtil.simpleAddress(currAddress);
                tvTopDeliveryAddress.setText(getDeliveryAddressText(address));
                // Hands off to the base-class store search now that the coordinates are saved.
                findNeabyStoresAfterLoaction();
            } else {
                flLocation.setVisibility(View.VISIBLE);
                showConfigStore = false;
                requestConfigStore();
            }
        }
    }

    @Override
    public void noStoreAfterRequest(boolean isNetError, String message) {
        showToast(message);
        if (!isNetError) {
            showConfigStore = true;
            requestConfigStore();
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_qh_home_for_bl;
    }

    @Override
    protected void initSubclassesView(View view) {
        tvTopDeliveryAddress = (TextView) view.findViewById(R.id.tv_top_delivery_address);
        tvTopDeliveryAddress.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickDeliveryAddress();
            }
        });

        flLocation = (FrameLayout) view.findViewById(R.id.fl_location);
        btnOpenLocation = (Button) view.findViewById(R.id.btn_open_location);
        btnGoShopping = (Button) view.findViewById(R.id.btn_go_shopping);
        btnOpenLocation.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Opens this app's system settings page so the user can grant the location
                // permission there.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                getContext().startActivity(intent);
            }
        });
        btnGoShopping.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 请求默认配置门店
                showConfigStore = true;
                requestConfigStore();
            }
        });

        ivExclamationMark = (ImageView) view.findViewById(R.id.iv_exclamation_mark);
        // Tapping the icon shows the address tip and hides it again after 3000 ms, the same timing
        // used in showConfigStore.
        ivExclamationMark.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                llDeliveryAddressTip.setVisibility(View.VISIBLE);
                ivExclamationMark.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llDeliveryAddressTip.setVisibility(View.GONE);
                    }
                }, 3000L);
            }
        });

        llDeliveryAddressTip = (LinearLayout) view.findViewById(R.id.ll_delivery_address_tip);
        tvChangeAddress = (TextView) view.findViewById(R.id.tv_change_address);
        tvChangeAddress.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                clickDeliveryAddress();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(-1) is false when no upward scroll remains, meaning the list
                // is at its top.
                boolean isTop = !recyclerView.canScrollVertically(-1);
                // Reports only on changes: leaving the top sends 1 and returning sends -1. For
                // example, scrolling down from the top flips isTop to false and sends 1, and
                // further scrolling sends nothing.
                if (QhHomeForBlFragment.this.isTop != isTop) {
                    QhHomeForBlFragment.this.isTop = isTop;
                    QhHandleMainCompnentHelper.addOnScrollListener(QhHomeForBlFragment.this.isTop ? -1 : 1);
                }
            }
        });
    }

    private void requestConfigStore() {
        // A cached store skips the network and is shown immediately, whatever showConfigStore
        // holds.
        QhStoreInfoBean cachedStore = QhAppContext.getCurrentStoreNoCache();
        if (cachedStore != null) {
            showConfigStore();
        } else {
            // While a request is in flight, repeat calls return without effect, so a
            // showConfigStore value set meanwhile is read by the pending callback.
            if (!isRequestingConfigStore) {
                isRequestingConfigStore = true;
                // These fixed arguments pick the fallback store; they don't come from the
                // location.
                homePresenter.requestStoreDetail("004517", "2010", new ApiCallback<QhStoreInfoBean>() {
                    @Override
                    public void onSuccess(QhStoreInfoBean qhStoreInfoBean) {
                        isRequestingConfigStore = false;
                        if (qhStoreInfoBean != null) {
                            // Joins the province, city, district and street parts, skipping empty
                            // ones. For example, only city "A" and addr "B" give "AB", and no
                            // parts give an empty string.
                            String storeAddress = "";
                            if (!TextUtils.isEmpty(qhStoreInfoBean.getProvinceName())) {
                                storeAddress = storeAddress + qhStoreInfoBean.getProvinceName();
                            }
                            if (!TextUtils.isEmpty(qhStoreInfoBean.getCityName())) {
                                storeAddress = storeAddress + qhStoreInfoBean.getCityName();
                            }
                            if (!TextUtils.isEmpty(qhStoreInfoBean.getDistrictName())) {
                                storeAddress = storeAddress + qhStoreInfoBean.getDistrictName();
                            }
                            if (!TextUtils.isEmpty(qhStoreInfoBean.getAddr())) {
                                storeAddress = storeAddress + qhStoreInfoBean.getAddr();
                            }
                            // The fetched store becomes the current store here and in
                            // QhAppContext, with its coordinates and built address, even when it
                            // isn't displayed now.
                            currAddress = storeAddress;
                            currentStore = qhStoreInfoBean;
                            QhAppContext.setCurrentStore(qhStoreInfoBean);
                            QhAppContext.setAddress(qhStoreInfoBean.getLatitude(), qhStoreInfoBean.getLongitude(), storeAddress);

                            // Resetting the flag after display means a later fetch won't redisplay
                            // the store unless the flag is set again.
                            if (showConfigStore) {
                                showConfigStore();
                                showConfigStore = false;
                            }
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        isRequestingConfigStore = false;
                        showToast(ex.getMessage());
                    }
                });
            }
        }
    }

    private void showConfigStore() {
        flLocation.setVisibility(View.GONE);

        currentStore = QhAppContext.getCurrentStoreNoCache();
        loadStoreHomeData();

        ivExclamationMark.setVisibility(View.VISIBLE);
        // The label shows the full user address from QhAppContext, not the shortened form used
        // after a successful location.
        currAddress = QhAppContext.getUserAddress();
        tvTopDeliveryAddress.setText(getDeliveryAddressText(currAddress));
        llDeliveryAddressTip.setVisibility(View.VISIBLE);
        ivExclamationMark.postDelayed(new Runnable() {
            @Override
            public void run() {
                llDeliveryAddressTip.setVisibility(View.GONE);
            }
        }, 3000L);
    }

    /**
     * Hides the location panel and refreshes the label from currAddress. Returns a pair of 1 and a
     * two-slot array holding the 6050 resource in its first slot when that resource has online
     * entries, otherwise null.
     */
    @Override
    public Pair<Integer, Object> addDeliveryAddressItemAndBannerItem() {
        if (flLocation.getVisibility() != View.GONE) {
            flLocation.setVisibility(View.GONE);
        }
        String address = QhUtil.simpleAddress(currAddress);
        tvTopDeliveryAddress.setText(getDeliveryAddressText(address));

        QhResourceListBean resource6050 = resourceMap.get(RESOURCE_ID_6050);
        // A null resource, a null list or an empty list all lead to the null return.
        if (resource6050 != null && resource6050.getOnlineDeployList() != null && !resource6050.getOnlineDeployList().isEmpty()) {
            Object[] objects = new Object[2];
            objects[0] = resource6050;
            return new Pair<>(1, (Object) objects);
        } else {
            return null;
        }
    }

    @Override
    public void updateGoodsNumber(int goodsNumber, boolean showAnim) {
        QhHandleMainCompnentHelper.updateGoodsNumber(goodsNumber, showAnim);
    }

    /**
     * Builds the label as the fixed prefix plus the address. A null or empty address leaves only
     * the prefix.
     */
    private CharSequence getDeliveryAddressText(String addressStr) {
        String prefix = "配送至：";
        if (!TextUtils.isEmpty(addressStr)) {
            prefix = prefix + addressStr;
        }
        return prefix;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeQhHomeScrollToTopEvent(QhHomeScrollToTopEvent event) {
        if (event.isGoTop()) {
            scrollToTop();
        }
    }
}
