package cn.com.ixrarex.bailianmobile.libs.component;

/**
 * A component answers calls addressed to its name (see CC.registerComponent).
 */
public interface IComponent {
    String getName();

    /**
     * Handles cc.getActionName() and answers with CC.invokeCallback(cc.getCallId(), result).
     *
     * @return false when the answer was given during this call, true when it will be given later
     */
    boolean onCall(CC cc);
}
