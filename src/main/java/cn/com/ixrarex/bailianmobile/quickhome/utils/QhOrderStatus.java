/*
 * Maps server order status codes to the order-list tabs and tests single codes. An instance keeps
 * the selected tab in currentStatus, and getOrderStatusList turns that tab into the codes it
 * covers; ALL gives an empty list. The static isStatus checks compare a code with one constant or,
 * for the delivery check, with a fixed group. They use TextUtils.equals, so a null status simply
 * fails to match.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QhOrderStatus {

    //支付中常量
    public final static String ORDER_STATUS_PAY = "1001";
    //待审核常量
    public final static String ORDER_STATUS_CHECK = "1002";
    //拣货中常量
    public final static String ORDER_STATUS_PICK_ITEM = "1003";
    //待配送常量
    public final static String ORDER_STATUS_SHIPMENT = "1004";
    //配送中常量
    public final static String ORDER_STATUS_DELIVERY = "1005";
    //待自提常量
    public final static String ORDER_STATUS_PICK_SELF = "1006";
    //已完成常量
    public final static String ORDER_STATUS_COMPLETE = "1007";
    //超时常量
    public final static String ORDER_STATUS_OUT_OF_TIME = "1011";
    //已拒绝常量
    public final static String ORDER_STATUS_REJECTED = "1100";
    //已取消状态
    public final static String ORDER_STATUS_CANCEL = "1029";
    //取消中
    public final static String ORDER_STATUS_ON_CANCELING = "1030";
    //取消失败
    public final static String ORDER_STATUS_CANCEL_FAIL = "1032";
    //处理中，此时客户点击取消按钮无效
    public final static String ORDER_STATUS_HANDLING = "1035";
    //定金-待付款
    public final static String ORDER_STATUS_EARNEST_TO_PAY = "1041";
    //定金-部分付款
    public final static String ORDER_STATUS_EARNEST_PART_PAY = "1042";
    //定金-尾款支付
    public final static String ORDER_STATUS_EARNEST_BALANCE_PAYMENT = "1044";
    //定金-超出时限
    public final static String ORDER_STATUS_EARNEST_OUT_OF_TIME = "1045";
    //定金-实名认证中
    public final static String ORDER_STATUS_REALNAME_CHECKING = "1046";
    //定金-实名认证失败
    public final static String ORDER_STATUS_REALNAME_FAIL = "1047";

    //拣货袋已生成
    public final static String ORDER_STATUS_PICK_IN = "10050";
    //订单已下发
    public final static String ORDER_STATUS_ISSUED = "10060";

    //已推送
    public final static String ORDER_STATUS_TRANSMITTING = "1090";
    //已推送失败
    public final static String ORDER_STATUS_TRANSMITT_FAIL = "1091";
    //准备推送
    public final static String ORDER_STATUS_TRANSMITT_PREPARE = "1080";
    //缺货
    public final static String ORDER_STATUS_OUT_OF_STOR = "1023";

    //订单类型 0：全部，1：未支付，2：待发货，3：待收货，4：已完成
    public final static int ALL = 0;
    public final static int READY_TO_PAY = 1;
    public final static int READY_TO_POST = 2;
    public final static int READY_TO_PICK = 3;
    public final static int COMPLETE = 4;

    /**
     * Codes grouped under the READY_TO_PAY tab: plain payment plus the three deposit payment
     * stages.
     */
    private final String[] readyToPay = {ORDER_STATUS_PAY, ORDER_STATUS_EARNEST_TO_PAY, ORDER_STATUS_EARNEST_PART_PAY, ORDER_STATUS_EARNEST_BALANCE_PAYMENT};
    /**
     * Codes listed under READY_TO_POST; isStatusDeliver accepts exactly these seven codes.
     */
    private final String[] readyToPost = {ORDER_STATUS_PICK_ITEM, ORDER_STATUS_SHIPMENT, ORDER_STATUS_OUT_OF_STOR,
            ORDER_STATUS_TRANSMITTING, ORDER_STATUS_TRANSMITT_FAIL, ORDER_STATUS_TRANSMITT_PREPARE, ORDER_STATUS_HANDLING};

    /**
     * READY_TO_PICK also includes "1009", which has no named constant in this class.
     */
    private final String[] readyToPick = {ORDER_STATUS_DELIVERY, ORDER_STATUS_PICK_SELF, "1009"};
    private final String[] complete = {ORDER_STATUS_COMPLETE};

    /**
     * Selected tab, one of ALL to COMPLETE; it starts at ALL and changes only through
     * setCurrentStatus and rest.
     */
    private int currentStatus = ALL;


    /**
     * For the four filtered tabs this returns a fixed-size list backed by the matching array, so
     * callers cannot add or remove entries. ALL or any unknown value, for example after
     * setCurrentStatus(7), yields a new empty ArrayList.
     */
    public List<String> getOrderStatusList() {
        List<String> orderStatusList;
        switch (currentStatus) {
            case READY_TO_PAY:
                orderStatusList = Arrays.asList(readyToPay);
                break;
            case READY_TO_POST:
                orderStatusList = Arrays.asList(readyToPost);
                break;
            case READY_TO_PICK:
                orderStatusList = Arrays.asList(readyToPick);
                break;
            case COMPLETE:
                orderStatusList = Arrays.asList(complete);
                break;
            case ALL:
            default:
                orderStatusList = new ArrayList<>();
                break;
        }
        return orderStatusList;
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * No range check is made: any int is stored, and values outside 0 to 4 behave like ALL in
     * getOrderStatusList.
     */
    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    public void rest() {
        currentStatus = ALL;
    }

    /**
     * Each of these checks is exact string equality; a null status returns false because every
     * constant compared against is non-null.
     */
    public static boolean isStatusPay(String status) {
        return TextUtils.equals(status, ORDER_STATUS_PAY);
    }

    public static boolean isStatusCheck(String status) {
        return TextUtils.equals(status, ORDER_STATUS_CHECK);
    }

    /**
     * Matches the same seven codes as readyToPost; for example "1090" and "1035" return true while
     * "1005" does not.
     */
    public static boolean isStatusDeliver(String status) {
        return TextUtils.equals(status, ORDER_STATUS_PICK_ITEM) || TextUtils.equals(status, ORDER_STATUS_SHIPMENT) ||
                TextUtils.equals(status, ORDER_STATUS_OUT_OF_STOR) || TextUtils.equals(status, ORDER_STATUS_TRANSMITTING) ||
                TextUtils.equals(status, ORDER_STATUS_TRANSMITT_FAIL) || TextUtils.equals(status, ORDER_STATUS_HANDLING)
                || TextUtils.equals(status, ORDER_STATUS_TRANSMITT_PREPARE);
    }

    public static boolean isStatusDelivery(String status) {
        return TextUtils.equals(status, ORDER_STATUS_DELIVERY);
    }

    public static boolean isStatusPickSelf(String status) {
        return TextUtils.equals(status, ORDER_STATUS_PICK_SELF);
    }

    public static boolean isStatusOutOfTime(String status) {
        return TextUtils.equals(status, ORDER_STATUS_OUT_OF_TIME);
    }

    public static boolean isStatusComplete(String status) {
        return TextUtils.equals(status, ORDER_STATUS_COMPLETE);
    }

    public static boolean isStatusRejected(String status) {
        return TextUtils.equals(status, ORDER_STATUS_REJECTED);
    }

    public static boolean isStatusCancel(String status) {
        return TextUtils.equals(status, ORDER_STATUS_CANCEL);
    }

    public static boolean isStatusCancelFail(String status) {
        return TextUtils.equals(status, ORDER_STATUS_CANCEL_FAIL);
    }

    public static boolean isStatusOnCancel(String status) {
        return TextUtils.equals(status, ORDER_STATUS_ON_CANCELING);
    }

    public static boolean isStatusHandling(String status) {
        return TextUtils.equals(status, ORDER_STATUS_HANDLING);
    }

    /**
     * Only the deposit to-pay code 1041 matches; part-paid 1042 and balance 1044 return false.
     */
    public static boolean isStatusEARNEST(String status) {
        return TextUtils.equals(status, ORDER_STATUS_EARNEST_TO_PAY);
    }
}
