/*
 * Holds shared constants: two integers for a paged view count, and string names for a component, a
 * call key and a set of actions. As interface fields, each is implicitly public static final and a
 * compile-time constant, so code that uses one copies its value in when compiled and must be
 * recompiled if it changes.
 */
package cn.com.ixrarex.bailianmobile.libs.constants;

public interface ConstCommon {
	
	public static final int ENDLESS_VIEW_PAGER_COUNT = 100000;
	/**
	 * Integer division gives 100000 / 10 = 10000, and this value follows any change to the count
	 * above.
	 */
	public static final int MULTIPLE_OF_SIZE = ENDLESS_VIEW_PAGER_COUNT / 10;
	public static final String BL_MAIN_COMPONENT = "BLComponent";
	public static final String CALL_ID = "callId";
	
	/**
	 * 用于有返回的CCAPI调用，如需要获取用户信息
	 */
	public static final String ACTION_USER_INFO = "actionUserInfo";
	
	
	public static final String ACTION_REFRESH_USER_INFO = "actionRefreshUserInfo";

	/**
	 * Called by Resource To jump between resources.
	 */
	public static final String ACTION_RESOURCE_JUMP = "actionResourceJump";

	public static final String ACTION_LOOK_SIMILAR = "actionLookSimilar";
	
	public static final String ACTION_GOODS_DETAIL = "actionGoodsDetail";
	
	public static final String ACTION_PAY_SUCCESS = "actionPaySuccess";
	
	public static final String ACTION_REAL_NAME_AUTH = "actionRealNameAuth";
	
	public static final String ACTION_AFTER_LOGIN_SUCCESS = "actionAfterLoginSuccess";
	
	public static final String ACTION_AFTER_REGISTER_SUCCESS = "actionAfterRegisterSuccess";
	
	public static final String ACTION_CARD_LOGIN = "actionCardLogin";
}
