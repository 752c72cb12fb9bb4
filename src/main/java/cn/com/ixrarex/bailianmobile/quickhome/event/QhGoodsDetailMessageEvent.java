package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * A message the goods detail page shows to the user (limits, stock, cart failures).
 */
public class QhGoodsDetailMessageEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
