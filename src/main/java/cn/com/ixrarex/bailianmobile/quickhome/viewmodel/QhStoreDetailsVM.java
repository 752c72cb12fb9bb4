/*
 * Serves the store details screen with three independent requests, each posting its own event type
 * on BaseActivity.eventBus. queryStoreDetailsResourceId reads a configuration entry holding
 * resource id records and posts them as a QhStoreDetailsConfigureEvent. requestSiteResource
 * fetches resources for the given ids and shop and posts the filtered list as a
 * QhStoreDetailsResourceEvent, and requestStoreDetails fetches the store's info and posts it as a
 * QhStoreDetailsEvent. The methods share no state, and their failure handlers only log.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStroeResourceIdBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreDetailsConfigureEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreDetailsEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreDetailsResourceEvent;
import cn.com.ixrarex.bailianmobile.quickhome.service.cart.QhCartService;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhConfigService;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhGetConfigByKeyBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhQuerySiteResourceBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreDetailsBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreService;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class QhStoreDetailsVM extends BaseViewModel {


    private final String TAG = "QhStoreDetailsVM";

    /**
     * 请求超市资源
     */
    public void requestSiteResource(String resourceIds, String shopId) {

        // Empty or null resource ids send no request at all.
        if (!TextUtils.isEmpty(resourceIds)) {

            QhQuerySiteResourceBuilder builder = (QhQuerySiteResourceBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_QUERY_SITE_RESOURCE);
            BLSRequest request = builder.setShopId(shopId)
                    .setResourceId(resourceIds)
                    .setStatus(4)
                    .build();

            getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object data) {
                            Logger.i(TAG, "then site resource:" + data.toString());
                            QhResourceListBean resourceListBean = new Gson().fromJson(data.toString(), QhResourceListBean.class);
                            if (resourceListBean != null) {
                                // The deploy list goes through QhResourceHelper.filterResources,
                                // and an event is posted only when a non-empty list remains.
                                List<QhResourceBean> resourceBeanList = QhResourceHelper.filterResources(resourceListBean.getOnlineDeployList());
                                if (resourceBeanList != null && resourceBeanList.size() > 0) {
                                    QhStoreDetailsResourceEvent event = new QhStoreDetailsResourceEvent();
                                    // The event id comes from the response's resource id turned
                                    // into a string, not from the resourceIds argument, so
                                    // subscribers match results by what the server returned.
                                    event.setId(resourceListBean.getResourceId() + "");
                                    event.setmList(resourceBeanList);
                                    BaseActivity.eventBus.post(event);
                                }
                            }
                            return null;
                        }
                    })
                    .except(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object data) {
                            Logger.i(TAG, "except site resource:" + data.toString());
                            return null;
                        }
                    });

        }
    }


    /**
     * 查询超市详情资源id
     */
    public void queryStoreDetailsResourceId() {

        QhGetConfigByKeyBuilder builder = (QhGetConfigByKeyBuilder) QhConfigService.getInstance().getRequestBuilder(QhConfigService.REQUEST_GET_CONFIG_BY_KEY);
        // The config key is fixed, and the response is read below for a "value" string that holds
        // the list of records.
        BLSRequest request = builder.setKey("app_store_resource_id_config").build();

        getDataPromise(QhConfigService.getInstance(), request).then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i(TAG, "then queryStoreDetailsResourceId:" + data.toString());
                        try {
                            Gson gson = new Gson();
                            // The response is first parsed into a generic JsonObject because the
                            // list sits as an escaped string inside "value" rather than as a JSON
                            // array.
                            JsonObject resObject = gson.fromJson(data.toString(), JsonObject.class);

                            // With no response object or no "value" field, no event is posted.
                            if (resObject != null && resObject.get("value") != null) {
                                // The value is a JSON array stored with escaped quotes; &quot;
                                // becomes a plain quote before parsing, e.g. [{&quot;k&quot;:1}]
                                // turns into [{"k":1}].
                                String resJsonStr = resObject.get("value").getAsString().replaceAll("&quot;", "\"");
                                java.lang.reflect.Type listType = new TypeToken<List<QhStroeResourceIdBean>>() {
                                }.getType();
                                // Gson needs the TypeToken to build a typed List. A malformed
                                // value throws JsonSyntaxException, which is caught, and then
                                // nothing is posted.
                                List<QhStroeResourceIdBean> resultList = gson.fromJson(resJsonStr, listType);

                                QhStoreDetailsConfigureEvent event = new QhStoreDetailsConfigureEvent();
                                event.setBeanList(resultList);
                                BaseActivity.eventBus.post(event);
                            }

                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i(TAG, "except queryStoreDetailsResourceId:" + data.toString());
                        return null;
                    }
                });

    }


    /**
     * 请求超市详情信息
     *
     */
    public void requestStoreDetails(String storeCode, String storeType) {

        QhStoreDetailsBuilder builder = (QhStoreDetailsBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_STORE_DETAILS);
        // The store code and store type are passed on as given.
        BLSRequest request = builder.setStoreCode(storeCode)
                .setStoreType(storeType)
                .build();

        getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i(TAG, "then requestStoreDetails:" + data.toString());
                        // The parsed store info is posted directly in a QhStoreDetailsEvent.
                        QhStoreInfoBean storeInfoBean = new Gson().fromJson(data.toString(), QhStoreInfoBean.class);
                        QhStoreDetailsEvent event = new QhStoreDetailsEvent();
                        event.setBean(storeInfoBean);
                        BaseActivity.eventBus.post(event);
                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i(TAG, "except requestStoreDetails:" + data.toString());
                        return null;
                    }
                });

    }
}
