/*
 * Static router that turns a navigation request into a started Activity. init stores the
 * application context and loads a page table from a JSON asset, and registerPages can merge more
 * tables into the same shared list. Each navigation runs the registered interceptors, then picks a
 * context. It resolves the destination class from an explicit class, a page code or a URI path,
 * looking first in a path-to-class-name cache, then in the page table, then in string resources.
 * Finally it builds the Intent and posts the start call to the main thread. All state is static
 * and shared by every caller.
 */
package cn.com.ixrarex.bailianmobile.quickhome.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.bean.router.QhPage;
import cn.com.ixrarex.bailianmobile.quickhome.bean.router.QhPageList;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogger;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 跳转对象
 * QhRouter.navigate(activity, uri);
 *
 */
@NBSInstrumented
public class QhRouter {

    /**
     * Asset read by init and again by findPage when no page table has been loaded yet.
     */
    public static final String DEFAULT_ROUTER_FILE = "qhrouter.json";//默认的页面配置文件

    /**
     * Key under which the page-code overloads put their param string, so the destination reads it
     * from its Intent extras.
     */
    public static final String JSON_BODY = "jsonBody";

    private static final String TAG = "router";

    private static boolean openLog = false;

    /**
     * Application context used when the request has neither an Activity nor a Fragment with a
     * context; it stays null until init runs.
     */
    private static Context mContext;

    /**
     * Cache from lookup path to class name. An entry is added only after the class loads, so paths
     * that fail are searched again on every navigation.
     */
    private static Map<String, String> pages = new HashMap<>();

    private static List<QhRouterInterceptor> interceptors;

    /**
     * Merged page table, null until some JSON with at least one page has been registered.
     */
    private static QhPageList qhPageList;


    /**
     * The context must be set before the default asset is read, because registerPages does nothing
     * with a null context.
     */
    public static void init(Application application, boolean isopenLog) {
        mContext = application;
        openLog = isopenLog;
        //加载默认页面配置
        registerPages(mContext, DEFAULT_ROUTER_FILE);
        logi("init qhrouter");
    }

    public static void navigate(QhNavigationData data) {
        _navigate(data);
    }

    public static void navigate(Activity activity, Uri uri) {
        QhNavigationData data = new QhNavigationData();
        data.setActivity(activity);
        data.setUri(uri);
        _navigate(data);
    }

    public static void navigate(Activity activity, String pageCode, String param) {
        navigate(activity, pageCode, param, 0, 0);
    }

    public static void navigate(Fragment fragment, String pageCode, String param) {
        navigate(fragment, pageCode, param, 0, 0);
    }

    /**
     * Passing 0 for both animations leaves the system transition as it is; see the check inside
     * the posted runnable.
     */
    public static void navigate(final Activity activity, String pageCode, String param, int enterAnim, int exitAnim) {
        QhNavigationData data = new QhNavigationData();
        data.setDestPage(pageCode);
        data.setActivity(activity);
        Bundle bundle = new Bundle();
        bundle.putString(JSON_BODY, param);
        data.setExtras(bundle);
        data.setEnterAnim(enterAnim);
        data.setExitAnim(exitAnim);

        _navigate(data);
    }

    public static void navigate(final Fragment fragment, String pageCode, String param, int enterAnim, int exitAnim) {
        QhNavigationData data = new QhNavigationData();
        data.setDestPage(pageCode);
        data.setFragment(fragment);
        Bundle bundle = new Bundle();
        bundle.putString(JSON_BODY, param);
        data.setExtras(bundle);
        data.setEnterAnim(enterAnim);
        data.setExitAnim(exitAnim);

        _navigate(data);
    }

