/*
 * Carries the phone number of a call request, set once in the constructor.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * 拨打电话事件
 */
public class QhCallEvent {
    private String tel;

    public QhCallEvent(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return tel;
    }
}
