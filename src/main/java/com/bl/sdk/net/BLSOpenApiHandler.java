/*
 * Response handler for open-api services. It sends POST bodies as JSON or performs a plain GET. It
 * classifies the parsed reply by the field it carries, sets a numeric code on the response and
 * reports success or failure to the task handler. A reply carrying none of the recognised fields
 * is left for the base class to report as a failure.
 */
package com.bl.sdk.net;

import com.bl.sdk.promise.IBLPromiseTaskHandler;
import com.bl.sdk.service.BLSResponse;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

@NBSInstrumented
public class BLSOpenApiHandler extends BLSBaseRequestHandler {
    private static final String TAG = "BLSOpenApiHandler";
    public BLSOpenApiHandler(int timeoutInMillis, IBLPromiseTaskHandler task){
        super(timeoutInMillis, task);
    }

    @Override
    public String queryData(String httpMethod, String url, String request, Map<String, String> headerMap){
        String respString = null;
        if(httpMethod.equals( "POST" )){
            respString = HttpClientUtils.HttpPostJson( url, request, myTimeout );
        } else if(httpMethod.equals( "GET" )){
            respString = HttpClientUtils.HttpGet( url, myTimeout );
        }
        return respString;
    }

    @Override
    protected boolean processData(BLSResponse response, String respString, JsonObject jsonObj) throws Exception {
        boolean processed = false;
        // A token reply is success code 2 with the whole object kept as JSON.
        if(jsonObj.has("accessToken")){
            response.setCode(2);
            response.setJson(jsonObj);
            myHandler.onSuccess(response);
            processed = true;
        }else if(jsonObj.has( "resCode" )){
            String rescode = jsonObj.get( "resCode" ).getAsString();
            // Only this exact `resCode` string is success (code 3). Any other value, including the
            // 404 in `HttpClientUtils`'s fallback error body, is failure code -2 with the raw text
            // as data.
            if("00100000".equals(rescode)){
                response = extraData(response,jsonObj);
                response.setCode(3);
                myHandler.onSuccess(response);
            }else{
                response.setCode(-2);
                response.setData(respString);
                myHandler.onFailure(response);
            }
            processed = true;
        }else if(jsonObj.has( "errorCode" )){
            response.setCode(-2);
            Gson gson = new Gson();
            response.setData(NBSGsonInstrumentation.toJson( gson, jsonObj ));
            myHandler.onFailure(response);
            processed = true;
        }

        return processed;
    }
}
