/*
 * Shows a shopping basket as one flat RecyclerView list that mixes goods rows, promotion header
 * rows and two kinds of spacer rows. Each row's kind comes from getItemViewType, which compares
 * the bean's goods name with the FLAG_ marker strings; onCreateViewHolder then picks the matching
 * layout and holder. Binding a goods row sets its selection icon, quantity controls,
 * swipe-to-delete and promotion sub-rows. It also forwards every user action to the
 * QhBasketCallback set through setQhBasketCallback. The adapter never changes a bean itself, so
 * the display only changes when the owner updates the list and notifies the adapter.
 * setEditingAndNotify switches every goods row between its editing and normal layouts.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhGiftInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoods;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhCartGoodsUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.bl.sdk.NoDoubleClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 购物篮商品展示适配器
 */
public class QhBasketGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; each one
     * maps to its own item layout.
     */
    private static final int GOODS_TYPE = 0; // 普通商品类型
    private static final int ACTIVITY_TYPE = 1; //促销活动类型
    private static final int SPACE_TYPE = 2; //不同类型商品区分
    private static final int SPACE_TYPE_FOR_DELIVERY_HINT = 3; //配送提示间隔类型
    /**
     * Marker values placed in a bean's goods name to turn that entry into a promotion header or
     * spacer row instead of a real goods row.
     */
    public static final String FLAG_ACTIVITY = "flag_activity";
    public static final String FLAG_SPACE = "flag_space";
    public static final String FLAG_SPACE_FOR_DELIVERY_HINT = "flag_space_delivery";

    /**
     * Holds the caller's list reference directly, so changes made to that list show up after a
     * notify call.
     */
    private List<QhCartGoodsBean> goodsList;
    private Context context;
    private QhBasketCallback callback;
    /**
     * Adapter-wide editing mode; it picks which info layout is shown and whether swipe is allowed.
     * onBindViewHolder uses a separate local with the same name for each item's selectable state.
     */
    private boolean isEditing = false; //是否编辑中


    public QhBasketGoodsAdapter(Context context, List<QhCartGoodsBean> goodsList) {
        // Starts in the normal, non-editing mode.
        this(context, goodsList, false);
    }

    public QhBasketGoodsAdapter(Context context, List<QhCartGoodsBean> goodsList, boolean isEditing) {
        this.context = context;
        this.goodsList = goodsList;
        this.isEditing = isEditing;
    }

    /**
     * 设置编辑状态并更新
     */
    public void setEditingAndNotify(boolean isEditing) {
        this.isEditing = isEditing;
        // Rebinds every row, because each goods row reads this flag in onBindViewHolder to swap
        // its layouts and turn swiping on or off.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns the four types handled below, so a holder is always
        // created.
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        switch (viewType) {
            case GOODS_TYPE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_basket_goods, parent, false);
                holder = new GoodsHolder(itemView);
                break;
            case ACTIVITY_TYPE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_basket_goods_activity, parent, false);
                holder = new ActivityHolder(itemView);
                break;
            case SPACE_TYPE:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_basket_goods_group_space, parent, false);
                holder = new SpaceHolder(itemView);
                break;
            case SPACE_TYPE_FOR_DELIVERY_HINT:
                itemView = LayoutInflater.from(context).inflate(R.layout.item_basket_goods_space_for_delivery_hint, parent, false);
                // Both spacer kinds use a SpaceHolder with nothing to bind; they differ only in
                // their inflated layout.
                holder = new SpaceHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final QhCartGoodsBean qhCartGoodsBean = goodsList.get(position);
        if (holder instanceof GoodsHolder) {
            // A state of 0 from the helper marks the item as selectable. This local shadows the
            // field, so inside this branch the bare name means the per-item state, and
            // this.isEditing means the adapter mode.
            final boolean isEditing = QhCartGoodsUtils.getCartGoodsState(qhCartGoodsBean) == 0; //是否可编辑(可选)
            final GoodsHolder goodsHolder = (GoodsHolder) holder;
            // Rebuilds the promotion sub-rows first; the holder may be a recycled one that still
            // has another item's sub-rows.
            addActivity(qhCartGoodsBean, goodsHolder);
            boolean isLineTopShow = false; //顶部展示竖线的标志
            boolean isLineBottomShow = false; //底部展示竖线的标志
            QhGoods.QhPopDetail popDetails = null; //商品的首个活动信息
            List<QhGoods.QhPopDetail> details = qhCartGoodsBean.getPopDetails();
            if (details != null && details.size() > 0) {
                // Only the first promotion entry decides the small vertical connector lines.
                popDetails = details.get(0);
            }
            // The top connector shows for a selectable item whose first promotion has pop type "1"
            // or "7".
            if (isEditing && popDetails != null && ("1".equals(popDetails.getPopType()) || "7".equals(popDetails.getPopType()))) {//仅判断此商品是否是护航
                isLineTopShow = true;
                // The bottom connector also needs a next row that is a goods row. Example: a
                // flagged goods row followed by a FLAG_SPACE row gets only the top line.
                if (position + 1 < goodsList.size()) {
                    int nextViewType = getItemViewType(position + 1);
                    if (nextViewType == GOODS_TYPE) {
                        isLineBottomShow = true;
                    }
                }
            }

            goodsHolder.vLineTop.setVisibility(isLineTopShow ? View.VISIBLE : View.INVISIBLE);
            goodsHolder.vLineBottom.setVisibility(isLineBottomShow ? View.VISIBLE : View.INVISIBLE);

            // The divider is hidden when the next row is either spacer type or this is the last
            // row. Example: in a list of 3 rows, position 2 hides it.
            if ((position < goodsList.size() - 1 && (getItemViewType(position + 1) == SPACE_TYPE || getItemViewType(position + 1) == SPACE_TYPE_FOR_DELIVERY_HINT)) || (position == goodsList.size() - 1)) { //如果下一条的viewtype是space或者是最后一条则不显示底部线
                goodsHolder.vLine.setVisibility(View.INVISIBLE);
            } else {
                goodsHolder.vLine.setVisibility(View.VISIBLE);
            }

            // These six controls follow the per-item state; the editing and non-editing copies get
            // the same value, and which copy is on screen depends on the containers set further
            // down.
            goodsHolder.ivAddEditing.setVisibility(isEditing ? View.VISIBLE : View.INVISIBLE);
            goodsHolder.ivAddUnediting.setVisibility(isEditing ? View.VISIBLE : View.INVISIBLE);
            goodsHolder.ivReduceEditing.setVisibility(isEditing ? View.VISIBLE : View.INVISIBLE);
            goodsHolder.ivReduceUnediting.setVisibility(isEditing ? View.VISIBLE : View.INVISIBLE);
            goodsHolder.etGoodsNumberEditing.setVisibility(isEditing ? View.VISIBLE : View.INVISIBLE);
            goodsHolder.etGoodsNumberUnediting.setVisibility(isEditing ? View.VISIBLE : View.INVISIBLE);

            String goodsPicUrl;
            if (TextUtils.isEmpty(qhCartGoodsBean.getGoodsPicUrl())) {
                // With no picture URL, a resource URI built from the placeholder drawable id is
                // loaded instead.
                goodsPicUrl = "res://quickhome/" + R.drawable.qh_default_placeholder;
            } else {
                goodsPicUrl = qhCartGoodsBean.getGoodsPicUrl();
            }
            // Any exception from parsing or setting the image is printed and binding continues
            // with the rest of the row.
            try {
                Uri uri = Uri.parse(goodsPicUrl);
                goodsHolder.sdvGoodsPic.setImageURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Color.parseColor throws on a malformed colour string, so the helper must return a
            // parsable one.
            goodsHolder.tvGoodsHint.setBackgroundColor(Color.parseColor(QhCartGoodsUtils.getHintBackgroundColor(qhCartGoodsBean)));
            goodsHolder.tvGoodsHint.setText(QhCartGoodsUtils.getGoodsHint(qhCartGoodsBean));
            goodsHolder.tvGoodsName.setText(qhCartGoodsBean.getGoodsName());
            // The limit count is formatted into the text even when the visibility check below
            // hides it.
            goodsHolder.tvRestrictions.setText(context.getString(R.string.qh_restrictions, qhCartGoodsBean.getLimitBuyPersonSum()));
            goodsHolder.tvSalePrice.setText(context.getString(R.string.qh_format_goods_price, String.valueOf(qhCartGoodsBean.getSalePrice())));
            goodsHolder.etGoodsNumberUnediting.setText(String.valueOf(qhCartGoodsBean.getGoodsNumber()));
            goodsHolder.etGoodsNumberEditing.setText(String.valueOf(qhCartGoodsBean.getGoodsNumber()));

            // Closes a swipe menu left open on a recycled holder so the new item does not appear
            // already swiped open.
            if (goodsHolder.swipeLayout.isMenuOpen()) {
                goodsHolder.swipeLayout.smoothCloseMenu(0);
            }

            if (this.isEditing) { //如果是编辑状态
                // While editing, swipe is off and deletion goes through tvDeleteEditing. In normal
                // mode the swipe menu shows tvRightView, and both use the same delete listener.
                goodsHolder.swipeLayout.setSwipeEnable(false);
                goodsHolder.rlEditingGoodsInfo.setVisibility(View.VISIBLE);
                goodsHolder.rlUneditinGoodsnfo.setVisibility(View.GONE);
            } else { //如果不是编辑状态，则设置可以侧滑
                goodsHolder.swipeLayout.setSwipeEnable(true);
                goodsHolder.rlEditingGoodsInfo.setVisibility(View.GONE);
                goodsHolder.rlUneditinGoodsnfo.setVisibility(View.VISIBLE);
            }

            // QhUtil.ifShowLimitBuy decides from the limit value whether the label and its value
            // both appear.
            if (QhUtil.ifShowLimitBuy(qhCartGoodsBean.getLimitBuyPersonSum())) { // 需要时显示限购信息
                goodsHolder.tvRestrictions.setVisibility(View.VISIBLE);
                goodsHolder.tvRestrictionsInfo.setVisibility(View.VISIBLE);
            } else { // 不显示限购信息.
                goodsHolder.tvRestrictions.setVisibility(View.GONE);
                goodsHolder.tvRestrictionsInfo.setVisibility(View.GONE);
            }

            if (isEditing) {
                // Selectable items get a clickable selected or selectable icon; other items get
                // the "selectless" icon with the listener removed, so old clicks from a recycled
                // row do not fire.
                goodsHolder.ivSelectGoods.setEnabled(true);
                //判断商品是已选还是未选
                final boolean isChecked = qhCartGoodsBean.isChecked();
                if (isChecked) {
                    goodsHolder.ivSelectGoods.setImageResource(R.drawable.icon_basket_selected);
                } else {
                    goodsHolder.ivSelectGoods.setImageResource(R.drawable.icon_basket_selectable);
                }
                goodsHolder.ivSelectGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            // Sends the opposite of the checked state seen at bind time, plus the
                            // bind-time position. The icon only changes when the row is bound
                            // again.
                            callback.onSelectGoods(qhCartGoodsBean, !isChecked, position);
                        }
                    }
                });
            } else {
                goodsHolder.ivSelectGoods.setEnabled(false);
                goodsHolder.ivSelectGoods.setImageResource(R.drawable.icon_basket_selectless);
                goodsHolder.ivSelectGoods.setOnClickListener(null);
            }

            goodsHolder.sdvGoodsPic.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    if (callback != null) {
                        // The picture callback receives only the bean, with no position.
                        callback.onClickGooodsPic(qhCartGoodsBean);
                    }
                }
            });

            View.OnClickListener addGoodsListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        // One listener object is shared by the editing and non-editing add
                        // buttons; the same pattern is used for reduce.
                        callback.onAddGoods(qhCartGoodsBean, position);
                    }
                }
            };
            //判断购买数量是否已达到库存
            if (qhCartGoodsBean.getGoodsNumber() >= qhCartGoodsBean.getStor()) {
                //不可以加
                goodsHolder.ivAddEditing.setImageResource(R.drawable.icon_basket_addless);
                // Only the icon reflects the stock check here (count >= stor gives the "addless"
                // icon); the add listener below is attached in both cases, so the callback
                // receives the tap either way.
                goodsHolder.ivAddUnediting.setImageResource(R.drawable.icon_basket_addless);
            } else {
                //可以加
                goodsHolder.ivAddEditing.setImageResource(R.drawable.icon_add_basket);
                goodsHolder.ivAddUnediting.setImageResource(R.drawable.icon_add_basket);
            }
            goodsHolder.ivAddEditing.setOnClickListener(addGoodsListener);
            goodsHolder.ivAddUnediting.setOnClickListener(addGoodsListener);

            View.OnClickListener reduceGoodsListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onReduceGoods(qhCartGoodsBean, position);
                    }
                }
            };
            goodsHolder.ivReduceEditing.setOnClickListener(reduceGoodsListener);
            goodsHolder.ivReduceUnediting.setOnClickListener(reduceGoodsListener);
            View.OnClickListener deleteGoodsListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onDeleteGoods(qhCartGoodsBean, position);
                    }
                }
            };
            goodsHolder.tvDeleteEditing.setOnClickListener(deleteGoodsListener);
            //右侧滑动删除按钮
            goodsHolder.tvRightView.setOnClickListener(deleteGoodsListener);

            // Reacts only to the Done IME action: it hides the keyboard, clears focus and passes
            // the raw field text, which may be empty or not numeric, to onEditGoodsNumber.
            // Returning true consumes the action; any other action returns false for default
            // handling.
            TextView.OnEditorActionListener actionListener = new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                        // 取消输入框的焦点
                        v.clearFocus();

                        if (callback != null) {
                            callback.onEditGoodsNumber(qhCartGoodsBean, position, v.getText().toString());
                        }
                        return true;
                    }
                    return false;
                }
            };
            goodsHolder.etGoodsNumberUnediting.setOnEditorActionListener(actionListener);
            goodsHolder.etGoodsNumberEditing.setOnEditorActionListener(actionListener);
        } else if (holder instanceof ActivityHolder) {
            ActivityHolder activityHolder = (ActivityHolder) holder;
            // The promotion rule text goes to the info line, and the bean's type chooses the name
            // label.
            activityHolder.tvActivityInfo.setText(qhCartGoodsBean.getRule());
            if ("1".equals(qhCartGoodsBean.getType())) {
                activityHolder.tvActivityName.setText(R.string.qh_goods_favourable_type_1);
            } else if ("7".equals(qhCartGoodsBean.getType())) {
                activityHolder.tvActivityName.setText(R.string.qh_goods_favourable_type_7);
            } else if ("6".equals(qhCartGoodsBean.getType())) {
                activityHolder.tvActivityName.setText(R.string.qh_goods_favourable_type_6);
            } else if ("2".equals(qhCartGoodsBean.getType())) {
                activityHolder.tvActivityName.setText(R.string.qh_goods_favourable_type_2);
            } else {
                // Any type other than "1", "7", "6" or "2" falls back to this fixed label.
                activityHolder.tvActivityName.setText("活动");
            }
        }
    }

    /**
     * 添加促销活动
     */
    private void addActivity(QhCartGoodsBean bean, GoodsHolder goodsHolder) {
        // Clears sub-rows and hides the container before rebuilding, because the holder may be
        // recycled.
        goodsHolder.layout_activity.removeAllViews();
        goodsHolder.layout_activity.setVisibility(View.GONE);
        if (bean.getPopDetails() != null && bean.getPopDetails().size() > 0) {
            // Works on a copy so that filtering and reordering do not change the bean's own list.
            List<QhGoods.QhPopDetail> details = new ArrayList<>();
            details.addAll(bean.getPopDetails());
            int i;
            int end = details.size();
            for (i = 0; i < end; i++) {
                QhGoods.QhPopDetail detailItem = details.get(i);
                // Drops every entry whose pop type is not "2" or "6", and moves each "6" entry
                // that is not already last to the end. Lowering end keeps the moved entries from
                // being visited again. Example: [6, 1, 2] becomes [1, 2, 6], then [2, 6] after the
                // "1" is removed.
                if (!"2".equals(detailItem.getPopType()) && !"6".equals(detailItem.getPopType())) {
                    details.remove(i);
                    i--;
                    end--;
                } else {
                    if (i != details.size() - 1 && ("6".equals(detailItem.getPopType()))) {
                        details.add(detailItem);
                        details.remove(i);
                        i--;
                        end--;
                    }
                }
            }
            for (i = 0; i < details.size(); i++) {
                QhGoods.QhPopDetail detailItem = details.get(i);
                // Holds the label's string resource id; it is compared again below to detect a
                // type "6" row.
                int type = 0;
                if ("2".equals(detailItem.getPopType())) {
                    type = R.string.qh_goods_favourable_type_2;
                } else if (TextUtils.equals("6", detailItem.getPopType())) {
                    type = R.string.qh_goods_favourable_type_6;
                } else {

                    continue;
                }
                // Inflated with attachToRoot false, and added to the container only at the end of
                // this iteration.
                final View view = LayoutInflater.from(goodsHolder.layout_activity.getContext()).inflate(R.layout.item_qh_basket_discount_information, goodsHolder.layout_activity, false);
                TextView tvActivityName = (TextView) view.findViewById(R.id.tv_activity_name);
                TextView tvActivityInfo = (TextView) view.findViewById(R.id.tv_activity_info);
                TextView tv_gift_info = (TextView) view.findViewById(R.id.tv_gift_info);
                tvActivityName.setText(type);
                tvActivityInfo.setText(detailItem.getPopName());
                // Gift lines are only built for a type "6" promotion when the goods item is
                // checked.
                if (type == R.string.qh_goods_favourable_type_6 && bean.isChecked()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // A non-empty selectable gift list shows the change-gift link; otherwise gift
                    // info passed in on the bean is shown as plain text.
                    if (bean.getSeleGiftList() != null && bean.getSeleGiftList().size() > 0) {
                        TextView tv_change_gift = (TextView) view.findViewById(R.id.tv_change_gift);
                        tv_change_gift.setVisibility(View.VISIBLE);
                        // findViewById on the view with its own id returns that same view, so the
                        // listener is set on tv_change_gift.
                        tv_change_gift.findViewById(R.id.tv_change_gift).setOnClickListener(new View.OnClickListener() {//跳转到选赠品
                            @Override
                            public void onClick(View view) {
                                JsonObject jsonObject = new JsonObject();
                                // The whole bean is serialized with Gson under "goods" and sent as
                                // a JSON string to the "/selectGifts" route. The cast requires the
                                // container's context to be an Activity.
                                jsonObject.addProperty("goods", new Gson().toJson(bean));
                                QhRouter.navigate((Activity) goodsHolder.layout_activity.getContext(), "/selectGifts", jsonObject.toString());
                            }
                        });
                        List<QhCartGoodsBean> sele = bean.getSeleGiftList();
                        for (int m = 0; m < sele.size(); m++) {
                            // Only checked gifts are listed, with a newline added before each one
                            // after the first.
                            if (sele.get(m).isChecked()) {//多选  过滤没选中的赠品
                                if (stringBuilder.length() != 0)
                                    stringBuilder.append("\n");

                                addGiftsText(sele.get(m).getGoodsNumber() + "", sele.get(m).getGoodsName(), stringBuilder);
                            }
                        }
                        // If any gift was chosen the link reads as "change gifts" and the list is
                        // shown; with none chosen it reads as "collect gifts" and the gift text
                        // stays as inflated.
                        if (stringBuilder.length() != 0) {
                            tv_gift_info.setVisibility(View.VISIBLE);
                            tv_gift_info.setText(stringBuilder);
                            tv_change_gift.setText(R.string.qh_change_gifts);//更改赠品
                        } else {
                            tv_change_gift.setText(R.string.qh_collect_gifts);//领取赠品
                        }
                    } else {//将确认页传过来的数据展示出来
                        if (bean.getGiftInfoList() != null && bean.getGiftInfoList().size() > 0) {
                            List<QhGiftInfoBean> gift = bean.getGiftInfoList();
                            for (int m = 0; m < gift.size(); m++) {
                                // A newline separates entries, but none follows the last one, so
                                // two gifts give exactly two lines.
                                addGiftsText(gift.get(m).getGifGoodsNumber() + "", gift.get(m).getGifName(), stringBuilder);
                                if (m != gift.size() - 1)
                                    stringBuilder.append("\n");
                            }
                            tv_gift_info.setVisibility(View.VISIBLE);
                            tv_gift_info.setText(stringBuilder);
                        }
                    }

                }

                // The container is only made visible once a sub-row is added, so goods without a
                // "2" or "6" promotion keep it hidden.
                goodsHolder.layout_activity.setVisibility(View.VISIBLE);
                goodsHolder.layout_activity.addView(view);
            }
        }
    }

    /**
     * Appends one gift line as the gift label, a space, the name, "X" and the count. Example: name
     * "Cup" with number "2" gives the label, then " CupX2".
     */
    private void addGiftsText(String goodsNumber, String goodsName, StringBuilder stringBuilder) {//如果赠品有多种赠品或者多件同种赠品
        stringBuilder.append(context.getString(R.string.qh_gift));
        stringBuilder.append(" ");
        stringBuilder.append(goodsName);
        stringBuilder.append("X");
        stringBuilder.append(goodsNumber);
    }

    @Override
    public int getItemViewType(int position) {
        // Spacer and header rows are ordinary beans told apart only by their goods name; any name
        // other than the three markers is a goods row.
        final QhCartGoodsBean qhCartGoodsBean = goodsList.get(position);
        String goodsName = qhCartGoodsBean.getGoodsName();
        if (FLAG_ACTIVITY.equals(goodsName)) {
            return ACTIVITY_TYPE;
        } else if (FLAG_SPACE.equals(goodsName)) {
            return SPACE_TYPE;
        } else if (FLAG_SPACE_FOR_DELIVERY_HINT.equals(goodsName)) {
            return SPACE_TYPE_FOR_DELIVERY_HINT;
        } else {
            return GOODS_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty; binding and view type lookups still read the list directly.
        return goodsList != null ? goodsList.size() : 0;
    }

    /**
     * Caches all view lookups for the goods layout once, so binding can reuse them on each
     * recycle.
     */
    public static class GoodsHolder extends RecyclerView.ViewHolder {
        SwipeMenuLayout swipeLayout; //侧滑
        ImageView ivSelectGoods; //选中按钮
        SimpleDraweeView sdvGoodsPic; // 商品图片
        TextView tvGoodsHint; // 商品提示
        TextView tvGoodsName; // 商品名称
        TextView tvRestrictions; // 限购信息
        TextView tvRestrictionsInfo;//限购数据
        TextView tvSalePrice; // 销售价格
        EditText etGoodsNumberUnediting; // 商品数量
        EditText etGoodsNumberEditing; // 商品数量
        TextView tvDeleteEditing; // 删除
        ImageView ivReduceEditing; // 减商品按钮
        ImageView ivReduceUnediting; // 减商品按钮
        ImageView ivAddEditing; // 加商品按钮
        ImageView ivAddUnediting; // 加商品按钮
        TextView tvRightView; // 右侧滑动删除按钮
        /**
         * The divider below the row, hidden before spacer rows and after the last row.
         */
        View vLine; // 列表页底部线
        View vLineTop; // 护航顶部小竖线
        View vLineBottom; // 护航底部小竖线
        RelativeLayout rlEditingGoodsInfo; // 编辑状态商品信息
        RelativeLayout rlUneditinGoodsnfo; // 非编辑状态商品信息
        LinearLayout layout_activity;

        public GoodsHolder(View itemView) {
            super(itemView);
            layout_activity = (LinearLayout) itemView.findViewById(R.id.layout_activity);
            swipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_layout);
            ivSelectGoods = (ImageView) itemView.findViewById(R.id.iv_select_goods);
            sdvGoodsPic = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods_pic);
            tvGoodsHint = (TextView) itemView.findViewById(R.id.tv_goods_hint);
            rlUneditinGoodsnfo = (RelativeLayout) itemView.findViewById(R.id.rl_unediting_goods_info);
            rlEditingGoodsInfo = (RelativeLayout) itemView.findViewById(R.id.rl_editing_goods_info);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvRestrictions = (TextView) itemView.findViewById(R.id.tv_restrictions);
            tvRestrictionsInfo = (TextView) itemView.findViewById(R.id.tv_restrictions_info);
            tvSalePrice = (TextView) itemView.findViewById(R.id.tv_sale_price);
            ivReduceUnediting = (ImageView) itemView.findViewById(R.id.iv_reduce_unediting);
            ivAddUnediting = (ImageView) itemView.findViewById(R.id.iv_add_unediting);
            etGoodsNumberUnediting = (EditText) itemView.findViewById(R.id.et_goods_number_unediting);
            tvDeleteEditing = (TextView) itemView.findViewById(R.id.tv_delete_editing);
            ivReduceEditing = (ImageView) itemView.findViewById(R.id.iv_reduce_editing);
            ivAddEditing = (ImageView) itemView.findViewById(R.id.iv_add_editing);
            etGoodsNumberEditing = (EditText) itemView.findViewById(R.id.et_goods_number_editing);
            tvRightView = (TextView) itemView.findViewById(R.id.tv_right_view);
            vLine = itemView.findViewById(R.id.v_line);
            vLineTop = itemView.findViewById(R.id.v_line_top);
            vLineBottom = itemView.findViewById(R.id.v_line_bottom);
        }
    }

    /**
     * No fields to bind; it only reserves the space defined by either spacer layout.
     */
    public class SpaceHolder extends RecyclerView.ViewHolder {

        public SpaceHolder(View itemView) {
            super(itemView);
        }
    }

    public class ActivityHolder extends RecyclerView.ViewHolder {
        /**
         * Filled from the bean's rule and type in onBindViewHolder.
         */
        TextView tvActivityInfo;
        TextView tvActivityName;

        public ActivityHolder(View itemView) {
            super(itemView);
            tvActivityInfo = (TextView) itemView.findViewById(R.id.tv_activity_info);
            tvActivityName = (TextView) itemView.findViewById(R.id.tv_activity_name);
        }
    }


    /**
     * 设置回调
     */
    public void setQhBasketCallback(QhBasketCallback callback) {
        // May stay null; every listener checks for null before calling, so taps then do nothing.
        this.callback = callback;
    }

    /**
     * 购物篮回调
     */
    public interface QhBasketCallback {
        /**
         * 选中回调
         */
        void onSelectGoods(QhCartGoodsBean goods, boolean isSelect, int currentPosition);

        /**
         * 编辑回调
         */
        void onEditGoodsNumber(QhCartGoodsBean goods, int currentPosition, String newNumber);

        /**
         * 添加商品
         */
        void onAddGoods(QhCartGoodsBean goods, int currentPosition);

        /**
         * 减少商品
         */
        void onReduceGoods(QhCartGoodsBean goods, int currentPosition);

        /**
         * 删除商品
         */
        void onDeleteGoods(QhCartGoodsBean goods, int currentPosition);

        /**
         * 点击商品图片
         */
        void onClickGooodsPic(QhCartGoodsBean goods);

    }
}
