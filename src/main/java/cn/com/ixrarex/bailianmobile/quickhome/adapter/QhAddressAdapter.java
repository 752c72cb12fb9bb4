/*
 * Binds a list of saved receiver addresses to list rows, reusing each row's child views through a
 * holder kept in the view tag. getView inflates or reuses a row and sets the select icon from the
 * constructor flag. It then calls initAction, which fills name, phone, default badge, divider and
 * a joined address string, and wires the edit button. The edit button opens the modify screen with
 * a JSON payload built from backID and the row's address id. The context is held weakly, so
 * navigation is skipped when it is gone or is not an Activity.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.List;

public class QhAddressAdapter extends BaseAdapter {
    private List<QhPreAddrInfoBean> datas;
    private WeakReference<Context> mCtx;
    /**
     * Sent as "backpage" in the edit route; a null value is sent as an empty string.
     */
    private String backID;
    /**
     * When false, the select icon is made INVISIBLE rather than GONE, so rows keep the same
     * layout.
     */
    private boolean showSelectView;

    public QhAddressAdapter(List<QhPreAddrInfoBean> datas, Context ctx, String backpage, boolean showSelectIcon) {
        this.showSelectView = showSelectIcon;
        this.datas = datas;
        mCtx = new WeakReference<Context>(ctx);
        backID = backpage;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public QhPreAddrInfoBean getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mCtx.get()).inflate(R.layout.qh_item_address_layout, null);
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.user_name);
            holder.tel = (TextView) view.findViewById(R.id.user_tel);
            holder.address = (TextView) view.findViewById(R.id.address_content);
            holder.defaultIcn = (TextView) view.findViewById(R.id.address_default_icon);
            holder.selecter = (ImageView) view.findViewById(R.id.im_select);
            holder.edit = (ImageView) view.findViewById(R.id.im_address_edit);
            holder.divider = view.findViewById(R.id.address_divider);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Visibility is set on every bind, so a recycled row never keeps the previous row's state.
        if(showSelectView) {
            holder.selecter.setVisibility(View.VISIBLE);
        }else {
            holder.selecter.setVisibility(View.INVISIBLE);
        }
        initAction(i, holder);
        return view;
    }

    private void initAction(final int i, final ViewHolder holder) {
        final QhPreAddrInfoBean info = datas.get(i);

        if (!TextUtils.isEmpty(info.getReceiverName())) {
            holder.name.setText(info.getReceiverName());
        } else {
            // Clearing explicitly keeps a recycled row from showing the previous name; the phone
            // branch below does the same.
            holder.name.setText("");
        }

        if (!TextUtils.isEmpty(info.getReceiverMphone())) {
            holder.tel.setText(info.getReceiverMphone());
        } else {
            holder.tel.setText("");
        }

        // Only a flag of exactly "0" shows the default badge; null or any other value hides it.
        if (TextUtils.equals("0", info.getDefaultFlag())) {
            holder.defaultIcn.setVisibility(View.VISIBLE);
        } else {
            holder.defaultIcn.setVisibility(View.INVISIBLE);
        }
        // Only the final row hides its divider: with 3 items, position 2 hides it and positions 0
        // and 1 show it.
        if (i == datas.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        holder.address.setText(getAddress(info));

        holder.selecter.setSelected(info.isSelected());

        // A fresh listener is set on each bind, replacing the old one, so a reused row edits the
        // address it currently shows.
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                Context ctx = mCtx.get();
                if(ctx != null && ctx instanceof Activity){
                    // With backID null and address id "A1", the payload is
                    // {"backpage":"","addressId":"A1","action":"modify"}; a null address id is
                    // formatted as the text "null".
                    QhRouter.navigate((Activity) ctx, "map_qh_modify_or_add", String.format("{\"backpage\":\"%s\",\"addressId\":\"%s\",\"action\":\"%s\"}", backID == null ? "" : backID, info.getAddressId(), "modify"));
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Concatenates province, city, district and street with no separator, skipping empty parts and
     * the literal text "null". For example "Shanghai", null, "Pudong" and "Road 1" give
     * "ShanghaiPudongRoad 1". If a getter throws, the stack trace is printed and the parts joined
     * so far are returned.
     */
    private String getAddress(QhPreAddrInfoBean info) {
        StringBuilder sBuilder = new StringBuilder();
        try {
            String province = info.getProvinceName();
            if (!TextUtils.isEmpty(province) && !TextUtils.equals("null", province)) {
                sBuilder.append(province);
            }
            String city = info.getCityName();
            if (!TextUtils.isEmpty(city) && !TextUtils.equals("null", city)) {
                sBuilder.append(city);
            }
            String district = info.getDistrictName();
            if (!TextUtils.isEmpty(district) && !TextUtils.equals("null", district)) {
                sBuilder.append(district);
            }
            String street = info.getAddress();
            if (!TextUtils.isEmpty(street) && !TextUtils.equals("null", street)) {
                sBuilder.append(street);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return sBuilder.toString();
    }

    private class ViewHolder {
        TextView name;
        TextView tel;
        TextView address;
        TextView defaultIcn;
        ImageView selecter;
        ImageView edit;
        View divider;
    }

    public List<QhPreAddrInfoBean> getDatas() {
        return datas;
    }


    public void setDatas(List<QhPreAddrInfoBean> datas) {
        // Only swaps the list reference; the caller must call notifyDataSetChanged for the list to
        // redraw.
        this.datas = datas;
    }

}
