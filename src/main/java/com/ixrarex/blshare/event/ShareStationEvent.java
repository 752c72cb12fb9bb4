/*
 * Mutable data holder for a share flow: a string, an ad deploy bean, a channel id, task, delivery
 * and ShareOldBNewBean beans, and a failure string. It has no logic or validation. Each object
 * field stays null and the channel id stays 0 until its setter is called.
 */
package com.ixrarex.blshare.event;

import com.ixrarex.blshare.bean.ShareAdDeploy;
import com.ixrarex.blshare.bean.ShareDeliveryBean;
import com.ixrarex.blshare.bean.ShareOldBNewBean;
import com.ixrarex.blshare.bean.ShareTaskBean;

public class ShareStationEvent {

    private String comShare;
    private ShareAdDeploy adDeploy;
    /**
     * Primitive int, so an unset channel id reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    private int channelId;
    private ShareTaskBean taskBean;
    private ShareDeliveryBean deliveryBean;
    private ShareOldBNewBean bNewBean;
    /**
     * Null unless a failure string has been set; nothing here ties it to the other fields.
     */
    private String resultFail;

    public String getComShare() {
        return comShare;
    }

    public void setComShare(String comShare) {
        this.comShare = comShare;
    }

    public ShareAdDeploy getAdDeploy() {
        return adDeploy;
    }

    public void setAdDeploy(ShareAdDeploy adDeploy) {
        this.adDeploy = adDeploy;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public ShareTaskBean getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(ShareTaskBean taskBean) {
        this.taskBean = taskBean;
    }

    public ShareDeliveryBean getDeliveryBean() {
        return deliveryBean;
    }

    public void setDeliveryBean(ShareDeliveryBean deliveryBean) {
        this.deliveryBean = deliveryBean;
    }

    public ShareOldBNewBean getbNewBean() {
        return bNewBean;
    }

    public void setbNewBean(ShareOldBNewBean bNewBean) {
        this.bNewBean = bNewBean;
    }

    public String getResultFail() {
        return resultFail;
    }

    public void setResultFail(String resultFail) {
        this.resultFail = resultFail;
    }
}
