/*
 * Backs a two-level category list: groups are level-3 category beans, and children are only the
 * level-4 beans flagged visible under each group. Child indexes passed in by the list count
 * visible children only, and getChild maps such an index to the real one by skipping hidden
 * entries. The selected group and child are held in lastItem and lastChildItem, set from outside.
 * Drawing the selected row recolours it and reports a click event for its category through
 * doButtonAnalytics. The context is held weakly, and analytics run only while it is still an alive
 * Activity.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev3Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryLev4Bean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhSourceAnalyticsCommon;

import com.bl.sdk.base.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:商品分类左右滑动列表
 */

public class QhExpandableListViewaAdapter extends BaseExpandableListAdapter{

    private List<QhCategoryLev3Bean> mList;

    /**
     * Weak so the adapter does not keep its screen alive; views inflate from weak.get().
     */
    private WeakReference<Context> weak;


    /**
     * Selected group index; group 0 is selected until setLastItem is called.
     */
    private int lastItem = 0;
    /**
     * Selected child index among the visible children of the selected group.
     */
    private int lastChildItem = 0;

    public QhExpandableListViewaAdapter(List<QhCategoryLev3Bean> list, Context mContext) {
        this.mList = list;
        weak = new WeakReference<>(mContext);
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // A null child list means no children. Otherwise only entries whose visibility flag is set
        // are counted, matching the index space getChild uses.
        if (mList.get(i).getChildNode() == null)
            return 0;
        else{
            int num = 0;
            for(int m = 0 ; m<mList.get(i).getChildNode().size() ; m++) {
                if (mList.get(i).getChildNode().get(m).isVisibility()) {
                    num++;
                }
            }
            return num;
        }
    }

    @Override
    public QhCategoryLev3Bean getGroup(int i) {
        if (i < mList.size() && i >= 0)
            return mList.get(i);
        return null;
    }

