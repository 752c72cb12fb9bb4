/*
 * Static helpers that build JSONObject properties and hand them to SensorsDataAPI as named events,
 * plus one user-profile update. Many helpers copy the source-location values and market from
 * SensorsAnalysisUtil into the properties. Some read those values on the caller's thread before
 * sending, while others read them inside the worker. Every send happens on a newly started Thread,
 * so the calls return before the SDK sees the data. Exceptions thrown while building properties
 * are caught and printed, so the event is simply skipped and callers never see an error.
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

import android.app.Activity;
import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;

import org.json.JSONObject;

public class SensorsDataAnalysis {
    /**
     * 页面浏览事件
     * @param context
     * @param pageId     页面id，同时作为 $title
     * @param categoryId
     * @param memberId
     * @param properties
     */
    public static void trackPageView(final Context context,  final String pageId,final  String categoryId,final String memberId, final JSONObject properties ){


        // The source-location values are captured here, on the caller's thread, so a later
        // setWholeStationInfo or setter call cannot change what this event carries.
        String SourcePageLocationID = SensorsAnalysisUtil.getInstance().getResourceId();  // 来源页面资源位id
        String SourcePageLocationContentID = SensorsAnalysisUtil.getInstance().getDeployId();// 来源页面位置化资源内容id
        String SourcePageLocationType = SensorsAnalysisUtil.getInstance().getResourceType(); // 来源页面位置化资源类型
        String APPMarket = SensorsAnalysisUtil.getInstance().getAppMarket();

        // This writes into the caller's own object and overwrites any keys of the same name. A
        // null properties argument throws NullPointerException on the first put, which the outer
        // catch prints, and no event is sent.
        try {
            properties.put("platform", "Android");
            properties.put("pageId", pageId);
            properties.put("categoryId", categoryId);
            properties.put("memberId", memberId);
            properties.put("resourceId", SourcePageLocationID);  // 来源页面资源位id
            properties.put("deployId", SourcePageLocationContentID); // 来源页面位置化资源内容id
            properties.put("resourceType", SourcePageLocationType);  // 来源页面位置化资源类型
            properties.put("mmc", APPMarket);  // 市场
            // The page id is sent twice, as "pageId" and as "$title".
            properties.put("$title", pageId);

            // The worker receives the same JSONObject reference the caller passed in, not a copy,
            // so the SDK reads whatever that object holds when the thread runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Only InvalidDataException is handled inside the worker. Other exceptions
                        // from the SDK are not caught in this thread.
                        SensorsDataAPI.sharedInstance(context).track("$pageview", properties);
                    } catch (InvalidDataException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     *  页面访问
     * @param act
     * @param pageId     页面id，同时作为 $title
     * @param categoryId
     * @param memberId
     */
    public static void trackPageView(final Context act, final String pageId,final String categoryId,final String memberId){


        String SourcePageLocationID = SensorsAnalysisUtil.getInstance().getResourceId();  // 来源页面资源位id
        String SourcePageLocationContentID = SensorsAnalysisUtil.getInstance().getDeployId();// 来源页面位置化资源内容id
        String SourcePageLocationType = SensorsAnalysisUtil.getInstance().getResourceType(); // 来源页面位置化资源类型
        String APPMarket = SensorsAnalysisUtil.getInstance().getAppMarket(); // 市场

        // Unlike the overload above, this one builds a fresh object, so no caller data is
        // modified. The keys sent are the same.
        final JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("pageId", pageId);
            properties.put("categoryId", categoryId);
            properties.put("memberId", memberId);
            properties.put("resourceId", SourcePageLocationID);  // 来源页面资源位id
            properties.put("deployId", SourcePageLocationContentID); // 来源页面位置化资源内容id
            properties.put("resourceType", SourcePageLocationType);  // 来源页面位置化资源类型
            properties.put("mmc", APPMarket);  // 市场
            properties.put("$title", pageId);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SensorsDataAPI.sharedInstance(act).track("$pageview", properties);
                    } catch (InvalidDataException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 软件开启事件
     * @param act
     */
    public static void trackAppStart(final Context act, double latitude, double longitude){
        // Only the coordinates are sent, with no platform, market or source-location keys.
        // JSONObject.put rejects NaN or infinite doubles with JSONException, which is caught here,
        // so no appStart event goes out.
        final JSONObject properties = new JSONObject();
        try {
            properties.put("latitude", latitude);
            properties.put("longitude", longitude);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SensorsDataAPI.sharedInstance(act).track("appStart", properties);
                    } catch (InvalidDataException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 登录事件
     * @param act
     */
    public static void trackLogin(final Context act,final  String memberId){

        // All the work runs on the worker thread, including reading the market. login(memberId) is
        // called before track, so the login event is sent after the SDK has been given the member
        // id.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    SensorsDataAPI.sharedInstance(act).login(memberId);

                    JSONObject jsonObject = new JSONObject();

                    jsonObject.put("platform", "Android");
                    jsonObject.put("mmc", SensorsAnalysisUtil.getInstance().getAppMarket());
                    jsonObject.put("memberId", memberId);

                    SensorsDataAPI.sharedInstance(act).track("login", jsonObject);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * 点击资源事件
     * @param act
     * @param memberId
     */
    public static void trackClickResource(final Activity act, String memberId){
        // These values are snapshotted before the worker starts, as in trackPageView. This event
        // carries no page or category fields.
        String SourcePageLocationID = SensorsAnalysisUtil.getInstance().getResourceId();  // 来源页面资源位id
        String SourcePageLocationContentID = SensorsAnalysisUtil.getInstance().getDeployId();// 来源页面位置化资源内容id
        String SourcePageLocationType = SensorsAnalysisUtil.getInstance().getResourceType(); // 来源页面位置化资源类型
        String APPMarket = SensorsAnalysisUtil.getInstance().getAppMarket(); // 获取市场
        final JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("memberId", memberId);
            properties.put("resourceId", SourcePageLocationID);
            properties.put("resourceType", SourcePageLocationType);
            properties.put("deployId", SourcePageLocationContentID);
            properties.put("mmc", APPMarket);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SensorsDataAPI.sharedInstance(act).track("clickResource", properties);
                    } catch (InvalidDataException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the profile property "mmc" to the current market. The market is read inside the worker,
     * so it reflects the value at the moment the thread runs.
     */
    public static void doProfileSet(final Activity act){

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String APPMarket = SensorsAnalysisUtil.getInstance().getAppMarket(); // 获取市场
                    JSONObject properties = new JSONObject();
                    properties.put("mmc", APPMarket);
                    SensorsDataAPI.sharedInstance(act).profileSet(properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();



    }



    /**
     * 注册
     * @param act
     * @param memberId
     */
    public static void trackRegister(final Context act, final String memberId){

        // The market is read inside the worker, not at call time. The event name sent is "signup".
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String APPMarket = SensorsAnalysisUtil.getInstance().getAppMarket(); // 获取市场
                    JSONObject properties = new JSONObject();
                    properties.put("platform", "Android");
                    properties.put("mmc", APPMarket);
                    properties.put("memberId", memberId);
                    SensorsDataAPI.sharedInstance(act).track("signup", properties);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();



    }


    /**
     * 搜索事件
     * @param act
     *            ,searchResult,cateAtt,codeAtt
     */
    public static void trackSearch(final Activity act,final String memberId, int searchResult,String cateAtt,String codeAtt,final String keyword){
        // The source-location values are captured on the caller's thread. The worker sends only
        // the object that was filled in here.
        String SourcePageLocationID = SensorsAnalysisUtil.getInstance().getResourceId();  // 来源页面资源位id
        String SourcePageLocationContentID = SensorsAnalysisUtil.getInstance().getDeployId();// 来源页面位置化资源内容id
        String SourcePageLocationType = SensorsAnalysisUtil.getInstance().getResourceType(); // 来源页面位置化资源类型
        String APPMarket = SensorsAnalysisUtil.getInstance().getAppMarket(); // 获取市场

        final JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            // searchResult is stored as a JSON number. cateAtt, codeAtt and keyword are stored as
            // given.
            properties.put("searchResult", searchResult);
            properties.put("cateAtt", cateAtt);
            properties.put("codeAtt", codeAtt);
            properties.put("memberId", memberId);
            properties.put("resourceId", SourcePageLocationID);
            properties.put("deployId", SourcePageLocationContentID);
            properties.put("resourceType", SourcePageLocationType);
            properties.put("mmc", APPMarket);
            properties.put("keyword",keyword);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SensorsDataAPI.sharedInstance(act).track("search", properties);
                    } catch (InvalidDataException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加购物车事件
     * @param act
     * @param memberId
     * @param productId
     * @param productName
     * @param productType
     * @param productBrand
     * @param originalPrice 同时作为 salePrice 上报
     * @param productCount
     * @param state
     * @param machineId
     */
    public static void trackAddCart(final Activity act, final String memberId, String productId,
                                    String productName, String productType, String productBrand,
                                    final double originalPrice, int productCount, String state, final String machineId){

        // The source-location values and market are snapshotted before the properties are built.
        String SourcePageLocationID = SensorsAnalysisUtil.getInstance().getResourceId();  // 来源页面资源位id
        String SourcePageLocationContentID = SensorsAnalysisUtil.getInstance().getDeployId();// 来源页面位置化资源内容id
        String SourcePageLocationType = SensorsAnalysisUtil.getInstance().getResourceType(); // 来源页面位置化资源类型
        String APPMarket = SensorsAnalysisUtil.getInstance().getAppMarket(); // 获取市场

        final JSONObject properties = new JSONObject();
        try {
            properties.put("platform", "Android");
            properties.put("productId", productId);
            properties.put("productName", productName);
            properties.put("productType",productType);
            properties.put("memberId", memberId);
            properties.put("resourceId", SourcePageLocationID);
            properties.put("deployId", SourcePageLocationContentID);
            properties.put("resourceType", SourcePageLocationType);
            properties.put("mmc",APPMarket);
            properties.put("productBrand", productBrand);
            // The single price argument is reported under "originalPriceR" and again as
            // "salePrice". "mpShop" is always sent as an empty string.
            properties.put("originalPriceR", originalPrice);
            properties.put("productCount", productCount);
            properties.put("salePrice", originalPrice);
            properties.put("state",state);
            properties.put("mpShop", "");
            properties.put("machineId",machineId);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SensorsDataAPI.sharedInstance(act).track("addCart", properties);
                    } catch (InvalidDataException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按钮点击事件通用
     * @param buttonPage   按钮点击所在页面名称
     * @param buttonName   按钮名称
     * @param categoryId   所在页面品类
     */
    public static void trackClickBtn(final Context context, final String buttonPage, final String buttonName, final String categoryId) {
        // The object is built entirely inside the worker and carries no source-location or market
        // values.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject properties = new JSONObject();
                    properties.put("buttonPage", buttonPage);
                    properties.put("buttonName", buttonName);
                    properties.put("platform", "Android");
                    properties.put("categoryId", categoryId);
                    SensorsDataAPI.sharedInstance(context).track("clickButton", properties);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 点击资源事件通用
     * @param act
     * @param properties
     */
    public static void trackClickResource(final Context act, final JSONObject properties){
        // Overload taking caller-supplied properties. Inside the worker it adds "platform" and
        // "mmc" to that same object, overwriting caller values of the same names. A null argument
        // throws NullPointerException there, which is caught and printed, and nothing is sent.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String APPMarket = SensorsAnalysisUtil.getInstance().getAppMarket(); // 获取市场
                    properties.put("platform", "Android");
                    properties.put("mmc", APPMarket);
                    SensorsDataAPI.sharedInstance(act).track("clickResource", properties);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();



    }


    /**
     * 搜索点击按钮后统计结果
     * @param context
     * @param properties
     */
    public static void trackBtnSearchResult(final Context context, final JSONObject properties ){

        // A null context or null properties returns silently without tracking.
        if(context==null)
            return;
        if(properties==null)
            return;

        try {
            // Only the three source-location keys are added, read on the caller's thread. Unlike
            // most helpers, neither platform nor market is included.
            properties.put("resourceId", SensorsAnalysisUtil.getInstance().getResourceId());  // 来源页面资源位id
            properties.put("deployId", SensorsAnalysisUtil.getInstance().getDeployId()); // 来源页面位置化资源内容id
            properties.put("resourceType", SensorsAnalysisUtil.getInstance().getResourceType());  // 来源页面位置化资源类型

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SensorsDataAPI.sharedInstance(context).track("clickStatistics", properties);
                    } catch (InvalidDataException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Overload taking caller-supplied properties. It sends the same "addCart" event name as the
     * parameter-list version above, so both feed one event stream. Null properties returns without
     * tracking, but the context is not checked here.
     */
    public static void trackAddCart(final Context context, final JSONObject properties ){

        if(properties==null)
            return;
        try {
            // Platform, source location and market are written into the caller's object before the
            // worker starts, replacing any values the caller put under these keys.
            properties.put("platform", "Android");
            properties.put("resourceId", SensorsAnalysisUtil.getInstance().getResourceId());  // 来源页面资源位id
            properties.put("deployId", SensorsAnalysisUtil.getInstance().getDeployId()); // 来源页面位置化资源内容id
            properties.put("resourceType", SensorsAnalysisUtil.getInstance().getResourceType());  // 来源页面位置化资源类型
            properties.put("mmc", SensorsAnalysisUtil.getInstance().getAppMarket()); // 获取市场



            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        SensorsDataAPI.sharedInstance(context).track("addCart", properties);
                    } catch (InvalidDataException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




}
