/*
 * Binds the user's coupons into RecyclerView rows. Each row is inflated from item_coupon and
 * reached through the ItemCouponBinding that MyCouponViewHolder holds. The state passed at
 * construction sets the colour scheme for every row: 0 colours each row by its coupon type id, and
 * any other value greys them all. onBindViewHolder then fills in the amount, unit and label for
 * each type id, the coupon name, and a validity range trimmed by getDate. A tap on a row's rule
 * image goes to the listener set through setOnClickCouponListener, if one is set when the tap
 * happens.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemCouponBinding;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

/**
 * Description:我的优惠卷适配器
 */
public class QhMyCouponAdapter extends RecyclerView.Adapter<QhMyCouponAdapter.MyCouponViewHolder> {

    /**
     * Backing list, stored by reference and indexed directly by adapter position; getItemCount
     * reports 0 when it is null.
     */
    private List<QhMyCouponBean> datas;
    private OnClickMyCouponListener onClickMyCouponListener;
    /**
     * Applies to the whole list, not to single items: 0 selects the coloured backgrounds per type
     * id, and any other value selects the grey pair for every row.
     */
    private int state;

    /**
     * Used only to obtain the LayoutInflater in onCreateViewHolder.
     */
    private Context mContext;

    public QhMyCouponAdapter(List<QhMyCouponBean> datas, int state, Context mContext) {
        this.datas = datas;
        this.mContext = mContext;
        this.state = state;
    }

