/*
 * Gathers what the quick home screen is opened with: a store, a tab with data for it, a second
 * page class name with its data, and a user location. The constructor is private, so callers get
 * instances from the nested Builder, which creates the object on its first setter call and returns
 * itself from each setter for chaining. The result is taken either as the object or as JSON
 * written by Gson through an instrumentation wrapper.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.home;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

public class QhToQuickHomeParams {
    public static final String TO_QUICK_HOME_PARAM = "to_quick_home_param";
    private QhStoreInfoBean qhStoreInfoBean;

    /**
     * Stays -1 unless specifyResourceStore (which sets 0) or specifyTab runs, so -1 marks that no
     * tab was given.
     */
    private int tabId = -1;
    private String tabNeedData;

    private String secondPage;
    private String secodPageData;

    private String latitude;
    private String longitude;
    private String userAddress;

    /**
     * Private so callers go through Builder; Gson can still create instances by reflection when
     * parsing.
     */
    private QhToQuickHomeParams(){

    }

    public QhStoreInfoBean getQhStoreInfoBean() {
        return qhStoreInfoBean;
    }

    public void setQhStoreInfoBean(QhStoreInfoBean qhStoreInfoBean) {
        this.qhStoreInfoBean = qhStoreInfoBean;
    }

    public int getTabId() {
        return tabId;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public String getTabNeedData() {
        return tabNeedData;
    }

    public void setTabNeedData(String tabNeedData) {
        this.tabNeedData = tabNeedData;
    }

    public String getSecondPage() {
        return secondPage;
    }

    public void setSecondPage(String secondPage) {
        this.secondPage = secondPage;
    }

    public String getSecodPageData() {
        return secodPageData;
    }

    public void setSecodPageData(String secodPageData) {
        this.secodPageData = secodPageData;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    @NBSInstrumented
    public static class Builder{
        private QhToQuickHomeParams params;

        /**
         * Returns the builder unchanged and creates no params. A chain of only defaultType
         * therefore makes build return null and buildJson return an empty string.
         */
        public Builder defaultType(){
            return this;
        }

        public Builder specifyStore(QhStoreInfoBean qhStoreInfoBean){
            // Each setter creates the params object lazily, so the calls can come in any order,
            // and a later call overwrites fields set by an earlier one.
            if(params == null){
                params = new QhToQuickHomeParams();
            }
            params.setQhStoreInfoBean(qhStoreInfoBean);
            return this;
        }

        /**
         * Selects tab 0 and stores the store id and name as a JSON string in tabNeedData. For
         * example, S1 and Foo give {"storeId":"S1","storeName":"Foo"}, and a null argument is
         * written as JSON null. A later specifyTab replaces both the tab and the data.
         */
        public Builder specifyResourceStore(String storeId, String storeName){
            if(params == null){
                params = new QhToQuickHomeParams();
            }
            params.setTabId(0);
            JsonObject jo = new JsonObject();
            jo.addProperty("storeId", storeId);
            jo.addProperty("storeName", storeName);
            params.setTabNeedData(jo.toString());
            return this;
        }

        public Builder specifyTab(int tabid, String needData){
            if(params == null){
                params = new QhToQuickHomeParams();
            }
            params.setTabId(tabid);
            params.setTabNeedData(needData);
            return this;
        }

        /**
         * The class name and its data land in secondPage and secodPageData, which are also the
         * keys Gson writes.
         */
        public Builder secondPage(String classname, String data){
            if(params == null){
                params = new QhToQuickHomeParams();
            }
            params.setSecondPage(classname);
            params.setSecodPageData(data);
            return this;
        }

        public Builder location(String latitude, String longitude, String address){
            if(params == null){
                params = new QhToQuickHomeParams();
            }
            params.setLatitude(latitude);
            params.setLongitude(longitude);
            params.setUserAddress(address);
            return this;
        }





        /**
         * Serializes with a fresh Gson. By default Gson skips null fields and static fields, so
         * unset strings, the store and TO_QUICK_HOME_PARAM are left out, while tabId always
         * appears, as -1 when untouched. Returns an empty string, not "{}", when no setter ran.
         */
        public String buildJson(){
            if(params != null){
                Gson gson = new Gson();
                return NBSGsonInstrumentation.toJson(gson, params, QhToQuickHomeParams.class);
            }else{
                return "";
            }
        }

        /**
         * Returns the builder's own instance, so a setter called after build also changes the
         * object already returned. It is null if no setter ran.
         */
        public QhToQuickHomeParams build(){
            return params;
        }

    }

}
