/*
 * Serves the scan screen with two calls through SCService: loading the cart for a store and adding
 * a scanned barcode to it. Both requests include the member id from QhAppContext. On success each
 * parses the response inline into ScCartBean and posts it as a ScScanCodeEvent on
 * BaseActivity.eventBus. A failure posts a message instead, taken from the Exception or from the
 * failure object's text. No state is kept between calls apart from the log tag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.viewmodel;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event.ScScanCodeEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.SCService;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.ScAddCartBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.ScQueryCartBuilder;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

/**
 * Scan screen view model. Results are posted as ScScanCodeEvent with string types: "1" for a cart
 * query, "2" for an add and "3" for a failed request.
 */
public class ScScanCodeVM extends BaseViewModel {

    private String TAG = ScScanCodeVM.class.getSimpleName();

    /**
     * Unlike the basket view model, this parses the cart inside the success handler instead of
     * through a helper method.
     */
    public void requestQueryCart(String storeCode) {
        ScQueryCartBuilder scQueryCartBuilder = (ScQueryCartBuilder) SCService.getInstance().getRequestBuilder(SCService.REQUEST_QUERY_CART);
        BLSRequest request = scQueryCartBuilder
                .setStoreCode(storeCode)
                .setMemberId(QhAppContext.getMemId())
                .build();
        getDataPromise(SCService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then " + "requestQueryCart=" + result.toString());

                ScScanCodeEvent event = new ScScanCodeEvent();
                event.setType("1");
                Gson gson = new Gson();
                // The whole body is parsed as a cart with no status check, so whatever fields the
                // response holds end up in the bean.
                ScCartBean bean = NBSGsonInstrumentation.fromJson(gson, result.toString(), ScCartBean.class);
                event.setBean(bean);
                BaseActivity.eventBus.post(event);
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            // A failed query is logged and posted as a type "3" event so the screen is notified.
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except " + "requestQueryCart=" + result.toString());
                ScScanCodeEvent event = new ScScanCodeEvent();
                event.setType("3");
                event.setMsg(result instanceof Exception ? ((Exception) result).getMessage() : result.toString());
                BaseActivity.eventBus.post(event);
                return null;
            }
        });
    }

    /**
     * Adds exactly one unit per call, since the quantity is fixed at 1; scanning the same barcode
     * twice sends two separate add requests.
     */
    public void requestAddCart(String strordeCode, String barCode, String bizId) {
        ScAddCartBuilder scAddCartBuilder = (ScAddCartBuilder) SCService.getInstance().getRequestBuilder(SCService.REQUEST_ADD_CART);
        BLSRequest request = scAddCartBuilder
                .setMemberId(QhAppContext.getMemId())
                .setStoreCode(strordeCode)
                .setBarCode(barCode)
                .setBizId(bizId)
                .setQuantity(1)
                .build();
        getDataPromise(SCService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then " + "requestAddCart=" + result.toString());
                ScScanCodeEvent event = new ScScanCodeEvent();
                event.setType("2");
                Gson gson = new Gson();
                // The add response is parsed as a full cart, so subscribers receive the updated
                // basket rather than just the added item.
                ScCartBean bean = NBSGsonInstrumentation.fromJson(gson, result.toString(), ScCartBean.class);
                event.setBean(bean);
                BaseActivity.eventBus.post(event);
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object result) {
                // Same message rule as the query failure: an Exception's message, or else the
                // failure object's toString().
                String msg;
                if (result instanceof Exception) {
                    Exception e = (Exception) result;
                    msg = e.getMessage();
                } else {
                    msg = result.toString();
                }
                ScScanCodeEvent event = new ScScanCodeEvent();
                event.setType("3");
                event.setMsg(msg);
                BaseActivity.eventBus.post(event);
                // Here logging happens after the event is posted, whereas the other handlers log
                // first.
                Logger.i(TAG, "except " + "requestAddCart=" + result.toString());
                return null;
            }
        });
    }
}
