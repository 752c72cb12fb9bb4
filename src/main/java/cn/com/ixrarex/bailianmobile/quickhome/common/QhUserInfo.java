/*
 * Extends the SDK's BLUserInfo with a service config kept in the field qhserviceCfg, which
 * QhAppContext.init fills in a separate step.
 */
package cn.com.ixrarex.bailianmobile.quickhome.common;

import com.bl.sdk.entity.BLUserInfo;

public class QhUserInfo extends BLUserInfo {
    private QhServiceCfg qhserviceCfg;

    public QhServiceCfg getServiceCfg() {
        return qhserviceCfg;
    }

    public void setServiceCfg(QhServiceCfg serviceCfg) {
        this.qhserviceCfg = serviceCfg;
    }
}
