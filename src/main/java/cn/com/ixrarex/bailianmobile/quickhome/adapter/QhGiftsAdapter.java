/*
 * Lists gift candidates taken from cart goods in a RecyclerView. Each row shows a selected or
 * unselected circle, the goods name, a struck-through price and an image, plus a state label that
 * becomes visible when stock is zero or less. Taps on a row's image report its position to an
 * OnClickItemListener. The adapter changes no checked flag itself; it only reads isChecked when
 * binding a row.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class QhGiftsAdapter extends RecyclerView.Adapter<QhGiftsAdapter.GiftsViewHolder> {

    private Context context;
    private List<QhCartGoodsBean> datas;
    private OnClickItemListener onClickItemListener;

    /**
     * The context is held strongly and the list is stored as given, so changes made by the caller
     * show after a refresh.
     */
    public QhGiftsAdapter(Context context, List<QhCartGoodsBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public GiftsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_select_gifts, parent, false);
        return new GiftsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftsViewHolder holder, int position) {
        QhCartGoodsBean bean = datas.get(position);
        if (bean.isChecked()) {
            holder.ivSelect.setBackgroundResource(R.drawable.qh_selected_circle);
        } else {
            holder.ivSelect.setBackgroundResource(R.drawable.qh_unselected_circle);
        }
        holder.tvGiftName.setText(bean.getGoodsName());
        String  basePrice = "¥" + DoubleUtils.formatPrice(bean.getSalePrice());
        SpannableString ss = new SpannableString(basePrice);
        // The span starts at index 1, so the "¥" stays plain and only the digits are struck; for
        // example, a five-character "¥9.90" has characters 1 through 4 struck.
        ss.setSpan(new StrikethroughSpan(), 1, basePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvPrice.setText(ss);
        holder.sdvGift.setImageURI(bean.getGoodsPicUrl());
        // Zero or negative stock shows the state label; GONE removes it from the layout otherwise.
        if (bean.getStor() <= 0) {
            holder.tvState.setVisibility(View.VISIBLE);
        } else {
            holder.tvState.setVisibility(View.GONE);
        }
        // A new listener is set on each bind and captures that bind's position, so a recycled view
        // reports the position it was last bound to.
        holder.sdvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return datas == null ? 0 : datas.size();
    }

    public void setOnClickItemListener(OnClickItemListener l) {
        this.onClickItemListener = l;
    }

    public interface OnClickItemListener {
        void onClick(int index);
    }

    static class GiftsViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvGift;
        ImageView ivSelect;
        TextView tvState, tvGiftName, tvPrice;

        public GiftsViewHolder(View itemView) {
            super(itemView);
            sdvGift = (SimpleDraweeView) itemView.findViewById(R.id.sdv_gift);
            ivSelect = (ImageView) itemView.findViewById(R.id.iv_select);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvGiftName = (TextView) itemView.findViewById(R.id.tv_gift_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
