/*
 * Builds the balance query, id QUERY_BALANCE, whose body is a one-entry JSON object {"memberNo":
 * ...} made by Gson from a HashMap.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
/**
 * 余额
 */
public class QhQueryBalanceBuilder extends BLSRequestBuilder {
    private String memberNo;

    public String getMemberNo() {
        return memberNo;
    }

    public QhQueryBalanceBuilder setMemberNo(String memberNo) {
        this.memberNo = memberNo;
        return this;
    }

    @Override
    public BLSRequest build() {
        HashMap<String,String> myMap = new HashMap<String,String>();
        myMap.put("memberNo",memberNo);
        Gson gsonObj = new Gson();
        // With memberNo unset, default Gson omits the null entry and the body is just {}.
        String json = gsonObj.toJson(myMap);
        setEncodedParams(json);
        setReqId(QhConfirmOrderService.QUERY_BALANCE);
        return super.build();
    }
}
