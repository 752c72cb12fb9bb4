/*
 * Converts dp to pixels through the SDK's UnitUtils.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import com.bl.sdk.utils.UnitUtils;

public class UnitUtil {

    public static int dip2px(float dp) {
        return UnitUtils.dip2px(dp);
    }
}
