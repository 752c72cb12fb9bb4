/*
 * Keeps the app's session state in static fields: the logged-in user parsed from JSON, the chosen
 * location and delivery address, the current store, and the store-type and payment configuration
 * lists. Until init or setQhUserInfo supplies a user, the member accessors return empty strings.
 * The current store is loaded lazily through QhStoreInfoBeanUtil and written back whenever it is
 * set. getStoreName resolves a display name by searching the configured QhStoreType list for a
 * matching comSid and storeType code.
 */
package cn.com.ixrarex.bailianmobile.quickhome.common;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhPreAddrInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.config.QhCashierUnsupportPaymentConfigBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreType;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStoreInfoBeanUtil;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class QhAppContext {

    /**
     * Location fields start as empty strings rather than null, and change only through setAddress.
     */
    private static String latitude = "";
    private static String longitude = "";
    private static String userAddress = "";
    private static String nearbyStoreId = "";
    //我要买东西弹出门店弹窗
    private static String nearbyStoreName = "";
    private static List<QhStoreType> storeTypeList;
    private static List<QhCashierUnsupportPaymentConfigBean> configs;
    private static QhUserInfo qhUserInfo;
    private static QhPreAddrInfoBean orderAddrInfoBean;
    private static QhStoreInfoBean currentStore;

    public static String getMemberMobile() {
        // Returns "" when there is no user; otherwise returns member_mobile, falling back to
        // mobile when member_mobile is null or empty.
        return qhUserInfo == null ? "" : TextUtils.isEmpty(qhUserInfo.getMember_mobile()) ? qhUserInfo.getMobile() : qhUserInfo.getMember_mobile();
    }
    public static String getMemberToken() {
        return qhUserInfo == null ? "" : qhUserInfo.getMember_token();
    }

    public static String getMemId() {
        return qhUserInfo == null ? "" : qhUserInfo.getMember_id();
    }

    public static void init(String jsonStores) {
        // Gson fills the fields whose names match keys, but QhUserInfo stores its config in a
        // field named qhserviceCfg. The "serviceCfg" key is therefore read again below and parsed
        // on its own.
        qhUserInfo = NBSGsonInstrumentation.fromJson(new Gson(), jsonStores, QhUserInfo.class);
        try {
            if(!TextUtils.isEmpty(jsonStores)) {
                JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jsonStores);
                // A missing "serviceCfg" key makes getString throw JSONException, which is caught,
                // leaving the user set and its service config null.
                qhUserInfo.setServiceCfg(NBSGsonInstrumentation.fromJson(new Gson(), jsonObject.getString("serviceCfg"), QhServiceCfg.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static QhUserInfo getQhUserInfo() {
        return qhUserInfo;
    }

    public static void setQhUserInfo(QhUserInfo qhUserInfo) {
        QhAppContext.qhUserInfo = qhUserInfo;
    }

    public static String getRealMerId() {
        // Returns "" if there is no user or no service config yet.
        return qhUserInfo == null || qhUserInfo.getServiceCfg() == null ? "" : qhUserInfo.getServiceCfg().getRealMerId();
    }

    /**
     * 判断用户是否登录
     */
    public static boolean isLogin() {
        // Only null is checked, so an empty id or token still counts as logged in.
        return qhUserInfo != null && qhUserInfo.getMember_id() != null && qhUserInfo.getMember_token() != null;
    }

    public static QhStoreInfoBean getCurrentStore() {
        // Lazy load: a null result from obtainStore is not cached, so the next call tries again.
        if (currentStore == null) {
            currentStore = QhStoreInfoBeanUtil.obtainStore();
        }
        return currentStore;
    }

    public static QhStoreInfoBean getCurrentStoreNoCache() {
        // Returns only what is in memory and never loads from storage, so it is null until
        // setCurrentStore or getCurrentStore has filled it.
        return currentStore;
    }

    public static void setCurrentStore(QhStoreInfoBean currStoreInfoBean) {
        QhAppContext.currentStore = currStoreInfoBean;
        //保存门店id
        QhStoreInfoBeanUtil.saveStore(currentStore);
    }

    /**
     * 设置地址
     */
    public static void setAddress(String latitude, String longitude, String userAddress) {
        QhAppContext.latitude = latitude;
        QhAppContext.longitude = longitude;
        QhAppContext.userAddress = userAddress;

        // A plain location change drops any previously chosen order address.
        orderAddrInfoBean = null;
    }

    public static void setAddress(String latitude, String longitude, String userAddress,
                                  QhPreAddrInfoBean orderAddrInfoBean) {

        // Must run first, because it clears orderAddrInfoBean; the bean passed in is set
        // afterwards so that it survives.
        setAddress(latitude, longitude, userAddress);
        QhAppContext.orderAddrInfoBean = orderAddrInfoBean;
    }

    /**
     * 获取纬率
     */
    public static String getLatitude() {
        return latitude;
    }

    /**
     * 获取经率
     */
    public static String getLongitude() {
        return longitude;
    }

    public static String getUserAddress() {
        return userAddress;
    }

    public static List<QhStoreType> getStoreTypeList() {
        return storeTypeList;
    }

    public static void setStoreTypeList(List<QhStoreType> storeTypeList) {
        QhAppContext.storeTypeList = storeTypeList;
    }

    public static List<QhCashierUnsupportPaymentConfigBean> getConfigs() {
        return configs;
    }

    public static void setConfigs(List<QhCashierUnsupportPaymentConfigBean> configs) {
        QhAppContext.configs = configs;
    }

    public static String getNearbyStoreName() {
        return nearbyStoreName;
    }

    public static void setNearbyStoreName(String nearbyStoreName) {
        QhAppContext.nearbyStoreName = nearbyStoreName;
    }

    public static String getNearbyStoreId() {
        return nearbyStoreId;
    }


    public static void setNearbyStoreId(String nearbyStoreId) {
        QhAppContext.nearbyStoreId = nearbyStoreId;
    }

    /**
     * 根据当前配置的comSid和storeType,获取商店名称 , 注:comSid关联,storeType叠加.
     */
    public static String getStoreName(String storeType, String comSId) {
        // The first match in list order wins, and TextUtils.equals treats two nulls as equal. With
        // a type named X whose industry has comSid "1101" and storeType ["0","1"],
        // getStoreName("1", "1101") returns X, while getStoreName("2", "1101") finds nothing and
        // falls through.
        if (storeTypeList != null) {
            for (int i = 0; i < storeTypeList.size(); i++) {
                QhStoreType qhStoreType = storeTypeList.get(i);
                if (qhStoreType != null && qhStoreType.getIndustry() != null) {
                    List<QhStoreType.QhIndustry> qhIndustries = qhStoreType.getIndustry();
                    for (int j = 0; j < qhIndustries.size(); j++) {
                        if (TextUtils.equals(comSId, qhIndustries.get(j).getComSid())) {
                            for (int k = 0; k < qhIndustries.get(j).getStoreType().size(); k++) {
                                if (TextUtils.equals(storeType, qhIndustries.get(j).getStoreType().get(k))) {
                                    return qhStoreType.getStoreTypeName();
                                }
                            }
                        }
                    }
                }
            }
        }
        // Default name when the list is unset or nothing matches.
        return "超市";
    }

    public static QhPreAddrInfoBean getOrderAddrInfoBean() {
        return orderAddrInfoBean;
    }
}
