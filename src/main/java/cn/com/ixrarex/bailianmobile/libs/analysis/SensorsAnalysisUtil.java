/*
 * Keeps one process-wide record of where the user came from (resource id, deploy id and resource
 * type), along with page URLs, version name and market, for the analytics calls to read. The three
 * source-location values are held in memory and also written to a private SharedPreferences file.
 * When an in-memory field is null, its getter falls back to the stored copy. setContext must run
 * before the setters for anything to be written, and before it runs the getters return null for
 * unset fields. getWholeStationInfo and setWholeStationInfo pack and unpack the three values as
 * one string joined by "_-_".
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class SensorsAnalysisUtil {
    /**
     * Created eagerly, and the constructor is private, so getInstance is the only way to reach it.
     */
    private static SensorsAnalysisUtil utils = new SensorsAnalysisUtil();

    /**
     * 访问的资源ID   resourceId
     */
    private String resourceId;
    /**
     * 来源页面资源位置内容id  deployId
     */
    private String deployId;
    /**
     * 来源页面位置化资源类型   resourceType
     */
    private String resourceType;
    /**
     * 当前页面url   currentPagePureURL
     */
    private String currentPagePureURL;
    /**
     * 来源页面url    sourcePagePureURL
     */
    private String sourcePagePureURL;

    /**
     *
     * 版本名称   version
     *
     */
    private String versionName;

    /**
     * 市场   mmc
     */
    private String appMarket;

    /**
     * Held weakly so the singleton does not keep the context alive. Once the context is collected,
     * the SharedPreferences reads and writes are skipped.
     */
    private WeakReference<Context> mContext;

    private SensorsAnalysisUtil() {
    }

    public static SensorsAnalysisUtil getInstance() {
        return utils;
    }

    /**
     * Only the first call takes effect. Later calls are ignored while mContext is non-null, even
     * if its referent has already been cleared.
     */
    public void setContext(Context context) {
        if (mContext == null) {
            mContext = new WeakReference<Context>(context);
        }
    }

    /**
     * The in-memory value wins. Otherwise the value is read from the stored "location_id" key, and
     * the result is null if no context is set, the context was collected, or the key is absent.
     */
    public String getResourceId() {
        if (resourceId != null) {
            return resourceId;
        } else if (mContext != null) {
            Context c = mContext.get();
            if (c != null) {
                return c.getSharedPreferences("DigitalAnalyUtils", Context.MODE_PRIVATE).getString("location_id", null);
            }
        }
        return null;
    }

    /**
     * Memory is updated first, then the value is written with apply(), which returns without
     * waiting for the write to finish. Without a live context, only the in-memory field changes.
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
        if (mContext != null) {
            Context c = mContext.get();
            if (c != null) {
                SharedPreferences sp = c.getSharedPreferences("DigitalAnalyUtils", Context.MODE_PRIVATE);
                sp.edit().putString("location_id", this.resourceId).apply();
            }
        }
    }

    /**
     * Same fallback as getResourceId, but the stored key is "location_content_id".
     */
    public String getDeployId() {
        if (deployId != null) {
            return deployId;
        }else if (mContext != null) {
            Context c = mContext.get();
            if (c != null) {
                return c.getSharedPreferences("DigitalAnalyUtils", Context.MODE_PRIVATE).getString("location_content_id", null);
            }
        }
        return null;
    }

    /**
     * Same write-through as setResourceId, under the "location_content_id" key.
     */
    public void setDeployId(String deployId) {
        this.deployId = deployId;
        if (mContext != null) {
            Context c = mContext.get();
            if (c != null) {
                SharedPreferences sp = c.getSharedPreferences("DigitalAnalyUtils", Context.MODE_PRIVATE);
                sp.edit().putString("location_content_id", this.deployId).apply();
            }
        }
    }

    /**
     * Same fallback as getResourceId, but the stored key is "location_type".
     */
    public String getResourceType() {
        if (resourceType != null) {
            return resourceType;
        }else if (mContext != null) {
            Context c = mContext.get();
            if (c != null) {
                return c.getSharedPreferences("DigitalAnalyUtils", Context.MODE_PRIVATE).getString("location_type", null);
            }
        }
        return null;
    }

    /**
     * Same write-through as setResourceId, under the "location_type" key.
     */
    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
        if (mContext != null) {
            Context c = mContext.get();
            if (c != null) {
                SharedPreferences sp = c.getSharedPreferences("DigitalAnalyUtils", Context.MODE_PRIVATE);
                sp.edit().putString("location_type", this.resourceType).apply();
            }
        }
    }

    public String getCurrentPagePureURL() {
        return currentPagePureURL;
    }

    public void setCurrentPagePureURL(String currentPagePureURL) {
        this.currentPagePureURL = currentPagePureURL;
    }

    public String getSourcePagePureURL() {
        return sourcePagePureURL;
    }

    public void setSourcePagePureURL(String sourcePagePureURL) {
        this.sourcePagePureURL = sourcePagePureURL;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getAppMarket() {
        return appMarket;
    }

    public void setAppMarket(String appMarket) {
        this.appMarket = appMarket;
    }

    /**
     * Returns "" unless all three values, each possibly read from storage, are non-empty. For
     * example, "12", "34" and "banner" give "12_-_34_-_banner".
     */
    public String getWholeStationInfo() {
        String wholeStationInfo = "";
        if (!TextUtils.isEmpty(getResourceId()) && !TextUtils.isEmpty(getDeployId()) && !TextUtils.isEmpty(getResourceType())) {
            wholeStationInfo = getResourceId() + "_-_" + getDeployId() + "_-_" + getResourceType();
        }
        return wholeStationInfo;
    }

    /**
     * Splits on the first two "_-_" separators. With "12_-_34_-_banner", index1 is 2 and the
     * search from 5 finds index2 at 7, giving "12", "34" and "banner". Any text after the second
     * separator, including further separators, goes into resourceType. Null, empty or
     * one-separator input leaves all values unchanged.
     */
    public void setWholeStationInfo(String wholeStationInfo) {
        if (!TextUtils.isEmpty(wholeStationInfo)) {
            int index1 = wholeStationInfo.indexOf("_-_");
            int index2 = wholeStationInfo.indexOf("_-_", index1 + 3);
            if (index1 != -1 && index2 != -1) {
                resourceId = wholeStationInfo.substring(0, wholeStationInfo.indexOf("_-_"));
                deployId = wholeStationInfo.substring(index1 + 3, index2);
                resourceType = wholeStationInfo.substring(index2 + 3, wholeStationInfo.length());
                // The fields are already assigned above. These calls add the SharedPreferences
                // writes when a context is available.
                setResourceId(resourceId);
                setDeployId(deployId);
                setResourceType(resourceType);
            }
        }
    }
}
