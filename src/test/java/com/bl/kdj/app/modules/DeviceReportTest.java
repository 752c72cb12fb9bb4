package com.bl.kdj.app.modules;

import com.alipay.security.mobile.module.a.a_2;
import com.alipay.security.mobile.module.a.b_2;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;
import com.bl.kdj.app.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The Alipay device-report client b_2 over its RPC stand-in (the gateway can't be had, so each call
 * answers as failed); nothing in the app calls it.
 */
public class DeviceReportTest extends AppTestCase {

    private static a_2 client() {
        return b_2.a(RuntimeEnvironment.getApplication());
    }

    @Test
    public void reportLogAndAppListCallsRunAndAnswerAsFailed() {
        a_2 client = client();
        assertSame(client, client());
        long start = System.currentTimeMillis();
        DeviceDataReportResult report = client.a(new DeviceDataReportRequest());
        assertNotNull(report);
        assertFalse(report.success);
        assertTrue(System.currentTimeMillis() - start < 5000); // the poll ends when the report thread answers
        assertFalse(client.a("device log"));
        assertFalse(client.a(""));
        AppListResult apps = client.a("android", "900001", "tok-900001", "apdid-1");
        assertTrue(apps == null || !apps.success);
    }
}
