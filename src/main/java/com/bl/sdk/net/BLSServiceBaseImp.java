/*
 * Runs middleware requests on a shared pool of daemon threads and hands back a BLPromise straight
 * away. exec rejects at once when the request or its URL is missing. Otherwise a pooled thread
 * builds a BLSAppMwHandler wired to taskHandler(promise), sends the params, and passes the raw
 * answer to handleResponse, which settles the promise through onSuccess or onFailure. Any
 * exception on that path rejects the promise instead. parseData feeds a payload through a parser,
 * or returns it unchanged when there is none.
 */
package com.bl.sdk.net;

import com.bl.sdk.log.Logger;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseTaskHandler;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.BLSResponse;
import com.bl.sdk.service.IBLSService;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends middleware requests off the main thread. The promise resolves with the decrypted payload
 * text, or rejects with an Exception carrying the server's message.
 */
public class BLSServiceBaseImp implements IBLSService {

    private static final String TAG = "BLSServiceBaseImp";

    /**
     * A cached pool reuses idle threads and starts new ones as needed. Daemon threads don't keep
     * the process alive, and BLSServiceOpenApiImp shares this pool.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "bls-request");
        t.setDaemon(true);
        return t;
    });

    @Override
    public BLPromise exec(final BLSRequest request) {
        final BLPromise promise = new BLPromise();
        // A null request rejects with the text "unknown request id null".
        if (request == null || request.getUrl() == null) {
            promise.reject(new Exception("unknown request id " + (request == null ? null : request.getId())));
            return promise;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The handler holds the promise's task handler, so it settles the promise
                    // itself from handleResponse.
                    BLSAppMwHandler handler = new BLSAppMwHandler(request.getTimeout(), taskHandler(promise));
                    Logger.i(TAG, request.getId() + " " + request.getUrl() + " " + request.getParams());
                    String resp = handler.queryData(request.getMethod(), request.getUrl(),
                            handler.encodeParams(request.getParams()), handler.getHeaders());
                    handler.handleResponse(new BLSResponse(request), resp);
                } catch (Exception e) {
                    // BLPromise keeps only its first settle, so this rejection is ignored when the
                    // handler already settled the promise before throwing.
                    promise.reject(e);
                }
            }
        });
        return promise;
    }

    /** Resolves with the payload text (a JSON object payload as its text), rejects with the message. */
    static IBLPromiseTaskHandler taskHandler(final BLPromise promise) {
        return new IBLPromiseTaskHandler() {
            @Override
            public void onSuccess(BLSResponse response) {
                // An object payload resolves as its JSON text; any other payload resolves as the
                // raw data string.
                promise.resolve(response.getJson() != null ? response.getJson().toString() : response.getData());
            }

            @Override
            public void onFailure(BLSResponse response) {
                // Without a server message, the reason is a fixed text ending in the code, e.g.
                // code -1 gives "...(-1)".
                promise.reject(new Exception(response.getData() != null ? response.getData() : "请求失败(" + response.getCode() + ")"));
            }
        };
    }

    @Override
    public BLSRequestBuilder getRequestBuilder(String reqId) {
        return new BLSRequestBuilder().setReqId(reqId);
    }

    @Override
    public BLSDataParser getDataParser(BLSRequest request) {
        // With no parser from here, parseData returns the payload as it came.
        return null;
    }

    /** Hands the payload to the parser and returns its model (null when it has none). */
    @Override
    public Object parseData(BLSDataParser parser, Object data) {
        if (parser == null) {
            return data;
        }
        // setData must come before invoke, because invoke reads the map that setData fills.
        parser.setData(data);
        return parser.invoke();
    }
}
