/*
 * Calls three sdk request paths once each and waits for their asynchronous answers. stores() runs
 * a site-service request through its promise, keeps whichever arrives of the data or the error,
 * and fails unless the result is a BLSBaseList. The NetRequester test shows that a request answers
 * while its activity lives, and that once the activity is finished the data handler never runs
 * although the chain still settles. The BLHttpPromise test checks that the answer is parsed into a
 * map and delivered on the main looper.
 */
package com.bl.kdj.app.modules;

import android.app.Activity;

import cn.com.ixrarex.bailianmobile.quickhome.service.update.QhUpdataBuilder;

import com.bl.kdj.app.AppTestCase;
import com.bl.sdk.net.BLHttpPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.model.BLSBaseList;
import com.bl.sdk.service.model.BLSStore;
import com.bl.sdk.service.site.BLSQueryStoreByAddrBuilder;
import com.bl.sdk.service.site.BLSQueryStoreByGpsBuilder;
import com.bl.sdk.service.site.BLSSiteService;
import com.bl.sdk.net.BLHttpResult;
import com.bl.sdk.utils.net.NetRequester;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The sdk's request helpers without a caller in the app, each once against the stand-in server. */
public class SdkPiecesTest extends AppTestCase {

    private static BLSBaseList stores(Object request) {
        // Errors go into the same reference as data so the wait ends either way; the instanceof
        // check then shows the error as the failure message.
        final AtomicReference<Object> answer = new AtomicReference<>();
        BLSSiteService.getInstance().exec((com.bl.sdk.service.BLSRequest) request)
                .then(data -> { answer.set(data); return null; })
                .except(e -> { answer.set(e); return null; });
        await("stores", () -> answer.get() != null);
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof BLSBaseList);
        return (BLSBaseList) answer.get();
    }

    @Test
    public void siteServiceFindsStoresByGpsAndByAddress() {
        // Builders are looked up by id: "603" gives the GPS query and "203" the address query, as
        // the casts require.
        BLSQueryStoreByGpsBuilder gps = (BLSQueryStoreByGpsBuilder) BLSSiteService.getInstance().getRequestBuilder("603");
        BLSBaseList near = stores(gps.setPosition(31.2238, 121.4462).build());
        BLSStore first = (BLSStore) near.getList().get(0);
        assertEquals("000601", first.getStoreCode());
        // Stores come back nearest first: the first store's distance is no greater than the
        // second's.
        assertTrue(Double.parseDouble(first.getDistance()) <= Double.parseDouble(((BLSStore) near.getList().get(1)).getDistance()));

        BLSQueryStoreByAddrBuilder addr = (BLSQueryStoreByAddrBuilder) BLSSiteService.getInstance().getRequestBuilder("203");
        BLSBaseList byAddress = stores(addr.setAddress("上海市静安区南京西路1601号").build());
        assertEquals("000601", ((BLSStore) byAddress.getList().get(0)).getStoreCode());
    }

    @Test
    public void netRequesterAnswersOnlyALiveHost() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        final AtomicReference<Object> answer = new AtomicReference<>();
        NetRequester.newInstance(controller.get()).buildUrlId("355")
                .buildJsonObject(json -> json.addProperty("version", "1.0.0"))
                .then(data -> { answer.set(data); return null; });
        await("answer", () -> answer.get() != null);
        assertTrue(answer.get().toString(), answer.get().toString().contains("\"update_flag\":\"1\""));

        // A second, identical request: finishing the activity before it answers means the data
        // handler must not run, while the trailing then still does, and the await depends on that.
        final AtomicReference<Object> late = new AtomicReference<>();
        final boolean[] settled = {false};
        NetRequester.newInstance(controller.get()).buildUrlId("355")
                .buildJsonObject(json -> json.addProperty("version", "1.0.0"))
                .then(data -> { late.set(data); return null; })
                .then(x -> { settled[0] = true; return null; });
        controller.get().finish();
        await("request settled", () -> settled[0]);
        assertNull(late.get());
    }

    @Test
    public void httpPromiseParsesTheAnswerIntoTheResultType() {
        final AtomicReference<Map<String, String>> parsed = new AtomicReference<>();
        final boolean[] onMain = {false};
        BLHttpPromise.getInstance().call(true, new QhUpdataBuilder().setVersion("9.0.0"), new BLHttpResult<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                // Records whether the callback ran on the main looper, which is checked at the
                // end.
                onMain[0] = android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
                parsed.set(data);
            }

            @Override
            public void onFail(String msg) {
                // Turns a failure into an AssertionError so it is not passed over quietly.
                throw new AssertionError(msg);
            }
        });
        await("parsed answer", () -> parsed.get() != null);
        assertEquals("0", parsed.get().get("update_flag"));
        assertTrue(onMain[0]);
    }
}
