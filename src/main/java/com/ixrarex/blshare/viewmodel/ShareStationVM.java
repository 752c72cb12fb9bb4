package com.ixrarex.blshare.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.ixrarex.blshare.R;
import com.ixrarex.blshare.bean.ShareAdDeploy;
import com.ixrarex.blshare.bean.ShareDeliveryBean;
import com.ixrarex.blshare.bean.ShareOldBNewBean;
import com.ixrarex.blshare.bean.ShareTaskBean;
import com.ixrarex.blshare.event.ShareStationEvent;
import com.ixrarex.blshare.utils.ShareProviderUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches what a share channel needs and posts the answer as a ShareStationEvent on the default
 * EventBus, carrying the channel id it was asked for. A failure posts an event with only
 * resultFail set.
 */
public class ShareStationVM {
    private static final String TAG = "ShareStationVM";
    /**
     * Ad resource holding the invite-a-friend share card.
     */
    private static final String RESOURCE_OLD_TAKE_NEW = "7412";
    /**
     * Marks a share whose content came with the call itself (comShare, huiShare, renShare,
     * redShare); ShareHomeDialog takes these as "redShare".
     */
    private static final String COM_SHARE = "redShare";

    private WeakReference<Context> mContext;

    public ShareStationVM(Context context) {
        mContext = new WeakReference<>(context);
    }

    /**
     * Invite a friend (old version): the share card is the first advert of the invite resource.
     */
    public void getOldTakeNew(final int channelId) {
        JSONObject data = new JSONObject();
        try {
            JSONObject resReq = new JSONObject();
            resReq.put("resourceId", RESOURCE_OLD_TAKE_NEW);
            data.put("otherresource", resReq);
            data.put("activity", new JSONArray());
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        NetworkHelper.query("app/site/queryAdDeploy.htm", data, new ShareCallback<ShareAdDeploy>(channelId) {
            @Override
            void fill(ShareStationEvent event, ShareAdDeploy result) {
                event.setAdDeploy(result);
            }
        });
    }

    /**
     * Invite a new member: the member's invite card and the page the friend receives.
     */
    public void getOldBandNew(final int channelId) {
        JSONObject data = new JSONObject();
        try {
            data.put("memberId", ShareProviderUtils.getMemberId(mContext.get()));
            data.put("member_token", ShareProviderUtils.getMemberToken(mContext.get()));
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        NetworkHelper.query("app/share/getOldBringNew.htm", data, new ShareCallback<ShareOldBNewBean>(channelId) {
            @Override
            void fill(ShareStationEvent event, ShareOldBNewBean result) {
                event.setbNewBean(result);
            }
        });
    }

    /**
     * The content came with the call, so nothing is fetched.
     */
    public void comShare(int channelId) {
        ShareStationEvent event = new ShareStationEvent();
        event.setChannelId(channelId);
        event.setComShare(COM_SHARE);
        EventBus.getDefault().post(event);
    }

    /**
     * Salesman task share: the tracking values of the task for this member.
     */
    public void getShareStationTask(String taskCode, final int channelId) {
        JSONObject data = new JSONObject();
        try {
            data.put("taskCode", taskCode);
            data.put("memberId", ShareProviderUtils.getMemberId(mContext.get()));
            data.put("member_token", ShareProviderUtils.getMemberToken(mContext.get()));
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        NetworkHelper.query("app/share/getShareStationTask.htm", data, new ShareCallback<ShareTaskBean>(channelId) {
            @Override
            void fill(ShareStationEvent event, ShareTaskBean result) {
                event.setTaskBean(result);
            }
        });
    }

    /**
     * Activity share: the public page of the activity with this code.
     */
    public void findDeliveryByCode(String activityCode, final int channelId) {
        JSONObject data = new JSONObject();
        try {
            data.put("activityCode", activityCode);
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        NetworkHelper.query("app/share/findDeliveryByCode.htm", data, new ShareCallback<ShareDeliveryBean>(channelId) {
            @Override
            void fill(ShareStationEvent event, ShareDeliveryBean result) {
                event.setDeliveryBean(result);
            }
        });
    }

    /**
     * Posts the answer, or the failure message: the server's own on a business error, the generic
     * one otherwise. An empty answer counts as a failure.
     */
    private abstract class ShareCallback<T> extends NetworkCallback<T> {
        private final int channelId;

        ShareCallback(int channelId) {
            this.channelId = channelId;
        }

        abstract void fill(ShareStationEvent event, T result);

        @Override
        public void onSuccess(@NonNull CCResult rawResult, T convertedResult) {
            ShareStationEvent event = new ShareStationEvent();
            event.setChannelId(channelId);
            if (convertedResult != null) {
                fill(event, convertedResult);
            } else {
                event.setResultFail(failMessage(null));
            }
            EventBus.getDefault().post(event);
        }

        @Override
        public void onFailed(@NonNull CCResult result) {
            ShareStationEvent event = new ShareStationEvent();
            event.setChannelId(channelId);
            event.setResultFail(failMessage(result));
            EventBus.getDefault().post(event);
        }

        private String failMessage(CCResult result) {
            if (result != null && result.isSuccess() && result.getErrorMessage() != null) {
                return result.getErrorMessage();
            }
            Context context = mContext.get();
            return context == null ? null : context.getString(R.string.share_request_fail);
        }
    }
}
