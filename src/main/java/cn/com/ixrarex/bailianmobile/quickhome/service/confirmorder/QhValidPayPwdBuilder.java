/*
 * Builds the pay password check, id VALID_PAY_PWD, sending the member id and the value MD5.encrypt
 * returns for the password instead of the password text.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.confirmorder;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.utils.MD5;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;

@NBSInstrumented
/**
 * 验证支付密码
 *
 */
public class QhValidPayPwdBuilder extends BLSRequestBuilder {
    private String pwd;

    public String getPwd() {
        return pwd;
    }

    public QhValidPayPwdBuilder setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public QhValidPayPwdBuilder setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    @Override
    public BLSRequest build() {
        HashMap<String,String> myMap = new HashMap<String,String>();
        // A null password skips hashing. If encrypt throws, the stack trace is printed and the
        // body has no pwd key. In both cases the request is still built with memberId.
        if (pwd != null) {
            MD5 md = new MD5();
            try {
                String encrypt = md.encrypt(pwd);
                myMap.put("pwd",encrypt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Key order in the JSON follows HashMap iteration, not the order of the put calls.
        myMap.put("memberId",memberId);
        Gson gsonObj = new Gson();
        String json = gsonObj.toJson(myMap);
        setEncodedParams(json);
        setReqId(QhConfirmOrderService.VALID_PAY_PWD);
        return super.build();
    }
}
