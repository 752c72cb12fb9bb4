package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.net.Uri;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;

import java.util.List;
import java.util.Map;

/**
 * Image addresses for Fresco; an image that is missing becomes the placeholder drawable.
 */
public class QhImageUtils {
    /**
     * Key of the goods picture size shown in lists, in the goods' pic map.
     */
    private static final String GOODS_PIC_SIZE = "10005";

    private static String getDefaultImageUrl() {
        return "res://quickhome/" + R.drawable.qh_default_placeholder;
    }

    /**
     * The goods' first picture of size 10005 (pic is {"10005": [url, ...]}), or a plain url in pic.
     */
    public static String getFrescoImaUrlWithDefaultImage(QhGoodsInfoBean bean) {
        String url = null;
        Object pic = bean == null ? null : bean.getPic();
        if (pic instanceof Map) {
            Object urls = ((Map<?, ?>) pic).get(GOODS_PIC_SIZE);
            if (urls instanceof List && !((List<?>) urls).isEmpty()) {
                Object first = ((List<?>) urls).get(0);
                url = first == null ? null : first.toString();
            }
        } else if (pic instanceof String) {
            url = (String) pic;
        }
        return TextUtils.isEmpty(url) ? getDefaultImageUrl() : url;
    }

    public static String getResourceImageUrl(QhResourceBean bean) {
        String url = bean == null ? null : bean.getMediaUrl();
        return TextUtils.isEmpty(url) ? getDefaultImageUrl() : url;
    }

    public static Uri getResourceImageUri(QhResourceBean bean) {
        return Uri.parse(getResourceImageUrl(bean));
    }

    public static Uri getStoreLogoUri(QhStoreInfoBean bean) {
        String url = bean == null ? null : bean.getLogo();
        return Uri.parse(TextUtils.isEmpty(url) ? getDefaultImageUrl() : url);
    }
}
