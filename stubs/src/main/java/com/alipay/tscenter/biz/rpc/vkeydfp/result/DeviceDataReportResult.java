// Stand-in for the Alipay security SDK (com.alipay.*): the device data report answer.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class DeviceDataReportResult {
    public boolean success;
}
