/*
 * Plain holder with no logic: type is a String to compare with equals, and bean and msg stay null
 * until their setters are called, so readers should branch on type first.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;

/**
 * Result of ScScanCodeVM: type "1" cart query, "2" goods added, "3" add failure with a message.
 */
public class ScScanCodeEvent {

    private String type;
    private ScCartBean bean;
    private String msg;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ScCartBean getBean() {
        return bean;
    }

    public void setBean(ScCartBean bean) {
        this.bean = bean;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
