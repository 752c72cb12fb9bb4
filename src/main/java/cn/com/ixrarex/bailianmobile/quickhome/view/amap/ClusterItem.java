package cn.com.ixrarex.bailianmobile.quickhome.view.amap;

import com.amap.api.maps.model.LatLng;

/**
 * A point that can be grouped into a map Cluster (a store position implements it).
 */
public interface ClusterItem {

    LatLng getPosition();
}
