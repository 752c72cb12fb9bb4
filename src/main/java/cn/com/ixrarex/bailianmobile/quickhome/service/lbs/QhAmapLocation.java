/*
 * Runs a single high-accuracy position fix through the AMap SDK and passes the result to one
 * registered listener as a JSON string. A caller sets the listener with setICurrentLocation, then
 * calls getFastLocation. The SDK later calls onLocationChanged, which builds either a success
 * object with coordinates and address parts or a failure object with zero coordinates, notifies
 * the listener, and then tears the client down through cleanup. The shared singleton keeps one
 * client and one listener at a time, so a second getFastLocation discards any fix still pending
 * from the first.
 */
package cn.com.ixrarex.bailianmobile.quickhome.service.lbs;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bl.sdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *定位封装类
 */
public class QhAmapLocation implements AMapLocationListener {
    private static final String TAG="QhAmapLocation";

    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static QhAmapLocation sInstance;
    /**
     * Client for the request in flight; null before the first request and after cleanup.
     */
    private AMapLocationClient mlocationClient;
    /**
     * Single receiver of results; if it is null when a fix arrives, the JSON is built but handed
     * to no one.
     */
    private ICurrentLocation mICurrentLocation;
    /**
     * 返回码成功
     */
    public static final String ERROR_CODE_SUCCESS = "0";
    /**
     * 返回码失败
     */
    public static final String ERROR_CODE_FAIL = "1";
    /**
     * 定位反馈接口
     */
    public interface ICurrentLocation {
        /**
         * Receives a JSON string whose errorCode is ERROR_CODE_SUCCESS or ERROR_CODE_FAIL.
         */
        void getCurrentLocation(String json);
    }

    public static QhAmapLocation getInstance() {
        if (sInstance == null) {
            sInstance = new QhAmapLocation();
        }
        return sInstance;
    }

    /**
     * 极速定位，满足精度同时，时间最短
     *
     * @param context
     */
    public void getFastLocation(Context context) {
        // Drops the previous client first, so only one client at a time reports to this listener.
        if (mlocationClient != null) {
            cleanup();
        }
        mlocationClient = new AMapLocationClient(context);
        mlocationClient.setLocationListener(this);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位超时时间
        mLocationOption.setHttpTimeOut(3000);
        mLocationOption.setInterval(2000);
        //设置单次定位
        mLocationOption.setOnceLocation(true);
        // The options are applied to the client before startLocation, so this request runs in
        // high-accuracy mode as a single fix.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mlocationClient.setLocationOption(mLocationOption);
        // Does not return a location; the result arrives later through onLocationChanged.
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Logger.d(getClass().getSimpleName(), "&&------getPosition-----" + amapLocation);
        if (amapLocation != null) {
            // The SDK signals success with the int error code 0, while the JSON carries its own
            // string code instead.
            if (amapLocation.getErrorCode() == 0) {
                //解析定位结果
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("latitude", amapLocation.getLatitude());
                    jsonObject.put("longitude", amapLocation.getLongitude());
                    jsonObject.put("province", amapLocation.getProvince());
                    jsonObject.put("city", amapLocation.getCity());
                    jsonObject.put("district", amapLocation.getDistrict());
                    jsonObject.put("address", amapLocation.getAddress());
                    jsonObject.put("road", amapLocation.getRoad());
                    jsonObject.put("adCode", amapLocation.getAdCode());
                    jsonObject.put("errorCode", ERROR_CODE_SUCCESS);
                    // Also stores province, city and district in QhAppConstant statics, so other
                    // code can read the last successful fix; failure paths leave these values
                    // unchanged.
                    QhAppConstant.PROVINCE=amapLocation.getProvince();//省
                    QhAppConstant.CITY=amapLocation.getCity();//城市
                    QhAppConstant.DISTRICT=amapLocation.getDistrict();//区
                    if (mICurrentLocation != null) {
                        // The listener runs before cleanup, so the client still exists during the
                        // callback.
                        mICurrentLocation.getCurrentLocation(jsonObject.toString());
                    }
                    cleanup();
                    // Returning here skips the trailing cleanup, which has already run.
                    return;
                } catch (JSONException e) {
                    //解析异常
                    failure();
                }
            } else {
                //定位失败
                failure();
            }
        } else {
            //定位失败
            failure();
        }
        // Reached on every failure path, including a JSONException, after failure() has notified
        // the listener.
        cleanup();
    }

    /**
     * The failure payload holds only latitude 0, longitude 0 and errorCode "1", with no address
     * keys, so listeners must check errorCode before they read anything else.
     */
    private void failure() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("latitude", 0);
            jsonObject.put("longitude", 0);
            jsonObject.put("errorCode", ERROR_CODE_FAIL);
        } catch (JSONException e1) {
            Logger.e(TAG,e1.getMessage());
        }
        if (mICurrentLocation != null) {
            mICurrentLocation.getCurrentLocation(jsonObject.toString());
        }
    }

    /**
     * 销毁定位，避免内存泄露
     */
    public void cleanup() {
        // Because of the null check, a repeated call does nothing, for example when a caller
        // cleans up and then onLocationChanged cleans up again.
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            // Releases the SDK client, then clears the field so the next getFastLocation builds a
            // new one.
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    public ICurrentLocation getICurrentLocation() {
        return mICurrentLocation;
    }

    public void setICurrentLocation(ICurrentLocation mICurrentLocation) {
        this.mICurrentLocation = mICurrentLocation;
    }
}
