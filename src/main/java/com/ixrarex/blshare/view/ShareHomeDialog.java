/*
 * Bottom-anchored share dialog that picks which share channels to show from an optional JSON
 * config, asks ShareStationVM for share details on a click, and then carries out the share. A
 * click calls doPrepareShare, which picks a view-model request from the config's "flag" or its
 * task and activity codes. The reply comes back as a ShareStationEvent on the main thread through
 * EventBus. onSubscribeShareEvent fills the shared shareData through proShareData, then goToShare
 * sends it to WeChat, the clipboard or a QR dialog and records an analytics click. The EventBus
 * registration made in the constructor is removed in dismiss, and mViewModel and shareData exist
 * only after onCreate has run initData.
 */
package com.ixrarex.blshare.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;

import com.ixrarex.blshare.R;
import com.ixrarex.blshare.ShareConstants;
import com.ixrarex.blshare.bean.ShareData;
import com.ixrarex.blshare.bean.ShareResourceItem;
import com.ixrarex.blshare.bean.ShareTaskBean;
import com.ixrarex.blshare.event.ShareStationEvent;
import com.ixrarex.blshare.utils.ShareProviderUtils;
import com.ixrarex.blshare.utils.ShareUtils;
import com.ixrarex.blshare.viewmodel.ShareStationVM;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShareHomeDialog extends Dialog {

	/**
	 * Channel ids travel to the view model as channelId and come back via
	 * ShareStationEvent.getChannelId(); goToShare and SensorsDataAPI branch on them. Clicks on QQ,
	 * QQ-Zone and blog only toast a label, so 3 to 5 never reach doPrepareShare.
	 */
	protected static final int Channel_Wechat = 1;
	protected static final int Channel_Circle = 2;
	protected static final int Channel_QQ = 3;
	protected static final int Channel_QQZone = 4;
	protected static final int Channel_Blog = 5;
	protected static final int Channel_Link = 6;
	protected static final int Channel_QR = 7;

	private final String TAG = ShareHomeDialog.class.getSimpleName();
	private Context mContext = null;
	/**
	 * Created with no looper argument, so it is bound to the constructing thread's looper; dismiss
	 * clears it and sets it to null.
	 */
	private Handler mHandler = null;

	/**
	 * Created on the first WeChat share and unregistered and released in dismiss.
	 */
	private IWXAPI wechatSDK;
	/**
	 * Holds the content that is filled by proShareData and read by goToShare. It is reused across
	 * events, so any field a branch does not set keeps its earlier value; for example, the
	 * delivery branch leaves the link unchanged when getMdPuburl() is empty.
	 */
	private ShareData shareData;
	private ShareStationVM mViewModel;
	private RelativeLayout shareTypeA;
	private RelativeLayout shareTypeB;
	private TextView shareContent;
	private TextView shareDetails;

	/**
	 * May be null. Keys read: flag, shareTypes, title, content, imageUrl, linkUrl, url, taskCode,
	 * activityCode, score and shareDetails.
	 */
	private JSONObject jsonObject;

	public ShareHomeDialog(Context activity, JSONObject jsonObject) {
		super(activity, R.style.share_style);
		this.mContext = activity;
		this.jsonObject = jsonObject;
		// Registers on construction rather than on show, so only dismiss undoes it.
		EventBus.getDefault().register(this);
		mHandler = new Handler();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_dialog_main);
		final WindowManager.LayoutParams params = getWindow().getAttributes();
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		params.gravity = Gravity.BOTTOM;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// Views must be found before listeners attach, and initData must run before any click
		// reaches doPrepareShare, which uses mViewModel.
		initViews();
		initClickListener();
		initData();
	}

	/**
	 * Each block below can override the visibility set by an earlier one, so the order decides the
	 * result. For example, with flag "huiShare" and a non-salesman user, the first block shows B
	 * and the huiShare block then switches back to A with the header hidden.
	 */
	private void initViews() {
		shareTypeA = (RelativeLayout) findViewById(R.id.share_type_a);
		shareTypeB = (RelativeLayout) findViewById(R.id.share_type_b);
		shareContent = (TextView) findViewById(R.id.share_content);
		shareDetails = (TextView) findViewById(R.id.share_details);
		// Any non-null config starts from layout B with the fixed HTML header; a null config shows
		// A.
		if (jsonObject != null) {
			shareTypeA.setVisibility(View.GONE);
			shareTypeB.setVisibility(View.VISIBLE);
			String shareContentStr = "<font color='#333333'>分享</font><font color='#E6133C'>赚积分</font>";
			shareContent.setText(Html.fromHtml(shareContentStr));
			shareDetails.setText(mContext.getString(R.string.share_s_text_b));
		} else {
			shareTypeA.setVisibility(View.VISIBLE);
			shareTypeB.setVisibility(View.GONE);
		}
		// These four invite/share flags hide the copy-link and QR buttons and force layout A,
		// whatever the first block chose.
		if (jsonObject != null && (TextUtils.equals("invite", jsonObject.optString("flag"))
				|| TextUtils.equals("inviteNew", jsonObject.optString("flag"))
				|| TextUtils.equals("redShare", jsonObject.optString("flag"))
				|| TextUtils.equals("comShare", jsonObject.optString("flag")))) {
			findViewById(R.id.click_link).setVisibility(View.GONE);
			findViewById(R.id.click_QR).setVisibility(View.GONE);
			shareTypeA.setVisibility(View.VISIBLE);
			shareTypeB.setVisibility(View.GONE);
		}
		if (jsonObject != null && TextUtils.equals("huiShare", jsonObject.optString("flag"))) {
			shareContent.setVisibility(View.GONE);
			if (ShareProviderUtils.isSaleMan(mContext)) {
				shareTypeA.setVisibility(View.GONE);
				shareTypeB.setVisibility(View.VISIBLE);
				// The detail text is replaced only when the config supplies a non-empty
				// "shareDetails"; otherwise the string set above stays.
				if (jsonObject != null && !TextUtils.isEmpty(jsonObject.optString("shareDetails"))) {
					shareDetails.setText(jsonObject.optString("shareDetails"));
				}
			} else {
				shareTypeA.setVisibility(View.VISIBLE);
				shareTypeB.setVisibility(View.GONE);
			}
		}
		if (jsonObject != null && TextUtils.equals("renShare", jsonObject.optString("flag"))) {
			if (ShareProviderUtils.isSaleMan(mContext)) {
				shareTypeA.setVisibility(View.GONE);
				shareTypeB.setVisibility(View.VISIBLE);
				shareContent = (TextView) findViewById(R.id.share_content);
				shareDetails = (TextView) findViewById(R.id.share_details);
				// The "score" value is inserted as-is into the red part of the header; an absent
				// score gives an empty string there.
				String shareContentStr = "<font color='#333333'>分享最高</font><font color='#E6133C'>赚"
						+ jsonObject.optString("score") + "积分</font>";
				shareContent.setText(Html.fromHtml(shareContentStr));
				shareDetails.setText(mContext.getString(R.string.share_s_text_b));
			} else {
				shareTypeA.setVisibility(View.VISIBLE);
				shareTypeB.setVisibility(View.GONE);
			}
		}
		// Matching is by substring of the value's string form, so a value such as "[0,5]" shows
		// WeChat friend and copy-link and hides QR, and "10" would match both 1 and 0. These codes
		// 0 to 6 are not the Channel_ constants 1 to 7. Only link and QR are hidden when their
		// code is absent; the other buttons are only ever made visible.
		if (null != jsonObject && null != jsonObject.opt("shareTypes")) {
			String shareTypes = jsonObject.opt("shareTypes").toString();
			if (shareTypes.contains("0")) {// 微信好友
				findViewById(R.id.click_wechat).setVisibility(View.VISIBLE);
			}
			if (shareTypes.contains("1")) {// 朋友圈
				findViewById(R.id.click_circle).setVisibility(View.VISIBLE);
			}
			if (shareTypes.contains("2")) {// QQ
				findViewById(R.id.click_QQ).setVisibility(View.VISIBLE);
			}
			if (shareTypes.contains("3")) {// qq空间
				findViewById(R.id.click_QQZone).setVisibility(View.VISIBLE);
			}
			if (shareTypes.contains("4")) {// 微博
				findViewById(R.id.click_blog).setVisibility(View.VISIBLE);
			}
			if (shareTypes.contains("5")) {// 复制链接
				findViewById(R.id.click_link).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.click_link).setVisibility(View.GONE);
			}
			if (shareTypes.contains("6")) {// 生成二维码
				findViewById(R.id.click_QR).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.click_QR).setVisibility(View.GONE);
			}
		}

	}

	@Override
	public void dismiss() {
		// After this, mHandler, mViewModel and shareData are null and events are no longer
		// received. goToShare also calls this before it opens the QR dialog.
		super.dismiss();
		if (wechatSDK != null) {
			wechatSDK.unregisterApp();
			wechatSDK = null;
		}
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
		mViewModel = null;
		shareData = null;
		EventBus.getDefault().unregister(this);
	}

	View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int iD = view.getId();
			if (R.id.cancel == iD) {
				dismiss();
			} else if (R.id.click_wechat == iD) {
				doPrepareShare(Channel_Wechat);
			} else if (R.id.click_circle == iD) {
				doPrepareShare(Channel_Circle);
			} else if (R.id.click_QQ == iD) {
				Toast.makeText(mContext, "QQ", Toast.LENGTH_SHORT).show();
			} else if (R.id.click_QQZone == iD) {
				Toast.makeText(mContext, "QQ-Zone", Toast.LENGTH_SHORT).show();
			} else if (R.id.click_blog == iD) {
				Toast.makeText(mContext, "blog", Toast.LENGTH_SHORT).show();
			} else if (R.id.click_link == iD) {
				doPrepareShare(Channel_Link);
			} else if (R.id.click_QR == iD) {
				doPrepareShare(Channel_QR);
			}
		}

	}; // onClick

	protected void doPrepareShare(final int channelId) {
		// Posting defers the view-model call until the click handler has returned; the result
		// arrives later via onSubscribeShareEvent.
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				if (TextUtils.equals("invite", jsonObject.optString("flag"))) {
					mViewModel.getOldTakeNew(channelId);
				} else if (TextUtils.equals("inviteNew", jsonObject.optString("flag"))) {
					mViewModel.getOldBandNew(channelId);
				} else if (TextUtils.equals("redShare", jsonObject.optString("flag"))
						|| TextUtils.equals("comShare", jsonObject.optString("flag"))
						|| TextUtils.equals("huiShare", jsonObject.optString("flag"))
						|| TextUtils.equals("renShare", jsonObject.optString("flag"))) {
					mViewModel.comShare(channelId);
				} else {
					// Without either code a toast is shown. A salesman uses taskCode and falls
					// back to activityCode, while other users use only activityCode. For example,
					// a non-salesman whose config has only a taskCode gets the toast.
					if (TextUtils.isEmpty(jsonObject.optString("taskCode"))
							&& TextUtils.isEmpty(jsonObject.optString("activityCode"))) {
						ShareUtils.showToast(mContext, mContext.getString(R.string.share_text_g));
					}else if(ShareProviderUtils.isSaleMan(mContext)){
						if (!TextUtils.isEmpty(jsonObject.optString("taskCode"))) {
							mViewModel.getShareStationTask(jsonObject.optString("taskCode"), channelId);
						}else if(!TextUtils.isEmpty(jsonObject.optString("activityCode"))){
							mViewModel.findDeliveryByCode(jsonObject.optString("activityCode"), channelId);
						}
					}else if(!TextUtils.isEmpty(jsonObject.optString("activityCode"))){
						mViewModel.findDeliveryByCode(jsonObject.optString("activityCode"), channelId);
					}else{
						ShareUtils.showToast(mContext, mContext.getString(R.string.share_text_g));
					}
				}
			}
		});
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

	private void initData() {
		// Creates the accumulator and view model that every later share step reads.
		shareData = new ShareData();
		mViewModel = new ShareStationVM(mContext);
	}

	
	protected void goToShare(ShareStationEvent mEvent) {
		// Title, content and link must all be non-empty; otherwise a toast is shown and no
		// analytics are recorded.
		if (shareData == null || TextUtils.isEmpty(shareData.getTitle())
				|| TextUtils.isEmpty(shareData.getContent()) || TextUtils.isEmpty(shareData.getLinkUrl())) {
			ShareUtils.showToast(mContext, mContext.getString(R.string.share_text_f));
			return;
		}
		int channel = mEvent.getChannelId();
		if (Channel_Wechat == channel) {
			shareToWechat(SendMessageToWX.Req.WXSceneSession);
		} else if (Channel_Circle == channel) {
			shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
		} else if (Channel_QQ == channel) {
			// The QQ, QQ-Zone and blog channels do nothing here, but SensorsDataAPI still runs for
			// them.
			;
		} else if (Channel_QQZone == channel) {
			;
		} else if (Channel_Blog == channel) {
			;
		} else if (Channel_Link == channel) {
			ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
			// Uses the legacy android.text.ClipboardManager and puts the link in as plain text.
			cm.setText(shareData.getLinkUrl());
			ShareUtils.showToast(mContext, mContext.getString(R.string.share_s_text_e));
		} else if (Channel_QR == channel) {
			// The link is read before dismiss, because dismiss sets shareData to null.
			ShareQRCodeDialog code = new ShareQRCodeDialog(mContext, shareData.getLinkUrl());
			dismiss();
			code.show();
		}
		// Reads jsonObject rather than shareData, so it still works after the QR branch has
		// dismissed the dialog.
		SensorsDataAPI(channel);
	}

	protected void shareToWechat(final int scene) {
		if (wechatSDK == null) {
			wechatSDK = WXAPIFactory.createWXAPI(mContext.getApplicationContext(),
					ShareConstants.getInstance().getWeChatAppId(), true);
			wechatSDK.registerApp(ShareConstants.getInstance().getWeChatAppId());
		}
		// Fields are copied into final locals so the worker thread keeps its references even if
		// dismiss sets the fields to null meanwhile.
		final IWXAPI api = wechatSDK;
		final Handler handler = mHandler;
		final ShareData data = shareData;
		// Runs on a separate thread, where the thumbnail is loaded from the image URL; toasts are
		// posted back through the handler.
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (api.isWXAppInstalled()) {
					// Installed WeChat versions reporting an API level below this constant get the
					// update toast instead of a share.
					if (api.getWXAppSupportAPI() >= 0x21020001) {

						WXWebpageObject webPage = new WXWebpageObject();
						webPage.webpageUrl = data.getLinkUrl();

						WXMediaMessage msg = new WXMediaMessage(webPage);
						msg.title = data.getTitle();
						msg.description = data.getContent();

						Bitmap thumb = ShareUtils.getBitmapFromUrl(mContext, data.getImageUrl());
						msg.thumbData = ShareUtils.WeChatBitmapToByteArray(thumb, true);

						SendMessageToWX.Req req = new SendMessageToWX.Req();
						// The current time in milliseconds serves as the request's transaction id.
						req.transaction = String.valueOf(System.currentTimeMillis());
						// The scene passed in decides whether the page goes to a chat session or
						// the timeline, as chosen in goToShare.
						req.scene = scene;
						req.message = msg;
						api.sendReq(req);

					} else {
						handler.post(new Runnable() {

							@Override
							public void run() {
								ShareUtils.showToast(mContext, mContext.getResources()
										.getString(R.string.share_wechat_update_new));
							}
						});
					}
				} else {
					handler.post(new Runnable() {

						@Override
						public void run() {
							ShareUtils.showToast(mContext, mContext.getResources()
									.getString(R.string.share_wechat_not_installed));
						}
					});
				}
			}
		}).start();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSubscribeShareEvent(ShareStationEvent mEvent) {
		if (mEvent.getDeliveryBean() != null) {
			proShareData(mEvent);
			mEvent.setDeliveryBean(null);
			goToShare(mEvent);
		} else if (mEvent.getTaskBean() != null) {
			proShareData(mEvent);
			mEvent.setTaskBean(null);
			goToShare(mEvent);
		} else if (mEvent.getAdDeploy() != null) {
			proShareData(mEvent);
			mEvent.setAdDeploy(null);
			goToShare(mEvent);
		} else if (mEvent.getbNewBean() != null) {
			proShareData(mEvent);
			mEvent.setbNewBean(null);
			goToShare(mEvent);
		} else if (TextUtils.equals("redShare", mEvent.getComShare())) {//其他分享入口
			proShareData(mEvent);
			mEvent.setComShare(null);
			goToShare(mEvent);
		} else if (!TextUtils.isEmpty(mEvent.getResultFail())) {
			ShareUtils.showToast(mContext, mEvent.getResultFail());
			mEvent.setResultFail(null);
		}
	}

	protected String getShareLinkUrl(ShareTaskBean.Data sData) {
		// For salesmen, returns null when the task data, the config or its linkUrl is missing,
		// which makes goToShare show its missing-data toast.
		String linkUrl = null;
		if (ShareProviderUtils.isSaleMan(mContext)) {
			if (sData == null || jsonObject == null || TextUtils.isEmpty(jsonObject.optString("linkUrl"))) {
				return linkUrl;
			}

			// The tracking parameters start with "&" and are appended to linkUrl as-is. For
			// example, linkUrl "p?a=1" with channel 2, uid "u", bizCd "b", storeCd "s", task "t"
			// and token "k=v" gives
			// "p?a=1&adverChannel=2&ads_uid=u&yetaiId=b&store_id=s&taskCode=t&k=v".
			String rUrl = "&adverChannel=" + sData.getChannelId() + "&ads_uid=" + sData.getAd_uid() + "&yetaiId="
					+ sData.getBizCd() + "&store_id=" + sData.getStoreCd() + "&taskCode=" + sData.getTaskCode() + "&"
					+ sData.getToken();

			linkUrl = jsonObject.optString("linkUrl") + rUrl;
		} else {
			// Non-salesmen share the configured link unchanged.
			linkUrl = jsonObject.optString("linkUrl");
		}
		return linkUrl;
	}

	protected void SensorsDataAPI(int channel) {
		// The page and category depend on the user's role, and the invite flags override both. The
		// button name is a format string filled with taskCode for salesmen and activityCode
		// otherwise, or a fixed label for invite flags. Channels 3 to 5 send a null name.
		String buttonName = null;
		String buttonPage;
		String categoryId;
		if (ShareProviderUtils.isSaleMan(mContext)) {
			buttonPage = mContext.getString(R.string.share_sensors_a);
			categoryId = mContext.getString(R.string.share_sensors_g);
		} else {
			buttonPage = mContext.getString(R.string.share_sensors_b);
			categoryId = mContext.getString(R.string.share_sensors_h);
		}
		if (TextUtils.equals("invite", jsonObject.optString("flag"))
				|| TextUtils.equals("inviteNew", jsonObject.optString("flag"))) {
			buttonPage = mContext.getString(R.string.share_sensors_i);
			categoryId = mContext.getString(R.string.share_sensors_j);
		}
		if (Channel_Wechat == channel) {
			if (ShareProviderUtils.isSaleMan(mContext)) {
				buttonName = String.format(mContext.getString(R.string.share_sensors_c), jsonObject.optString("taskCode"));
			} else {
				buttonName = String.format(mContext.getString(R.string.share_sensors_c),
						jsonObject.optString("activityCode"));
			}
			if (TextUtils.equals("invite", jsonObject.optString("flag"))
					|| TextUtils.equals("inviteNew", jsonObject.optString("flag"))) {
				buttonName = mContext.getString(R.string.share_wechat_friend);
			}
		} else if (Channel_Circle == channel) {
			if (ShareProviderUtils.isSaleMan(mContext)) {
				buttonName = String.format(mContext.getString(R.string.share_sensors_d), jsonObject.optString("taskCode"));
			} else {
				buttonName = String.format(mContext.getString(R.string.share_sensors_d),
						jsonObject.optString("activityCode"));
			}
			if (TextUtils.equals("invite", jsonObject.optString("flag"))
					|| TextUtils.equals("inviteNew", jsonObject.optString("flag"))) {
				buttonName = mContext.getString(R.string.share_wechat_circle);
			}
		} else if (Channel_QQ == channel) {
			;
		} else if (Channel_QQZone == channel) {
			;
		} else if (Channel_Blog == channel) {
			;
		} else if (Channel_Link == channel) {
			if (ShareProviderUtils.isSaleMan(mContext)) {
				buttonName = String.format(mContext.getString(R.string.share_sensors_e), jsonObject.optString("taskCode"));
			} else {
				buttonName = String.format(mContext.getString(R.string.share_sensors_e),
						jsonObject.optString("activityCode"));
			}
			if (TextUtils.equals("invite", jsonObject.optString("flag"))
					|| TextUtils.equals("inviteNew", jsonObject.optString("flag"))) {
				buttonName = mContext.getString(R.string.share_Copy_link);
			}
		} else if (Channel_QR == channel) {
			if (ShareProviderUtils.isSaleMan(mContext)) {
				buttonName = String.format(mContext.getString(R.string.share_sensors_f), jsonObject.optString("taskCode"));
			} else {
				buttonName = String.format(mContext.getString(R.string.share_sensors_f),
						jsonObject.optString("activityCode"));
			}
			if (TextUtils.equals("invite", jsonObject.optString("flag"))
					|| TextUtils.equals("inviteNew", jsonObject.optString("flag"))) {
				buttonName = mContext.getString(R.string.share_QR_code);
			}
		}
		SensorsDataAnalysis.trackClickBtn(mContext, buttonPage, buttonName, categoryId);
	}

	/**
	 * Copies the payload chosen by onSubscribeShareEvent into shareData. Delivery and task shares
	 * take text and image from the config and the link from the reply, while ad-deploy and
	 * new-member shares take everything from the reply.
	 */
	protected void proShareData(ShareStationEvent mEvent) {
		if (mEvent.getDeliveryBean() != null) {
			shareData.setChannel(mEvent.getChannelId());
			shareData.setTitle(jsonObject.optString("title"));
			shareData.setContent(jsonObject.optString("content"));
			shareData.setImageUrl(jsonObject.optString("imageUrl"));
			if (!TextUtils.isEmpty(mEvent.getDeliveryBean().getMdPuburl())) {
				shareData.setLinkUrl(mEvent.getDeliveryBean().getMdPuburl());
			}
		} else if (mEvent.getTaskBean() != null) {
			shareData.setChannel(mEvent.getChannelId());
			shareData.setTitle(jsonObject.optString("title"));
			shareData.setContent(jsonObject.optString("content"));
			shareData.setImageUrl(jsonObject.optString("imageUrl"));
			shareData.setLinkUrl(getShareLinkUrl(mEvent.getTaskBean().getData()));
		} else if (mEvent.getAdDeploy() != null) {
			// Uses only the first item of the first resource's advList. If either list is null or
			// empty, nothing is set and earlier values remain.
			if (mEvent.getAdDeploy().getOtherResource() != null
					&& mEvent.getAdDeploy().getOtherResource().size() > 0) {
				if (mEvent.getAdDeploy().getOtherResource().get(0).getAdvList() != null
						&& mEvent.getAdDeploy().getOtherResource().get(0).getAdvList().size() > 0) {
					ShareResourceItem sItem = mEvent.getAdDeploy().getOtherResource().get(0).getAdvList().get(0);
					shareData.setChannel(mEvent.getChannelId());
					shareData.setTitle(sItem.getDeployName());
					shareData.setContent(sItem.getHint());
					shareData.setImageUrl(sItem.getMediaUrl());
					String url = sItem.getJumpUrl();
					// A logged-in user's member id is appended; for example, jumpUrl "p?x=1" with
					// member "42" becomes "p?x=1&adverId=42".
					if (!TextUtils.isEmpty(url) && ShareProviderUtils.isLogin(mContext)) {
						url = url + "&adverId=" + ShareProviderUtils.getMemberId(mContext);
					}
					shareData.setLinkUrl(url);
				}
			}
		} else if (mEvent.getbNewBean() != null) {
			shareData.setChannel(mEvent.getChannelId());
			shareData.setTitle(mEvent.getbNewBean().getMainTitle());
			shareData.setContent(mEvent.getbNewBean().getDescribe());
			shareData.setImageUrl(mEvent.getbNewBean().getIconUrl());
			String url = mEvent.getbNewBean().getReceiveUrl();
			if (!TextUtils.isEmpty(url)&& ShareProviderUtils.isLogin(mContext)) {
				// Adds both the member id and the bean's miniCode, only when the URL is non-empty
				// and the user is logged in.
				url = url + "&adverId=" + ShareProviderUtils.getMemberId(mContext)+ "&miniCode=" + mEvent.getbNewBean().getMiniCode();
			}
			shareData.setLinkUrl(url);
		} else if (TextUtils.equals("redShare", mEvent.getComShare()) || TextUtils.equals("renShare", mEvent.getComShare())) {
			shareData.setChannel(mEvent.getChannelId());
			if (jsonObject != null) {
				shareData.setTitle(jsonObject.optString("title"));
				shareData.setContent(jsonObject.optString("content"));
				shareData.setImageUrl(jsonObject.optString("imageUrl"));
				shareData.setLinkUrl(jsonObject.optString("linkUrl"));
				// When "linkUrl" is empty, the config's "url" key is used instead.
				if (TextUtils.isEmpty(shareData.getLinkUrl())) {
					shareData.setLinkUrl(jsonObject.optString("url"));
				}
			}

		}
	}

}
