/*
 * The outer class is only a namespace; QhPopDetail holds the data, a string popType code and
 * popName as its display text.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

/**
 * 商品促销信息的容器
 */
public class QhGoods {

    /**
     * 商品的一条促销活动: popType "1"/"7" escort, "2" discount, "6" gifts.
     */
    public static class QhPopDetail {
        private String popType;
        private String popName;

        public String getPopType() {
            return popType;
        }

        public String getPopName() {
            return popName;
        }
    }
}
