package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

/**
 * One entry of config app_store_resource_id_config: the site resources the store details page
 * shows for a store type, "carousel,poster,poster..." (the first id is the carousel).
 */
public class QhStroeResourceIdBean {

    private String storeType;
    private String resourceIds;

    public String getStoreType() {
        return storeType;
    }

    public String getResourceIds() {
        return resourceIds;
    }
}
