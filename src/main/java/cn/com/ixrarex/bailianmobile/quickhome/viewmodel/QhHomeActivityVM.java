/*
 * Home-screen view model that sends three kinds of service requests and turns their JSON replies
 * into EventBus events for the screen. Each public method takes a request builder from a service
 * singleton, fills it in and runs it through getDataPromise. On success the reply's string form
 * goes to a private parser; on failure the reply is only logged. The parsers post a QhUpdateEvent
 * when an update is signalled, or a QhHomeHasOrderEvent carrying a status message for the first
 * order in the reply.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhExtraOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeHasOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhUpdateEvent;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderService;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhQueryOrderListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.update.QhCheckUpdataBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.update.QhUpdataBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.update.QhUpdateService;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseApplication;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QhHomeActivityVM extends BaseViewModel {
    private String TAG = "QhHomeActivityVM";
    /**
     * Read once from BaseActivity's static field when this object is created, so every event from
     * this instance goes to whichever bus that field held at that moment.
     */
    private EventBus eventBus = BaseActivity.eventBus;

    public void requestUpdate(String version) {
        // The builder is cast to QhUpdataBuilder, so the service must return that type for this
        // flag or a ClassCastException is thrown.
        QhUpdataBuilder updataBuilder = (QhUpdataBuilder) QhUpdateService.getInstance().getRequestBuilder(QhUpdateService.REQUEST_UPDATE_FLAG);
        BLSRequest blsRequest = updataBuilder.setVersion(version).build();
        getDataPromise(QhUpdateService.getInstance(), blsRequest)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "then Update:" + result.toString());
                        // The parser gets the reply's string form, so the handler depends on
                        // result's toString producing the JSON text.
                        afterUpdate(result.toString());
                        return null;
                    }
                }).except(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then Update:" + result.toString());
                return null;
            }
        });
    }

    /**
     * Only the exact string "1" in update_flag posts an event; "0" or any other value posts
     * nothing. A missing key makes getString throw JSONException, which is caught and printed, so
     * no event is sent.
     */
    private void afterUpdate(String data) {
        try {
            QhUpdateEvent updateEvent = new QhUpdateEvent();
            JSONObject updata = new JSONObject(data);
            String updateFlag = updata.getString("update_flag");
            if (TextUtils.equals("1", updateFlag)) {
                //有更新
                updateEvent.setUpdate(true);
                eventBus.post(updateEvent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void checkUpdate(String appId, String appVersion, String level) {
        // Same flow as requestUpdate, but uses the check-update builder and hands the reply to
        // afterCheck.
        QhCheckUpdataBuilder checkUpdataBuilder = (QhCheckUpdataBuilder) QhUpdateService.getInstance().getRequestBuilder(QhUpdateService.REQUEST_CHECK_UPDATE);
        BLSRequest blsRequest = checkUpdataBuilder.setAppId(appId).setAppVersion(appVersion).setLevel(level).build();
        getDataPromise(QhUpdateService.getInstance(), blsRequest)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "then Check:" + result.toString());
                        afterCheck(result.toString());
                        return null;
                    }
                }).except(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "then Check:" + result.toString());
                return null;
            }
        });
    }

    private void afterCheck(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // "update" is read as a JSON string and parsed to an integer: "2" gives 2 > 0 and
            // posts an event, while "0" posts nothing. Only JSONException is caught here, so a
            // non-string value or non-numeric text ends in an uncaught exception.
            if (Integer.valueOf((String) jsonObject.get("update")) > 0) {
                QhUpdateEvent updateEvent = new QhUpdateEvent();
                // If "url" is missing, get throws JSONException before the post, so no event is
                // sent even though an update was signalled.
                updateEvent.setUrl((String) jsonObject.get("url"));
                updateEvent.setUpdate(true);
                eventBus.post(updateEvent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //申请订单列表
    public void requestOrder() {
        QhQueryOrderListBuilder builder = (QhQueryOrderListBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_QUERY_ORDER_LIST);
        // Asks for page "1" with a page size of 1, so at most one order entry comes back;
        // afterGetOrder looks only at that first entry.
        BLSRequest request = builder.setMemberId(QhAppContext.getMemId()).setPageSize(1).setPageNo("1").build();
        getDataPromise(QhOrderService.getInstance(), request)
                .then(new IBLPromiseResultHandler() {
                    @Override
                    public Object onResult(Object result) {
                        Logger.i(TAG, "then requestOrder:" + result.toString());
                        afterGetOrder(result.toString());
                        return null;
                    }
                }).except(new IBLPromiseResultHandler<Object, Object>() {
            @Override
            public Object onResult(Object result) {
                Logger.i(TAG, "except requestOrder:" + result.toString());
                return null;
            }
        });
    }

    /**
     * Gson maps the reply onto QhExtraOrderListBean. The method takes the first element of its
     * list, then the first order inside that element. Nothing is posted if either list is null or
     * empty.
     */
    private void afterGetOrder(String jsonString) {
        Gson gson = new Gson();
        QhExtraOrderListBean orderListBean = gson.fromJson(jsonString, QhExtraOrderListBean.class);
        List<QhOrderListBean> orderList = orderListBean.getList();
        if (orderList != null && orderList.size() > 0) {
            QhOrderListBean orderListBean1 = orderList.get(0);
            if (orderListBean1.getOrderList() != null && orderListBean1.getOrderList().size() > 0) {
                //根据最新订单的状态和配送方式选择提示
                String msg = null;
                // Picks the message from the order status and the send type. Shipment with "1"
                // gives qh_order_status_2; shipment with "2" gives qh_order_status_1; delivery
                // with "1" gives qh_order_status_3. Any other pair, for example delivery with "2",
                // leaves msg null.
                if (TextUtils.equals(QhOrderStatus.ORDER_STATUS_SHIPMENT,orderListBean1.getOrderList().get(0).getOrderStatus()) &&
                        TextUtils.equals("1",orderListBean1.getOrderList().get(0).getSendTypeSid())){
                    msg = BaseApplication.getInstance().getString(R.string.qh_order_status_2);
                }else if(TextUtils.equals(QhOrderStatus.ORDER_STATUS_SHIPMENT,orderListBean1.getOrderList().get(0).getOrderStatus()) &&
                        TextUtils.equals("2",orderListBean1.getOrderList().get(0).getSendTypeSid())){
                    msg = BaseApplication.getInstance().getString(R.string.qh_order_status_1);
                }else if(TextUtils.equals(QhOrderStatus.ORDER_STATUS_DELIVERY,orderListBean1.getOrderList().get(0).getOrderStatus()) &&
                        TextUtils.equals("1",orderListBean1.getOrderList().get(0).getSendTypeSid())){
                    msg = BaseApplication.getInstance().getString(R.string.qh_order_status_3);
                }
                // A null msg means no branch matched, so no event is posted.
                if (!TextUtils.isEmpty(msg)){
                    QhHomeHasOrderEvent hasOrderEvent = new QhHomeHasOrderEvent();
                    hasOrderEvent.setMsg(msg);
                    eventBus.post(hasOrderEvent);
                }
            }
        }
    }
}
