/*
 * Builds the store-category query for one shop with a channel value, a sort order and paging.
 * build writes the five values into a JSON body, logs it in full, then hands it to the base
 * builder under the store-category request id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.log.Logger;
import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 接口名：查询门店分类
 * 接口说明：通过shopCode/channelSid查询门店分类
 */
public class QhQueryStoreCategoryBuilder extends BLSRequestBuilder {

	/**
	 * 设备来源
	 */
	private String channelSid;
	/**
	 * 小b编号
	 */
	private String shopCode;
	/**
	 * 排序编号
	 */
	private String order;
	/**
	 * 页码
	 */
	private int pageNo;
	/**
	 * 页大小
	 */
	private int pageSize;
	
	/**
	 * 设备来源
	 */
	public QhQueryStoreCategoryBuilder setChannelSid(String channelSid) {
		// Here channelSid is a string and goes out as a JSON string, unlike the int channelSid in
		// the shop-goods builders.
		this.channelSid = channelSid;
		return this;
	}
	
	/**
	 * 小b编号
	 */
	public QhQueryStoreCategoryBuilder setShopCode(String shopCode) {
		this.shopCode = shopCode;
		return this;
	}
	
	/**
	 * 排序编号
	 */
	public QhQueryStoreCategoryBuilder setOrder(String order) {
		this.order = order;
		return this;
	}
	
	/**
	 * 页码
	 */
	public QhQueryStoreCategoryBuilder setPageNo(int pageNo) {
		// pageNo and pageSize are ints, so either one left unset goes out as 0.
		this.pageNo = pageNo;
		return this;
	}
	
	/**
	 * 页大小
	 */
	public QhQueryStoreCategoryBuilder setPageSize(int pageSize) {
		this.pageSize = pageSize;
		return this;
	}

	@Override
	public BLSRequest build() {
		
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("shopCode", shopCode);
		jsonObject.addProperty("channelSid", channelSid);
		jsonObject.addProperty("order", order);
		jsonObject.addProperty("pageNo", pageNo);
		jsonObject.addProperty("pageSize", pageSize);
		
		// Logging runs before setEncodedParams, on the same object that becomes the body.
		Logger.i("****category request:"+new Gson().toJson(jsonObject));
		
		setEncodedParams(jsonObject);
		setReqId(QhStoreService.REQUEST_QUERY_STORE_CATEGORY);
		return super.build();
	}
}
