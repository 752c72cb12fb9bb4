// Stand-in for the Alipay security SDK (com.alipay.*): the device data report request (b_2 passes it through unread).
package com.alipay.tscenter.biz.rpc.vkeydfp.request;

public class DeviceDataReportRequest {
}
