package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import java.util.List;

/**
 * Answer of the all-stores request (530): every store with its map position.
 */
public class QhFindAllStoreResponse {

    private List<QhStorePositionInfoBean> list;

    public List<QhStorePositionInfoBean> getList() {
        return list;
    }
}
