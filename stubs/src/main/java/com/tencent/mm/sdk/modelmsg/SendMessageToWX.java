// Stand-in for the WeChat SDK (com.tencent.mm.sdk): the "send a message to WeChat" command.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendMessageToWX {
    public static final int COMMAND_TYPE = 2;

    public static class Req extends BaseReq {
        /** To a chat. */
        public static final int WXSceneSession = 0;
        /** To the moments timeline. */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return COMMAND_TYPE;
        }
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return COMMAND_TYPE;
        }
    }
}
