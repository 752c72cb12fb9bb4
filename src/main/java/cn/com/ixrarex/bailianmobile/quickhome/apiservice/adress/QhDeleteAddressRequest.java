/*
 * Builds the request that deletes one delivery address. query sends the current member token, the
 * id given to setAddressId, a timestamp from the device clock and the fixed system id to the
 * delDeliveryAddress endpoint. The callback receives the raw String reply.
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

public class QhDeleteAddressRequest extends QhBaseRequest{
    private ApiCallback<String> callback;
    /**
     * The timestamp is produced on each query call, so a request object that is reused later
     * carries the later time.
     */
    private SimpleDateFormat sp=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
    private String addressId;

    public QhDeleteAddressRequest setCallback(ApiCallback<String> callback) {
        this.callback = callback;
        return this;
    }

    public QhDeleteAddressRequest setAddressId(String addressId) {
        this.addressId = addressId;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        map.put("member_token", QhAppContext.getMemberToken());
        // The id is not checked here; a null or empty value goes into the map as it is.
        map.put("address_id", addressId);
        map.put("timestamp",sp.format(new Date()));
        map.put("sysid","1103");
        return ApiManager.queryMiddlewareApi("/app/myInformation/delDeliveryAddress.htm", map, callback);
    }
}
