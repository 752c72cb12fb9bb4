package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

/**
 * One entry of config app_store_resource_id_config (the site resources a store details page
 * shows). The app only parses the list and hands it on in QhStoreDetailsConfigureEvent; no field
 * is read yet.
 */
public class QhStroeResourceIdBean {
}
