/*
 * Holds the outcome of a basket operation: success flags for the different add-to-cart paths, a
 * cart goods list, a goods count, a hint message, the removed goods and a full-minus message.
 * Every setter except setGoodsNum first calls init, which nulls cartGoodsBeanList. So the list
 * survives only if setCartGoodsBeanList is the last of those setters called on the object.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;

import java.util.List;

public class QhBasketEvent {

    private List<QhCartGoodsBean> cartGoodsBeanList;
    /**
     * 添加购物车是否成功
     */
    private boolean isAddCartSuccess;

    /**
     * 添加足迹 到购物车是否成功
     */
    private boolean isFootprintAddCartSuccess;

    /**
     * Kept as a String and set without init, so setting it never clears the list.
     */
    private String goodsNum;
    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Resets only the list; the flags, messages and removed goods keep their values.
     */
    private void init(){
        this.cartGoodsBeanList=null;
    }

    private boolean isFavourableAddCartSuccess;


    public boolean isFavourableAddCartSuccess() {
        return isFavourableAddCartSuccess;
    }

    public void setFavourableAddCartSuccess(boolean favourableAddCartSuccess) {
        init();
        isFavourableAddCartSuccess = favourableAddCartSuccess;
    }

    public boolean isAddCartSuccess() {
        return isAddCartSuccess;
    }

    public void setAddCartSuccess(boolean addCartSuccess) {
        init();
        isAddCartSuccess = addCartSuccess;
    }

    public boolean isFootprintAddCartSuccess() {
        return isFootprintAddCartSuccess;
    }

    public void setFootprintAddCartSuccess(boolean footprintAddCartSuccess) {
        init();
        isFootprintAddCartSuccess = footprintAddCartSuccess;
    }

    public List<QhCartGoodsBean> getCartGoodsBeanList() {
        return cartGoodsBeanList;
    }

    public void setCartGoodsBeanList(List<QhCartGoodsBean> cartGoodsBeanList) {
        init();
        // init runs before the assignment, so the list passed here is the one kept. For example,
        // setCartGoodsBeanList(list) followed by setHintMsg(msg) leaves getCartGoodsBeanList()
        // returning null.
        this.cartGoodsBeanList = cartGoodsBeanList;
    }

    /**
     * 删除失败,返回的提示消息
     */
    private String hintMsg;

    /**
     * 删除成功了就会的带要删除的商品对象
     */
    private QhCartGoodsBean removedGoods;

    public String getHintMsg() {
        return hintMsg;
    }

    public void setHintMsg(String hintMsg) {
        init();
        this.hintMsg = hintMsg;
    }

    public QhCartGoodsBean getRemovedGoods() {
        return removedGoods;
    }

    public void setRemovedGoods(QhCartGoodsBean removedGoods) {
        init();
        this.removedGoods = removedGoods;
    }

    /**
     * A general success flag; like the other init-calling setters, setting it drops any list
     * already set.
     */
    private boolean isOperateSuccess;

    public boolean isOperateSuccess() {
        return isOperateSuccess;
    }

    public void setOperateSuccess(boolean operateSuccess) {
        init();
        isOperateSuccess = operateSuccess;
    }

    /**
     * 商品满减,返回的提示消息
     */
    private String fullMinusInfo;

    public String getFullMinusInfo() {
        return fullMinusInfo;
    }

    public void setFullMinusInfo(String fullMinusInfo) {
        init();
        this.fullMinusInfo = fullMinusInfo;
    }
}
