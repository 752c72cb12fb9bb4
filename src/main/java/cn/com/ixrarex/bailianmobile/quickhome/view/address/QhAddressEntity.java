package cn.com.ixrarex.bailianmobile.quickhome.view.address;

import java.util.List;

/**
 * A province, city or district of the asset qhAllCityAreas.json: id, name and its sub-areas.
 */
public class QhAddressEntity {

    private int id;
    private String nm;
    private List<QhAddressEntity> list;

    public int getId() {
        return id;
    }

    public String getNm() {
        return nm;
    }

    public List<QhAddressEntity> getList() {
        return list;
    }
}
