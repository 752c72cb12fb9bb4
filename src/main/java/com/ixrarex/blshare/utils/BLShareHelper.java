/*
 * Static entry that opens the share dialog from a JSON payload. A one-second debounce is shared by
 * every caller in the process. The invite and hui helpers only put a "flag" key and then go
 * through the same goToShare path, so they are debounced too.
 */
package com.ixrarex.blshare.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixrarex.blshare.ShareConstants;
import com.ixrarex.blshare.view.ShareHomeDialog;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 分享业务入口
 */
public class BLShareHelper {


    protected static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static and shared across all callers; it starts at 0, so the first request always passes the
     * time check.
     */
    protected static long lastClickTime = 0;

    /**
     * 跳转到分享首页
     *
     * @param mContext
     * @param jsonObject
     */
    public static void goToShare(Context mContext, JSONObject jsonObject) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Strictly greater than 1000 ms: a request at 5000 followed by one at 5800 (800 ms) or at
        // 6000 (exactly 1000 ms) is ignored. A null payload is ignored without updating the
        // timestamp.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME && jsonObject != null) {
            lastClickTime = currentTime;
            // The app id is stored in the ShareConstants singleton only when present and
            // non-empty; otherwise any earlier value is kept.
            if(!TextUtils.isEmpty(jsonObject.optString("weChatAppId"))){
                ShareConstants.getInstance().setWeChatAppId(jsonObject.optString("weChatAppId"));
            }
            ShareHomeDialog sDialog = new ShareHomeDialog(mContext, jsonObject);
            sDialog.show();
        }
    }

    /***
     * 邀请朋友/活动页跳转
     * @param mContext
     */
    @Deprecated
    public static void inviteShare(Context mContext) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flag", "invite");
            BLShareHelper.goToShare(mContext, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("BLShareHelper", "老带新分享出错!");
        }
    }

    /***
     * 邀请朋友/活动页老带新
     * @param mContext
     */
    public static void inviteShareNew(Context mContext) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("flag", "inviteNew");
            BLShareHelper.goToShare(mContext, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("BLShareHelper", "老带新分享出错!");
        }
    }


    /***
     * 商品详情-人人惠分享
     * @param mContext
     * @param jsonObject
     */
    public static void huiShare(Context mContext, JSONObject jsonObject) {
        try {
            // This writes into the caller's object, overwriting any existing "flag" value. The
            // object must be non-null, because only JSONException is caught.
            jsonObject.put("flag", "renShare");
            BLShareHelper.goToShare(mContext, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("BLShareHelper", "商品详情-人人惠分享!");
        }
    }

}
