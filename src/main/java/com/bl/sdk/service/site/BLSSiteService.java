/*
 * Routes site requests that look up stores by address or by GPS position. A request id selects
 * both a request builder and a response parser. exec sends the request through a shared
 * BLSServiceBaseImp, and when a parser exists for the id it chains parsing onto the returned
 * promise, so callers get a BLSBaseList of BLSStore instead of raw data. There is a single eagerly
 * created instance, reached through getInstance.
 */
package com.bl.sdk.service.site;

import com.bl.sdk.net.BLSServiceBaseImp;
import com.bl.sdk.promise.BLPromise;
import com.bl.sdk.promise.IBLPromiseResultHandler;
import com.bl.sdk.service.BLSBaseModel;
import com.bl.sdk.service.BLSDataParser;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.bl.sdk.service.IBLSService;
import com.bl.sdk.service.model.BLSBaseList;
import com.bl.sdk.service.model.BLSStore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

public class BLSSiteService implements IBLSService {

    /**
     * Request ids that getRequestBuilder and getDataParser both compare against, so a new lookup
     * needs a branch in both methods.
     */
    public static final String REQUEST_SITE_STORESBYADDRESS = "203"; // 地址查门店
    public static final String REQUEST_SITE_STORESBYGPS = "603"; // GPS查门店

    private static BLSSiteService instance = new BLSSiteService();

    private BLSServiceBaseImp serviceBaseImp = new BLSServiceBaseImp();

    private BLSSiteService() {
    }

    public static BLSSiteService getInstance() {
        return instance;
    }

    @Override
    public BLPromise exec(BLSRequest request) {
        // For an id with no parser, the raw promise from the base implementation is returned
        // unchanged, with no parsing step.
        final BLSDataParser parser = getDataParser(request);
        if (parser != null) {
            return serviceBaseImp.exec(request).then(new IBLPromiseResultHandler() {
                @Override
                public Object onResult(Object data) {
                    return parseData(parser, data);
                }
            });
        } else {
            return serviceBaseImp.exec(request);
        }
    }

    @Override
    public BLSRequestBuilder getRequestBuilder(String mReqId) {
        // Any other id returns null, and a null mReqId throws NullPointerException from equals.
        if (mReqId.equals(REQUEST_SITE_STORESBYADDRESS)) {
            return new BLSQueryStoreByAddrBuilder();
        } else if (mReqId.equals(REQUEST_SITE_STORESBYGPS)) {
            return new BLSQueryStoreByGpsBuilder();
        }
        return null;
    }

    @Override
    public Object parseData(BLSDataParser blsDataParser, Object data) {
        return serviceBaseImp.parseData(blsDataParser, data);
    }

    @Override
    public BLSDataParser getDataParser(BLSRequest request) {
        if (request.getId().equals(REQUEST_SITE_STORESBYADDRESS)) {
            return new StoreInRangeParser();
        } else if (request.getId().equals(REQUEST_SITE_STORESBYGPS)) {
            return new StoreByGpsParser();
        }
        return null;
    }

    @NBSInstrumented
    static class StoreInRangeParser extends BLSDataParser {

        public static final String BASELIST_LBS_ADDRESS = "storelist";

        /**
         * Returns null when the response map has no "list" key, and an empty list when the array
         * is empty. A "list" value that is not an array makes getAsJsonArray throw
         * IllegalStateException. A store that fails to deserialize here propagates its exception
         * and ends the whole parse.
         */
        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            Map<String, JsonElement> mapObj = getJsonMap();
            BLSBaseList blsBaseList = null;
            if (mapObj.containsKey("list")) {
                JsonArray addressArray = mapObj.get("list").getAsJsonArray();
                blsBaseList = new BLSBaseList(BASELIST_LBS_ADDRESS);
                int size = addressArray.size();
                for (int i = 0; i < size; i++) {
                    JsonElement addressJson = addressArray.get(i);
                    BLSStore address = NBSGsonInstrumentation.fromJson(myGson, addressJson, BLSStore.class);
                    blsBaseList.add(address);
                }
            }
            return blsBaseList;
        }
    }

    @NBSInstrumented
    static class StoreByGpsParser extends BLSDataParser {

        public static final String BASELIST_LBS_STORE = "storelist";

        @Override
        public BLSBaseModel invoke() throws IllegalStateException {
            Map<String, JsonElement> mapObj = getJsonMap();
            BLSBaseList blsBaseList = null;
            if (mapObj.containsKey("list")) {
                JsonArray addressArray = mapObj.get("list").getAsJsonArray();
                blsBaseList = new BLSBaseList(BASELIST_LBS_STORE);
                int size = addressArray.size();
                for (int i = 0; i < size; i++) {
                    JsonElement storeJson = addressArray.get(i);
                    // Unlike the address parser, a store that fails to deserialize is printed and
                    // skipped. For example, a three-element array with one bad entry yields a
                    // two-store list.
                    try {
                        BLSStore store = NBSGsonInstrumentation.fromJson(myGson, storeJson, BLSStore.class);
                        blsBaseList.add(store);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return blsBaseList;
        }
    }
}
