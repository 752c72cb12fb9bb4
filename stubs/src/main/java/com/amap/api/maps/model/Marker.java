// Stand-in for the AMap map SDK (com.amap.api.maps): a marker on the map, carrying an app object.
package com.amap.api.maps.model;

public final class Marker {
    private final LatLng position;
    private Object object;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
