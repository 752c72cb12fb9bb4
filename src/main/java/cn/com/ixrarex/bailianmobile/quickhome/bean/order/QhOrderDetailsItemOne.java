/*
 * Holds the header section of an order-detail screen: order number, status code and text,
 * countdown text, pickup-store details and recipient details, plus two observable fields that data
 * binding can watch. Most values pass through plain getters and setters. setTime also keeps
 * showTime in step with the time text. setStautsCode derives the status text from app string
 * resources, so the final status text depends on whether setStautsCode or setStautsTxt ran last.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.bl.sdk.base.BaseApplication;

public class QhOrderDetailsItemOne extends QhOrderDetailsItem {
    private String orderNo;     // 订单号
    private boolean isPost;     // 是否邮寄
    private String typeCode;    // 顶部图标类型
    private String time;        // 离支付还有XXX天
    private String takeStore;   // 取货门店
    private String takeStoreAddress;    // 取货门店地址
    private String storeOpenTime;       // 门店营业时间
    private String storePhone;          // 门店电话
    private boolean showTakeSelf;       // 是否显示门店
    private boolean showAddress;        // 是否显示收货人信息
    private String addressee;   // 收货人姓名
    private String tel;         // 收货人电话
    private String address;     // 收货人地址
    private String stautsCode;  //订单状态码

    private String stautsTxt;       //订单状态描述
    private String statusDes;  //新增订单状态描述
    private String crownTitle;  //资格名称

    /**
     * Public ObservableField, so layouts can bind to it directly and refresh whenever set(...) is
     * called on it; starts as an empty string.
     */
    public ObservableField<String> restTime = new ObservableField<>("");
    /**
     * Starts false and is kept in step with time by setTime, so a view bound to it stays hidden
     * until a non-empty time arrives.
     */
    public ObservableField<Boolean> showTime = new ObservableField<>(false);


    public QhOrderDetailsItemOne() {
    }

    /**
     * Returns 0 for this item; the sundry item in this package returns 2, so each subclass reports
     * its own number through getType.
     */
    @Override
    public int getType() {
        return 0;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
        // TextUtils.isEmpty treats both null and "" as empty, so either value sets showTime to
        // false; any non-empty text sets it true.
        showTime.set(!TextUtils.isEmpty(time));
    }

    public String getTakeStore() {
        return takeStore;
    }

    public void setTakeStore(String takeStore) {
        this.takeStore = takeStore;
    }

    public String getTakeStoreAddress() {
        return takeStoreAddress;
    }

    public void setTakeStoreAddress(String takeStoreAddress) {
        this.takeStoreAddress = takeStoreAddress;
    }

    public String getStoreOpenTime() {
        return storeOpenTime;
    }

    public void setStoreOpenTime(String storeOpenTime) {
        this.storeOpenTime = storeOpenTime;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
    }

    public boolean isShowTakeSelf() {
        return showTakeSelf;
    }

    public void setShowTakeSelf(boolean showTakeSelf) {
        this.showTakeSelf = showTakeSelf;
    }

    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStautsCode() {
        return stautsCode;
    }

    /**
     * 根据状态码查找字符串资源 qh_status_{code} 作为状态描述
     */
    public void setStautsCode(String stautsCode) {
        this.stautsCode = stautsCode;
        // The local starts as null, so a failed lookup leaves the status text null instead of
        // keeping an earlier value.
        String stautsTxt = null;
        try {
            Context context = BaseApplication.getInstance().getApplicationContext();
            // The name is built from the raw code: code "20" looks up qh_status_20, and a null
            // code becomes qh_status_null. getIdentifier returns 0 when no such string resource
            // exists.
            int resId = context.getResources().getIdentifier("qh_status_" + stautsCode, "string", context.getPackageName());
            // getString(0) throws Resources.NotFoundException, which the catch below turns into a
            // null status text. Other exceptions are not caught here and reach the caller.
            stautsTxt = context.getResources().getString(resId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Overwrites any text set earlier through setStautsTxt, so a custom status text must be
        // set after this setter runs.
        this.stautsTxt = stautsTxt;
    }

    public String getStautsTxt() {
        return stautsTxt;
    }

    public void setStautsTxt(String stautsTxt) {
        this.stautsTxt = stautsTxt;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public String getCrownTitle() {
        return crownTitle;
    }

    public void setCrownTitle(String crownTitle) {
        this.crownTitle = crownTitle;
    }
}
