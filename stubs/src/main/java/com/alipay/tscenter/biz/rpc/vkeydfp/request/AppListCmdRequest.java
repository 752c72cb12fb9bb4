// Stand-in for the Alipay security SDK (com.alipay.*): the app-list command request.
package com.alipay.tscenter.biz.rpc.vkeydfp.request;

public class AppListCmdRequest {
    public String os;
    public String apdid;
    public String userId;
    public String token;
}
