/*
 * Requests the content of one search resource slot for the current store and passes the result to
 * the screen as a QhSearchEvent. Nothing is sent when no current store is set. Nothing is posted
 * when the request fails or returns no deploy entries, and failures are only logged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhSearchEvent;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhQuerySiteResourceBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreService;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;

public class QhSearchVM extends BaseViewModel {

    private String TAG ="QhSearchVM";

    /**
     * 请求搜索资源位
     */
    public void requestResource(final String resourceId) {

        if (QhAppContext.getCurrentStore() != null) {

            // The shop id is the current store's code. The caller's resourceId is used both in the
            // request and in the event.
            QhQuerySiteResourceBuilder builder = (QhQuerySiteResourceBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_QUERY_SITE_RESOURCE);
            BLSRequest request = builder.setShopId(QhAppContext.getCurrentStore().getStoreCode())
                    .setResourceId(resourceId)
                    .setStatus(4)
                    .build();
            getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object data) {
                            String json_str = data.toString();
                            Logger.i(TAG, "then site requestResource:" + json_str);
                            QhResourceListBean resourceListBean = new Gson().fromJson(json_str, QhResourceListBean.class);
                            // An event is posted only for a non-null bean with a non-empty deploy
                            // list, and the bean goes through QhResourceHelper.filterResources
                            // before it is posted.
                            if (resourceListBean != null && resourceListBean.getOnlineDeployList() != null && resourceListBean.getOnlineDeployList().size() > 0) {
                                QhResourceHelper.filterResources(resourceListBean);
                                QhSearchEvent event = new QhSearchEvent();
                                event.setType("1");
                                // resourceId is echoed back so a subscriber handling several slots
                                // can tell which request this result answers.
                                event.setResourceId(resourceId);
                                event.setBean(resourceListBean);
                                BaseActivity.eventBus.post(event);
                            }
                            return null;
                        }
                    })
                    .except(new IBLPromiseResultHandler() {
                        @Override
                        public Object onResult(Object data) {
                            Logger.i(TAG, "except site requestResource:" + data.toString());
                            return null;
                        }
                    });

        }
    }
}
