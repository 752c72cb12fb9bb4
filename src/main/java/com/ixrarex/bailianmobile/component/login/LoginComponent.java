/*
 * Serves the login module to other components by action name, through a component-call framework.
 * Some actions open the login or register screen. Others answer from stored user and service
 * config data, or start a logout request. Actions ending in "ForResult" pass the call id on and
 * return true; the screen or presenter that receives it invokes the callback later. Every other
 * action invokes its callback before onCall returns. The static notify methods go the other way:
 * they serialize user data to JSON and send asynchronous calls to the "BLComponent" component
 * after login, registration or a profile refresh.
 */
package com.ixrarex.bailianmobile.component.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.bean.ServiceCfg;
import com.ixrarex.bailianmobile.component.login.bean.UserInfo;
import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.presenter.CheckLoginPresenter;
import com.ixrarex.bailianmobile.component.login.presenter.LogoutPresenter;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCall 的返回值表示结果是否稍后回调：true：结果稍后再回调 false：结果已当场回调
 * 提供接口：跳转登录/注册页面 -- 判断是否登录 -- 获取用户信息 -- 退出登录 -- 恢复登录信息
 */
@NBSInstrumented
public class LoginComponent implements IComponent {
	@Override
	public String getName() {
		return "LoginComponent";
	}

