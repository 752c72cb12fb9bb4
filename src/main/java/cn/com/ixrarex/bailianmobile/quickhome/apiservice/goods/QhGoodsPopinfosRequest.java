/*
 * Asks the middleware goods endpoint for information on a batch of goods in one shop. query()
 * turns each QhGoodsInfoBean in the list into a JSON object that carries its goods sid plus the
 * shared buid and shopid. It puts the resulting JsonArray under "list" and adds the channel id and
 * the fixed memberid and sysid values. The map and the callback then go to ApiManager.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopoInfosBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QhGoodsPopinfosRequest extends QhBaseRequest {

    private ApiCallback<QhGoodsPopoInfosBean> apiCallback;
    /**
     * Must be set before query(), which calls size() on it with no null check; an empty list sends
     * an empty JSON array.
     */
    private List<QhGoodsInfoBean> list;
    private String buid;
    private String shopid;

    public QhGoodsPopinfosRequest setList(List<QhGoodsInfoBean> list) {
        this.list = list;
        return this;
    }

    public QhGoodsPopinfosRequest setBuid(String buid) {
        this.buid = buid;
        return this;
    }

    public QhGoodsPopinfosRequest setShopid(String shopid) {
        this.shopid = shopid;
        return this;
    }

    public QhGoodsPopinfosRequest setApiCallback(ApiCallback<QhGoodsPopoInfosBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("channelid", QhAppConstant.getChannelid());
        params.put("memberid", "1");
        params.put("sysid", "1103");

        // One object is built per goods, in list order, so goods sids 11 and 12 give two objects
        // that differ only in goodsDetSid. Apart from buid and shopid, every field is the constant
        // "-1", and actIdList is a one-element array holding that same value.
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < list.size(); i++) {
            QhGoodsInfoBean goodsInfoBean = list.get(i);
            JsonObject json = new JsonObject();
            JsonPrimitive jsonPrimitive1 = new JsonPrimitive("-1");
            JsonArray jsonArray1 = new JsonArray();
            jsonArray1.add(jsonPrimitive1);
            json.add("actIdList", jsonArray1);
            json.addProperty("actType", "-1");
            json.addProperty("brandSid", "-1");
            json.addProperty("buid", buid);
            json.addProperty("categoryid", "-1");
            json.addProperty("goodsDetSid", goodsInfoBean.getSid());
            json.addProperty("shopid", shopid);
            json.addProperty("supplySid", "-1");
            jsonArray.add(json);
        }
        params.put("list", jsonArray);
        return ApiManager.queryMiddlewareApi("/app/goods/getpopinfos.htm", params, apiCallback);
    }
}
