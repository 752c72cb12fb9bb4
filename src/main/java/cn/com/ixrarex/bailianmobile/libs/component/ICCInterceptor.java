/*
 * Hooks tied to a component name, run around a CC call.
 */
package cn.com.ixrarex.bailianmobile.libs.component;

public interface ICCInterceptor {
    String getComponentName();

    boolean beforeCall(CC cc);

    CCResult afterResult(CC cc, CCResult result);
}
