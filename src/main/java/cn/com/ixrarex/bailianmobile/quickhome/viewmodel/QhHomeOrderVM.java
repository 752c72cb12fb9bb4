/*
 * Sends the home page's order requests through the order service and turns each response into an
 * event on the shared event bus. No method returns data to its caller. The regular order list and
 * the scan-code order list are paged separately. Each has its own in-flight flag and page counter,
 * and a page that fails to load is fetched again on the next call. The hide, cancel, detail and
 * first-medicine requests are one-shot: on success they check a result code or read a field, then
 * post an event. On failure, all of them except first-medicine post a toast message built from the
 * error. Callers reset paging through the setters before reloading from the first page.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhExtraOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhFirstMedicineByMemIdEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhGoPayEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeOrderCancelEvent;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhHomeOrderEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderItemBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.service.ScQueryOrderListBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.firstmedicine.QhSelectIsfirstMediByMemIdBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhCancelOrderBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhHideOrderBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderDetailBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderService;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhQueryOrderListBuilder;

import com.bl.sdk.base.BaseFragment;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class QhHomeOrderVM extends BaseViewModel {
    private final String TAG = "QhHomeOrderVM";

    /**
     * Set while a regular order-list request is in flight. requestQueryOrderList returns at once
     * while it is true, and both the success and failure handlers clear it, so a repeated call is
     * dropped rather than queued.
     */
    private boolean isQhRequestQueryOrderList = false;
    /**
     * Scan-code counterpart of the flag above. It is independent of it, so both lists can load at
     * the same time.
     */
    private boolean isScRequestQueryOrderList = false;

    /**
     * Next regular page to request, starting at 1 and sent as a string. It is incremented only
     * after a successful response has been parsed, so during parsing it still holds the number of
     * the page just fetched.
     */
    private int pageNo = 1;
    /**
     * Next scan-code page to request. If parsing fails, the failure path decrements it before the
     * caller increments it, so it ends on the same page.
     */
    private int scPageNo = 1;
    /**
     * One instance is created with the view model and reused. Each first-medicine response
     * overwrites its flag and posts this same object again.
     */
    private QhFirstMedicineByMemIdEvent firstMedicineByMemIdEvent = new QhFirstMedicineByMemIdEvent();

    /**
     * Taken from BaseFragment's static bus when the view model is constructed. Every event this
     * class posts goes there.
     */
    private EventBus eventBus = BaseFragment.eventBus;

    public void requestQueryOrderList() {

        if (isQhRequestQueryOrderList) {
            return;
        }

        isQhRequestQueryOrderList = true;
        // The service hands out a builder keyed by the request constant, and it is cast to its
        // concrete type, so the constant and the cast must match. Pages hold ten orders each.
        QhQueryOrderListBuilder reqBuilder = (QhQueryOrderListBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_QUERY_ORDER_LIST);
        BLSRequest request = reqBuilder.setMemberId(QhAppContext.getMemId()).setPageSize(10).setPageNo(pageNo + "").build();

        getDataPromise(
                QhOrderService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {

                Logger.i(TAG, "then order list:" + obj.toString());

                // Parsing runs before the flag is cleared and the page advances. On the first
                // load, afterGetOrderList sees pageNo 1, and pageNo becomes 2 afterwards.
                afterGetOrderList(obj.toString());
                isQhRequestQueryOrderList = false;
                pageNo++;
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {
                Logger.i(TAG, "except order list:" + obj.toString());
                // On failure pageNo is left alone, so the next call asks for the same page. An
                // empty regular list is posted in place of results.
                isQhRequestQueryOrderList = false;
                QhHomeOrderEvent qhHomeOrderEvent = new QhHomeOrderEvent();
                qhHomeOrderEvent.setOrderInfoBeanList(new ArrayList<>());
                eventBus.post(qhHomeOrderEvent);
                return null;
            }
        });
    }

    /**
     * 查询扫码购列表
     */
    public void requestQuerySCOrderList() {

        // Same guard, page size and paging rules as requestQueryOrderList, but this uses its own
        // flag and counter and a different request constant.
        if (isScRequestQueryOrderList) {
            return;
        }

        isScRequestQueryOrderList = true;

        ScQueryOrderListBuilder reqBuilder = (ScQueryOrderListBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_QUERY_SC_ORDER_LIST);
        BLSRequest request = reqBuilder.setMemberId(QhAppContext.getMemId()).setPageSize(10).setPageNo(scPageNo + "").build();

        getDataPromise(
                QhOrderService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {

                Logger.i(TAG, "then requestQuerySCOrderList:" + obj.toString());

                // If the body lacks "list", afterGetScOrderList lowers scPageNo before this
                // increment, for example 3 to 2 and back to 3, so the next call retries page 3.
                afterGetScOrderList(obj.toString());
                isScRequestQueryOrderList = false;
                scPageNo++;
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {
                Logger.i(TAG, "except requestQuerySCOrderList:" + obj.toString());
                isScRequestQueryOrderList = false;
                QhHomeOrderEvent qhHomeOrderEvent = new QhHomeOrderEvent();
                // Only the scan-code list is set on this event, so the regular list fields stay
                // untouched.
                qhHomeOrderEvent.setScOrderInfoBeanList(new ArrayList<>());
                eventBus.post(qhHomeOrderEvent);
                return null;
            }
        });
    }

    /**
     * Reads the "list" field as a JSON string and parses it into scan-code order items. An empty
     * array posts an event only for page 1. A body without "list" throws JSONException; an empty
     * list is then posted and the page number is held so that page is requested again.
     */
    private void afterGetScOrderList(String orderListInfo) {
        try {
            JSONObject jsonObject = new JSONObject(orderListInfo);
            // TypeToken captures the generic List of ScOrderItemBean, which Gson can't get from a
            // plain class literal.
            Type type = new TypeToken<List<ScOrderItemBean>>() {
            }.getType();
            Gson gson = new Gson();
            // The field is read as text and handed to Gson, which builds the typed item list from
            // it.
            String temp = jsonObject.getString("list");
            List<ScOrderItemBean> listBeans = gson.fromJson(temp, type);
            // With scPageNo 1, an empty array posts an empty list. With scPageNo 4, an empty array
            // posts nothing.
            if (listBeans.size() != 0 || scPageNo == 1) {
                QhHomeOrderEvent qhHomeOrderEvent = new QhHomeOrderEvent();
                qhHomeOrderEvent.setScOrderInfoBeanList(listBeans);
                eventBus.post(qhHomeOrderEvent);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // The caller advances scPageNo after this returns; keep it on the failed page.
            scPageNo--;
            QhHomeOrderEvent qhHomeOrderEvent = new QhHomeOrderEvent();
            qhHomeOrderEvent.setScOrderInfoBeanList(new ArrayList<>());
            eventBus.post(qhHomeOrderEvent);
        }
    }

    /**
     * The response groups orders; the inner lists of all groups are flattened into one list.
     * Groups with 2, 0 and 3 orders give a single event with 5 orders. A null top-level list, or
     * no orders at all on a page after the first, posts nothing.
     */
    private void afterGetOrderList(String orderListInfo) {
        Gson gson = new Gson();
        // Gson maps the whole body onto QhExtraOrderListBean. Its list holds groups, and each
        // group carries its own orderList.
        QhExtraOrderListBean orderListBean = gson.fromJson(orderListInfo, QhExtraOrderListBean.class);

        List<QhOrderListBean> list = orderListBean.getList();
        List<QhOrderInfoBean> orderList = new ArrayList<QhOrderInfoBean>();
        if (list != null) {
            for (QhOrderListBean listBean : list) {
                List<QhOrderInfoBean> inOrderInfoBeanList = listBean.getOrderList();
                // A group with a null or empty inner list adds nothing.
                if (inOrderInfoBeanList != null && inOrderInfoBeanList.size() > 0) {
                    orderList.addAll(inOrderInfoBeanList);
                }
            }

            // pageNo here is still the page just fetched, because requestQueryOrderList increments
            // it only after this method returns.
            if (orderList.size() != 0 || pageNo == 1) {
                QhHomeOrderEvent qhHomeOrderEvent = new QhHomeOrderEvent();
                qhHomeOrderEvent.setOrderInfoBeanList(orderList);
                eventBus.post(qhHomeOrderEvent);
            }
        }
    }

    /**
     * 删除扫码购订单
     */
    public void requestScHideOrder(final String orderNo) {

        // Builds the same hide request as requestHideOrder. Only the success event differs: it
        // fills the scan-code deleted field instead of the regular one.
        QhHideOrderBuilder reqBuilder = (QhHideOrderBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_HIDE_ORDER);
        BLSRequest request = reqBuilder.setMemberId(QhAppContext.getMemId()).setOrderNo(orderNo).build();

        Logger.i(TAG, "hide order url =" + request.getUrl());

        getDataPromise(
                QhOrderService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {

                Logger.i(TAG, "then requestHideOrder:" + obj.toString());

                // orderNo is final so the handler can report which order was removed.
                afterScHideOrder(obj.toString(), orderNo);
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {
                Logger.i(TAG, "except requestHideOrder:" + obj.toString());

                doExcpt(obj);

                return null;
            }
        });
    }

    /**
     * Turns a failure into a toast event. An Exception contributes its getMessage, which may be
     * null, and any other value contributes its toString. No list or deleted-order field is set on
     * the event.
     */
    private void doExcpt(Object obj) {
        String message = "";
        if (obj instanceof Exception) {
            Exception e = (Exception) obj;
            message = e.getMessage();
        } else {
            message = obj.toString();
        }
        QhHomeOrderEvent qhHomeOrderEvent = new QhHomeOrderEvent();
        qhHomeOrderEvent.setToastMsg(message);
        eventBus.post(qhHomeOrderEvent);
    }

    /**
     * Posts only when the body parses to an object whose resCode equals the fixed code string. A
     * null parse result, a missing resCode or any other code posts nothing.
     */
    private void afterScHideOrder(String data, String orderNo) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
        if (jsonObject != null && jsonObject.get("resCode") != null && "00100000".equals(jsonObject.get("resCode").getAsString())) {
            QhHomeOrderEvent qhHomeOrderEvent = new QhHomeOrderEvent();
            qhHomeOrderEvent.setToastMsg("订单删除成功");
            qhHomeOrderEvent.setScOrderNoDeleted(orderNo);
            eventBus.post(qhHomeOrderEvent);
        }
    }

    /**
     * Hides a regular order. On success afterHideOrder posts the order number in the regular
     * deleted field; on failure doExcpt posts a toast.
     */
    public void requestHideOrder(final String orderNo) {

        QhHideOrderBuilder reqBuilder = (QhHideOrderBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_HIDE_ORDER);
        BLSRequest request = reqBuilder.setMemberId(QhAppContext.getMemId()).setOrderNo(orderNo).build();

        Logger.i(TAG, "hide order url =" + request.getUrl());

        getDataPromise(
                QhOrderService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {

                Logger.i(TAG, "then requestHideOrder:" + obj.toString());

                afterHideOrder(obj.toString(), orderNo);
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {
                Logger.i(TAG, "except requestHideOrder:" + obj.toString());

                doExcpt(obj);
                return null;
            }
        });
    }

    /**
     * Same result-code check as afterScHideOrder. The event carries the success toast and the
     * order number in orderNoDeleted.
     */
    private void afterHideOrder(String data, String orderNo) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
        if (jsonObject != null && jsonObject.get("resCode") != null && "00100000".equals(jsonObject.get("resCode").getAsString())) {
            QhHomeOrderEvent qhHomeOrderEvent = new QhHomeOrderEvent();
            qhHomeOrderEvent.setToastMsg("订单删除成功");
            qhHomeOrderEvent.setOrderNoDeleted(orderNo);
            eventBus.post(qhHomeOrderEvent);
        }
    }


    /**
     * Cancels by parent number with the given reason text for the current member. On success the
     * cancel event is posted with no type set; on failure a toast is posted through doExcpt.
     */
    public void requestCancelOrder(String parentNo, String reason) {
        QhCancelOrderBuilder reqBuilder = (QhCancelOrderBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_CANCEL_ORDER);
        BLSRequest request = reqBuilder.setMemberId(QhAppContext.getMemId()).setParentNo(parentNo).setCaneclReasonDesc(reason).build();

        Logger.i(TAG, "cancel order url =" + request.getUrl());

        getDataPromise(
                QhOrderService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {

                Logger.i(TAG, "then requestCancelOrder:" + obj.toString());
                afterCancelOrder(obj.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {
                Logger.i(TAG, "except requestCancelOrder:" + obj.toString());
                doExcpt(obj);
                return null;
            }
        });

    }

    /**
     * Unlike the other requests in this class, no member id is set on this builder before it is
     * built. On failure the error is only logged, and no event is posted.
     */
    public void requestSelectIsfirstMediByMemId() {
        QhSelectIsfirstMediByMemIdBuilder reqBuilder = (QhSelectIsfirstMediByMemIdBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.SELECT_IS_FIRST_MEDI_BY_MEMID);
        BLSRequest request = reqBuilder.build();

        Logger.i(TAG, "hide order url =" + request.getUrl());

        getDataPromise(
                QhOrderService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {

                Logger.i(TAG, "then requestSelectIsfirstMediByMemId:" + obj.toString());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(obj.toString());
                    // A body without isFirstMedi throws JSONException, which is printed, and
                    // nothing is posted. On success the shared event instance is updated and
                    // posted again.
                    firstMedicineByMemIdEvent.setIsFirstMedi(jsonObject.getString("isFirstMedi"));
                    eventBus.post(firstMedicineByMemIdEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {
                Logger.i(TAG, "except requestSelectIsfirstMediByMemId:" + obj.toString());
                return null;
            }
        });
    }

    /**
     * Uses the same resCode check as the hide handlers. On a match it posts a bare
     * QhHomeOrderCancelEvent; otherwise it posts nothing.
     */
    private void afterCancelOrder(String data) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
        if (jsonObject != null && jsonObject.get("resCode") != null && "00100000".equals(jsonObject.get("resCode").getAsString())) {
            QhHomeOrderCancelEvent event = new QhHomeOrderCancelEvent();
            eventBus.post(event);
        }
    }

    public boolean isQhRequestQueryOrderList() {
        return isQhRequestQueryOrderList;
    }

    /**
     * Writing false lets the next requestQueryOrderList call go ahead even if an earlier request
     * has not answered yet.
     */
    public void setQhRequestQueryOrderList(boolean qhRequestQueryOrderList) {
        isQhRequestQueryOrderList = qhRequestQueryOrderList;
    }

    public boolean isScRequestQueryOrderList() {
        return isScRequestQueryOrderList;
    }

    /**
     * Same as setQhRequestQueryOrderList, for the scan-code list guard.
     */
    public void setScRequestQueryOrderList(boolean scRequestQueryOrderList) {
        isScRequestQueryOrderList = scRequestQueryOrderList;
    }

    /**
     * Setting 1 before a reload makes an empty first page post an empty list again, since empty
     * pages are posted only for page 1.
     */
    public void setScPageNo(int scPageNo) {
        this.scPageNo = scPageNo;
    }

    /**
     * Regular-list counterpart of setScPageNo. The next requestQueryOrderList call sends this page
     * number.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }


    /**
     * 扫码购取消订单
     */
    public void requestScCancelOrder(String parentNo, String reason) {
        // Sends exactly the same cancel request as requestCancelOrder. Only the event posted on
        // success differs.
        QhCancelOrderBuilder reqBuilder = (QhCancelOrderBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_CANCEL_ORDER);
        BLSRequest request = reqBuilder.setMemberId(QhAppContext.getMemId()).setParentNo(parentNo).setCaneclReasonDesc(reason).build();

        Logger.i(TAG, "cancel order url =" + request.getUrl());

        getDataPromise(
                QhOrderService.getInstance(), request).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {

                Logger.i(TAG, "then requestScCancelOrder:" + obj.toString());
                afterScCancelOrder(obj.toString());
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {
                Logger.i(TAG, "except requestScCancelOrder:" + obj.toString());
                doExcpt(obj);
                return null;
            }
        });
    }

    private void afterScCancelOrder(String data) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
        if (jsonObject != null && jsonObject.get("resCode") != null && "00100000".equals(jsonObject.get("resCode").getAsString())) {
            QhHomeOrderCancelEvent event = new QhHomeOrderCancelEvent();
            // Type "1" is the only difference from the event that afterCancelOrder posts.
            event.setType("1");
            eventBus.post(event);
        }
    }

    /**
     * 获取订单详情
     */
    public void getDetailsInfo(String orderNo) {

        // Only the order number is set on this request. The body is mapped straight onto
        // QhResOrderDetails and wrapped in a QhGoPayEvent, and no result-code check is made before
        // posting.
        QhOrderDetailBuilder reqBuidler = (QhOrderDetailBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_ORDER_DETAILS);
        BLSRequest req = reqBuidler.setOrderNo(orderNo).build();

        this.getDataPromise(QhOrderService.getInstance(), req).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {

                Logger.i(TAG, "getDetailsInfo then" + obj.toString());

                Gson gson = new Gson();
                QhResOrderDetails details = gson.fromJson(obj.toString(), QhResOrderDetails.class);

                QhGoPayEvent qhGoPayEvent = new QhGoPayEvent();
                qhGoPayEvent.setDetails(details);
                eventBus.post(qhGoPayEvent);

                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object obj) {

                Logger.i(TAG, "getDetailsInfo except" + obj.toString());
                // A failure posts a toast through doExcpt instead of a QhGoPayEvent.
                doExcpt(obj);

                return null;
            }
        });
    }
}
