/*
 * Shows goods in a RecyclerView, with an optional single "more" footer row after them, and fills
 * each goods row with its price, promotion tags, stock hint and image. The isMore flag is read by
 * both getItemCount and getItemViewType, so the footer takes the extra last position only when the
 * list is non-empty. Tapping a goods row's body builds a JSON payload and routes to a goods-detail
 * screen. Tapping its add area passes the item to the registered OnAddGoodsListener unless its
 * stock state is QhUtil.GOODS_ROBBED. The Context is held through a weak reference and used both
 * for inflating rows and for navigation.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemFavourableGoodsBinding;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.bl.sdk.base.BaseApplication;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class QhFavourableGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Defaults to true, so a new adapter shows the footer as soon as the list has items. setMore
     * only stores the flag and calls no notify method, so the shown row count changes only after
     * the caller refreshes the adapter.
     */
    private boolean isMore = true;

    //更多
    private final int MORE_ITEM = 1;
    //商品
    private final int GOODS_ITEM = 0;

    private OnAddGoodsListener onAddGoodsListener;

    private List<QhGoodsInfoBean> mList;
    /**
     * Held weakly so the adapter does not keep the context alive, which means weak.get() can
     * return null once the context is collected.
     */
    private WeakReference<Context> weak;

    /**
     * The list is stored as given rather than copied, so the caller's changes and clear() act on
     * one shared list.
     */
    public QhFavourableGoodsAdapter(List<QhGoodsInfoBean> list, Context context) {
        mList = list;
        weak = new WeakReference<>(context);
    }

    /**
     * There is no bounds check; it is reached only for goods positions, which stay below
     * mList.size() because the footer, when present, takes the extra last position.
     */
    public QhGoodsInfoBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for a viewType other than the two constants; getItemViewType
        // returns only those two.
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == GOODS_ITEM) {
            view = LayoutInflater.from(weak.get()).inflate(R.layout.item_favourable_goods, parent, false);
            holder = new GoodsViewHodler(view);
        } else if (viewType == MORE_ITEM) {
            view = LayoutInflater.from(weak.get()).inflate(R.layout.qh_common_load_more_footer_view, parent, false);
            holder = new MoreViewHodler(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, final int position) {
        if (h instanceof GoodsViewHodler) {
            GoodsViewHodler holder = (GoodsViewHodler) h;
            final QhGoodsInfoBean item = getItem(position);
            // The state is computed once at bind time and captured by the click listener, so the
            // add check uses the stock value the row was bound with.
            final int state = QhUtil.getGoodsState(item.getSaleStockSum());
            holder.layout_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored when the captured state equals QhUtil.GOODS_ROBBED or when
                    // no listener has been registered.
                    if (state != QhUtil.GOODS_ROBBED && onAddGoodsListener != null) {
                        onAddGoodsListener.onAddyGoods(item);
                    }
                }
            });
            holder.bind(item);
        } else if (h instanceof MoreViewHodler) {
            MoreViewHodler holder = (MoreViewHodler) h;
            holder.tv.setText(R.string.qh_more);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 4 goods and isMore true, getItemCount is 5, so position 4 is MORE_ITEM and
        // positions 0 to 3 are goods; with isMore false, every position is GOODS_ITEM.
        return position == getItemCount() - 1 && isMore ? MORE_ITEM : GOODS_ITEM;
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 even when isMore is true, so a footer is never shown on its own.
        return isMore && mList.size() > 0 ? mList.size() + 1 : mList.size();
    }

    /**
     * getPic returns an untyped value, and only a Map is read: the first entry of the list under
     * key "10005" is returned. A missing or empty entry, any other type, or a cast failure caught
     * below all yield null.
     */
    @SuppressWarnings("unchecked")
    private String getImgUrl(QhGoodsInfoBean bean) {
        try {
            if (bean.getPic() instanceof Map) {
                Map<String, List<String>> map = (Map<String, List<String>>) bean.getPic();
                if (map.get("10005") != null && map.get("10005").size() != 0) {
                    return map.get("10005").get(0);
                }
            }
        } catch (Throwable e) {

        }
        return null;
    }

    class GoodsViewHodler extends RecyclerView.ViewHolder {
        View itemview;
        FrameLayout layout_add;
        private ItemFavourableGoodsBinding binding;

        public GoodsViewHodler(View itemview) {
            super(itemview);
            this.itemview = itemview;
            // The binding's view fields, such as layoutAdd, come from the data-binding layout
            // inflated in onCreateViewHolder.
            binding = DataBindingUtil.bind(itemview);
            layout_add = binding.layoutAdd;
        }

        @SuppressWarnings("unchecked")
        private void bind(@NonNull final QhGoodsInfoBean bean) {
            // The bean is handed to the layout's binding expressions, and the calls that follow
            // set the remaining views directly.
            binding.setBean(bean);
            binding.tvTotal.setText(DoubleUtils.formatPrice(bean.getSalePrice()));
            // Cleared first because setBasePrice writes only when the base price is higher, so a
            // recycled row would otherwise keep the previous item's struck-through price.
            binding.tvBasePrice.setText("");//default value，avoid conversion
            setGoodsPopinfos(binding, bean.getPopinfosList());
            setGoodsHintInfo(binding.tvStock, bean);
            binding.img.setImageURI(getImgUrl(bean));
            binding.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = weak.get();
                    // Navigation needs an Activity, so the tap does nothing if the context has
                    // been collected or is not an Activity.
                    if (context != null && context instanceof Activity) {
                        // goodsPic repeats the same map lookup used for the row image and may be
                        // null when no image URL is found.
                        JsonObject goodsObj = new JsonObject();
                        goodsObj.addProperty("goodsId", bean.getSid());
                        goodsObj.addProperty("remainAmount", bean.getSaleStockSum());
                        goodsObj.addProperty("goodsPic", getImgUrl(bean));
                        goodsObj.addProperty("goodsSalePrice", bean.getSalePrice());
                        goodsObj.addProperty("limitBuyPersonSum", bean.getLimitBuyPersonSum());
                        QhRouter.navigate((Activity) context, "map_qh_goods_detail", goodsObj.toString(), R.anim.activity_bottom_in, R.anim.activity_motionless);
                    }

                }
            });
        }

        /**
         * Picks one of four hint styles in priority order: no stock, then a per-person purchase
         * limit, then low stock below 3, and otherwise a hidden hint. The add icon is set to match
         * the chosen style.
         */
        private void setGoodsHintInfo(TextView tvStock, QhGoodsInfoBean bean) {
            String goodsStor = bean.getSaleStockSum();
            String goodsLimit = bean.getLimitBuyPersonSum();
            // Empty, "null" or unparsable stock leaves stor at 0, so the item is shown as having
            // none left; a limit of -1 means no limit.
            int stor = 0;
            int limitBuyPersonSum = -1;
            if (!TextUtils.isEmpty(goodsStor) && !TextUtils.equals("null", goodsStor)) {
                try {
                    stor = Integer.parseInt(goodsStor);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // "-1" is skipped here as an explicit no-limit value, which leaves limitBuyPersonSum
            // at its default of -1.
            if (!TextUtils.isEmpty(goodsLimit) && !TextUtils.equals("null", goodsLimit) && !TextUtils.equals("-1", goodsLimit)) {
                try {
                    limitBuyPersonSum = Integer.parseInt(goodsLimit);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    limitBuyPersonSum = -1;
                }
            }

            // Examples: stock "0" gives the grey hint whatever the limit; stock "10" with limit
            // "3" gives the blue per-person text formatted with 3; stock "2" with limit "-1" gives
            // the orange tight-stock hint.
            if (stor <= 0) {
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText(R.string.qh_rob);
                tvStock.setBackgroundColor(Color.parseColor("#808080"));//grey
                binding.imgAdd.setBackgroundResource(R.drawable.icon_basket_addless);
                if(limitBuyPersonSum>0){
                    setBasePrice(bean);
                }
            } else if (limitBuyPersonSum > 0) {
                tvStock.setVisibility(View.VISIBLE);
                tvStock.setText(String.format(BaseApplication.getInstance().getString(R.string.qh_purchase_per_person), limitBuyPersonSum));
                tvStock.setBackgroundColor(Color.parseColor("#42B9FF"));//blue
                binding.imgAdd.setBackgroundResource(R.drawable.add_good);
            } else {
                // This branch is reached only when there is no limit, so stor is 1 or 2 here.
                if (stor < 3) {
                    tvStock.setVisibility(View.VISIBLE);
                    tvStock.setText(R.string.qh_tight_stock);
                    tvStock.setBackgroundColor(Color.parseColor("#FF774F"));//orange
                    binding.imgAdd.setBackgroundResource(R.drawable.add_good);
                } else {
                    // INVISIBLE rather than GONE keeps the hint's space, so the row layout does
                    // not shift between items.
                    tvStock.setVisibility(View.INVISIBLE);
                    tvStock.setText("");
                    tvStock.setBackgroundColor(Color.parseColor("#00000000"));//transparent
                    binding.imgAdd.setBackgroundResource(R.drawable.add_good);
                }

            }
            setBasePrice(bean);
        }

        /**
         * Shows the base price struck through only when it is non-empty and parses to more than
         * the sale price, for example a base price of "12" with a sale price of "9.9". The strike
         * spans the whole text, including the "¥ " prefix.
         */
        private void setBasePrice(QhGoodsInfoBean bean) {
            if (!TextUtils.isEmpty(bean.getBasePrice()) && DoubleUtils.getDouble(bean.getBasePrice()) > DoubleUtils.getDouble(bean.getSalePrice())) {
                String basePrice = "¥ " + DoubleUtils.formatPrice(bean.getBasePrice());
                SpannableString ss = new SpannableString(basePrice);
                ss.setSpan(new StrikethroughSpan(), 0, basePrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvBasePrice.setText(ss);
            }
        }

        private void setGoodsPopinfos(ItemFavourableGoodsBinding binding, List<QhGoodsPopinfos> popinfosList) {
            // Holders are recycled, so tags added for an earlier item are removed before the
            // current item's tags are added.
            binding.activityLayout.removeAllViews();
            if (popinfosList != null) {
                for (int i = 0; i < popinfosList.size(); i++) {
                    QhGoodsPopinfos bean = popinfosList.get(i);
                    // Each promotion gets its own inflated tag view. A rule type other than "1",
                    // "2", "6" or "7" keeps the layout's default text.
                    View view = LayoutInflater.from(weak.get()).inflate(R.layout.qh_goods_favourable_item_2, binding.activityLayout, false);
                    TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
                    if (TextUtils.equals("1", bean.getRuletype())) {
                        tv_type.setText(R.string.qh_goods_favourable_type_1);
                    } else if (TextUtils.equals("2", bean.getRuletype())) {
                        tv_type.setText(R.string.qh_goods_favourable_type_2);
                    } else if (TextUtils.equals("6", bean.getRuletype())) {
                        tv_type.setText(R.string.qh_goods_favourable_type_6);
                    } else if (TextUtils.equals("7", bean.getRuletype())) {
                        tv_type.setText(R.string.qh_goods_favourable_type_7);
                    }
                    binding.activityLayout.addView(view);
                }
            }
        }

    }

    class MoreViewHodler extends RecyclerView.ViewHolder {

        TextView tv;

        public MoreViewHodler(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tvLoadMore);
        }
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public void setOnAddGoodsListener(OnAddGoodsListener onAddGoodsListener) {
        this.onAddGoodsListener = onAddGoodsListener;
    }

    /**
     * Callback for taps on a goods row's add area.
     */
    public interface OnAddGoodsListener {
        void onAddyGoods(QhGoodsInfoBean goods);
    }

    /**
     * Empties the same list the caller passed in and redraws the list. With an empty list
     * getItemCount returns 0, so the footer disappears too.
     */
    public void clear(){
        mList.clear();
        notifyDataSetChanged();
    }
}
