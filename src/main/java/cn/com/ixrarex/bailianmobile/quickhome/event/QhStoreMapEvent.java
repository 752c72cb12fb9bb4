/*
 * Reports the result of a store-map request. eventType says which of three request kinds it
 * answers, isSuccessful and msg give the outcome, and three payload fields hold a store-list
 * response, one store's info or store list info. Nothing ties a payload to an event type or clears
 * the others, so a receiver should check eventType and isSuccessful before reading any payload,
 * which may be null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhFindAllStoreResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;

public class QhStoreMapEvent {
    /**
     * The type codes start at 1, so the default eventType of 0 matches none of them.
     */
    public static final int EVENT_REQUEST_FIND_ALL_STORE_FOR_MAP = 1;
    public static final int EVENT_SEARCH_MERCHANT_BY_CATEGORY = 2;
    public static final int EVENT_REQUEST_STORE_DETAILS = 3;
    /**
     * Starts false, so an event built without setSuccessful(true) reads as failed.
     */
    private boolean isSuccessful;
    private String msg;
    private int eventType;
    private QhFindAllStoreResponse qhFindAllStoreResponse;
    private QhStoreInfoBean qhStoreInfoBean;
    private QhStoreListInfoBean qhStoreListInfoBean;

    public QhStoreInfoBean getQhStoreInfoBean() {
        return qhStoreInfoBean;
    }

    public void setQhStoreInfoBean(QhStoreInfoBean qhStoreInfoBean) {
        this.qhStoreInfoBean = qhStoreInfoBean;
    }

    public QhStoreListInfoBean getQhStoreListInfoBean() {
        return qhStoreListInfoBean;
    }

    public void setQhStoreListInfoBean(QhStoreListInfoBean qhStoreListInfoBean) {
        this.qhStoreListInfoBean = qhStoreListInfoBean;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public void setSuccessful(boolean successful) {
        isSuccessful = successful;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public QhFindAllStoreResponse getQhFindAllStoreResponse() {
        return qhFindAllStoreResponse;
    }

    public void setQhFindAllStoreResponse(QhFindAllStoreResponse qhFindAllStoreResponse) {
        this.qhFindAllStoreResponse = qhFindAllStoreResponse;
    }
}
