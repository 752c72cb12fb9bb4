package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * 提示事件, carrying a string resource id.
 */
public class QhToastEvent {
    private int msgId;

    public QhToastEvent(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgId() {
        return msgId;
    }
}