    private static void _navigate(final QhNavigationData data) {

        //interceptor 需要同步执行的
        if (null != interceptors && !interceptors.isEmpty()) {
            for (QhRouterInterceptor interceptor : interceptors) {
                interceptor.intercept(data);
            }
        }


        if (null == data) {
            return;
        }

        //获取上下文
        final Context context = getContext(data);
        //根据配置的规则，将可能的pagecode转换成可用的activity class
        Class<?> destClass = getDestinationClass(data, context);

        // When no class can be resolved, navigation is dropped silently and no callback or log is
        // produced.
        if (destClass == null) {
            return;
        }

        final Intent intent = new Intent(context, destClass);
        //设置extras
        if (null != data.getExtras()) {
            intent.putExtras(data.getExtras());
        }
        //添加 flags
        if (data.getFlags() != -1) {
            //用户设置的flag
            intent.setFlags(data.getFlags());

        } else {
            // Starting an Activity from a non-Activity context such as the application needs a new
            // task; flags set by the caller skip this.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        //开始 切入主线程 跳转
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (null != data.getActivity()) {
                    if (data.getRequestCode() > 0) {
                        data.getActivity().startActivityForResult(intent, data.getRequestCode(), data.getOptionsBundle());
                    } else {
                        data.getActivity().startActivity(intent, data.getOptionsBundle());
                    }

                    if (data.getEnterAnim() != 0 || data.getExitAnim() != 0) {
                        data.getActivity().overridePendingTransition(data.getEnterAnim(), data.getExitAnim());
                    }
                } else if (data.getFragment() != null) {
                    final Fragment fragment = data.getFragment();
                    if (data.getRequestCode() > 0) {
                        fragment.startActivityForResult(intent, data.getRequestCode(), data.getOptionsBundle());
                    } else {
                        fragment.startActivity(intent, data.getOptionsBundle());
                    }
                    if (data.getEnterAnim() != 0 || data.getExitAnim() != 0) {
                        // A detached fragment has no Activity, so the transition override is
                        // skipped.
                        if (fragment.getActivity() != null)
                            fragment.getActivity().overridePendingTransition(data.getEnterAnim(), data.getExitAnim());
                    }
                }
            }
        });

    }

    /**
     * Priority order is the request's Activity, then the Fragment's context if it is attached,
     * then the application context from init.
     */
    private static Context getContext(QhNavigationData data) {
        Context context = mContext;
        if (data.getActivity() != null) {
            context = data.getActivity();
        } else if (data.getFragment() != null && data.getFragment().getContext() != null) {
            context = data.getFragment().getContext();
        }
        return context;
    }

    /**
     * Resolution order is the explicit class, then the page code, then the URI path. For example,
     * page code "detail" misses the cache, findPage maps it to a class name, Class.forName loads
     * that class, and "detail" is cached for later calls.
     */
    private static Class<?> getDestinationClass(QhNavigationData data, Context context) {

        Class<?> destinationClass = null;
        if (data.getDestClass() != null) {
            destinationClass = data.getDestClass();
        } else {
            String path = null;
            if (!TextUtils.isEmpty(data.getDestPage())) {
                path = data.getDestPage();
            } else if (data.getUri() != null) {
                path = data.getUri().getPath();
            }

            if (!TextUtils.isEmpty(path)) {
                String destPage = pages.get(path);
                if (TextUtils.isEmpty(destPage)) {
                    //get the real activtiy formate bypath
                    destPage = findPage(path, context);
                    destinationClass = castToClass(destPage);
                    if (destinationClass != null) {
                        //save to the pages
                        pages.put(path, destPage);
                    }
                } else {
                    destinationClass = castToClass(destPage);
                }
            }
        }

        return destinationClass;
    }

    /**
     * Strips the table's basePath prefix, then returns the activity of the first page whose path
     * or any alias equals the rest. For example, basePath "/qh" and path "/qh/goods" are matched
     * as "/goods".
     */
    private static String findPage(String path, Context context) {

        String retPage = null;

        //check is need init
        if (qhPageList == null) {
            // Covers navigation before init, or a default asset that could not be parsed; if
            // loading still fails, null is returned.
            registerPages(context, DEFAULT_ROUTER_FILE);
            if (qhPageList == null) {
                return retPage;
            }
        }

        String basePath = qhPageList.getBasePath();
        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith(basePath)) {
                path = path.substring(basePath.length());
            }
        }

        List<QhPage> pages = qhPageList.getPages();
        boolean found = false;
        for (QhPage p : pages) {
            if (TextUtils.equals(path, p.getPath())) {
                retPage = p.getActivity();
                found = true;
                break;
            }

            //每一个都要和alias比较一次
            for (String alias : p.getPageAlias()) {
                if (TextUtils.equals(path, alias)) {
                    retPage = p.getActivity();
                    found = true;
                    break;
                }
            }
            if (found) {
                break;
            }
        }
        //没找到，从string中再搜一次
        if (!found) {
            // As a fallback, looks for a string resource named after the path and treats its value
            // as the class name; getIdentifier returns 0 when there is none.
            int strId = getStringId(context, path);
            if (strId > 0) {
                retPage = context.getString(strId);
            }
        }

        return retPage;
    }

    /**
     * Returns null for an empty name or a class that cannot be found; the exception is only
     * printed.
     */
    private static Class<?> castToClass(String destPage) {
        Class<?> destinationClass = null;
        if (TextUtils.isEmpty(destPage)) {
            return null;
        }

        try {
            destinationClass = Class.forName(destPage);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return destinationClass;
    }

    private static int getStringId(Context context, String paramString) {
        return context.getResources().getIdentifier(paramString, "string", context.getPackageName());
    }

    private static void logi(String content) {
        if (openLog) {
            QhLogger.i(TAG, content);
        }
    }

    /**
     * Reads the asset line by line, joining the lines without separators. An exception during the
     * read leaves whatever text was gathered so far, and that text is still passed to the parser
     * below.
     */
    public static void registerPages(Context context, String path) {
        if (context != null && !TextUtils.isEmpty(path)) {
            InputStream inputStream = null;
            String json = "";
            try {
                inputStream = context.getResources().getAssets().open(path);
                String line;
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                while ((line = reader.readLine()) != null) {
                    json += line;
                }

            } catch (Exception e) {
                e.printStackTrace();
                logi("registerPages error");
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            registerPages(json);
        }
    }

    /**
     * Parse errors are printed and ignored, and a list with no pages changes nothing. If no pages
     * are registered yet, the parsed list, including its basePath, replaces the table. Otherwise
     * each new page replaces the one with the same path or is appended: existing [a, b] merged
     * with [b2, c] gives [a, b2, c]. The path cache is not cleared, so paths already resolved keep
     * their old class name.
     */
    public static void registerPages(String json) {
        QhPageList list = null;

        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = new Gson();
                list = gson.fromJson(json, QhPageList.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        if (null != list && null != list.getPages() && list.getPages().size() != 0) {
            //这里可以多次init，做多json注册支持，相同page自动覆盖
            if (null == qhPageList || qhPageList.getPages() == null || qhPageList.getPages().size() == 0) {
                qhPageList = list;
            } else {
                //auto append and cover exsists ones
                for (QhPage tempPage : list.getPages()) {
                    QhPage exsitPage = null;
                    for (QhPage targetPage : qhPageList.getPages()) {
                        if (tempPage == null || targetPage == null) {
                            continue;
                        }
                        if (TextUtils.equals(tempPage.getPath(), targetPage.getPath())) {
                            exsitPage = targetPage;
                            break;
                        }
                    }
                    if (null != exsitPage) {
                        qhPageList.getPages().remove(exsitPage);
                    }
                    //save to pages
                    qhPageList.getPages().add(tempPage);
                }
            }

        }
    }

    /**
     * The list is created on first use; adding the same interceptor twice makes it run twice for
     * each navigation.
     */
    public static void addInterceptor(QhRouterInterceptor interceptor) {
        if (null == interceptors) {
            interceptors = new ArrayList<>();
        }
        interceptors.add(interceptor);
    }

}
