/*
 * Builds the wallet balance query, id WALLET_QUERY_BALANCE, with userId as the only key of a
 * Gson-serialized HashMap.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
/**
 * 钱包查询余额
 *
 */
public class QhWalletQueryBalanceBuilder extends BLSRequestBuilder {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public QhWalletQueryBalanceBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public BLSRequest build() {
        HashMap<String,String> myMap = new HashMap<String,String>();
        // This builder sends the key userId, not the memberNo or memberId keys other builders use.
        // If the value is unset, Gson drops it and the body is {}.
        myMap.put("userId",userId);
        Gson gsonObj = new Gson();
        String json = gsonObj.toJson(myMap);
        setEncodedParams(json);
        setReqId(QhConfirmOrderService.WALLET_QUERY_BALANCE);
        return super.build();
    }
}
