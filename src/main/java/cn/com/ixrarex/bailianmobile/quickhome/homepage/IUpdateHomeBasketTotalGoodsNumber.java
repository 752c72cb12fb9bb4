package cn.com.ixrarex.bailianmobile.quickhome.homepage;

/**
 * Implemented by the home activity so the basket and goods screens can update the basket badge.
 */
public interface IUpdateHomeBasketTotalGoodsNumber {

    void updateBasketTotalGoodsNumber(int totalGoodsNumber, boolean startAnim);
}
