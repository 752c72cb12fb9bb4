/*
 * Shows coupon beans as RecyclerView rows inflated from item_coupon, each row reached through the
 * data-binding object its view holder creates once. onBindViewHolder picks the drawables and unit
 * text from the coupon type id, fills in the name and validity date, then sets up the acquire
 * button from the bean's acquire flags. Clicks on the rule image and the acquire button go to one
 * listener set through setOnClickCouponCenterListener. The field is read when the click happens,
 * so the listener can be set after rows are bound, and clicks do nothing while it is null. The
 * adapter keeps the list reference handed to its constructor.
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
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemCouponBinding;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;

import java.util.List;

public class QhCouponCenterAdapter extends RecyclerView.Adapter<QhCouponCenterAdapter.CouponCenterViewHolder> {

    /**
     * Row data, indexed by adapter position; a null list yields zero rows in getItemCount.
     */
    private List<QhCouponBean> datas;
    private Context mContext;
    /**
     * Read at click time inside each row's click handlers, never at bind time.
     */
    private OnClickCouponCenterListener onClickCouponCenterListener;

    public QhCouponCenterAdapter(List<QhCouponBean> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    @Override
    public CouponCenterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, attaching to the
        // parent only for layout params.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
        CouponCenterViewHolder couponCenterViewHolder = new CouponCenterViewHolder(itemView);
        return couponCenterViewHolder;
    }

    @Override
    public void onBindViewHolder(final CouponCenterViewHolder holder, final int position) {
        // The position and bean are captured as finals by the click handlers below, so a handler
        // reports the position the row had when it was last bound.
        final QhCouponBean bean = datas.get(position);
        String couponTypeId = bean.getCouponTypeId();
        // Both views are made visible again on every bind because a recycled holder may still be
        // hidden by the type 17 free-shipping case.
        holder.bind.tvCouponMoneyUnit.setVisibility(View.VISIBLE);
        holder.bind.tvCouponType.setVisibility(View.VISIBLE);

        // The type id is compared as a string. Each case sets the layout background, the rule
        // image, the acquired stamp and the button background, then the unit, type and amount
        // texts. Any id not listed, including null, falls to the last branch, which uses the same
        // pink set as type 11.
        if ("10".equals(couponTypeId)) {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_orange_layout);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_orange_rule);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_orange_receive);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_orange_shop_shape);
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("11".equals(couponTypeId)) {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_pink_layout);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_pink_rule);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_pink_receive);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("12".equals(couponTypeId)) {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_blue_layout);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_blue_rule);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_blue_receive);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_blue_shop_shape);
            // For type 12, signinAcquire "0" shows the amount in hours and "1" shows it in yuan;
            // any other value shows no unit text.
            if ("0".equals(bean.getSigninAcquire())) {
                holder.bind.tvCouponMoneyUnit.setText("小时");
            } else if ("1".equals(bean.getSigninAcquire())) {
                holder.bind.tvCouponMoneyUnit.setText("元");
            } else {
                holder.bind.tvCouponMoneyUnit.setText("");
            }
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("14".equals(couponTypeId)) {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_green_layout);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_green_rule);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_green_receive);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_green_shop_shape);
            // Types 14 and 16 show fixed texts in both the unit and amount views instead of the
            // bean's offset amount.
            holder.bind.tvCouponMoneyUnit.setText("argess");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText("L");
        } else if ("16".equals(couponTypeId)) {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_purple_layout);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_purple_rule);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_purple_receive);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_purple_shop_shape);
            holder.bind.tvCouponMoneyUnit.setText("xchange");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText("E");
        } else if ("17".equals(couponTypeId)) {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_coupon_free_shipping_bg);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_coupon_free_shipping_rule);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_coupon_free_shipping_received);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_coupon_free_ship_shape);

            // The offset amount must parse as a float: a null or non-numeric value makes
            // Float.valueOf throw, which ends this bind.
            float amount = Float.valueOf(bean.getOffsetAmount());
            // Example: "999" or more shows the free-shipping text with unit and type hidden.
            // "12.8" shows "12" yuan, because the cast drops the fraction.
            if (amount >= 999) {
                holder.bind.tvCouponMoney.setText("免运费");

                holder.bind.tvCouponMoneyUnit.setVisibility(View.INVISIBLE);
                holder.bind.tvCouponType.setVisibility(View.INVISIBLE);
            } else {
                holder.bind.tvCouponMoney.setText("" + (int) amount);
                holder.bind.tvCouponMoneyUnit.setText("元");
                holder.bind.tvCouponType.setText(bean.getCouponType());
            }
        } else if ("18".equals(couponTypeId)) {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_coupon_bonus_bg);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_coupon_bonus_rule);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_coupon_bouns_received);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_coupon_bonus_shape);
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("19".equals(couponTypeId)) {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_coupon_extract_19);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_coupon_extract_rule_19);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_coupon_extract_received_19);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_coupon_extract_19_shop_shape);
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("20".equals(couponTypeId)) {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_discount_layout);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_discount_rule);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_discount_receive);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_discount_shop_shape);

            holder.bind.tvCouponMoneyUnit.setText("折");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        } else {
            holder.bind.llCoupon.setBackgroundResource(R.drawable.qh_pink_layout);
            holder.bind.ivCouponRule.setImageResource(R.drawable.qh_pink_rule);
            holder.bind.ivCouponAcquired.setImageResource(R.drawable.qh_pink_receive);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.qh_pink_shop_shape);
            holder.bind.tvCouponMoneyUnit.setText("元");
            holder.bind.tvCouponType.setText(bean.getCouponType());
            holder.bind.tvCouponMoney.setText(bean.getOffsetAmount());
        }

        holder.bind.tvCouponName.setText(bean.getCouponName());

        // The use-condition text is hidden for every coupon type.
        holder.bind.tvCouponUseCondition.setVisibility(View.INVISIBLE);
        //使用日期
        String dateStr;
        // validType "1" gives a relative period, e.g. effectDays 7 gives "领取后7天内有效". Any other
        // value, null included, uses the fixed start and end times.
        if ("1".equals(bean.getValidType())) {   //领取后指定多少天内有效
            dateStr = "领取后" + bean.getEffectDays() + "天内有效";
        } else {   //固定起止日期有效
            // getDate keeps the part before the first space and turns a null time into "", so
            // replace is safe here. A value like "yyyy-MM-dd HH:mm" becomes "yyyy.MM.dd".
            String enableTimeFrom = getDate(bean.getEnableTimeFrom()).replace("-", ".");
            String enableTimeTo = getDate(bean.getEnableTimeTo()).replace("-", ".");
            // The start has already been trimmed, so this second getDate call finds no space and
            // returns it as is.
            dateStr = getDate(enableTimeFrom) + "-" + enableTimeTo;
        }
        holder.bind.tvCouponUseDate.setText(dateStr);

        //领取条件规则
        holder.bind.ivCouponRule.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (onClickCouponCenterListener != null) {
                    onClickCouponCenterListener.onClickAcquireUseRule(position, bean);
                }
            }
        });

        // The flags are checked in order: canAcquire "Y", then isAcquired "Y", then canAcquire
        // "N", then anything else. isAcquired therefore counts only when canAcquire is not "Y".
        if (TextUtils.equals("Y", bean.getCanAcquireCoupon())) {
            // Resource 0 clears the stamp image so a recycled row does not show a stale one.
            holder.bind.ivCouponAcquired.setImageResource(0);
            holder.bind.ivCouponAcquired.setVisibility(View.GONE);
            int maxNum = bean.getMaxNumDay();
            int dayCoupon = bean.getDayCouponCount();
            // Example: maxNumDay 3 with dayCouponCount 2 leaves one to take. With 3 and 3 the
            // button reads sold out and gets no click handler.
            boolean hasRemainCoupon = maxNum > dayCoupon;
            if (hasRemainCoupon) {
                holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.bg_red_get_coupin_right_now);
            } else {
                holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.bg_stroke_get_coupin_right_now);
            }
            holder.bind.tvGetCoupon.setVisibility(View.VISIBLE);
            holder.bind.tvGetCoupon.setText(hasRemainCoupon ? "立即领取" : "已抢光");
            // Passing null removes any handler left on a recycled row, so a sold-out button stays
            // inert.
            holder.bind.tvGetCoupon.setOnClickListener((hasRemainCoupon ? new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (onClickCouponCenterListener != null) {
                        onClickCouponCenterListener.onClickAcquireCoupon(position, bean);
                    }
                }
            } : null));
        } else if (TextUtils.equals("Y", bean.getIsAcquiredCoupon())) {
            holder.bind.ivCouponAcquired.setVisibility(View.VISIBLE);
            holder.bind.tvGetCoupon.setText("已领取");
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.bg_stroke_get_coupin_right_now);
            holder.bind.tvGetCoupon.setVisibility(View.VISIBLE);
            // Cleared for the same recycling reason: an acquired coupon's button must not fire
            // acquire clicks.
            holder.bind.tvGetCoupon.setOnClickListener(null);
        } else if (TextUtils.equals("N", bean.getCanAcquireCoupon())) {
            holder.bind.ivCouponAcquired.setImageResource(0);
            holder.bind.ivCouponAcquired.setVisibility(View.GONE);
            holder.bind.tvGetCoupon.setBackgroundResource(R.drawable.bg_stroke_get_coupin_right_now);
            holder.bind.tvGetCoupon.setVisibility(View.VISIBLE);
            holder.bind.tvGetCoupon.setText("已抢光");
            holder.bind.tvGetCoupon.setOnClickListener(null);
        } else {
            // No flag matched. The button keeps the background set earlier in this bind, shows the
            // acquire text and still sends acquire clicks.
            holder.bind.ivCouponAcquired.setImageResource(0);
            holder.bind.ivCouponAcquired.setVisibility(View.GONE);
            holder.bind.tvGetCoupon.setVisibility(View.VISIBLE);
            holder.bind.tvGetCoupon.setText("立即领取");
            holder.bind.tvGetCoupon.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    if (onClickCouponCenterListener != null) {
                        onClickCouponCenterListener.onClickAcquireCoupon(position, bean);
                    }
                }
            });
        }
    }

    /**
     * Returns "" for null or empty input, the text before the first space when there is one, and
     * otherwise the input unchanged.
     */
    private String getDate(String originStr) {
        String ret = originStr;
        if (TextUtils.isEmpty(originStr)) {
            ret = "";
        } else {
            if (originStr.contains(" ")) {
                ret = originStr.substring(0, originStr.indexOf(" "));
            }
        }
        return ret;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * The binding is created once per inflated view, so onBindViewHolder only updates the views it
     * already references.
     */
    static class CouponCenterViewHolder extends RecyclerView.ViewHolder {
        ItemCouponBinding bind;

        public CouponCenterViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);
        }

    }

    /**
     * May be called before or after binding. Passing null turns all row clicks into no-ops.
     */
    public void setOnClickCouponCenterListener(OnClickCouponCenterListener onClickCouponCenterListener) {
        this.onClickCouponCenterListener = onClickCouponCenterListener;
    }

    /**
     * Both callbacks receive the bind-time position and the bean shown in that row.
     */
    public interface OnClickCouponCenterListener {
        void onClickAcquireCoupon(int position, QhCouponBean bean);

        void onClickAcquireUseRule(int position, QhCouponBean bean);
    }
}
