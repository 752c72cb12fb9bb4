/*
 * Persists the selected store as JSON under the key "now_store" in a private SharedPreferences
 * file of the same name. saveStore writes it, obtainStore reads it back and toNull blanks it. Each
 * call fetches the preferences and a new Gson itself, so the class holds no state of its own.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;

import com.bl.sdk.base.BaseApplication;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class QhStoreInfoBeanUtil {

    /**
     * With no saved value, or after toNull, the default empty string is parsed, which Gson turns
     * into null, so callers get null rather than an empty bean. Malformed stored JSON makes Gson
     * throw.
     */
    public static  QhStoreInfoBean obtainStore(){

        SharedPreferences sharedPref = BaseApplication.getInstance().getSharedPreferences("now_store", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json =  sharedPref.getString("now_store","");
        QhStoreInfoBean store =
                gson instanceof Gson ? (QhStoreInfoBean) NBSGsonInstrumentation.fromJson(gson, json, QhStoreInfoBean.class) : gson.fromJson(json, QhStoreInfoBean.class);

        return  store;
    }
    public static void saveStore(QhStoreInfoBean cUrrentStoreInfoBean ){

        SharedPreferences sharedPref = BaseApplication.getInstance().getSharedPreferences("now_store", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, cUrrentStoreInfoBean) : gson.toJson(cUrrentStoreInfoBean);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        editor.putString("now_store",json ).commit();
    }
    public static void toNull(){

        SharedPreferences sharedPref = BaseApplication.getInstance().getSharedPreferences("now_store", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // Stores an empty string rather than removing the key, and obtainStore reads that back as
        // null.
        editor.putString("now_store","" ).commit();
    }

}
