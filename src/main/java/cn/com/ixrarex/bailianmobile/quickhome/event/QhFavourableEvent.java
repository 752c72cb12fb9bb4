/*
 * Carries a type code and, for type "1", the list of goods sort options for the favourable page.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSortType;
import java.util.List;

/**
 * Data for the favourable (promotion) page. Type "1": the goods sort options.
 */
public class QhFavourableEvent {
    private String type;
    /**
     * Stored and returned as the same reference; null when never set.
     */
    private List<QhSortType> sortTypeList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<QhSortType> getSortTypeList() {
        return sortTypeList;
    }

    public void setSortTypeList(List<QhSortType> sortTypeList) {
        this.sortTypeList = sortTypeList;
    }
}
