/*
 * Sends a member's id to the share-station-task endpoint and turns the answer into a ShareEvent
 * posted on the default EventBus from each callback. The channel id never goes to the server; it
 * is echoed back so subscribers know which share channel asked. A failure event carries a message
 * and no share.
 */
package com.bl.sdk.view.share.vm;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.bl.sdk.R;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.view.share.BLStationShare;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the salesman's share task for the whole-station share and posts it as a ShareEvent on the
 * default EventBus.
 */
public class ShareVM {
    private static final String TAG = "ShareVM";

    /**
     * channelId is final because the anonymous callback captures it and copies it into the event.
     */
    public void getShareStationTask(String memberId, final int channelId) {
        JSONObject data = new JSONObject();
        try {
            data.put("memberId", memberId);
        } catch (JSONException e) {
            // A failed put only logs; the query is still sent with the body as it stands.
            Log.e(TAG, e.getMessage());
        }
        NetworkHelper.query("app/share/getShareStationTask.htm", data, new NetworkCallback<BLStationShare>() {
            @Override
            public void onSuccess(@NonNull CCResult rawResult, BLStationShare convertedResult) {
                // A success without a converted body is treated as a failure; failMessage(null)
                // then gives the generic string.
                if (convertedResult != null) {
                    EventBus.getDefault().post(new ShareEvent(null, convertedResult, channelId));
                } else {
                    EventBus.getDefault().post(new ShareEvent(failMessage(null), null, channelId));
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                EventBus.getDefault().post(new ShareEvent(failMessage(result), null, channelId));
            }
        });
    }

    /**
     * The server's message on a business error, the generic one otherwise.
     */
    private String failMessage(CCResult result) {
        // Example: a result that reports success but has an empty error message still falls
        // through to the generic string.
        if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.getErrorMessage())) {
            return result.getErrorMessage();
        }
        return BaseApplication.getInstance().getString(R.string.share_request_fail);
    }
}
