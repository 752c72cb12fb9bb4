/*
 * Drives the payment-success screen with four independent requests, each reporting back by posting
 * a QhPaySuccessEvent whose type string tells subscribers which result it carries. getDetailsInfo
 * posts type "4" with the parsed order details, requestSiteResource posts type "0" with the
 * filtered resources, requestShakeForCoupon posts type "2" on success or "3" with a message on
 * failure, and requestCouponTemplate posts type "1" when templates exist. The class keeps no state
 * besides its log tag, so the methods can be called in any order. The shake request is the only
 * one whose failure posts an event; the others only log failures.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import cn.com.ixrarex.bailianmobile.quickhome.activity.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhCouponTemplateBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhShakeForCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhPaySuccessEvent;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhCouponTemplateBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderDetailBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderService;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhShakeForCouponBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhQuerySiteResourceBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.store.QhStoreService;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDateUtil;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhResourceHelper;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付成功界面VM
 */

public class QhPaySuccessVM extends BaseViewModel{

    private final String TAG = "QhPaySuccessVM";

    /**
     * 获取订单详情
     */
    public void getDetailsInfo(String orderNumber) {

        // The details builder comes from the order service's request table under
        // REQUEST_ORDER_DETAILS and is given only the order number.
        QhOrderDetailBuilder paySuccessBuilder = (QhOrderDetailBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_ORDER_DETAILS);
        BLSRequest req = paySuccessBuilder.setOrderNo(orderNumber).build();
        getDataPromise(QhOrderService.getInstance(), req).then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i(TAG, "getDetailsInfo then" + data.toString());
                        // The response string is parsed straight into QhResOrderDetails and placed
                        // in the event as is.
                        QhResOrderDetails qhResOrderDetails = new Gson().fromJson(data.toString(), QhResOrderDetails.class);
                        QhPaySuccessEvent event = new QhPaySuccessEvent();
                        // Type "4" marks this event as carrying order details.
                        event.setType("4");
                        event.setDetails(qhResOrderDetails);
                        BaseActivity.eventBus.post(event);

                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i(TAG, "getDetailsInfo except" + data.toString());
                        return null;
                    }
                });

    }

    /**
     * 请求超市资源
     */
    public void requestSiteResource() {
        QhQuerySiteResourceBuilder builder = (QhQuerySiteResourceBuilder) QhStoreService.getInstance().getRequestBuilder(QhStoreService.REQUEST_QUERY_SITE_RESOURCE);
        // The resource id and status are fixed values here, and unlike the search and
        // store-details requests no shop id is set.
        BLSRequest request = builder.setResourceId("6090")
                .setStatus(4)
                .build();

        // This request goes through the store service, while the other three methods use the order
        // service.
        getDataPromise(QhStoreService.getInstance(), request).then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i(TAG, "then site resource:" + data.toString());
                        QhResourceListBean resourceListBean = new Gson().fromJson(data.toString(), QhResourceListBean.class);
                        if (resourceListBean != null) {
                            // The raw deploy list passes through QhResourceHelper.filterResources.
                            // An event is posted only when the filtered list is non-null and
                            // non-empty, so a type "0" event never carries an empty resource list.
                            List<QhResourceBean> resourceBeanList = QhResourceHelper.filterResources(resourceListBean.getOnlineDeployList());
                            if (resourceBeanList != null && resourceBeanList.size() > 0) {
                                QhPaySuccessEvent event = new QhPaySuccessEvent();
                                event.setType("0");
                                event.setResourceList(resourceBeanList);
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


    /**
     * 摇优惠券
     * @param orderNumber
     */
    public void requestShakeForCoupon(String orderNumber) {

        QhShakeForCouponBuilder builder = (QhShakeForCouponBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_QUERY_SHAKE_FOR_COUPON);
        // The operation date is the current time formatted with QhDateUtil.YMD_FORMAT_ONE, and the
        // member token comes from QhAppContext, so the request reflects the time of the call and
        // the user logged in then.
        BLSRequest request = builder.setOrderNo(orderNumber)
                .setOperDate(QhDateUtil.getTimeStr(System.currentTimeMillis(), QhDateUtil.YMD_FORMAT_ONE))
                .setUserToken(QhAppContext.getMemberToken())
                .build();

        getDataPromise(QhOrderService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object data) {
                Logger.i(TAG, "then site requestShakeForCoupon:" + data.toString());
                QhShakeForCouponBean shakeForCouponBean = new Gson().fromJson(data.toString(), QhShakeForCouponBean.class);
                QhPaySuccessEvent event = new QhPaySuccessEvent();
                // Type "2" carries the parsed shake result.
                event.setType("2");
                event.setShakeForCouponBean(shakeForCouponBean);
                BaseActivity.eventBus.post(event);
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object data) {
                Logger.i(TAG, "except site requestShakeForCoupon:" + data.toString());
                // The message is the exception's message when the failure value is an Exception,
                // and its string form otherwise. Either way a type "3" event is posted so the
                // screen learns the shake failed.
                String msg = "";
                if (data instanceof Exception) {
                    msg = ((Exception) data).getMessage();
                } else {
                    msg = data.toString();
                }
                QhPaySuccessEvent event = new QhPaySuccessEvent();
                event.setType("3");
                event.setMsg(msg);
                BaseActivity.eventBus.post(event);
                return null;
            }
        });

    }


    /**
     * 请求优惠券模板
     */
    public void requestCouponTemplate() {

        QhCouponTemplateBuilder builder = (QhCouponTemplateBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_QUERY_COUPON_TEMPLATE);
        // No parameters are set on the template request.
        BLSRequest request = builder.build();

        getDataPromise(QhOrderService.getInstance(), request).then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i(TAG, "then site requestCouponTemplate:" + data.toString());
                        try {
                            // The response is read with org.json only to pull out the "list" field
                            // as a string. Gson then turns that string into QhCouponTemplateBean
                            // objects, using a TypeToken for the generic list type.
                            JSONObject mJsonObject = new JSONObject(data.toString());

                            java.lang.reflect.Type listType = new TypeToken<List<QhCouponTemplateBean>>() {
                            }.getType();

                            List<QhCouponTemplateBean> mList = new Gson().fromJson(mJsonObject.getString("list"), listType);
                            // The type "1" event carries no templates, only the fact that at least
                            // one exists. An empty or null list posts nothing, and a
                            // JSONException, such as a missing "list" field, is printed and also
                            // posts nothing.
                            if (mList != null && mList.size() > 0) {
                                QhPaySuccessEvent event = new QhPaySuccessEvent();
                                event.setType("1");
                                // Posted through QhBaseActivity.eventBus, while the other methods
                                // in this class use BaseActivity.eventBus.
                                QhBaseActivity.eventBus.post(event);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        return null;
                    }
                })
                .except(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object data) {
                        Logger.i(TAG, "except site requestCouponTemplate:" + data.toString());
                        return null;
                    }
                });

    }

}
