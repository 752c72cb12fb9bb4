package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 会员权益: whether ECP deduction is open (request 369).
 */
public class QhQueryRightsActionResponse {
    private String isOpen;

    public String getIsOpen() {
        return isOpen;
    }
}
