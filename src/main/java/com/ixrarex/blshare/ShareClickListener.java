/*
 * Click handler that builds a fixed sample share payload and opens the share dialog through
 * BLShareHelper, using the held activity as the context.
 */
package com.ixrarex.blshare;

import android.view.View;

import com.ixrarex.blshare.utils.BLShareHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit trace calls bracket the whole handler, including the JSON-building
        // path.
        NBSEventTraceEngine.onClickEventEnter(v,this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title", "分享标题");
            jsonObject.put("content", "i示例云享生活，在指间在云间");
            jsonObject.put("linkUrl", "https://m.shop.example");
            jsonObject.put("imageUrl", "http://img.shop.example/site-1/images/store/logo/2017/03/1651910290.jpg");
            jsonObject.put("activityCode", "MD1499145777862");
            jsonObject.put("taskCode", "201703150003");

            // goToShare may ignore this click if it comes within one second of the previous share
            // request.
            BLShareHelper.goToShare(activity, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
