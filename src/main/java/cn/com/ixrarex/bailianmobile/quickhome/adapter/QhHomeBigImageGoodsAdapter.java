/*
 * Binds goods into RecyclerView cells, each with a picture, name, sale price, struck-through base
 * price, a stock or purchase-limit hint and promotion tags. It shows at most tresholdLookMore
 * goods, and when the list is longer it adds one look-more cell after them. The constructor and
 * updateData copy the caller's list and recompute dragLookMoreEnable, which is exposed together
 * with lookMore through QhHomeAdapter.OnDragLookMoreListener. getItemCount and getItemViewType
 * apply the same threshold rule, so onCreateViewHolder gets the look-more type only at the
 * position equal to tresholdLookMore. Taps on the picture, the add button and the look-more cell
 * go to the OnClickHomeBigImageGoods given to setOnClickHomeBigImageGoods, and are dropped while
 * none is set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class QhHomeBigImageGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QhHomeAdapter.OnDragLookMoreListener {

    private static final int TYPE_GOODS_ITEM = 1;       //商品
    private static final int TYPE_LOOK_MORE_ITEM = 2;   //查看更多


    private static final int DEFAULT_TRESHOLD_LOOK_MORE = 6;
    private Context context;
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList;

    /**
     * Serves both as the number of goods cells shown when the look-more cell appears and as the
     * adapter position of that look-more cell.
     */
    private int tresholdLookMore = DEFAULT_TRESHOLD_LOOK_MORE; //超过threshold显示look more
    private boolean dragLookMoreEnable = false;// 是否开启"滑到更多"是否超过阈值且可以点击查看更多

    private OnClickHomeBigImageGoods onClickHomeBigImageGoods;

    /**
     * The goods are copied into a new ArrayList, so later changes to the caller's list reach the
     * adapter only through updateData; a null list gives an empty adapter with dragging disabled.
     */
    public QhHomeBigImageGoodsAdapter(Context context, List<QhGoodsInfoBean> qhGoodsInfoBeanList, int tresholdLookMore) {
        this.context = context;

        //initialize data stored in
        this.qhGoodsInfoBeanList = new ArrayList<>();
        if (qhGoodsInfoBeanList != null) {
            this.qhGoodsInfoBeanList.addAll(qhGoodsInfoBeanList);
        }

        // dragLookMoreEnable is decided just below, and updateData recomputes it the same way.
        // With the default threshold of 6, seven or more goods enable it.
        this.tresholdLookMore = tresholdLookMore;

        //set slide to look more enable if the data size larger than {@param tresholdLookMore}
        if (this.qhGoodsInfoBeanList.size() > 0 && this.qhGoodsInfoBeanList.size() > tresholdLookMore) {
            this.dragLookMoreEnable = true;
        }

    }

    public QhHomeBigImageGoodsAdapter(Context context, List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this(context, qhGoodsInfoBeanList, DEFAULT_TRESHOLD_LOOK_MORE);
    }

    /**
     * Refills the same list instance and recomputes dragLookMoreEnable against the current
     * tresholdLookMore, then redraws every cell; null empties the adapter, leaving zero items and
     * dragging disabled.
     */
    public void updateData(List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this.qhGoodsInfoBeanList.clear();
        if (qhGoodsInfoBeanList != null) {
            this.qhGoodsInfoBeanList.addAll(qhGoodsInfoBeanList);
        }
        this.dragLookMoreEnable = this.qhGoodsInfoBeanList.size() > 0 && this.qhGoodsInfoBeanList.size() > tresholdLookMore;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == TYPE_LOOK_MORE_ITEM) {
            View lookMoreView = LayoutInflater.from(context).inflate(R.layout.item_qh_home_look_more, parent, false);
            holder = new LookMoreViewHolder(lookMoreView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_qh_home_big_image_goods, parent, false);
            holder = new BigStoreGoodsViewHolder(itemView);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null && holder instanceof QhHomeBigImageGoodsAdapter.BigStoreGoodsViewHolder) {
            final QhGoodsInfoBean qhGoodsInfoBean = qhGoodsInfoBeanList.get(position);
            final BigStoreGoodsViewHolder mHouseViewHodler = (BigStoreGoodsViewHolder) holder;

            // Hidden on every bind; setBasePrice, reached through setGoodsHintInfo, makes it
            // visible again only when the base price is higher than the sale price.
            mHouseViewHodler.tvBasePrice.setVisibility(View.GONE);

            mHouseViewHodler.tvGoodsName.setText(qhGoodsInfoBean.getSalesName());
            mHouseViewHodler.tvGoodsPrice.setText("¥" + DoubleUtils.formatPrice(qhGoodsInfoBean.getSalePrice()));
            setGoodsHintInfo(mHouseViewHodler, qhGoodsInfoBean);

            // A failure while building or setting the image URI is only printed, so the name,
            // price, hint and listeners still bind.
            try {
                Uri uri = Uri.parse(QhImageUtils.getFrescoImaUrlWithDefaultImage(qhGoodsInfoBean));
                mHouseViewHodler.sdvGoods.setImageURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A new listener is set on each bind, so the captured position and bean always belong
            // to the goods currently shown in the cell.
            mHouseViewHodler.flGoodsPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (onClickHomeBigImageGoods != null) {
                        onClickHomeBigImageGoods.onClickGoodsPic(position, qhGoodsInfoBean);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // The state is worked out once at bind time from the stock string. When it equals
            // QhUtil.GOODS_ROBBED, the add tap reaches no callback, although the trace enter and
            // exit calls still run.
            final int state = QhUtil.getGoodsState(qhGoodsInfoBean.getSaleStockSum());
            mHouseViewHodler.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (state != QhUtil.GOODS_ROBBED && onClickHomeBigImageGoods != null) {
                        onClickHomeBigImageGoods.onClickGoodsAdd(position, qhGoodsInfoBean);
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            setGoodsPopinfos(mHouseViewHodler, qhGoodsInfoBean.getPopinfosList());

        } else if (holder != null && holder instanceof LookMoreViewHolder) {
            LookMoreViewHolder lookMoreViewHolder = (LookMoreViewHolder) holder;
            lookMoreViewHolder.llLookMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (onClickHomeBigImageGoods != null) {
                        onClickHomeBigImageGoods.onClickLookMore();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

    }

    /**
     * 设置提示信息
     *
     * @param h
     * @param qhGoodsInfoBean
     */
    private void setGoodsHintInfo(BigStoreGoodsViewHolder h, QhGoodsInfoBean qhGoodsInfoBean) {
        String goodsStor = qhGoodsInfoBean.getSaleStockSum(); //该商品活动总库存
        String goodsLimit = qhGoodsInfoBean.getLimitBuyPersonSum(); //该商品活动总限购数

        // The activity-wide limit comes first; only when it is empty or the literal text "null" is
        // the per-person limit used instead.
        if (TextUtils.isEmpty(goodsLimit) || TextUtils.equals("null", goodsLimit)) {
            goodsLimit = qhGoodsInfoBean.getLimitBuyPersonal();
        }

        // A stock that is missing, "null" or not a number stays 0, which selects the sold-out
        // hint. A limit of -1 means no limit.
        int goodsStock = 0;
        int goodsLimitInt = -1;

        if (!TextUtils.isEmpty(goodsStor) && !TextUtils.equals("null", goodsStor)) {
            try {
                goodsStock = Integer.parseInt(goodsStor);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // A limit of "-1" is skipped like a missing one, and a value that fails to parse is forced
        // back to -1.
        if (!TextUtils.isEmpty(goodsLimit) && !TextUtils.equals("null", goodsLimit) && !TextUtils.equals("-1", goodsLimit)) {
            try {
                goodsLimitInt = Integer.parseInt(goodsLimit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                goodsLimitInt = -1;
            }
        }

        //根据商品库存、活动限购等因素显示提示
        if (goodsStock <= 0) {
            h.tv_stock.setVisibility(View.VISIBLE);
            h.tv_stock.setText(R.string.qh_rob);
            h.tv_stock.setBackgroundColor(Color.parseColor("#808080"));
            h.ivAdd.setBackgroundResource(R.drawable.icon_category_basket_addless);
        } else if (goodsLimitInt > 0) {
            h.tv_stock.setVisibility(View.VISIBLE);
            // The limit is turned into a string and put into the format placeholder of
            // qh_purchase_per_person.
            h.tv_stock.setText(String.format(context.getString(R.string.qh_purchase_per_person), "" + goodsLimitInt));
            h.tv_stock.setBackgroundColor(Color.parseColor("#42B9FF"));
            h.ivAdd.setBackgroundResource(R.drawable.icon_category_add_good);
        } else if (goodsStock < 3) {
            h.tv_stock.setVisibility(View.VISIBLE);
            h.tv_stock.setText(R.string.qh_tight_stock);
            h.tv_stock.setBackgroundColor(Color.parseColor("#FF774F"));
            h.ivAdd.setBackgroundResource(R.drawable.icon_category_add_good);
        } else {
            // INVISIBLE, unlike the GONE used for the other optional views, still reserves the
            // hint's space in the layout.
            h.tv_stock.setVisibility(View.INVISIBLE);
            h.tv_stock.setText("");
            h.tv_stock.setBackgroundColor(Color.parseColor("#00000000"));
            h.ivAdd.setBackgroundResource(R.drawable.icon_category_add_good);
        }

        setBasePrice(h, qhGoodsInfoBean);

    }

    /**
     * 设置原价
     *
     * @param viewHodler
     * @param bean
     */
    private void setBasePrice(BigStoreGoodsViewHolder viewHodler, QhGoodsInfoBean bean) {
        // Both prices go through DoubleUtils.getDouble, and the base price is shown only when it
        // compares strictly greater. For example, base "12.5" against sale "9.9" is shown; an
        // equal or lower base price leaves the view hidden.
        if (!TextUtils.isEmpty(bean.getBasePrice()) && DoubleUtils.getDouble(bean.getBasePrice()) > DoubleUtils.getDouble(bean.getSalePrice())) {
            viewHodler.tvBasePrice.setVisibility(View.VISIBLE);
            //原价有添加横线
            String basePrice = "¥ " + DoubleUtils.formatPrice(bean.getBasePrice());
            SpannableString ss = new SpannableString(basePrice);
            // The strike covers the whole string, including the currency sign and the space after
            // it.
            ss.setSpan(new StrikethroughSpan(), 0, basePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHodler.tvBasePrice.setText(ss);
        }
    }


    /**
     * 设置营销活动类型
     *
     * @param h
     * @param popinfosList
     */
    private void setGoodsPopinfos(BigStoreGoodsViewHolder h, List<QhGoodsPopinfos> popinfosList) {
        // All four tags are hidden first so that a recycled cell never keeps tags from earlier
        // goods; a null or empty list leaves them all hidden.
        h.tvRule1.setVisibility(View.GONE);
        h.tvRule2.setVisibility(View.GONE);
        h.tvRule6.setVisibility(View.GONE);
        h.tvRule7.setVisibility(View.GONE);
        if (popinfosList == null || popinfosList.size() <= 0) {
            return;
        }
        // Rule types 1, 2, 6 and 7 each switch on their own tag. A repeated type just sets the
        // same tag again, and null entries or any other type are ignored.
        for (int i = 0; i < popinfosList.size(); i++) {
            QhGoodsPopinfos bean = popinfosList.get(i);
            if (bean != null) {
                if (TextUtils.equals("1", bean.getRuletype())) {
                    h.tvRule1.setVisibility(View.VISIBLE);
                    h.tvRule1.setText(R.string.qh_goods_favourable_type_1);
                } else if (TextUtils.equals("2", bean.getRuletype())) {
                    h.tvRule2.setVisibility(View.VISIBLE);
                    h.tvRule2.setText(R.string.qh_goods_favourable_type_2);
                } else if (TextUtils.equals("6", bean.getRuletype())) {
                    h.tvRule6.setVisibility(View.VISIBLE);
                    h.tvRule6.setText(R.string.qh_goods_favourable_type_6);
                } else if (TextUtils.equals("7", bean.getRuletype())) {
                    h.tvRule7.setVisibility(View.VISIBLE);
                    h.tvRule7.setText(R.string.qh_goods_favourable_type_7);
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        if (qhGoodsInfoBeanList != null && qhGoodsInfoBeanList.size() > 0) {
            return qhGoodsInfoBeanList.size() > tresholdLookMore ? (tresholdLookMore + 1) : qhGoodsInfoBeanList.size();
        }

        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (qhGoodsInfoBeanList != null && qhGoodsInfoBeanList.size() > 0) {

            if (qhGoodsInfoBeanList.size() > tresholdLookMore) {
                return position == tresholdLookMore ? TYPE_LOOK_MORE_ITEM : TYPE_GOODS_ITEM;
            } else {
                return TYPE_GOODS_ITEM;
            }
        }

        return TYPE_GOODS_ITEM;

    }

    /**
     * Part of QhHomeAdapter.OnDragLookMoreListener. Returns the value set by the constructor or the last updateData.
     */
    @Override
    public boolean dragLookMoreEnable() {
        return dragLookMoreEnable;
    }

    @Override
    public void lookMore() {
        if (onClickHomeBigImageGoods != null) {
            onClickHomeBigImageGoods.onClickLookMore();
        }
    }

    public void setOnClickHomeBigImageGoods(OnClickHomeBigImageGoods onClickHomeBigImageGoods) {
        this.onClickHomeBigImageGoods = onClickHomeBigImageGoods;
    }


    /**
     * Holds the goods cell's views, found by id once when the holder is created and reused on
     * every later bind.
     */
    static class BigStoreGoodsViewHolder extends RecyclerView.ViewHolder {

        FrameLayout flGoodsPic;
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

        public BigStoreGoodsViewHolder(View itemView) {
            super(itemView);

            flGoodsPic = (FrameLayout) itemView.findViewById(R.id.fl_goods_pic);
            sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);
            tvRule1 = (TextView) itemView.findViewById(R.id.rule_1);
            tvRule2 = (TextView) itemView.findViewById(R.id.rule_2);
            tvRule6 = (TextView) itemView.findViewById(R.id.rule_6);
            tvRule7 = (TextView) itemView.findViewById(R.id.rule_7);
            tv_stock = (TextView) itemView.findViewById(R.id.tv_stock);
            tvBasePrice = (TextView) itemView.findViewById(R.id.tv_base_price);

        }
    }


    /**
     * Holds the look-more cell's container, which onBindViewHolder uses as the tap target.
     */
    static class LookMoreViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llLookMore;

        public LookMoreViewHolder(View view) {
            super(view);
            llLookMore = (LinearLayout) view.findViewById(R.id.ll_look_more);
        }
    }

    /**
     * The position and bean passed to these callbacks are the ones captured when the cell was last
     * bound.
     */
    public interface OnClickHomeBigImageGoods {

        void onClickLookMore();

        void onClickGoodsPic(int position, QhGoodsInfoBean bean);

        void onClickGoodsAdd(int position, QhGoodsInfoBean bean);
    }
}
