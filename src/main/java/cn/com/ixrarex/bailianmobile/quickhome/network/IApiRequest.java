/*
 * Contract for a request backend offering open API, middleware and QH calls, each taking an
 * action, HTTP method, params and callback and returning an ApiCall.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import java.util.Map;

public interface IApiRequest <T>{

    ApiCall queryOpenApi(String action, String httpMethod, Map<String, Object> params, ApiCallback<T> callback);

    ApiCall queryMiddlewareApi(String action, String httpMethod, Map<String, Object> params, ApiCallback<T> callback);

    ApiCall queryQhApi(String action, String httpMethod, Map<String, Object> params, ApiCallback<T> callback);


}
