package cn.com.ixrarex.bailianmobile.libs.network.interceptor;

public final class R {

	public static final class string {

		public static final int app_name = 0x7f090026;
		public static final int component_action = 0x7f090033;
	}
}
