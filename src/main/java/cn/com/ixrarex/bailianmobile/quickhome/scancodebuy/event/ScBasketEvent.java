/*
 * Mutable carrier with no logic: every field starts at 0, null or false and changes only through
 * its setter, so a reader should check type before reading bean, msg or jsonObject.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;

import org.json.JSONObject;

/**
 * Basket screen event: 1 cart (query or edit), 2 totals to recount locally, 3 message
 * (editCart set when an edit failed), 4 submitted order in jsonObject.
 */
public class ScBasketEvent {

    private int type;
    private String msg;
    /**
     * The cart for type 1; stays null unless set.
     */
    private ScCartBean bean;
    /**
     * Only meaningful with type 3; false by default.
     */
    private boolean editCart;
    /**
     * An org.json object, unlike the Gson JsonObject the request builders use.
     */
    private JSONObject jsonObject;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ScCartBean getBean() {
        return bean;
    }

    public void setBean(ScCartBean bean) {
        this.bean = bean;
    }

    public boolean isEditCart() {
        return editCart;
    }

    public void setEditCart(boolean editCart) {
        this.editCart = editCart;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
