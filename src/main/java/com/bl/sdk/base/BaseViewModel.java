package com.bl.sdk.base;

import android.text.TextUtils;

import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.IBLSService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View-model base of the sdk: runs BLS requests as promises.
 */
public class BaseViewModel {
    private static final String TAG = "BaseViewModel";

    public BLPromise getDataPromise(IBLSService service, BLSRequest request) {
        return service.exec(request);
    }

    /**
     * Takes the page's JSON parameters; returns them as an object, empty when absent or invalid.
     */
    public JSONObject initVariables(String paramJson) {
        if (!TextUtils.isEmpty(paramJson)) {
            try {
                return new JSONObject(paramJson);
            } catch (JSONException e) {
                Logger.e(TAG, "bad params: " + paramJson);
            }
        }
        return new JSONObject();
    }
}
