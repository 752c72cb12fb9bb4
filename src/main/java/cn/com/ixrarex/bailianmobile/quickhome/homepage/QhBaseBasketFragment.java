/*
 * Shows the current store's cart for a logged-in user and keeps it in step with the server through
 * QhBasketVM. Each user action sends a request, and the answer comes back as a QhBasketEvent2
 * handled on the main thread in onSubscribeBasketEvent. goodsList is shared with the adapter and
 * also holds header and spacer rows, so counts, checks and requests all go through getRealGoods.
 * The cart is reloaded on resume or unhide, after a delete or empty, and after a modify that asks
 * for it; check changes only re-request the totals.
 */
package cn.com.ixrarex.bailianmobile.quickhome.homepage;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhBasketGoodsAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhBasketToConfirmOrderParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhUserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhBasketEvent2;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhBaseFragment;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhBaseDialog;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhExcessInventoryDialog;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhBasketVM;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面: the goods lines of the current store's cart, the totals bar, edit mode (delete /
 * empty) and checkout. Subclasses set up the title and say where the user and the badge count
 * come from.
 */
public abstract class QhBaseBasketFragment extends QhBaseFragment implements QhBasketGoodsAdapter.QhBasketCallback {

    protected ImageView ivReturn;
    protected TextView tvTitle;
    private TextView tvEdit;
    private TextView tvFreightRule;
    private RecyclerView rvGoods;
    private LinearLayout llEmpty;
    private LinearLayout llBottom;
    private ImageView ivSelectAll;
    private TextView tvOrderPay;
    private TextView tvOrderDiscount;
    private TextView tvSettle;
    private TextView tvDeleteSelected;
    private TextView tvEmptyCart;

    /**
     * Requests go out through the view model; their results never return here directly but arrive
     * later as QhBasketEvent2 events.
     */
    private QhBasketVM basketVM;
    private QhBasketGoodsAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it is always changed in place (clear,
     * addAll) and never replaced. Besides goods lines it holds rows whose goods name is one of the
     * adapter's FLAG constants.
     */
    private final List<QhCartGoodsBean> goodsList = new ArrayList<>();
    /**
     * Given to the adapter only when it is created; every later change goes through setEditing,
     * which also informs the adapter.
     */
    private boolean isEditing = false;
    private QhExcessInventoryDialog excessDialog;

    /** The line whose quantity is being changed, and its quantity before the change. */
    private QhCartGoodsBean modifyingGoods;
    /**
     * Meaningful only while modifyingGoods is non-null, that is, between sending a quantity change
     * and its answer.
     */
    private int modifyingOldNumber;

