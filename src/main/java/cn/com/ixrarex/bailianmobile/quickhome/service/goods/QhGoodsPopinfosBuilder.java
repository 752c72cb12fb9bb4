/*
 * Builds the goods pop-info request for a batch of goods at one merchant and shop. The setters
 * hold buid, shopid and a goods list. build turns each list entry into one detail object that
 * carries the shared buid and shopid. It wraps the details in a "list" array next to the fixed
 * channel, member and system fields, and sends the result under REQUEST_GET_POPINFOS.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.goods;

import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

public class QhGoodsPopinfosBuilder extends BLSRequestBuilder {

    private String buid;
    private String shopid;
    /**
     * The list must be set before build. A null list throws NullPointerException in the loop, and
     * an empty list sends an empty array.
     */
    private List<QhGoodsInfoBean> list;

    public QhGoodsPopinfosBuilder setList(List<QhGoodsInfoBean> list) {
        this.list = list;
        return this;
    }

    public QhGoodsPopinfosBuilder setBuid(String buid) {
        this.buid = buid;
        return this;
    }

    public QhGoodsPopinfosBuilder setShopid(String shopid) {
        this.shopid = shopid;
        return this;
    }

    @Override
    public BLSRequest build() {
        JsonObject req = new JsonObject();
        req.addProperty("channelid", QhAppConstant.getChannelid());
        req.addProperty("memberid","1");
        req.addProperty("sysid","1103");
        JsonArray req_array = new JsonArray();
        // Each goods bean contributes only its sid. Every other detail field is a fixed "-1" or
        // the shared buid and shopid, so two goods produce two details that differ only in
        // goodsDetSid.
        for(int i=0;i<list.size();i++){
            QhGoodsInfoBean goodsInfoBean = list.get(i);
            JsonObject detail = new JsonObject();
            // A fresh one-element array is made for each detail, so no JSON element is shared
            // between entries.
            JsonPrimitive sTmp = new JsonPrimitive("-1");
            JsonArray aTmp = new JsonArray();
            aTmp.add(sTmp);
            detail.add("actIdList",aTmp);
            detail.addProperty("actType","-1");
            detail.addProperty("brandSid","-1");
            detail.addProperty("buid",buid);
            detail.addProperty("categoryid","-1");
            detail.addProperty("goodsDetSid",goodsInfoBean.getSid());
            detail.addProperty("shopid",shopid);
            detail.addProperty("supplySid","-1");

            req_array.add(detail);
        }
        
        req.add("list",req_array);
        setEncodedParams(req);
        setReqId(QhGoodsService.REQUEST_GET_POPINFOS);
        return super.build();
    }
}
