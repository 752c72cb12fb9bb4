package cn.com.ixrarex.bailianmobile.quickhome.view.amap;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Points of the stores map shown as one marker; the marker carries the cluster as its object.
 */
public class Cluster {

    private final LatLng centerLatLng;
    private final List<ClusterItem> clusterItems = new ArrayList<>();

    public Cluster(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public void addClusterItem(ClusterItem clusterItem) {
        clusterItems.add(clusterItem);
    }

    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }
}
