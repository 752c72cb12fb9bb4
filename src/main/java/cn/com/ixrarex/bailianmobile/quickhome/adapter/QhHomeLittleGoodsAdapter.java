/*
 * Shows the goods of a small-store screen as RecyclerView rows, each with an image, a price, an
 * optional struck-through base price, a stock or purchase-limit badge and up to four promotion
 * tags. onBindViewHolder first hides the base price, sets the price and image, and attaches the
 * click listener. It then calls setGoodsHintInfo, which may remove that listener and in turn calls
 * setBasePrice, and last calls setGoodsPopinfos. Each step resets or sets every view it touches,
 * so a recycled row keeps nothing from an earlier item. Clicks reach outside code only through the
 * listener passed to setOnClickHomeLittleGoods.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * 描述：精品小店界面商品的展示
 */
public class QhHomeLittleGoodsAdapter extends RecyclerView.Adapter<QhHomeLittleGoodsAdapter.LittleStoreGoodsViewHolder> {
    private Context context;
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList;
    /**
     * Null until setOnClickHomeLittleGoods is called; taps are ignored while it is null.
     */
    private OnClickHomeLittleGoods onClickHomeLittleGoods;

    public QhHomeLittleGoodsAdapter(Context context, List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this.context = context;
        this.qhGoodsInfoBeanList = qhGoodsInfoBeanList;
    }

