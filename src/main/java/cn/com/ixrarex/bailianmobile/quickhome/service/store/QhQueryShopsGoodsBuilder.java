/*
 * Builds the recommended-goods request for a store from a promotion flag, a numeric channel id, a
 * page count and two shop codes, all copied into one JSON body under the shops-goods request id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 接口名：根据门店标志查询推荐商品信息
 * 接口说明：查询商家门店推荐商品信息
 */
public class QhQueryShopsGoodsBuilder extends BLSRequestBuilder {

	/**
	 * 促销标志
	 */
	private String bizid;

	/**
	 * Sent as a JSON number; 0 when setChannelSid is never called.
	 */
	private int channelSid;

	/**
	 * Sent under pageCount as given; left unset it is 0.
	 */
	private int pageCount;

	/**
	 * 小B编号
	 */
	private String shopCode;

	/**
	 * 店铺编码
	 */
	private String shopMerchantCode;

	/**
	 * 促销标志
	 */
	public QhQueryShopsGoodsBuilder setBizid(String bizid) {
		this.bizid = bizid;
		return this;
	}

	public QhQueryShopsGoodsBuilder setChannelSid(int channelSid) {
		this.channelSid = channelSid;
		return this;
	}

	public QhQueryShopsGoodsBuilder setPageCount(int pageCount) {
		this.pageCount = pageCount;
		return this;
	}

	/**
	 * 小B编号
	 */
	public QhQueryShopsGoodsBuilder setShopCode(String shopCode) {
		this.shopCode = shopCode;
		return this;
	}

	/**
	 * 店铺编码
	 */
	public QhQueryShopsGoodsBuilder setShopMerchantCode(String shopMerchantCode) {
		this.shopMerchantCode = shopMerchantCode;
		return this;
	}

	@Override
	public BLSRequest build() {

		JsonObject jsonObject = new JsonObject();
		// String fields not set are added as JSON nulls, while the two ints always carry a number.
		jsonObject.addProperty("bizid", bizid);
		jsonObject.addProperty("channelSid", channelSid);
		jsonObject.addProperty("pageCount", pageCount);
		jsonObject.addProperty("shopCode", shopCode);
		jsonObject.addProperty("shopMerchantCode", shopMerchantCode);

		setEncodedParams(jsonObject);
		setReqId(QhStoreService.REQUEST_QUERY_SHOPS_GOODS);
		return super.build();
	}
}
