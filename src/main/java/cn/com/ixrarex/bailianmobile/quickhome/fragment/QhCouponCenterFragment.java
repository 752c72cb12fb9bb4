/*
 * Shows the coupon templates on schedule at the current store and lets a logged-in member receive
 * one. loadCoupons runs when the lazy-load base calls lazyLoad. It asks the coupon service for
 * page 1, parses the JSON answer with Gson and replaces the shared datas list on the view's
 * thread. receive sends the chosen template id and, on success, toasts, tells the hosting
 * QhCouponActivity and reloads the list. Every UI change from a service callback goes through
 * onView, which posts to the fragment's view and drops the work once the view is gone.
 */
package cn.com.ixrarex.bailianmobile.quickhome.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhCouponActivity;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhCouponCenterAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhLazyLoadFragmentForViewPager;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.service.coupon.QhCouponService;
import cn.com.ixrarex.bailianmobile.quickhome.service.coupon.QhQueryCouponTemplateByScheduleBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.coupon.QhSendCouponByTemplatesBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhIndustryUtils;

import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The coupon centre: the coupon templates on schedule at the current store, each with its rules
 * and a button to receive it (login needed); the list reloads after a coupon is received.
 */
public class QhCouponCenterFragment extends QhLazyLoadFragmentForViewPager {

    /**
     * Log tag for the service results.
     */
    private static final String TAG = "QhCouponCenterFragment";
    /**
     * Only page 1 is ever requested, so at most this many templates are listed.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The adapter holds this same list instance, so it is mutated in place and never reassigned.
     */
    private final List<QhCouponBean> datas = new ArrayList<>();
    private QhCouponCenterAdapter adapter;
    /**
     * Visible only while datas is empty, after a load attempt.
     */
    private LinearLayout llEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qh_coupon_center, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets a reference to datas, so notifyDataSetChanged is enough after each
        // change.
        adapter = new QhCouponCenterAdapter(datas, getContext());
        adapter.setOnClickCouponCenterListener(new QhCouponCenterAdapter.OnClickCouponCenterListener() {
            @Override
            public void onClickAcquireCoupon(int position, QhCouponBean bean) {
                receive(bean);
            }

            @Override
            public void onClickAcquireUseRule(int position, QhCouponBean bean) {
                // Opens a dialog titled with the use-rule string that shows this coupon's
                // description.
                QhCouponUseRuleFragment dialog = QhCouponUseRuleFragment.newInstance(getString(R.string.qh_coupon_use_rule), bean.getCouponDesc());
                dialog.setOnClickCouponUseRuleListener(new QhCouponUseRuleFragment.OnClickCouponUseRuleListener() {
                    @Override
                    public void onClickClose(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onDialogStop() {
                    }
                });
                // Shown through the child fragment manager, which ties the dialog to this
                // fragment.
                dialog.show(getChildFragmentManager(), QhCouponUseRuleFragment.class.getSimpleName());
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void lazyLoad() {
        // Each call reloads from page 1 and replaces what is shown.
        loadCoupons();
    }

    private void loadCoupons() {
        // With no current store, the buid and shop id are sent as empty strings instead of
        // failing.
        QhStoreInfoBean store = QhAppContext.getCurrentStore();
        QhQueryCouponTemplateByScheduleBuilder builder = (QhQueryCouponTemplateByScheduleBuilder) QhCouponService.getInstance()
                .getRequestBuilder(QhCouponService.REQUEST_QUERY_COUPON_TEMPLATE_BY_SCHEDULE);
        BLSRequest request = builder.setUserToken(QhAppContext.getMemberToken())
                .setBuid(store == null ? "" : QhIndustryUtils.industrySid(store))
                .setShopId(store == null ? "" : store.getStoreCode())
                .setPageNum(1)
                .setPageSize(PAGE_SIZE)
                .build();
        QhCouponService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object o) {
                Logger.i(TAG, "then coupon templates = " + o);
                // Parsed on the callback thread; the result is null-checked before use.
                final QhQueryCouponTemplateByScheduleResponse rsp = new Gson().fromJson(o.toString(), QhQueryCouponTemplateByScheduleResponse.class);
                // datas and the adapter are changed only inside the posted runnable, on the view's
                // thread.
                onView(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before adding means a reload after a receive replaces the list
                        // instead of duplicating entries.
                        datas.clear();
                        if (rsp != null && rsp.getList() != null) {
                            datas.addAll(rsp.getList());
                        }
                        adapter.notifyDataSetChanged();
                        // Example: an answer whose list is null leaves datas empty, so the empty
                        // view shows.
                        llEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object o) {
                // On failure the previous list is kept; the empty view appears only if nothing was
                // loaded before.
                toast(message(o));
                onView(new Runnable() {
                    @Override
                    public void run() {
                        llEmpty.setVisibility(datas.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
                return null;
            }
        });
    }

    private void receive(QhCouponBean bean) {
        // A guest is sent to the login route and no request is made.
        if (!QhAppContext.isLogin()) {
            QhRouter.navigate(this, "/login", null);
            return;
        }
        QhStoreInfoBean store = QhAppContext.getCurrentStore();
        QhSendCouponByTemplatesBuilder builder = (QhSendCouponByTemplatesBuilder) QhCouponService.getInstance()
                .getRequestBuilder(QhCouponService.REQUEST_SEND_COUPON_BY_TEMPLATES);
        BLSRequest request = builder.setUserToken(QhAppContext.getMemberToken())
                .setShopId(store == null ? "" : store.getStoreCode())
                .setBusinessId("")
                .setCouponTemplateIds(Collections.singletonList(Long.valueOf(bean.getCouponTemplateId())))
                .build();
        QhCouponService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object o) {
                Logger.i(TAG, "then receive coupon = " + o);
                onView(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), R.string.qh_coupon_received, Toast.LENGTH_SHORT).show();
                        // Only a QhCouponActivity host is told; other hosts just see the toast and
                        // the reload.
                        if (getActivity() instanceof QhCouponActivity) {
                            ((QhCouponActivity) getActivity()).onCouponReceived();
                        }
                        // Reloads so the list shows the templates' state after the receive.
                        loadCoupons();
                    }
                });
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object o) {
                // On failure, the message is toasted and the list stays unchanged.
                toast(message(o));
                return null;
            }
        });
    }

    /**
     * Example: an Exception with message "timeout" gives "timeout"; any other object gives
     * String.valueOf, so null becomes "null".
     */
    private static String message(Object o) {
        return o instanceof Exception ? ((Exception) o).getMessage() : String.valueOf(o);
    }

    /**
     * Posted through onView so it can be called from a service thread; nothing is shown once the
     * view is gone.
     */
    private void toast(final String msg) {
        onView(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Answers may come on another thread: the view's own runs them, while it exists. */
    private void onView(Runnable r) {
        View view = getView();
        // Without a view, the runnable is dropped and never runs.
        if (view != null) {
            view.post(r);
        }
    }
}
