/*
 * Loads an order's tracking timeline in two chained requests and hands the merged rows to
 * subscribers through an event. getFlowInfo fetches logistics first, and its handlers then call
 * getDetailsInfo, which fetches the order history. formatLogistics and formatDetails both write
 * into the shared data list, logistics rows first, so formatDetails can use the list's current
 * size as the point where history rows go. Once the history is merged, the whole list is posted as
 * a QhFlowEvent on the event bus taken from BaseActivity.
 */
package cn.com.ixrarex.bailianmobile.quickhome.viewmodel;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;

import cn.com.ixrarex.bailianmobile.quickhome.bean.order.flow.QhFlowInfo;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResFlow;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResFlowInfo;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResFlowList;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderHistory;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhFlowEvent;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhFlowInfoBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderDetailBuilder;
import cn.com.ixrarex.bailianmobile.quickhome.service.order.QhOrderService;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhOrderStatus;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.base.BaseViewModel;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QhOrderFlowVM extends BaseViewModel {

    /**
     * Bound order number. getFlowInfo does nothing while it is empty, and getDetailsInfo reads it
     * when it builds its own request.
     */
    public ObservableField<String> orderNo = new ObservableField<>("");

    /**
     * Courier company and delivery number, filled by formatLogistics from the first logistics
     * record of the response.
     */
    public ObservableField<String> postCom = new ObservableField<>("");
    public ObservableField<String> postNum = new ObservableField<>("");

    private EventBus eventBus = BaseActivity.eventBus;

    /**
     * Timeline rows shared by both format methods and posted in QhFlowEvent; this class only
     * appends to it and never clears it.
     */
    private List<QhFlowInfo> data = new ArrayList<>();

    public void setOrderNo(String orderNo) {
        this.orderNo.set(orderNo);
    }

    /**
     * 获取物流信息，完成后再获取订单详情
     */
    public void getFlowInfo() {
        if (!TextUtils.isEmpty(orderNo.get())) {
            QhFlowInfoBuilder builder = (QhFlowInfoBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.FLOW_INFO);
            BLSRequest req = builder.setOrderNo(orderNo.get()).build();
            // The success handler calls getDetailsInfo after its parsing step and the failure
            // handler calls it directly, so the order history is still requested when the
            // logistics call fails.
            getDataPromise(QhOrderService.getInstance(), req).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object data) {
                    Log.d("QhOrderFlowVM", "getLogisticsInfo onResult: " + data);
                    try {
                        QhResFlowList logistics = new Gson().fromJson((String) data, QhResFlowList.class);
                        // Only the first logistics record in the response is used. A JSON syntax
                        // error is caught, which leaves data without logistics rows before the
                        // history step.
                        formatLogistics(logistics.getList().get(0));
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    getDetailsInfo();
                    return null;
                }
            }).except(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object data) {
                    getDetailsInfo();
                    return null;
                }
            });
        }
    }


    /**
     * 格式化物流数据
     */
    private void formatLogistics(QhResFlow resLogistics) {
        try {
            postCom.set(resLogistics.getCompany());
            postNum.set(resLogistics.getDeliveryNo());

            List<QhResFlowInfo> lis = resLogistics.getOrderLogistics();
            // Rows keep the response order and only index 0 is flagged first. An exception, such
            // as a null record list, is caught and keeps the rows added before it.
            for (int i = 0; i < lis.size(); i++) {
                QhResFlowInfo res = lis.get(i);
                QhFlowInfo info = new QhFlowInfo();
                info.setDate(res.getTime());
                info.setInfo(res.getContext());
                info.setFirst(i == 0);
                data.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取订单详情
     */
    public void getDetailsInfo() {
        QhOrderDetailBuilder builder = (QhOrderDetailBuilder) QhOrderService.getInstance().getRequestBuilder(QhOrderService.REQUEST_ORDER_DETAILS);
        BLSRequest req = builder.setOrderNo(orderNo.get()).build();
        getDataPromise(QhOrderService.getInstance(), req).then(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object data) {
                try {
                    QhResOrderDetails details = new Gson().fromJson((String) data, QhResOrderDetails.class);
                    formatDetails(details.getOrderHistroryList());
                    // Posting comes after formatDetails, so the event carries logistics and
                    // history rows together. A parse or format exception is caught and then no
                    // event is posted.
                    eventBus.post(new QhFlowEvent(QhOrderFlowVM.this.data));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }).except(new IBLPromiseResultHandler() {
            @Override
            public Object onResult(Object data) {
                return null;
            }
        });
    }

    /**
     * Merges the order history into data by walking it from its last entry to its first. cursor
     * starts at data.size(), just after the logistics rows, and each kept entry is inserted at
     * cursor, so entries within one run end up in their original history order.
     */
    private void formatDetails(List<QhResOrderHistory> his) {
        try {
            int cursor = data.size();
            for (int i = his.size(); i > 0; i--) {
                QhFlowInfo info = new QhFlowInfo();

                // Only the history's first entry can be flagged first, and only when it is
                // inserted at the top of the list.
                if (i == 1)
                    info.setFirst(cursor == 0);
                // The history's last entry is inserted first, and later entries go in at the same
                // cursor ahead of it, so it stays after them.
                if (i == his.size())
                    info.setLast(true);

                String status = his.get(i - 1).getDisplyStatus();
                info.setInfo(status);
                String time = his.get(i - 1).getOrderTime();
                info.setDate(time);

                // status或time为空时不添加
                if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(time))
                    data.add(cursor, info);

                // After a delivery-status entry is placed, cursor moves to 0, so earlier history
                // entries go above the logistics rows and the old top row loses its first flag.
                // Example: logistics L0, L1 and history A, B (delivery), C give C at 2, then B at
                // 2, then A at 0, i.e. A, L0, L1, B, C with A first and C last.
                if (QhOrderStatus.isStatusDelivery(his.get(i - 1).getOrderStatus())) {
                    cursor = 0;
                    if (i != 1 && !data.isEmpty())
                        data.get(0).setFirst(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
