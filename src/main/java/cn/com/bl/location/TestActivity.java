/*
 * Builds a one-screen demo in code: a button that gets a LocationClickListener made from this
 * activity, and a text view that shows the outcome. location() creates one AMapLocationClient on
 * first use, with this activity as its listener, then sets up a single high-accuracy fix and
 * starts it. The SDK later calls onLocationChanged, which writes the latitude, longitude and
 * address, or the error code, into the text view. onDestroy stops and releases the client.
 */
package cn.com.bl.location;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Demo screen of the location module: the button takes one position fix and shows it (or the error
 * code) below.
 */
public class TestActivity extends Activity implements AMapLocationListener {

    private AMapLocationClient locationClient;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The module has no resources of its own, so the screen is built here.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels. On a density-3.0 screen this is (int)(16 * 3.0) = 48 px. The
        // cast truncates, so a density of 1.33 gives 21 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        Button btnLocation = new Button(this);
        btnLocation.setText("定位");
        btnLocation.setOnClickListener(new LocationClickListener(this));
        tvResult = new TextView(this);
        // Only top padding is set, so the result text sits one padding below the button.
        tvResult.setPadding(0, padding, 0, 0);
        root.addView(btnLocation, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(tvResult, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * One high-accuracy fix; the answer arrives in onLocationChanged.
     */
    void location() {
        // The client is created on the first click and reused on later clicks, so the listener is
        // attached only once.
        if (locationClient == null) {
            // The application context keeps the client from holding a reference to this activity.
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(this);
        }
        // Each click builds a fresh option. With once-location on, the client stops after one fix,
        // so every new fix needs another startLocation.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        tvResult.setText("定位中…");
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location is reported as a failure without any error code.
        if (location == null) {
            tvResult.setText("定位失败");
        } else if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            tvResult.setText("纬度：" + location.getLatitude() + "\n经度：" + location.getLongitude()
                    + "\n地址：" + location.getAddress());
        } else {
            // Any code other than success is shown as it is.
            tvResult.setText("定位失败，错误码：" + location.getErrorCode());
        }
    }

    @Override
    protected void onDestroy() {
        // The guard covers a screen closed before any click, when no client exists yet.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }
}
