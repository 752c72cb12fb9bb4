/*
 * Fetches the store list near a given location and reports it through ScIntroduceEvent on the
 * event bus. A parsed list is posted as type "2". A failed request or a failed JSON parse is
 * posted as type "3" with a message and the loading-more flag set. The request always asks for the
 * first page.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.viewmodel;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event.ScIntroduceEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.SCService;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.ScAllStoreBuilder;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class ScPromptVM extends BaseViewModel {

    private String TAG = ScPromptVM.class.getSimpleName();


    /**
     * Coordinates arrive as strings and are passed to the builder unchanged; the page number is
     * fixed at "1", so this call never pages further.
     */
    public void requestStore(String latitude,String logotude){
        ScAllStoreBuilder allStoreBuilder = (ScAllStoreBuilder) SCService.getInstance().getRequestBuilder(SCService.REQUEST_GET_ALL_STORE);
        BLSRequest request = allStoreBuilder
                .setLantitude(latitude)
                .setLongitude(logotude)
                .setPageNo("1")
                .build();
        getDataPromise(SCService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then " + "requestStore=" + result.toString());
                afterStore(result.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except " + "requestStore=" + result.toString());
                String msg;
                if (result instanceof Exception) {
                    Exception e = (Exception) result;
                    msg = e.getMessage();
                } else {
                    msg = result.toString();
                }
                ScIntroduceEvent event = new ScIntroduceEvent();
                // Both failure paths set the loading-more flag along with type "3", so the two
                // failures post identical events apart from the message.
                event.setLoadingMore(true);
                event.setMsg(msg);
                event.setType("3");
                BaseActivity.eventBus.post(event);
                return null;
            }
        });
    }

    private void afterStore(String jData){
        try {
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(jData);
            // The anonymous TypeToken subclass keeps the generic type List<ScStoreInfoBean> at
            // runtime, so Gson builds ScStoreInfoBean elements rather than generic maps.
            Type type = new TypeToken<List<ScStoreInfoBean>>(){}.getType();
            Gson gson = new Gson();
            // optString turns the "list" array back into its JSON text, which Gson then parses a
            // second time into beans.
            List<ScStoreInfoBean> list = (List<ScStoreInfoBean>) NBSGsonInstrumentation.fromJson(gson, jsonObject.optString("list"), type);
            ScIntroduceEvent event = new ScIntroduceEvent();
            event.setStoreList(list);
            event.setType("2");
            BaseActivity.eventBus.post(event);
        } catch (JSONException e) {
            // A body that is not JSON posts a failure event.
            e.printStackTrace();
            ScIntroduceEvent event = new ScIntroduceEvent();
            event.setLoadingMore(true);
            event.setMsg(e.getMessage());
            event.setType("3");
            BaseActivity.eventBus.post(event);
        }
    }

}
