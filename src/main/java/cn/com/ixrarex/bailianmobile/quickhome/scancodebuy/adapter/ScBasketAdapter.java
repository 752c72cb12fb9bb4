/*
 * Binds a shopping-cart list to a RecyclerView as one row per cart item plus a trailing footer row
 * that shows the cart total. Row controls (add, reduce, swipe delete, checkbox) change the shared
 * CartItemsBean objects in place. They then either post a ScBasketEvent on BaseActivity.eventBus
 * or schedule a debounced Handler message that sends the whole list to ScBasketVM.requestEditCart.
 * The ScCartBean passed to setBean supplies the total, the item limit, the token and the store
 * code; until it is set, the footer price is not filled and no edit request is sent.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event.ScBasketEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.viewmodel.ScBasketVM;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseApplication;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.List;

/**
 * 购物车列表适配器
 */
public class ScBasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ScBasketVM vm;
    /**
     * Cart rows; item objects are edited in place, and getmList returns this same reference.
     */
    private List<ScCartBean.CartItemsBean> mList;

    /**
     * Set true on each item bind and reset by a queued runnable 500 ms later.
     */
    private boolean isNotifyDataSetChanged;
    /**
     * Goods whose name equals either string are treated as bag rows: swipe is off and their edits
     * go through doShoppingBag instead of the debounced edit request.
     */
    private String bigName;
    private String smallName;

    public ScBasketAdapter(List<ScCartBean.CartItemsBean> mList, ScBasketVM vm) {
        this.isNotifyDataSetChanged = false;
        this.mList = mList;
        this.vm = vm;
        bigName = BaseApplication.getInstance().getString(R.string.sc_big_shopping_bag);
        smallName = BaseApplication.getInstance().getString(R.string.sc_small_shopping_bag);
    }

    public void setmList(List<ScCartBean.CartItemsBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer always takes the last position, so positions 0 to mList.size()-1 map to
        // items.
        if (position == getItemCount() - 1) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so one of the branches always runs.
        RecyclerView.ViewHolder vh = null;
        View view = null;
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_basket_item, parent, false);
            vh = new GoodsViewHolder(view);
        } else if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sc_basket_bottom_item, parent, false);
            vh = new BottomViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every item bind queues its own reset runnable, so the flag stays true until 500 ms after
        // the latest item bind.
        if (position != getItemCount() - 1) {
            isNotifyDataSetChanged = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isNotifyDataSetChanged = false;
                }
            }, 500);
        }
        if (holder instanceof GoodsViewHolder) {
            // Safe to index mList here because a GoodsViewHolder is never created for the footer
            // position.
            initGoodsViewHolder((GoodsViewHolder) holder, mList.get(position), position);

        } else if (holder instanceof BottomViewHolder) {
            initBottomViewHolder((BottomViewHolder) holder);
        }
    }

    private void initBottomViewHolder(BottomViewHolder holder) {
        if (bean != null) {
            holder.price.setText("¥" + DoubleUtils.formatPrice(bean.getAllGoodsTotalMoney()));
        }
    }

    private void initGoodsViewHolder(final GoodsViewHolder holder, final ScCartBean.CartItemsBean cartItemsBean, final int position) {
        // Quantity is a numeric string; the cast truncates, so "2.5" displays as 2.
        double quantity = new Double(cartItemsBean.getQuantity());
        final int number = (int) quantity;
        holder.number.setText(number + "");
        holder.name.setText(cartItemsBean.getGoodsName());
        holder.price.setText(DoubleUtils.formatPrice(cartItemsBean.getPrice()));
        // Items flagged "Y" get the disabled add icon, and the add handler below ignores taps on
        // them.
        if (TextUtils.equals("Y", cartItemsBean.getFlagWeight())) {
            holder.add.setBackgroundResource(R.drawable.sc_add_no_click_img);
        } else {
            holder.add.setBackgroundResource(R.drawable.sc_add_click_img);
        }
        if ((TextUtils.equals(bigName, cartItemsBean.getGoodsName()) || TextUtils.equals(smallName, cartItemsBean.getGoodsName()))) {
            holder.swipe_layout.setSwipeEnable(false);
        } else {
            holder.swipe_layout.setSwipeEnable(true);
        }
        // Detaching the listener first stops setChecked from firing the previous binding's
        // listener, which would edit another item. A value other than "1" or "0" leaves the box as
        // the recycled view had it.
        holder.check.setOnCheckedChangeListener(null);
        if (TextUtils.equals("1", cartItemsBean.getIsChecked())) {
            holder.check.setChecked(true);
        } else if (TextUtils.equals("0", cartItemsBean.getIsChecked())) {
            holder.check.setChecked(false);
        }
        if (number == 0) {
            holder.reduce.setBackgroundResource(R.drawable.sc_reduce_no_click_img);
        } else {
            holder.reduce.setBackgroundResource(R.drawable.sc_reduce_click_img);
        }
        holder.add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.equals("Y", cartItemsBean.getFlagWeight())) {
                    return;
                }
                // The listener is removed until the row is rebound. Every branch below calls
                // notifyItemChanged on this position, which rebinds the row and attaches a new
                // listener, so taps in between are ignored.
                holder.add_layout.setOnClickListener(null);
                double quantity = new Double(cartItemsBean.getQuantity());
                quantity++;
                // Stored back as a double string, e.g. "2" becomes "3.0".
                cartItemsBean.setQuantity(quantity + "");
                if ((TextUtils.equals(bigName, cartItemsBean.getGoodsName()) || TextUtils.equals(smallName, cartItemsBean.getGoodsName()))) {
                    doShoppingBag(position);
                } else {
                    double goodNumber = 0;
                    // Sums checked quantities of all entries except the last two, including this
                    // item's new quantity if it is checked. With limit 10 and checked quantities 4
                    // and 6 after the tap, 10 is allowed; one more tap gives 11 and is reverted.
                    for (int i = 0; i < mList.size() - 2; i++) {
                        ScCartBean.CartItemsBean bean = mList.get(i);
                        if (TextUtils.equals("1", bean.getIsChecked())) {
                            goodNumber = goodNumber + new Double(bean.getQuantity());
                        }
                    }
                    // Over the limit, the increment is undone, the row is redrawn and a type-3
                    // event carries the limit message instead of sending an edit.
                    if (goodNumber > ScBasketAdapter.this.bean.getMaxLimitNum()) {
                        quantity--;
                        cartItemsBean.setQuantity(quantity + "");
                        notifyItemChanged(position);
                        ScBasketEvent event = new ScBasketEvent();
                        event.setType(3);
                        event.setMsg(BaseApplication.getInstance().getString(R.string.sc_max_goods_number));
                        BaseActivity.eventBus.post(event);
                    } else {
                        doEditCart(position);
                    }

                }
            }
        });
        holder.reduce_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed first, so the row shows its content again after any
                // quantity change.
                holder.swipe_layout.smoothCloseRightMenu();
                double quantity = new Double(cartItemsBean.getQuantity());
                // Nothing happens at zero, so quantity never goes below zero here.
                if (quantity == 0) {
                    return;
                }
                quantity--;
                // Reaching zero marks the item with flag "d" while still sending it, with quantity
                // "0.0", in the edit request.
                if (quantity == 0) {
                    cartItemsBean.setFlag("d");
                }
                cartItemsBean.setQuantity(quantity + "");
                if ((TextUtils.equals(bigName, cartItemsBean.getGoodsName()) || TextUtils.equals(smallName, cartItemsBean.getGoodsName()))) {
                    if (quantity < 0) {
                        cartItemsBean.setQuantity("0");
                    } else {
                        doShoppingBag(position);
                    }
                } else {
                    if (quantity < 0) {
                        cartItemsBean.setFlag("d");
                        cartItemsBean.setQuantity("0");
                    }
                    doEditCart(position);
                }
            }
        });
        holder.tv_right_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion only sets flag "d". For bag rows, no request is scheduled and the row
                // is not redrawn here.
                holder.swipe_layout.smoothCloseRightMenu();
                cartItemsBean.setFlag("d");
                if (!(TextUtils.equals(bigName, cartItemsBean.getGoodsName()) || TextUtils.equals(smallName, cartItemsBean.getGoodsName()))) {
                    doEditCart(position);
                }
            }
        });
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // IsChecked and ModifyChecked are always set together to the same "1" or "0".
                if (isChecked) {
                    cartItemsBean.setModifyChecked("1");
                    cartItemsBean.setIsChecked("1");
                } else {
                    cartItemsBean.setIsChecked("0");
                    cartItemsBean.setModifyChecked("0");
                }

                if (!(TextUtils.equals(bigName, cartItemsBean.getGoodsName()) || TextUtils.equals(smallName, cartItemsBean.getGoodsName()))) {
                    double goodNumber = 0;
                    // Unlike the add handler, this count skips bag rows; the last two entries are
                    // again excluded.
                    for (int i = 0; i < mList.size() - 2; i++) {
                        ScCartBean.CartItemsBean bean = mList.get(i);
                        if (TextUtils.equals("1", bean.getIsChecked())) {
                            if (!(TextUtils.equals(bigName, bean.getGoodsName()) || TextUtils.equals(smallName, bean.getGoodsName()))) {
                                goodNumber = goodNumber + new Double(bean.getQuantity());
                            }
                        }
                    }
                    // The check is reverted on the bean and the row is redrawn, so the box
                    // unchecks itself and the limit message is posted.
                    if (goodNumber > ScBasketAdapter.this.bean.getMaxLimitNum()) {
                        cartItemsBean.setModifyChecked("0");
                        cartItemsBean.setIsChecked("0");
                        ScBasketEvent event = new ScBasketEvent();
                        event.setType(3);
                        event.setMsg(BaseApplication.getInstance().getString(R.string.sc_max_goods_number));
                        BaseActivity.eventBus.post(event);
                        notifyItemChanged(position);
                        return;
                    }

                    doEditCart(position);
                } else {
                    doShoppingBag(position);
                }
            }
        });
        holder.rl_content_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.swipe_layout.smoothCloseRightMenu();
            }
        });

    }

    /**
     * Bag rows report through a type-2 event and a redraw; no debounced edit request is scheduled.
     */
    private void doShoppingBag(int position) {
        ScBasketEvent event = new ScBasketEvent();
        event.setType(2);
        BaseActivity.eventBus.post(event);
        notifyItemChanged(position);
    }

    private void doEditCart(int position) {
        // Debounce: each call drops any pending message 1 and restarts the 300 ms wait. Three taps
        // 100 ms apart produce one request, 300 ms after the last tap.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 300);
        // -1 is used by allDelete to redraw every row; otherwise only the touched row is redrawn.
        if (position == -1) {
            notifyDataSetChanged();
        } else {
            notifyItemChanged(position);
        }
    }


    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, not even the footer; two items yield three rows.
        return mList.size() > 0 ? mList.size() + 1 : 0;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so the
     * request and the delayed runnables run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The whole list is sent, including items flagged "d" and every row's current
                // quantity and checked state.
                if (bean != null)
                    vm.requestEditCart(bean.getTokenId(), bean.getStoreCode(), mList);
            }
        }
    };

    /**
     * Holds the views of one item row; listeners are replaced on each bind because the holder is
     * recycled across positions.
     */
    class GoodsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rl_content_view;
        SwipeMenuLayout swipe_layout;
        FrameLayout reduce_layout;
        ImageView reduce;
        FrameLayout add_layout;
        ImageView add;
        TextView number;
        TextView price;
        TextView name;
        TextView tv_right_view;
        CheckBox check;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            rl_content_view = (LinearLayout) itemView.findViewById(R.id.rl_content_view);
            reduce_layout = (FrameLayout) itemView.findViewById(R.id.reduce_layout);
            add_layout = (FrameLayout) itemView.findViewById(R.id.add_layout);
            reduce = (ImageView) itemView.findViewById(R.id.reduce);
            add = (ImageView) itemView.findViewById(R.id.add);
            number = (TextView) itemView.findViewById(R.id.number);
            price = (TextView) itemView.findViewById(R.id.price);
            name = (TextView) itemView.findViewById(R.id.name);
            tv_right_view = (TextView) itemView.findViewById(R.id.tv_right_view);
            check = (CheckBox) itemView.findViewById(R.id.check);
            swipe_layout = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_layout);
        }
    }

    /**
     * Footer row; only price is written by this adapter.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        TextView price;
        LinearLayout coupon;

        public BottomViewHolder(View itemView) {
            super(itemView);
            price = (TextView) itemView.findViewById(R.id.price);
            coupon = (LinearLayout) itemView.findViewById(R.id.coupon);
        }
    }

    /**
     * Flags every entry, bag rows included, with "d", then redraws all rows and schedules one edit
     * request.
     */
    public void allDelete() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setFlag("d");
        }
        doEditCart(-1);
    }

    /**
     * Needs bean and a non-empty list, otherwise nothing changes. This method does not schedule an
     * edit request.
     */
    public void allCheck(boolean isAllCheck) {
        if (bean != null && mList != null && mList.size() > 0) {
            String check = null;
            if (isAllCheck) {
                check = "1";
                double goodNumber = 0;
                // For select-all, the sum covers every entry except the last two, checked or not.
                // If it exceeds the limit, the limit event is posted and no flags change.
                for (int i = 0; i < mList.size() - 2; i++) {
                    ScCartBean.CartItemsBean bean = mList.get(i);
                    goodNumber = goodNumber + new Double(bean.getQuantity());
                }
                if (goodNumber > this.bean.getMaxLimitNum()) {
                    ScBasketEvent event = new ScBasketEvent();
                    event.setType(3);
                    event.setMsg(BaseApplication.getInstance().getString(R.string.sc_max_goods_number));
                    BaseActivity.eventBus.post(event);
                    return;
                }
            } else {
                check = "0";
            }
            // ModifyChecked is set on every entry, but IsChecked is set and the row redrawn only
            // for bag rows.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setModifyChecked(check);
                if (TextUtils.equals(bigName, mList.get(i).getGoodsName())
                        || TextUtils.equals(smallName, mList.get(i).getGoodsName()))
                    mList.get(i).setIsChecked(check);
                if (TextUtils.equals(bigName, mList.get(i).getGoodsName())
                        || TextUtils.equals(smallName, mList.get(i).getGoodsName())) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * The cart summary from setBean; it is read by the footer, the limit checks and the edit
     * request.
     */
    private ScCartBean bean;

    public ScCartBean getBean() {
        return bean;
    }

    public void setBean(ScCartBean bean) {
        this.bean = bean;
        // Only the footer is redrawn, since the total is the only value bound from bean.
        notifyItemChanged(getItemCount() - 1);
    }

    public List<ScCartBean.CartItemsBean> getmList() {
        return mList;
    }

    /**
     * Drops the pending edit request and any queued flag-reset runnables.
     */
    public void clearRun() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * With equal sizes, server values are copied into the existing item objects and only changed
     * rows are redrawn; otherwise the list reference is replaced and everything is redrawn.
     */
    public void modifyList(List<ScCartBean.CartItemsBean> cartList) {
        if (cartList.size() == mList.size()) {
            for (int i = 0; i < cartList.size() - 2; i++) {
                boolean b = false;
                // Comparison is on the raw strings, so "2" and "2.0" count as different and
                // trigger a copy and a redraw.
                if (!TextUtils.equals(cartList.get(i).getQuantity(), mList.get(i).getQuantity())) {
                    mList.get(i).setQuantity(cartList.get(i).getQuantity());
                    b = true;
                }
                if (!TextUtils.equals(cartList.get(i).getIsChecked(), mList.get(i).getIsChecked())) {
                    mList.get(i).setIsChecked(cartList.get(i).getIsChecked());
                    b = true;
                }
                if (b)
                    notifyItemChanged(i);
            }
        } else {
            mList = cartList;
            notifyDataSetChanged();
        }
    }
}
