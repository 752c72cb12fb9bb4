package cn.com.ixrarex.bailianmobile.quickhome.bean.router;

import java.util.ArrayList;
import java.util.List;

/**
 * One routed page: {"path": "/home", "activity": "<activity class name>", "pageAlias": ["map_qh_home"]}.
 */
public class QhPage {
    private String path;
    private String activity;
    /**
     * Other codes that open the same page; empty when absent.
     */
    private List<String> pageAlias = new ArrayList<>();

    public String getPath() {
        return path;
    }

    public String getActivity() {
        return activity;
    }

    public List<String> getPageAlias() {
        if (pageAlias == null) {
            pageAlias = new ArrayList<>();
        }
        return pageAlias;
    }
}
