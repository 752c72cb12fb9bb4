/*
 * Builds a resource query from a channel id, resource ids, a shop id and a status code, copying
 * each into one JSON body under the query-resource request id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 查询资源
 */
public class QhQueryResourceBuilder extends BLSRequestBuilder {

	/**
	 * 设备来源
	 */
	private String channelId;
	
	/**
	 * 资源id
	 */
	private String resourceIds;
	
	/**
	 * 门店id
	 */
	private String shopId;
	
	/**
	 * 状态
	 */
	private int status;
	
	/**
	 * 设备来源
	 */
	public QhQueryResourceBuilder setChannelId(String channelId) {
		this.channelId = channelId;
		return this;
	}
	
	/**
	 * 设置资源id
	 */
	public QhQueryResourceBuilder setResourceIds(String resourceIds) {
		this.resourceIds = resourceIds;
		return this;
	}
	
	/**
	 * 设置门店id
	 */
	public QhQueryResourceBuilder setShopId(String shopId) {
		this.shopId = shopId;
		return this;
	}
	
	/**
	 * 状态 
	 */
	public QhQueryResourceBuilder setStatus(int status) {
		// status is an int, so an unset status is sent as 0 rather than left out.
		this.status = status;
		return this;
	}

	@Override
	public BLSRequest build() {
		
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("channelId", channelId);
		// resourceIds is one string sent as given; any list format inside it is up to the caller.
		jsonObject.addProperty("resourceIds", resourceIds);
		jsonObject.addProperty("shopId", shopId);
		jsonObject.addProperty("status", status);
		
		setEncodedParams(jsonObject);
		setReqId(QhStoreService.REQUEST_QUERY_RESOURCE);
		return super.build();
	}
}
