/*
 * ViewPager tab that lists the member's coupons for one status, with pull-to-refresh and paged
 * load-more on a SwipeToLoadLayout. lazyLoad starts a refresh, and onRefresh or onLoadMore then
 * sets page and calls getMyCouponData. That call runs the coupon-list request asynchronously. The
 * success and failure handlers post back to the view and change the shared datas list that the
 * adapter displays. Whether a response replaces or extends the list depends on the layout's
 * refreshing state when the response arrives.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhMyCouponAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhLazyLoadFragmentForViewPager;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.service.coupon.QhCouponService;
import cn.com.ixrarex.bailianmobile.quickhome.service.coupon.QhMyCouponListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhMessageDialog;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class QhMyCouponTabFragment extends QhLazyLoadFragmentForViewPager implements OnRefreshListener, OnLoadMoreListener {


    private static final String COUPON_TATUS = "COUPON_TATUS";
    private String TAG = "QhMyCouponTabFragment";
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private List<QhMyCouponBean> datas;
    private QhMyCouponAdapter adapter;

    private int status;
    /**
     * One-based page number. onLoadMore raises it before the request, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * Also sets the threshold for turning load-more back on: a page shorter than this means there
     * is nothing more to fetch.
     */
    private int pageSize = 15;
    private LinearLayout llEmpty;
    private QhCouponUseRuleFragment dialog;

    /**
     * The status goes into the arguments Bundle, so onCreate reads it back even after the fragment
     * is recreated.
     */
    public static QhMyCouponTabFragment newInstance(int status) {
        Bundle args = new Bundle();
        QhMyCouponTabFragment fragment = new QhMyCouponTabFragment();
        args.putInt(COUPON_TATUS, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is created once here and passed to the adapter, so adding to it or clearing it
        // later changes what the adapter shows.
        datas = new ArrayList<>();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, status stays 0.
            status = arguments.getInt(COUPON_TATUS);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qh_my_coupon_tab, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new QhMyCouponAdapter(datas, status, getContext());
        adapter.setOnClickCouponListener(new QhMyCouponAdapter.OnClickMyCouponListener() {
            @Override
            public void onClickCouponDetail(int pos, QhMyCouponBean couponBean) {
                showUseRuleDialog(couponBean.getCouponDesc());

            }
        });
        recyclerView.setAdapter(adapter);

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops and the list can't scroll further down, load-more is
                    // started by hand.
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        return view;
    }

    private void showUseRuleDialog(String couponDesc) {
        dialog = QhCouponUseRuleFragment.newInstance("使用规则", couponDesc);
        dialog.setOnClickCouponUseRuleListener(new QhCouponUseRuleFragment.OnClickCouponUseRuleListener() {
            @Override
            public void onClickClose(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onDialogStop() {

            }
        });
        dialog.show(getChildFragmentManager(), QhMessageDialog.class.getSimpleName());
    }


    @Override
    public void lazyLoad() {
        // Load-more stays off until a full page shows that there are more pages.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshing(true);
    }


    @Override
    public void onLoadMore() {
        Log.i(TAG, "onLoadMore: ");
        // For example, when page 2 is loaded, page becomes 3 and page 3 is requested. If that
        // fails, resetSwipeToLoadLayout sets page back to 2.
        page++;
        getMyCouponData();
    }

    @Override
    public void onRefresh() {
        Log.i(TAG, "onRefresh: ");
        // A refresh always starts again from the first page.
        page = 1;
        getMyCouponData();
    }

    private void getMyCouponData() {
        QhMyCouponListBuilder builder = (QhMyCouponListBuilder) QhCouponService.getInstance().getRequestBuilder(QhCouponService.REQUEST_MY_COUPON_LIST);
        BLSRequest request = builder
                .setUserToken(QhAppContext.getMemberToken())
                .setStatus(status)
                .setPageNum(page)
                .setPageSize(pageSize)
                .build();
        QhCouponService.getInstance().exec(request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object o) {
                        // The result's toString() is taken to be the JSON body and is parsed into
                        // QhMyCouponListResponse.
                        Logger.i(TAG, "then getMyCouponData = " + o.toString());
                        Gson gson = new Gson();
                        String strResult = o.toString();
                        QhMyCouponListResponse rsp = NBSGsonInstrumentation.fromJson(gson, strResult, QhMyCouponListResponse.class);
                        afterGetMyCouponData(rsp);
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object o) {
                        Logger.i(TAG, "except getMyCouponData = " + o.toString());
                        String msg;
                        // An exception's message is used as the toast text, and other error
                        // objects use toString().
                        if (o instanceof Exception) {
                            msg = ((Exception) o).getMessage();
                        } else {
                            msg = o.toString();
                        }
                        resetSwipeToLoadLayout(msg);
                        return null;
                    }
                });

    }

    private void afterGetMyCouponData(final QhMyCouponListResponse rsp) {
        // Results that arrive after the view is destroyed are dropped.
        View view = getView();
        if (view == null) {
            return;
        }
        // The update is posted to the view so the layout and adapter are changed on its thread.
        view.post(new Runnable() {
            @Override
            public void run() {
                List<QhMyCouponBean> list;
                // A missing response or a missing list counts as an empty page.
                if (rsp != null && rsp.getList() != null) {
                    list = rsp.getList();
                } else {
                    list = new ArrayList<>();
                }
                // A response that ends a refresh replaces the data, and one that ends a load-more
                // is appended to it.
                boolean isRf = swipeToLoadLayout.isRefreshing();
                if (isRf) {
                    swipeToLoadLayout.setRefreshing(false);
                    datas.clear();
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                datas.addAll(list);
                adapter.notifyDataSetChanged();
                int size = list.size();
                // With pageSize 15, a page of 15 items where currentPage 2 < pages 3 turns
                // load-more on, while a page of 9 items turns it off. When rsp is null the list is
                // empty, so the size check fails first and rsp is never used.
                if (size >= pageSize && rsp.getCurrentPage() < rsp.getPages()) {
                    swipeToLoadLayout.setLoadMoreEnabled(true);
                } else {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
                // The empty view is shown only when no coupons are loaded at all.
                llEmpty.setVisibility((datas.isEmpty()) ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void resetSwipeToLoadLayout(final String msg) {
        View view = getView();
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                boolean refreshing = swipeToLoadLayout.isRefreshing();
                // A failed refresh keeps the data already shown. A failed load-more undoes the
                // page increment, so the next attempt asks for the same page again.
                if (refreshing) {
                    swipeToLoadLayout.setRefreshing(false);
                } else {
                    swipeToLoadLayout.setLoadingMore(false);
                    page--;
                }
                llEmpty.setVisibility((datas.isEmpty()) ? View.VISIBLE : View.GONE);
            }
        });
    }


}
