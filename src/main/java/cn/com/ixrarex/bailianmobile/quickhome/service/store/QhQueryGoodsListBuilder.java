/*
 * Builds the goods-list query, which sends store codes, a category, paging, sort, channel and
 * marketing filters along with caller context such as client IP, request time, member token,
 * system id and API version. Setters only store values; build copies them all, plus a channel id
 * read from QhAppConstant, into one JSON body, logs a copy of that body without the member token,
 * then hands the full body to the base builder.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.bl.sdk.log.Logger;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class QhQueryGoodsListBuilder extends BLSRequestBuilder {
    /**
     * 根据品牌和搜索关键字查询商品
     */
    private String kw;
    /**
     * 记录调用方的客户端IP地址。
     */
    private String clientIp;
    /**
     * 记录调用方的浏览器毫秒时间。
     */
    private String clientRequestTime;
    /**
     * 登录会员的token
     * 查询折扣，赠送积分时，都需要传入
     */
    private String member_token;
    /**
     * 顾客端调用系统唯一标识
     */
    private String sysid;
    /**
     * api版本号
     */
    private String version;
    /**
     * 小B编号
     */
    private String shopCode;
    /**
     * 标志：店铺编码
     */
    private String storeCode;
    /**
     * 商品类目ID
     */
    private String q;
    /**
     * 排序字段
     */
    private String fl;
    /**
     * 当前页码
     */
    private int pageNo;
    /**
     * 每页显示的数据条数
     */
    private int pageSize;
    /**
     * 排序规则
     */
    private String pageSort;
    /**
     * 类目
     */
    private String pageCategoryIds;
    /**
     * 商品所属渠道
     */
    private String channelSid;
    /**
     * 是否参加营销活动
     */
    private String marketOn;
    /**
     * 热销排序
     */
    private String othersort;

    /**
     * Sets the value sent under the key kw; left unset it is added as a JSON null.
     */
    public QhQueryGoodsListBuilder setkw(String kw) {
        this.kw = kw;
        return this;
    }

    public QhQueryGoodsListBuilder setClientIp(String clientIp) {
        this.clientIp = clientIp;
        return this;
    }

    public QhQueryGoodsListBuilder setClientRequestTime(String clientRequestTime) {
        this.clientRequestTime = clientRequestTime;
        return this;
    }

    /**
     * The token reaches the request body but is filtered out of the logged copy in build.
     */
    public QhQueryGoodsListBuilder setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhQueryGoodsListBuilder setSysid(String sysid) {
        this.sysid = sysid;
        return this;
    }

    public QhQueryGoodsListBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * Paging values are ints, so an unset pageNo or pageSize is sent as 0, not omitted.
     */
    public QhQueryGoodsListBuilder setPageNo(int pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public QhQueryGoodsListBuilder setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * @param shopCode 小B编号
     */
    public QhQueryGoodsListBuilder setShopCode(String shopCode) {
        this.shopCode = shopCode;
        return this;
    }

    /**
     * @param storeCode shopMerchantCode 门店编号
     */
    public QhQueryGoodsListBuilder setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public QhQueryGoodsListBuilder setQ(String q) {
        this.q = q;
        return this;
    }

    public QhQueryGoodsListBuilder setFl(String fl) {
        this.fl = fl;
        return this;
    }

    public QhQueryGoodsListBuilder setPageSort(String pageSort) {
        this.pageSort = pageSort;
        return this;
    }

    public QhQueryGoodsListBuilder setPageCategoryIds(String pageCategoryIds) {
        this.pageCategoryIds = pageCategoryIds;
        return this;
    }

    public QhQueryGoodsListBuilder setChannelSid(String channelSid) {
        this.channelSid = channelSid;
        return this;
    }

    /**
     * 是否参加营销活动
     *
     * @param marketOn 0：否，1：是
     */
    public QhQueryGoodsListBuilder setMarketOn(String marketOn) {
        // The value is passed through as a string; nothing here checks that it is "0" or "1".
        this.marketOn = marketOn;
        return this;
    }

    public QhQueryGoodsListBuilder setOthersort(String othersort) {
        this.othersort = othersort;
        return this;
    }

    @Override
    public BLSRequest build() {
        // A new body is made on each call, so fields changed between two builds are picked up.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("shopCode", shopCode);
        jsonObject.addProperty("storeCode", storeCode);
        jsonObject.addProperty("q", q);
        jsonObject.addProperty("fl", fl);
        jsonObject.addProperty("pageNo", pageNo);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageSort", pageSort);
        jsonObject.addProperty("pageCategoryIds", pageCategoryIds);
        jsonObject.addProperty("channelSid", channelSid);
        jsonObject.addProperty("marketOn", marketOn);
        jsonObject.addProperty("othersort", othersort);

        jsonObject.addProperty("clientIp", clientIp);
        jsonObject.addProperty("clientRequestTime", clientRequestTime);
        // channelid comes from QhAppConstant at each build, not from a setter, and is a separate
        // key from channelSid.
        jsonObject.addProperty("channelid", QhAppConstant.getChannelid());
        jsonObject.addProperty("member_token", member_token);
        jsonObject.addProperty("sysid", sysid);
        jsonObject.addProperty("version", version);
        jsonObject.addProperty("kw", kw);
        // the member token is kept out of the log
        JsonObject logObject = new JsonObject();
        // Copies each entry except member_token into the log object; the elements are shared
        // rather than cloned, and keys keep the body's order.
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            if (!"member_token".equals(entry.getKey())) {
                logObject.add(entry.getKey(), entry.getValue());
            }
        }
        // Only the filtered copy is serialized for the log; clientIp and every other field still
        // appear in it.
        Logger.i("406 goodsList request:" + new Gson().toJson(logObject));
        // The unfiltered jsonObject, token included, is what becomes the request body.
        setEncodedParams(jsonObject);
        setReqId(QhStoreService.REQUEST_QUERY_GOODS_LIST);
        return super.build();
    }
}
