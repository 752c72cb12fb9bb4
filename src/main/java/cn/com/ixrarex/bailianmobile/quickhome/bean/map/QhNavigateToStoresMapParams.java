/*
 * Describes which stores a map screen should show, and a delivery point: a show type (all, several
 * or one store), a latitude/longitude pair and a list of store positions. The static converTo
 * methods copy full store beans into position beans, one at a time or for a list. This Builder
 * creates its params in its constructor, so build never returns null. Its store methods append to
 * one shared list, and the show type is whatever the last such call set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.map;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

public class QhNavigateToStoresMapParams {

    public static final int ALL_STORE = 0;
    public static final int MULTI_STORE = 1;
    public static final int SINGLE_STORE = 2;

    /**
     * Holds one of ALL_STORE, MULTI_STORE or SINGLE_STORE. It defaults to 0, which equals
     * ALL_STORE, when no builder method sets it.
     */
    private int storeShowType;
    /**
     * Two slots when filled by the builder: index 0 is latitude, index 1 is longitude.
     */
    private String[] deliveryAddress;
    private List<QhStorePositionInfoBean> stores;

    private QhNavigateToStoresMapParams(){

    }

    public int getStoreShowType() {
        return storeShowType;
    }

    public void setStoreShowType(int storeShowType) {
        this.storeShowType = storeShowType;
    }

    public String[] getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String[] deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public List<QhStorePositionInfoBean> getStores() {
        return stores;
    }

    public void setStores(List<QhStorePositionInfoBean> stores) {
        this.stores = stores;
    }

    /**
     * Copies name, company sid, logo, code, type and both coordinates field by field, with
     * latitude going through the position bean's setLantitude. A null input gives null.
     */
    public static QhStorePositionInfoBean converTo(QhStoreInfoBean storeInfoBean){
        if(storeInfoBean == null){
            return null;
        }
        QhStorePositionInfoBean qhStorePositionInfoBean = new QhStorePositionInfoBean();
        qhStorePositionInfoBean.setStoreName(storeInfoBean.getStoreName());
        qhStorePositionInfoBean.setComSid(storeInfoBean.getComSid());
        qhStorePositionInfoBean.setLogo(storeInfoBean.getLogo());
        qhStorePositionInfoBean.setStoreCode(storeInfoBean.getStoreCode());
        qhStorePositionInfoBean.setStoreType(storeInfoBean.getStoreType());

        qhStorePositionInfoBean.setLongitude(storeInfoBean.getLongitude());
        qhStorePositionInfoBean.setLantitude(storeInfoBean.getLatitude());
        return qhStorePositionInfoBean;
    }

    /**
     * A null list gives null and an empty list gives an empty list. Null elements are skipped, so
     * the result can be shorter than the input: three stores with one null yield two positions.
     */
    public static List<QhStorePositionInfoBean> converTo(List<QhStoreInfoBean> storeInfoBeanList){
        if(storeInfoBeanList == null){
            return null;
        }
        List<QhStorePositionInfoBean> qhStorePositionInfoBeenList = new ArrayList<>();
        for(QhStoreInfoBean storeInfoBean : storeInfoBeanList){
            if(storeInfoBean != null){
                QhStorePositionInfoBean qhStorePositionInfoBean = converTo(storeInfoBean);
                qhStorePositionInfoBeenList.add(qhStorePositionInfoBean);
            }
        }
        return qhStorePositionInfoBeenList;
    }

    @NBSInstrumented
    public static class Builder{
        private QhNavigateToStoresMapParams params;
        /**
         * Creating params here lets every builder method use it without null checks.
         */
        public Builder(){
            params = new QhNavigateToStoresMapParams();
        }
        /**
         * Appends to any stores already added rather than replacing them, so two singleStore calls
         * leave two entries while the type still says SINGLE_STORE. A null store is added as a
         * null entry.
         */
        public Builder singleStore(QhStorePositionInfoBean store){
            List<QhStorePositionInfoBean> storeList = params.getStores();
            if(storeList == null){
                storeList = new ArrayList<>();
                params.setStores(storeList);
            }
            storeList.add(store);
            params.setStoreShowType(SINGLE_STORE);
            return this;
        }
        /**
         * Changes only the type; stores added earlier stay in the list and are still serialized.
         */
        public Builder allStores(){
            params.setStoreShowType(ALL_STORE);
            return this;
        }
        /**
         * Appends every given store, and a null list makes addAll throw NullPointerException.
         * Calling this after singleStore keeps the single store first and switches the type to
         * MULTI_STORE.
         */
        public Builder multiStores(List<QhStorePositionInfoBean> stores){
            List<QhStorePositionInfoBean> storeList = params.getStores();
            if(storeList == null){
                storeList = new ArrayList<>();
                params.setStores(storeList);
            }
            storeList.addAll(stores);
            params.setStoreShowType(MULTI_STORE);
            return this;
        }
        /**
         * Reuses any existing array, so repeated calls overwrite the same two slots; ("1.5",
         * "2.5") gives ["1.5", "2.5"].
         */
        public Builder deliveryAddress(String lantitude, String longitude){
            String[] address = params.getDeliveryAddress();
            if(address == null){
                address = new String[2];
            }
            address[0] = lantitude;
            address[1] = longitude;
            params.setDeliveryAddress(address);
            return this;
        }

        /**
         * Always yields JSON because params exists. Gson omits the static constants, and it leaves
         * out stores and deliveryAddress while they are null.
         */
        public String buildJson(){
            Gson gson = new Gson();
            return NBSGsonInstrumentation.toJson(gson, params, QhNavigateToStoresMapParams.class);
        }

        /**
         * Returns the instance the builder keeps modifying, so later builder calls also change an
         * object already handed out.
         */
        public QhNavigateToStoresMapParams build(){
            return params;
        }
    }
}
