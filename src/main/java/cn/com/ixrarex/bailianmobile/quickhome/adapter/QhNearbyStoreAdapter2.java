/*
 * Lists stores with their distance in a RecyclerView, optionally followed by one load-more footer
 * row. The isMore flag drives both getItemCount, which adds one position when the list is
 * non-empty, and getItemViewType, which marks that last position as the footer; onCreateViewHolder
 * and onBindViewHolder branch on that type. Each store row shows whether it matches the current
 * store held by QhAppContext, its free-shipping threshold, self-pickup support, and a delivery
 * message worked out from the store's opening hours and the device clock. Row taps go to the
 * listener set through setNearbyStoreAdapter2ItemClickListener.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.utils.DateUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.List;

public class QhNearbyStoreAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QhStoreInfoBean> list;
    private QhNearbyStoreAdapter2ItemClickListener nearbyStoreAdapter2ItemClickListener;
    /**
     * When true, every row gets the delivery-time message even if the store's distribution flag is
     * not "1".
     */
    private boolean showDistribute = false; // 是否展示覆盖
    /**
     * The footer is added only when the list is also non-empty; see getItemCount.
     */
    private boolean isMore = false; // 是否在尾部展示更多按钮
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int STORE_ITEM = 0;
    private final int MORE_ITEM = 1;

    public QhNearbyStoreAdapter2(List<QhStoreInfoBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two below, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder holder = null;
        if (viewType == STORE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_store_layout, parent,
                    false);
            holder = new MyViewHolder(v);
        } else if (viewType == MORE_ITEM) {
            // 适合显示更多的footer
            View footer = LayoutInflater.from(parent.getContext()).inflate(R.layout.qh_common_load_more_footer_view,
                    parent, false);
            holder = new MoreViewHodler(footer);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class rather than view type; the footer needs only its label set.
        if (viewHolder instanceof MyViewHolder) {
            doMyViewHolder(position, ((MyViewHolder) viewHolder));
        } else if (viewHolder instanceof MoreViewHodler) {
            MoreViewHodler moreViewHodler = (MoreViewHodler) viewHolder;
            moreViewHodler.tv.setText(R.string.qh_more);

        }

    }

    private void doMyViewHolder(int position, MyViewHolder viewHolder) {
        // Store positions are always below list.size(), because the only extra position is the
        // footer, which is routed to MoreViewHodler.
        final QhStoreInfoBean bean = list.get(position);
        // A row is marked as the current store only when both store code and store id match;
        // TextUtils.equals treats two nulls as equal.
        if (QhAppContext.getCurrentStore() != null && (TextUtils.equals(bean.getStoreCode(),
                QhAppContext.getCurrentStore().getStoreCode()) && TextUtils.equals(bean.getStoreId(),
                QhAppContext.getCurrentStore().getStoreId()))) {// 选中的item显示“默认”图样
            viewHolder.preferred.setVisibility(View.VISIBLE);
        } else {
            viewHolder.preferred.setVisibility(View.GONE);
        }
        String temp = "";
        viewHolder.store_type.setText(QhAppContext.getStoreName(bean.getStoreType(), bean.getComSid()));
        viewHolder.name.setText(bean.getStoreName());
        viewHolder.address.setText(bean.getAddr());
        viewHolder.distance.setText(QhUtil.getDistanceShow(bean.getDistance()));
        // 免运费
        if (bean.getFastHomeMap() != null) {
            temp = bean.getFastHomeMap().getFreeLimit();
        } else {
            temp = "";
        }

        // The free-shipping text and its separator line1 appear together only when the fast-home
        // map gives a non-empty free limit, formatted into the
        // need_more_money_free_delivery_hint_3 string.
        if (!TextUtils.isEmpty(temp)) {
            String str3 = BaseApplication.getInstance().getString(R.string.need_more_money_free_delivery_hint_3);
            viewHolder.free_shipping.setText(String.format(str3, temp));
            viewHolder.line1.setVisibility(View.VISIBLE);
        } else {
            viewHolder.free_shipping.setText("");
            viewHolder.line1.setVisibility(View.GONE);
        }
        // 自提
        if ("1".equals(bean.getIsSelf())) {
            viewHolder.since.setText(R.string.qh_support_yourself);
        } else {
            viewHolder.since.setText(R.string.qh_unsupport_yourself);
        }
        // 送达时效
        if (TextUtils.equals("1", bean.getIsDistributeSupport()) || showDistribute) {
            // 快速到家送货时间配置
            if (bean.getFastHomeMap() != null) {
                // temp is reused here for the delivery time; an absent map leaves it empty, and it
                // is still formatted into the hours-arrive message.
                temp = bean.getFastHomeMap().getDelTime();
            } else {
                temp = "";
            }

            // 获取店铺营业时间配置
            String shopBeginTime = bean.getShopBeginTime();
            // If either opening time is empty, no clock check is made and the open-hours message
            // is shown.
            String shopEndTime = bean.getShopEndTime();
            // 获取当前时间并判断当前时间是否在店铺营业时间内
            String currTime = DateUtils.getCurrentTimeInString(new SimpleDateFormat("HH:mm"));
            // 判断店铺营业时间取值及时间比较
            if (!TextUtils.isEmpty(shopBeginTime) && !TextUtils.isEmpty(shopEndTime)) {
                // Pads a one-digit hour so the plain string comparison below orders times
                // correctly: "9:00" has its colon at index 1 and becomes "09:00", and a current
                // time of "08:30" then compares below it. A value with no colon gives index -1 and
                // is padded too.
                if (shopBeginTime.indexOf(":") < 2) {
                    shopBeginTime = "0" + shopBeginTime;
                }
                if (shopEndTime.indexOf(":") < 2) {
                    shopEndTime = "0" + shopEndTime;
                }
                // Times equal to the begin or end time count as open; only strictly earlier or
                // strictly later times select the closed messages.
                if (currTime.compareTo(shopBeginTime) < 0) {
                    // 营业前
                    viewHolder.arrived.setText(R.string.qh_before_the_store_opens);
                } else if (currTime.compareTo(shopEndTime) > 0) {
                    // 营业后
                    viewHolder.arrived.setText(R.string.qh_after_the_store_is_open);
                } else {
                    // 营业中
                    viewHolder.arrived.setText(String.format(BaseApplication.getInstance().getString(
                            R.string.qh_hours_arrive), temp));
                }
            } else {
                // 营业中
                viewHolder.arrived.setText(String.format(BaseApplication.getInstance().getString(
                        R.string.qh_hours_arrive), temp));
            }
            // Green applies to every deliverable row, whichever of the three messages was chosen;
            // out-of-range rows get orange instead.
            viewHolder.arrived.setTextColor(Color.parseColor("#3CBCA3"));

        } else {
            viewHolder.arrived.setText(R.string.qh_out_of_range);
            viewHolder.arrived.setTextColor(Color.parseColor("#FF774F"));
        }
        // 显示/隐藏底部边框线
        if (position == getItemCount() - 1) {
            // The border follows the last adapter position; when the footer is present that
            // position is the footer, so no store row shows it.
            viewHolder.bottom.setVisibility(View.VISIBLE);
        } else {
            viewHolder.bottom.setVisibility(View.GONE);
        }
        // 设置item点击事件
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            // Replaced on every bind; it passes the bound store and reads the listener field at
            // tap time.
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (nearbyStoreAdapter2ItemClickListener != null) {
                    nearbyStoreAdapter2ItemClickListener.onItemClick(v, bean);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The footer can only be the last position; with isMore false, every position is a store
        // row.
        if (isMore && position == (getItemCount() - 1)) {
            return MORE_ITEM;
        } else {
            return STORE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // With isMore and a non-empty list the count is size + 1, so 5 stores give 6 with the
        // footer at position 5; an empty or null list gives 0, so the footer never appears alone.
        return isMore && list != null && list.size() > 0 ? list.size() + 1 : (list == null ? 0 : list.size());
    }

    /**
     * Looks up the store row's views by id once, at holder creation, so binding does not search
     * the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView preferred;
        TextView name;
        TextView store_type;
        TextView address;
        TextView free_shipping;
        TextView since;
        TextView arrived;
        TextView distance;
        View line1;
        View line2;
        View bottom;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            preferred = (TextView) itemView.findViewById(R.id.preferred);
            name = (TextView) itemView.findViewById(R.id.name);
            store_type = (TextView) itemView.findViewById(R.id.store_type);
            address = (TextView) itemView.findViewById(R.id.address);
            free_shipping = (TextView) itemView.findViewById(R.id.free_shipping);
            since = (TextView) itemView.findViewById(R.id.since);
            arrived = (TextView) itemView.findViewById(R.id.arrived);
            distance = (TextView) itemView.findViewById(R.id.distance);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            bottom = itemView.findViewById(R.id.bottom);
        }
    }

    /**
     * Holder for the footer row; only its tvLoadMore label is used.
     */
    class MoreViewHodler extends RecyclerView.ViewHolder {
        TextView tv;

        public MoreViewHodler(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tvLoadMore);
        }
    }

    /**
     * 点击事件监听
     */
    public interface QhNearbyStoreAdapter2ItemClickListener {
        void onItemClick(View v, QhStoreInfoBean store);
    }

    /**
     * 设置监听
     */
    public void setNearbyStoreAdapter2ItemClickListener(QhNearbyStoreAdapter2ItemClickListener listener) {
        this.nearbyStoreAdapter2ItemClickListener = listener;
    }

    /**
     * 设置数据
     */
    public void setList(List<QhStoreInfoBean> list) {
        // Replaces the reference without notifying the RecyclerView, so the caller must refresh it
        // afterwards.
        this.list = list;
    }

    /**
     * 清除数据
     */
    public void clearList() {
        // Empties the list object in place, which is the same object passed to the constructor or
        // setList; a null list is left as it is.
        if (list != null) {
            this.list.clear();
        }
    }

    public void setShowDistribute(boolean flag) {
        // Takes effect the next time each row is bound.
        this.showDistribute = flag;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        // Changes both the item count and the view types, so the RecyclerView must be notified for
        // the footer to appear or disappear.
        this.isMore = more;
    }

}
