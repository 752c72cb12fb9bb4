/*
 * Builds the request that marks one delivery address as the member's default. query pairs the id
 * given to setAddressId with the current member token, a fresh timestamp and fixed values. It then
 * sends them to the setDefaultDeliveryAddress endpoint, and the callback receives a String result.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class QhDefaultAddressRequest extends QhBaseRequest {

    private ApiCallback<String> apiCallback;
    private String addressId;
    private SimpleDateFormat sp=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    public QhDefaultAddressRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhDefaultAddressRequest setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        map.put("member_token", QhAppContext.getMemberToken());
        // The id is sent as the String it was set with; only the details request converts its id
        // to an int.
        map.put("address_id", addressId);
        // The flag is always the constant "0" here; neither the caller nor the address affects it.
        map.put("default_flag","0");
        map.put("timestamp",sp.format(new Date()));
        map.put("sysid","1103");

        return ApiManager.queryMiddlewareApi("/app/myInformation/setDefaultDeliveryAddress.htm", map, apiCallback);
    }
}
