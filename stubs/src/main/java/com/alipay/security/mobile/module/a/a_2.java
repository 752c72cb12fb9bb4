// Stand-in for the Alipay security SDK (com.alipay.*): the device-data reporting calls that b_2 makes.
package com.alipay.security.mobile.module.a;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

public interface a_2 {
    DeviceDataReportResult a(DeviceDataReportRequest request);

    boolean a(String log);

    AppListResult a(String os, String userId, String token, String apdid);
}
