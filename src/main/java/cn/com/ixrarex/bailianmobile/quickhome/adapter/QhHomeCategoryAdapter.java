package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;

import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

public class QhHomeCategoryAdapter extends RecyclerView.Adapter<QhHomeCategoryAdapter.CategoryViewHolder> {

    private Context context;
    private List<QhCategoryLev3Bean> datas;

    private OnClickCategoryListener onClickCategoryListener;

    /**
     * A null list gives an empty adapter; initDataList must run before updateData, which clears
     * the list it creates.
     */
    public QhHomeCategoryAdapter(Context context, List<QhCategoryLev3Bean> categoryLev3BeanList) {
        this.context = context;
        initDataList(categoryLev3BeanList);
    }

    /**
     * Clears and refills the same list, then redraws every cell; null empties it.
     */
    public void updateData(List<QhCategoryLev3Bean> categoryLev3BeanList) {
        datas.clear();
        if (categoryLev3BeanList != null) {
            datas.addAll(categoryLev3BeanList);
        }
        notifyDataSetChanged();
    }

    /**
     * The copy keeps later changes to the caller's list out of the adapter until updateData is
     * called.
     */
    private void initDataList(List<QhCategoryLev3Bean> categoryLev3BeanList) {
        datas = new ArrayList<>();
        if (categoryLev3BeanList != null) {
            datas.addAll(categoryLev3BeanList);
        }
    }


    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_category, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, final int position) {
        final QhCategoryLev3Bean bean = datas.get(position);
        holder.tvCategoryName.setText(bean.getName());

        // For example, an empty or null pic goes straight to the placeholder. A non-empty pic
        // falls back only if Uri.parse throws; any string that parses is passed to the view as it
        // is.
        Uri uri;
        if (!TextUtils.isEmpty(bean.getPic())) {
            try {
                uri = Uri.parse(bean.getPic());
            } catch (Exception e) {
                e.printStackTrace();
                uri = Uri.parse("res://quickhome/" + R.drawable.qh_default_placeholder);
            }
        } else {
            uri = Uri.parse("res://quickhome/" + R.drawable.qh_default_placeholder);
        }
        holder.sdvCategory.setImageURI(uri);

        // The whole row layout takes the tap, and a new listener on each bind keeps the captured
        // position and bean current. Taps are ignored while no listener is set.
        holder.rlCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (onClickCategoryListener != null) {
                    onClickCategoryListener.onClickCategory(position, bean);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public void setOnClickCategoryListener(OnClickCategoryListener onClickCategoryListener) {
        this.onClickCategoryListener = onClickCategoryListener;
    }

    public interface OnClickCategoryListener {
        void onClickCategory(int position, QhCategoryLev3Bean bean);
    }

    /**
     * The views are found by id once, when the holder is created.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvCategory;
        TextView tvCategoryName;
        RelativeLayout rlCategory;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            sdvCategory = (SimpleDraweeView) itemView.findViewById(R.id.sdv_category);
            tvCategoryName = (TextView) itemView.findViewById(R.id.tv_category_name);
            rlCategory = (RelativeLayout) itemView.findViewById(R.id.rl_category);
        }
    }
}
