package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import java.util.List;

/**
 * Stores found around a position or an address, with the position the search used
 * ("lantitude" as spelt on the wire).
 */
public class QhStoreListInfoBean {

    private List<QhStoreInfoBean> list;
    private String lantitude;
    private String longitude;

    public List<QhStoreInfoBean> getList() {
        return list;
    }

    public String getLantitude() {
        return lantitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
