// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import com.google.gson.JsonElement;

/**
 * One endpoint: reads the request parameters and answers the payload (the envelope is added by
 * the server according to the route's kind). Throw ApiException for a business failure.
 */
public interface ApiHandler {

    JsonElement handle(ApiRequest request) throws ApiException;
}
