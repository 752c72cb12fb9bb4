package cn.com.ixrarex.bailianmobile.quickhome.bean.category;

/**
 * Level-4 category: a child row under a group of the category tab.
 */
public class QhCategoryLev4Bean {

    private String sid;
    private String name;
    /**
     * Shown unless the backend says otherwise (Gson keeps this default when the key is absent).
     */
    private boolean visibility = true;

    public String getSid() {
        return sid;
    }

    public String getName() {
        return name;
    }

    public boolean isVisibility() {
        return visibility;
    }
}
