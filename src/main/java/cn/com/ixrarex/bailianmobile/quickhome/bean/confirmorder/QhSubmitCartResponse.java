package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import com.google.gson.JsonObject;

/**
 * 提交购物车结果 (request 247): resultInfo present means success, otherwise resultMsg says why.
 */
public class QhSubmitCartResponse {
    private JsonObject resultInfo;
    private String resultMsg;

    public JsonObject getResultInfo() {
        return resultInfo;
    }

    public String getResultMsg() {
        return resultMsg;
    }
}
