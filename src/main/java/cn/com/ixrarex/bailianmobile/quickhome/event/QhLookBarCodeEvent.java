/*
 * Carries the pickup code string to be shown to the user.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * 查看提货码事件
 */
public class QhLookBarCodeEvent {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
