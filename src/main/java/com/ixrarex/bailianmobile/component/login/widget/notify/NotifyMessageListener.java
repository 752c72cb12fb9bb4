package com.ixrarex.bailianmobile.component.login.widget.notify;

import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;

public interface NotifyMessageListener {
    void onNotifyMessage(NotifyMessage msg);
}
