/*
 * Builds the request that fetches one delivery address by its id. query adds the current member
 * token and time, converts the id given to setId into an int, and sends the map to the
 * queryAddressDetail endpoint. The reply reaches the callback as a QhAddressDetailsBean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.address.QhAddressDetailsBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class QhAddressDetailsRequest extends QhBaseRequest {

    private ApiCallback<QhAddressDetailsBean> apiCallback;
    private String id;
    private SimpleDateFormat sp=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    public QhAddressDetailsRequest setApiCallback(ApiCallback<QhAddressDetailsBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhAddressDetailsRequest setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public ApiCall query() {
        Date dt= new Date();
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("member_token", QhAppContext.getMemberToken());
            map.put("timestamp", sp.format(dt));
            map.put("sysid", "1103");
            // The puts run in order, so if the id is null or not a plain decimal integer (for
            // example " 12" with a leading space), the first three entries are already in place.
            // In that case addressId is left out and the request is still sent.
            map.put("addressId", Integer.parseInt(id));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return ApiManager.queryMiddlewareApi("/app/myInformation/queryAddressDetail.htm", map, apiCallback);
    }
}
