/*
 * Builds a paged nearby-store request from a latitude, a longitude and a page number, optionally
 * on top of a JsonObject the caller supplies. build fills that object, or a new one, with paging
 * and position keys, then hands it to the base builder under the all-store request id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.store;

import com.bl.sdk.service.BLSRequest;
import com.bl.sdk.service.BLSRequestBuilder;
import com.google.gson.JsonObject;

public class QhAllStoreBuilder extends BLSRequestBuilder {
    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 第几页
     */
    private int pageNumber;

    private JsonObject storeInfo;

    /**
     * The caller's object is kept by reference, not copied, so build adds its keys to that same
     * object.
     */
    public QhAllStoreBuilder setStoreInfo(JsonObject storeInfo) {
        this.storeInfo = storeInfo;
        return this;
    }

    /**
     * @param latitude 纬度
     */
    public QhAllStoreBuilder setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    /**
     * @param longitude 经度
     */
    public QhAllStoreBuilder setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    /**
     * 设置页码
     *
     * @param pageNumber 页码
     */
    public QhAllStoreBuilder setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    @Override
    public BLSRequest build() {
        // Without setStoreInfo a fresh object is used; with it, keys already present stay, and
        // pageNo, the coordinates and pageSize replace any key of the same name.
        if (storeInfo == null) {
            storeInfo = new JsonObject();
        }
        // An unset page number goes out as 0; the latitude key is spelled lantitude and the page
        // size is fixed at 10, both sent exactly as written.
        storeInfo.addProperty("pageNo", pageNumber);
        //纬度
        storeInfo.addProperty("lantitude", latitude);
        //经度
        storeInfo.addProperty("longitude", longitude);
        //每页条数
        storeInfo.addProperty("pageSize", 10);
        setEncodedParams(storeInfo);
        setReqId(QhStoreService.REQUEST_ALL_STORE);
        return super.build();
    }
}
