/*
 * Describes one goods item as shown in lists: name, picture, codes, stock, categories, prices,
 * purchase limits and brand, plus promotion labels and a local selection flag. It extends
 * BaseObservable. The name, sale price, displayed stock and limit text are bindable, and their
 * setters notify data binding so bound views refresh, while the other setters only assign. Labels
 * are read from JSON under the key labelList or appended one at a time through addPopinfos.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.com.ixrarex.bailianmobile.quickhome.BR;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class QhGoodsInfoBean extends BaseObservable{

    private String salesName ;   	//商品名称
    /**
     * Declared as Object, so Gson fills it with whatever JSON value it meets, such as a string,
     * list or map; callers must check the runtime type before use.
     */
    private Object pic ;            //商品图片
    private String sid ;		    //商品编码
    private String saleStockSum ;	//商品库存量，用户对外显示的数字
    private String saleStockStatus ;//商品库存量真实库存量
    private String fatherCategoryId; //商品父分类ID      一级类目
    private String categoryId; 	//商品分类ID          三级类目

    private String basePrice ;  //商品标准售价
    private String salePrice ;  //商品最低售价
    private String limitBuyPersonal ;  //    限购数量
    private String limitBuyPersonSum ;  //   限购提示文案
    private String picOfSpec5 ;	 //已选规格图片
    private String brandCnName; //品牌中文名
    private String brandEnName; //品牌英文名
    private String brandSid; 	//品牌sid

    /**
     * Starts false and is changed only through setSelected or modifySelected; no binding event is
     * fired for it.
     */
    private boolean isSelected = false ;

    /**
     * Gson reads and writes this list only under the key labelList, so JSON that uses the field
     * name popinfosList is not matched.
     */
    @SerializedName(value = "labelList")
    private List<QhGoodsPopinfos> popinfosList ;

    /**
     * Creates the list on first use, so labels can be added before any list was set or parsed. It
     * appends without checking for duplicates. After setPopinfosList it adds into the list that
     * was passed in.
     */
    public void addPopinfos(QhGoodsPopinfos temppopinfos){
        if(popinfosList == null){
            popinfosList = new ArrayList<>();
        }
        popinfosList.add(temppopinfos);
    }

    public List<QhGoodsPopinfos> getPopinfosList() {
        return popinfosList;
    }

    public void setPopinfosList(List<QhGoodsPopinfos> popinfosList) {
        this.popinfosList = popinfosList;
    }

    public String getPicOfSpec5() {
        return picOfSpec5;
    }

    public void setPicOfSpec5(String picOfSpec5) {
        this.picOfSpec5 = picOfSpec5;
    }

    public String getLimitBuyPersonal() {
        return limitBuyPersonal;
    }

    public void setLimitBuyPersonal(String limitBuyPersonal) {
        this.limitBuyPersonal = limitBuyPersonal;
    }

    @Bindable
    public String getLimitBuyPersonSum() {
        return limitBuyPersonSum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
        // Fires the generated BR id so a bound view shows the new limit text; every bindable
        // getter here has a setter that pairs its field with the matching BR id in this way.
        notifyPropertyChanged(BR.limitBuyPersonSum);
    }

    public String getFatherCategoryId() {
        return fatherCategoryId;
    }

    public void setFatherCategoryId(String fatherCategoryId) {
        this.fatherCategoryId = fatherCategoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @Bindable
    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
        notifyPropertyChanged(BR.salesName);
    }

    public String getBrandSid() {
        return brandSid;
    }

    public void setBrandSid(String brandSid) {
        this.brandSid = brandSid;
    }
    /**
     * Bindable; its setter sits further down, after setBasePrice, and notifies BR.salePrice.
     */
    @Bindable
    public String getSalePrice() {
        return salePrice;
    }

    @Bindable
    public String getSaleStockSum() {
        return saleStockSum;
    }

    public void setSaleStockSum(String saleStockSum) {
        this.saleStockSum = saleStockSum;
        notifyPropertyChanged(BR.saleStockSum);
    }

    public String getSaleStockStatus() {
        return saleStockStatus;
    }

    public void setSaleStockStatus(String saleStockStatus) {
        this.saleStockStatus = saleStockStatus;
    }

    public Object getPic() {
        return pic;
    }

    public void setPic(Object pic) {
        this.pic = pic;
    }

    public String getBrandCnName() {
        return brandCnName;
    }

    public void setBrandCnName(String brandCnName) {
        this.brandCnName = brandCnName;
    }

    public String getBrandEnName() {
        return brandEnName;
    }

    public void setBrandEnName(String brandEnName) {
        this.brandEnName = brandEnName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Plain assignment with no binding event, since isSelected has no BR id.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }
    /**
     * Refreshes views bound to salePrice. basePrice, set just above, sends no notification, so a
     * change to it reaches a layout only when the layout is rebound.
     */
    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
        notifyPropertyChanged(BR.salePrice);
    }

    /**
     * Inverts the flag, true to false and false to true. No binding event is sent, so the owner of
     * any view that shows the selection must refresh it.
     */
    public void modifySelected(){
        if(isSelected){
            isSelected = false ;
        }else{
            isSelected = true;
        }
    }
}
