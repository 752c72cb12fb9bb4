/*
 * Builds the request that adds a delivery address for the logged-in member. The caller supplies
 * the address through setInfo and registers a callback. query then copies the address fields into
 * a flat map and adds the current member token, a fresh timestamp and fixed values. It hands the
 * map to ApiManager for the addDeliveryAddress endpoint, and the callback receives the reply as a
 * String.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhModifyAddressInfo;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class QhAddAddressRequest extends QhBaseRequest {

    private QhModifyAddressInfo info;
    private ApiCallback<String> apiCallback;
    /**
     * Formats the timestamp as fourteen digits: a four-digit year, then two digits each for month,
     * day, 24-hour hour, minute and second, in the device's default time zone.
     */
    private SimpleDateFormat sp=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    public QhAddAddressRequest setInfo(QhModifyAddressInfo info) {
        this.info = info;
        return this;
    }

    public QhAddAddressRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        Date dt= new Date();
        map.put("member_token", QhAppContext.getMemberToken());
        // setInfo must be called before query; if info is still null, this first getter call
        // throws NullPointerException.
        map.put("default_flag",info.getDefault_flag());
        map.put("addr_alias","");
        map.put("receiver_name",info.getReceiver_name());
        map.put("receiver_mphone",info.getReceiver_mphone());
        map.put("address",info.getAddress());
        map.put("province",info.getProvince());
        map.put("city",info.getCity());
        map.put("district",info.getDistrict());
        map.put("timestamp",sp.format(dt));
        map.put("sysid","1103");
        map.put("zipcode","");
        return ApiManager.queryMiddlewareApi("/app/myInformation/addDeliveryAddress.htm", map, apiCallback);
    }
}
