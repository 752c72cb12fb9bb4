package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

import java.util.List;

/**
 * Level-1 category node; its children are the level-2 groups.
 */
public class QhCategoryLev1Bean {

    private List<QhCategoryLev2Bean> childNode;

    public List<QhCategoryLev2Bean> getChildNode() {
        return childNode;
    }
}
