/*
 * Carries one cart line item: identifiers, several kinds of price, quantity, gift data and a
 * selection flag, ready for data binding. Only the setters for the @Bindable getters
 * (limitBuyPersonSum, stor, goodsName, goodsPicUrl, salePrice and goodsNumber) call
 * notifyPropertyChanged, so a bound view refreshes on those changes alone. Every other field,
 * including checked and totalPrice, changes without notice. modifyChecked flips the selection, and
 * clone gives a field-by-field copy that still shares its lists with the original.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.cart;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoods;

import java.util.List;

/**
 * [购物车的商品详情信息]
 */
public class QhCartGoodsBean extends BaseObservable implements Cloneable {
    private String shoppingCartId;
    private String goodsId;
    private String goodsName;
    private String goodsUrl;
    private String goodsPicUrl;
    private float salePrice;//标准销售价
    private float oldSalePrice;//标准销售价(此价格可能和加购时存在价格差)
    private float referencePrice;//参考销售价
    private float normalSalePrice;//正常销售价（未必是基准零售价，是包含了围栏价跟零售价格的）
    private float promotionPrice;//促销价
    private String comName;//商家名称
    private String brandName;//品牌名称
    /**
     * Bindable; setGoodsNumber notifies bound views, unlike setTotalPrice.
     */
    private int goodsNumber;//商品总数
    /**
     * Stored as given; nothing here derives it from salePrice and goodsNumber, so callers keep the
     * two consistent.
     */
    private float totalPrice;//商品总价格
    private String isGift;//是否是赠品
    private String kdjmerchantID;//店铺ID
    private String rule;
    private String type;
    private String deviceNo;
    private String shoppingCartType;
    private String goodsLineNbr;//商品在商家系统购物车的类型
    private int stor;
    /**
     * Not bindable, and neither setChecked nor modifyChecked sends a change notification.
     */
    private boolean checked;
    private String proSellBit;//商品属性 O-积分商品 I-营销商品 01-外部品宣 04-合作品宣
    private float addGoodsPrice;//加价购商品价格
    private List<QhGiftInfoBean> giftInfoList;//赠品种类信息
    /**
     * Gift goods are held as instances of this same class, so one bean can nest others.
     */
    private List<QhCartGoodsBean> seleGiftList;//赠品商品信息
    private List<QhGoods.QhPopDetail> popDetails;
    private String bl_ad;
    /**
     * Kept as a String rather than a number. It is bindable, and its setter notifies through
     * BR.limitBuyPersonSum.
     */
    private String limitBuyPersonSum;

    public List<QhGiftInfoBean> getGiftInfoList() {
        return giftInfoList;
    }

    public void setGiftInfoList(List<QhGiftInfoBean> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    public List<QhCartGoodsBean> getSeleGiftList() {
        return seleGiftList;
    }

    public void setSeleGiftList(List<QhCartGoodsBean> seleGiftList) {
        this.seleGiftList = seleGiftList;
    }

    public List<QhGoods.QhPopDetail> getPopDetails() {
        return popDetails;
    }

    public void setPopDetails(List<QhGoods.QhPopDetail> popDetails) {
        this.popDetails = popDetails;
    }

    public String getBl_ad() {
        return bl_ad;
    }

    public void setBl_ad(String bl_ad) {
        this.bl_ad = bl_ad;
    }

    /**
     * 商品属性 O-积分商品 I-营销商品 01-外部品宣 04-合作品宣
     */
    public String getProSellBit() {
        return proSellBit;
    }

    /**
     * 商品属性 O-积分商品 I-营销商品 01-外部品宣 04-合作品宣
     */
    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }


    @Bindable
    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
        // Without this call, a layout bound to the limit keeps showing the old value after the
        // setter runs.
        notifyPropertyChanged(BR.limitBuyPersonSum);
    }

    public float getAddGoodsPrice() {
        return addGoodsPrice;
    }

    public void setAddGoodsPrice(float addGoodsPrice) {
        this.addGoodsPrice = addGoodsPrice;
    }

    /**
     * The BR.stor id used by the setter below comes from this annotation.
     */
    @Bindable
    public int getStor() {
        return stor;
    }

    public void setStor(int stor) {
        this.stor = stor;
        notifyPropertyChanged(BR.stor);
    }

    public String getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Bindable
    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        notifyPropertyChanged(BR.goodsName);
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    @Bindable
    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
        notifyPropertyChanged(BR.goodsPicUrl);
    }

    /**
     * salePrice is the only price that notifies; the old, reference, normal, promotion and add-on
     * prices below are plain fields.
     */
    @Bindable
    public float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
        notifyPropertyChanged(BR.salePrice);
    }

    public float getOldSalePrice() {
        return oldSalePrice;
    }

    public void setOldSalePrice(float oldSalePrice) {
        this.oldSalePrice = oldSalePrice;
    }

    public float getReferencePrice() {
        return referencePrice;
    }

    public void setReferencePrice(float referencePrice) {
        this.referencePrice = referencePrice;
    }

    public float getNormalSalePrice() {
        return normalSalePrice;
    }

    public void setNormalSalePrice(float normalSalePrice) {
        this.normalSalePrice = normalSalePrice;
    }

    public float getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(float promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Bindable
    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
        // Keeps a bound quantity display in step whenever the count changes through this setter.
        notifyPropertyChanged(BR.goodsNumber);
    }

    public float getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(float totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getIsGift() {
        return isGift;
    }

    public void setIsGift(String isGift) {
        this.isGift = isGift;
    }

    public String getKdjmerchantID() {
        return kdjmerchantID;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getShoppingCartType() {
        return shoppingCartType;
    }

    public void setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
    }

    /**
     * 商品在商家系统购物车的类型
     */
    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    /**
     * 商品在商家系统购物车的类型
     */
    public void setGoodsLineNbr(String goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Returns the value checked would hold after modifyChecked, without changing anything.
     */
    public boolean getModifyChecked() {
        return !checked;
    }

    /**
     * Same effect as checked = !checked. A bound view is not told of the change.
     */
    public void modifyChecked() {
        if (checked) {
            checked = false;
        } else {
            checked = true;
        }
    }

    /**
     * Object.clone copies each field as is, so giftInfoList, seleGiftList and popDetails refer to
     * the same lists in both beans. Changing a list through one bean shows in the other.
     */
    @Override
    public QhCartGoodsBean clone() {
        QhCartGoodsBean cartGoodsBean = null;
        try {
            cartGoodsBean = (QhCartGoodsBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return cartGoodsBean;
    }
}
