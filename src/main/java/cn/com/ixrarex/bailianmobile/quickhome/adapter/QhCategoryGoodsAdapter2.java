/*
 * Lists goods with a cart-count stepper on each row, plus one footer row after the last item. The
 * goods list is fixed at construction, while the cart map (goods sid to cart entry) and the footer
 * flag are set later. Each bind reads the cart map to show how many of that item are in the cart.
 * Taps on add or reduce, and a quantity typed into the row, are not applied here; they are
 * forwarded to OnModifyGoodsNumberListener as a delta, and within the adapter the counts redraw
 * only through setCartGoodsBeanList. Tapping a row opens the goods detail route.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.bl.sdk.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QhCategoryGoodsAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QhGoodsInfoBean> good_list;

    private WeakReference<Context> weak;
    /**
     * Measured height of the most recently created goods row, exposed through getHeight; stays 0
     * until one is created.
     */
    private int height = 0;

    /**
     * View types are goods rows plus the two footer variants that isMore chooses between.
     */
    private final int GOODS_ITEM = 0;

    private final int LOAD_FINISHED = 1;

    private final int MORE_ITEM = 2;

    private OnModifyGoodsNumberListener onModifyGoodsNumberListener;
    /**
     * Keyed by goods sid and may be null; a missing map or entry makes the count read as 0.
     */
    private Map<String, QhCartGoodsBean> cartGoodsBeanList;

    /**
     * Chooses the footer layout. setMore does not refresh, so a change shows only when the footer
     * is next bound.
     */
    private boolean isMore;
    public QhCategoryGoodsAdapter2(Context c, List<QhGoodsInfoBean> good_list) {
        this.weak = new WeakReference<Context>(c);
        this.good_list = good_list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == GOODS_ITEM) {
            View view = LayoutInflater.from(weak.get()).inflate(R.layout.item_category_goods2, parent, false);
            // Measuring with UNSPECIFIED specs gives the row's natural height, whatever the
            // parent's size.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, h);
            height = view.getMeasuredHeight();

            holder = new MyViewHolder(view);
        } else if (viewType == LOAD_FINISHED) {
            View view = LayoutInflater.from(weak.get()).inflate(R.layout.item_category_load_finished, parent, false);
            holder = new LoadFinishedViewHolder(view);
        }else if (viewType == MORE_ITEM){
            View itemView = LayoutInflater.from(weak.get()).inflate(R.layout.qh_common_load_more_footer_view, parent, false);
            holder = new MoreViewHodler(itemView);
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {

        // The one position past the goods is the footer: true isMore gives the load-finished view,
        // false gives the load-more view.
        if (position == good_list.size() ){ //说明是脚
            return isMore? LOAD_FINISHED:MORE_ITEM;
        }else{
            return GOODS_ITEM;
        }

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {

        // LoadFinishedViewHolder has nothing to bind.
        if (vh instanceof MyViewHolder){
            doMyViewHolder(position, (MyViewHolder) vh);
        }else if (vh instanceof MoreViewHodler){
            MoreViewHodler holder = (MoreViewHodler) vh;
            holder.tv.setText(R.string.qh_more);
        }

    }

    private void doMyViewHolder(final int position, MyViewHolder viewHodler) {

        final QhGoodsInfoBean bean = good_list.get(position);

        // Cleared first because setBasePrice writes only when a struck-through price applies; a
        // recycled holder would otherwise keep the previous item's price.
        viewHodler.tv_base_price.setText("");
        setGoodsPopinfos(viewHodler, bean.getPopinfosList());

        // The divider under the last goods row is hidden.
        if (position == good_list.size() - 1) {
            viewHodler.bottom_view.setVisibility(View.GONE);
        } else {
            viewHodler.bottom_view.setVisibility(View.VISIBLE);
        }

        int goodsNumber = getGoodsNumber(bean.getSid());

        viewHodler.tv_stock.setVisibility(QhUtil.getGoodsVisibility(bean.getSaleStockSum()));
        viewHodler.tv_stock.setBackgroundColor(Color.parseColor(QhUtil.getGoodsBackground(bean.getSaleStockSum())));
        viewHodler.tv_stock.setText(getGoodsHint(bean.getSaleStockSum()));
        viewHodler.tv_name.setText(bean.getSalesName());


        viewHodler.tv_total.setText("¥" + DoubleUtils.formatPrice(bean.getSalePrice()));
        // With none of this item in the cart, both the count field and the reduce button are
        // hidden.
        viewHodler.tv_num.setVisibility(goodsNumber == 0 ? View.GONE : View.VISIBLE);
        viewHodler.tv_num.setText("" + getGoodsNumber(bean.getSid()));
        viewHodler.layout_reduce.setVisibility(goodsNumber == 0 ? View.GONE : View.VISIBLE);

        // state is captured by the click listeners below, so a sold-out row ignores add and reduce
        // taps until it is rebound.
        final int state = QhUtil.getGoodsState(bean.getSaleStockSum());
        if (state == QhUtil.GOODS_ROBBED) { //已抢光
            viewHodler.img_add.setBackgroundResource(R.drawable.icon_category_basket_addless);
        } else {
            viewHodler.img_add.setBackgroundResource(R.drawable.icon_category_add_good);
        }


        // Each tap asks for exactly one more. The listener is replaced on every bind, so it always
        // refers to this row's current bean.
        viewHodler.layout_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (state != QhUtil.GOODS_ROBBED) {
                    if (onModifyGoodsNumberListener != null) {
                        onModifyGoodsNumberListener.onAddyGoods(bean, 1);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        String limitBuyPersonSum ;

        // A non-empty spec5 picture switches both the image and the limit field. Without it, the
        // image comes from getImgUrl and the limit from getLimitBuyPersonSum; with it, the spec5
        // picture is shown and getLimitBuyPersonal is used.
        if (TextUtils.isEmpty(bean.getPicOfSpec5())){
            limitBuyPersonSum = bean.getLimitBuyPersonSum();

            viewHodler.img.setImageURI(getImgUrl(bean));
        }else{
            viewHodler.img.setImageURI(bean.getPicOfSpec5());
            limitBuyPersonSum = bean.getLimitBuyPersonal();
        }


        // An empty value, "null", "-1" and "0" all mean no limit, so the limit text is hidden and
        // the spacer takes its place. For example, "3" shows the limit text formatted with 3.
        if (TextUtils.isEmpty(limitBuyPersonSum)  || "null".equals(limitBuyPersonSum) || "-1".equals(limitBuyPersonSum) ||"0".equals(limitBuyPersonSum)){
            viewHodler.tv_restrictions.setVisibility(View.GONE);
            viewHodler.space.setVisibility(View.VISIBLE);
        }else{
            viewHodler.tv_restrictions.setVisibility(View.VISIBLE);
            viewHodler.tv_restrictions.setText(String.format(getString(R.string.qh_restrictions), limitBuyPersonSum));
            viewHodler.space.setVisibility(View.GONE);
        }

        setBasePrice(viewHodler, bean);



        viewHodler.layout_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (state != QhUtil.GOODS_ROBBED) {
                    if (onModifyGoodsNumberListener != null) {
                        // getQhCartGoodsBean returns null when the item has no cart entry, but the
                        // reduce button is hidden then because the count is 0.
                        onModifyGoodsNumberListener.onReduceyGoods(getQhCartGoodsBean(bean), 1);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        // Handles the keyboard's done action on the count field: it hides the keyboard, parses the
        // typed number and forwards only the difference from the current cart count.
        TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean result = false;
                Context context = weak.get();

                if (context != null &&  actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                    String s = v.getText().toString();
                    try {
                        int number = Integer.parseInt(s);
                        QhGoodsInfoBean qhGoodsInfoBean = good_list.get(position);
                        QhCartGoodsBean cartbean = getQhCartGoodsBean(qhGoodsInfoBean);
                        int now_num = getGoodsNumber(cartbean.getGoodsId());
                        // Example: the cart holds 2. Typing 5 calls onAddyGoods with 3, typing 1
                        // calls onReduceyGoods with 1, and typing 2 sends nothing.
                        if (number != now_num) {
                            if (number > now_num) {
                                if (onModifyGoodsNumberListener != null) {
                                    onModifyGoodsNumberListener.onAddyGoods(qhGoodsInfoBean, number - now_num);
                                }
                            } else {
                                if (onModifyGoodsNumberListener != null) {
                                    onModifyGoodsNumberListener.onReduceyGoods(cartbean, now_num - number);
                                }

                            }
                        }
                    }catch (Exception e){
                        // Any exception is printed and the input ignored. This covers a
                        // non-numeric entry, and an item with no cart entry, where cartbean is
                        // null.
                        e.printStackTrace();
                    }

                    // The action is consumed only for done with a live context; any other action
                    // falls through to default handling.
                    result = true;
                }
                return result;
            }
        };
        viewHodler.tv_num.setOnEditorActionListener(actionListener);

        // Opening the detail screen casts the context to Activity, so the adapter must be built
        // with an Activity. The goods fields travel to the route as a JSON string.
        viewHodler.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Context context = weak.get();
                if (context != null){
                    JsonObject goodsObj = new JsonObject();
                    goodsObj.addProperty("goodsId", bean.getSid());
                    goodsObj.addProperty("remainAmount",bean.getSaleStockSum());
                    goodsObj.addProperty("goodsPic", getImgUrl(bean));
                    goodsObj.addProperty("goodsSalePrice", bean.getSalePrice());
                    goodsObj.addProperty("limitBuyPersonSum", bean.getLimitBuyPersonSum());
                    QhRouter.navigate((Activity) context, "map_qh_goods_detail", goodsObj.toString(), R.anim.activity_bottom_in, R.anim.activity_motionless);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });



    }

    /**
     * Shows the base price struck through only when it is non-empty and numerically above the sale
     * price. For example, base 12 with sale 9.9 shows it, while a base equal to the sale price
     * leaves the field as cleared in doMyViewHolder.
     */
    private void setBasePrice(MyViewHolder viewHodler, QhGoodsInfoBean bean) {
        if (!TextUtils.isEmpty(bean.getBasePrice()) && DoubleUtils.getDouble(bean.getBasePrice()) > DoubleUtils.getDouble(bean.getSalePrice())) {
            String basePrice = "¥ " + DoubleUtils.formatPrice(bean.getBasePrice());
            SpannableString ss = new SpannableString(basePrice);
            ss.setSpan(new StrikethroughSpan(), 0, basePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置删除线
            viewHodler.tv_base_price.setText(ss);
        }
    }


    /**
     * Rebuilds the promotion tags from scratch on each bind, one tag per distinct rule type in
     * first-seen order; the map serves only as a seen set. For example, rule types 1, 2, 1 give
     * two tags. Types other than 1, 2, 6 and 7 still get a tag, showing the layout's own text.
     */
    private void  setGoodsPopinfos(MyViewHolder viewHodler, List<QhGoodsPopinfos> popinfosList){
        viewHodler.activity_layout.removeAllViews();

        if (popinfosList != null){

            Map<String,String> map = new HashMap<>();
            for (int i = 0; i < popinfosList.size(); i++) {
                QhGoodsPopinfos bean = popinfosList.get(i);
                if (map.get(bean.getRuletype()) == null){
                    View view = LayoutInflater.from(weak.get()).inflate(R.layout.qh_category_goods_favourable_item, viewHodler.activity_layout, false);
                    TextView tv_type = (TextView) view.findViewById(R.id.tv_type);
                    if (TextUtils.equals("1", bean.getRuletype())){
                        tv_type.setText(R.string.qh_goods_favourable_type_1);
                    }else if (TextUtils.equals("2", bean.getRuletype())){
                        tv_type.setText(R.string.qh_goods_favourable_type_2);
                    }else if (TextUtils.equals("6", bean.getRuletype())){
                        tv_type.setText(R.string.qh_goods_favourable_type_6);
                    }else if (TextUtils.equals("7", bean.getRuletype())){
                        tv_type.setText(R.string.qh_goods_favourable_type_7);
                    }
                    map.put(bean.getRuletype(),bean.getRuletype());
                    viewHodler.activity_layout.addView(view);
                }
            }
        }
    }


    /**
     * Returns 0 when there is no cart map or no entry for the id.
     */
    private int getGoodsNumber(String id) {
        if (cartGoodsBeanList != null && cartGoodsBeanList.get(id) != null) {
            return cartGoodsBeanList.get(id).getGoodsNumber();
        } else {
            return 0;
        }
    }

    /**
     * getPic may be any object. Only a map whose "10005" list is non-empty yields a URL, its first
     * element; any other shape, or any Throwable while reading it, gives null.
     */
    private String getImgUrl(final QhGoodsInfoBean bean) {

        try {
            Object obj = bean.getPic();
            if (obj instanceof Map) {
                 Map<String, List<String>> map = (Map<String, List<String>>)obj;
                if (map.get("10005") != null && map.get("10005").size() != 0) {
                    return map.get("10005").get(0);
                }
            }
        }catch (Throwable e){

        }
        return null;
    }

    private QhCartGoodsBean getQhCartGoodsBean(QhGoodsInfoBean item) {
        return cartGoodsBeanList != null ? cartGoodsBeanList.get(item.getSid()) : null;
    }

    /**
     * Triggers a full refresh so every row's count and reduce button reflect the new map.
     */
    public void setCartGoodsBeanList(Map<String, QhCartGoodsBean> cartGoodsBeanList) {
        this.cartGoodsBeanList = cartGoodsBeanList;
        notifyDataSetChanged();
    }

    public Map<String, QhCartGoodsBean> getCartGoodsBeanList() {
        return cartGoodsBeanList;
    }


    /**
     * Returns an empty string once the context has been released.
     */
    private String getString(int id) {
        String s = "";
        Context c = weak.get();
        if (c != null) {
            s= c.getString(id);
        }
        return s;
    }

    @Override
    public int getItemCount() {
        // A footer row is added only when there is at least one item, so an empty list shows
        // nothing, not even the footer.
        return good_list.size() > 0 ? good_list.size() + 1 : good_list.size();
    }


    /**
     * Views are looked up once per holder and rebound on each reuse.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        private LinearLayout activity_layout;
        private View bottom_view;
        private ImageView img_add;
        private SimpleDraweeView img;
        private TextView tv_stock;
        private TextView space;
        private TextView tv_name;
        private TextView tv_restrictions;
        private TextView tv_total;
        private FrameLayout layout_reduce;
        private FrameLayout layout_add;
        private EditText tv_num;
        private TextView tv_base_price;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            activity_layout = (LinearLayout)itemView.findViewById(R.id.activity_layout);
            bottom_view = itemView.findViewById(R.id.bottom_view);
            img_add = (ImageView) itemView.findViewById(R.id.img_add);
            img = (SimpleDraweeView) itemView.findViewById(R.id.img);

            tv_stock = (TextView) itemView.findViewById(R.id.tv_stock);
            space = (TextView) itemView.findViewById(R.id.space);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);

            tv_restrictions = (TextView) itemView.findViewById(R.id.tv_restrictions);

            tv_total = (TextView) itemView.findViewById(R.id.tv_total);
            layout_reduce = (FrameLayout) itemView.findViewById(R.id.layout_reduce);
            layout_add = (FrameLayout) itemView.findViewById(R.id.layout_add);
            tv_num = (EditText) itemView.findViewById(R.id.tv_num);
            tv_base_price = (TextView) itemView.findViewById(R.id.tv_base_price);

        }
    }
    class LoadFinishedViewHolder extends RecyclerView.ViewHolder {

        public LoadFinishedViewHolder(View itemView) {
            super(itemView);
        }
    }

    public OnModifyGoodsNumberListener getOnModifyGoodsNumberListener() {
        return onModifyGoodsNumberListener;
    }

    public void setOnModifyGoodsNumberListener(OnModifyGoodsNumberListener onModifyGoodsNumberListener) {
        this.onModifyGoodsNumberListener = onModifyGoodsNumberListener;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Expects the stock as a decimal integer string. Empty, "null", or 0 and below give the
     * sold-out hint; 1 or 2 give the low-stock hint; 3 and up give an empty string.
     */
    private String getGoodsHint(String goodsNum) {
        if (StringUtils.isEmpty(goodsNum) || "null".equals(goodsNum) || Integer.valueOf(goodsNum) <= 0) {

            goodsNum = "抢光了";
        } else if (Integer.valueOf(goodsNum) < 3) {
            goodsNum = "库存紧张";
        } else {
            goodsNum = "";
        }


        return goodsNum;
    }



    /**
     * Receives requested changes as positive deltas. The add path gets the goods bean, and the
     * reduce path gets the cart entry, which can be null.
     */
    public interface OnModifyGoodsNumberListener {
        void onAddyGoods(QhGoodsInfoBean goods_bean, int number);

        void onReduceyGoods(QhCartGoodsBean cartGoodsBean, int number);

    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    /**
     * Footer shown while isMore is false; its label is set on each bind.
     */
    class MoreViewHodler extends RecyclerView.ViewHolder{
        TextView tv;

        public MoreViewHodler(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tvLoadMore);
        }
    }
}
