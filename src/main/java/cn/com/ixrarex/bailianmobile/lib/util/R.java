package cn.com.ixrarex.bailianmobile.lib.util;

public final class R {

}
