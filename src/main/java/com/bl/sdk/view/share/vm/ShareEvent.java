package com.bl.sdk.view.share.vm;

import com.bl.sdk.view.share.BLStationShare;

/**
 * Answer of ShareVM: the station share on success, or a message on failure, with the channel it
 * was asked for.
 */
public class ShareEvent {
    private final String msg;
    private final BLStationShare stationShare;
    private final int channelId;

    public ShareEvent(String msg, BLStationShare stationShare, int channelId) {
        this.msg = msg;
        this.stationShare = stationShare;
        this.channelId = channelId;
    }

    public String getMsg() {
        return msg;
    }

    public BLStationShare getStationShare() {
        return stationShare;
    }

    public int getChannelId() {
        return channelId;
    }
}
