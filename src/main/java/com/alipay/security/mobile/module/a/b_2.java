/*
 * Keeps one process-wide instance, created lazily from the first Context passed in, which holds
 * three remote service objects. They serve a device data report, a log upload and an app-list
 * command request. Errors while creating them are passed to commonutils.d.a and leave those
 * services null. The report call blocks: it clears the static reportResult, runs c_2 with this
 * instance and the request on a new thread, and polls until the field is set or time runs out.
 */
package com.alipay.security.mobile.module.a;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ad;
import com.alipay.android.phone.mrpc.core.e;
import com.alipay.android.phone.mrpc.core.o;
import com.alipay.security.mobile.module.a.a.a;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.vkeydfp.AppListCmdService;
import com.alipay.tscenter.biz.rpc.vkeydfp.DeviceDataReportService;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListCmdResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;

public final class b_2 implements a_2
{
  /**
   * Volatile because the polling loop reads it while another thread may write it.
   */
  static volatile DeviceDataReportResult reportResult;
  private static b_2 instance = null;
  private Context context = null;
  private ad rpcFactory = null;
  private BugTrackMessageService bugTrackService = null;
  DeviceDataReportService reportService = null;
  private AppListCmdService appListService = null;

  public static synchronized b_2 a(Context context)
  {
    if (instance == null)
      instance = new b_2(context);
    return instance;
  }

  private b_2(Context context) {
    this.context = context;
    try {
      e rpcConfig = new e();
      rpcConfig.a = a.a();

      this.rpcFactory = new o(context);
      this.bugTrackService = this.rpcFactory.a(BugTrackMessageService.class, rpcConfig);

      this.reportService = this.rpcFactory.a(DeviceDataReportService.class, rpcConfig);

      this.appListService = this.rpcFactory.a(AppListCmdService.class, rpcConfig);
    } catch (Exception exception) {
      com.alipay.security.mobile.module.commonutils.d.a(exception);
    }
  }

  /**
   * Synchronized, so the instance lock is held through the whole wait and concurrent report calls
   * run one after another.
   */
  @Override
  public final synchronized DeviceDataReportResult a(DeviceDataReportRequest request) {
    // With no report service, reportResult is not cleared, so the value left by an earlier call is
    // returned.
    if (this.reportService != null)
      try {
        // reportResult is static and shared; clearing it first makes the poll wait for a fresh
        // result.
        reportResult = null;
        new Thread(new c_2(this, request)).start();
        // wait up to 300 seconds for the reporting thread to set the result
        for (int i = 300000; (reportResult == null) && (i >= 0); ) {
          // i counts only sleep time, 50 ms per pass, so the loop runs at most 6001 times; time
          // spent outside the sleep is not counted.
          Thread.sleep(50L);
          i -= 50;
        }
      }
      catch (Exception exception) {
        // An interrupt during the sleep lands here and ends the wait early; reportResult is then
        // returned as it stands, possibly null.
        com.alipay.security.mobile.module.commonutils.d.a(exception);
      }
    return reportResult;
  }

  @Override
  public final boolean a(String log)
  {
    if (!com.alipay.security.mobile.module.commonutils.a.a(log)) {
      if (this.bugTrackService != null) {
        String response = null;
        try {
          response = this.bugTrackService.logCollect(com.alipay.security.mobile.module.commonutils.a.e(log));
        } catch (Exception exception) {
        }
        // A failed upload leaves response null, so the method ends up returning false.
        if (!com.alipay.security.mobile.module.commonutils.a.a(response)) {
          try {
            return (Boolean) NBSJSONObjectInstrumentation.init(response).get("success");
          }
          catch (JSONException jsonException) {
            // A JSONException from parsing the reply or reading its success field is logged, and
            // false is returned.
            com.alipay.security.mobile.module.commonutils.d.a(jsonException);
          }
        }
      }
    }
    return false;
  }

  @Override
  public final AppListResult a(String os, String userId, String token, String apdid)
  {
    AppListCmdResult result = null;
    try {
      AppListCmdRequest request = new AppListCmdRequest();
      request.os = os;
      request.apdid = apdid;
      request.userId = userId;
      request.token = token;
      // If appListService stayed null in the constructor, the resulting NullPointerException is
      // caught and null is returned.
      result = this.appListService.getAppListCmd(request);
    }
    catch (Exception exception)
    {
    }
    // Any exception, including a missing service, yields null here, so null alone does not show
    // the cause.
    return result;
  }
}
