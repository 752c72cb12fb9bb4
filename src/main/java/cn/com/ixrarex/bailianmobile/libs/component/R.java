package cn.com.ixrarex.bailianmobile.libs.component;

public final class R {
  public static final class string {
    public static final int app_name = 2131296294;
    public static final int component_action = 2131296307;
  }
}
