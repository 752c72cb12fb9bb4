/*
 * Fills a ListView with order detail rows of three kinds, chosen by each item's getType(): a
 * status header with a live countdown, a goods line, and a summary row that lists certain
 * discounts. Views are recycled through holders stored in the view tag, so each holder's bind must
 * reset whatever an earlier item left behind. The status holders share one Handler owned by the
 * adapter, and each runs a task every second that rewrites its item's remaining-time text while
 * the item's showTime flag holds. setStoreInfo writes pickup store details into the first status
 * item, and stopCutDown clears the handler, which stops all countdowns.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItem;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemGoods;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemOne;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItemSundry;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderPay;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemQhOrderDetailsOneBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemQhOrderDetailsThreeBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemQhOrderDetailsTwoBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhOrderDiscountLayoutBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreInfoEvent;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCutDownUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhMyUrlSpan;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;

import com.bl.sdk.base.BaseApplication;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QhOrderDetailsAdapter extends BaseAdapter {


    private List<QhOrderDetailsItem> datas;

    /**
     * The context is held weakly so the adapter does not keep it alive; getView reads it on each
     * call.
     */
    private WeakReference<Context> mCtx;

    public QhOrderDetailsAdapter(Context ctx) {

        mCtx = new WeakReference<>(ctx);

    }

    /**
     * Stores the caller's list itself, so clearDatas later empties that same list.
     */
    public void setDatas(List<QhOrderDetailsItem> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The item's type selects both the layout and the holder. ListView only passes back a
     * convertView of the same type, and getViewTypeCount reports three types, so the tag cast
     * matches. Views are inflated with no parent.
     */
    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup viewGroup) {

        final Context ctx = mCtx.get();

        int type = getItemViewType(position);

        switch (type) {

            case 0:

                QhDetailsHolderOne hOne;
                if (convertView == null) {
                    convertView = LayoutInflater.from(ctx).inflate(R.layout.item_qh_order_details_one, null);
                    // Each status holder gets the adapter's shared handler, so all of them
                    // schedule on the same queue.
                    hOne = new QhDetailsHolderOne(convertView, countDownHandler);
                    convertView.setTag(hOne);
                } else {
                    hOne = (QhDetailsHolderOne) convertView.getTag();
                }

                hOne.bind(datas.get(position));

                break;

            case 1:

                QhDetailsHolderTwo htwo;
                if (convertView == null) {
                    convertView = LayoutInflater.from(ctx).inflate(R.layout.item_qh_order_details_two, null);
                    htwo = new QhDetailsHolderTwo(convertView);
                    convertView.setTag(htwo);
                } else {
                    htwo = (QhDetailsHolderTwo) convertView.getTag();
                }

                htwo.bind(datas.get(position));
                break;

            case 2:

                QhDetailsHolderThree hthree;
                if (convertView == null) {
                    convertView = LayoutInflater.from(ctx).inflate(R.layout.item_qh_order_details_three, null);
                    hthree = new QhDetailsHolderThree(convertView);
                    convertView.setTag(hthree);
                } else {
                    hthree = (QhDetailsHolderThree) convertView.getTag();
                }

                hthree.bind(datas.get(position));
                break;
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // For an empty list this returns -1, which matches none of the cases in getView.
        if (datas == null || datas.size() == 0) return -1;
        return datas.get(position).getType();
    }

    /**
     * This count must cover the types 0, 1 and 2 that the items' getType() returns.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    class QhDetailsHolderOne {

        private ItemQhOrderDetailsOneBinding binding;

        public QhDetailsHolderOne(View view, Handler h) {
            countDownHandler = h;
            binding = DataBindingUtil.bind(view);
            // Each new holder starts its own repeating task on the shared handler. The post runs
            // after getView returns, and by then bind has set data. A later rebind swaps data and
            // posts the task again while the adapter's handler is still active.
            h.post(countDownTask);
        }

        private QhOrderDetailsItemOne data;

        private Handler countDownHandler;

        /**
         * Runs once per second while data.showTime is true. Once the flag reads false, the task
         * does not reschedule itself, and the countdown stops until the next bind posts it again.
         */
        private Runnable countDownTask = new Runnable() {
            @Override
            public void run() {
                if (data.showTime.get()) {
                    handleByType();
                    countDownHandler.postDelayed(countDownTask, 1000L);
                }
            }

            // Chooses the text by status. A delivering order shows the expected delivery time, and
            // a partial earnest payment shows the balance pay time from getTime() unchanged. Other
            // statuses get a remaining time from QhCutDownUtils, which is either "out_of_time" or
            // a value placed into a string picked by status. Any status not listed leaves restTime
            // unchanged.
            private void handleByType() {

                Context ctx = BaseApplication.getInstance().getApplicationContext();

                String status = data.getStautsCode();

                if (QhOrderStatus.isStatusDelivery(status)) {

                    data.restTime.set(String.format("预计送达时间:%s", data.getTime()));

                } else if (!TextUtils.equals(status, QhOrderStatus.ORDER_STATUS_EARNEST_PART_PAY)) {

                    // getTime() is passed in as the deadline, and the result "out_of_time" means
                    // it has passed.
                    String t = QhCutDownUtils.getInstance().getPayTime(data.getTime());

                    if (TextUtils.equals(t, "out_of_time")) {
                        data.restTime.set(ctx.getString(R.string.qh_out_of_pay_time));
                    } else {

                        if (TextUtils.equals(status, QhOrderStatus.ORDER_STATUS_EARNEST_TO_PAY)) {
                            data.restTime.set(String.format(ctx.getString(R.string.qh_earnest_rest_time), t));

                        } else if (TextUtils.equals(status, QhOrderStatus.ORDER_STATUS_EARNEST_BALANCE_PAYMENT)) {


                            data.restTime.set(String.format(ctx.getString(R.string.qh_retainage_rest_time), t));

                        } else if (TextUtils.equals(status, QhOrderStatus.ORDER_STATUS_PAY)) {

                            data.restTime.set(String.format(ctx.getString(R.string.qh_residuetime2), t));

                        }
                    }

                } else {


                    data.restTime.set(String.format(ctx.getString(R.string.qh_retainage_pay_time), data.getTime()));

                }
            }

        };


        /**
         * A wrong item type throws ClassCastException, which is caught and printed, so the row
         * stays bound to its earlier data.
         */
        public void bind(QhOrderDetailsItem d) {

            try {
                data = (QhOrderDetailsItemOne) d;
                // Removing before posting keeps one chain per holder. It also drops the post
                // queued by the constructor, so neither a new holder nor a rebind doubles the tick
                // rate. After stopCutDown the field is null and nothing is rescheduled.
                Handler activeHandler = QhOrderDetailsAdapter.this.countDownHandler;
                if (activeHandler != null) {
                    activeHandler.removeCallbacks(countDownTask);
                    activeHandler.post(countDownTask);
                }
                binding.setData(data);

                String des = data.getStatusDes();
                if (TextUtils.equals(data.getStautsCode(), QhOrderStatus.ORDER_STATUS_DELIVERY)) {

                    // Matches an 11-digit number that begins with 1; only the first match is
                    // turned into a link.
                    Pattern p = Pattern.compile("1\\d{10}");
                    Matcher m = p.matcher(des);

                    boolean c = m.find();

                    if (c) {
                        SpannableString ss = new SpannableString(des);

                        // group 0 is the whole match
                        int t = m.groupCount() + 1;

                        // The pattern has no groups, so t is 1 and the loop runs once with i = 0.
                        // For a 20-character text with the match at 4..15, it styles 0..4 plain,
                        // links 4..15 and styles 15..20 plain.
                        for (int i = 0; i < t; i++) {
                            ss.setSpan(new StyleSpan(Typeface.NORMAL), i == 0 ? 0 : m.end(i - 1), m.start(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ss.setSpan(new QhMyUrlSpan(m.group(i)), m.start(i), m.end(i), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            if (i == t - 1) {
                                ss.setSpan(new StyleSpan(Typeface.NORMAL), m.end(i), des.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                        binding.detailsPostDes.setText(ss);


                    } else {
                        binding.detailsPostDes.setText(des);
                    }

                } else {

                    binding.detailsPostDes.setText(des);

                }

                // The store phone becomes a link only for self-pickup with a phone present;
                // otherwise storePhone is not set here.
                if (data.isShowTakeSelf() && !TextUtils.isEmpty(data.getStorePhone())) {

                    SpannableString ss = new SpannableString(data.getStorePhone());
                    ss.setSpan(new QhMyUrlSpan(data.getStorePhone()), 0, data.getStorePhone().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.storePhone.setText(ss);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This holder uses no adapter state.
     */
    public static class QhDetailsHolderTwo {

        private ItemQhOrderDetailsTwoBinding binding;

        public QhDetailsHolderTwo(View view) {

            binding = DataBindingUtil.bind(view);
        }

        public void bind(QhOrderDetailsItem item) {
            try {
                QhOrderDetailsItemGoods d = (QhOrderDetailsItemGoods) item;

                binding.detailsGoodsIm.setImageURI(d.getPicUrl());

                binding.setData(d);

                // Gift lines, where getIsGift() is 1, show the gift label instead of a price.
                if (d.getIsGift() == 1) {
                    binding.detailsGoodsPriceTv.setText(R.string.qh_order_gift);
                } else {
                    binding.detailsGoodsPriceTv.setText(d.getPrice());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    class QhDetailsHolderThree {

        private ItemQhOrderDetailsThreeBinding binding;

        public QhDetailsHolderThree(View view) {

            binding = DataBindingUtil.bind(view);
        }

        public void bind(QhOrderDetailsItem item) {
            try {
                QhOrderDetailsItemSundry d = (QhOrderDetailsItemSundry) item;
                binding.setData(d);

                // The container is emptied first because a recycled row still holds the discount
                // views of the item it showed before.
                binding.orderDiscountContent.removeAllViews();
                List<QhResOrderPay> pays = d.getPays();

                if (pays != null && pays.size() > 0) {

                    for (int i = 0; i < pays.size(); i++) {

                        QhResOrderPay data = pays.get(i);

                        if (isShowDiscount(data)) {

                            // Inflates one discount view per qualifying payment and binds it after
                            // calling formatPrice on that payment.
                            View v = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.qh_order_discount_layout, null);

                            QhOrderDiscountLayoutBinding b = DataBindingUtil.bind(v);

                            data.formatPrice();

                            b.setData(data);

                            binding.orderDiscountContent.addView(v);

                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns true only for the five listed pay codes with an amount strictly above zero. For
         * example, code "24" with "0.00" gives false, and with "5.5" gives true. A non-numeric
         * amount throws NumberFormatException, which bind catches, and the payments after it are
         * skipped.
         */
        private boolean isShowDiscount(QhResOrderPay data) {
            boolean t = false;
            if (TextUtils.equals(data.getPayCode(), "08")||
                    TextUtils.equals(data.getPayCode(), "24")||
                    TextUtils.equals(data.getPayCode(), "58")||
                    TextUtils.equals(data.getPayCode(), "29")||
                    TextUtils.equals(data.getPayCode(), "30")){
                t = true;
            }
            BigDecimal b = new BigDecimal(data.getPayAmount());
            BigDecimal zero = new BigDecimal(0);

            return  t&&b.compareTo(zero)==1;
        }

    }

    /**
     * Empties the list in place, and that list is the same one the caller passed to setDatas.
     */
    public void clearDatas() {
        if (datas != null) {
            datas.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Only the first status item receives the pickup store's name, address, opening time and
     * phone, and the refresh then rebinds it so bind can show them. A null list throws inside the
     * try and is only printed.
     */
    public void setStoreInfo(QhStoreInfoEvent event) {

        try {
            for (int i = 0; i < datas.size(); i++) {
                QhOrderDetailsItem item = datas.get(i);
                if (item instanceof QhOrderDetailsItemOne) {

                    QhOrderDetailsItemOne o = (QhOrderDetailsItemOne) item;

                    o.setTakeStore(event.getStoreName());
                    o.setTakeStoreAddress(event.getAddr());
                    o.setStoreOpenTime(event.getTime());
                    o.setStorePhone(event.getPhone());
                    break;
                }
            }

            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Drops every pending tick and message, then nulls the field so that bind no longer reposts.
     */
    public void stopCutDown() {
        if (countDownHandler != null) {
            countDownHandler.removeCallbacksAndMessages(null);
            countDownHandler = null;
        }
    }

    /**
     * The Handler is created without a Looper argument, so it runs tasks on the thread that built
     * the adapter.
     */
    private Handler countDownHandler = new Handler();
}
