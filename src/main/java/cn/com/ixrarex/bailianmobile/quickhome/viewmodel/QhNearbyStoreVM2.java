/*
 * Resolves an address to coordinates, loads pages of nearby stores and reads the store service
 * configuration, and reports each result to subscribers by posting a QhNearbyStoreEvent2 on
 * BaseActivity.eventBus. The event's type tells results apart: 0 for coordinates, 1 for a page of
 * stores, 2 for the service list and 3 for a failed store request. Each request goes through
 * getDataPromise; its then handler parses the response text and its except handler logs. The
 * isRequestForStore flag is the one mutable field: getStore sets it before sending and both of its
 * handlers clear it, so a second call while one is in flight is dropped without any event.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhNearbyStoreEvent2;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhCartService;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhConfigService;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhGetConfigByKeyBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhAddressChangeLatitudeAndLongitudeBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhAllStoreBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreService;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QhNearbyStoreVM2 extends BaseViewModel {
    private final String TAG = "QhNearbyStoreVM2";
    /**
     * True from the moment getStore sends a request until its success or failure handler runs.
     */
    private boolean isRequestForStore;

    public QhNearbyStoreVM2() {
        this.isRequestForStore = false;
    }

    /**
     * Sends the address to the store service's address-to-location request and posts a type 0
     * event carrying the longitude and latitude of the first geocode.
     */
    public void getLatitudeAndlongitude(String address) {
        QhAddressChangeLatitudeAndLongitudeBuilder builder=(QhAddressChangeLatitudeAndLongitudeBuilder)QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_ADDRESS_TO_LOCATION);
        BLSRequest request=builder.setAddress(address).build();
        getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object data) {
                Logger.i("QhNearbyStoreVM2", "then getLatitudeAndlongitude=" + data.toString());
                try {
                    JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data.toString());
                    // A count of zero posts nothing, and a missing count or geocodes array throws
                    // JSONException, which is caught below, so the subscriber only hears of
                    // success.
                    if (jsonObject.getInt("count") > 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("geocodes");
                        String location = jsonArray.getJSONObject(0).getString("location");
                        QhNearbyStoreEvent2 event = new QhNearbyStoreEvent2();
                        // The location is split at its first comma, longitude before latitude:
                        // "121.47,31.23" gives longitude "121.47" and latitude "31.23". A location
                        // with no comma posts nothing.
                        if (!TextUtils.isEmpty(location) && location.indexOf(",") != -1) {//经度和纬度
                            int index = location.indexOf(",");
                            event.setLongitude(location.substring(0, index));
                            event.setLatitude(location.substring(index + 1, location.length()));
                            event.setType(0);
                            BaseActivity.eventBus.post(event);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object o) {
                    // A failed lookup is logged only and posts no event, unlike a failed getStore.
                    Logger.i("QhNearbyStoreVM2", "except getLatitudeAndlongitude=" +o.toString());
                    return null;
                }
            }
        );
    }

    /**
     * Requests one page of stores around the given point, with jsonObject passed to the builder as
     * store info. The pageNumber is copied into the resulting event so the subscriber can tell a
     * first load from a later page.
     */
    public void getStore(String latitude, String longitude, JsonObject jsonObject, final int pageNumber) {
        // Calls made while a request is pending return at once and post nothing.
        if(!isRequestForStore){
            isRequestForStore = true;
            QhAllStoreBuilder builder = (QhAllStoreBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_ALL_STORE);
            BLSRequest request = builder.setLatitude(latitude)
                    .setLongitude(longitude)
                    .setStoreInfo(jsonObject)
                    .setPageNumber(pageNumber)
                    .build();
            getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object data) {
                    // Cleared before parsing, so a parse error caught below still lets the next
                    // getStore call through.
                    isRequestForStore = false;
                    Logger.i("QhNearbyStoreVM2", "then getStore=" + data.toString());
                    try {
                        JSONObject jsonObject = NBSJSONObjectInstrumentation.init(data.toString());
                        Type type = new TypeToken<List<QhStoreInfoBean>>() {
                        }.getType();
                        // optString gives an empty string when the response has no "list" key.
                        String list = jsonObject.optString("list");
                        QhNearbyStoreEvent2 event = new QhNearbyStoreEvent2();
                        List<QhStoreInfoBean> qhStoreInfoBeanList;
                        // An empty list still posts a type 1 event, so the subscriber learns that
                        // the page held no stores.
                        if (TextUtils.isEmpty(list)) {
                            qhStoreInfoBeanList = new ArrayList<>();
                        } else {
                            Gson gson = new Gson();
                            qhStoreInfoBeanList = gson.fromJson(list, type);
                        }
                        event.setPageNumber(pageNumber);
                        event.setQhStoreInfoBeanList(qhStoreInfoBeanList);
                        event.setPageNumber(pageNumber);
                        event.setType(1);
                        BaseActivity.eventBus.post(event);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }).except(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object errorResponse) {
                    // Cleared here as well, so a failed request does not block every later
                    // getStore call.
                    isRequestForStore = false;
                    Logger.i("QhNearbyStoreVM2", "except getStore=" + errorResponse.toString());
                    String msg;
                    // Exceptions supply their message; any other error object is shown through
                    // toString.
                    if (errorResponse instanceof Exception) {
                        msg = ((Exception) errorResponse).getMessage();
                    } else {
                        msg = errorResponse.toString();
                    }
                    QhNearbyStoreEvent2 event = new QhNearbyStoreEvent2();
                    // The failure event carries no store list, only the message and the load-more
                    // flag.
                    event.setType(3);
                    // Marks the failure as a load-more failure for the subscriber when a later
                    // page was asked for.
                    event.setLoadMore(pageNumber > 1);
                    event.setMsg(msg);
                    BaseActivity.eventBus.post(event);
                    return null;
                }
            });
        }
    }

    /**
     * Looks up the config entry keyed "app_store_service" and posts its value, parsed as a list of
     * store service beans, as a type 2 event.
     */
    public void queryConfig() {
        QhGetConfigByKeyBuilder builder = (QhGetConfigByKeyBuilder) QhConfigService.getInstance().getRequestBuilder(QhConfigService.REQUEST_GET_CONFIG_BY_KEY);
        BLSRequest request = builder.setKey("app_store_service").build();
        getDataPromise(QhCartService.getInstance(), request).then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i("QhNearbyStoreVM2", "then queryConfig:" + data.toString());
                        try {
                            Gson gson = new Gson();
                            JsonObject json = gson.fromJson(data.toString(), JsonObject.class);
                            // A response without a "value" member posts nothing.
                            if (json != null && json.get("value") != null) {
                                // The value holds the JSON text with quotes written as &quot;, so
                                // they are turned back into real quotes before parsing.
                                String jsDesc = json.get("value").getAsString().replaceAll("&quot;", "\"");
                                // The store service bean is written with its full package name
                                // because its simple name is the same as the imported
                                // QhStoreService request class.
                                Type listType = new TypeToken<List<cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreService>>() {
                                }.getType();
                                List<cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreService> storeServiceList = gson.fromJson(jsDesc, listType);
                                QhNearbyStoreEvent2 event = new QhNearbyStoreEvent2();
                                event.setStoreServiceList(storeServiceList);
                                event.setType(2);
                                BaseActivity.eventBus.post(event);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                }
        ).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object errorResponse) {
                // A failed config request is logged only and posts no event.
                Logger.i("QhNearbyStoreVM2", "except queryConfig:" + errorResponse.toString());
                return null;
            }
        });
    }

    /**
     * Lets callers see whether a store request is still pending.
     */
    public boolean isRequestForStore() {
        return isRequestForStore;
    }

    /**
     * Lets callers set the guard directly; setting it to false allows a new getStore call while a
     * request is still in flight.
     */
    public void setRequestForStore(boolean requestForStore) {
        isRequestForStore = requestForStore;
    }

}
