/*
 * Runs one request of each stack against the stub server through a recording proxy. Before each
 * test an HttpServer on a free loopback port forwards every request, with its method, first header
 * values and body, to origin and relays the answer. It also appends method, path, timeStamp
 * header, body and answer to wire. qh.server is pointed at it, then set back to origin after the
 * test. The tests check the parsed success value, the error message handed to the caller, and, for
 * the middleware call, that the key never appears in clear on the wire yet the recorded body
 * decrypts to it.
 */
package com.bl.kdj.app.core;

import cn.com.ixrarex.bailianmobile.libs.network.DynamicKeyManager;
import cn.com.ixrarex.bailianmobile.libs.network.interceptor.DES;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.config.QhQueryConfigByKeyRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods.QhQueryGoodsRealPriceRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLimitPriceBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhConfigService;
import cn.com.ixrarex.bailianmobile.quickhome.service.config.QhGetConfigByKeyBuilder;

import com.bl.kdj.app.AppTestCase;
import com.bl.sdk.base.BaseViewModel;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A request of each stack goes, through the server setting, to the stand-in and back
 * parsed; its error envelope reaches the caller's error path. qh.server points at a recorder
 * that passes everything on to the stand-in and keeps what went over the wire.
 */
public class RequestStacksTest extends AppTestCase {

    /** Method, path, timeStamp header, body and answer of each request, in order. */
    private final List<String[]> wire = Collections.synchronizedList(new ArrayList<String[]>());
    /**
     * Created for each test in recordTheWire and stopped in stopRecording.
     */
    private HttpServer recorder;

    @Before
    public void recordTheWire() throws Exception {
        // Port 0 takes any free port, read back below to build the qh.server URL; a backlog of 0
        // uses the system default.
        recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            // Read fully first, because the body is both recorded and replayed to origin.
            byte[] body = read(exchange.getRequestBody());
            // Slot 4, the answer, stays null until the forwarded request returns.
            String[] seen = {exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestHeaders().getFirst("timeStamp"), new String(body, "UTF-8"), null};
            // The full request URI, query included, is appended to origin so the forward reaches
            // the same path.
            HttpURLConnection on = (HttpURLConnection) new URL(origin + exchange.getRequestURI()).openConnection();
            on.setRequestMethod(exchange.getRequestMethod());
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                // Only the first value of each header is forwarded.
                on.setRequestProperty(h.getKey(), h.getValue().get(0));
            }
            // Only requests that carry a body open an output stream, so requests without a body
            // are sent without one.
            if (body.length > 0) {
                on.setDoOutput(true);
                on.getOutputStream().write(body);
            }
            // Reading the answer is what sends the forwarded request and waits for origin's reply.
            byte[] answer = read(on.getInputStream());
            seen[4] = new String(answer, "UTF-8");
            // Added only once answered, so wire is ordered by completion, not by arrival.
            wire.add(seen);
            // Relays origin's status together with the exact byte length of the answer.
            exchange.sendResponseHeaders(on.getResponseCode(), answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        recorder.start();
        // Set only after start, because the port is known only once the server is bound.
        System.setProperty("qh.server", "http://127.0.0.1:" + recorder.getAddress().getPort());
    }

    @After
    public void stopRecording() {
        // The setting is restored before the recorder stops, so nothing later is sent to the
        // closed port.
        System.setProperty("qh.server", origin);
        recorder.stop(0);
    }

    /**
     * Copies the stream to its end in 8192-byte chunks.
     */
    private static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The first request to the path that went over the wire. */
    private String[] sent(String path) {
        // Iterating a synchronizedList needs its lock held, since the recorder thread may add
        // entries during the loop.
        synchronized (wire) {
            for (String[] r : wire) {
                if (r[1].equals(path)) {
                    return r;
                }
            }
        }
        throw new AssertionError("nothing sent to " + path);
    }

