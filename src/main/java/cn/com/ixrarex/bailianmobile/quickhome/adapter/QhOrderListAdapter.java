/*
 * Shows orders in a RecyclerView, one row per QhOrderInfoBean, plus a trailing footer row when
 * isMore is set and the list is nonempty. Each order row binds the order, fills a horizontal strip
 * of goods pictures with a nested PicAdapter, and styles and wires its two buttons by order
 * status. Orders in the pay status also get a countdown on the commit button. Button actions post
 * EventBus events, navigate through QhRouter, or call the view model behind a dialog. All running
 * timers sit in one shared list, so qhNotifyDataSetChanged and cancelCountDownTimer can stop them
 * together.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.TintContextWrapper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhOrderGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemOrderListBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCancelOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoPayEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhNotifyOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.order.QhHomeOrderFragment2;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCutDownUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhBaseDialog;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhHomeOrderVM;

import com.bl.sdk.NoDoubleClickListener;
import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.log.Logger;
import com.bl.sdk.utils.DateUtils;
import com.bl.sdk.utils.UnitUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于展示订单列表的Recycler adapter
 * 订单信息部分是继承RecycleView的Adapter一对一单布局
 */
public class QhOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types from getItemViewType; only the last position can be MORE_ITEM.
     */
    private final int ORDER_ITEM = 0;//订单item
    private final int MORE_ITEM = 1;//更多item
    /**
     * Set from the parent when an order row is created, then used for the footer, dialogs,
     * navigation and picture placeholders.
     */
    private Context context;
    private List<QhOrderInfoBean> orderInfoList;
    private EventBus eventBus;
    /**
     * Kept so cancelDialog can dismiss the latest delete confirmation; each hideOrder call
     * replaces it.
     */
    private QhBaseDialog dialog;
    /**
     * Receives the hide request once the user confirms a delete.
     */
    private QhHomeOrderVM vm;
    private QhHomeOrderFragment2 fragment2;
    /**
     * 支付的订单
     */
    private QhOrderInfoBean payOrderInfoBean;
    /**
     * 定时器，每次集合
     */
    private List<CountDownTimer> list = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param orderInfos
     * @param eventBus
     */
    public QhOrderListAdapter(@NonNull List<QhOrderInfoBean> orderInfos, EventBus eventBus, QhHomeOrderVM vm, QhHomeOrderFragment2 fragment2) {
        // The list is kept by reference, so deleteOrder, clear and addOrderInfoList also change
        // the caller's list.
        this.orderInfoList = orderInfos;
        this.eventBus = eventBus;
        this.vm = vm;
        this.fragment2 = fragment2;
    }

    /**
     * 根据订单号 删除本地的view
     */
    public void deleteOrder(String orderNo) {
        // Scans the whole list and keeps the last order whose number matches, so with duplicates
        // only that one is removed; orderNo must not be null because equals is called on it.
        QhOrderInfoBean needDeleteOrder = null;
        for (QhOrderInfoBean orderInfoBean : orderInfoList) {
            if (orderNo.equals(orderInfoBean.getOrderNo())) {
                needDeleteOrder = orderInfoBean;
            }
        }
        if (needDeleteOrder != null) {
            orderInfoList.remove(needDeleteOrder);
        }
        // Refreshes through qhNotifyDataSetChanged, so timers are cancelled even when nothing
        // matched.
        qhNotifyDataSetChanged();
    }

    /**
     * 是否显示加载更多item
     */
    private boolean isMore;
    private final String TAG = "QhOrderListAdapter";

    /**
     * creat the view holder
     *
     * @param parent   parent
     * @param viewType type
     * @return view
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        //creat the view holder
        if (viewType == ORDER_ITEM) {
            // Context is captured only in this branch; the footer branch inflates with whatever
            // context an earlier order row stored.
            context = parent.getContext();
            View itemOrderList = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
            holder = new OrderHolder(itemOrderList);
        } else if (viewType == MORE_ITEM) {
            View itemMore = LayoutInflater.from(context).inflate(R.layout.qh_common_load_more_footer_view, parent, false);
            holder = new MoreViewHodler(itemMore);
        }
        return holder;
    }

    /**
     * Called by RecycleView to display the data at teh  specified position
     *
     * @param h        holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        //set the data to textView from at this position
        if (h instanceof OrderHolder) {
            OrderHolder holder = (OrderHolder) h;
            QhOrderInfoBean orderInfoBean = orderInfoList.get(position);
            holder.bind(orderInfoBean);
        } else if (h instanceof MoreViewHodler) {
            MoreViewHodler holder = (MoreViewHodler) h;
            holder.tv.setText(R.string.qh_more);
        }
    }

    /**
     * view 的类型
     *
     * @param position 位置
     * @return 0或者1
     */
    @Override
    public int getItemViewType(int position) {
        // With isMore set the last position is the footer: three orders give a count of four, and
        // position 3 is MORE_ITEM.
        return isMore && position == getItemCount() - 1 ? MORE_ITEM : ORDER_ITEM;
    }

    @Override
    public int getItemCount() {
        // The footer slot is added only when isMore is true and the list is nonempty; a null list
        // counts as zero rows.
        return isMore && orderInfoList != null && orderInfoList.size() > 0 ? orderInfoList.size() + 1 : orderInfoList == null ? 0 : orderInfoList.size();
    }

    /**
     * 清空list数据
     */
    public void clear(boolean notify) {
        // Unlike qhNotifyDataSetChanged, this path leaves running countdown timers alone.
        if (orderInfoList != null) {
            orderInfoList.clear();
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    /**
     * 去订单详情界面
     */
    private void goOrderDetail(QhOrderInfoBean orderInfoBean) {
        Logger.i(TAG, "to 订单详情");
        // The detail route receives a JSON object with the order number under orderId.
        JsonObject dataObj = new JsonObject();
        dataObj.addProperty("orderId", orderInfoBean.getOrderNo());
        // Navigation needs an Activity: a TintContextWrapper is unwrapped to its base context, and
        // any other context type does nothing.
        if (context instanceof Activity) {
            QhRouter.navigate((Activity)context,"map_qh_order_detail",dataObj.toString());
        } else if (context instanceof TintContextWrapper){
            QhRouter.navigate((Activity)((TintContextWrapper)context).getBaseContext(),"map_qh_order_detail",dataObj.toString());
        }
    }

    /**
     * 删除订单
     */
    private void hideOrder(QhOrderInfoBean orderInfoBean) {
        dialog = new QhBaseDialog(context);
        dialog.setContent(context.getString(R.string.qh_order_delete_tips));
        dialog.setLeft_text(context.getString(R.string.qh_order_ok));
        dialog.setRight_text(context.getString(R.string.qh_no_click));
        dialog.setRightColor(Color.parseColor("#FF774F"));
        // The left button confirms and asks the view model to hide the order; the right button
        // only closes the dialog.
        dialog.setDialogClickListener(new QhBaseDialog.QhDialogClickListener() {
            @Override
            public void onClickLeft() {
                vm.requestHideOrder(orderInfoBean.getOrderNo());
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
     * 拨打电话
     */
    private void doCallPhone() {
        QhHomeOrderEvent event = new QhHomeOrderEvent();
        event.setCall_phone("4000000000");
        // Posted on the static BaseActivity bus, not on the bus given to this adapter.
        BaseActivity.eventBus.post(event);
    }

    /**
     * 获取订单数据
     *
     * @return list
     */
    public List<QhOrderInfoBean> getOrderInfoList() {
        return orderInfoList;
    }

    /**
     * Replaces the list reference, then cancels all timers and redraws.
     */
    public void setOrderInfoList(List<QhOrderInfoBean> orderInfoList) {
        this.orderInfoList = orderInfoList;
        qhNotifyDataSetChanged();
    }

    /**
     * 增加数据
     *
     * @param list 参数
     */
    public void addOrderInfoList(List<QhOrderInfoBean> list) {
        // Appends to the current list, so it must be non-null and allow additions.
        orderInfoList.addAll(list);
        qhNotifyDataSetChanged();
    }

    /**
     * 刷新适配器
     */
    public void qhNotifyDataSetChanged() {
        // Timers are cancelled before rebinding because each bind of a "1001" order starts a new
        // timer on that holder's button. Old timers would otherwise keep writing to it. Timers
        // started by scroll rebinds stay in the list until this runs or their holder is rebound.
        cancelCountDownTimer();
        notifyDataSetChanged();
    }

    /**
     * 停止定时器任务
     */
    public void cancelCountDownTimer() {
        // Cancels every timer started by bound rows and empties the shared list; holders still
        // keep their own countDownTimer reference, which initCountDownTimer cancels again and
        // tries to remove on the next bind.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).cancel();
        }
        list.clear();
    }

    /**
     * 销毁dioag
     */
    public void cancelDialog() {
        // Dismisses only a dialog still on screen, so calling this with no dialog or after it
        // closed does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 销毁数据
     */
    public void clear() {
        // Notifies only when a list exists and, like clear(boolean), leaves timers running.
        if (orderInfoList != null) {
            orderInfoList.clear();
            notifyDataSetChanged();
        }
    }

    public boolean isMore() {
        return isMore;
    }

    /**
     * Does not notify; the caller must refresh for the footer row to appear or disappear.
     */
    public void setMore(boolean more) {
        isMore = more;
    }

    public QhOrderInfoBean getPayOrderInfoBean() {
        return payOrderInfoBean;
    }

    /**
     * Also set by the pay button's click in initListener, recording which order was sent to
     * payment.
     */
    public void setPayOrderInfoBean(QhOrderInfoBean payOrderInfoBean) {
        this.payOrderInfoBean = payOrderInfoBean;
    }

    private class PicViewHolder extends RecyclerView.ViewHolder {

        public PicViewHolder(View itemView) {
            super(itemView);
            // The item view is the image itself, so nothing is inflated.
            this.imageView = (SimpleDraweeView) itemView;
        }

        SimpleDraweeView imageView;

    }

    /**
     * Horizontal strip of one order's goods pictures, built anew on each order bind.
     */
    private class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {

        private List<QhOrderGoodsBean> orderGoodsBeanList;

        public PicAdapter(List<QhOrderGoodsBean> orderGoodsBeanList) {
            this.orderGoodsBeanList = orderGoodsBeanList;
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SimpleDraweeView imageView = new SimpleDraweeView(parent.getContext());
            return new PicViewHolder(imageView);
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position) {
            // Each bind makes a 60 dp square with 10 dp right padding as spacing, plus a Fresco
            // hierarchy that fades in over 300 ms and shows the same placeholder while loading and
            // on failure.
            holder.imageView.setLayoutParams(new ViewGroup.LayoutParams(UnitUtils.dip2px(60), UnitUtils.dip2px(60)));
            // Uses the outer adapter's stored context, not the holder's own view context.
            holder.imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorThreeF5));
            holder.imageView.setPadding(0, 0, UnitUtils.dip2px(10), 0);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(context.getResources())
                    .setFadeDuration(300)
                    .setPlaceholderImage(R.drawable.qh_default_placeholder)
                    .setFailureImage(R.drawable.qh_default_placeholder)
                    .build();
            holder.imageView.setHierarchy(hierarchy);
            holder.imageView.setImageURI(orderGoodsBeanList.get(position).getPicUrl());
        }

        @Override
        public int getItemCount() {
            return orderGoodsBeanList.size();
        }

    }

    /**
     * 订单item holder
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        private ItemOrderListBinding binding;
        /**
         * Timer for the order this holder last bound, if any; it is also held in the adapter's
         * shared list.
         */
        private CountDownTimer countDownTimer;

        public OrderHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * 设置值
         * 根据订单不同的状态动态设置 按钮的文案 和时间定时状态
         *
         * @param orderInfoBean
         */
        public void bind(@NonNull final QhOrderInfoBean orderInfoBean) {
            // Steps run in this order: data binding, goods count text, picture strip, button
            // colours, click listeners, then the countdown, whose ticks overwrite the commit
            // button text.
            binding.setOrderInfo(orderInfoBean);
            binding.goodNumber.setText(String.format("共%1$s件", orderInfoBean.getGoodSize()));
            List<QhOrderGoodsBean> orderGoodsBeanList = orderInfoBean.getOrderDetailList();
            initRvGoodDsPic(orderGoodsBeanList);
            // Rejected orders get a grey commit button; every other status gets the orange style.
            if (TextUtils.equals(QhOrderStatus.ORDER_STATUS_REJECTED, orderInfoBean.getOrderStatus())) {
                binding.tvToCommit.setTextColor(Color.parseColor("#666666"));
                binding.tvToCommit.setBackgroundResource(R.drawable.bg_rectangle_six7_0radius);
            } else {
                binding.tvToCommit.setTextColor(Color.parseColor("#FF6633"));
                binding.tvToCommit.setBackgroundResource(R.drawable.bg_rectangle_orange_0radius);
            }
            //点击事件
            initListener(orderInfoBean);
            //定时器
            initCountDownTimer(orderInfoBean);
        }

        /**
         * 定时器
         *
         * @param orderInfoBean
         */

        private void initCountDownTimer(@NonNull final QhOrderInfoBean orderInfoBean) {
            // A recycled holder may still own a timer for the order it showed before; cancelling
            // and dropping it stops old ticks from writing into this row.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                list.remove(countDownTimer);
                countDownTimer = null;
            }
            // Only orders in the pay status get a countdown.
            if (TextUtils.equals(orderInfoBean.getOrderStatus(), QhOrderStatus.ORDER_STATUS_PAY)) {
                // The end time comes back as a string, parsed with DateUtils.DEFAULT_FORMAT; mis
                // is the milliseconds left from now.
                String endTiem = QhCutDownUtils.getInstance().getEndTiem(orderInfoBean.getOrderTime(), orderInfoBean.getActiveTime());
                Long start = Calendar.getInstance().getTime().getTime();
                Long end = DateUtils.stringToDate(endTiem, DateUtils.DEFAULT_FORMAT).getTime();
                Long mis = end - start;
                // Zero or past deadlines start no timer; an end ten minutes ahead gives mis =
                // 600000, ticking every 1000 ms.
                if (mis > 0) {
                    countDownTimer = new CountDownTimer(mis, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Rebuilt on each tick from the pay-now string and the remaining time
                            // formatted by millisecondToMinutesecond.
                            binding.tvToCommit.setText(BaseApplication.getInstance().getString(R.string.qh_pay_now) + " " + DateUtils.millisecondToMinutesecond(millisUntilFinished) + ")");
                        }

                        // Nothing here resets the button text; a listener on the adapter's bus is
                        // expected to reload the list.
                        @Override
                        public void onFinish() {
                            //通知订单中心 刷新数据
                            eventBus.post(new QhNotifyOrderEvent());
                        }
                    };
                    // Added to the shared list before starting, so adapter-wide cancellation can
                    // reach it.
                    list.add(countDownTimer);
                    countDownTimer.start();
                }
            }
        }

        /**
         * initListener
         *
         * @param orderInfoBean
         */
        private void initListener(QhOrderInfoBean orderInfoBean) {
            // The status string is parsed as an integer, so a non-numeric status throws
            // NumberFormatException; each case wires only the buttons it names.
            switch (Integer.valueOf(orderInfoBean.getOrderStatus())) {
                //待付款
                case 1001:
                    // Pay posts QhGoPayEvent with the order number and records the order in
                    // payOrderInfoBean.
                    binding.tvToCommit.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG, "立即支付");
                            QhGoPayEvent event = new QhGoPayEvent();
                            event.setOrderId(orderInfoBean.getOrderNo());
                            eventBus.post(event);
                            payOrderInfoBean = orderInfoBean;
                        }
                    });
                    binding.tvToCancel.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG, "取消订单");
                            //取消订单事件 重新刷新数据
                            QhCancelOrderEvent cancelOrderEvent = new QhCancelOrderEvent();
                            // Posts type "3" with the parent order number rather than the order's
                            // own number.
                            cancelOrderEvent.setType("3");
                            cancelOrderEvent.setParentOrderNo(orderInfoBean.getParentOrderNo());
                            eventBus.post(cancelOrderEvent);
                        }
                    });
                    break;
                // Cancel calls customer service; commit opens the bar code route with the order's
                // extrCode under Qrcode, unwrapping a TintContextWrapper as goOrderDetail does.
                case 1004:
                case 1006:
                    binding.tvToCancel.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG, "联系客服");
                            doCallPhone();
                        }
                    });
                    binding.tvToCommit.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG, "查看二维码");
                            JsonObject paramObj = new JsonObject();
                            paramObj.addProperty("Qrcode", orderInfoBean.getExtrCode());
                            if (context instanceof Activity) {
                                QhRouter.navigate((Activity)context,"map_qh_bar_code",paramObj.toString());
                            } else if (context instanceof TintContextWrapper){
                                QhRouter.navigate((Activity)((TintContextWrapper)context).getBaseContext(),"map_qh_bar_code",paramObj.toString());
                            }
                        }
                    });
                    break;
                // Only the cancel button is wired, to the delete confirmation.
                case 1007:
                case 1029:
                    binding.tvToCancel.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG, "删除订单");
                            hideOrder(orderInfoBean);
                        }
                    });
                    break;
                // Delete confirmation on cancel, customer service on commit.
                case 1100:
                    binding.tvToCancel.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG, "删除订单");
                            hideOrder(orderInfoBean);
                        }
                    });
                    binding.tvToCommit.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG, "联系客服");
                            doCallPhone();
                        }
                    });

                    break;
                // Any other status wires only the cancel button, to customer service.
                default:
                    binding.tvToCancel.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        protected void onNoDoubleClick(View v) {
                            Logger.i(TAG, "联系客服");
                            doCallPhone();
                        }
                    });
                    break;
            }
            // Taps on the picture strip are detected by hand: down stores position and time, and
            // up within 500 ms and less than 10 px away on each axis opens the detail page; down
            // at (100, 50) then up at (105, 52) after 200 ms opens it, while up at (130, 50)
            // counts as a swipe.
            binding.rvGoodDsPic.setOnTouchListener(new View.OnTouchListener() {
                private final int MIN_CLICK_DELAY_TIME = 500;
                private long lastClickTime = 0;
                private float lastX = 0;
                private float lastY = 0;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        lastX = event.getX();
                        lastY = event.getY();
                        lastClickTime = Calendar.getInstance().getTimeInMillis();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        if (currentTime - lastClickTime < MIN_CLICK_DELAY_TIME
                                && event.getY() < lastY + 10 && event.getY() > lastY - 10
                                && event.getX() < lastX + 10 && event.getX() > lastX - 10) {
                            lastClickTime = currentTime;
                            //自己认为在 点击区域内的事件
                            goOrderDetail(orderInfoBean);
                        }
                    }
                    // Returning false lets the nested RecyclerView still receive every event, so
                    // horizontal scrolling keeps working.
                    return false;
                }
            });
            // Taps elsewhere on the order layout also open the detail page.
            binding.orderLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    goOrderDetail(orderInfoBean);
                }
            });

        }

        //initRvGoodDsPic
        private void initRvGoodDsPic(List<QhOrderGoodsBean> orderGoodsBeanList) {
            // For a null or empty goods list, the adapter is removed, so no pictures are shown.
            if (orderGoodsBeanList != null && orderGoodsBeanList.size() > 0) {
                // A new layout manager and PicAdapter are set on every bind, so the strip always
                // shows this order's goods.
                LinearLayoutManager manager = new LinearLayoutManager(binding.rvGoodDsPic.getContext(), LinearLayoutManager.HORIZONTAL, false);
                binding.rvGoodDsPic.setLayoutManager(manager);
                PicAdapter picAdapter = new PicAdapter(orderGoodsBeanList);
                binding.rvGoodDsPic.setAdapter(picAdapter);
            } else {
                binding.rvGoodDsPic.setAdapter(null);
            }
        }
    }

    /**
     * 加载更多item
     */
    class MoreViewHodler extends RecyclerView.ViewHolder {
        TextView tv;

        public MoreViewHodler(View itemView) {
            super(itemView);
            // The footer text is set in onBindViewHolder, not here.
            this.tv = itemView.findViewById(R.id.tvLoadMore);
        }
    }
}
