/*
 * Builds the store-manager recommended-goods request from a promotion flag, a numeric channel id
 * and two shop codes. It sends the same keys as the shops-goods builder apart from pageCount,
 * under its own request id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 接口名：查询商家门店管理推荐商品信息
 * 接口说明：查询商家门店管理推荐商品信息
 */
public class QhStoreManagerRecommendedBuilder extends BLSRequestBuilder {

	/**
	 * 促销标志
	 */
	private String bizid;
	
	/**
	 * Numeric channel id, sent as a JSON number; 0 when never set.
	 */
	private int channelSid;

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
	public QhStoreManagerRecommendedBuilder setBizid(String bizid) {
		this.bizid = bizid;
		return this;
	}

	public QhStoreManagerRecommendedBuilder setChannelSid(int channelSid) {
		this.channelSid = channelSid;
		return this;
	}

	/**
	 * 小B编号
	 */
	public QhStoreManagerRecommendedBuilder setShopCode(String shopCode) {
		this.shopCode = shopCode;
		return this;
	}
	
	/**
	 * 店铺编码
	 */
	public QhStoreManagerRecommendedBuilder setShopMerchantCode(String shopMerchantCode) {
		this.shopMerchantCode = shopMerchantCode;
		return this;
	}

	@Override
	public BLSRequest build() {
		
		JsonObject jsonObject = new JsonObject();
		// The four keys are written in a fixed order; unset strings become JSON nulls.
		jsonObject.addProperty("bizid", bizid);
		jsonObject.addProperty("channelSid", channelSid);
		jsonObject.addProperty("shopCode", shopCode);
		jsonObject.addProperty("shopMerchantCode", shopMerchantCode);
		
		// super.build() runs only after the body and request id are set.
		setEncodedParams(jsonObject);
		setReqId(QhStoreService.REQUEST_STORE_MANAGER_RECOMMENDED);
		
		return super.build();
	}
}
