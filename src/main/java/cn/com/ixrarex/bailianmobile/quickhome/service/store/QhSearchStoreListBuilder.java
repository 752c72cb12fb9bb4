/*
 * Builds the store-search request from an address and a position given either as doubles or as
 * strings, adding the same fixed range, map-type and service values as the nearby-store builder.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 接口名：搜索店铺
 * 接口说明：通过address搜索店铺列表
 */
public class QhSearchStoreListBuilder extends BLSRequestBuilder {

	/**
	 * 经度
	 */
	private String longitude;

	/**
	 * 纬度
	 */
	private String latitude;

	/**
	 * 地址
	 */
	private String address;

	/**
	 * 经纬度
	 */
	public QhSearchStoreListBuilder setGpsPosition(double lat, double lon) {
		// Converts with String.valueOf, e.g. 31.23 becomes "31.23"; whichever overload is called
		// last wins.
		latitude = String.valueOf(lat);
		longitude = String.valueOf(lon);
		return this;
	}

	/**
	 * 经纬度
	 */
	public QhSearchStoreListBuilder setGpsPosition(String latitude, String longitude) {
		// Strings are stored unchecked; if neither overload is called the coordinates are sent as
		// JSON nulls, not "0.0".
		this.latitude = latitude;
		this.longitude = longitude;
		return this;
	}

	/**
	 * 地址
	 */
	public QhSearchStoreListBuilder setAddress(String address) {
		this.address = address;
		return this;
	}

	@Override
	public BLSRequest build() {
		
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("lantitude", latitude);
		jsonObject.addProperty("longitude", longitude);
		jsonObject.addProperty("address", address);
		jsonObject.addProperty("rangeCode", "15");
		jsonObject.addProperty("mapType", "gcj-02");
		jsonObject.addProperty("specialService", "1");

		setEncodedParams(jsonObject);
		setReqId(QhStoreService.REQUEST_SEARCH_STORE_LIST);
		return super.build();
	}
}
