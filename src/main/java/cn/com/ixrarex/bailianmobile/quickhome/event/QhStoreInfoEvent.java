/*
 * Holds a pickup store's name, address, phone and opening time as plain strings for display. Each
 * field is set on its own; none is validated or given a default, so any unset one reads null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

/**
 * 自提门店信息
 */
public class QhStoreInfoEvent {
    private String addr;
    private String phone;
    private String storeName;
    private String time;

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
