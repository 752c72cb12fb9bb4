/*
 * Wraps the address list, which stays null until it is filled.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

import java.util.List;

/**
 * The member's delivery addresses (getDeliveryAddress.htm).
 */
public class QhPreAddrListBean {

    private List<QhPreAddrInfoBean> list;

    public List<QhPreAddrInfoBean> getList() {
        return list;
    }
}
