/*
 * Abstract home screen with four bottom tabs, indices 0 to 3, each showing one fragment in
 * R.id.contentFrame, tagged with its index as a string. onCreate and onNewIntent both run
 * initParams, which parses a JSON launch payload into QhAppContext, picks a tab and selects it
 * through checkTab. checkTab first lets interceptCheckTab send a logged-out user on tab 3 to login
 * (request 261, answered in onActivityResult); otherwise it marks the tab views, swaps fragments,
 * records currIndex and notifies listeners. Data meant for a tab waits in tabNeedsDataPair until
 * that tab's fragment is shown, and currIndex is kept across recreation through the saved-state
 * bundle.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhServiceCfg;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeHasOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.IUpdateHomeBasketTotalGoodsNumber;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnShowTabNeedDataListener;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnTabCheckedChangedListener;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnTabRecheckedListener;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhSourceAnalyticsCommon;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhBottomTabView;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhHomeActivityVM;

import com.bl.sdk.log.Logger;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@NBSInstrumented
public abstract class QhBaseHomeActivity extends QhBaseActivity implements IUpdateHomeBasketTotalGoodsNumber {
    private String TAG = "QhBaseHomeActivity";
    private static final String STATE_CURR_INDEX = "state_curr_index";
    private List<OnTabCheckedChangedListener> tabCheckedChangedListeners;
    /**
     * Index of the selected tab. It is the fallback tab when the payload names none, and
     * showFragment uses it to find the current fragment by tag.
     */
    int currIndex = 0;
    public QhHomeActivityVM homeActivityVM;
    /**
     * Badge text for the basket tab; an empty value hides the badge, otherwise it holds "1" to
     * "99" or "99+".
     */
    private String totalGoodsNumber = "";
    /**
     * 需要传到tab页fragment的数据pair(Integer:tabId String:数据内容)
     */
    private Pair<Integer, String> tabNeedsDataPair;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        homeActivityVM = new QhHomeActivityVM();
        if (savedInstanceState != null) {
            currIndex = savedInstanceState.getInt(STATE_CURR_INDEX, 0);
        }
        // initView must run before initVariables, because initParams calls checkTab, which reads
        // tabViews. currIndex is restored before both so that it can serve as the fallback tab.
        initView();
        initVariables();
    }

    /**
     * Views held in index order (btv_home, btv_category, btv_basket, btv_order), so list position
     * equals the tab index, the checkTab argument and the fragment tag.
     */
    private List<QhBottomTabView> tabViews;

    protected abstract int getLayoutId();
    protected abstract void checkAppUpdate();
    /**
     * May return null, in which case showFragment adds no fragment for that index.
     */
    public abstract Fragment createFragment(int currIndex);

    public void initView() {
        QhBottomTabView btvHome = (QhBottomTabView) findViewById(R.id.btv_home);
        QhBottomTabView btvCategory = (QhBottomTabView) findViewById(R.id.btv_category);
        QhBottomTabView btvBasket = (QhBottomTabView) findViewById(R.id.btv_basket);
        QhBottomTabView btvOrder = (QhBottomTabView) findViewById(R.id.btv_order);
        btvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTab(0);
            }
        });
        btvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTab(1);
            }
        });
        btvBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTab(2);
            }
        });
        btvOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkTab(3);
            }
        });

        tabViews = new ArrayList<>();
        tabViews.add(btvHome);
        tabViews.add(btvCategory);
        tabViews.add(btvBasket);
        tabViews.add(btvOrder);
    }

    @Override
    protected void initVariables() {
        initParams(getIntent());
    }

    private void initParams(Intent intent) {
        // -1 means the payload named no tab.
        int tabId = -1;
        String json = intent.getStringExtra("jsonBody");
        QhToQuickHomeParams params = null;
        // Cleared on every call, so data from an earlier intent that was never delivered does not
        // reach a tab later.
        tabNeedsDataPair = null;
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            params = gson.fromJson(json,
                    QhToQuickHomeParams.class);
            if (params != null) {
                tabId = params.getTabId();
                String tabNeedData = params.getTabNeedData();
                // Data is kept only when both a tab and non-empty data are given; data that names
                // no tab is dropped.
                if (tabId != -1 && !TextUtils.isEmpty(tabNeedData)) {
                    tabNeedsDataPair = new Pair<>(tabId, tabNeedData);
                }
                QhStoreInfoBean qhStoreInfoBean = params.getQhStoreInfoBean();
                if (qhStoreInfoBean != null) {
                    QhAppContext.setCurrentStore(qhStoreInfoBean);
                }
                String userAddress = params.getUserAddress();
                String longitude = params.getLongitude();
                String latitude = params.getLatitude();
                // The address is stored when any one of the three values is present, and the
                // missing ones are passed on as they are.
                if (!TextUtils.isEmpty(userAddress) || !TextUtils.isEmpty(longitude) || !TextUtils.isEmpty(latitude)) {
                    QhAppContext.setAddress(latitude, longitude, userAddress);
                }
            }
        }
        QhHandleMainCompnentHelper.getUserInfoFromMComponent();
        // Without a requested tab, the current or restored tab is reselected; for example, after
        // recreation with saved index 2 and no payload, tab 2 is shown again.
        if (tabId == -1) {
            tabId = currIndex;
        }
        checkTab(tabId);
        doAnalytics();
        checkAppUpdate();
        if (QhAppContext.isLogin()) {
            homeActivityVM.requestOrder();
        }
        if (params!=null&&!TextUtils.isEmpty(params.getSecondPage())) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs the full setup for the new intent, including tab selection, analytics, the
        // update check and the order request.
        initParams(intent);
    }

    private void doAnalytics() {
        // Any exception is caught, so a failure in analytics cannot stop activity setup.
        try {
            String pageId = getString(R.string.qh_store);
            pageId = QhSourceAnalyticsCommon.getPageidFormatIdStoreId(pageId);
            QhSourceAnalyticsCommon.uploadtagSource(QhBaseHomeActivity.this, pageId, "APP_FastDelivery");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the delayed popup callbacks on the main thread; onDestroy removes any that are still
     * pending.
     */
    private final Handler mHandler = new Handler();

    /**
     * Shows a popup with the event message after 3 s and dismisses it after 6 s. It is placed
     * against the right edge with an x offset of 30dp, and a y offset of half the screen height
     * minus 75dp; for example, at 1920px and density 3 that gives 960 − 225 = 735px.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeQhHomeHasOrderEvent(QhHomeHasOrderEvent event) {
        final ViewGroup top_layout = (ViewGroup) findViewById(R.id.top_layout);
        // Inflated with attachToRoot false, so the view only gets the parent's layout params and
        // is shown inside the PopupWindow instead of the layout.
        View view = LayoutInflater.from(this).inflate(R.layout.qh_has_order_layout, top_layout, false);
        TextView tv = (TextView) view.findViewById(R.id.tv);
        tv.setText(event.getMsg());
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "showAsDropDown");
                window.showAtLocation(top_layout, Gravity.RIGHT,
                        QhDisplays.dp2px(QhBaseHomeActivity.this, 30),
                        getResources().getDisplayMetrics().heightPixels / 2 - QhDisplays.dp2px(QhBaseHomeActivity.this, 75));
            }
        }, 3000);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.i(TAG, "dismiss");
                window.dismiss();
            }
        }, 6000);
    }

    /**
     * currIndex is updated only after showFragment, because showFragment compares the new index
     * with the old currIndex to detect a reselect; an intercepted index changes nothing.
     */
    private void checkTab(int index) {
        if (!interceptCheckTab(index)) {
            checkTabView(index);
            showFragment(index);
            currIndex = index;
            onTabCheckedChanged(index);
        }
    }

    private void onTabCheckedChanged(int index) {
        if (tabCheckedChangedListeners!=null&&!tabCheckedChangedListeners.isEmpty()) {
            for (OnTabCheckedChangedListener onTabCheckedChangedListener : tabCheckedChangedListeners) {
                onTabCheckedChangedListener.onChanged(index);
            }
        }
    }

    /**
     * Only tab 3 requires login. Returning true leaves the current tab selected while the login
     * page opens.
     */
    private boolean interceptCheckTab(int index) {
        boolean intercept=false;
        if (index ==3 && !QhAppContext.isLogin()) {
            QhNavigationData navigator = new QhNavigationData();
            navigator.setActivity(this);
            navigator.setDestPage("/login");
            // request code for the login page result
            navigator.setRequestCode(261);
            QhRouter.navigate(navigator);
            intercept=true;
        }
        return intercept;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for the login request replaces the stored user: on cancel or missing data,
        // null is stored.
        if (requestCode == 261) {
            QhUserInfo qhUserInfo = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                String serviceCfg = data.getStringExtra("serviceCfg");
                String userInfo = data.getStringExtra("userInfo");
                Gson gson = new Gson();
                QhServiceCfg ServiceCfgBean = gson.fromJson(serviceCfg,
                        QhServiceCfg.class);
                qhUserInfo = gson.fromJson(userInfo,
                        QhUserInfo.class);
                // The service config is attached only when the user info parsed to a non-null
                // object.
                if (qhUserInfo != null) {
                    qhUserInfo.setServiceCfg(ServiceCfgBean);
                }
            }
            QhAppContext.setQhUserInfo(qhUserInfo);
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    private void checkTabView(int index) {
        // An index outside 0 to 3 leaves the tab views unchanged, but checkTab still continues to
        // showFragment with it.
        if (index < 0 || index >= tabViews.size()) {
            return;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            QhBottomTabView tabView = tabViews.get(i);
            tabView.setTabChecked(index==i);
        }
    }

    /**
     * Selecting the already visible tab counts as a reselect and commits no transaction. Otherwise
     * every other fragment is hidden, and the target is shown or, if it is absent, created and
     * added.
     */
    private void showFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Tags are the tab index as text, for example "2" for the basket tab.
        Fragment currF = fm.findFragmentByTag(currIndex + "");
        if (currF != null && currIndex == index && currF.isVisible()) {
            // 仍然是当前界面, 则视为tab重选.
            if (currF instanceof OnTabRecheckedListener) {
                OnTabRecheckedListener listener = (OnTabRecheckedListener) currF;
                listener.onRechecked();
            }
            consumeTabNeedData(currF);
        } else {
            List<Fragment> fragments = fm.getFragments();
            if (fragments != null && fragments.size() > 0) {
                for (Fragment fragment : fragments) {
                    // Every fragment whose tag differs from the target index is hidden, including
                    // any with a null tag.
                    if (fragment != null && !TextUtils.equals("" + index, fragment.getTag())) {
                        ft.hide(fragment);
                    }
                }
            }
            Fragment targetF = fm.findFragmentByTag(index + "");
            if (targetF == null) {
                targetF = createFragment(index);
                if (targetF != null) {
                    ft.add(R.id.contentFrame, targetF, index + "");
                    ft.show(targetF);
                }
            } else {
                ft.show(targetF);
            }
            // Pending tab data is handed over before the transaction is committed.
            consumeTabNeedData(targetF);
            // Allowing state loss keeps a tab switch from throwing when it happens after the state
            // was saved, for example from onNewIntent.
            ft.commitAllowingStateLoss();
        }
    }

    private void consumeTabNeedData(Fragment fragment) {
        // Delivered at most once, and only when the pair's tab id, as a string, equals the
        // fragment's tag and the fragment implements the listener; otherwise it stays pending for
        // a later show.
        if (tabNeedsDataPair != null && TextUtils.equals(String.valueOf(tabNeedsDataPair.first), fragment.getTag())) {
            if (fragment != null && fragment instanceof OnShowTabNeedDataListener) {
                OnShowTabNeedDataListener listener = (OnShowTabNeedDataListener) fragment;
                listener.onShowTabNeedData(tabNeedsDataPair.second);
                tabNeedsDataPair = null;
            }
        }
    }

    /**
     * For example, 0 or below gives "", 42 gives "42" and 150 gives "99+"; a logged-out user
     * always gets an empty badge.
     */
    @Override
    public void updateBasketTotalGoodsNumber(int totalGoodsNumber, boolean startAnim) {
        if (QhAppContext.isLogin()) {
            if (totalGoodsNumber <= 0) {
                this.totalGoodsNumber = "";
            } else if (totalGoodsNumber > 99) {
                this.totalGoodsNumber = "99+";
            } else {
                this.totalGoodsNumber = totalGoodsNumber + "";
            }
        } else {
            this.totalGoodsNumber = "";
        }
        // Position 2 in tabViews is the basket tab.
        QhBottomTabView basketTab = tabViews.get(2);
        TextView tvMessage = basketTab.getTvMessage();
        if (tvMessage != null) {
            updateBasketTabMessage(startAnim, tvMessage);
        }
    }

    private void updateBasketTabMessage(boolean startAnim, TextView tvMessage) {
        // INVISIBLE rather than GONE, so the tab keeps its layout when the badge disappears.
        tvMessage.setVisibility(TextUtils.isEmpty(totalGoodsNumber) ? View.INVISIBLE : View.VISIBLE);
        tvMessage.setText(totalGoodsNumber);
        if (startAnim) {
            // Both axes scale from 1 to 1.5 and back to 1 together over 1000 ms, a single pulse of
            // the badge.
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(tvMessage, "scaleX", 1.0f, 1.5f, 1.0f);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(tvMessage, "scaleY", 1.0f, 1.5f, 1.0f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            set.play(scaleXAnim).with(scaleYAnim);
            set.start();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate and onRestoreInstanceState after recreation.
        outState.putInt(STATE_CURR_INDEX, currIndex);
        Log.i(TAG, "onSaveInstanceState: " + currIndex);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate has already selected a tab, so it only sets currIndex to the saved
        // value and switches no fragment.
        currIndex = savedInstanceState.getInt(STATE_CURR_INDEX, 0);
        Log.i(TAG, "onRestoreInstanceState: " + currIndex);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending show and dismiss callbacks, so they do not run against a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void addOnTabCheckedChangedListener(OnTabCheckedChangedListener onTabCheckedChangedListener) {
        // The list is created on first use, and nothing checks for duplicates, so a listener added
        // twice is notified twice.
        if (tabCheckedChangedListeners == null) {
            tabCheckedChangedListeners = new ArrayList<>();
        }
        tabCheckedChangedListeners.add(onTabCheckedChangedListener);
    }
}
