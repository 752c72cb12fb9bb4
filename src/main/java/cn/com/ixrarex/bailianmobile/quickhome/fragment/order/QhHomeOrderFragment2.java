/*
 * Shows orders in two swipeable tabs: quick-home orders at index 0 and scan-code orders at index
 * 1, each a pull-to-refresh RecyclerView built by getQhOrderView or getScOrderView. Requests go
 * through the shared QhHomeOrderVM, and results come back as EventBus events handled on the main
 * thread; onSubscribeOrderEvent passes each tab's page to doQhOrder or doScOrder, which create or
 * extend that tab's adapter and pick the list or the empty view. A per-tab refresh flag, set
 * whenever the page number is reset to 1, makes the next result replace the list instead of
 * appending to it. Cancel events open or act on cancel dialogs. Pay events build a cashier request
 * whose result comes back through onActivityResult and leads to a success page.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderListAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderViewPagerAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.FragmentHomeOrder2Binding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCancelOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhFirstMedicineByMemIdEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoPayEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeOrderCancelEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhNotifyOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.homepage.OnShowTabNeedDataListener;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhNavigationData;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter.ScOrderListAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.ScCancelOrderDialog;
import cn.com.ixrarex.bailianmobile.quickhome.utils.FirstMedicineUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhNetUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhSourceAnalyticsCommon;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhIxraRexProgressDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhCancelOrderDialog;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhHomeOrderVM;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.base.BaseFragment;
import com.bl.sdk.log.Logger;
import com.bl.sdk.utils.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快百家首页订单列表--订单列表页面
 */
public class QhHomeOrderFragment2 extends BaseFragment implements View.OnClickListener, OnShowTabNeedDataListener {
    /**
     * Bound in onCreateView before the tab pages are built, because both page builders inflate
     * into binding.viewPager.
     */
    private FragmentHomeOrder2Binding binding;
    /**
     * One view model serves both tabs; it holds a separate page number for each tab and is created
     * anew on every onCreateView.
     */
    private QhHomeOrderVM homeOrderVM;
    private ScCancelOrderDialog SCdialog;
    private QhOrderListAdapter qhorderListAdapter;
    private ScOrderListAdapter scOrderListAdapter;
    private Handler handler;
    private LinearLayout qh_no_orrder_layout, sc_no_orrder_layout;
    private SwipeToLoadLayout qh_swipeToLoadLayout, sc_swipeToLoadLayout;
    private RecyclerView qh_swipe_target, sc_swipe_target;
    /**
     * isQhRefresh and isScRefresh are set just before a request for page 1, so the matching
     * doQhOrder or doScOrder clears the old rows before adding the new page. isImgReturnVisibility
     * is read only in initVariables.
     */
    private boolean isQhRefresh = false, isScRefresh = false, isImgReturnVisibility = true;
    private QhCancelOrderDialog dialog;
    private String orderTypeCode;
    private QhIxraRexProgressDialog qhIxraRexProgressDialog;
    /**
     * Tab requested through onShowTabNeedData, either "qh" or "sc". onResume applies it and then
     * resets it to null.
     */
    private String currentItem;
    /**
     * Page views in tab order. Each view's tag holds the title string that the indicator shows.
     */
    private List<View> mViews;
    private QhOrderViewPagerAdapter viewPagerAdapter;
    private final String TAG = QhHomeOrderFragment2.class.getSimpleName();
    /**
     * Made visible when there is no network at creation. It is hidden again only by doQhOrder or
     * doScOrder, once a tab gets a non-empty list.
     */
    private View no_network_layout;

