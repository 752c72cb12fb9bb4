/*
 * Gathers shared constants: request codes, address mode strings, key names, and coupon validity
 * and status codes. It also holds a little mutable global state: province, city and district
 * strings that init() clears, and a channel id that defaults to "1" and sits behind a getter and
 * setter. The mutable fields are static, so every reader sees whatever the last writer stored.
 */
package cn.com.ixrarex.bailianmobile.quickhome.common;

public class QhAppConstant {
    public static final String CONSUMER_HOTLINE = "4009008800";

    /**
     * Interface fields are implicitly public static final. The codes are written in hex, where a
     * leading zero changes nothing: 0x401 and 0x0401 are both 1025.
     */
    public interface RequestCode {
        int REQUESTID_NEARBY_STORE_LOGIN = 0x0901;
        int REQUESTID_STORES_MAP_LOGIN = 0x1001;
        int REQUESTID_CONFIRM_ORDER_ADDRESS_LIST = 0x0801;
        int REQUESTID_CODE_STORES_MAP_LOCATION = 0x1101;
        int REQUESTID_CODE_LOCATED_ADDRESS_LOCATION = 0x1201;
        int REQUESTID_CODE_CAMERA = 0x1301;
        int REQUEST_CODE_SC_BASKET_GO_CASHIER = 0x0301;
        int REQUEST_CODE_CONFIRM_ORDER_CASHIER = 0x401;
        int REQUEST_CODE_ORDER_DETAILS_CASHIER = 0x0201;
        int REQUEST_CODE_ORDER_DETAILS_LOGIN = 0x0302;
        int REQUEST_CODE_HOME_SIDE_LOGIN = 0x0101;
        int REQUEST_CODE_HOME_LOGIN = 0x0105;
        int REQUEST_CODE_HOME_ORDER_LIST_CASHIER = 0x0103;
        int REQUEST_CODE_HOME_SC_ORDER_LIST_CASHIER = 0x0104;
        int REQUEST_CODE_SELECT_ADDRESS_LOGIN = 0x0501;
        int REQUEST_CODE_FAVOURABLE_LOGIN = 0x0601;
        int REQUEST_CODE_PERMISSION_HOME_SIDE_CALL = 0x0102;
        int REQUEST_CODE_COUPON_LOGIN=0x0701;
        int REQUEST_CODE_COUPON_CENTER_LOGIN=0x0702;
        int REQUEST_CODE_CATEGORY_LOGIN=0x601;


    }

    /**
     * Two distinct mode strings; any code that tells the modes apart by equality depends on these
     * exact values.
     */
    public final static String ADD_ADDRESS = "add";
    public final static String MODIFY_ADDRESS = "modify";

    public final static String SHOPPING_CART_TYPE = "5"; //快速购物车类型

    public static final String APP_PAY_MER_ID = "YOUR_APP_PAY_MER_ID";
    public static final String SC_MERID = "YOUR_SC_MER_ID";

    public static final String FLIE_NAME = "qh_history";
    public final static String KEY_STORE_DETAILS_RESOURCEID = "app_store_resource_id_config";
    public final static String KEY_STORE_TYPE = "app_store_type_config";
    public final static String KEY_APP_CONFIRM_ORDER_PAY_TYPE = "app_confirm_order_pay_type";
    public final static String KEY_APP_CASHIER_UNSUPPORTED_PAYMENT = "app_cashier_unsupported_payment";
    public final static String KEY_APP_GOOD_SORT_TYPE = "app_good_sort_type";
    public final static String NOW_STORE = "now_store";
    public final static String KEY_APP_STORE_SERVICE = "app_store_service";
    public final static String KEY_CHANNELID = "app_channelid_config";
    //优惠券有效期类型
    public class CouponValidType {
        //固定时间段
        public static final String FIXED_TIME_PERIOD = "0";

        //领取有效期内,天数
        public static final String RECEIVED_TIME_PERIOD = "1";

    }

    /**
     * Coupon states are ints 0 to 2, unlike CouponValidType, whose codes are the strings "0" and
     * "1", so compare each with its own type.
     */
    public class CouponStatus {

        /**
         * 未使用
         */
        public static final int UNUSED = 0;

        /**
         * 使用
         */
        public static final int USED = 1;

        /**
         * 过期
         */
        public static final int EXPIRED = 2;

    }

    public static String CITY;
    public static String PROVINCE;
    public static String DISTRICT;

    public static String getChannelid() {
        return channelid;
    }

    public static void setChannelid(String channelid) {
        QhAppConstant.channelid = channelid;
    }

    /**
     * Starts as "1" until setChannelid replaces it.
     */
    private static  String channelid="1";
    /**
     * Resets only the three location strings to null; channelid keeps its current value.
     */
    public static void init(){
        PROVINCE=null;
        CITY=null;
        DISTRICT=null;
    }

}
