/*
 * Bottom share sheet that sends a page to a WeChat chat or the timeline, copies its link, or opens
 * a QR code dialog. Salesmen, whose user info has isSalesman "1", see layout B and first need
 * station share data. A click asks ShareVM for that data, and the answer comes back as a
 * ShareEvent over EventBus; it is cached and then drives the share. Other users see layout A and
 * share at once. The share URL is built from the bases given to the two setters, so both must be
 * set before any click.
 */
package com.bl.sdk.view.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bl.sdk.R;
import com.bl.sdk.entity.BLUserInfo;
import com.bl.sdk.utils.ImgUtils;
import com.bl.sdk.utils.WeuXinUtil;
import com.bl.sdk.view.share.vm.ShareEvent;
import com.bl.sdk.view.share.vm.ShareVM;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全局分享UI
 */
public class BLWholeStationShare extends Dialog {
    private static final String TAG = "BLWholeStationShare";

    /**
     * These ids travel from the click to goToShare and, for salesmen, through the ShareVM request
     * and back in the ShareEvent. The click listener never sends QQ, QQ zone or blog, and
     * goToShare does nothing for them.
     */
    protected static final int Channel_Wechat = 1;
    protected static final int Channel_Circle = 2;
    protected static final int Channel_QQ = 3;
    protected static final int Channel_QQZone = 4;
    protected static final int Channel_Blog = 5;
    protected static final int Channel_Link = 6;
    protected static final int Channel_QR = 7;

    private RelativeLayout shareTypeA, shareTypeB;
    private BLUserInfo userInfo;
    private Context context;

    /**
     * Fixed in the constructor. It selects layout B and the tracking URL path, and makes every
     * share wait for station data.
     */
    private boolean hasScore = false;
    private String shareContentStr;
    private String title;

    private String imgUrl;
    private String content;
    /**
     * Appended as the sourceChannel parameter, only in non-salesman URLs.
     */
    private String sourceChannel = "001";

    private TextView shareContent, shareDetails;
    /**
     * Optional thumbnail that replaces the image loaded from imgUrl; dismiss recycles it.
     */
    private Bitmap logo;

    //微信分享
    private IWXAPI wechatSDK;
    /**
     * Compared with getWXAppSupportAPI. An installed app that reports a lower value gets the
     * update toast instead of a share.
     */
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;


    /**
     * Base URL for salesmen. Parameters are appended starting with "&", so it should already hold
     * a query string.
     */
    private String true_login_url;


    /**
     * Base URL for other users, extended the same way with "&sourceChannel" and, when the user is
     * logged in, "&sourceId".
     */
    private String flase_login_url;

    /**
     * Bound to the looper of the thread that builds the dialog; dismiss clears it and sets it to
     * null.
     */
    private Handler mHandler = new Handler();

    public BLWholeStationShare(Context context, BLUserInfo userInfo, String shareContentStr, String title, String imgUrl, String content) {
        super(context, R.style.selct_sp_style);
        this.userInfo = userInfo;
        this.context = context;
        // TextUtils.equals treats a null flag as unequal, so missing data means the plain layout.
        if (userInfo != null && TextUtils.equals("1", userInfo.getIsSalesman())) {
            hasScore = true;
        }
        this.shareContentStr = shareContentStr;
        this.title = title;
        this.imgUrl = imgUrl;
        this.content = content;
        // Unregistered only in dismiss, so every instance receives ShareEvents until it is
        // dismissed.
        EventBus.getDefault().register(this);
    }

