/*
 * Builds the request that updates an existing delivery address. It sends the same address fields
 * as the add request, plus address_id, which tells the updDeliveryAddress endpoint which stored
 * address to overwrite. The caller supplies the id and the new contents through the setters before
 * calling query.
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

public class QhModifyAddressRequest extends QhBaseRequest {
    private String adressId;
    private QhModifyAddressInfo info;
    private ApiCallback<String> apiCallback;
    private SimpleDateFormat sp=new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);

    public QhModifyAddressRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }
    public QhModifyAddressRequest setAdressId(String adressId) {
        this.adressId = adressId;
        return this;
    }

    public QhModifyAddressRequest setInfo(QhModifyAddressInfo info) {
        this.info = info;
        return this;
    }

    @Override
    public ApiCall query() {
        // One Date is taken per call, so the timestamp reflects when query runs, not when the
        // request object was built.
        Date dt= new Date();
        Map<String, Object> map =new HashMap<>();
        map.put("member_token", QhAppContext.getMemberToken());
        // info must be set before query; otherwise this call throws NullPointerException.
        map.put("default_flag",info.getDefault_flag());
        map.put("address_id",adressId);
        map.put("receiver_name",info.getReceiver_name());
        map.put("receiver_mphone",info.getReceiver_mphone());
        // Zipcode and alias are always sent as empty strings; the info object plays no part in
        // them.
        map.put("zipcode","");
        map.put("addr_alias","");
        map.put("address",info.getAddress());
        map.put("province",info.getProvince());
        map.put("city",info.getCity());
        map.put("district",info.getDistrict());
        map.put("timestamp",sp.format(dt));
        map.put("sysid","1103");
        return ApiManager.queryMiddlewareApi("/app/myInformation/updDeliveryAddress.htm", map, apiCallback);
    }
}
