package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

/**
 * One entry of config app_store_service: a service the nearby-store list can be filtered by.
 * The app only parses the list and hands it on in QhNearbyStoreEvent2; no field is read yet.
 */
public class QhStoreService {
}
