package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * A row of the order details list; getType picks its layout: 0 status/address, 1 goods,
 * 2 sums and order info.
 */
public abstract class QhOrderDetailsItem {

    public abstract int getType();
}
