/*
 * Feeds a RecyclerView with order cards, one per ScOrderItemBean, plus a load-more footer at the
 * end when isMore is set and the list is not empty. Each card shows only the first OrderListBean
 * of its item. Binding fills prices and goods rows, shows a QR code for status 1034, picks action
 * buttons by status code, and runs a pay countdown for status 1001. Every countdown that starts is
 * tracked in the shared timer list, so qhNotifyDataSetChanged, clear and deleteOrder can cancel
 * them all before rows rebind. User actions leave the adapter as EventBus events (pay, cancel,
 * countdown expiry) or as a hide request to the view model after a confirm dialog.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCancelOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoPayEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhNotifyOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCutDownUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhQRImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhBaseDialog;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhHomeOrderVM;

import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.log.Logger;
import com.bl.sdk.utils.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder returns null for any other
     * value.
     */
    private final int ORDER_ITEM = 0;
    private final int MORE_ITEM = 1;
    private final String TAG_GM = "ScOrderListAdapter";

    /**
     * Receives pay, cancel and countdown-finished events; the contact button posts to
     * BaseActivity.eventBus instead.
     */
    private EventBus eventBus;
    /**
     * Taken from the parent only when an order card is created, yet the footer inflater, bind and
     * the delete dialog all read it, so an order card must be created before any of them run.
     */
    private Context context;
    private List<ScOrderItemBean> orderInfoList;
    /**
     * Every running CountDownTimer across all holders, so cancelCountDownTimer can stop them
     * together; a holder also removes its own timer when it rebinds.
     */
    private List<CountDownTimer> list = new ArrayList<>();
    /**
     * Set when the pay button is tapped, so whoever handles QhGoPayEvent can read the chosen order
     * back through getPayOrderInfoBean.
     */
    private ScOrderItemBean.OrderListBean payOrderInfoBean;
    /**
     * Adds the footer row, but only after the next notify, because setMore itself does not notify.
     */
    private boolean isMore;
    private QhHomeOrderVM homeOrderVM;
    /**
     * Last confirm dialog built by hideOrder, kept so cancelDialog can dismiss it.
     */
    private QhBaseDialog dialog;

    /**
     * The list is kept by reference, so clear, addOrderInfoList and deleteOrder change the
     * caller's list.
     */
    public ScOrderListAdapter(@NonNull List<ScOrderItemBean> orderInfoList, EventBus eventBus,
                              QhHomeOrderVM homeOrderVM) {
        this.orderInfoList = orderInfoList;
        this.eventBus = eventBus;
        this.homeOrderVM = homeOrderVM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHodler = null;
        if (viewType == ORDER_ITEM) {
            context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.sc_item_order_list, parent, false);
            viewHodler = new OrderHolder(view);
        } else if (viewType == MORE_ITEM) {
            // Uses the context saved when an order card was created earlier.
            View view = LayoutInflater.from(context).inflate(R.layout.qh_common_load_more_footer_view, parent, false);
            viewHodler = new MoreViewHodler(view);
        }
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OrderHolder) {
            final OrderHolder orderHolder = (OrderHolder) holder;
            orderHolder.bind(orderInfoList.get(position));
            // Toggling the item's show-all flag and rebinding only this row redraws its goods rows
            // expanded or collapsed; every bind sets a new listener.
            orderHolder.goods_number_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    orderInfoList.get(position).changeShowAllGoods();
                    notifyItemChanged(position);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        } else if (holder instanceof MoreViewHodler) {
            MoreViewHodler moreViewHodler = (MoreViewHodler) holder;
            moreViewHodler.tv.setText(R.string.qh_more);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With isMore set, the last position is the footer; for example, 3 orders give 4 items and
        // position 3 is MORE_ITEM.
        return isMore && position == getItemCount() - 1 ? MORE_ITEM : ORDER_ITEM;
    }

    @Override
    public int getItemCount() {
        // The footer is counted only when there is at least one order, so an empty list with
        // isMore shows nothing; a null list counts as 0.
        return isMore && orderInfoList != null && orderInfoList.size() > 0 ? orderInfoList.size() + 1
                : orderInfoList == null ? 0 : orderInfoList.size();
    }

    /**
     * Timers are stopped before the data is dropped so no countdown keeps writing into rows; pass
     * false to leave the redraw to the caller.
     */
    public void clear(boolean notifyDataSetChanged) {
        if (orderInfoList != null) {
            cancelCountDownTimer();
            orderInfoList.clear();
        }
        if (notifyDataSetChanged) {
            notifyDataSetChanged();
        }
    }

    /**
     * Holds one order card's views and the timer that drives its countdown text.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        LinearLayout goods_number_layout;
        TextView contact;
        TextView time;
        TextView name;
        TextView goods_number;
        TextView count_down;
        ImageView er_code;
        TextView tv1;
        ImageView show_all_goods;
        TextView state;
        LinearLayout goods_layout;
        TextView total_commodity;
        TextView total_discount;
        TextView all_price;
        TextView delete;
        TextView cancel;
        LinearLayout go_pay;
        TextView order_no;
        View line;
        /**
         * This holder's own timer, cancelled and replaced on each bind so a recycled row never
         * runs two countdowns.
         */
        CountDownTimer countDownTimer;

        public OrderHolder(View view) {
            super(view);
            goods_number_layout = (LinearLayout) view.findViewById(R.id.goods_number_layout);
            line = view.findViewById(R.id.line);
            order_no = (TextView) view.findViewById(R.id.order_no);
            total_commodity = (TextView) view.findViewById(R.id.total_commodity);
            total_discount = (TextView) view.findViewById(R.id.total_discount);
            contact = (TextView) view.findViewById(R.id.contact);
            time = (TextView) view.findViewById(R.id.time);
            name = (TextView) view.findViewById(R.id.name);
            state = (TextView) view.findViewById(R.id.state);
            tv1 = (TextView) view.findViewById(R.id.tv1);
            goods_number = (TextView) view.findViewById(R.id.goods_number);
            all_price = (TextView) view.findViewById(R.id.all_price);
            delete = (TextView) view.findViewById(R.id.delete);
            cancel = (TextView) view.findViewById(R.id.cancel);
            count_down = (TextView) view.findViewById(R.id.count_down);
            er_code = (ImageView) view.findViewById(R.id.er_code);
            show_all_goods = (ImageView) view.findViewById(R.id.show_all_goods);
            goods_layout = (LinearLayout) view.findViewById(R.id.goods_layout);
            go_pay = (LinearLayout) view.findViewById(R.id.go_pay);
        }

        /**
         * Fills the card from the first entry of the item's order list; when that list is empty,
         * only the discount and total-pay texts are set and the other views keep what they had.
         */
        public void bind(@NonNull final ScOrderItemBean orderInfoBean) {
            total_discount.setText(R.string.sc_total_discount);
            // The label text is set first and the formatted amount is appended to it.
            total_discount.append(DoubleUtils.formatPrice(orderInfoBean.getActivityDiscount()));
            all_price.setText(String.format(context.getString(R.string.qh_format_order_pay_value),
                    DoubleUtils.formatPrice(orderInfoBean.getAllNeedMoney())));
            if (orderInfoBean.getOrderList().size() > 0) {
                final ScOrderItemBean.OrderListBean bean = orderInfoBean.getOrderList().get(0);
                total_commodity.setText(R.string.sc_total_commodity);
                total_commodity.append(DoubleUtils.formatPrice(bean.getAllNeedMoney()));
                order_no.setText(R.string.sc_order_no);
                order_no.append(bean.getOrderNo());
                time.setText(bean.getOrderTime());
                name.setText(bean.getStoreName());
                goods_number.setText(String.format(context.getString(R.string.sc_format_order_goods_num),
                        getAllGoodsNumber(bean.getOrderDetailList())));
                // Status 1034 shows a QR code of the order number and the to-be-checked label;
                // other statuses show the status description from the bean.
                if (TextUtils.equals("1034", bean.getOrderStatus())) {
                    tv1.setVisibility(View.VISIBLE);
                    er_code.setVisibility(View.VISIBLE);
                    // A square QR bitmap 120 dp wide, converted to pixels for the device density.
                    int wh = QhDisplays.dp2px(context, 120f);
                    er_code.setImageBitmap(QhQRImageUtils.createQRImage(bean.getOrderNo(), wh, wh));
                    state.setText(R.string.to_be_checked);
                } else {
                    tv1.setVisibility(View.GONE);
                    er_code.setVisibility(View.GONE);
                    state.setText(bean.getOrderStatusDesc());
                }
                // The goods rows are rebuilt on every bind because the holder may have shown
                // another order before.
                goods_layout.removeAllViews();
                boolean isShowAllGoods = orderInfoBean.isShowAllGoods();
                List<ScOrderItemBean.OrderListBean.OrderDetailListBean> beanList = bean.getOrderDetailList();
                // Expanded shows one row per detail and the up arrow; collapsed shows only the
                // first detail, so the detail list must not be empty here.
                if (isShowAllGoods) {
                    show_all_goods.setBackgroundResource(R.drawable.sc_up_img);
                    for (int i = 0; i < beanList.size(); i++) {
                        getGoodsItem(beanList, i);
                    }
                } else {
                    getGoodsItem(beanList, 0);
                    show_all_goods.setBackgroundResource(R.drawable.sc_down_img);
                }
                // initListener and setContact both parse the status as an integer.
                initListener(bean);
                initCountDownTimer(bean);
                setContact(bean);
            }
        }

        /**
         * Inflates one goods row for detail i with its name, its price after a yuan sign, and its
         * quantity after an x.
         */
        private void getGoodsItem(List<ScOrderItemBean.OrderListBean.OrderDetailListBean> beanList, int i) {
            View view1 = LayoutInflater.from(goods_layout.getContext()).inflate(R.layout.sc_order_goods_item,
                    goods_layout, false);
            ((TextView) view1.findViewById(R.id.name)).setText(beanList.get(i).getGoodsName());
            ((TextView) view1.findViewById(R.id.price)).setText("¥ " + beanList.get(i).getSalePrice());
            ((TextView) view1.findViewById(R.id.number)).setText("x " + beanList.get(i).getSaleSum());
            goods_layout.addView(view1);
        }

        /**
         * Starts a countdown only for status 1001, running to the end time that QhCutDownUtils
         * derives from the order time and the active time.
         */
        private void initCountDownTimer(@NonNull ScOrderItemBean.OrderListBean orderInfoBean) {
            // Drops the timer left on this recycled holder, and removes it from the shared list,
            // so it cannot overwrite this order's text.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                list.remove(countDownTimer);
                countDownTimer = null;
                count_down.setText("");
            }
            if (TextUtils.equals(orderInfoBean.getOrderStatus(), "1001")) {
                String endTime = QhCutDownUtils.getInstance().getEndTiem(orderInfoBean.getOrderTime(),
                        String.valueOf(orderInfoBean.getActiveTime()));
                Long start = Calendar.getInstance().getTime().getTime();
                Long end = DateUtils.stringToDate(endTime, DateUtils.DEFAULT_FORMAT).getTime();
                // Remaining milliseconds; for an end time 300000 ms away, the timer below runs
                // 305000 ms.
                Long timeMillis = end - start;
                // An order already past its end time gets no timer and keeps an empty countdown
                // text.
                if (timeMillis > 0) {
                    // Adds five seconds before onFinish fires.
                    timeMillis = timeMillis + 5000;
                    // Ticks every 1000 ms and writes the remaining time in minute-second form,
                    // wrapped in parentheses.
                    CountDownTimer timer = new CountDownTimer(timeMillis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            count_down.setText("(" + DateUtils.millisecondToMinutesecond(millisUntilFinished) + ")");
                        }

                        @Override
                        public void onFinish() {
                            // When time runs out, clears the text and posts a QhNotifyOrderEvent
                            // of type 1.
                            count_down.setText("");
                            QhNotifyOrderEvent event = new QhNotifyOrderEvent();
                            event.setType("1");
                            eventBus.post(event);
                        }
                    };
                    // Added to the shared list before it starts, so a bulk cancel also reaches it.
                    list.add(timer);
                    timer.start();
                    countDownTimer = timer;
                }
            }
        }


        /**
         * The status must be a numeric string, because Integer.valueOf throws on anything else.
         * For statuses not listed, the pay, cancel and delete buttons are hidden.
         */
        private void initListener(ScOrderItemBean.OrderListBean orderInfoBean) {
            // A final copy so the anonymous listeners below can capture the bean.
            final ScOrderItemBean.OrderListBean orderInfoBean1 = orderInfoBean;
            switch (Integer.valueOf(orderInfoBean.getOrderStatus())) {
                // Status 1001 shows pay and cancel and hides delete.
                case 1001:
                    go_pay.setVisibility(View.VISIBLE);
                    cancel.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                    go_pay.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG_GM, "立即支付");
                            // Stored before the event is posted so the pay handler can look up the
                            // order.
                            payOrderInfoBean = orderInfoBean1;
                            QhGoPayEvent event = new QhGoPayEvent();
                            event.setOrderId(orderInfoBean1.getOrderNo());
                            eventBus.post(event);
                        }
                    });
                    cancel.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG_GM, "取消订单");
                            QhCancelOrderEvent cancelOrderEvent = new QhCancelOrderEvent();
                            // Cancel posts a QhCancelOrderEvent of type 4, keyed by the parent
                            // order number rather than the order number.
                            cancelOrderEvent.setType("4");
                            cancelOrderEvent.setParentOrderNo(orderInfoBean1.getParentOrderNo());
                            eventBus.post(cancelOrderEvent);
                        }
                    });
                    break;
                // These statuses offer delete only, and it asks for confirmation first.
                case 1004:
                case 1007:
                case 1029:
                case 1030:
                case 1077:
                case 1100:
                    go_pay.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    delete.setVisibility(View.VISIBLE);
                    delete.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG_GM, "删除订单");
                            hideOrder(orderInfoBean1);
                        }
                    });
                    break;
                // Statuses 1006 and 1034 offer cancel only and post the same event as status 1001.
                case 1006:
                case 1034:
                    go_pay.setVisibility(View.GONE);
                    cancel.setVisibility(View.VISIBLE);
                    delete.setVisibility(View.GONE);
                    cancel.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG_GM, "取消订单");
                            QhCancelOrderEvent cancelOrderEvent = new QhCancelOrderEvent();
                            cancelOrderEvent.setType("4");
                            cancelOrderEvent.setParentOrderNo(orderInfoBean1.getParentOrderNo());
                            eventBus.post(cancelOrderEvent);
                        }
                    });
                    break;
                default:
                    go_pay.setVisibility(View.GONE);
                    cancel.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * The contact button posts a call request with a fixed number on the app-wide bus; the
         * button is hidden for statuses 1001 and 1029.
         */
        private void setContact(ScOrderItemBean.OrderListBean bean) {
            contact.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    QhHomeOrderEvent event = new QhHomeOrderEvent();
                    event.setCall_phone("4000000000");
                    BaseActivity.eventBus.post(event);
                }
            });
            switch (Integer.valueOf(bean.getOrderStatus())) {
                case 1001:
                case 1029:
                    contact.setVisibility(View.GONE);
                    break;
                default:
                    contact.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Footer row; onBindViewHolder sets its text to the load-more string.
     */
    class MoreViewHodler extends RecyclerView.ViewHolder {
        TextView tv;

        public MoreViewHodler(View view) {
            super(view);
            tv = (TextView) view.findViewById(R.id.tvLoadMore);
        }
    }

    /**
     * Sums each detail's sale quantity; a value that fails to parse adds nothing, and a null list
     * gives 0. For quantities 2, 3 and one that fails to parse, the result is 5.
     */
    private String getAllGoodsNumber(List<ScOrderItemBean.OrderListBean.OrderDetailListBean> orderDetailList) {
        int number = 0;
        if (orderDetailList != null) {
            for (int i = 0; i < orderDetailList.size(); i++) {
                try {
                    number += Integer.valueOf(orderDetailList.get(i).getSaleSum());
                } catch (Exception e) {

                }
            }
        }
        return Integer.toString(number);
    }

    public List<ScOrderItemBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Swaps in the new list reference, then stops the timers and redraws.
     */
    public void setOrderInfoList(List<ScOrderItemBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
        qhNotifyDataSetChanged();
    }

    /**
     * Appends a page of orders to the current list in place.
     */
    public void addOrderInfoList(List<ScOrderItemBean> list) {
        orderInfoList.addAll(list);
        qhNotifyDataSetChanged();
    }

    /**
     * Full redraws go through here so old timers are stopped before rows rebind and start new
     * ones.
     */
    public void qhNotifyDataSetChanged() {
        cancelCountDownTimer();
        notifyDataSetChanged();
    }

    /**
     * Cancels and forgets every tracked timer; each holder keeps its reference until its next bind
     * replaces it.
     */
    public void cancelCountDownTimer() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).cancel();
        }
        list.clear();
    }

    /**
     * Asks for confirmation; the left button sends a hide request for this order number to the
     * view model, and the right button only closes the dialog.
     */
    private void hideOrder(final ScOrderItemBean.OrderListBean orderInfoBean) {
        dialog = new QhBaseDialog(context);
        dialog.setContent(context.getString(R.string.qh_order_delete_tips));
        dialog.setLeft_text(context.getString(R.string.qh_order_ok));
        dialog.setRight_text(context.getString(R.string.qh_no_click));
        dialog.setRightColor(Color.parseColor("#FF774F"));
        dialog.setDialogClickListener(new QhBaseDialog.QhDialogClickListener() {
            @Override
            public void onClickLeft() {
                homeOrderVM.requestScHideOrder(orderInfoBean.getOrderNo());
                dialog.dismiss();
            }

            @Override
            public void onClickRight() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Dismisses the last hide dialog if it is still showing; does nothing if none was ever built.
     */
    public void cancelDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Finds the item whose first order has this orderNo; if several match, the last one is
     * removed, and with no match the list only redraws. orderNo must not be null.
     */
    public void deleteOrder(String orderNo) {
        ScOrderItemBean item = null;
        for (ScOrderItemBean orderInfo : orderInfoList) {
            if (orderInfo.getOrderList() != null && orderInfo.getOrderList().size() > 0 &&
                    orderNo.equals(orderInfo.getOrderList().get(0).getOrderNo())) {
                item = orderInfo;
            }
        }
        if (item != null) {
            orderInfoList.remove(item);
        }
        qhNotifyDataSetChanged();
    }

    public boolean isMore() {
        return isMore;
    }

    /**
     * Does not notify; call a notify method afterwards to make the footer appear or vanish.
     */
    public void setMore(boolean more) {
        isMore = more;
    }

    /**
     * Null until a pay button has been tapped.
     */
    public ScOrderItemBean.OrderListBean getPayOrderInfoBean() {
        return payOrderInfoBean;
    }
}
