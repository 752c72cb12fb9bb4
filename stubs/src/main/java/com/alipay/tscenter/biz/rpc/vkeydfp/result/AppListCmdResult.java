// Stand-in for the Alipay security SDK (com.alipay.*): the app-list command answer.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class AppListCmdResult extends AppListResult {
}
