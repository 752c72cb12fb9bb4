/*
 * Carries results to the nearby-store page, with type choosing which fields are filled. Type 0
 * fills latitude and longitude for an address, 1 fills one page of stores with pageNumber and
 * loadMore, 2 fills the store service filter list, and 3 a failure message in msg.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreService;

import java.util.List;

/**
 * Posted by QhNearbyStoreVM2. type 0: latitude/longitude of an address; 1: one page of stores;
 * 2: the store service filter list; 3: a failed store request with msg.
 */
public class QhNearbyStoreEvent2 {

    /**
     * An int that defaults to 0, so an event whose type is never set reads as type 0, the
     * coordinates case.
     */
    private int type;
    /**
     * Coordinates are kept as strings, exactly as they were set.
     */
    private String latitude;
    private String longitude;
    /**
     * Page of the stores in qhStoreInfoBeanList; only meaningful for type 1.
     */
    private int pageNumber;
    private List<QhStoreInfoBean> qhStoreInfoBeanList;
    private List<QhStoreService> storeServiceList;
    /**
     * Defaults to false; only meaningful for type 1.
     */
    private boolean loadMore;
    /**
     * Only set for failures (type 3); null otherwise unless set.
     */
    private String msg;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public List<QhStoreInfoBean> getQhStoreInfoBeanList() {
        return qhStoreInfoBeanList;
    }

    public void setQhStoreInfoBeanList(List<QhStoreInfoBean> qhStoreInfoBeanList) {
        this.qhStoreInfoBeanList = qhStoreInfoBeanList;
    }

    public List<QhStoreService> getStoreServiceList() {
        return storeServiceList;
    }

    public void setStoreServiceList(List<QhStoreService> storeServiceList) {
        this.storeServiceList = storeServiceList;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
