/*
 * Binds a list of goods to RecyclerView cells, showing at most tresholdLookMore goods and adding
 * one look-more cell after them when the list is longer. Each goods cell shows the name, the
 * price, one stock or purchase-limit tag, an optional struck-through base price and promotion
 * tags. Picture, add and look-more taps all go to one OnClickHomeStoreGoodsListener. getItemCount
 * and getItemViewType apply the same threshold test, so the extra cell always sits at position
 * tresholdLookMore. The dragLookMoreEnable flag and lookMore let a host adapter raise the same
 * look-more callback from a drag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class QhHomeStoreGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QhHomeAdapter.OnDragLookMoreListener {

    private final static int TYPE_GOODS_ITEM = 1;
    private final static int TYPE_LOOK_MORE_ITEM = 2;
    /**
     * Threshold used by the two-argument constructor.
     */
    private final static int DEFAULT_TRESHOLD_LOOK_MORE = 8;
    private Context context;
    /**
     * The adapter's own copy of the goods, filled by initDataList and refilled in place by
     * updateData.
     */
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList;
    /**
     * Maximum number of goods cells shown; a longer list adds one look-more cell after them.
     */
    private int tresholdLookMore;
    /**
     * Set in the constructor and again by updateData, from the list each is given.
     */
    private boolean dragLookMoreEnable = false;
    private OnClickHomeStoreGoodsListener onClickHomeStoreGoodsListener;

    /**
     * The list is copied first because the size test below reads the copy. A null list becomes an
     * empty one, giving zero items and no drag look-more.
     */
    public QhHomeStoreGoodsAdapter(Context context, List<QhGoodsInfoBean> qhGoodsInfoBeanList, int tresholdLookMore) {
        this.context = context;
        initDataList(qhGoodsInfoBeanList);
        this.tresholdLookMore = tresholdLookMore;
        if(this.qhGoodsInfoBeanList.size() > 0 && this.qhGoodsInfoBeanList.size() > tresholdLookMore){
            dragLookMoreEnable = true;
        }
    }

    public QhHomeStoreGoodsAdapter(Context context, List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this(context, qhGoodsInfoBeanList, DEFAULT_TRESHOLD_LOOK_MORE);
    }

    /**
     * Refills the existing list instead of replacing it, then applies the constructor's flag rule
     * again. A null argument empties the adapter.
     */
    public void updateData(List<QhGoodsInfoBean> goodsInfoBeans){
        qhGoodsInfoBeanList.clear();
        if(goodsInfoBeans != null){
            qhGoodsInfoBeanList.addAll(goodsInfoBeans);
        }
        dragLookMoreEnable = qhGoodsInfoBeanList.size() > 0 && qhGoodsInfoBeanList.size() > tresholdLookMore;
        notifyDataSetChanged();
    }

    /**
     * Always builds a new ArrayList, so later changes to the caller's list do not reach this
     * adapter.
     */
    private void initDataList(List<QhGoodsInfoBean> beans) {
        qhGoodsInfoBeanList = new ArrayList<>();
        if (beans != null) {
            qhGoodsInfoBeanList.addAll(beans);
        }
    }

    /**
     * Any view type other than TYPE_LOOK_MORE_ITEM gets a goods cell.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        View v;
        if (viewType == TYPE_LOOK_MORE_ITEM) {
            v = LayoutInflater.from(context).inflate(R.layout.item_qh_home_look_more, parent, false);
            vh = new LookMoreViewHolder(v);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_qh_home_store_goods, parent, false);
            vh = new StoreGoodsViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Goods cells only occupy positions below tresholdLookMore, so get(position) stays inside
        // the list.
        if (holder != null && holder instanceof StoreGoodsViewHolder) {
            final QhGoodsInfoBean qhGoodsInfoBean = qhGoodsInfoBeanList.get(position);
            StoreGoodsViewHolder h = ((StoreGoodsViewHolder) holder);
            // Hidden first because setBasePrice can only make it visible; without this, a recycled
            // cell could keep an earlier item's struck price.
            h.tvBasePrice.setVisibility(View.GONE);
            h.tvGoodsName.setText(qhGoodsInfoBean.getSalesName());
            h.tvGoodsPrice.setText("¥" + DoubleUtils.formatPrice(qhGoodsInfoBean.getSalePrice()));
            setGoodsHintInfo(h, qhGoodsInfoBean);
            // Computed once per bind and captured by the add-icon listener below.
            final int state = QhUtil.getGoodsState(qhGoodsInfoBean.getSaleStockSum());
            // Any exception while building or parsing the image URL is printed, and the cell keeps
            // the image it already had.
            try {
                Uri uri = Uri.parse(QhImageUtils.getFrescoImaUrlWithDefaultImage(qhGoodsInfoBean));
                h.sdvGoods.setImageURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }

            h.sdvGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    if (onClickHomeStoreGoodsListener != null) {
                        onClickHomeStoreGoodsListener.onClickStoreGoodsPic(position, qhGoodsInfoBean);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            h.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    // Add taps are dropped when the stock state equals GOODS_ROBBED. Picture taps
                    // are forwarded in every state.
                    if (state != QhUtil.GOODS_ROBBED && onClickHomeStoreGoodsListener != null) {
                        onClickHomeStoreGoodsListener.onClickStoreGoodsAdd(position, qhGoodsInfoBean);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            List<QhGoodsPopinfos> popinfosList = qhGoodsInfoBean.getPopinfosList();
            setGoodsPopinfos(h, popinfosList);
        } else if (holder != null && holder instanceof LookMoreViewHolder) {
            LookMoreViewHolder h = (LookMoreViewHolder) holder;
            // The look-more cell carries no item data and only forwards the tap.
            h.llLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSEventTraceEngine.onClickEventEnter(view, this);
                    if (onClickHomeStoreGoodsListener != null) {
                        onClickHomeStoreGoodsListener.onClickLookMore();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }
    }

    private void setBasePrice(StoreGoodsViewHolder viewHodler, QhGoodsInfoBean bean) {
        // The base price shows only when it is non-empty and parses higher than the sale price.
        // For example, base 12 and sale 9.9 show "¥ " plus the formatted 12 with a line through
        // it. An equal or lower base price leaves the view hidden, as bind set it.
        if(!TextUtils.isEmpty(bean.getBasePrice()) && DoubleUtils.getDouble(bean.getBasePrice()) > DoubleUtils.getDouble(bean.getSalePrice())) {
            viewHodler.tvBasePrice.setVisibility(View.VISIBLE);
            String basePrice = "¥ " + DoubleUtils.formatPrice(bean.getBasePrice());
            SpannableString ss =new SpannableString(basePrice);
            ss.setSpan(new StrikethroughSpan(), 0, basePrice.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHodler.tvBasePrice.setText(ss);
        }
    }

    /**
     * Picks one tag in priority order: out of stock, then purchase limit, then low stock, else
     * none. Stock that is empty, the literal "null" or not an integer counts as 0. A limit that is
     * empty, "null", "-1" or not an integer counts as -1, meaning no limit. Stock 5 with limit 2
     * gives the limit tag, stock 2 without a limit gives the low-stock tag, and stock 0 with limit
     * 2 still gives the out-of-stock tag and the lesser add icon.
     */
    private void setGoodsHintInfo(StoreGoodsViewHolder holder, QhGoodsInfoBean qhGoodsInfoBean) {
        String goodsStor = qhGoodsInfoBean.getSaleStockSum();
        String goodsLimit = qhGoodsInfoBean.getLimitBuyPersonal();
        int stor = 0;
        int limitBuyPersonSum = -1;
        if (!TextUtils.isEmpty(goodsStor) && !TextUtils.equals("null", goodsStor)) {
            try {
                stor = Integer.parseInt(goodsStor);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(goodsLimit) && !TextUtils.equals("null", goodsLimit) && !TextUtils.equals("-1", goodsLimit)) {
            try {
                limitBuyPersonSum = Integer.parseInt(goodsLimit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                limitBuyPersonSum = -1;
            }
        }

        if (stor <= 0) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(R.string.qh_rob);
            holder.tv_stock.setBackgroundColor(Color.parseColor("#808080"));
            holder.ivAdd.setBackgroundResource(R.drawable.icon_category_basket_addless);
        } else if (limitBuyPersonSum > 0) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(String.format(context.getString(R.string.qh_purchase_per_person), String.valueOf(limitBuyPersonSum)));
            holder.tv_stock.setBackgroundColor(Color.parseColor("#42B9FF"));
            holder.ivAdd.setBackgroundResource(R.drawable.icon_category_add_good);
        } else if (stor < 3) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(R.string.qh_tight_stock);
            holder.tv_stock.setBackgroundColor(Color.parseColor("#FF774F"));
            holder.ivAdd.setBackgroundResource(R.drawable.icon_category_add_good);
        } else {
            // INVISIBLE rather than GONE, so the tag keeps its space in the layout.
            holder.tv_stock.setVisibility(View.INVISIBLE);
            holder.tv_stock.setText("");
            holder.tv_stock.setBackgroundColor(Color.parseColor("#00000000"));
            holder.ivAdd.setBackgroundResource(R.drawable.icon_category_add_good);
        }
        // Runs after the tag is chosen, for every branch.
        setBasePrice(holder, qhGoodsInfoBean);
    }

    public void setGoodsPopinfos(StoreGoodsViewHolder holder, List<QhGoodsPopinfos> popinfosList) {
        // show one tag per promotion rule type 1, 2, 6 and 7
        holder.tvRule1.setVisibility(View.GONE);
        // All four tags are reset before the loop, so a recycled cell shows only this item's
        // rules.
        holder.tvRule2.setVisibility(View.GONE);
        holder.tvRule6.setVisibility(View.GONE);
        holder.tvRule7.setVisibility(View.GONE);
        if (popinfosList != null && popinfosList.size() > 0) {
            // Several entries of one rule type set the same tag again. Null entries and other rule
            // types are skipped.
            for (int i = 0; i < popinfosList.size(); i++) {
                QhGoodsPopinfos bean = popinfosList.get(i);
                if (bean != null) {
                    if (TextUtils.equals("1", bean.getRuletype())) {
                        holder.tvRule1.setVisibility(View.VISIBLE);
                        holder.tvRule1.setText(R.string.qh_goods_favourable_type_1);
                    } else if (TextUtils.equals("2", bean.getRuletype())) {
                        holder.tvRule2.setVisibility(View.VISIBLE);
                        holder.tvRule2.setText(R.string.qh_goods_favourable_type_2);
                    }else if (TextUtils.equals("6", bean.getRuletype())) {
                        holder.tvRule6.setVisibility(View.VISIBLE);
                        holder.tvRule6.setText(R.string.qh_goods_favourable_type_6);
                    }else if (TextUtils.equals("7", bean.getRuletype())) {
                        holder.tvRule7.setVisibility(View.VISIBLE);
                        holder.tvRule7.setText(R.string.qh_goods_favourable_type_7);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // With threshold 8: 10 goods give 9 items (8 goods plus look-more), 8 goods give 8 items,
        // and an empty list gives 0.
        return qhGoodsInfoBeanList != null && qhGoodsInfoBeanList.size() > 0 ? (qhGoodsInfoBeanList.size() > tresholdLookMore ? tresholdLookMore + 1 : qhGoodsInfoBeanList.size()) : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 goods and threshold 8, position 8 is look-more and positions 0 to 7 are goods.
        // With 8 or fewer goods, every position is a goods cell.
        return qhGoodsInfoBeanList != null && qhGoodsInfoBeanList.size() > 0 && qhGoodsInfoBeanList.size() > tresholdLookMore && position == tresholdLookMore ? TYPE_LOOK_MORE_ITEM : TYPE_GOODS_ITEM;
    }

    @Override
    public boolean dragLookMoreEnable() {
        return dragLookMoreEnable;
    }

    /**
     * Called through the drag interface; it gives the same onClickLookMore callback as tapping the
     * look-more cell.
     */
    @Override
    public void lookMore() {
        if(onClickHomeStoreGoodsListener != null){
            onClickHomeStoreGoodsListener.onClickLookMore();
        }
    }

    /**
     * Looks up its views once per inflated goods cell so that each bind only sets values.
     */
    static class StoreGoodsViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvGoods;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        ImageView ivAdd;
        TextView tvRule1;
        TextView tvRule2;
        TextView tvRule6;
        TextView tvRule7;
        TextView tv_stock;
        TextView tvBasePrice;

        public StoreGoodsViewHolder(View itemView) {
            super(itemView);
            this.sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
            this.tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            this.tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            this.ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            this.tvRule1 = (TextView) itemView.findViewById(R.id.rule_1);
            this.tvRule2 = (TextView) itemView.findViewById(R.id.rule_2);
            this.tvRule6 = (TextView) itemView.findViewById(R.id.rule_6);
            this.tvRule7 = (TextView) itemView.findViewById(R.id.rule_7);
            this.tv_stock = (TextView) itemView.findViewById(R.id.tv_stock);
            this.tvBasePrice = (TextView) itemView.findViewById(R.id.tv_base_price);
        }
    }

    static class LookMoreViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llLookMore;

        public LookMoreViewHolder(View itemView) {
            super(itemView);
            llLookMore = (LinearLayout) itemView.findViewById(R.id.ll_look_more);
        }
    }

    /**
     * A single listener, replaced on each call; every caller of it checks for null, so null turns
     * the callbacks off.
     */
    public void setOnClickHomeStoreGoodsListener(OnClickHomeStoreGoodsListener onClickHomeStoreGoodsListener) {
        this.onClickHomeStoreGoodsListener = onClickHomeStoreGoodsListener;
    }

    /**
     * pos is the adapter position captured when the cell was bound.
     */
    public interface OnClickHomeStoreGoodsListener {
        void onClickStoreGoodsPic(int pos, QhGoodsInfoBean qhGoodsInfoBean);

        void onClickStoreGoodsAdd(int pos, QhGoodsInfoBean qhGoodsInfoBean);

        void onClickLookMore();
    }
}
