/*
 * Builds the receiver-info request, id QUERY_HOME_RECEIVER_INFO, from a member token plus a fixed
 * sysid of "1" and a timestamp taken at build time.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

@NBSInstrumented
public class QhQueryHomeReceiverInfoBuilder extends BLSRequestBuilder {
    private String member_token;

    public QhQueryHomeReceiverInfoBuilder setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    @Override
    public BLSRequest build() {
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("member_token",member_token);
        hashMap.put("sysid","1");
        Date now = new Date();
        // The pattern yields a 14-digit stamp in the device's default time zone: four year digits,
        // then two each for month, day, 24-hour hour, minute and second. Two builds give different
        // stamps once a second has passed.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String nowTime = dateFormat.format(now);
        hashMap.put("timestamp",nowTime);
        Gson gson = new Gson();
        setEncodedParams(gson.toJson(hashMap));
        setReqId(QhConfirmOrderService.QUERY_HOME_RECEIVER_INFO);
        return super.build();
    }
}