    @Override
    public QhCategoryLev4Bean getChild(int i, int i1) {
        if (mList.get(i).getChildNode() == null)
            return null;
        else {
            // For each hidden entry at or before the target, the index moves one place further.
            // Example: with children A visible, B hidden, C visible, index 1 passes A, bumps to 2
            // at B, then stops after C and returns C.
            if (i1 < mList.get(i).getChildNode().size() && i >= 0) {
                for (int m = 0 ; m <= i1 && m < mList.get(i).getChildNode().size() ;m++) {
                    if(!mList.get(i).getChildNode().get(m).isVisibility()){
                        i1++;
                    }
                }
                // If skipping hidden entries runs past the end, null is returned.
                if(i1 < mList.get(i).getChildNode().size()){
                    return mList.get(i).getChildNode().get(i1);
                }
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The id is the decimal digits of the group index followed by those of the child index,
        // e.g. group 1, child 2 gives 12.
        String str =i+""+i1;
        return Long.valueOf(str);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        GroupViewHolder viewHodler;
        if(view==null){
            viewHodler = new GroupViewHolder();
            view = LayoutInflater.from(weak.get()).inflate(R.layout.qh_category_class_item_view,viewGroup,false);
            viewHodler.name = view.findViewById(R.id.name);
            viewHodler.line = view.findViewById(R.id.line);
            viewHodler.layout = view.findViewById(R.id.layout);
            view.setTag(viewHodler);
        }else{
            viewHodler = (GroupViewHolder) view.getTag();
        }
        if(i==lastItem){
            viewHodler.layout.setBackgroundColor(Color.WHITE);
            viewHodler.line.setVisibility(View.VISIBLE);
            viewHodler.name.setTextColor(Color.parseColor("#FF6633"));
            // A selected group with no visible child is reported under its own sid. This happens
            // each time the row is drawn.
            if(getChild(i,0) ==null){
                doButtonAnalytics(getGroup(i).getSid());
            }
        }else{
            viewHodler.name.setTextColor(Color.parseColor("#666666"));
            viewHodler.line.setVisibility(View.INVISIBLE);
            viewHodler.layout.setBackgroundColor(Color.parseColor("#f0f0f0"));
        }
        viewHodler.name.setText(getGroup(i).getName());
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        ChildViewHolder viewHodler;
        if(view==null){
            viewHodler = new ChildViewHolder();
            view = LayoutInflater.from(weak.get()).inflate(R.layout.qh_category_class_item_layout,viewGroup,false);
            viewHodler.tv = view.findViewById(R.id.tv);
            view.setTag(viewHodler);
        }else{
            viewHodler = (ChildViewHolder) view.getTag();
        }
        // The selected child is reported each time its row is drawn, so redraws repeat the
        // analytics call.
        if(i==lastItem&&i1==lastChildItem){
            viewHodler.tv.setTextColor(Color.parseColor("#FF6633"));
            doButtonAnalytics(getChild(i, i1).getSid());
        }else{
            viewHodler.tv.setTextColor(Color.parseColor("#666666"));

        }
        viewHodler.tv.setText(getChild(i, i1).getName());
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    class GroupViewHolder {
        TextView name;
        View line;
        LinearLayout layout;
    }

    class ChildViewHolder {
        TextView tv;
    }

    public String getNowOneCategoryId(){
        // lastItem must be a valid index whenever the list is non-empty, or get throws.
        return (mList != null && mList.size() > 0 && mList.get(lastItem) != null) ?  mList.get(lastItem).getSid() : "";

    }

    /**
     * 当前点击子范ID
     */
    public String getNowCategoryId(){
       // Returns the selected child's sid when the group has children, otherwise the group's sid.
       // Here lastChildItem indexes the visible children only, as in getChildView.
       return (mList != null && mList.size() > 0) ? ((getChildrenCount(lastItem) > 0 && getChild(lastItem, lastChildItem) != null) ? getChild(lastItem, lastChildItem).getSid() : mList.get(lastItem).getSid()) : "";
    }

    public int getLastItem() {
        return lastItem;
    }

    /**
     * Does not refresh the list; the caller has to notify for the new highlight to show.
     */
    public void setLastItem(int lastItem) {
        this.lastItem = lastItem;
    }

    public int getLastChildItem() {
        return lastChildItem;
    }

    public void setLastChildItem(int lastChildItem) {
        this.lastChildItem = lastChildItem;
    }


    public List<QhCategoryLev3Bean> getmList() {
        return mList;
    }

    /**
     * Replaces the list without notifying, and addAllItem later appends to this same list.
     */
    public void setmList(List<QhCategoryLev3Bean> mList) {
        this.mList = mList;
    }

    /**
     * 点击量神策
     */
    private void doButtonAnalytics(String categoryId) {
        // Skipped when no current store is set.
        QhStoreInfoBean storeInfoBean = QhAppContext.getCurrentStore();
        if (storeInfoBean != null) {
            Context context = weak.get();
            // The analytics call needs an Activity, so a collected context or a non-Activity
            // context skips the report.
            if (context != null && context instanceof Activity) {
                String storeType = QhAppContext.getCurrentStore().getStoreType();
                String storeCode = QhAppContext.getCurrentStore().getStoreCode();
                // The button name is a string resource formatted with the store type, the store
                // code and the category id, in that order.
                String buttonName = String.format(BaseApplication.getInstance().getString(R.string.qh_category_button_name), storeType, storeCode, categoryId);
                String buttonLocation = BaseApplication.getInstance().getString(R.string.qh_navigation_bottom);
                String pageId = BaseApplication.getInstance().getString(R.string.qh_category_pageid);
                String categoryName = "APP_FastDelivery";
                JSONObject json = new JSONObject();
                try {
                    json.put("additionType", BaseApplication.getInstance().getString(R.string.qh_category_id));
                    json.put("additionValue", categoryId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                QhSourceAnalyticsCommon.doClickButton((Activity)context, buttonName, buttonLocation, pageId, categoryName, json);
            }
        }
    }

    public void addAllItem(List<QhCategoryLev3Bean> bean){
        // The held list must be non-null and mutable. The beans are appended in place, then the
        // whole list is redrawn.
        this.mList.addAll(bean);
        notifyDataSetChanged();
    }


}
