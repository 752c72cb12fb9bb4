package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

/**
 * One entry of the goods sort options (config key app_good_sort_type).
 */
public class QhSortType {

    private String name;
    private boolean choice;     // the selected sort option
    private String sort;        // pageSort suffix of the option, e.g. ",salePrice asc"

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public String getSort() {
        return sort;
    }
}
