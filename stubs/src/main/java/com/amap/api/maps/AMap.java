// Stand-in for the AMap map SDK (com.amap.api.maps): the map of a MapView; keeps its markers and
// camera, and has the MapView draw them.
package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    /** Gives the view shown above a tapped marker. */
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final List<Marker> markers = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private LatLng target = new LatLng(31.2304, 121.4737);
    private float zoom = 10f;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    List<Marker> markers() {
        return new ArrayList<>(markers);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = update.zoom;
        mapView.invalidate();
    }

    LatLng getTarget() {
        return target;
    }

    float getZoom() {
        return zoom;
    }

    /** A tap on marker opens its info window. */
    void onMarkerTapped(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(marker);
            }
        }
        mapView.showInfoWindow(marker, window);
    }
}
