package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

import java.util.List;

/**
 * Answer of /app/category/info.htm: the store's category tree, level 1 first.
 */
public class QhCategoryInfoBean {

    private List<QhCategoryLev1Bean> resultInfo;

    public List<QhCategoryLev1Bean> getResultInfo() {
        return resultInfo;
    }
}
