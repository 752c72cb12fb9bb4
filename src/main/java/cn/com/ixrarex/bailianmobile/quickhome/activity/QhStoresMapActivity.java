/*
 * Shows stores as markers on an AMap map, centred on the delivery address when the jsonBody gives
 * one. onCreate parses the params, places the delivery marker and camera, then either asks the
 * view model for all stores (the answer comes back as a QhStoreMapEvent) or adds the stores passed
 * in; both paths end in addStores. Each store marker carries a one-item Cluster as its object, and
 * the info window's navigate button reads that store back and asks the view model for details,
 * whose event opens /storeDetails. The cameraSet flag, shared by onCreate and addStores, keeps a
 * delivery-address camera from being moved to a store. The activity's lifecycle calls are
 * forwarded to the MapView.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhInfoWindowAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.bean.map.QhNavigateToStoresMapParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhStoreMapEvent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhToastUtil;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.Cluster;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhStoresMapVM;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Stores on the map (page /storesMap, jsonBody QhNavigateToStoresMapParams): all stores, or the
 * stores passed, around the delivery address. A marker's tap opens its info window; its
 * "navigate" loads the store and opens its details page.
 */
public class QhStoresMapActivity extends QhBaseActivity {

    /**
     * Zoom level used for both camera moves: the delivery address and the first store.
     */
    private static final float ZOOM = 13f;

    private MapView mapView;
    private AMap aMap;
    private QhStoresMapVM vm;
    /**
     * Set once the camera has been moved, so that a later addStores call leaves the view where it
     * is.
     */
    private boolean cameraSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qh_stores_map);
        mapView = (MapView) findViewById(R.id.map_view);
        // Forwards the saved bundle so the map view can restore its state; the lifecycle overrides
        // below keep it in step with the activity.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        vm = new QhStoresMapVM();
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        QhInfoWindowAdapter infoWindowAdapter = new QhInfoWindowAdapter(this);
        infoWindowAdapter.setOnClickNavigateListener(new QhInfoWindowAdapter.OnClickNavigateListener() {
            @Override
            public void onClick(View view, Marker marker) {
                // Only markers added by addStores carry a Cluster, so navigate on the delivery
                // marker does nothing. Each cluster holds exactly one store bean, so item 0 is
                // that store.
                if (marker.getObject() instanceof Cluster) {
                    vm.getStoreDetail((QhStorePositionInfoBean) ((Cluster) marker.getObject()).getClusterItems().get(0));
                }
            }
        });
        aMap.setInfoWindowAdapter(infoWindowAdapter);

        String json = getIntent().getStringExtra(QhRouter.JSON_BODY);
        // A missing or empty extra gives null params, which falls through to loading all stores
        // below.
        QhNavigateToStoresMapParams params = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, QhNavigateToStoresMapParams.class);
        String[] delivery = params == null ? null : params.getDeliveryAddress();
        // The address is read as [latitude, longitude] text: {"31.2","121.5"} gives LatLng(31.2,
        // 121.5). Double.parseDouble throws NumberFormatException for non-numeric text.
        if (delivery != null && delivery.length == 2 && !TextUtils.isEmpty(delivery[0]) && !TextUtils.isEmpty(delivery[1])) {
            LatLng at = new LatLng(Double.parseDouble(delivery[0]), Double.parseDouble(delivery[1]));
            aMap.addMarker(new MarkerOptions().position(at).title(getString(R.string.qh_delivery_address_marker)));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(at, ZOOM));
            cameraSet = true;
        }
        // Null params or ALL_STORE fetch every store through the view model; any other show type
        // uses only the stores in the params.
        if (params == null || params.getStoreShowType() == QhNavigateToStoresMapParams.ALL_STORE) {
            vm.getAllStore();
        } else {
            addStores(params.getStores());
        }
    }

    /** One marker (a cluster of one) a store; without a delivery address the camera goes to the first. */
    private void addStores(List<QhStorePositionInfoBean> stores) {
        // A null list returns before the camera step as well.
        if (stores == null) {
            return;
        }
        for (QhStorePositionInfoBean store : stores) {
            // A store without a position gets no marker, and if the first store has none the
            // camera is not moved to any store.
            if (store.getPosition() == null) {
                continue;
            }
            Cluster cluster = new Cluster(store.getPosition());
            cluster.addClusterItem(store);
            Marker marker = aMap.addMarker(new MarkerOptions().position(store.getPosition()).title(store.getStoreName()));
            marker.setObject(cluster);
        }
        // Only the first store is tried; a later store with a position does not become the camera
        // target.
        if (!cameraSet && !stores.isEmpty() && stores.get(0).getPosition() != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stores.get(0).getPosition(), ZOOM));
            cameraSet = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreMapEvent(QhStoreMapEvent event) {
        // A failure toasts its message whatever the event type.
        if (!event.isSuccessful()) {
            QhToastUtil.showShort(this, event.getMsg());
        } else if (event.getEventType() == QhStoreMapEvent.EVENT_REQUEST_FIND_ALL_STORE_FOR_MAP) {
            // Markers are appended to those already on the map.
            addStores(event.getQhFindAllStoreResponse().getList());
        } else if (event.getEventType() == QhStoreMapEvent.EVENT_REQUEST_STORE_DETAILS) {
            // The detail bean is serialized as the jsonBody of the store details page.
            QhRouter.navigate(this, "/storeDetails", new Gson().toJson(event.getQhStoreInfoBean()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The map is paused before the activity's own onPause, and destroyed before onDestroy.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }
}
