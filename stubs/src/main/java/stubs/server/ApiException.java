// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

/**
 * A business failure: the envelope of the request's kind carries the message (and code).
 */
public class ApiException extends Exception {

    private final String code;

    public ApiException(String message) {
        this("00100001", message);
    }

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
