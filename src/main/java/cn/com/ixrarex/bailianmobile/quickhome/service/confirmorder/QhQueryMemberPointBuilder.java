/*
 * Builds the member point query, id QUERY_MEMBER_POINT, sending the member token as the only key
 * of a Gson-serialized HashMap.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
/**
 * 查询积分
 *
 */
public class QhQueryMemberPointBuilder extends BLSRequestBuilder {

    private String member_token;

    public String getMember_token() {
        return member_token;
    }

    public QhQueryMemberPointBuilder setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    @Override
    public BLSRequest build() {
        HashMap<String,String> myMap = new HashMap<String,String>();
        // The key keeps the underscore name member_token. Default Gson drops a null token, which
        // leaves the body as {}.
        myMap.put("member_token",member_token);
        Gson gsonObj = new Gson();
        String json = gsonObj.toJson(myMap);
        setEncodedParams(json);
        setReqId(QhConfirmOrderService.QUERY_MEMBER_POINT);
        return super.build();
    }
}
