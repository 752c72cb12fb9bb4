/*
 * Builds a paged shop-goods request from a promotion flag, a numeric channel id, two shop codes,
 * the current page and the page size. Setters store one value each and return the builder; build
 * writes all six into one JSON body under the shop-goods-page request id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

public class QhQueryShopGoodsPageBuilder extends BLSRequestBuilder {

	/**
	 * 促销标志
	 */
	private String bizid;
	
	/**
	 * Numeric channel id, sent as a JSON number under channelSid; 0 when never set.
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
	 * 当前页
	 */
	private int currentPage;
	
	/**
	 * 每页显示的数据条数
	 */
	private int pageSize;
	
	/**
	 * 促销标志
	 */
	public QhQueryShopGoodsPageBuilder setBizid(String bizid) {
		this.bizid = bizid;
		return this;
	}
	
	public QhQueryShopGoodsPageBuilder setChannelSid(int channelSid) {
		this.channelSid = channelSid;
		return this;
	}
	
	/**
	 * 小B编号
	 */
	public QhQueryShopGoodsPageBuilder setShopCode(String shopCode) {
		this.shopCode = shopCode;
		return this;
	}
	
	/**
	 * 店铺编码
	 */
	public QhQueryShopGoodsPageBuilder setShopMerchantCode(String shopMerchantCode) {
		this.shopMerchantCode = shopMerchantCode;
		return this;
	}
	
	/**
	 * 当前页
	 */
	public QhQueryShopGoodsPageBuilder setCurrentPage(int currentPage) {
		// Paging is sent as currentPage, not pageNo as in the goods-list builders; both ints
		// default to 0 if not set.
		this.currentPage = currentPage;
		return this;
	}
	
	/**
	 * 每页显示的数据条数
	 */
	public QhQueryShopGoodsPageBuilder setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}
	@Override
	public BLSRequest build() {
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("bizid", bizid);
		jsonObject.addProperty("channelSid", channelSid);
		jsonObject.addProperty("shopCode", shopCode);
		jsonObject.addProperty("shopMerchantCode", shopMerchantCode);
		jsonObject.addProperty("currentPage", currentPage);
		jsonObject.addProperty("pageSize", pageSize);
		
		// super.build() is called last, once the body and request id are in place.
		setEncodedParams(jsonObject);
		setReqId(QhStoreService.REQUEST_QUERY_SHOP_GOODS_PAGE);
		return super.build();
	}
}
