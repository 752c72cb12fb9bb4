/*
 * Collects order-detail items for a details page in a list that starts empty: addData appends one
 * item and addDatas appends a whole list. isClear is a separate flag, false by default, that the
 * receiver reads next to the items.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页内容数据源
 */
public class QhDetailsContentEvent {
    private boolean isClear = false;
    private List<QhOrderDetailsItem> datas = new ArrayList<>();

    public void addData(QhOrderDetailsItem data){
        datas.add(data);
    }

    public void addDatas(List<QhOrderDetailsItem> dataList){
        datas.addAll(dataList);
    }

    public List<QhOrderDetailsItem> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference, and the old items are not kept. If null is passed here, a later
     * addData or addDatas call throws NullPointerException, because both call methods on this
     * list.
     */
    public void setDatas(List<QhOrderDetailsItem> datas) {
        this.datas = datas;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setClear(boolean clear) {
        isClear = clear;
    }
}