    @Override
    public QhMyCouponAdapter.MyCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself, while
        // parent still supplies the root's layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
        return new QhMyCouponAdapter.MyCouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QhMyCouponAdapter.MyCouponViewHolder holder, final int position) {
        // position must lie within datas; bean and position are final because the click listener
        // created at the end of this method captures them.
        final QhMyCouponBean bean = datas.get(position);
        //0：未使用 1：已使用 2：已过期 3：已赠送
        String CouponTypeId = bean.getCouponTypeId();
        // Background and rule image are always set as a matched pair per type id; an id not
        // listed, including a null id, falls to the last branch, which uses the same pink pair as
        // "11".
        if (state == 0) {
            if ("10".equals(CouponTypeId)) { //扭蛋券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_orange_layout);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_orange_rule);
            } else if ("11".equals(CouponTypeId)) { //禮悦券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_pink_layout);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_pink_rule);
            } else if ("12".equals(CouponTypeId)) { //护理券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_blue_layout);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_blue_rule);
            } else if ("14".equals(CouponTypeId)) { //体验券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_green_layout);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_green_rule);
            } else if ("16".equals(CouponTypeId)) { //网上兑换券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_purple_layout);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_purple_rule);
            } else if ("17".equals(CouponTypeId)) { //满减运费券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_coupon_free_shipping_bg);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_coupon_free_shipping_rule);
            } else if ("18".equals(CouponTypeId)) { //购物金券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_coupon_bonus_bg);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_coupon_bonus_rule);
            } else if ("19".equals(CouponTypeId)) { //现场提货券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_coupon_extract_19);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_coupon_extract_rule_19);
            } else if ("20".equals(CouponTypeId)) { //折扣券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_discount_layout);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_discount_rule);
            } else if ("21".equals(CouponTypeId)) { //预约赠券
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_appointment_layout);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_appointment_rule);
            } else { //其他
                holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_pink_layout);
                holder.bind.ivCouponRule.setImageResource(R.drawable.qh_pink_rule);
            }
        } else {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_gray_layout);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_gray_rule);
        }
        // Visibilities are reset before the type branches because a recycled holder may still
        // carry INVISIBLE from the type "17" free-shipping case of an earlier row.
        holder.bind.ivCouponAcquired.setVisibility(View.GONE);
        holder.bind.tvGetCoupon.setVisibility(View.GONE);
        holder.bind.tvCouponUseCondition.setVisibility(View.GONE);
        holder.bind.tvCouponMoneyUnit.setVisibility(View.VISIBLE);
        holder.bind.tvCouponType.setVisibility(View.VISIBLE);
        // Text is chosen by the same type id as the colours but regardless of state, so grey rows
        // still show their type-specific unit, label and amount.
        if ("10".equals(CouponTypeId)) { //扭蛋券
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("11".equals(CouponTypeId)) { //禮悦券
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("12".equals(CouponTypeId)) {//护理券
            // Only "0" (hours) and "1" (yuan) set the unit. Any other value shows no unit text.
            if ("0".equals(bean.getSigninAcquire())) {//签到时发放  抵消护理费
                holder.bind.tvCouponMoneyUnit.setText("小时");
            } else if ("1".equals(bean.getSigninAcquire())) {
                holder.bind.tvCouponMoneyUnit.setText("元");
            } else {
                holder.bind.tvCouponMoneyUnit.setText("");
            }
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("14".equals(CouponTypeId)) { //体验券
            // For types "14", "16" and "21" the amount and unit are fixed literals, not the bean's
            // offset amount.
            holder.bind.tvCouponMoneyUnit.setText("argess");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText("L");
        } else if ("16".equals(CouponTypeId)) { //网上兑换券
            holder.bind.tvCouponMoneyUnit.setText("xchange");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText("E");
        } else if ("17".equals(CouponTypeId)) { //满减运费券
            // The offset amount is parsed as a float; at 999 or more the row shows the
            // free-shipping label and hides unit and type with INVISIBLE, which keeps their space.
            // Below that the value is truncated to an int, so "5.8" shows "5" with the yuan unit.
            float offset = Float.valueOf(bean.getOffsetAmount());
            if (offset >= 999) {
                holder.bind.tvCouponMoney.setText("免运费");
                holder.bind.tvCouponMoneyUnit.setVisibility(View.INVISIBLE);
                holder.bind.tvCouponType.setVisibility(View.INVISIBLE);
            } else {
                holder.bind.tvCouponMoney.setText(((int) offset) + "");
                holder.bind.tvCouponMoneyUnit.setText("元");
                holder.bind.tvCouponType.setText(bean.getCouponType());
            }
        } else if ("18".equals(CouponTypeId)) { //购物金券
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("19".equals(CouponTypeId)) { //现场提货券
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("20".equals(CouponTypeId)) { //折扣券
            holder.bind.tvCouponMoneyUnit.setText("折");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("21".equals(CouponTypeId)) { //预约赠券
            holder.bind.tvCouponMoneyUnit.setText("eservation");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText("R");
        } else {//其他
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        }
        holder.bind.tvCouponName.setText(bean.getCouponName());
        // Ends INVISIBLE, overriding the GONE set earlier, so the view keeps its space in the row
        // layout.
        holder.bind.tvCouponUseCondition.setVisibility(View.INVISIBLE);//暂无使用金额限制
        // Each end is cut to the part before its first space and its dashes become dots; a missing
        // value becomes an empty string, so a missing start yields a range like "-2.3.4".
        String enableTimeFrom = getDate(bean.getEffectiveTime()).replace("-", ".");//开始时间
        String enableTimeTo = getDate(bean.getExpireTime()).replace("-", ".");//结束时间
        // getDate runs again on the already trimmed start value, which no longer contains a space,
        // so it comes back unchanged.
        String useDate = getDate(enableTimeFrom) + "-" + enableTimeTo;
        holder.bind.tvCouponUseDate.setText(useDate);
        // A new listener replaces the old one on every bind; it reports the bind-time position and
        // bean, and reads onClickMyCouponListener at tap time, so a listener set after binding
        // still receives taps.
        holder.bind.ivCouponRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (onClickMyCouponListener != null) {
                    onClickMyCouponListener.onClickCouponDetail(position, bean);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Returns the text before the first space, so "2-3-4 5:6" gives "2-3-4"; null or empty input
     * gives "", and text without a space is returned unchanged.
     */
    private String getDate(String date) {
        if (TextUtils.isEmpty(date)) {
            date = "";
        } else {
            if (date.contains(" ")) {
                date = date.substring(0, date.indexOf(" "));
            }
        }
        return date;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * May be called before or after rows are bound, because each click handler reads the field
     * only when tapped.
     */
    public void setOnClickCouponListener(OnClickMyCouponListener listener) {
        this.onClickMyCouponListener = listener;
    }

    /**
     * 优惠卷被点击监听
     */
    public interface OnClickMyCouponListener {
        void onClickCouponDetail(int position, QhMyCouponBean bean);
    }

    /**
     * 优惠卷ViewHolder实体类
     */
    static class MyCouponViewHolder extends RecyclerView.ViewHolder {

        /**
         * Generated binding for item_coupon, taken from the inflated row by DataBindingUtil.bind;
         * all view access in onBindViewHolder goes through it.
         */
        ItemCouponBinding bind;

        public MyCouponViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }
    }
}
