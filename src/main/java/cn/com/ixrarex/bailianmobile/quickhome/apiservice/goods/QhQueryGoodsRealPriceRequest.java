/*
 * Requests time-limited prices for several goods in one shop. query() joins the sids of the goods
 * list into one comma-separated goodsSid string and adds bizId and shopId. It sends the map
 * through ApiManager.queryQhApi, a different entry point from the middleware calls, with a
 * callback that receives a list of price beans.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsLimitPriceBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品查询限时价格
 *
 */
public class QhQueryGoodsRealPriceRequest extends QhBaseRequest {
    private ApiCallback<List<QhGoodsLimitPriceBean>> apiCallback;
    private String bizId;
    private String shopId;
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList;

    public QhQueryGoodsRealPriceRequest setQhGoodsInfoBeanList(List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this.qhGoodsInfoBeanList = qhGoodsInfoBeanList;
        return this;
    }

    public QhQueryGoodsRealPriceRequest setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public QhQueryGoodsRealPriceRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public QhQueryGoodsRealPriceRequest setApiCallback(ApiCallback<List<QhGoodsLimitPriceBean>> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("bizId", bizId);
        params.put("shopId", shopId);
        String goodsSid = "";
        // A null or empty list leaves goodsSid as "", and that empty value is still sent.
        if(qhGoodsInfoBeanList!=null && qhGoodsInfoBeanList.size()>0){
            for(int i=0;i<qhGoodsInfoBeanList.size();i++){
                QhGoodsInfoBean qhGoodsInfoBean = qhGoodsInfoBeanList.get(i);
                // Null beans and beans with an empty sid are skipped without adding a comma, so no
                // gaps appear: sids 11, empty, 12 give "11,12".
                if(qhGoodsInfoBean==null || TextUtils.isEmpty(qhGoodsInfoBean.getSid())){
                    continue;
                }
                // An empty goodsSid means no sid has been taken yet. Only non-empty sids are ever
                // added, so after the first one it stays non-empty and every later sid gets a
                // leading comma.
                if(TextUtils.isEmpty(goodsSid)){
                    goodsSid = qhGoodsInfoBean.getSid();
                }else{
                    goodsSid += "," + qhGoodsInfoBean.getSid();
                }
            }
        }
        params.put("goodsSid", goodsSid);
        return ApiManager.queryQhApi("/h5-web/kdj/product/real/price.html", params, apiCallback);
    }
}
