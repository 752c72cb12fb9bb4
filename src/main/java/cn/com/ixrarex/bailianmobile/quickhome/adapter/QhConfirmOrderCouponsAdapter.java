/*
 * Lists the coupons available to an order, with one data-bound row per QhCouponContentData.
 * Tapping a row flips that coupon's selected flag and radio button together, then reports the
 * position and data to an optional listener. Selection is toggled per item only; nothing here
 * clears the other coupons.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemConfirmOrderCouponBinding;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * 订单可用优惠券列表适配器
 */
public class QhConfirmOrderCouponsAdapter extends RecyclerView.Adapter<QhConfirmOrderCouponsAdapter.CouponViewHolder> {

    private Context context;
    private ArrayList<QhCouponContentData> couponList;
    private OnItemClickListener onItemClickListener;


    public QhConfirmOrderCouponsAdapter(Context context, ArrayList<QhCouponContentData> couponList) {
        this.context = context;
        this.couponList = couponList;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, final int position) {
        final QhCouponContentData data = couponList.get(position);
        holder.bind.setQhCouponContentData(data);

        holder.bind.rlCouponItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                QhCouponContentData qhCouponContentData = couponList.get(position);
                // The radio button and the data flag are updated together, so a later rebind shows
                // the same state.
                boolean checked = !qhCouponContentData.isSelected();

                holder.bind.rbCoupon.setChecked(checked);
                qhCouponContentData.setSelected(checked);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position, qhCouponContentData);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list yields an empty adapter instead of throwing.
        return couponList != null ? couponList.size() : 0;
    }


    static class CouponViewHolder extends RecyclerView.ViewHolder {

        ItemConfirmOrderCouponBinding bind;


        public CouponViewHolder(View itemView) {
            super(itemView);

            bind = DataBindingUtil.bind(itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, QhCouponContentData data);
    }
}
