/*
 * Reports a login or a registration to analytics under the member id from the stored user info,
 * then binds the SensorsData SDK instance to that same id. Both methods do nothing when no user
 * info is stored. An InvalidDataException is printed and swallowed, so callers never see a
 * failure.
 */
package com.ixrarex.bailianmobile.component.login.util;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;

public class LoginSensorsUtil {
    public static void trackLogin(Context context) {
        // The stored user info is looked up again for each call rather than held in a local
        // variable.
        if (SpUserInfo.getInstance().getUserInfo(context) != null) {
            try {
                SensorsDataAnalysis.trackLogin(context, SpUserInfo.getInstance().getUserInfo(context).getMember_id());
                SensorsDataAPI.sharedInstance(context).login(SpUserInfo.getInstance().getUserInfo(context).getMember_id());
            } catch (InvalidDataException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Works like trackLogin, but the analytics event recorded is a registration instead of a
     * login.
     */
    public static void trackRegister(Context context) {
        if (SpUserInfo.getInstance().getUserInfo(context) != null) {
            try {
                SensorsDataAnalysis.trackRegister(context, SpUserInfo.getInstance().getUserInfo(context).getMember_id());
                SensorsDataAPI.sharedInstance(context).login(SpUserInfo.getInstance().getUserInfo(context).getMember_id());
            } catch (InvalidDataException e) {
                e.printStackTrace();
            }
        }
    }
}
