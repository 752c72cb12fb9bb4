/*
 * Shows a list of brand beans as selectable text chips, and each bean's selected flag is the only
 * record of the choice. setmList hands in the list, and onBindViewHolder draws each chip from its
 * flag. A tap flips the flag, posts a QhSelectedBrandEvent on the shared event bus and redraws
 * that one row. getSearchBrandText and onReset read or clear the same flags, so the list passed in
 * is state shared between the adapter and its caller.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhSelectedBrandEvent;

import com.bl.sdk.base.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.lang.ref.WeakReference;
import java.util.List;

public class QhBrandAdapter extends RecyclerView.Adapter<QhBrandAdapter.MyViewHolder> {

    /**
     * Held weakly so the adapter does not keep the context alive; it is read again at every
     * inflate.
     */
    private WeakReference<Context> weak;
    /**
     * Stays null until setmList is called; getItemCount, getSelected, onReset and
     * getSearchBrandText all treat null as an empty list.
     */
    private List<QhGoodsInfoBean> mList;

    public QhBrandAdapter(Context c) {
        this.weak = new WeakReference<Context>(c);
    }

    @Override
    public QhBrandAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(weak.get()).inflate(R.layout.qh_brand_item, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final QhGoodsInfoBean bean = mList.get(position);

        // The Chinese name wins when it is non-empty; otherwise the English name is shown, even if
        // that is also empty.
        if (!TextUtils.isEmpty(bean.getBrandCnName())) {
            holder.tv.setText(bean.getBrandCnName());
        } else {
            holder.tv.setText(bean.getBrandEnName());
        }

        // Both the text colour and the background shape are set on every bind, because holders are
        // recycled and would otherwise keep the previous row's look.
        if (bean.isSelected()) {
            holder.tv.setTextColor(Color.parseColor("#FF774F"));
            holder.tv.setBackgroundResource(R.drawable.qh_brand_selected_shape);
        } else {
            holder.tv.setTextColor(Color.parseColor("#666666"));
            holder.tv.setBackgroundResource(R.drawable.qh_brand_no_selected_shape);
        }

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // at most 5 brands may be selected; once reached, only deselecting is allowed
                if (getSelected()< 5){
                    bean.modifySelected();
                    QhSelectedBrandEvent event = new QhSelectedBrandEvent();
                    event.setBean(bean);
                    BaseActivity.eventBus.post(event);
                    notifyItemChanged(position);
                }else{
                    // At the limit, deselecting posts a QhSelectedBrandEvent, like the branch
                    // above.
                    if(bean.isSelected()){
                        bean.modifySelected();
                        QhSelectedBrandEvent event = new QhSelectedBrandEvent();
                        event.setBean(bean);
                        BaseActivity.eventBus.post(event);
                        notifyItemChanged(position);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Counts flagged beans by a full scan; returns 0 for a null or empty list.
     */
    private int getSelected() {
        int count = 0;

        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                QhGoodsInfoBean item = mList.get(i);
                if (item.isSelected()) {
                    count++;
                }
            }
        }
        return count;
    }


    @Override
    public int getItemCount() {
        return (mList == null) ? 0 : mList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }
    }

    public void setmList(List<QhGoodsInfoBean> mList) {
        this.mList = mList;
        // A full refresh is needed because the whole backing list is replaced.
        notifyDataSetChanged();
    }


    /**
     * Clears every flag but posts no QhSelectedBrandEvent, so event listeners see no deselection;
     * does nothing while the list is null.
     */
    public void onReset() {
        if (mList != null){
            for (int i = 0; i < mList.size(); i++) {
                QhGoodsInfoBean item = mList.get(i);
                item.setSelected(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Joins the names of selected brands in list order with no separator, using the same
     * Chinese-then-English choice as the chip text. For example, selected "A" and "B" give "AB",
     * and no selection gives an empty string.
     */
    public String getSearchBrandText(){
        String result = "";

        if (mList != null){
            for (int i = 0; i < mList.size(); i++) {
                QhGoodsInfoBean item = mList.get(i);
                if (item.isSelected()){
                    if (!TextUtils.isEmpty(item.getBrandCnName())) {
                        result += item.getBrandCnName();
                    }else{
                        result += item.getBrandEnName();
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns the same list object the adapter reads, so changes to its flags show up here.
     */
    public List<QhGoodsInfoBean> getmList() {
        return mList;
    }

}