	@Override
	public boolean onCall(CC cc) {
		String actionName = cc.getActionName();
		// An empty or null action name falls back to opening the login screen.
		if (TextUtils.isEmpty(actionName) || "actionLogin".equals(actionName)) {
			Intent intent = new Intent(cc.getContext(), LoginOperateActivity.class);
			if (cc.getParams() != null) {
				JSONObject params = cc.getParams();
				// Params cross the Intent as a JSON string.
				intent.putExtra("params", params instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(params) : params.toString());
			}
			cc.getContext().startActivity(intent);
			// This branch answers success as soon as the screen is launched, without waiting for
			// the user to log in.
			CC.invokeCallback(cc.getCallId(), CCResult.success(null));
			return false;
		} else if ("actionLoginForResult".equals(actionName)) {
			Intent intent = new Intent(cc.getContext(), LoginOperateActivity.class);
			// The call id goes to the activity, which must invoke the callback itself. Returning
			// true tells the framework the result comes later.
			intent.putExtra("callId", cc.getCallId());
			if (cc.getParams() != null) {
				JSONObject params = cc.getParams();
				intent.putExtra("params", params instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(params) : params.toString());
			}
			cc.getContext().startActivity(intent);
			return true;
			// 退出登录结果
		} else if ("actionLogoutForResult".equals(actionName)) {
			// The presenter keeps the call id and answers once the logout request finishes.
			LogoutPresenter logoutPresenter = new LogoutPresenter(cc.getContext(), cc.getCallId());
			logoutPresenter.requestLogout();
			return true;
		} else if ("actionAfterLogoutSuccess".equals(actionName)) {
			// Clears only the locally stored user data. No logout request is sent here.
			SpUserInfo.getInstance().cleanUserInfo(cc.getContext());
			CC.invokeCallback(cc.getCallId(), CCResult.success(null));
		} else if ("actionLoginStatus".equals(actionName)) {
			// All three values are read before the JSON is built, but the user info and service
			// config are only used when isLogin is true.
			boolean isLogin = SpUserInfo.getInstance().isLogin(cc.getContext());
			UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(cc.getContext());
			ServiceCfg serviceCfg = SpServiceCfg.getInstance().getServiceCfg(cc.getContext());
			JSONObject dataObj = new JSONObject();
			try {
				dataObj.put("isLogin", isLogin);
				// 未登录 不加serviceCfg/userInfo数据
				if (isLogin) {
					if (serviceCfg != null) {
						Gson gson = new Gson();
						dataObj.put("serviceCfg", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, serviceCfg) : gson.toJson(serviceCfg));
					}

					if (userInfo != null) {
						Gson gson = new Gson();
						dataObj.put("userInfo", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, userInfo) : gson.toJson(userInfo));
					}
				}

				// "isLogin" is always present, even as false, so callers can tell a logged-out
				// state from an error.
				CC.invokeCallback(cc.getCallId(), CCResult.success(dataObj));
			} catch (JSONException e) {
				e.printStackTrace();
				// A JSONException from put becomes an error result with no message, so the caller
				// still gets a callback.
				CC.invokeCallback(cc.getCallId(), CCResult.error(null));
			}
		} else if ("actionRegister".equals(actionName)) {
			Intent intent = new Intent(cc.getContext(), LoginOperateActivity.class);
			intent.putExtra("tagFragment", "register");
			if (cc.getParams() != null) {
				JSONObject params = cc.getParams();
				intent.putExtra("params", params instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(params) : params.toString());
			}
			cc.getContext().startActivity(intent);
			CC.invokeCallback(cc.getCallId(), CCResult.success(null));
		} else if ("actionRegisterForResult".equals(actionName)) {
			Intent intent = new Intent(cc.getContext(), LoginOperateActivity.class);
			intent.putExtra("tagFragment", "register");
			intent.putExtra("callId", cc.getCallId());
			if (cc.getParams() != null) {
				JSONObject params = cc.getParams();
				intent.putExtra("params", params instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(params) : params.toString());
			}
			cc.getContext().startActivity(intent);
			return true;
		} else if ("actionUserInfo".equals(actionName)) {
			// Unlike actionLoginStatus, this branch does not check login state. A key is simply
			// left out when its stored object is null, so the data may be an empty object.
			UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(cc.getContext());
			ServiceCfg serviceCfg = SpServiceCfg.getInstance().getServiceCfg(cc.getContext());
			//进行回调
			try {
				JSONObject data = new JSONObject();
				if (serviceCfg != null) {
					Gson gson = new Gson();
					data.put("serviceCfg", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, serviceCfg) : gson.toJson(serviceCfg));
				}

				if (userInfo != null) {
					Gson gson = new Gson();
					data.put("userInfo", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, userInfo) : gson.toJson(userInfo));
				}

				CC.invokeCallback(cc.getCallId(), CCResult.success(data));
			} catch (JSONException e) {
				CC.invokeCallback(cc.getCallId(), CCResult.error(null));
				e.printStackTrace();
			}
			// 恢复登录信息
		} else if ("actionRestoreLoginInfo".equals(actionName)) {
			CheckLoginPresenter.restoreLoginInfo(cc.getContext());
			CC.invokeCallback(cc.getCallId(), CCResult.success(null));
		} else {
			// Any name not matched above ends with an error result.
			CC.invokeCallback(cc.getCallId(), CCResult.error("actionName not specified"));
		}
		// Reached by every branch that has already invoked its callback, which tells the framework
		// nothing further will follow.
		return false;
	}

	/**
	 * 用户登录成功，通知bl组件可以进行操作了
	 */
	public static void notifyLoginSuccess(Context context, UserInfo userInfo, ServiceCfg serviceCfg) {
		// Both objects are serialized as JSON strings nested inside params. A JSONException only
		// gets printed, and then no call is sent.
		try {
			JSONObject params = new JSONObject();
			// userInfo/serviceCfg => json
			Gson gson = new Gson();
			params.put("serviceCfg", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, serviceCfg) : gson.toJson(serviceCfg));
			gson = new Gson();
			params.put("userInfo", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, userInfo) : gson.toJson(userInfo));
			// callAsync does not wait, and its result is not read here, so login goes on whatever
			// BLComponent does.
			CC.obtainBuilder("BLComponent").setContext(context).setActionName("actionAfterLoginSuccess").setParams(params).build().callAsync();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 用户注册成功，通知bl组件可以进行操作了
	 *
	 */
	public static void notifyRegisterSuccess(Context context, UserInfo userInfo, ServiceCfg serviceCfg) {
		try {
			JSONObject params = new JSONObject();
			// userInfo/serviceCfg => json
			Gson gson = new Gson();
			params.put("serviceCfg", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, serviceCfg) : gson.toJson(serviceCfg));
			gson = new Gson();
			params.put("userInfo", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, userInfo) : gson.toJson(userInfo));
			// Same as the login notification except for the action name, so BLComponent can tell
			// registration apart from login.
			CC.obtainBuilder("BLComponent").setContext(context).setActionName("actionAfterRegisterSuccess").setParams(params).build().callAsync();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends only the user info, without the service config, to BLComponent as
	 * "actionRefreshUserInfo".
	 */
	public static void notifyRefreshUserInfo(Context context, UserInfo userInfo) {
		try {
			JSONObject params = new JSONObject();
			// userInfo => json
			Gson gson = new Gson();
			params.put("userInfo", gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, userInfo) : gson.toJson(userInfo));
			CC.obtainBuilder("BLComponent").setContext(context).setActionName("actionRefreshUserInfo").setParams(params).build().callAsync();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
