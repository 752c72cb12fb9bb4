/*
 * Holds one advertised goods block: a category id, an image URL, the goods shown in it and a
 * resource bean. It extends BaseObservable for data binding, but only the image URL is a bindable
 * property, and only its setter fires a change event; the other setters assign silently.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;

import java.util.List;

public class QhAdvertGoodsBean extends BaseObservable{

    private String categoryId ;
    private String imageUrl ;

    private List<QhGoodsInfoBean> goodsInfoList ;

    private QhResourceBean resourceBean ;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // Without this notification, a layout bound to imageUrl keeps showing the old image after
        // the setter runs.
        notifyPropertyChanged(BR.imageUrl);
    }

    public List<QhGoodsInfoBean> getGoodsInfoList() {
        return goodsInfoList;
    }

    public void setGoodsInfoList(List<QhGoodsInfoBean> goodsInfoList) {
        this.goodsInfoList = goodsInfoList;
    }

    public QhResourceBean getResourceBean() {
        return resourceBean;
    }

    public void setResourceBean(QhResourceBean resourceBean) {
        this.resourceBean = resourceBean;
    }
}