    /** The last freight rule text from the server, and whether the last totals had a discount. */
    private String freightRuleText = "";
    /**
     * Kept so that leaving edit mode can bring the discount line back without waiting for new
     * totals.
     */
    private boolean hasOrderDiscount = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qh_basket, container, false);
        ivReturn = (ImageView) view.findViewById(R.id.iv_return);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvEdit = (TextView) view.findViewById(R.id.tv_edit);
        tvFreightRule = (TextView) view.findViewById(R.id.tv_freight_rule);
        rvGoods = (RecyclerView) view.findViewById(R.id.rv_basket_goods);
        llEmpty = (LinearLayout) view.findViewById(R.id.ll_empty_basket);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_basket_bottom);
        ivSelectAll = (ImageView) view.findViewById(R.id.iv_select_all);
        tvOrderPay = (TextView) view.findViewById(R.id.tv_order_pay);
        tvOrderDiscount = (TextView) view.findViewById(R.id.tv_order_discount);
        tvSettle = (TextView) view.findViewById(R.id.tv_settle);
        tvDeleteSelected = (TextView) view.findViewById(R.id.tv_delete_selected);
        tvEmptyCart = (TextView) view.findViewById(R.id.tv_empty_cart);

        basketVM = new QhBasketVM();
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter calls back into this fragment through QhBasketCallback for checks, quantity
        // changes, deletes and picture taps.
        adapter = new QhBasketGoodsAdapter(getContext(), goodsList, isEditing);
        adapter.setQhBasketCallback(this);
        rvGoods.setAdapter(adapter);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditing(!isEditing);
            }
        });
        view.findViewById(R.id.ll_select_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If every line is already checked this unchecks all; otherwise it checks all.
                selectAll(!isAllChecked());
            }
        });
        tvSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settle();
            }
        });
        tvDeleteSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        tvEmptyCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmEmptyCart();
            }
        });

        initTitle();
        // goodsList is still empty here, so the empty view shows until the first cart query
        // answers.
        showBasket();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is also resumed, so the query is skipped then; onHiddenChanged queries
        // once it is shown.
        if (!isHidden()) {
            queryCart();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            queryCart();
        }
    }

    /**
     * 设置标题栏 (ivReturn, tvTitle)
     */
    public abstract void initTitle();

    /**
     * 当前登录用户, or null when logged out.
     */
    public abstract QhUserInfo getUserInfo();

    /**
     * 更新购物车商品总数 (badge)
     */
    public abstract void updateGoodsNumber(int goodsNumber, boolean showAnim);

    private boolean isLogin() {
        QhUserInfo userInfo = getUserInfo();
        // Logged in means a user with both a member id and a token.
        return userInfo != null && userInfo.getMember_id() != null && userInfo.getMember_token() != null;
    }

    private String memberId() {
        // Assumes getUserInfo is non-null; every caller checks isLogin first.
        return getUserInfo().getMember_id();
    }

    private String memberToken() {
        return getUserInfo().getMember_token();
    }

    /**
     * 查询购物车. Logged out or without a store the basket is shown empty.
     */
    private void queryCart() {
        QhStoreInfoBean store = QhAppContext.getCurrentStore();
        // Logged out or with no store, the list is cleared locally without a request. Passing ""
        // rather than null as the freight text also clears the stored rule text, and the badge
        // goes to 0.
        if (!isLogin() || store == null) {
            goodsList.clear();
            adapter.notifyDataSetChanged();
            setTotals(null, null, "", null);
            showBasket();
            updateGoodsNumber(0, false);
            return;
        }
        // Paired with the dismissLoading in the cart-query case of onSubscribeBasketEvent.
        showLoading();
        basketVM.requestQueryCart(memberId(), memberToken(), store);
    }

    /**
     * 勾选变化后重新计算总价
     */
    private void queryTotalValue() {
        QhStoreInfoBean store = QhAppContext.getCurrentStore();
        if (!isLogin() || store == null) {
            return;
        }
        // Totals are worked out by the server from every real line, serialized whole with its
        // checked flag. No loading indicator is shown, which is why the totals case does not
        // dismiss one.
        basketVM.requestQueryCartTotalValue(toJsonArray(getRealGoods()), memberId(), memberToken(), store);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeBasketEvent(QhBasketEvent2 event) {
        // An event can arrive after the view is gone; the view fields would then point at a
        // destroyed layout, so the event is dropped.
        if (getView() == null) {
            return;
        }
        switch (event.getEventType()) {
            case QhBasketEvent2.EVENT_RREQUEST_SHOPPING_CART_QUERY:
                dismissLoading();
                if (event.isSuccessful()) {
                    // Replaces the contents in place so the adapter keeps its reference to the
                    // same list.
                    goodsList.clear();
                    if (event.getCartGoodsBeanList() != null) {
                        goodsList.addAll(event.getCartGoodsBeanList());
                    }
                    adapter.notifyDataSetChanged();
                    // Only the full query passes the freight rule text; the totals case passes
                    // null to keep the last one.
                    setTotals(event.getOrderPay(), event.getOrderDiscount(), event.getFreightRuleDes(), event.getFreeFreightMoney());
                    showBasket();
                    updateGoodsNumber(event.getTotalGoodsNumber(), false);
                } else {
                    showShortToast(event.getMsg());
                }
                break;
            case QhBasketEvent2.EVENT_REQUEST_SHOPPING_CART_TOTAL_VALUE:
                if (event.isSuccessful()) {
                    setTotals(event.getOrderPay(), event.getOrderDiscount(), null, event.getFreeFreightMoney());
                } else {
                    showShortToast(event.getMsg());
                }
                break;
            case QhBasketEvent2.EVENT_REQUEST_MODIFY_SHOPPING_CART:
                dismissLoading();
                if (event.isSuccessful()) {
                    // Success ends the rollback window for the quantity change.
                    modifyingGoods = null;
                    // The server can ask for a full reload. Otherwise the line already holds its
                    // new quantity, so the view, settle button, totals and badge are refreshed
                    // locally, and the badge change is animated.
                    if (event.isRequestQueryCart()) {
                        queryCart();
                    } else {
                        adapter.notifyDataSetChanged();
                        updateSettleButton();
                        queryTotalValue();
                        updateGoodsNumber(countGoodsNumber(), true);
                    }
                } else {
                    // On failure the line gets back the quantity it had before modifyGoodsNumber
                    // changed it.
                    if (modifyingGoods != null) {
                        modifyingGoods.setGoodsNumber(modifyingOldNumber);
                        modifyingGoods = null;
                        adapter.notifyDataSetChanged();
                    }
                    showShortToast(event.getMsg());
                }
                break;
            case QhBasketEvent2.EVENT_REQUEST_EMPTY_SHOPPING_CART:
            // A successful delete or empty reloads the whole cart instead of editing goodsList
            // locally.
            case QhBasketEvent2.EVENT_REQUEST_DELETE_SHOPPING_CART:
                dismissLoading();
                if (event.isSuccessful()) {
                    queryCart();
                } else {
                    showShortToast(event.getMsg());
                }
                break;
            case QhBasketEvent2.EVENT_RREQUEST_SUBMIT_CART:
                dismissLoading();
                // goToConfirmOrder reads the checked lines again at this point, not the list that
                // was submitted.
                if (event.isSuccessful()) {
                    goToConfirmOrder();
                } else if (!TextUtils.isEmpty(event.getMsg())) {
                    showShortToast(event.getMsg());
                } else {
                    showShortToast(getString(R.string.qh_basket_submit_fail));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty basket view or list, and the bottom bar and edit button only when there are goods.
     */
    private void showBasket() {
        // Emptiness counts only real goods, so a list holding only header or spacer rows shows the
        // empty view.
        boolean empty = getRealGoods().isEmpty();
        llEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvGoods.setVisibility(empty ? View.GONE : View.VISIBLE);
        llBottom.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvEdit.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Leaves edit mode when the last line is gone, since the edit button is then hidden.
        if (empty && isEditing) {
            setEditing(false);
        }
        updateSelectAllIcon();
        updateSettleButton();
    }

    private void setTotals(String orderPay, String orderDiscount, String freightRuleDes, String freeFreightMoney) {
        // An empty or null amount is shown as 0.00.
        tvOrderPay.setText(getString(R.string.qh_basket_total, TextUtils.isEmpty(orderPay) ? "0.00" : orderPay));
        // The discount line shows only for an amount above zero: "5.00" shows it, while "0",
        // "0.00" or unparsable text hide it and clear hasOrderDiscount.
        if (!TextUtils.isEmpty(orderDiscount) && parse(orderDiscount) > 0) {
            hasOrderDiscount = true;
            tvOrderDiscount.setVisibility(View.VISIBLE);
            tvOrderDiscount.setText(getString(R.string.qh_basket_discount, orderDiscount));
        } else {
            hasOrderDiscount = false;
            tvOrderDiscount.setVisibility(View.GONE);
        }
        // null keeps the previous rule text; an empty string clears it.
        if (freightRuleDes != null) {
            freightRuleText = freightRuleDes;
        }
        tvFreightRule.setText(freightRuleText);
        // The free-freight hint is a fallback used only when there is no rule text. For example,
        // an empty rule with freeFreightMoney "39" shows the hint with 39, while any non-empty
        // rule text keeps the hint hidden.
        if (!TextUtils.isEmpty(freeFreightMoney) && parse(freeFreightMoney) > 0 && TextUtils.isEmpty(tvFreightRule.getText())) {
            tvFreightRule.setText(getString(R.string.qh_basket_free_freight, freeFreightMoney));
        }
        // The row is hidden whenever it ends up with no text.
        tvFreightRule.setVisibility(TextUtils.isEmpty(tvFreightRule.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Unparsable text becomes 0, which callers treat as no discount, no free-freight amount or no
     * purchase limit.
     */
    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setEditing(boolean editing) {
        isEditing = editing;
        adapter.setEditingAndNotify(editing);
        tvEdit.setText(editing ? R.string.qh_basket_edit_done : R.string.qh_basket_edit);
        tvSettle.setVisibility(editing ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the amount's space in the bottom bar, so the layout
        // does not shift in edit mode.
        tvOrderPay.setVisibility(editing ? View.INVISIBLE : View.VISIBLE);
        tvDeleteSelected.setVisibility(editing ? View.VISIBLE : View.GONE);
        tvEmptyCart.setVisibility(editing ? View.VISIBLE : View.GONE);
        // Leaving edit mode shows the discount again only if the last totals had one.
        tvOrderDiscount.setVisibility(!editing && hasOrderDiscount ? View.VISIBLE : View.GONE);
    }

    /**
     * The goods lines without the header and spacer rows.
     */
    private List<QhCartGoodsBean> getRealGoods() {
        // Returns a new list each call, but it holds the same bean objects, so setChecked on its
        // items changes the entries in goodsList.
        List<QhCartGoodsBean> list = new ArrayList<>();
        for (QhCartGoodsBean bean : goodsList) {
            String name = bean.getGoodsName();
            if (!QhBasketGoodsAdapter.FLAG_ACTIVITY.equals(name) && !QhBasketGoodsAdapter.FLAG_SPACE.equals(name)
                    && !QhBasketGoodsAdapter.FLAG_SPACE_FOR_DELIVERY_HINT.equals(name)) {
                list.add(bean);
            }
        }
        return list;
    }

    private List<QhCartGoodsBean> getCheckedGoods() {
        List<QhCartGoodsBean> list = new ArrayList<>();
        for (QhCartGoodsBean bean : getRealGoods()) {
            if (bean.isChecked()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Sums quantities, not lines: lines of 2 and 3 pieces give 5.
     */
    private int countGoodsNumber() {
        int total = 0;
        for (QhCartGoodsBean bean : getRealGoods()) {
            total += bean.getGoodsNumber();
        }
        return total;
    }

    private boolean isAllChecked() {
        List<QhCartGoodsBean> real = getRealGoods();
        // An empty cart counts as not all checked, so the select-all icon shows unselected.
        if (real.isEmpty()) {
            return false;
        }
        for (QhCartGoodsBean bean : real) {
            if (!bean.isChecked()) {
                return false;
            }
        }
        return true;
    }

    private void selectAll(boolean checked) {
        List<QhCartGoodsBean> real = getRealGoods();
        // With no real goods there is nothing to toggle and no totals request is sent.
        if (real.isEmpty()) {
            return;
        }
        for (QhCartGoodsBean bean : real) {
            bean.setChecked(checked);
        }
        adapter.notifyDataSetChanged();
        updateSelectAllIcon();
        updateSettleButton();
        queryTotalValue();
    }

    private void updateSelectAllIcon() {
        ivSelectAll.setImageResource(isAllChecked() ? R.drawable.icon_basket_selected : R.drawable.icon_basket_selectable);
    }

    private void updateSettleButton() {
        // Counts pieces in checked lines: checked lines of 2 and 3 show 5 and enable the button,
        // while nothing checked shows 0, disables it and greys it.
        int checkedNumber = 0;
        for (QhCartGoodsBean bean : getCheckedGoods()) {
            checkedNumber += bean.getGoodsNumber();
        }
        tvSettle.setText(getString(R.string.qh_basket_settle, checkedNumber));
        tvSettle.setEnabled(checkedNumber > 0);
        tvSettle.setBackgroundColor(checkedNumber > 0 ? Color.parseColor("#FF774F") : Color.parseColor("#CCCCCC"));
    }

    /**
     * Each bean is serialized whole with Gson, so every field of the line is sent, the checked
     * flag included.
     */
    private static JsonArray toJsonArray(List<QhCartGoodsBean> list) {
        JsonArray array = new JsonArray();
        Gson gson = new Gson();
        for (QhCartGoodsBean bean : list) {
            array.add(gson.toJsonTree(bean));
        }
        return array;
    }

    /**
     * 修改数量: the line takes the new number at once and gets the old one back if the request fails.
     */
    private void modifyGoodsNumber(QhCartGoodsBean goods, int newNumber) {
        QhStoreInfoBean store = QhAppContext.getCurrentStore();
        if (!isLogin() || store == null) {
            return;
        }
        // The line takes the new quantity before the request is sent; the old one is saved so a
        // failed answer can restore it.
        modifyingGoods = goods;
        modifyingOldNumber = goods.getGoodsNumber();
        goods.setGoodsNumber(newNumber);
        showLoading();
        basketVM.requestModifyCart(goods, memberId(), memberToken(), store);
    }

    /**
     * A quantity above the stock shows the excess-inventory dialog; above the purchase limit a toast.
     */
    private boolean checkNumber(QhCartGoodsBean goods, int number) {
        // Stock is checked first: with stor 5, asking for 6 shows the excess-inventory dialog,
        // which is created once and then reused.
        if (number > goods.getStor()) {
            if (excessDialog == null) {
                excessDialog = new QhExcessInventoryDialog(getActivity());
            }
            excessDialog.show();
            return false;
        }
        // The limit text is parsed and cut to an int; 0 or unparsable text means no limit. With
        // limit "3", asking for 4 shows the restriction toast.
        int limit = (int) parse(goods.getLimitBuyPersonSum());
        if (limit > 0 && number > limit) {
            showShortToast(getString(R.string.qh_restrictions, goods.getLimitBuyPersonSum()));
            return false;
        }
        return true;
    }

    private void deleteGoods(List<QhCartGoodsBean> list) {
        QhStoreInfoBean store = QhAppContext.getCurrentStore();
        // An empty list sends nothing.
        if (list.isEmpty() || !isLogin() || store == null) {
            return;
        }
        showLoading();
        basketVM.requestDeleteCart(list, memberId(), memberToken(), store);
    }

    private void deleteSelected() {
        List<QhCartGoodsBean> checked = getCheckedGoods();
        if (checked.isEmpty()) {
            showShortToast(getString(R.string.qh_basket_select_goods));
            return;
        }
        deleteGoods(checked);
    }

    private void confirmEmptyCart() {
        final QhBaseDialog dialog = new QhBaseDialog(getActivity());
        dialog.setContent(getString(R.string.qh_basket_empty_tips));
        dialog.setLeft_text(getString(R.string.qh_no_click));
        dialog.setRight_text(getString(R.string.qh_order_ok));
        dialog.setRightColor(Color.parseColor("#FF774F"));
        dialog.setDialogClickListener(new QhBaseDialog.QhDialogClickListener() {
            @Override
            public void onClickLeft() {
                dialog.dismiss();
            }

            @Override
            public void onClickRight() {
                // The dialog closes first; the empty request is sent only if the user is still
                // logged in and a store is set.
                dialog.dismiss();
                QhStoreInfoBean store = QhAppContext.getCurrentStore();
                if (isLogin() && store != null) {
                    showLoading();
                    basketVM.requestEmptyCart(memberId(), memberToken(), store);
                }
            }
        });
        dialog.show();
    }

    /**
     * 去结算: submits the checked lines; the answer (type 7) opens the confirm-order page.
     */
    private void settle() {
        QhStoreInfoBean store = QhAppContext.getCurrentStore();
        List<QhCartGoodsBean> checked = getCheckedGoods();
        // The selection is checked before login, so a user with nothing checked gets the toast
        // even when logged out.
        if (checked.isEmpty()) {
            showShortToast(getString(R.string.qh_basket_select_goods));
            return;
        }
        if (!isLogin() || store == null) {
            return;
        }
        showLoading();
        // Only the checked lines, store code and type and the member's credentials are filled in;
        // the other arguments are passed as null.
        basketVM.submitCart(checked, null, store.getStoreCode(), memberId(), memberToken(), store.getStoreType(), null, null);
    }

    private void goToConfirmOrder() {
        if (getActivity() == null) {
            return;
        }
        // The confirm-order page gets the checked lines, the order address and the current store
        // as one JSON string.
        QhBasketToConfirmOrderParams params = new QhBasketToConfirmOrderParams();
        params.setQhCartGoodsBeanList(getCheckedGoods());
        params.setQhPreAddrInfoBean(QhAppContext.getOrderAddrInfoBean());
        params.setQhStoreInfoBean(QhAppContext.getCurrentStore());
        QhRouter.navigate(getActivity(), "/confirmOrder", new Gson().toJson(params));
    }

    @Override
    public void onSelectGoods(QhCartGoodsBean goods, boolean isSelect, int currentPosition) {
        // The adapter only reports the tap; this method sets the flag, redraws and asks for new
        // totals.
        goods.setChecked(isSelect);
        adapter.notifyDataSetChanged();
        updateSelectAllIcon();
        updateSettleButton();
        queryTotalValue();
    }

    @Override
    public void onEditGoodsNumber(QhCartGoodsBean goods, int currentPosition, String newNumber) {
        int number;
        try {
            // Text that is not a whole number becomes -1 so the check below rejects it.
            number = Integer.parseInt(newNumber.trim());
        } catch (NumberFormatException e) {
            number = -1;
        }
        // Rejects zero or less, an unchanged quantity, and any amount over stock or limit;
        // rebinding the row then replaces the typed text with the current quantity, so "abc" or
        // "0" reverts.
        if (number <= 0 || number == goods.getGoodsNumber() || !checkNumber(goods, number)) {
            adapter.notifyItemChanged(currentPosition);
            return;
        }
        modifyGoodsNumber(goods, number);
    }

    @Override
    public void onAddGoods(QhCartGoodsBean goods, int currentPosition) {
        // One more piece, still checked against stock and limit before sending.
        int number = goods.getGoodsNumber() + 1;
        if (checkNumber(goods, number)) {
            modifyGoodsNumber(goods, number);
        }
    }

    /**
     * Reducing the last piece removes the line.
     */
    @Override
    public void onReduceGoods(QhCartGoodsBean goods, int currentPosition) {
        // A line at 1 piece (or less) is deleted instead of being set to 0.
        if (goods.getGoodsNumber() <= 1) {
            List<QhCartGoodsBean> list = new ArrayList<>();
            list.add(goods);
            deleteGoods(list);
        } else {
            modifyGoodsNumber(goods, goods.getGoodsNumber() - 1);
        }
    }

    @Override
    public void onDeleteGoods(QhCartGoodsBean goods, int currentPosition) {
        List<QhCartGoodsBean> list = new ArrayList<>();
        list.add(goods);
        deleteGoods(list);
    }

    @Override
    public void onClickGooodsPic(QhCartGoodsBean goods) {
        if (getActivity() == null) {
            return;
        }
        // The detail page receives the goods id, stock, picture, sale price and purchase limit as
        // a JSON string.
        JsonObject goodsObj = new JsonObject();
        goodsObj.addProperty("goodsId", goods.getGoodsId());
        goodsObj.addProperty("remainAmount", goods.getStor());
        goodsObj.addProperty("goodsPic", goods.getGoodsPicUrl());
        goodsObj.addProperty("goodsSalePrice", goods.getSalePrice());
        goodsObj.addProperty("limitBuyPersonSum", goods.getLimitBuyPersonSum());
        // Opens the detail page with a slide-in from the bottom while this screen stays still.
        QhRouter.navigate(getActivity(), "map_qh_goods_detail", goodsObj.toString(), R.anim.activity_bottom_in, R.anim.activity_motionless);
    }
}
