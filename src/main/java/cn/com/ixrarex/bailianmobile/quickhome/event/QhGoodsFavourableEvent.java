/*
 * Holds one list of favourable beans. The list is stored and returned by reference and stays null
 * until setList is called.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhFavourableBean;

import java.util.List;

public class QhGoodsFavourableEvent {

    private List<QhFavourableBean> list;

    public List<QhFavourableBean> getList() {
        return list;
    }

    public void setList(List<QhFavourableBean> list) {
        this.list = list;
    }
}
