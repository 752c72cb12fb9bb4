/*
 * Base for response handlers that fetch raw text through `queryData` and turn it into a
 * `BLSResponse`. `handleResponse` parses the text as a JSON object and lets the subclass's
 * `processData` classify it and notify `myHandler`. If the subclass does not recognise the object,
 * the base marks it failed with code -1, copies any `msg` field as data, and reports the failure.
 * `extraData` is a helper that subclasses call to move the `obj` field into the response.
 */
package com.bl.sdk.net;

import com.bl.sdk.promise.IBLPromiseTaskHandler;
import com.bl.sdk.service.BLSResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
public abstract class BLSBaseRequestHandler {
    protected int myTimeout;
    protected IBLPromiseTaskHandler myHandler;

    public BLSBaseRequestHandler(int timeoutInMillis, IBLPromiseTaskHandler task) {
        myTimeout = timeoutInMillis;
        myHandler = task;
    }


    public abstract String queryData(String httpMethod, String url, String request, Map<String, String> headerMap);


    public BLSResponse handleResponse(BLSResponse response, String respString) throws Exception{

        Gson gson = new Gson();
        JsonObject jsonObj = NBSGsonInstrumentation.fromJson( gson, respString, JsonObject.class );

        // A true result means the subclass has already reported success or failure to `myHandler`;
        // false leaves reporting to this method.
        boolean success = processData(response, respString, jsonObj);
        if (!success) {
            response.setCode(-1);
            JsonElement msgElement = jsonObj.get( "msg" );
            if (msgElement != null) response.setData(msgElement.getAsString());
            myHandler.onFailure( response );
        }
        return response;
    }

    protected abstract boolean processData(BLSResponse response, String respString, JsonObject jsonObj) throws Exception;

    /**
     * Results per shape of `obj`: {"obj":{"a":1}} sets the JSON and data "{}"; {"obj":5} sets data
     * "5"; {"obj":null}, {"obj":"null"}, an array or no `obj` at all each give data "{}".
     */
    protected BLSResponse extraData(BLSResponse response, JsonObject jsonObj) throws Exception{
        String data = null;
        if(jsonObj.has( "obj" )){
            JsonElement dataElement = jsonObj.get( "obj" );
            if(dataElement.isJsonObject()){
                Gson gson = new Gson();
                JsonObject jsonData = NBSGsonInstrumentation.fromJson( gson, dataElement, JsonObject.class );
                response.setJson( jsonData );
            } else if(dataElement.isJsonNull()){
                data = "{}";
                response.setData( data );
            } else if(dataElement.isJsonPrimitive()){
                data = dataElement.getAsString();
                response.setData( data );
            }
        }
        // Catches the object, array and absent cases, which leave `data` null, and a primitive
        // whose text is "null".
        if(data == null || data.equals( "null" )){
            data = "{}";
            response.setData( data );
        }
        return response;
    }


}
