/*
 * Builds the account-info request, id QUERY_ACCMS_ACCT_MAST_INFO, from a member id set through the
 * chained setter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
/**
 * 查询账户信息
 *
 */
public class QhAccmsAcctMastInfoBuilder extends BLSRequestBuilder {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public QhAccmsAcctMastInfoBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    @Override
    public BLSRequest build() {
        HashMap<String,String> myMap = new HashMap<String,String>();
        // accType is fixed at "100", and memberId goes out under the name "memberNo", so the field
        // name and the wire name differ.
        myMap.put("accType","100");
        myMap.put("memberNo",memberId);
        Gson gsonObj = new Gson();
        // Default Gson drops map entries whose value is null, so with no member id the body
        // becomes {"accType":"100"}.
        String json = gsonObj.toJson(myMap);
        setEncodedParams(json);
        setReqId(QhConfirmOrderService.QUERY_ACCMS_ACCT_MAST_INFO);
        return super.build();
    }
}
