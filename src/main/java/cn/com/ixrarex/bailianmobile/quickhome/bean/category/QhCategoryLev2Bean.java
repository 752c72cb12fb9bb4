package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

import java.util.List;

/**
 * Level-2 category node. Groups whose name contains "导航" hold the categories the app shows.
 */
public class QhCategoryLev2Bean {

    private String name;
    private List<QhCategoryLev3Bean> childNode;

    public String getName() {
        return name;
    }

    public List<QhCategoryLev3Bean> getChildNode() {
        return childNode;
    }
}
