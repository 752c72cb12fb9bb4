/*
 * RecyclerView adapter for the confirm-order screen: position 0 is a header bound to the order VM,
 * the last position is a footer, and goods rows sit between them. The header binding is kept in a
 * field so that VM property callbacks and the show* methods can update the delivery options and
 * payment rows after the header is bound. VM callbacks are registered once, guarded by
 * vmCallbacksAdded. Checkbox changes go to the VM's money linkage helper, and row clicks go to
 * optional callback interfaces set through the setters. The show flags are stored, so a value set
 * before the header is bound still takes effect when it binds.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemConfirmOrderBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhConfirmOrderFooterBinding;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.QhConfirmOrderHeaderBinding;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class QhConfirmOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String FLAG_HEADER = "flag_header";//头部view
    private static final String FLAG_FOOTER = "flag_footer";//底部view
    private Context context;
    private List<QhGoodsBean> datas;

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_GOODS = 2;

    private ClickFreeDelicveryCallback clickFreeDelicveryCallback;
    private ClickChooseAddressCallback clickChooseAddressCallback;
    private ClickCouponCallback clickCouponCallback;
    private ClickUseCardCallback clickUseCardCallback;
    private ClickDeliveryTypeCallback clickDeliveryTypeCallback;
    private ClickNotifyResourceCallback clickNotifyResourceCallback;
    private ClickSevenTipCallback clickSevenTipCallback;
    private ClickPayTypeCallback clickPayTypeCallback;

    /**
     * Holds the most recently bound header and stays null until the first header bind.
     * setLogisticeState and setSelfState dereference it without a check, so they run only from the
     * header bind and from VM callbacks that are registered after it is assigned.
     */
    private QhConfirmOrderHeaderBinding headerBinding;
    private QhConfirmOrderFooterBinding footerBinding;

    /**
     * These flags are remembered so that a visibility set before the header exists is applied when
     * the header binds.
     */
    private boolean showIntegral = true;
    private boolean showEcp = true;
    private boolean showBlcard = true;
    private boolean showBalance = true;
    /**
     * The ECP row is shown only when both hasEcp and showEcp are true.
     */
    private boolean hasEcp = false;

    private QhConfirmOrderVM mQhConfirmOrderVM;//确认订单VM

    private QhConfirmOrderVM.IOrderMoneyLinkageHelper mOrderMoneyHelper;//订单金额联动处理器

    /**
     * The header is rebound on every notifyDataSetChanged, for example when folding is toggled.
     * Without this guard, each bind would add another set of VM callbacks. The callbacks read the
     * headerBinding field, so they always act on the latest header.
     */
    private boolean vmCallbacksAdded = false;//VM回调只注册一次

    /**
     * One watcher instance is reused, so removeTextChangedListener removes the same object that
     * addTextChangedListener attached.
     */
    private TextWatcher integralWatcher;//积分输入监听，复用同一实例


    /**
     * The linkage helper is fetched once here, so confirmOrderVM must be non-null.
     */
    public QhConfirmOrderAdapter(Context context, List<QhGoodsBean> datas, QhConfirmOrderVM confirmOrderVM) {
        this.context = context;
        this.datas = datas;
        mQhConfirmOrderVM = confirmOrderVM;
        mOrderMoneyHelper=confirmOrderVM.getIOrderMoneyLinkageHelper();
    }

    public List<QhGoodsBean> getDatas() {
        return datas;
    }

    /**
     * Mutates the list instance the adapter holds, which is the list passed to the constructor. A
     * null or empty argument leaves it empty, so getItemCount returns 2 (header and footer).
     */
    public void updateGoodsInfo(List<QhGoodsBean> qhGoodsBeanList) {
        datas.clear();
        if (qhGoodsBeanList != null && !qhGoodsBeanList.isEmpty()) {
            datas.addAll(qhGoodsBeanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.qh_confirm_order_header, parent, false);
                viewHolder = new HeaderViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(context).inflate(R.layout.qh_confirm_order_footer, parent, false);
                viewHolder = new FooterViewHolder(view);
                break;
            case TYPE_GOODS:
                view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, parent, false);
                viewHolder = new GoodsViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeaderViewHolder) {
            headerBinding = ((HeaderViewHolder) holder).binding;

            //通知小工匠
            headerBinding.tvResourceInfo.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickNotifyResourceCallback != null) {
                        clickNotifyResourceCallback.clickNotifyResource();
                    }
                }
            });

            //激活文本滚动
            if (!vmCallbacksAdded) {
            mQhConfirmOrderVM.showResource.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (headerBinding != null && headerBinding.tvResourceInfo != null && mQhConfirmOrderVM.showResource.get()) {//激活
                        headerBinding.tvResourceInfo.setSelected(true);
                        headerBinding.tvResourceInfo.setFocusable(true);
                    }
                }
            });
            }

            headerBinding.ivDeleteResource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    mQhConfirmOrderVM.showResource.set(false);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            // The VM callbacks fire only on later changes, so the current delivery state is
            // applied directly on every bind.
            setLogisticeState();

            setSelfState();

            if (!vmCallbacksAdded) {
            mQhConfirmOrderVM.isDelevery.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    setLogisticeState();
                }
            });

            mQhConfirmOrderVM.isTakenBySelf.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    setSelfState();
                }
            });

            // deliveryType decides which of the two icons is shown as selected, so both rows are
            // refreshed.
            mQhConfirmOrderVM.deliveryType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    setLogisticeState(); //配送方式
                    setSelfState();
                }
            });
            vmCallbacksAdded = true;
            }

            //用户地址选择
            headerBinding.rlUserAddressInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    if (clickChooseAddressCallback != null) {
                        clickChooseAddressCallback.callback();
                    }
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            //用户优惠券
            headerBinding.rlConpon.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickCouponCallback != null) {
                        clickCouponCallback.callback();
                    }
                }
            });

            headerBinding.rlPayType.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickPayTypeCallback != null) {
                        clickPayTypeCallback.callback();
                    }
                }
            });

            //展开/折叠商品详情
            headerBinding.tvTotalGoodsNumber.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // getItemCount depends on isUnfolded, so a full refresh follows the toggle.
                    // With 5 goods the list has 3 items when folded and 7 when unfolded.
                    boolean isUnfolded = mQhConfirmOrderVM.isUnfolded.get();
                    mQhConfirmOrderVM.isUnfolded.set(!isUnfolded);
                    notifyDataSetChanged();
                }
            });

            //积分输入监听
            if (integralWatcher == null) integralWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //输入积分改变
                    mOrderMoneyHelper.changeInputIntegral(s.toString());
                }
            };
            // Final local copy so the anonymous checkbox listener can capture it.
            final TextWatcher watcher = integralWatcher;
            //积分选择监听
            headerBinding.cbIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //积分选择改变
                    mOrderMoneyHelper.selectIntegral(isChecked);

                    if (isChecked) {
                        headerBinding.etInputIntegral.addTextChangedListener(watcher);
                    } else {
                        headerBinding.etInputIntegral.removeTextChangedListener(watcher);
                    }
                }
            });

            //ecp选择监听
            headerBinding.cbEcp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    //ecp选择改变
                    mOrderMoneyHelper.selectECP(isChecked);
                }
            });

            //余额选择监听
            headerBinding.cbBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    //联动处理
                    mOrderMoneyHelper.selectBalance(isChecked);
                }
            });

            //百联卡选择监听
            headerBinding.cbBlcard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //联动处理
                    mOrderMoneyHelper.selectBLCard(isChecked);
                }
            });


            //百联卡选择
            headerBinding.llBlcard.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    if (clickUseCardCallback != null) {
                        clickUseCardCallback.callback();
                    }
                }
            });


            //header绑定数据
            headerBinding.setQhConfirmOrderVM(mQhConfirmOrderVM);
            showIntegral(showIntegral);
            refreshEcpVisibility();
            showBlcard(showBlcard);
            showBalance(showBalance);
        } else if (holder instanceof FooterViewHolder) {
            // Footer rows bind the same VM and route their clicks to the free-delivery and
            // seven-day tip callbacks.
            footerBinding = ((FooterViewHolder) holder).binding;
            footerBinding.setQhConfirmOrderVM(mQhConfirmOrderVM);

            //免邮费  显示逻辑
            footerBinding.tvFreeMail.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    if (clickFreeDelicveryCallback != null) {
                        clickFreeDelicveryCallback.callback();
                    }
                }
            });

            //七天退款显示
            footerBinding.llSevenTip.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (clickSevenTipCallback != null) {
                        clickSevenTipCallback.clickSevenTip();
                    }
                }
            });

        } else if (holder instanceof GoodsViewHolder) {
            initGoodsViewHolder((GoodsViewHolder) holder, position);
        }
    }

    /**
     * Position 0 is the header, so goods position p maps to datas index p-1, and the divider is
     * hidden on the first goods row (p=1). Gifts become one line each, formatted as the qh_gift
     * string, a space, the name, "X" and the count, joined by newlines; two gifts give two lines.
     * Any exception while building the text is printed, and the image is still loaded afterward.
     */
    private void initGoodsViewHolder(GoodsViewHolder holder, int position) {
        ItemConfirmOrderBinding binding = holder.binding;
        binding.vLine.setVisibility(position == 1 ? View.INVISIBLE : View.VISIBLE);

        QhGoodsBean qhGoodsBean = datas.get(position - 1);
        binding.setQhGoodsBean(qhGoodsBean);

        try {
            List<QhGoodsBean.GiftInfoBean> giftInfoList = qhGoodsBean.getGiftInfoList();
            if (giftInfoList != null && giftInfoList.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int m = 0; m < giftInfoList.size(); m++) {
                    stringBuilder.append(context.getString(R.string.qh_gift)).append(" ");
                    stringBuilder.append(giftInfoList.get(m).getGifName());
                    stringBuilder.append("X").append(giftInfoList.get(m).getGoodsNumber());

                    if (m != giftInfoList.size() - 1) {
                        stringBuilder.append("\n");
                    }
                }

                binding.tvGiftInfo.setText(stringBuilder);
                binding.tvGiftInfo.setVisibility(View.VISIBLE);

            } else {
                binding.tvGiftInfo.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        binding.sdvGoodsPic.setImageURI(qhGoodsBean.getGoodsPicUrl());
    }

    /**
     * If self pickup is available, the row becomes clickable and its icon shows selected when
     * deliveryType is 1, otherwise selectable. If it is not available, the click listener is
     * removed and the disabled icon is shown. Each call builds a new listener.
     */
    private void setSelfState() {
        OnSingleClickListener clickSelf = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickDeliveryTypeCallback != null) {
                    clickDeliveryTypeCallback.clickSelf();
                }
            }
        };
        if (mQhConfirmOrderVM.isTakenBySelf.get()) {

            headerBinding.llDeliverySelf.setOnClickListener(clickSelf);
            if (mQhConfirmOrderVM.deliveryType.get() == 1) {
                headerBinding.ivDeliverySelf.setImageResource(R.drawable.icon_addr_selected);
            } else {
                headerBinding.ivDeliverySelf.setImageResource(R.drawable.icon_addr_selectable);
            }

        } else {
            headerBinding.llDeliverySelf.setOnClickListener(null);
            headerBinding.ivDeliverySelf.setImageResource(R.drawable.icon_addr_dis_select);
        }
    }

    /**
     * Mirrors setSelfState for logistics delivery, which is shown as selected when deliveryType is
     * 0.
     */
    private void setLogisticeState() {
        OnSingleClickListener clickLogistics = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (clickDeliveryTypeCallback != null) {
                    clickDeliveryTypeCallback.clickLogistics();
                }
            }
        };
        if (mQhConfirmOrderVM.isDelevery.get()) {

            headerBinding.llDeliveryLogistics.setOnClickListener(clickLogistics);
            if (mQhConfirmOrderVM.deliveryType.get() == 0) {
                headerBinding.ivDeliveryLogistics.setImageResource(R.drawable.icon_addr_selected);
            } else {
                headerBinding.ivDeliveryLogistics.setImageResource(R.drawable.icon_addr_selectable);
            }
        } else {
            headerBinding.llDeliveryLogistics.setOnClickListener(null);
            headerBinding.ivDeliveryLogistics.setImageResource(R.drawable.icon_addr_dis_select);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 items and an empty list gives 2 (header and footer). Unfolded gives
        // size+2. Folded gives 3: the header, only the first goods row, and the footer.
        return datas == null ? 0 : datas.size() == 0 ? 2 : mQhConfirmOrderVM.isUnfolded.get() ? datas.size() + 2 : 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header and the last position is the footer; everything between is
        // goods. With an empty list the count is 2, so position 1 is the footer.
        int itemCount = getItemCount();
        return position == 0 ? TYPE_HEADER : position == (itemCount - 1) ? TYPE_FOOTER : TYPE_GOODS;
    }

    private static class GoodsViewHolder extends RecyclerView.ViewHolder {
        ItemConfirmOrderBinding binding;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        QhConfirmOrderFooterBinding binding;

        public FooterViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        QhConfirmOrderHeaderBinding binding;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    //设置配送时间提示
    private void setDeliveryPrompt(TextView tv, boolean inBusiness, String delTime) {
        if (inBusiness) {
            String deliveryPrompt = context.getString(R.string.delivery_prompt_in_business, delTime);
            SpannableString prompt = new SpannableString(deliveryPrompt);
            prompt.setSpan(new ForegroundColorSpan(Color.parseColor("#e67e43")), 6, prompt.length() - 7,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(prompt);
        } else {
            tv.setText(context.getString(R.string.delivery_prompt_not_in_business, delTime));
        }
    }

    /**
     * True only for exactly "1". Because equals is called on the literal, null gives false.
     */
    public static boolean sevenRefund(String if7Refund) {//七天退款
        return "1".equals(if7Refund);
    }

    /**
     * All callbacks are optional; each click handler checks for null before calling.
     */
    public void setClickFreeDelicveryCallback(ClickFreeDelicveryCallback clickFreeDelicveryCallback) {
        this.clickFreeDelicveryCallback = clickFreeDelicveryCallback;
    }

    public void setClickChooseAddressCallback(ClickChooseAddressCallback clickChooseAddressCallback) {
        this.clickChooseAddressCallback = clickChooseAddressCallback;
    }

    public void setClickCouponCallback(ClickCouponCallback couponCallback) {
        clickCouponCallback = couponCallback;
    }

    public void setClickUseCardCallback(ClickUseCardCallback clickUseCardCallback) {
        this.clickUseCardCallback = clickUseCardCallback;
    }

    public void setClickDeliveryTypeCallback(ClickDeliveryTypeCallback clickDeliveryTypeCallback) {
        this.clickDeliveryTypeCallback = clickDeliveryTypeCallback;
    }

    public void setClickNotifyResourceCallback(ClickNotifyResourceCallback clickNotifyResourceCallback) {

        this.clickNotifyResourceCallback = clickNotifyResourceCallback;
    }

    public void setClickSevenTipCallback(ClickSevenTipCallback clickSevenTipCallback) {
        this.clickSevenTipCallback = clickSevenTipCallback;
    }

    public void setClickPayTypeCallback(ClickPayTypeCallback clickPayTypeCallback) {
        this.clickPayTypeCallback = clickPayTypeCallback;
    }

    public interface ClickFreeDelicveryCallback {
        void callback();
    }

    public interface ClickChooseAddressCallback {
        void callback();
    }

    public interface ClickCouponCallback {
        void callback();
    }

    public interface ClickUseCardCallback {
        void callback();
    }

    /**
     * clickLogistics comes from the logistics row and clickSelf from the self-pickup row. Each
     * fires only while its option is enabled, because the listener is removed otherwise.
     */
    public interface ClickDeliveryTypeCallback {
        void clickLogistics();

        void clickSelf();
    }

    public interface ClickNotifyResourceCallback {
        void clickNotifyResource();
    }

    public interface ClickSevenTipCallback {
        void clickSevenTip();
    }

    public interface ClickPayTypeCallback {
        void callback();
    }

    /**
     * Stores the flag and, if the header is already bound, applies it at once; otherwise the next
     * header bind applies it.
     */
    public void showIntegral(boolean show) {
        this.showIntegral = show;
        if (headerBinding != null && headerBinding.vLineIntegral != null && headerBinding.rlIntegral != null) {
            headerBinding.vLineIntegral.setVisibility(show ? View.VISIBLE : View.GONE);
            headerBinding.rlIntegral.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showEcp(boolean show) {
        this.showEcp = show;
        refreshEcpVisibility();
    }

    public void setHasEcp(boolean hasEcp) {
        this.hasEcp = hasEcp;
        refreshEcpVisibility();
    }

    /**
     * Both flags are required: hasEcp false hides the ECP row and its divider even when showEcp is
     * true.
     */
    private void refreshEcpVisibility() {
        if (headerBinding != null && headerBinding.vLineEcp != null && headerBinding.rlEcp != null) {
            headerBinding.vLineEcp.setVisibility(hasEcp && showEcp ? View.VISIBLE : View.GONE);
            headerBinding.rlEcp.setVisibility(hasEcp && showEcp ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same store-then-apply pattern as showIntegral, here for the card row.
     */
    public void showBlcard(boolean show) {
        this.showBlcard = show;
        if (headerBinding != null && headerBinding.vLineBlcard != null && headerBinding.rlBlcard != null) {
            headerBinding.vLineBlcard.setVisibility(show ? View.VISIBLE : View.GONE);
            headerBinding.rlBlcard.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same store-then-apply pattern, for the balance row and its divider.
     */
    public void showBalance(boolean show) {
        this.showBalance = show;
        if (headerBinding != null && headerBinding.vLineBalance != null && headerBinding.rlBalance != null) {
            headerBinding.vLineBalance.setVisibility(show ? View.VISIBLE : View.GONE);
            headerBinding.rlBalance.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