    /**
     * Runs a config-by-key request through BaseViewModel's promise and returns whichever arrives
     * first: the data from then or the exception from except. await polls until one of them is
     * set.
     */
    private Object config(String key) {
        final AtomicReference<Object> answer = new AtomicReference<>();
        new BaseViewModel().getDataPromise(QhConfigService.getInstance(),
                ((QhGetConfigByKeyBuilder) QhConfigService.getInstance().getRequestBuilder("521")).setKey(key).build())
                .then(data -> { answer.set(data); return null; })
                .except(e -> { answer.set(e); return null; });
        await("config " + key, () -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void blsRequestAnswersItsPayloadOrTheServersMessage() throws Exception {
        // A known key answers a JSON string whose value is N, and the request must have gone to
        // the fmsConfig path.
        assertEquals("N", new JSONObject(String.valueOf(config("app_channelid_config"))).getString("value"));
        sent("/app/fmsConfig/getKey.htm");
        // An unknown key must reach except, with the server's message as the exception text.
        Object missing = config("no_such_key");
        assertTrue(String.valueOf(missing), missing instanceof Exception);
        assertEquals("配置项不存在: no_such_key", ((Exception) missing).getMessage());
    }

    /** An ApiCallback that keeps its result or its error. */
    private abstract static class Kept<T> extends ApiCallback<T> {
        /**
         * Holds the parsed result or the Exception; it stays null until a callback runs, and the
         * awaits poll it for that.
         */
        Object got;

        public void onSuccess(T t) { got = t; }

        public void onError(Exception exception) { got = exception; }
    }

    @Test
    public void qhRequestComesBackParsed() {
        QhGoodsInfoBean goods = new QhGoodsInfoBean();
        goods.setSid("2000301");
        // The empty braces make an anonymous subclass, since Kept is abstract.
        Kept<List<QhGoodsLimitPriceBean>> prices = new Kept<List<QhGoodsLimitPriceBean>>() { };
        // One goods item, sid 2000301, in shop 000601; the answer must be a single price of 12.90
        // for it.
        new QhQueryGoodsRealPriceRequest().setShopId("000601").setQhGoodsInfoBeanList(Collections.singletonList(goods))
                .setApiCallback(prices).query();
        await("prices", () -> prices.got != null);
        assertTrue(String.valueOf(prices.got), prices.got instanceof List);
        List<?> list = (List<?>) prices.got;
        assertEquals(1, list.size());
        assertEquals("12.90", ((QhGoodsLimitPriceBean) list.get(0)).getSalePrice());
        sent("/h5-web/kdj/product/real/price.html");

        Kept<List<QhGoodsLimitPriceBean>> noShop = new Kept<List<QhGoodsLimitPriceBean>>() { };
        // Without shopId, the server's error envelope must arrive through onError carrying its
        // message.
        new QhQueryGoodsRealPriceRequest().setApiCallback(noShop).query();
        await("error", () -> noShop.got != null);
        assertEquals("缺少参数 shopId", ((Exception) noShop.got).getMessage());
    }

    @Test
    public void middlewareRequestIsEncryptedBothWays() throws Exception {
        Kept<String> value = new Kept<String>() { };
        // The same key as the bls test, this time sent through the middleware request class.
        new QhQueryConfigByKeyRequest().setKey("app_channelid_config").setApiCallback(value).query();
        await("config", () -> value.got != null);
        assertEquals("N", new JSONObject(String.valueOf(value.got)).getString("value"));

        String[] sent = sent("/app/fmsConfig/getKey.htm");
        // The body is one form field, data=, holding URL-encoded ciphertext, so the key name must
        // not appear in clear.
        assertTrue(sent[3], sent[3].startsWith("data="));
        assertFalse(sent[3], sent[3].contains("app_channelid_config"));
        // substring(5) drops the five characters of data=; the rest is URL-decoded, then
        // DES-decrypted with the key derived from this request's recorded timeStamp. Header and
        // body must therefore come from the same request.
        String plain = DES.decryptDES(URLDecoder.decode(sent[3].substring(5), "UTF-8"), DynamicKeyManager.getEncryptKey(sent[2]));
        assertEquals("app_channelid_config", new JSONObject(plain).getString("key"));
        // The raw answer must not show the key name either.
        assertFalse(sent[4], sent[4].contains("app_channelid_config"));

        Kept<String> missing = new Kept<String>() { };
        // The missing-key error must survive decryption and reach onError with the same message as
        // the bls stack.
        new QhQueryConfigByKeyRequest().setKey("no_such_key").setApiCallback(missing).query();
        await("error", () -> missing.got != null);
        assertEquals("配置项不存在: no_such_key", ((Exception) missing.got).getMessage());
    }
}
