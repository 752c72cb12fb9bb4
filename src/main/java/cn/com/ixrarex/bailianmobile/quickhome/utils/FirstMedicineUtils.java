package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.net.Uri;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

/**
 * Pages of the 第一医药 (pharmacy) H5 site, opened in the app's web page.
 */
public class FirstMedicineUtils {

    private static final String PATH = "dyyy/#/";

    /**
     * The pharmacy store's page, with its position and address (query values URL-encoded).
     */
    public static String getStoreUrl(String coordinateX, String coordinateY, String addr, String storeCode) {
        return NetworkConfig.getH5Url() + PATH + "store"
                + "?storeCode=" + Uri.encode(storeCode == null ? "" : storeCode)
                + "&x=" + Uri.encode(coordinateX == null ? "" : coordinateX)
                + "&y=" + Uri.encode(coordinateY == null ? "" : coordinateY)
                + "&addr=" + Uri.encode(addr == null ? "" : addr);
    }

    /**
     * The member's pharmacy orders.
     */
    public static String getOrderUrl() {
        return NetworkConfig.getH5Url() + PATH + "order";
    }
}
