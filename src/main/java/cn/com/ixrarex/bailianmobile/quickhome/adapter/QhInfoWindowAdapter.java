/*
 * Builds the AMap info window for a store marker. Each call inflates a new view and fills in the
 * store name. The name comes from the first item of the marker's Cluster, but only when that item
 * is a QhStorePositionInfoBean. Taps on the navigate text go to the registered listener.
 * getInfoContents returns null, so only getInfoWindow builds a view.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.Cluster;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.ClusterItem;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.List;

public class QhInfoWindowAdapter implements AMap.InfoWindowAdapter{

    private Context context;
    private OnClickNavigateListener onClickNavigateListener;

    public QhInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        View windowView = LayoutInflater.from(context).inflate(R.layout.qh_map_store_navigate_info_window_view, null, false);
        TextView tvStoreName = (TextView) windowView.findViewById(R.id.tv_store_name);
        TextView tvNavigate = (TextView) windowView.findViewById(R.id.tv_navigate);
        // A marker whose object is not a Cluster, or whose first item is another type, keeps the
        // layout's default name text.
        Object object = marker.getObject();
        if(object != null && object instanceof Cluster) {
            List<ClusterItem> clusterItems = ((Cluster) object).getClusterItems();
            if (clusterItems != null && clusterItems.size() >= 1) {
                ClusterItem item = clusterItems.get(0);
                if (item != null && item instanceof QhStorePositionInfoBean) {
                    tvStoreName.setText(((QhStorePositionInfoBean)item).getStoreName());
                }
            }
        }
        // The listener field is read at tap time, so a listener set after the window was built
        // still receives the marker.
        tvNavigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if(onClickNavigateListener != null){
                    onClickNavigateListener.onClick(view, marker);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        return windowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * A single listener, replaced on each call; null turns navigate taps off.
     */
    public void setOnClickNavigateListener(OnClickNavigateListener onClickNavigateListener) {
        this.onClickNavigateListener = onClickNavigateListener;
    }

    public interface OnClickNavigateListener{
        public void onClick(View view, Marker marker);
    }
}
