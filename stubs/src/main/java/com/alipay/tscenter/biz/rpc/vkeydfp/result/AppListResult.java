// Stand-in for the Alipay security SDK (com.alipay.*): the app-list answer.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class AppListResult {
    public boolean success;
}
