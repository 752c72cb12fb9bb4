/*
 * Home tab fragment that adds its own top bar to the shared home base fragment: a back button, a
 * search entry, a share button and a floating delivery-address strip. Location permission and
 * location results from the base class produce an address that is stored app-wide, shown in the
 * strip and used to look up nearby stores. When location fails, the user is sent to pick an
 * address by hand. Scroll events switch between the floating strip and an address row inside the
 * list. Lifecycle and visibility callbacks start and stop sensor listening and the scan-code
 * animation together.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.util.Pair;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeRefreshScrollEvent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 *  首页
 */
@NBSInstrumented
public class QhHomeFragment extends QhBaseHomeFragment implements OnTabRecheckedListener, OnShowTabNeedDataListener {

    public ImageView ivReturn;
    public ImageView ivShare;

    public LinearLayout llTopDeliveryAddress;
    public TextView tvTopDeliveryAddress;
    // 顶部配送地址悬浮布局高度
    int topDeliveryAddressHeight = 0;

    @Override
    public void onResume() {
        super.onResume();
        // attemptToShowHome is posted to mHandler rather than called inline, so it runs only after
        // onResume has returned; the sensor registration and scan animation started here are
        // undone in onPause.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                attemptToShowHome();
            }
        });
        registerSensorListener();
        startScanCodeAnim();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSensorListener();
        cancelScanCodeAnim();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment shown or hidden by a transaction gets no onResume or onPause, so showing it
        // repeats the resume steps and hiding it repeats the pause steps.
        if (!hidden) {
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
    public boolean handlePermissionResult(boolean isGranted, int requestCode) {
        boolean result = true;
        // Only the initial-location request is handled here, and for it the method returns true
        // whatever the outcome; any other request code returns whatever the base class decides.
        if (requestCode == PERMISSION_REQUEST_CODE_FOR_INIT) {
            if (isGranted) {
                tvTopDeliveryAddress.setText("定位中……");
                startLocation(PERMISSION_REQUEST_CODE_FOR_INIT);
            } else {
                // A denied permission goes straight to manual address selection without trying to
                // locate.
                gotoSelectAddr(true);
            }
        } else {
            result = super.handlePermissionResult(isGranted, requestCode);
        }
        return result;
    }

    @Override
    public void onLocationResult(int requestCode, String content) {
        String address;
        Gson gson = new Gson();
        // The location payload is JSON; an errorCode equal to the string 0 marks success and comes
        // with address, latitude and longitude as strings.
        JsonObject jsonObject = (JsonObject) NBSGsonInstrumentation.fromJson(gson, content, JsonObject.class);

        // Results for other request codes are parsed but then ignored.
        if (requestCode == PERMISSION_REQUEST_CODE_FOR_INIT) {
            if (TextUtils.equals(jsonObject.get("errorCode").getAsString(), "0")) {
                currAddress = jsonObject.get("address").getAsString();
                // The full address and coordinates are stored app-wide, while the strip shows only
                // the shortened form from QhUtil.simpleAddress.
                QhAppContext.setAddress(jsonObject.get("latitude").getAsString(), jsonObject.get("longitude").getAsString(), currAddress);
                address = QhUtil.simpleAddress(currAddress);
                tvTopDeliveryAddress.setText(getDeliveryAddressText(address));
                findNeabyStoresAfterLoaction();
            } else {
                gotoSelectAddr(true);
            }
        }
    }

    @Override
    public void noStoreAfterRequest(boolean isNetError, String errMsg) {
        // When no store is found, the message is shown and the user is sent to pick an address,
        // whether the cause was the network or an empty result.
        showToast(errMsg);
        gotoSelectAddr(true);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_qh_home;
    }

    @Override
    protected void initSubclassesView(View rootView) {
        ivReturn = (ImageView) rootView.findViewById(R.id.iv_return);
        ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Back finishes the whole hosting activity, not just this fragment.
                getActivity().finish();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        rootView.findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                QhRouter.navigate(QhHomeFragment.this, "/search", null);
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        ivShare = (ImageView) rootView.findViewById(R.id.iv_share);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // 分享门店信息
                String longitude = "";
                String latitude = "";
                String shopId = "";
                String bizId = "";
                if (currentStore != null) {
                    longitude = currentStore.getLongitude();
                    latitude = currentStore.getLatitude();
                    shopId = currentStore.getStoreCode();
                    bizId = currentStore.getStoreType();
                }
                // The arguments fill the link in order: store code as shopId, store type as bizId,
                // then the store's longitude and latitude as consignee coordinates.
                String shareUrl = String.format("https://m.shop.example/h5-web/kdj/shop/index.html?shopId=%s&bizId=%s&consigneeLng=%s&consigneeLat=%s",
                        shopId, bizId, longitude, latitude);
                QhHandleMainCompnentHelper.doShare(getContext(), getString(R.string.qh_share_title), getString(R.string.qh_share_title), shareUrl);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        llTopDeliveryAddress = (LinearLayout) rootView.findViewById(R.id.ll_top_delivery_address);
        tvTopDeliveryAddress = (TextView) rootView.findViewById(R.id.tv_top_delivery_address);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // getDimension returns pixels as a float and the cast drops the fraction, so for example
        // 132.75 becomes 132.
        topDeliveryAddressHeight = (int) getResources().getDimension(R.dimen.qh_home_top_delivery_address_height);
    }

    /**
     * 首页recyclerView滑动事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeQhHomeRefreshScrollEvent(QhHomeRefreshScrollEvent event) {
        // A positive offset hides the floating strip (INVISIBLE keeps its space) and asks the
        // adapter to show its in-list address row; an offset of exactly 0 reverses this. The
        // visibility checks make repeated events in the same state do nothing, and a negative
        // offset matches neither branch.
        if (event.getY() > 0 && llTopDeliveryAddress.getVisibility() != View.INVISIBLE) {
            llTopDeliveryAddress.setVisibility(View.INVISIBLE);
            if (homeAdapter != null) {
                homeAdapter.showLlDeliveryAddress(true);
            }
        } else if (event.getY() == 0 && llTopDeliveryAddress.getVisibility() != View.VISIBLE) {
            llTopDeliveryAddress.setVisibility(View.VISIBLE);
            if (homeAdapter != null) {
                homeAdapter.showLlDeliveryAddress(false);
            }
        }
    }

    /**
     * Always refreshes the strip text and its click handler first. It returns null unless resource
     * 6050 has deployed content; in that case the pair holds 1 and an array of the resource bean
     * followed by the shortened address.
     */
    @Override
    public Pair<Integer, Object> addDeliveryAddressItemAndBannerItem() {
        Pair<Integer, Object> itemPair = null;
        String address = QhUtil.simpleAddress(currAddress);
        CharSequence addressStr = getDeliveryAddressText(address);
        tvTopDeliveryAddress.setText(addressStr);
        llTopDeliveryAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                clickDeliveryAddress();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // 6050栏目有投放内容时，带上地址一起返回
        QhResourceListBean resourceListBean6050 = resourceMap.get(RESOURCE_ID_6050);
        // A null deploy list and an empty one both count as no content.
        if (resourceListBean6050 != null && resourceListBean6050.getOnlineDeployList() != null &&
                !resourceListBean6050.getOnlineDeployList().isEmpty()) {
            Object[] address6050Layout = {resourceListBean6050, address};
            itemPair = new Pair<>(1, address6050Layout);
        }
        return itemPair;
    }

    @Override
    public void updateGoodsNumber(int totalGoodsNumber, boolean hasAnimation) {
        FragmentActivity activity = getActivity();
        // The basket count is forwarded only when the hosting activity implements
        // IUpdateHomeBasketTotalGoodsNumber; otherwise the update is dropped.
        if (activity != null && activity instanceof IUpdateHomeBasketTotalGoodsNumber) {
            ((IUpdateHomeBasketTotalGoodsNumber) activity).updateBasketTotalGoodsNumber(totalGoodsNumber, hasAnimation);
        }
    }


    /**
     * Builds the prefix followed by the address, where only the address part is coloured #1b1b1b
     * and the prefix keeps the view's default colour; a null address yields the prefix alone.
     */
    private CharSequence getDeliveryAddressText(String address) {
        String deliveryStr = "配送至：";
        SpannableStringBuilder ssb = new SpannableStringBuilder("");
        SpannableString ss1 = new SpannableString(deliveryStr);
        SpannableString ss2 = new SpannableString(address == null ? "" : address);
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#1b1b1b")), 0, ss2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ssb.append(ss1).append(ss2);

        return ssb;
    }

    /**
     * Tapping the tab that is already selected scrolls the home list back to the top.
     */
    @Override
    public void onRechecked() {
        scrollToTop();
    }

    /**
     * Reads storeId and storeName from a JSON string. Each one replaces the current value only
     * when it is non-empty and is not the text null, which optString returns for a JSON null.
     * Malformed JSON is logged and both values are kept.
     */
    @Override
    public void onShowTabNeedData(String tabNeedData) {
        if (!TextUtils.isEmpty(tabNeedData)) {
            try {
                JSONObject jo = NBSJSONObjectInstrumentation.init(tabNeedData);
                String storeIdStr = jo.optString("storeId");
                String storeNameStr = jo.optString("storeName");
                if (!TextUtils.isEmpty(storeIdStr) && !"null".equals(storeIdStr)) {
                    storeId = storeIdStr;
                }
                if (!TextUtils.isEmpty(storeNameStr) && !"null".equals(storeNameStr)) {
                    storeName = storeNameStr;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
