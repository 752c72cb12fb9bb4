/*
 * Adds store context to analytics events before passing them to the shared SourceAnalyticsCommon
 * helper or the Sensors Data tracker. Store type labels come from the string resources qh_store_id
 * and qh_format_id. Store values come from a passed-in scan-code store or from
 * QhAppContext.getCurrentStore(), and the member id is read from QhAppContext on each call.
 * Source-tag uploads put the store code under businessValue, while button clicks put it under
 * flagValue. In the source-tag methods a JSON error is printed and the upload still goes out with
 * the fields set so far.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.app.Activity;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;

import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.utils.DigitalAnalyUtils;
import com.bl.sdk.utils.SourceAnalyticsCommon;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class QhSourceAnalyticsCommon {

    /**
     * 供应商相关源头计数
     */
    public static void uploadtagScSource(Activity act, String name, String id, ScStoreInfoBean scStoreInfoBean) {
        // With a null store bean the upload carries an empty JSON object.
        JSONObject supJson = new JSONObject();
        if (scStoreInfoBean != null) {
            try {
                supJson.put("businessType", BaseApplication.getInstance().getString(R.string.qh_store_id));
                supJson.put("businessValue", scStoreInfoBean.getStoreCode());
                supJson.put("flagType", BaseApplication.getInstance().getString(R.string.qh_format_id));
                supJson.put("flagValue", scStoreInfoBean.getStoreType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SourceAnalyticsCommon.uploadtagSource(act, name, id, QhAppContext.getMemId(), supJson);
    }

    /**
     * The member id is read from QhAppContext at call time rather than passed in.
     */
    public static void uploadtagSource(Activity act, String name, String id, JSONObject supJson) {
        SourceAnalyticsCommon.uploadtagSource(act, name, id, QhAppContext.getMemId(), supJson);
    }

    /**
     * The type keys are always present; businessValue and flagValue are added only when a current
     * store exists, so with no store the object holds just businessType and flagType.
     */
    public static void uploadtagSource(Activity act, String name, String id) {
        JSONObject supplierAndMallId = new JSONObject();
        try {
            supplierAndMallId.put("businessType", BaseApplication.getInstance().getString(R.string.qh_store_id));
            supplierAndMallId.put("flagType", BaseApplication.getInstance().getString(R.string.qh_format_id));
            if (QhAppContext.getCurrentStore() != null) {
                supplierAndMallId.put("businessValue", QhAppContext.getCurrentStore().getStoreCode());
                supplierAndMallId.put("flagValue", QhAppContext.getCurrentStore().getStoreType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        uploadtagSource(act, name, id, supplierAndMallId);
    }

    /**
     * 广告模块位点击次数
     */
    public static void doClickResource(Activity activity, String resourceId, String deployId) {
        // Sets location type "1" and both ids in DigitalAnalyUtils before the report call, which
        // itself receives only the activity and member id.
        DigitalAnalyUtils.getInstance().setSourcePageLocationType("1");
        DigitalAnalyUtils.getInstance().setSourcePageLocationID(resourceId);
        DigitalAnalyUtils.getInstance().setSourcePageLocationContentID(deployId);
        SourceAnalyticsCommon.doClickResource(activity, QhAppContext.getMemId());
    }


    /*源头、加购*/
    public static void doAddCart(Activity act, String productID, String productName,
                                 String classCode, String bcode, double unitPrice,
                                 int quantity, String entrance) {
        // The final empty string fills the last parameter of the shared helper.
        SourceAnalyticsCommon.doAddCart(act, QhAppContext.getMemId(), productID, productName, classCode, bcode, unitPrice, quantity, entrance
                , "");

    }

    /**
     * The goods bean must be non-null. Its brand id goes in the classCode slot and bcode stays
     * empty, and the sale price string is converted with DoubleUtils.getDouble.
     */
    public static void doAddCart(Activity act, QhGoodsInfoBean qhGoodsInfoBean, int quantity, String entrance) {
        double price = DoubleUtils.getDouble(qhGoodsInfoBean.getSalePrice());
        doAddCart(act, qhGoodsInfoBean.getSid() , qhGoodsInfoBean.getSalesName(), qhGoodsInfoBean.getBrandSid(),
                "", price, quantity, entrance);

    }

    /**
     * The cart bean must be non-null. Here classCode is empty, the brand name goes in the bcode
     * slot, and the price is passed without conversion.
     */
    public static void doAddCart(Activity act, QhCartGoodsBean cartGoodsBean, int quantity, String entrance) {
        doAddCart(act, cartGoodsBean.getGoodsId(), cartGoodsBean.getGoodsName(), "",
                cartGoodsBean.getBrandName(), cartGoodsBean.getSalePrice(), quantity, entrance);

    }


    // 点击button
    public static void doClickButton(Activity act, String buttonName,
                                     String buttonLocation, String buttonPage, String categoryId) {
        // Store keys are set only when a current store exists; with none the object starts empty
        // and the overload below adds the rest.
        JSONObject buttonPro = new JSONObject();
        try {
            if (QhAppContext.getCurrentStore() != null) {
                buttonPro.put("flagType", BaseApplication.getInstance().getString(R.string.qh_store_id));
                buttonPro.put("businessType", BaseApplication.getInstance().getString(R.string.qh_format_id));
                if (QhAppContext.getCurrentStore() != null) {
                    buttonPro.put("flagValue", QhAppContext.getCurrentStore().getStoreCode());
                    buttonPro.put("businessValue", QhAppContext.getCurrentStore().getStoreType());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        doClickButton(act, buttonName, buttonLocation, buttonPage, categoryId, buttonPro);
    }

    /**
     * Overwrites flagType and businessType in the given object, plus flagValue and businessValue
     * when a store exists. It then adds the button fields and tracks a clickButton event. Any
     * exception, including one from a null buttonPro, is printed and the event is not sent.
     */
    public static void doClickButton(Activity act, String buttonName,
                                     String buttonLocation, String buttonPage, String categoryId, JSONObject buttonPro) {
        try {
            buttonPro.put("buttonName",
                    buttonName);
            buttonPro.put("buttonLocation",
                    buttonLocation);
            buttonPro.put("buttonPage", buttonPage);
            buttonPro.put("categoryId",
                    categoryId);
            buttonPro.put("platform", "Android");
            buttonPro.put("flagType", BaseApplication.getInstance().getString(R.string.qh_store_id));
            buttonPro.put("businessType", BaseApplication.getInstance().getString(R.string.qh_format_id));
            if (QhAppContext.getCurrentStore() != null) {
                buttonPro.put("flagValue",
                        QhAppContext.getCurrentStore().getStoreCode());
                buttonPro.put("businessValue",
                        QhAppContext.getCurrentStore().getStoreType());
            }
            SensorsDataAPI.sharedInstance(act).track("clickButton", buttonPro);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * strFragmentName must hold two format slots, filled with store type then store code. For
     * example, "p_%s_%s" with type "A" and code "01" gives "p_A_01", and without a store both
     * slots are empty, giving "p__".
     */
    public static String getPageidFormatIdStoreId(String strFragmentName) {
        String strPageId = "";
        QhStoreInfoBean cUrrentStoreInfoBean = QhAppContext.getCurrentStore();
        if (cUrrentStoreInfoBean != null) {
            strPageId = String.format(strFragmentName, QhAppContext.getCurrentStore().getStoreType(), QhAppContext.getCurrentStore().getStoreCode());
        } else {
            strPageId = String.format(strFragmentName, "", "");
        }
        return strPageId;
    }

}
