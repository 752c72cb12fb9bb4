package cn.com.ixrarex.bailianmobile.quickhome.bean.router;

import java.util.ArrayList;
import java.util.List;

/**
 * The router's page table (asset qhrouter.json): {"basePath": "", "pages": [QhPage...]}.
 */
public class QhPageList {
    /**
     * Prefix stripped from a path before it is looked up; "" when absent.
     */
    private String basePath = "";
    private List<QhPage> pages = new ArrayList<>();

    public String getBasePath() {
        return basePath == null ? "" : basePath;
    }

    public List<QhPage> getPages() {
        return pages;
    }
}
