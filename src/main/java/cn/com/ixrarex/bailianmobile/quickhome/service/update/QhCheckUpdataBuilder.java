package cn.com.ixrarex.bailianmobile.quickhome.service.update;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 检查更新: for this app id, installed version and release level, answers "update" (a number as
 * text, above 0 when there is an update) and the package "url".
 */
public class QhCheckUpdataBuilder extends BLSRequestBuilder {
    private String appId;
    private String appVersion;
    private String level;

    public QhCheckUpdataBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public QhCheckUpdataBuilder setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public QhCheckUpdataBuilder setLevel(String level) {
        this.level = level;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appId", appId);
        jsonObject.addProperty("appVersion", appVersion);
        jsonObject.addProperty("level", level);
        setEncodedParams(jsonObject);
        setReqId(QhUpdateService.REQUEST_CHECK_UPDATE);
        return super.build();
    }
}
