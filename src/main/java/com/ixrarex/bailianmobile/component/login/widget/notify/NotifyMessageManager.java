package com.ixrarex.bailianmobile.component.login.widget.notify;

import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;

/**
 * Hands a message from the login web page to the login page that waits for it. Only one listener
 * is kept; the last setListener wins.
 */
public class NotifyMessageManager {
    private static final NotifyMessageManager instance = new NotifyMessageManager();
    private NotifyMessageListener listener;

    private NotifyMessageManager() {
    }

    public static NotifyMessageManager getInstance() {
        return instance;
    }

    public void setListener(NotifyMessageListener listener) {
        this.listener = listener;
    }

    public void postMessage(NotifyMessage msg) {
        if (listener != null) {
            listener.onNotifyMessage(msg);
        }
    }
}