    /**
     * Set by the first successful ShareEvent, so later clicks reuse it without another request.
     */
    private BLStationShare sShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_whole_station_share);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        lp.gravity = Gravity.BOTTOM;
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;

        initViews();
        initClickListener();
    }

    private void initViews() {

        shareTypeA = (RelativeLayout) findViewById(R.id.share_type_a);
        shareTypeB = (RelativeLayout) findViewById(R.id.share_type_b);
        // Only layout B uses the text views; shareContentStr is rendered as HTML.
        if (hasScore) {
            shareTypeA.setVisibility(View.GONE);
            shareTypeB.setVisibility(View.VISIBLE);
            shareContent = (TextView) findViewById(R.id.share_content);
            shareDetails = (TextView) findViewById(R.id.share_details);
            shareContent.setText(Html.fromHtml(shareContentStr));
            shareDetails.setText(context.getString(R.string.share_text_b));
        } else {
            shareTypeA.setVisibility(View.VISIBLE);
            shareTypeB.setVisibility(View.GONE);
        }
    }

    private void initClickListener() {
        findViewById(R.id.cancel).setOnClickListener(mClickListener);
        findViewById(R.id.click_wechat).setOnClickListener(mClickListener);
        findViewById(R.id.click_circle).setOnClickListener(mClickListener);
        findViewById(R.id.click_QQ).setOnClickListener(mClickListener);
        findViewById(R.id.click_QQZone).setOnClickListener(mClickListener);
        findViewById(R.id.click_blog).setOnClickListener(mClickListener);
        findViewById(R.id.click_link).setOnClickListener(mClickListener);
        findViewById(R.id.click_QR).setOnClickListener(mClickListener);
    }

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            int id = view.getId();
            if (id == R.id.cancel) {//取消
                BLWholeStationShare.this.dismiss();
            } else if (id == R.id.click_wechat) {//微信好友
                doPrepareShare(Channel_Wechat);
            } else if (id == R.id.click_circle) {//朋友圈
                doPrepareShare(Channel_Circle);
            } else if (id != R.id.click_QQ && id != R.id.click_QQZone && id != R.id.click_blog) {//QQ、QQ空间、微博不处理
                if (id == R.id.click_link) {//复制链接
                    doPrepareShare(Channel_Link);
                } else if (id == R.id.click_QR) {//点击二维码
                    doPrepareShare(Channel_QR);
                }
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    /**
     * Posted rather than run directly, so the share starts after the click returns. A salesman
     * with cached data shares at once. Otherwise a logged-in salesman starts the task and the
     * share waits for onSubscribeShareEvent, while a salesman who is not logged in gets no
     * response.
     */
    protected void doPrepareShare(final int channelId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (hasScore) {
                    if (sShare != null) {
                        goToShare(channelId);
                    } else {
                        if (isLogin()) {
                            ShareVM vm = new ShareVM();
                            vm.getShareStationTask(userInfo.getMember_id(), channelId);
                        }
                    }
                } else {
                    goToShare(channelId);
                }
            }
        });
    }

    /**
     * Called on the main thread. An empty message with data counts as success and shares on the
     * event's channel. A message without data is shown as a toast, and any other mix is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeShareEvent(ShareEvent event) {

        if (TextUtils.isEmpty(event.getMsg()) && event.getStationShare() != null) {
            sShare = event.getStationShare();
            goToShare(event.getChannelId());
        } else if (!TextUtils.isEmpty(event.getMsg()) && event.getStationShare() == null) {
            Toast.makeText(context, event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A logged-out salesman gets null, and a logged-in salesman without data gets the bare base.
     * With base "b?x=1", channel id 5 and token "t=abc", the result is
     * "b?x=1&adverChannel=5&ads_uid=<uid>&yetaiId=<biz>&store_id=<store>&taskCode=<code>&t=abc".
     * The token must therefore already be a key=value pair. Other users get, for example,
     * "f?y=2&sourceChannel=001&sourceId=42" for member 42.
     */
    protected String getStationShareUrl() {
        String url = null;
        if (hasScore) {
            if (isLogin()) {
                url = true_login_url;
                if (sShare != null && sShare.getData() != null) {
                    BLStationShare.Data data = sShare.getData();
                    StringBuilder sb = new StringBuilder();
                    sb.append("&adverChannel=" + data.getChannelId());
                    sb.append("&ads_uid=" + data.getAd_uid());
                    sb.append("&yetaiId=" + data.getBizCd());
                    sb.append("&store_id=" + data.getStoreCd());
                    sb.append("&taskCode=" + data.getTaskCode());
                    sb.append("&" + data.getToken());
                    url = url + sb.toString();
                }
            }
        } else {
            url = flase_login_url + "&sourceChannel=" + sourceChannel;
            if (isLogin()) {
                url = url + "&sourceId=" + userInfo.getMember_id();
            }
        }

        return url;
    }


    protected void goToShare(int channelId) {
        switch (channelId) {
            case Channel_Wechat:
                shareToWechat(SendMessageToWX.Req.WXSceneSession);
                break;
            case Channel_Circle:
                shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                break;
            case Channel_QQ:

                break;
            case Channel_QQZone:

                break;
            case Channel_Blog:

                break;
            case Channel_Link://复制链接
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(getStationShareUrl());
                Toast toast = Toast.makeText(context, "复制成功，可以发给朋友们了。", Toast.LENGTH_SHORT);
                toast.show();
                break;
            case Channel_QR://点击二维码
                // The sheet is dismissed before the QR dialog shows. That also unregisters it from
                // EventBus and releases its resources.
                BLShareQRCode qrCode = new BLShareQRCode(context, getStationShareUrl());
                this.dismiss();
                qrCode.show();
                break;
        }
    }

    /**
     * The API object is created on first use and reused until dismiss. The checks, the URL and the
     * thumbnail are built on a new thread, and failure toasts are posted back to the main looper.
     */
    protected void shareToWechat(final int type) {
        if (wechatSDK == null) {
            wechatSDK = WXAPIFactory.createWXAPI(context.getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
            wechatSDK.registerApp("YOUR_WECHAT_APP_ID");
        }
        final IWXAPI api = wechatSDK;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                if (api.isWXAppInstalled()) {
                    if (api.getWXAppSupportAPI() >= TIMELINE_SUPPORTED_VERSION) {
                        WXWebpageObject webpage = new WXWebpageObject();
                        String url = getStationShareUrl();
                        webpage.webpageUrl = url;

                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = title;
                        msg.description = content;

                        if (logo == null) {//默认使用转来的图片
                            Bitmap thumb = ImgUtils.getBitmapFromUrl(context, imgUrl);
                            msg.thumbData = WeuXinUtil.bmpToByteArray(thumb, true);  // 设置缩略图
                        } else {
                            msg.thumbData = WeuXinUtil.bmpToByteArray(logo, false);  // 设置缩略图
                        }

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds serves as the request's transaction id.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.scene = type;
                        req.message = msg;
                        api.sendReq(req);
                    } else {
                        showToastOnMain(R.string.wechat_update_new);
                    }
                } else {
                    showToastOnMain(R.string.wechat_not_installed);
                }
            }
        });
        thread.start();
    }

    private void showToastOnMain(final int resId) {
        // A new main-looper handler is used because mHandler belongs to the creating thread and
        // may already be null after dismiss.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        if (wechatSDK != null) {
            wechatSDK.unregisterApp();
            wechatSDK = null;
        }
        if (mHandler != null) {
            // Pending doPrepareShare posts are dropped here, and mHandler stays null afterwards.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (logo != null) {
            logo.recycle();
            logo = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 是否登录
     *
     * @return true 已登录
     */
    public boolean isLogin() {
        // Logged in means the user info, member id and token are all non-null; empty strings still
        // pass.
        return userInfo != null && userInfo.getMember_id() != null && userInfo.getMember_token() != null;
    }

    public BLUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BLUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getTrue_login_url() {
        return true_login_url;
    }

    public void setTrue_login_url(String true_login_url) {
        this.true_login_url = true_login_url;
    }

    public String getFlase_login_url() {
        return flase_login_url;
    }

    public void setFlase_login_url(String flase_login_url) {
        this.flase_login_url = flase_login_url;
    }

    /**
     * 设置logo
     */
    public void setLogo(Bitmap logo) {
        // dismiss recycles this bitmap, so the caller must not use it after the dialog closes.
        this.logo = logo;
    }

}
