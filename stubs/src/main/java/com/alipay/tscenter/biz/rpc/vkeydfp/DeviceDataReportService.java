// Stand-in for the Alipay security SDK (com.alipay.*): RPC service that receives the device data report.
package com.alipay.tscenter.biz.rpc.vkeydfp;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

public interface DeviceDataReportService {
    DeviceDataReportResult reportData(DeviceDataReportRequest request);
}
