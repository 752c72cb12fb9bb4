/*
 * Builds the nearby-store request from an address and a GPS position, adding fixed range, map-type
 * and service values.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

/**
 * 获取周边门店信息
 */
public class QhQueryStoreListBuilder extends BLSRequestBuilder {

	/**
	 * 地址
	 */
	private String address;

	/**
	 * 纬度
	 */
	private double latitude;

	/**
	 * 经度
	 */
	private double longitude;

	/**
	 * 地址
	 */
	public QhQueryStoreListBuilder setAddress(String address) {
		this.address = address;
		return this;
	}

	/**
	 * 经纬度
	 */
	public QhQueryStoreListBuilder setGpsPosition(double latitude, double longitude) {
		// Both coordinates are set together; if this is never called they stay 0.0.
		this.latitude = latitude;
		this.longitude = longitude;
		return this;
	}

	@Override
	public BLSRequest build() {
		
		JsonObject jsonObject = new JsonObject();
		// Doubles are turned into strings, e.g. 31.23 becomes "31.23" and an unset value becomes
		// "0.0"; the latitude key is sent spelled lantitude.
		jsonObject.addProperty("lantitude", String.valueOf(latitude));
		jsonObject.addProperty("longitude", String.valueOf(longitude));
		jsonObject.addProperty("address", address);
		jsonObject.addProperty("rangeCode", "15");
		// mapType is always gcj-02; positions in another system are not converted here.
		jsonObject.addProperty("mapType", "gcj-02");
		jsonObject.addProperty("specialService", "1");
		setEncodedParams(jsonObject);
		setReqId(QhStoreService.REQUEST_QUERY_STORE_LIST);
		return super.build();
	}
}
