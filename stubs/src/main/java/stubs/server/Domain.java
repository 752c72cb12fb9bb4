// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

/**
 * The endpoints of one domain (shop, cart, orders, ...), one class each, listed in Domains.ALL.
 * <pre>
 * public final class ShopApi implements Domain {
 *     public void register(Router router, State state) {
 *         router.mw("/app/category/info.htm", req -> ...);          // middleware path (BLS id or ApiManager)
 *         router.qh("/h5-web/kdj/product/real/price.html", req -> ...); // QH API path
 *         router.open("bl.app.member.loginBySmsCode", req -> ...);   // open-API service name
 *     }
 * }
 * </pre>
 * A handler returns the payload (JsonElement) the app reads after unwrapping, or throws
 * ApiException(message) for a business failure. Paths of the BLS request ids are in
 * src/main/assets/requests_config.csv.
 */
public interface Domain {

    void register(Router router, State state);
}
