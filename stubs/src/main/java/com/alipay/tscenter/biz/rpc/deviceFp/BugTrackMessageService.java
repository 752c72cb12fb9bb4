// Stand-in for the Alipay security SDK (com.alipay.*): RPC service that collects a log; answers a JSON text with "success".
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    String logCollect(String log);
}
