/*
 * Binds a list of coupon beans to the rows of a RecyclerView shown in a dialog. onCreateViewHolder
 * inflates one row layout, and the view holder looks up the row's five text views once.
 * onBindViewHolder then uses the coupon type ID to pick the amount, unit and type texts, and sets
 * the name and a fixed channel label on every row. The list and context passed to the constructor
 * are kept as given and read again on each bind.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;

import java.util.List;

public class QhHomeCouponDialogAdapter extends RecyclerView.Adapter<QhHomeCouponDialogAdapter.CouponDialogViewHolder> {
    /**
     * Kept by reference. getItemCount treats a null list as empty, but binding assumes every
     * position it is given lies inside the list.
     */
    private List<QhCouponBean> datas;
    private Context context;

    public QhHomeCouponDialogAdapter(List<QhCouponBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public CouponDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_coupon_dialog, parent, false);
        CouponDialogViewHolder viewHodler = new CouponDialogViewHolder(view);
        return viewHodler;
    }

    @Override
    public void onBindViewHolder(CouponDialogViewHolder holder, int position) {
        // 根据券类型ID 显示不同的数据
        //10：手动券
        //11：积分兑换券
        //12：签到券
        //14：人气券
        //16：优惠券兑换次卡
        //17：生鲜券
        //18：自营券
        //19：选购满赠券
        //20：派单满赠券
        QhCouponBean qhCouponBean = datas.get(position);
        String couponTypeId = qhCouponBean.getCouponTypeId();
        // Rows are recycled, and the type 17 free-shipping branch hides the unit and type views.
        // Both are therefore made visible again before every bind, or a reused row would keep them
        // blank.
        holder.tvCouponMoneyUnit.setVisibility(View.VISIBLE);
        holder.tvCouponType.setVisibility(View.VISIBLE);
        if ("10".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(qhCouponBean.getCouponType());
            holder.tvCouponMoney.setText(qhCouponBean.getOffsetAmount());

        } else if ("11".equals(couponTypeId)) { // 积分兑换券
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(qhCouponBean.getCouponType());
            holder.tvCouponMoney.setText(qhCouponBean.getOffsetAmount());
        } else if ("12".equals(couponTypeId)) { // 签到券
            // For sign-in coupons the unit depends on the acquire flag. "0" shows 小时, "1" shows 元,
            // and any other value shows no unit text.
            if ("0".equals(qhCouponBean.getSigninAcquire())) {
                holder.tvCouponMoneyUnit.setText("小时");
            } else if ("1".equals(qhCouponBean.getSigninAcquire())) {
                holder.tvCouponMoneyUnit.setText("元");
            } else {
                holder.tvCouponMoneyUnit.setText("");
            }
            holder.tvCouponType.setText(qhCouponBean.getCouponType());
            holder.tvCouponMoney.setText(qhCouponBean.getOffsetAmount());
        } else if ("14".equals(couponTypeId)) {
            // Types 14 and 16 put fixed texts into the amount and unit views instead of showing
            // the offset amount.
            holder.tvCouponMoneyUnit.setText("argess");
            holder.tvCouponType.setText(qhCouponBean.getCouponType());
            holder.tvCouponMoney.setText("L");
        } else if ("16".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("xchange");
            holder.tvCouponType.setText(qhCouponBean.getCouponType());
            holder.tvCouponMoney.setText("E");
        } else if ("17".equals(couponTypeId)) { // 运费生鲜优惠券
            // The offset amount must be a numeric string here. Float.valueOf throws on anything
            // else, including null.
            float offsetAmount = Float.valueOf(qhCouponBean.getOffsetAmount());
            // Any amount of 999 or more is shown as free shipping, with unit and type hidden. For
            // example, both 999 and 1500 display 免运费.
            if (offsetAmount >= 999) { // 免运费
                holder.tvCouponMoney.setText("免运费");
                holder.tvCouponMoneyUnit.setVisibility(View.INVISIBLE);
                holder.tvCouponType.setVisibility(View.INVISIBLE);
            } else {
                // Below 999 the int cast truncates toward zero, so an offset of 15.8 displays as
                // 15 元.
                holder.tvCouponMoney.setText((int) offsetAmount + "");
                holder.tvCouponMoneyUnit.setText("元");
                holder.tvCouponType.setText(qhCouponBean.getCouponType());
            }
        } else if ("18".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(qhCouponBean.getCouponType());
            holder.tvCouponMoney.setText(qhCouponBean.getOffsetAmount());
        } else if ("19".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(qhCouponBean.getCouponType());
            holder.tvCouponMoney.setText(qhCouponBean.getOffsetAmount());
        } else if ("20".equals(couponTypeId)) {
            // Type 20 shows its amount with the 折 unit instead of 元.
            holder.tvCouponMoneyUnit.setText("折");
            holder.tvCouponType.setText(qhCouponBean.getCouponType());
            holder.tvCouponMoney.setText(qhCouponBean.getOffsetAmount());
        } else {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(qhCouponBean.getCouponType());
            holder.tvCouponMoney.setText(qhCouponBean.getOffsetAmount());
        }
        holder.tvCouponName.setText(qhCouponBean.getCouponName());
        // Every coupon row shows the same fixed channel text.
        holder.tvCouponChannel.setText("星悦到家频道");
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    /**
     * Caches the five text views of one row so that each bind skips the findViewById lookups.
     */
    static class CouponDialogViewHolder extends RecyclerView.ViewHolder {
        TextView tvCouponMoney, tvCouponMoneyUnit, tvCouponType, tvCouponName, tvCouponChannel;
        public CouponDialogViewHolder(View itemView) {
            super(itemView);
            tvCouponMoney = (TextView) itemView.findViewById(R.id.tv_coupon_money);
            tvCouponMoneyUnit = (TextView) itemView.findViewById(R.id.tv_coupon_money_unit);
            tvCouponType = (TextView) itemView.findViewById(R.id.tv_coupon_type);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tvCouponChannel = (TextView) itemView.findViewById(R.id.tv_coupon_channal);
        }
    }
}
