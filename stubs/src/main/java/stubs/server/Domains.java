// Part of the backend stand-in server (stands in for the app's remote servers).
package stubs.server;

import java.util.Arrays;
import java.util.List;

/**
 * Every domain of the stand-in server; add one instance per domain class.
 */
public final class Domains {

    public static final List<Domain> ALL = Arrays.<Domain>asList(
            new CoreApi(),
            new OrderApi(),
            new CouponApi(),
            new BasketApi(),
            new AddressApi(),
            new ShareApi(),
            new MemberApi(),
            new CategoryApi(),
            new HomeApi(),
            new ScanApi()
    );

    private Domains() {
    }
}
