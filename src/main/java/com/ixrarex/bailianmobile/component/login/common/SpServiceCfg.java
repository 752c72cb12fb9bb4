/*
 * Process-wide holder for the ServiceCfg, cached in memory and persisted as JSON under
 * login_service_cfg in the login_sp_name preferences. The constructor loads the stored copy once;
 * getServiceCfg reloads it lazily when the cache is null. saveServiceCfg writes both cache and
 * storage, and cleanServiceCfg clears both. restoreServiceCfg reparses storage and asks
 * GetServiceCfgPresenter for a new configuration when nothing usable is stored.
 */
package com.ixrarex.bailianmobile.component.login.common;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

import cn.com.ixrarex.bailianmobile.libs.util.SharedPreferenceUtil;

import com.ixrarex.bailianmobile.component.login.bean.ServiceCfg;
import com.ixrarex.bailianmobile.component.login.presenter.GetServiceCfgPresenter;
import com.google.gson.Gson;

public class SpServiceCfg {
    /**
     * Holder idiom: the JVM builds INSTANCE once, on the first getInstance call, with no explicit
     * locking.
     */
    private static class SpUserInfoHolder {
        private static final SpServiceCfg INSTANCE = new SpServiceCfg();
    }
    public static SpServiceCfg getInstance() {
        return SpUserInfoHolder.INSTANCE;
    }

    private ServiceCfg serviceCfg;
    private SpServiceCfg() {
        if (serviceCfg == null) {
            try {
                // Obtains the Application by reflection on ActivityThread so the singleton needs
                // no Context; any exception, including malformed JSON, is printed and leaves
                // serviceCfg null.
                Method method = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
                Application application = (Application) method.invoke(null);

                String serviceCfgStr = SharedPreferenceUtil.getStringValueFromSP(application, "login_sp_name", "login_service_cfg", null);
                if (!TextUtils.isEmpty(serviceCfgStr)) {
                    Gson gson = new Gson();
                    serviceCfg = gson.fromJson(serviceCfgStr, ServiceCfg.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void restoreServiceCfg(Context context) {
        String serviceCfgStr = SharedPreferenceUtil.getStringValueFromSP(context, "login_sp_name", "login_service_cfg", null);
        // Only null is checked here, so an empty stored string reaches Gson, which yields null and
        // triggers the request below.
        if (serviceCfgStr != null) {
            Gson gson = new Gson();
            serviceCfg = gson.fromJson(serviceCfgStr, ServiceCfg.class);
            // Example: stored JSON lacking mh5BaseUrl parses fine, but isValid is false, so a
            // request is sent.
            if (serviceCfg == null || !serviceCfg.isValid()) {
                GetServiceCfgPresenter presenter = new GetServiceCfgPresenter(context);
                presenter.requestGetServiceCfg(null, -1);
            }
        } else {
            GetServiceCfgPresenter presenter = new GetServiceCfgPresenter(context);
            presenter.requestGetServiceCfg(null, -1);
        }
    }

    public void saveServiceCfg(Context context, ServiceCfg cfg) {
        serviceCfg = cfg;
        Gson gson = new Gson();
        SharedPreferenceUtil.setStringDataIntoSP(context, "login_sp_name", "login_service_cfg", gson.toJson(cfg));
    }

    public void cleanServiceCfg(Context context) {
        serviceCfg = null;
        SharedPreferenceUtil.deleteValueInSP(context, "login_sp_name", "login_service_cfg");
    }

    /**
     * Reloads from storage only when the cache is null, and does not call isValid; returns null
     * when nothing is stored.
     */
    public ServiceCfg getServiceCfg(Context context) {
        if (serviceCfg == null) {
            String serviceCfgStr = SharedPreferenceUtil.getStringValueFromSP(context, "login_sp_name", "login_service_cfg", null);
            if (!TextUtils.isEmpty(serviceCfgStr)) {
                Gson gson = new Gson();
                serviceCfg = gson.fromJson(serviceCfgStr, ServiceCfg.class);
            }
        }
        return serviceCfg;
    }
}
