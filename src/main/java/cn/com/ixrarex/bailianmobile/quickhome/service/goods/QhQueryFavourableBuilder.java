/*
 * Builds the favourable-offer query for a single goods item. The setters hold member, system and
 * goods attributes. build nests the goods attributes in one object and makes it the only element
 * of a "list" array. It places that array next to memberid, the current channel id and sysid, then
 * sends the request under REQUEST_QUERY_GOODS_FAVOURABLE.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.goods;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class QhQueryFavourableBuilder extends BLSRequestBuilder {

    private int memberid;                   // 会员的code
    private int sysid;                      // 系统id
    private long goodsDetSid;               // 商品sid
    private long brandSid;                  // 品牌sid
    private long categoryid;                // 商品分类
    private int supplySid;                  // 供应商sid
    private String buid;                    // 商户id
    private String shopid;                  // 门店id

    public QhQueryFavourableBuilder setMemberid(int memberid) {
        this.memberid = memberid;
        return this;
    }

    public QhQueryFavourableBuilder setSysid(int sysid) {
        this.sysid = sysid;
        return this;
    }

    public QhQueryFavourableBuilder setGoodsDetSid(long goodsDetSid) {
        this.goodsDetSid = goodsDetSid;
        return this;
    }

    public QhQueryFavourableBuilder setBrandSid(long brandSid) {
        this.brandSid = brandSid;
        return this;
    }

    public QhQueryFavourableBuilder setCategoryid(long categoryid) {
        this.categoryid = categoryid;
        return this;
    }

    public QhQueryFavourableBuilder setSupplySid(int supplySid) {
        this.supplySid = supplySid;
        return this;
    }

    public QhQueryFavourableBuilder setBuid(String buid) {
        this.buid = buid;
        return this;
    }

    public QhQueryFavourableBuilder setShopid(String shopid) {
        this.shopid = shopid;
        return this;
    }

    @Override
    public BLSRequest build() {
        // Only one goods entry is ever built, so querying several goods takes one request per
        // item.
        JsonObject oneGoodInfo = new JsonObject();
        // Numbers that are never set go out as 0 and strings as JSON null. For example, setting
        // only goodsDetSid 12 sends goodsDetSid 12, brandSid 0, categoryid 0, supplySid 0, and
        // null buid and shopid.
        oneGoodInfo.addProperty("goodsDetSid",goodsDetSid);
        oneGoodInfo.addProperty("brandSid",brandSid);
        oneGoodInfo.addProperty("categoryid",categoryid);
        oneGoodInfo.addProperty("supplySid",supplySid);
        oneGoodInfo.addProperty("buid",buid);
        oneGoodInfo.addProperty("shopid",shopid);

        JsonArray list = new JsonArray();
        list.add(oneGoodInfo);

        // memberid and sysid sit at the top level of the request, not inside the list entry.
        JsonObject req = new JsonObject();
        req.addProperty("memberid",memberid);
        req.addProperty("channelid", QhAppConstant.getChannelid());
        req.addProperty("sysid",sysid);
        req.add("list",list);
        setEncodedParams(req);
        setReqId(QhGoodsService.REQUEST_QUERY_GOODS_FAVOURABLE);

        return super.build();
    }
}
