/*
 * Shows a list of resource images, one SimpleDraweeView per cell, and passes each tap to
 * OnClickBigResourceItemListener with the cell's position and bean. The constructor and updateData
 * copy the caller's list into the adapter's own ArrayList, and only that copy is read when
 * counting and binding.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class QhHomeBigImageListAdapter extends RecyclerView.Adapter<QhHomeBigImageListAdapter.BigResourceListViewHolder> {

    private Context context;

    private List<QhResourceBean> qhResourceBeanList;

    private OnClickBigResourceItemListener onClickBigResourceItemListener;

    /**
     * initDataList must run here because updateData clears the list it creates. A null list gives
     * an empty adapter.
     */
    public QhHomeBigImageListAdapter(Context context, List<QhResourceBean> qhResourceBeanList) {
        this.context = context;
        initDataList(qhResourceBeanList);
    }

    /**
     * Clears and refills the same list instance and then redraws every cell; null empties the
     * adapter.
     */
    public void updateData(List<QhResourceBean> qhResourceBeanList) {
        this.qhResourceBeanList.clear();
        if (qhResourceBeanList != null) {
            this.qhResourceBeanList.addAll(qhResourceBeanList);
        }
        notifyDataSetChanged();
    }

    /**
     * The copy means that later changes to the caller's list do not show until updateData is
     * called.
     */
    private void initDataList(List<QhResourceBean> qhResourceBeanList) {
        this.qhResourceBeanList = new ArrayList<>();
        if (qhResourceBeanList != null) {
            this.qhResourceBeanList.addAll(qhResourceBeanList);
        }
    }


    @Override
    public BigResourceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_big_image_list, parent, false);
        BigResourceListViewHolder holder = new BigResourceListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BigResourceListViewHolder holder, final int position) {

        final QhResourceBean bean = qhResourceBeanList.get(position);
        holder.sdvImage.setImageURI(QhImageUtils.getResourceImageUri(bean));

        holder.sdvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Taps are ignored while no listener is set.
                if (onClickBigResourceItemListener != null) {
                    onClickBigResourceItemListener.clickItem(position, bean);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return qhResourceBeanList != null ? qhResourceBeanList.size() : 0;
    }

    public void setOnClickBigResourceItemListener(OnClickBigResourceItemListener onClickBigResourceItemListener) {
        this.onClickBigResourceItemListener = onClickBigResourceItemListener;
    }

    /**
     * The image view is found by id once, when the holder is created.
     */
    static class BigResourceListViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvImage;

        public BigResourceListViewHolder(View itemView) {
            super(itemView);
            sdvImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_image);
        }
    }

    public interface OnClickBigResourceItemListener {
        void clickItem(int position, QhResourceBean qhResourceBean);
    }

}
