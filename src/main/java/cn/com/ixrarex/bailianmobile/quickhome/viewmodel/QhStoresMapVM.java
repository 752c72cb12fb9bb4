/*
 * Runs three store lookups through the QhStoreService singleton: all stores, stores supporting the
 * service near a GPS position, and one store's details. Each outcome is posted as a
 * QhStoreMapEvent on the event bus instead of being returned. Every method fetches a typed builder
 * from the service, builds and executes the request, then attaches two handlers. The success
 * handler parses the result's string form with Gson, and the failure handler turns the error into
 * a message. Subscribers tell results apart by event type, and an event counts as successful only
 * when parsing produced a non-null bean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhFindAllStoreResponse;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreMapEvent;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhFindAllStoreBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhSearchStoreListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreDetailsBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreService;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import org.greenrobot.eventbus.EventBus;

public class QhStoresMapVM extends BaseViewModel {

    /**
     * Read once when the view model is created, so events go to whatever bus BaseActivity held at
     * that moment and subscribers must be registered on that same bus.
     */
    private EventBus eventBus = BaseActivity.eventBus;

    private String TAG = "QhStoresMapVM";

    /**
     * 状态 1  获取全部门店接口
     */
    public void getAllStore(){
        // The builder is looked up by request constant and cast, which relies on the service
        // returning the matching builder type; a mismatch throws ClassCastException before any
        // event is posted.
        QhFindAllStoreBuilder qhFindAllStoreBuilder = (QhFindAllStoreBuilder)
                QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_FIND_ALL_STORE);
        BLSRequest request = qhFindAllStoreBuilder.build();
        QhStoreService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Gson gson = new Gson();
                // Gson yields null for an empty body, which leads to the unsuccessful branch
                // below; text that is not valid JSON throws JsonSyntaxException out of this
                // handler instead.
                QhFindAllStoreResponse response = gson.fromJson(result.toString(), QhFindAllStoreResponse.class);
                QhStoreMapEvent event = new QhStoreMapEvent();
                event.setEventType(QhStoreMapEvent.EVENT_REQUEST_FIND_ALL_STORE_FOR_MAP);
                if (response != null) {
                    event.setSuccessful(true);
                    // The whole response object is attached without checking its contents, so a
                    // parsed but empty response still counts as successful.
                    event.setQhFindAllStoreResponse(response);
                } else {
                    event.setSuccessful(false);
                }
                eventBus.post(event);
                return null;
            }
        }).except((new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object errorResult) {
                // An exception contributes its message, which may be null; any other error object
                // is turned into text with toString.
                String result ;
                if(errorResult instanceof Exception){
                    result = ((Exception)errorResult).getMessage();
                }else{
                    result = errorResult.toString();
                }
                QhStoreMapEvent event = new QhStoreMapEvent();
                // Failures carry the same event type as successes, so subscribers must branch on
                // the successful flag rather than on the type.
                event.setEventType(QhStoreMapEvent.EVENT_REQUEST_FIND_ALL_STORE_FOR_MAP);
                event.setSuccessful(false);
                event.setMsg(result);
                eventBus.post(event);

                return null;
            }
        }));
    }

    /**
     * 状态 2
     * 根据自身用户经纬度获取支持所需服务的门店
     */
    public void getSupportServiceStores(String latitude, String longitude) {
        QhSearchStoreListBuilder qhSearchStoreListBuilder = (QhSearchStoreListBuilder)
                QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_SEARCH_STORE_LIST);
        // Latitude comes first; both strings go to the builder as given, with no parsing or range
        // check here.
        BLSRequest request = qhSearchStoreListBuilder.setGpsPosition(latitude,longitude).build();
        QhStoreService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then requestStoreListByGps = " + result.toString());
                Gson gson = new Gson();
                QhStoreListInfoBean qhStoreListInfoBean
                        = gson.fromJson(result.toString(), QhStoreListInfoBean.class);

                QhStoreMapEvent event = new QhStoreMapEvent();
                // Both handlers of this call use the literal type 2 rather than a named constant,
                // so a subscriber must match on 2 to receive these results.
                event.setEventType(2);
                if (qhStoreListInfoBean != null) {
                    event.setSuccessful(true);
                    event.setQhStoreListInfoBean(qhStoreListInfoBean);
                } else {
                    event.setSuccessful(false);
                }
                eventBus.post(event);
                return null;
            }
        }).except((new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object errorResult) {
                String result ;
                if(errorResult instanceof Exception){
                    result = ((Exception)errorResult).getMessage();
                }else{
                    result = errorResult.toString();
                }
                QhStoreMapEvent event = new QhStoreMapEvent();
                event.setEventType(2);
                event.setSuccessful(false);
                event.setMsg(result);
                eventBus.post(event);

                return null;
            }
        }));
    }

    /**
     * 状态 3  获取一家门店详细信息
     * @param qhStorePositionInfoBean
     */
    public void getStoreDetail(QhStorePositionInfoBean qhStorePositionInfoBean) {
        // Only the store code and store type are taken from the position bean; a null bean throws
        // NullPointerException before any request is sent.
        QhStoreDetailsBuilder locationStoreBuilder = (QhStoreDetailsBuilder)
                QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_STORE_DETAILS);
        BLSRequest request = locationStoreBuilder
                .setStoreCode(qhStorePositionInfoBean.getStoreCode())
                .setStoreType(qhStorePositionInfoBean.getStoreType())
                .build();
        QhStoreService.getInstance().exec(request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then getStoreDetail:" + result.toString());
                Gson gson = new Gson();
                QhStoreInfoBean qhStoreInfoBean
                        = gson.fromJson(result.toString(), QhStoreInfoBean.class);
                    QhStoreMapEvent event = new QhStoreMapEvent();
                    event.setEventType(QhStoreMapEvent.EVENT_REQUEST_STORE_DETAILS);
                if (qhStoreInfoBean != null) {
                        event.setSuccessful(true);
                        event.setQhStoreInfoBean(qhStoreInfoBean);
                    } else {
                        event.setSuccessful(false);
                    // When the typed parse gives null, the same text is parsed again as a generic
                    // JsonObject to recover a server message for the failure event.
                    JsonObject jsonObject;
                    try {
                        jsonObject = gson.fromJson(result.toString(), JsonObject.class);
                        // Reads a string "msg" field when present; a syntax error, an empty body or
                        // a missing field leaves msg unset on the posted event.
                        if (jsonObject != null && jsonObject.get("msg") != null) {
                            String msgDetail = jsonObject.get("msg").getAsString();
                            event.setMsg(msgDetail);
                        }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                // The event is posted whether or not the typed parse produced a bean.
                eventBus.post(event);
                return null;
            }
        }).except((new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object errorResult) {
                String result ;
                if(errorResult instanceof Exception){
                    result = ((Exception)errorResult).getMessage();
                }else{
                    result = errorResult.toString();
                }
                QhStoreMapEvent event = new QhStoreMapEvent();
                event.setEventType(QhStoreMapEvent.EVENT_REQUEST_STORE_DETAILS);
                event.setSuccessful(false);
                event.setMsg(result);
                eventBus.post(event);

                return null;
            }
        }));
    }
}
