// Stand-in for the Alipay security SDK (com.alipay.*): b_2's background report: sends the device data and leaves the result in b_2.reportResult, where b_2
// polls for it (a failed result when the call throws, so the poll ends).
package com.alipay.security.mobile.module.a;

import com.alipay.security.mobile.module.commonutils.d;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

final class c_2 implements Runnable {
    private final b_2 client;
    private final DeviceDataReportRequest request;

    c_2(b_2 client, DeviceDataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            b_2.reportResult = client.reportService.reportData(request);
        } catch (Throwable t) {
            d.a(t);
            DeviceDataReportResult failed = new DeviceDataReportResult();
            failed.success = false;
            b_2.reportResult = failed;
        }
    }
}
