package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;

/**
 * Site resource for the search page. Type "1": the resource (e.g. hot words) asked for by resourceId.
 */
public class QhSearchEvent {
    private String type;
    private String resourceId;
    private QhResourceListBean bean;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public QhResourceListBean getBean() {
        return bean;
    }

    public void setBean(QhResourceListBean bean) {
        this.bean = bean;
    }
}
