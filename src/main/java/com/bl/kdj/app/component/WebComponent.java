package com.bl.kdj.app.component;

import android.app.Activity;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

/**
 * Web page entry for other modules. Action "startWeb": params carry the page under "url", which
 * opens in the web page screen ("/web"). The call's context must be an Activity.
 */
public class WebComponent implements IComponent {

    @Override
    public String getName() {
        return "WebComponent";
    }

    @Override
    public boolean onCall(CC cc) {
        if (!"startWeb".equals(cc.getActionName())) {
            CC.invokeCallback(cc.getCallId(), CCResult.error("actionName not specified"));
        } else if (cc.getParams() == null || !(cc.getContext() instanceof Activity)) {
            CC.invokeCallback(cc.getCallId(), CCResult.error("no url or activity"));
        } else {
            // QhWebActivity reads "url" from the params as they are.
            QhRouter.navigate((Activity) cc.getContext(), "/web", cc.getParams().toString());
            CC.invokeCallback(cc.getCallId(), CCResult.success(null));
        }
        return false;
    }
}
