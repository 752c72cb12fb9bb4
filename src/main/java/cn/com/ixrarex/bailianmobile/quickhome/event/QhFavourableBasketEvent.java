/*
 * Reports the result of cart operations in the top favourable-basket area: success flags for
 * several kinds of add-to-cart, a removed item, a hint, a full-minus text and a goods count. Every
 * setter except setGoodsNum first calls init(), which sets cartGoodsBeanList back to null. So
 * setting any such field after the list throws the list away. A sender that wants to keep the list
 * must call setCartGoodsBeanList last. For example, setCartGoodsBeanList(list) followed by
 * setHintMsg("x") leaves getCartGoodsBeanList() returning null. setGoodsNum skips init, so it
 * never touches the list.
 */
package cn.com.ixrarex.bailianmobile.quickhome.event;

import cn.com.ixrarex.bailianmobile.quickhome.bean.cart.QhCartGoodsBean;

import java.util.List;

/**
 * 顶部的优惠部分的EVENT
 */
public class QhFavourableBasketEvent {
    private List<QhCartGoodsBean> cartGoodsBeanList;
    private QhCartGoodsBean removedGoods;
    private String hintMsg;
    private boolean isOperateSuccess;
    private String fullMinusInfo;
    private String goodsNum;

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * Clears only the cart list. The flags and strings already set stay as they are.
     */
    private void init() {
        cartGoodsBeanList = null;
    }

    private boolean isAddCartSuccess;
    private boolean isFavourableAddCartSuccess;
    private boolean isFootprintAddCartSuccess;

    public boolean isFavourableAddCartSuccess() {
        return isFavourableAddCartSuccess;
    }

    public void setFavourableAddCartSuccess(boolean favourableAddCartSuccess) {
        init();
        this.isFavourableAddCartSuccess = favourableAddCartSuccess;
    }

    public boolean isAddCartSuccess() {
        return isAddCartSuccess;
    }

    public void setAddCartSuccess(boolean addCartSuccess) {
        init();
        this.isAddCartSuccess = addCartSuccess;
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

    /**
     * init() runs before the assignment, so the new list survives this call. It is lost again by
     * any later setter that calls init().
     */
    public void setCartGoodsBeanList(List<QhCartGoodsBean> cartGoodsBeanList) {
        init();
        this.cartGoodsBeanList = cartGoodsBeanList;
    }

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

    public boolean isOperateSuccess() {
        return isOperateSuccess;
    }

    public void setOperateSuccess(boolean operateSuccess) {
        init();
        isOperateSuccess = operateSuccess;
    }

    public String getFullMinusInfo() {
        return fullMinusInfo;
    }

    public void setFullMinusInfo(String fullMinusInfo) {
        init();
        this.fullMinusInfo = fullMinusInfo;
    }
}
