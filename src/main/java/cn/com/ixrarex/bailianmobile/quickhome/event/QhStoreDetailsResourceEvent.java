/*
 * Pairs a list of QhResourceBean with a string id. Both start null and have separate setters, so a
 * reader cannot assume they were set together, and getmList returns the list by reference.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;

import java.util.List;

public class QhStoreDetailsResourceEvent {
    private List<QhResourceBean> mList;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<QhResourceBean> getmList() {
        return mList;
    }

    public void setmList(List<QhResourceBean> mList) {
        this.mList = mList;
    }
}
