/*
 * A store record that can be passed in a Parcel. The Parcel constructor and writeToParcel must
 * handle the same 25 strings in the same order, followed by a presence byte and, only when that
 * byte is nonzero, eight FastHomeMap strings. Reading is purely positional. Adding, removing or
 * reordering a field on one side without the other shifts every later value. CREATOR is the entry
 * Android uses to rebuild instances from a Parcel.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.store;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store as the site services return it (Gson names = JSON keys). Persisted as JSON by
 * QhStoreInfoBeanUtil and put in a Bundle by the category fragment, hence Parcelable.
 */
public class QhStoreInfoBean implements Parcelable {
    private String storeCode;    // 门店编码 (sent as kdjShopId / shopId)
    private String storeType;    // 业态门店类型 (sent as bizid)
    private String shopCode;    // 商户编码 (sent as kdjmerchantID)
    private String storeId;
    private String storeName;
    private String comSid;    // 业态 sid: 2000/3000/6000(第一医药)/7000
    private String addr;
    private String storeAddr;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String latitude;    // String, parsed with Double.parseDouble
    private String longitude;
    private String distance;    // metres
    private String logo;
    private String phone;
    private String isSelf;    // "1" = supports self pickup
    private String isDistributeSupport;    // "1" = delivers to the current address
    private String shopBeginTime;    // HH:mm
    private String shopEndTime;    // HH:mm
    private String coordinateX;
    private String coordinateY;
    /**
     * An optional nested object; the parcel code writes a 0/1 byte ahead of it so that a null map
     * survives a round trip.
     */
    private FastHomeMap fastHomeMap;

    /**
     * Leaves every field null.
     */
    public QhStoreInfoBean() {
    }

    public String getStoreCode() {
        return storeCode;
    }

    public String getStoreType() {
        return storeType;
    }

    public String getShopCode() {
        return shopCode;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getComSid() {
        return comSid;
    }

    public String getAddr() {
        return addr;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhone() {
        return phone;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getIsDistributeSupport() {
        return isDistributeSupport;
    }

    public String getShopBeginTime() {
        return shopBeginTime;
    }

    public String getShopEndTime() {
        return shopEndTime;
    }

    public String getCoordinateX() {
        return coordinateX;
    }

    public String getCoordinateY() {
        return coordinateY;
    }

    public FastHomeMap getFastHomeMap() {
        return fastHomeMap;
    }

    /**
     * Reads in exactly the order writeToParcel writes. readString gives back null wherever null
     * was written, so null string fields round-trip unchanged.
     */
    protected QhStoreInfoBean(Parcel in) {
        storeCode = in.readString();
        storeType = in.readString();
        shopCode = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        comSid = in.readString();
        addr = in.readString();
        storeAddr = in.readString();
        provinceCode = in.readString();
        cityCode = in.readString();
        districtCode = in.readString();
        provinceName = in.readString();
        cityName = in.readString();
        districtName = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        distance = in.readString();
        logo = in.readString();
        phone = in.readString();
        isSelf = in.readString();
        isDistributeSupport = in.readString();
        shopBeginTime = in.readString();
        shopEndTime = in.readString();
        coordinateX = in.readString();
        coordinateY = in.readString();
        // A nonzero byte means writeToParcel found fastHomeMap non-null. With 0, nothing more is
        // read and fastHomeMap stays null.
        if (in.readByte() != 0) {
            fastHomeMap = new FastHomeMap();
            // The eight setters run in the same order as the getters in writeToParcel: daily
            // start, del time, logistics start, overnight after and before messages, free limit,
            // daily end, logistics end.
            fastHomeMap.setDailyStartTime(in.readString());
            fastHomeMap.setDelTime(in.readString());
            fastHomeMap.setLogisticsStartTime(in.readString());
            fastHomeMap.setOvernightAfterMessage(in.readString());
            fastHomeMap.setOvernightBeforeMessage(in.readString());
            fastHomeMap.setFreeLimit(in.readString());
            fastHomeMap.setDailyEndTime(in.readString());
            fastHomeMap.setLogisticsEndTime(in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order of the Parcel constructor; a field added to the class
        // must go in at the same position in both.
        dest.writeString(storeCode);
        dest.writeString(storeType);
        dest.writeString(shopCode);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(comSid);
        dest.writeString(addr);
        dest.writeString(storeAddr);
        dest.writeString(provinceCode);
        dest.writeString(cityCode);
        dest.writeString(districtCode);
        dest.writeString(provinceName);
        dest.writeString(cityName);
        dest.writeString(districtName);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(distance);
        dest.writeString(logo);
        dest.writeString(phone);
        dest.writeString(isSelf);
        dest.writeString(isDistributeSupport);
        dest.writeString(shopBeginTime);
        dest.writeString(shopEndTime);
        dest.writeString(coordinateX);
        dest.writeString(coordinateY);
        // The presence flag is 1 followed by eight strings when a map exists; a null map costs a
        // single 0 byte.
        dest.writeByte((byte) (fastHomeMap != null ? 1 : 0));
        if (fastHomeMap != null) {
            dest.writeString(fastHomeMap.getDailyStartTime());
            dest.writeString(fastHomeMap.getDelTime());
            dest.writeString(fastHomeMap.getLogisticsStartTime());
            dest.writeString(fastHomeMap.getOvernightAfterMessage());
            dest.writeString(fastHomeMap.getOvernightBeforeMessage());
            dest.writeString(fastHomeMap.getFreeLimit());
            dest.writeString(fastHomeMap.getDailyEndTime());
            dest.writeString(fastHomeMap.getLogisticsEndTime());
        }
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    /**
     * Must be a public static field named CREATOR, because Android looks it up to unparcel this
     * class.
     */
    public static final Creator<QhStoreInfoBean> CREATOR = new Creator<QhStoreInfoBean>() {
        @Override
        public QhStoreInfoBean createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which does all the positional
            // reading.
            return new QhStoreInfoBean(in);
        }

        @Override
        public QhStoreInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which is what Creator.newArray
            // expects.
            return new QhStoreInfoBean[size];
        }
    };
}
