package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * The member has a recent order; msg is the hint the home page pops up.
 */
public class QhHomeHasOrderEvent {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
