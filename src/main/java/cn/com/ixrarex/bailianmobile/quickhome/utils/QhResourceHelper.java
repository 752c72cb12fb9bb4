/*
 * Filters CMS resource entries down to those whose jump link is not an "/H5_" page, and handles a
 * click on a resource. filterResources is the core filter; its overloads apply it to a list-bean's
 * deploy list or to a list of list-beans, or pick the first usable entry. clickResource records
 * click analytics and then acts on the jump type. It either routes inside the app with the
 * resource serialized to JSON or opens an H5 page.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.app.Activity;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceListBean;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.bl.sdk.utils.DigitalAnalyUtils;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class QhResourceHelper {

    /**
     * Null or empty input returns null. Otherwise each non-null entry's deploy list is replaced in
     * place by its filtered version when that version is non-empty. Entries that would be left
     * with nothing keep their original list, and the input list itself is returned.
     */
    public static List<QhResourceListBean> filterResourcesList(List<QhResourceListBean> resources) {
        List<QhResourceListBean> list = null;
        if (resources == null || resources.isEmpty()) {
            return list;
        }
        List<QhResourceBean> deliveryResources;
        for (QhResourceListBean res : resources) {
            if (res != null) {
                deliveryResources = filterResources(res.getOnlineDeployList());
                if (deliveryResources != null && deliveryResources.size() != 0) {
                    res.setOnlineDeployList(deliveryResources);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(res);
                }
            }
        }
        //此处返回的是之前结构的，与返回的list 长度可能不同，备用吧
        return resources;
    }

    /**
     * Keeps non-null entries whose jumpUrl is empty or lacks "/H5_". Returns null rather than an
     * empty list when nothing is kept or the input is null or empty.
     */
    public static List<QhResourceBean> filterResources(List<QhResourceBean> resources) {
        List<QhResourceBean> list = null;
        if (resources == null || resources.isEmpty()) {
            return list;
        }

        for (QhResourceBean res : resources) {
            if (res != null && (TextUtils.isEmpty(res.getJumpUrl()) || !res.getJumpUrl().contains("/H5_"))) {
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(res);
            }
        }
        return list;
    }

    /**
     * Unlike the list-of-lists overload, this always overwrites the deploy list, so it becomes
     * null when every entry is filtered out.
     */
    public static void filterResources(QhResourceListBean resources) {
        if (resources != null) {
            List<QhResourceBean> availableResourcesList = filterResources(resources.getOnlineDeployList());
            resources.setOnlineDeployList(availableResourcesList);
        }
    }

    /**
     * Only the first kept entry is considered: if it has no mediaUrl the result is null even when
     * later entries have one.
     */
    public static QhResourceBean filter(List<QhResourceBean> data) {
        List<QhResourceBean> list = filterResources(data);
        if (list != null && !list.isEmpty() && list.get(0) != null && list.get(0).getMediaUrl() != null) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 点击数埋点
     */
    public static void clickResource(Activity act, String fromAction, QhResourceBean resource) {
        // Without an activity or a resource, neither analytics nor navigation happens.
        if (act == null || resource == null) {
            return;
        }
        QhSourceAnalyticsCommon.doClickResource(act, resource.getResourceId() + "", resource.getDeployId() + "");

        // Sets the same three source-location fields, from the same values, that doClickResource
        // set just before.
        DigitalAnalyUtils.getInstance().setSourcePageLocationType("1");
        DigitalAnalyUtils.getInstance().setSourcePageLocationID("" + resource.getResourceId());
        DigitalAnalyUtils.getInstance().setSourcePageLocationContentID("" + resource.getDeployId());

        String toAction;
        // The jump type picks the target. "30" and "52" go through the router with a path, and
        // "66" and "10001" open H5 pages directly and return. Any other type stops after the
        // analytics.
        if ("30".equals(resource.getJumpType())) {
            toAction = "/favourable";
        } else if ("52".equals(resource.getJumpType())) {  //app内CMS好物页
            toAction = "/cms";
        } else if ("66".equals(resource.getJumpType())) {
            // Red-packet page on the cloud H5 host, keyed by jumpId.
            QhHandleMainCompnentHelper.gotoiIxrarexH5(NetworkConfig.getCloudH5Url() +
                    "red/viewRedPacket.html?couponTemplateId=" + (resource.getJumpId()) + "&formApp=app", act);
            return;
        } else if ("10001".equals(resource.getJumpType())) {
            // Lucky page on the H5 host, with jumpUrl placed as one path segment.
            QhHandleMainCompnentHelper.gotoiIxrarexH5(NetworkConfig.getH5Url() + "#/lucky/null/null/" + resource.getJumpUrl() + "/null", act);
            return;
        } else {
            return;
        }
        Gson gson = new Gson();
        // The whole resource bean becomes the route payload as JSON; for example, type "52"
        // navigates to "/cms" with that JSON.
        String data = gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, resource) : gson.toJson(resource);
        // Navigation needs a non-empty fromAction; without one the click is only recorded.
        if (TextUtils.isEmpty(fromAction) || TextUtils.isEmpty(toAction)) {
            return;
        }
        QhRouter.navigate(act, toAction, data);
    }
}
