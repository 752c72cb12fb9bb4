package cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource;

import java.util.List;

/**
 * One site resource slot (e.g. 6050 banner, 6051 notice) with the entries deployed in it.
 */
public class QhResourceListBean {

    private int resourceId;
    private List<QhResourceBean> onlineDeployList;

    public int getResourceId() {
        return resourceId;
    }

    public List<QhResourceBean> getOnlineDeployList() {
        return onlineDeployList;
    }

    public void setOnlineDeployList(List<QhResourceBean> onlineDeployList) {
        this.onlineDeployList = onlineDeployList;
    }
}
