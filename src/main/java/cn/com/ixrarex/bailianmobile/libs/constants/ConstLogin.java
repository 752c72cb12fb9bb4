/*
 * Defines string keys for the login component: its name, actions for login, logout, registration,
 * restoring login info and login status, a user info key, parameters that shape the login page,
 * and actions for events after login, binding and logout. All are compile-time constants, so code
 * that uses them must be recompiled when a value changes. ACTION_USER_INFO holds the same text as
 * the one in ConstCommon, so either resolves to the same action.
 */
package cn.com.ixrarex.bailianmobile.libs.constants;

public interface ConstLogin {
	public static final String LOGIN_COMPONENT_NAME = "LoginComponent";
	public static final String ACTION_LOGIN_FOR_RESULT = "actionLoginForResult";
	public static final String ACTION_LOGOUT_FOR_RESULT = "actionLogoutForResult";
	public static final String ACTION_REGISTER_FOR_RESULT = "actionRegisterForResult";
	public static final String CALL_LOGIN = "callLogin";
	/**
	 * 用于有返回的CCAPI调用，如需要获取用户信息
	 */
	public static final String ACTION_USER_INFO = "actionUserInfo";
	/**
	 * Plain key with no action prefix, kept apart from ACTION_USER_INFO above even though the two
	 * share the same root.
	 */
	public static final String USER_INFO = "userInfo";
	public static final String ACTION_RESTORE_LOGIN_INFO = "actionRestoreLoginInfo";
	/**
	 * 返回登录行为组件是否被定义，如果业务代码中使用到登录行为，需要暴露该行为
	 */
	public static final String ACTION_LOGIN_STATUS = "actionLoginStatus";
	/**
	 * 用于"转运调用"，直接跳转登录Activity，不经过CCApiServer的处理
	 */
	public static final String ACTION_LOGIN = "actionLogin";
	/**
	 * 用于"转运调用"，直接跳转注册Activity，不经过CCApiServer的处理
	 */
	public static final String ACTION_REGISTER = "actionRegister";
	/**
	 * 跳转至登录页面时，用于传递申请的LoginServices配置
	 */
	public static final String SERVICE_CFG = "serviceCfg";
	/**
	 * 获得已申请过且已登录过的所有用户信息列表.(List&lt;UserInfo&gt;)
	 */
	public static final String GAIN_LOGIN_SERVICES_INFO = "gainLoginServicesInfo";
	
	/**
	 * 是否隐藏卡号登陆
	 */
	public static final String PARAM_HIDE_CARD_LOGIN = "hideCardLogin";
	/**
	 * logo的url
	 */
	public static final String PARAM_LOGO_URL = "logoUrl";
	/**
	 * 登录页的按钮颜色
	 */
	public static final String PARAM_SUBMIT_BTN_COLOR = "submitBtnColor";
	/**
	 * 登录页退出动画
	 */
	public static final String PARAM_EXIT_ANIM_ID = "exitAnimId";
	
	/**
	 * 登录成功后发送事件通知
	 */
	public static final String ACTION_OK_LOGIN_EVENT = "actionOkLoginEvent";
	/**
	 * 绑定成功后发送事件通知
	 */
	public static final String ACTION_OK_BIND_EVENT = "actionOkBindEvent";
	/**
	 * 退出成功后发送事件通知
	 */
	public static final String ACTION_AFTER_LOGOUT_SUCCESS = "actionAfterLogoutSuccess";
}
