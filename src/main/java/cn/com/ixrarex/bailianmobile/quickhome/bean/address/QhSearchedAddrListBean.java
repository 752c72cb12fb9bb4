/*
 * Holds the tips array of the keyword-search answer; it is null until filled.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.address;

import java.util.List;

/**
 * Suggestions for an address keyword.
 */
public class QhSearchedAddrListBean {

    private List<QhSearchedAddrInfoBean> tips;

    public List<QhSearchedAddrInfoBean> getTips() {
        return tips;
    }
}
