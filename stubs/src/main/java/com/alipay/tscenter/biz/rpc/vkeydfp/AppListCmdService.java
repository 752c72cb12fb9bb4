// Stand-in for the Alipay security SDK (com.alipay.*): RPC service that answers the app-list command for a device.
package com.alipay.tscenter.biz.rpc.vkeydfp;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListCmdResult;

public interface AppListCmdService {
    AppListCmdResult getAppListCmd(AppListCmdRequest request);
}
