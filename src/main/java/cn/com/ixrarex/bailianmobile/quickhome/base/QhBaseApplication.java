/*
 * Sets up the networking layer for one environment and resets the shared store and address state.
 * It also exposes the base application instance as the app context.
 */
package cn.com.ixrarex.bailianmobile.quickhome.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.bl.sdk.base.BaseApplication;

public class QhBaseApplication extends BaseApplication {
    /**
     * Any environment other than "prd", "pre" or "sit" falls back to "prd"; for example, "dev" or
     * null becomes "prd". Only after that does it call ApiManager.init and clear the current store
     * and address in QhAppContext.
     */
    public static void initQh(Context context, String environment) {
        if (!TextUtils.equals("prd", environment)
                && !TextUtils.equals("pre", environment)
                && !TextUtils.equals("sit", environment)) {
            environment = "prd";
        }

        ApiManager.init(context, environment);
        QhAppContext.setCurrentStore(null);
        QhAppContext.setAddress(null, null, null, null);
    }

    public static Application getAppContext() {
        return getInstance();
    }
}