    public QhHomeOrderFragment2() {

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_order2,container, false);
        no_network_layout = view.findViewById(R.id.no_network_layout);
        // The view model and page numbers must be ready before initViewPager, because building
        // each page sends that tab's first list request right away.
        binding = DataBindingUtil.bind(view);
        homeOrderVM = new QhHomeOrderVM();
        homeOrderVM.setPageNo(1);
        homeOrderVM.setScPageNo(1);
        // The pages must exist before initMagicIndicator, whose adapter counts mViews and reads
        // each page's tag as its title.
        initViewPager();
        initMagicIndicator();
        initVariables();
        // The overlay only covers the screen; the requests already sent by the page builders still
        // go out, and the retry button sends them again.
        if (!QhNetUtils.isNetworkConnected(container.getContext())) {
            no_network_layout.setVisibility(View.VISIBLE);
            no_network_layout.findViewById(R.id.retry).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    onRetry();
                }
            });
        }
        return view;
    }

    private void onRetry() {
        // Both tabs reload without resetting page numbers or refresh flags, so each result goes
        // through the usual create-or-append path in doQhOrder and doScOrder.
        if (QhNetUtils.isNetworkConnected(getContext())) {
            homeOrderVM.requestQueryOrderList();
            homeOrderVM.requestQuerySCOrderList();
        } else {
            Toast.makeText(getContext(), R.string.qh_no_network, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        mViews = new ArrayList<>();
        mViews.add(getQhOrderView());
        mViews.add(getScOrderView());
        viewPagerAdapter = new QhOrderViewPagerAdapter(mViews);
        binding.viewPager.setAdapter(viewPagerAdapter);
        // With two pages, a limit equal to the page count keeps both lists alive while the other
        // tab is shown, so neither list is rebuilt on a swipe.
        binding.viewPager.setOffscreenPageLimit(mViews.size());
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Logger.i(TAG, "position=" + position);
                // Tags only the page the user moved to. onResume and onHiddenChanged tag the page
                // shown when the fragment comes back.
                doAnalytics(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 上传当前页面的埋点
     *
     * @param position 当前页
     */
    private void doAnalytics(int position) {
        // Position 0 tags the quick-home list with a page id that includes the store; position 1
        // tags the scan-code list. Any other position sends nothing.
        if (position == 0) {
            String pageId = QhSourceAnalyticsCommon.getPageidFormatIdStoreId(getString(R.string.qh_order_list));
            QhSourceAnalyticsCommon.uploadtagSource(getActivity(), pageId, "APP_FastDelivery");
        } else if (position == 1) {
            QhSourceAnalyticsCommon.uploadtagScSource(getActivity(), getString(R.string.sc_order_list), "APP_FastDelivery", null);
        }
    }

    /**
     * 初始化顶部tab
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);


        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 until mViews has been built, so the navigator asks for no titles
                // before the pages exist.
                return mViews != null ? mViews.size() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // The title comes from the tag set in getQhOrderView or getScOrderView.
                simplePagerTitleView.setText((String) mViews.get(position).getTag());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ff774f"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title selects its page, which also fires onPageSelected and
                        // the analytics for that page.
                        binding.viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#ff774f"));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Keeps the title highlight and the underline in step with swipes on the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any cancel dialog still open when the user comes back, for example from another
        // screen.
        cancelOrderDialogDismiss();
        // A tab chosen through onShowTabNeedData is applied once here and then cleared, so later
        // resumes do not switch tabs again. With no choice, the page is left as it is and the
        // current page is tagged.
        if (TextUtils.equals("sc", currentItem)) {
            binding.viewPager.setCurrentItem(1);
            doAnalytics(1);
        } else if (TextUtils.equals("qh", currentItem)) {
            binding.viewPager.setCurrentItem(0);
            doAnalytics(0);
        } else {
            doAnalytics(binding.viewPager.getCurrentItem());
        }
        currentItem = null;
    }

    /**
     * Closes both the quick-home dialog and the scan-code dialog, so at most one is on screen once
     * a new one opens.
     */
    private void cancelOrderDialogDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (SCdialog != null && SCdialog.isShowing()) {
            SCdialog.dismiss();
        }
    }

    /**
     * 初始化参数
     */
    private void initVariables() {
        handler = new Handler();
        // Takes effect only if setImgReturnVisibility was called before the view was created.
        if (isImgReturnVisibility) {
            binding.ivReturn.setVisibility(View.VISIBLE);
        } else {
            binding.ivReturn.setVisibility(View.GONE);
        }
        binding.ivReturn.setOnClickListener(this);
        binding.orderPill.setOnClickListener(this);
        // The loading dialog stays up until the first QhHomeOrderEvent reaches
        // onSubscribeOrderEvent, which dismisses it.
        showLoading();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, both tabs restart at page 1 with their refresh flags
        // set, so the replies replace the lists instead of adding to them.
        if (!hidden) {
            homeOrderVM.setPageNo(1);
            homeOrderVM.setScPageNo(1);
            isQhRefresh = true;
            isScRefresh = true;
            homeOrderVM.requestQueryOrderList();
            homeOrderVM.requestQuerySCOrderList();
            doAnalytics(binding.viewPager.getCurrentItem());
        }
    }

    private void showLoading() {
        if (qhIxraRexProgressDialog == null) {
            qhIxraRexProgressDialog = QhIxraRexProgressDialog.createDialog(getActivity());
        }
        if (!qhIxraRexProgressDialog.isShowing()) {
            qhIxraRexProgressDialog.show();
        }
    }

    private void dismissLoading() {
        if (qhIxraRexProgressDialog != null && qhIxraRexProgressDialog.isShowing()) {
            qhIxraRexProgressDialog.dismiss();
        }
    }

    /**
     * 首页服务取消订单刷新列表
     *
     * @param qhHomeOrderCancelEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeHomeOrderCancelEventt(final QhHomeOrderCancelEvent qhHomeOrderCancelEvent) {
        // Type "1" refreshes the scan-code tab and any other type refreshes the quick-home tab.
        // Each reload runs 200 ms later on the handler created in initVariables.
        if (TextUtils.equals(qhHomeOrderCancelEvent.getType(), "1")) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isScRefresh = true;
                    homeOrderVM.setScPageNo(1);
                    homeOrderVM.requestQuerySCOrderList();
                }
            }, 200);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isQhRefresh = true;
                    homeOrderVM.setPageNo(1);
                    homeOrderVM.requestQueryOrderList();
                }
            }, 200);
        }
    }

    /**
     * 刷新列表
     *
     * @param qhNotifyOrderEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeNotifyOrderEvent(QhNotifyOrderEvent qhNotifyOrderEvent) {
        // Uses the same type mapping as the cancel event: "1" reloads scan-code page 1 and
        // anything else reloads quick-home page 1, both with no delay.
        if (TextUtils.equals("1", qhNotifyOrderEvent.getType())) {
            homeOrderVM.setScPageNo(1);
            isScRefresh = true;
            homeOrderVM.requestQuerySCOrderList();
        } else {
            homeOrderVM.setPageNo(1);
            isQhRefresh = true;
            homeOrderVM.requestQueryOrderList();
        }
    }

    /**
     * 查询订单列表
     *
     * @param qhHomeOrderEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeOrderEvent(QhHomeOrderEvent qhHomeOrderEvent) {
        // One event can carry a scan-code page, a quick-home page, deleted order numbers, a toast
        // and a phone number. Each part is handled only when present, in this order.
        if (qhHomeOrderEvent.getScOrderInfoBeanList() != null) {//扫码购订单列表
            doScOrder(qhHomeOrderEvent);
        }

        if (qhHomeOrderEvent.getOrderInfoBeanList() != null) {//快百的订单列表
            doQhOrder(qhHomeOrderEvent);
        }
        // Removes a single order, found by its number, from the quick-home list while the other
        // rows stay in place.
        if (!StringUtils.isEmpty(qhHomeOrderEvent.getOrderNoDeleted())) {
            qhorderListAdapter.deleteOrder(qhHomeOrderEvent.getOrderNoDeleted());
        }
        if (!StringUtils.isEmpty(qhHomeOrderEvent.getScOrderNoDeleted())) {
            scOrderListAdapter.deleteOrder(qhHomeOrderEvent.getScOrderNoDeleted());
        }
        // Toast提示
        if (!TextUtils.isEmpty(qhHomeOrderEvent.getToastMsg())) {
            Toast.makeText(getActivity(), qhHomeOrderEvent.getToastMsg(), Toast.LENGTH_SHORT).show();
            // Clearing the message means this same event object will not show the toast again if
            // it is handled a second time.
            qhHomeOrderEvent.setToastMsg("");
        }
        //电话
        if (!TextUtils.isEmpty(qhHomeOrderEvent.getCall_phone())) {
            // ACTION_CALL places the call directly instead of opening the dialer, so the
            // CALL_PHONE permission is checked first.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + qhHomeOrderEvent.getCall_phone());
            intent.setData(data);
            // Without the permission a toast is shown and the method returns before
            // dismissLoading.
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), getString(R.string.qh_open_call_permission), Toast.LENGTH_SHORT).show();
                return;
            }
            startActivity(intent);

        }

        // Every event that gets past the call step ends the loading dialog, including events that
        // carry only a toast or a deletion.
        dismissLoading();
    }

    /**
     * 处理扫码购订单
     *
     * @param qhHomeOrderEvent
     */
    private void doScOrder(QhHomeOrderEvent qhHomeOrderEvent) {
        // A pending refresh empties the existing adapter before the new page is added. With no
        // adapter yet, the flag is just cleared, because creating the adapter starts it from this
        // page alone.
        if (isScRefresh && null != scOrderListAdapter) {
            scOrderListAdapter.clear(false);
            isScRefresh = false;
        } else {
            isScRefresh = false;
        }
        List<ScOrderItemBean> orderInfoBeanList = qhHomeOrderEvent.getScOrderInfoBeanList();
        if (scOrderListAdapter == null) {
            scOrderListAdapter = new ScOrderListAdapter(orderInfoBeanList, eventBus, homeOrderVM);
            // A full page is taken to be 10 rows, so a shorter page means there is nothing more to
            // load. For example, 7 rows turn loading off and 10 rows keep it on for the scroll
            // listener.
            if (orderInfoBeanList.size() < 10) {
                scOrderListAdapter.setMore(false);
            } else {
                scOrderListAdapter.setMore(true);
            }
            sc_swipe_target.setAdapter(scOrderListAdapter);
        } else {
            scOrderListAdapter.addOrderInfoList(orderInfoBeanList);
            if (orderInfoBeanList.size() < 10) {
                scOrderListAdapter.setMore(false);
            } else {
                scOrderListAdapter.setMore(true);
            }
            // After the view is rebuilt, the kept adapter is not attached to the new RecyclerView,
            // so it is attached here on its first page.
            if (sc_swipe_target.getAdapter() == null) {
                sc_swipe_target.setAdapter(scOrderListAdapter);
            }
        }

        //如果没有订单
        if (scOrderListAdapter.getItemCount() == 0) {
            // The count is taken after the clear and the append, so it shows the whole list and
            // not just this page.
            sc_swipeToLoadLayout.setVisibility(View.GONE);
            sc_no_orrder_layout.setVisibility(View.VISIBLE);
        } else {
            // Here a non-empty list also hides the no-network overlay, since data has arrived.
            no_network_layout.setVisibility(View.GONE);
            sc_swipeToLoadLayout.setVisibility(View.VISIBLE);
            sc_no_orrder_layout.setVisibility(View.GONE);
        }
        // Ends any pull-to-refresh spinner once the reply has been handled.
        sc_swipeToLoadLayout.setLoadingMore(false);
        sc_swipeToLoadLayout.setRefreshing(false);

    }

    /**
     * 处理快百的订单
     *
     * @param qhHomeOrderEvent
     */
    private void doQhOrder(QhHomeOrderEvent qhHomeOrderEvent) {
        // Follows the same replace-or-append rule as doScOrder, using the quick-home flag and
        // adapter.
        if (isQhRefresh && null != qhorderListAdapter) {
            qhorderListAdapter.clear(false);
            isQhRefresh = false;
        } else {
            isQhRefresh = false;
        }
        List<QhOrderInfoBean> orderInfoBeanList = qhHomeOrderEvent.getOrderInfoBeanList();
        if (qhorderListAdapter == null) {
            qhorderListAdapter = new QhOrderListAdapter(orderInfoBeanList, eventBus,
                    homeOrderVM, this);
            // Uses the same 10-row full-page rule as the scan-code tab: a shorter page stops
            // further loads from the scroll listener.
            if (orderInfoBeanList.size() < 10) {
                qhorderListAdapter.setMore(false);
            } else {
                qhorderListAdapter.setMore(true);
            }
            qh_swipe_target.setAdapter(qhorderListAdapter);
        } else {
            qhorderListAdapter.addOrderInfoList(orderInfoBeanList);
            if (orderInfoBeanList.size() < 10) {
                qhorderListAdapter.setMore(false);
            } else {
                qhorderListAdapter.setMore(true);
            }
            // The adapter field outlives the view, so a rebuilt RecyclerView needs the kept
            // adapter attached again.
            if(qh_swipe_target.getAdapter() == null){
                qh_swipe_target.setAdapter(qhorderListAdapter);
            }
        }
        //如果没有订单
        if (qhorderListAdapter.getItemCount() == 0) {
            // An empty quick-home list swaps the list for the empty view; the scan-code tab is not
            // affected.
            qh_swipeToLoadLayout.setVisibility(View.GONE);
            qh_no_orrder_layout.setVisibility(View.VISIBLE);
        } else {
            no_network_layout.setVisibility(View.GONE);
            qh_no_orrder_layout.setVisibility(View.GONE);
            qh_swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
        qh_swipeToLoadLayout.setLoadingMore(false);
        qh_swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        // Set to null so that showLoading creates a new dialog for the next view instead of
        // reusing this one.
        qhIxraRexProgressDialog = null;
        cancelOrderDialogDismiss();

        // Adapters outlive the view, so their dialogs and countdown timers are stopped here,
        // before the view goes away.
        if (qhorderListAdapter != null) {
            //释放adapter的自定义dialog
            qhorderListAdapter.cancelDialog();
            qhorderListAdapter.cancelCountDownTimer();
        }
        if (scOrderListAdapter != null) {
            scOrderListAdapter.cancelDialog();
        }
        if (scOrderListAdapter != null) {
            scOrderListAdapter.cancelCountDownTimer();
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View view) {
        // The pill opens a web page in the app, passing the URL from FirstMedicineUtils as a JSON
        // parameter.
        if (view.getId() == R.id.order_pill) {
            JSONObject params = new JSONObject();
            try {
                params.put("url", FirstMedicineUtils.getOrderUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            QhRouter.navigate(getActivity(), "map_qh_web", params.toString());

        } else if (view.getId() == R.id.iv_return) {
            // The back arrow hands control to the hosting activity's back handling.
            getActivity().onBackPressed();

        }
    }

    /**
     * 控制orderPill的显示
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFirstMedicineByMemIdEvent(QhFirstMedicineByMemIdEvent event) {
        // Only "1" and "0" change the pill; any other value leaves it as it is.
        if (TextUtils.equals("1", event.getIsFirstMedi())) {
            binding.orderPill.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals("0", event.getIsFirstMedi())) {
            binding.orderPill.setVisibility(View.GONE);
        }
    }

    /**
     * This shares its name with the method above; EventBus tells the two apart by parameter type.
     * Type "1" cancels a quick-home order and "2" a scan-code order. Types "3" and "4" open the
     * matching cancel dialog, and only for a non-empty order number. Any open dialog is dismissed
     * first, so at most one is showing. A "1" is acted on only while this tab's dialog shows: the
     * order detail's dialog posts the same event and cancels for itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeFirstMedicineByMemIdEvent(QhCancelOrderEvent event) {
        // Read before cancelOrderDialogDismiss, because once the dialog is dismissed isShowing is
        // false and the check would fail.
        boolean ownDialog = dialog != null && dialog.isShowing();
        cancelOrderDialogDismiss();
        if (TextUtils.equals("1", event.getType()) && ownDialog) {
            homeOrderVM.requestCancelOrder(event.getParentOrderNo(), event.getCancelOrderReason());
        } else if (TextUtils.equals("2", event.getType())) {
            homeOrderVM.requestScCancelOrder(event.getParentOrderNo(), event.getCancelOrderReason());
        } else if (TextUtils.equals("3", event.getType())) {
            if (!TextUtils.isEmpty(event.getParentOrderNo())) {
                // A new dialog is made for each request, so it always carries the order number
                // from this event.
                dialog = new QhCancelOrderDialog(getActivity(), event.getParentOrderNo());
                dialog.show();
            }
        } else if (TextUtils.equals("4", event.getType())) {
            if (!TextUtils.isEmpty(event.getParentOrderNo())) {
                SCdialog = new ScCancelOrderDialog(getActivity(), event.getParentOrderNo());
                SCdialog.show();
            }
        }
    }

    private View getQhOrderView() {
        // Inflated with the pager as parent but not attached, because the pager adapter adds the
        // view itself.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.qh_order_viewpager_item, binding.viewPager, false);
        v.setTag(getString(R.string.qh_order_title));
        qh_no_orrder_layout = (LinearLayout) v.findViewById(R.id.no_orrder_layout);
        qh_swipeToLoadLayout = (SwipeToLoadLayout) v.findViewById(R.id.swipeToLoadLayout);
        qh_swipe_target = (RecyclerView) v.findViewById(R.id.swipe_target);
        // The layout's own load-more is turned off; paging comes from the scroll listener below.
        qh_swipeToLoadLayout.setLoadMoreEnabled(false);
        final LinearLayoutManager manager = new LinearLayoutManager(fContext);
        qh_swipe_target.setLayoutManager(manager);
        qh_swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads the next page only when the adapter reports more rows and no quick-home
                // request is running.
                if (null != qhorderListAdapter && qhorderListAdapter.isMore()
                        && !homeOrderVM.isQhRequestQueryOrderList()) {
                    int posi = manager.findLastVisibleItemPosition();
                    // Counts the rows left after the last visible one. For example, 20 orders with
                    // row 17 last visible leaves 3, which is under 4, so the next page is
                    // requested.
                    int size = qhorderListAdapter.getOrderInfoList().size() - posi;
                    if (size < 4) {//剩余不足4条时加载下一页
                        homeOrderVM.requestQueryOrderList();
                    }
                }
            }
        });
        // When the view is rebuilt, the kept adapter is emptied first, so the first-page reply
        // does not land on top of old rows.
        if (qhorderListAdapter != null) {
            qhorderListAdapter.clear(true);
        }
        // Pull-to-refresh resets the tab to page 1 and sets the refresh flag, so doQhOrder
        // replaces the list.
        qh_swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isQhRefresh = true;
                homeOrderVM.setPageNo(1);
                homeOrderVM.requestQueryOrderList();
            }
        });
        // Every time the view is built, the first quick-home page is requested; its reply goes to
        // onSubscribeOrderEvent.
        homeOrderVM.requestQueryOrderList();
        return v;
    }

    public View getScOrderView() {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.qh_order_viewpager_item, binding.viewPager, false);
        v.setTag(getString(R.string.sc_order_title));
        sc_no_orrder_layout = (LinearLayout) v.findViewById(R.id.no_orrder_layout);
        sc_swipeToLoadLayout = (SwipeToLoadLayout) v.findViewById(R.id.swipeToLoadLayout);
        sc_swipe_target = (RecyclerView) v.findViewById(R.id.swipe_target);
        sc_swipeToLoadLayout.setLoadMoreEnabled(false);
        final LinearLayoutManager manager = new LinearLayoutManager(fContext);
        sc_swipe_target.setLayoutManager(manager);
        sc_swipe_target.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (null != scOrderListAdapter && scOrderListAdapter.isMore()
                        && !homeOrderVM.isScRequestQueryOrderList()) {
                    int posi = manager.findLastVisibleItemPosition();
                    // Built like the quick-home page, except that the remaining rows are counted
                    // from getItemCount() instead of the order list size.
                    int size = scOrderListAdapter.getItemCount() - posi;
                    if (size < 4) {//剩余不足4条时加载下一页
                        homeOrderVM.requestQuerySCOrderList();
                    }
                }
            }
        });
        if (scOrderListAdapter != null) {
            scOrderListAdapter.clear(true);
        }
        sc_swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isScRefresh = true;
                homeOrderVM.setScPageNo(1);
                homeOrderVM.requestQuerySCOrderList();
            }
        });
        // Every time the view is built, the first scan-code page is requested; its reply also goes
        // to onSubscribeOrderEvent.
        homeOrderVM.requestQuerySCOrderList();
        return v;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeGoPayEvent(QhGoPayEvent event) {
        // With only an order id, the details are fetched first; the reply is expected to come back
        // as a QhGoPayEvent carrying the details, which then reaches goCashier. An event with
        // neither is ignored.
        if (event.getDetails() == null && !TextUtils.isEmpty(event.getOrderId())) {
            homeOrderVM.getDetailsInfo(event.getOrderId());
        } else if (event.getDetails() != null) {
            goCashier(event.getDetails());
        }
    }

    private void goCashier(QhResOrderDetails details) {
        QhNavigationData navigationData = new QhNavigationData();
        navigationData.setFragment(this);
        Bundle bundle = new Bundle();
        orderTypeCode = details.getOrderTypeCode();
        // Order type "46" uses the scan-code merchant and request code 260. Every other type uses
        // 259, with the merchant chosen by isApp. onActivityResult uses these codes to pick the
        // tab.
        if (TextUtils.equals("46", orderTypeCode)) {
            bundle.putString("merId", "YOUR_SC_MER_ID");
            navigationData.setRequestCode(260);
        } else {
            navigationData.setRequestCode(259);
            if (isApp()) {
                bundle.putString("merId", "YOUR_APP_MER_ID");
            } else {
                bundle.putString("merId", QhAppContext.getRealMerId());
            }
        }
        // A member id is sent only when someone is logged in; otherwise the value is an empty
        // string.
        bundle.putString("memberId", QhAppContext.isLogin() ? QhAppContext.getQhUserInfo().getMember_id() : "");
        bundle.putString("merOrderNo", details.getParentOrderNo());
        // The order time is read as "yyyy-MM-dd HH:mm:ss" and split into a yyyyMMdd date and an
        // HHmmss time. For example, 14:05:09 becomes "140509".
        SimpleDateFormat ymd = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        SimpleDateFormat HHmmss = new SimpleDateFormat("HHmmss", Locale.CHINA);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            date = sdf.parse(details.getOrderTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        bundle.putString("tranDate", ymd.format(date));
        bundle.putString("tranTime", HHmmss.format(date));
        bundle.putString("orderExpiryEndTime", details.getActiveTime());
        // The amount due is rounded half-up to two decimals, for example 12.5 becomes "12.50". The
        // same string is sent as the discount amount.
        String orderAmt = new BigDecimal(details.getNeedMoney())
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toString();
        bundle.putString("orderAmt", orderAmt);
        bundle.putString("discountAmt", orderAmt);
        bundle.putString("marAfterUrl", details.getOmsNotifyUrl());
        // The package id is sent twice in brackets: an id P becomes "[P,P]".
        bundle.putString("SubId","[" + details.getPackageId() + "," + details.getPackageId() + "]");
        if (QhAppContext.getConfigs() != null
                && !QhAppContext.getConfigs().isEmpty()) {
            List<QhCashierUnsupportPaymentConfigBean> configs = QhAppContext.getConfigs();
            for (int i = 0; i < configs.size(); i++) {
                // Only the first config whose industry id matches the order's industry is used;
                // its unsupported payment codes are sent as a JSON array such as [1,3].
                if (TextUtils.equals(details.getIndustrySid(), configs.get(i).getIndustryId())) {
                    Gson gson = new Gson();
                    List<Integer> list = configs.get(i).getUnsupported();
                    Type listType = new TypeToken<List<Integer>>() {
                    }.getType();
                    bundle.putString("noPaymentMethod", gson.toJson(list,listType));
                    break;
                }
            }
        }
        navigationData.setExtras(bundle);
        navigationData.setDestPage("/cashier");
        QhRouter.navigate(navigationData);
    }

    /*接收首页代码 返回刷新列表的信息*/
    @Override
    public void onShowTabNeedData(String message) {
        // The message is JSON: "refresh" equal to "1" reloads quick-home page 1, and "currentItem"
        // names the tab to show. An empty message is ignored.
        if (!TextUtils.isEmpty(message)) {
            try {
                JSONObject objMsg = new JSONObject(message);
                // Before the view exists there is nothing to reload: creating it loads page 1.
                if (homeOrderVM != null && !objMsg.isNull("refresh") && TextUtils.equals("1", objMsg.getString("refresh"))) {
                    // The list is emptied here because no refresh flag is set, so the reply for
                    // page 1 is appended to an empty adapter.
                    if (qhorderListAdapter != null) {
                        qhorderListAdapter.clear();
                    }
                    homeOrderVM.setPageNo(1);
                    homeOrderVM.requestQueryOrderList();
                }
                // optString returns an empty string when the key is missing, which matches neither
                // tab, so the page is left as it is.
                currentItem = objMsg.optString("currentItem");
                // If the view already exists, the tab switches now; otherwise onResume applies the
                // stored choice.
                if (binding != null && binding.viewPager != null) {
                    if (TextUtils.equals("sc", currentItem)) {
                        binding.viewPager.setCurrentItem(1);
                    } else if (TextUtils.equals("qh", currentItem)) {
                        binding.viewPager.setCurrentItem(0);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 is handled. Request code 259 leads to the quick-home success page
        // and 260 to the scan-code one, each only when PayStatue is "1".
        if (resultCode == 20) {
            if ((requestCode == 259)) {
                if (TextUtils.equals(data.getStringExtra("PayStatue"), "1")) {
                    JSONObject params = new JSONObject();
                    try {
                        // The order number comes from the order the quick-home adapter holds as
                        // being paid, while the amount and pay type come from the cashier's
                        // result.
                        params.put("orderNo", qhorderListAdapter.getPayOrderInfoBean().getOrderNo());
                        params.put("allNeedMoney", data.getStringExtra("payAmt"));
                        params.put("userPayType", data.getStringExtra("userPayType"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    QhRouter.navigate(getActivity(), "/pay_success", params.toString());
                }
            } else if (requestCode == 260) {//扫码购支付结果跳转
                if (TextUtils.equals(data.getStringExtra("PayStatue"), "1")) {
                    JSONObject params = new JSONObject();
                    try {
                        // For scan-code payments, the order number comes from the scan-code
                        // adapter's order being paid.
                        params.put("orderNo", scOrderListAdapter.getPayOrderInfoBean().getOrderNo());
                        params.put("allNeedMoney", data.getStringExtra("payAmt"));
                        params.put("userPayType", data.getStringExtra("userPayType"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    QhRouter.navigate(getActivity(), "map_sc_success", params.toString());
                }
            }
        }
    }

    /* 判断当前包名是否为com.bl.kdj.app */
    public boolean isApp() {
        // Compares this app's package name with one fixed id. goCashier uses the answer to pick
        // the merchant id for non-scan-code orders.
        String pkName = getContext().getPackageName();
        return TextUtils.equals("com.bl.kdj.app", pkName);
    }

    /**
     * 在外部页面进行调用设置 展示还是隐藏左上角返回键
     *
     * @param visibility
     */
    public void setImgReturnVisibility(boolean visibility) {
        // This only stores the value; initVariables applies it when the view is next created.
        this.isImgReturnVisibility = visibility;
    }


}