    @Override
    public LittleStoreGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_little_goods, parent, false);
        LittleStoreGoodsViewHolder viewHolder  = new LittleStoreGoodsViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(LittleStoreGoodsViewHolder h, final int position) {
        final QhGoodsInfoBean qhGoodsInfoBean = qhGoodsInfoBeanList.get(position);
        // Hidden on every bind because setBasePrice only ever makes it visible. Without this, a
        // recycled row would keep an earlier item's base price.
        h.tvBasePrice.setVisibility(View.GONE);
        h.tvGoodsPrice.setText("¥" + DoubleUtils.formatPrice(qhGoodsInfoBean.getSalePrice()));
        try {
            // Any exception while building or parsing the image URL is only printed, and the image
            // view is left as it was.
            Uri uri = Uri.parse(QhImageUtils.getFrescoImaUrlWithDefaultImage(qhGoodsInfoBean));
            h.sdvGoods.setImageURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new listener is attached on every bind, which also makes a recycled row clickable
        // again if its earlier item was sold out. The position and bean are captured at bind time.
        h.llGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (onClickHomeLittleGoods != null) {
                    onClickHomeLittleGoods.onClickGoods(position, qhGoodsInfoBean);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // 售罄时会移除点击事件，需在设置点击事件之后调用
        setGoodsHintInfo(h, qhGoodsInfoBean);

        // 设置标签
        setGoodsPopinfos(h, qhGoodsInfoBean.getPopinfosList());
    }

    /**
     * 显示库存和限购提示
     */
    private void setGoodsHintInfo(LittleStoreGoodsViewHolder holder, QhGoodsInfoBean qhGoodsInfoBean) {
        String goodsStor = qhGoodsInfoBean.getSaleStockSum(); // 库存
        String goodsLimit = qhGoodsInfoBean.getLimitBuyPersonal(); // 限购
        // Stock defaults to 0, so an empty, "null" or unparsable stock string counts as sold out.
        // The limit defaults to -1, which means no personal limit.
        int stor = 0;
        int limitBuyPersonSum = -1;
        // 库存
        if (!TextUtils.isEmpty(goodsStor)&&!TextUtils.equals("null",goodsStor)) {
            try {
                stor = Integer.parseInt(goodsStor);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // 限购
        if ((!TextUtils.isEmpty(goodsLimit)&&!TextUtils.equals("null",goodsLimit))&&!TextUtils.equals("-1",goodsLimit)) {
            try {
                limitBuyPersonSum = Integer.parseInt(goodsLimit);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                limitBuyPersonSum = -1;
            }
        }
        // Badges are chosen in priority order: sold out, then personal limit, then low stock, then
        // none. For example, stock 2 with limit 5 shows the limit badge, stock 2 with no limit
        // shows the tight-stock badge, and stock 0 is sold out whatever the limit.
        if (stor <= 0) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(R.string.qh_rob);
            holder.tv_stock.setBackgroundColor(Color.parseColor("#808080"));
            holder.llGoods.setOnClickListener(null);
        } else if (limitBuyPersonSum > 0) {// 限购
            holder.tv_stock.setVisibility(View.VISIBLE);
            // The limit is passed to the format string as text, so a limit of 2 fills in "2".
            holder.tv_stock.setText(String.format(context.getString(R.string.qh_purchase_per_person),"" + limitBuyPersonSum));
            holder.tv_stock.setBackgroundColor(Color.parseColor("#42B9FF"));
        }else if (stor < 3) { // 库存不足三件时显示库存紧张
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(R.string.qh_tight_stock);
            holder.tv_stock.setBackgroundColor(Color.parseColor("#FF774F"));
        } else {
            // Every branch sets visibility, text and background, so no earlier badge survives
            // recycling. INVISIBLE rather than GONE keeps the badge's space in the layout.
            holder.tv_stock.setVisibility(View.INVISIBLE);
            holder.tv_stock.setText("");
            holder.tv_stock.setBackgroundColor(Color.parseColor("#00000000"));
        }

        setBasePrice(holder, qhGoodsInfoBean);
    }

    /**
     * 基准价显示
     */
    private void setBasePrice(LittleStoreGoodsViewHolder viewHodler, QhGoodsInfoBean bean) {
        // 基准价
        if(!TextUtils.isEmpty(bean.getBasePrice())){
            // The base price shows only when it parses higher than the sale price. For example, a
            // base of 12.9 against a sale price of 9.9 shows it, while an equal or lower base
            // leaves the view hidden from the bind reset.
            if (DoubleUtils.getDouble(bean.getBasePrice()) > DoubleUtils.getDouble(bean.getSalePrice())) {
                viewHodler.tvBasePrice.setVisibility(View.VISIBLE);
                // Unlike the sale price set in onBindViewHolder, this text puts a space after the
                // currency sign.
                String basePrice = "¥ " + DoubleUtils.formatPrice(bean.getBasePrice());
                SpannableString ss = new SpannableString(basePrice);
                // 删除线显示
                StrikethroughSpan deleteLine = new StrikethroughSpan();
                // The span covers the whole string, so the sign and the number are struck through
                // together.
                ss.setSpan(deleteLine, 0, basePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHodler.tvBasePrice.setText(ss);
            }
        }
    }

    /**
     * 设置标签
     */
    private void setGoodsPopinfos(LittleStoreGoodsViewHolder holder, List<QhGoodsPopinfos> popinfosList) {
        // All tags and spacers are hidden first, so a recycled row shows only this item's tags.
        holder.tvRule1.setVisibility(View.GONE);
        holder.tvRule2.setVisibility(View.GONE);
        holder.tvRule6.setVisibility(View.GONE);
        holder.tvRule7.setVisibility(View.GONE);
        holder.space12.setVisibility(View.GONE);
        holder.space26.setVisibility(View.GONE);
        holder.space67.setVisibility(View.GONE);

        // isFirst becomes true once any tag has been shown, and each later tag of type 2, 6 or 7
        // then shows its spacer. For example, rule types 1 then 6 show rule 1, rule 6 and space26,
        // but not space12.
        boolean isFirst = false;
        if (popinfosList != null && popinfosList.size() > 0) {
            // Entries are handled in list order, so whether a spacer shows depends on that order.
            // Types 6 then 1 show both tags with no spacer. Null entries and other rule types are
            // skipped, and a repeated type shows its own spacer.
            for (int i = 0; i < popinfosList.size(); i++) {
                QhGoodsPopinfos bean = popinfosList.get(i);
                if (bean != null) {
                    String ruletype = bean.getRuletype();
                    if (TextUtils.equals("1", ruletype)) {
                        holder.tvRule1.setVisibility(View.VISIBLE);
                        isFirst = true;
                    } else if (TextUtils.equals("2", ruletype)) {
                        holder.tvRule2.setVisibility(View.VISIBLE);
                        if (isFirst) {
                            holder.space12.setVisibility(View.VISIBLE);
                        }
                        isFirst = true;
                    } else if (TextUtils.equals("6", ruletype)) {
                        holder.tvRule6.setVisibility(View.VISIBLE);
                        if (isFirst) {
                            holder.space26.setVisibility(View.VISIBLE);
                        }
                        isFirst = true;
                    } else if (TextUtils.equals("7", ruletype)) { // 本期发售
                        holder.tvRule7.setVisibility(View.VISIBLE);
                        if (isFirst) {
                            holder.space67.setVisibility(View.VISIBLE);
                        }
                        isFirst = true;
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return qhGoodsInfoBeanList == null ? 0 : qhGoodsInfoBeanList.size();
    }

    public void setOnClickHomeLittleGoods(OnClickHomeLittleGoods onClickHomeLittleGoods) {
        this.onClickHomeLittleGoods = onClickHomeLittleGoods;
    }

    /**
     * Called for a tap on a row that is not sold out, with the position and bean captured when the
     * row was bound.
     */
    public interface OnClickHomeLittleGoods {
        void onClickGoods(int position, QhGoodsInfoBean goodsInfoBen);
    }

    /**
     * Holds each row's views, looked up once. setGoodsPopinfos shows the three Space views between
     * adjacent tags.
     */
    static class LittleStoreGoodsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGoods;
        SimpleDraweeView sdvGoods;
        TextView tvRule1, tvRule2, tv_stock, tvGoodsPrice, tvBasePrice;
        TextView tvRule6, tvRule7;
        Space space12, space26, space67;
        public LittleStoreGoodsViewHolder(View itemView) {
            super(itemView);
            llGoods = (LinearLayout) itemView.findViewById(R.id.ll_goods);
            sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods); // 商品图片
            tvRule1 = (TextView) itemView.findViewById(R.id.rule_1); // 限时抢购
            tvRule2 = (TextView) itemView.findViewById(R.id.rule_2); // 满额减
            tvRule6 = (TextView) itemView.findViewById(R.id.rule_6); // N元N件
            tvRule7 = (TextView) itemView.findViewById(R.id.rule_7); // 本期发售
            tv_stock = (TextView) itemView.findViewById(R.id.tv_stock); // 库存/限购提示
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price); // 商品价格
            tvBasePrice = (TextView) itemView.findViewById(R.id.tv_base_price); // 基准价
            space12 = (Space) itemView.findViewById(R.id.space_12);
            space26 = (Space) itemView.findViewById(R.id.space_26);
            space67 = (Space) itemView.findViewById(R.id.space_67);
        }
    }
}
