/*
 * Read-only pair of a delivery type and its sid, both strings; nothing in this class sets them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 配送方式信息 sent with a cart submit.
 */
public class QhSendInfoData {
    private String sendType;
    private String sendTypeSid;

    public String getSendType() {
        return sendType;
    }

    public String getSendTypeSid() {
        return sendTypeSid;
    }
}
