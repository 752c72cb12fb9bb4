package com.bl.kdj.app.modules;

import com.alipay.security.mobile.module.a.a_2;
import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;
import com.bl.kdj.app.AppTestCase;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The Alipay device-report client b_2 over its RPC stand-in (the gateway can't be had, so each call
 * answers as failed). Reached through its a_2 interface by name, as nothing in the app calls it;
 * skipped while the build leaves b_2 out.
 */
public class DeviceReportTest extends AppTestCase {

    private static a_2 client() throws Exception {
        Class<?> b2;
        try {
            b2 = Class.forName("com.alipay.security.mobile.module.a.b_2");
        } catch (ClassNotFoundException e) {
            b2 = null;
        }
        Assume.assumeNotNull(b2);
        return (a_2) b2.getMethod("a", android.content.Context.class).invoke(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void reportLogAndAppListCallsRunAndAnswerAsFailed() throws Exception {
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
