// Stand-in for the AMap map SDK (com.amap.api.maps): a plain map renderer. It draws no tiles, only a
// grid and the markers placed around the camera target (Web Mercator scale at the camera's zoom);
// a tap on a marker opens its info window above it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final Paint gridPaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markerRadius;
    private View infoWindow;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEAF1F6);
        gridPaint.setColor(0xFFD0DCE6);
        markerPaint.setColor(0xFFFF774F);
        markerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The lifecycle calls are empty in this stub; the real MapView needs each one passed on from
     * its activity or fragment to run its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** Screen point of a position: 256 px per tile at zoom level 0, doubling per level. */
    PointF toScreen(LatLng p) {
        double scale = 256 * Math.pow(2, map.getZoom()) * getResources().getDisplayMetrics().density;
        double x = (mercX(p.longitude) - mercX(map.getTarget().longitude)) * scale;
        double y = (mercY(p.latitude) - mercY(map.getTarget().latitude)) * scale;
        return new PointF((float) (getWidth() / 2.0 + x), (float) (getHeight() / 2.0 + y));
    }

    private static double mercX(double lon) {
        return (lon + 180.0) / 360.0;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a grid is drawn where the real view draws map tiles, and each marker is a plain
        // circle pair rather than a marker icon.
        super.onDraw(canvas);
        float step = 48 * getResources().getDisplayMetrics().density;
        for (float x = 0; x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), gridPaint);
        }
        for (float y = 0; y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, gridPaint);
        }
        for (Marker marker : map.markers()) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(marker.getPosition());
            canvas.drawCircle(p.x, p.y - markerRadius, markerRadius, markerPaint);
            markerPaint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y - markerRadius, markerRadius / 3, markerPaint);
            markerPaint.setColor(0xFFFF774F);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Marker hit = null;
            for (Marker marker : map.markers()) {
                if (marker.getPosition() == null) {
                    continue;
                }
                PointF p = toScreen(marker.getPosition());
                if (Math.hypot(event.getX() - p.x, event.getY() - (p.y - markerRadius)) <= markerRadius * 2) {
                    hit = marker;
                }
            }
            if (hit != null) {
                map.onMarkerTapped(hit);
            } else {
                showInfoWindow(null, null);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Shows window above marker (null hides the open one). */
    void showInfoWindow(Marker marker, View window) {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
        if (marker == null || window == null) {
            return;
        }
        infoWindow = window;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        final PointF p = toScreen(marker.getPosition());
        window.post(new Runnable() {
            @Override
            public void run() {
                if (infoWindow != null) {
                    infoWindow.setX(p.x - infoWindow.getWidth() / 2f);
                    infoWindow.setY(p.y - 2 * markerRadius - infoWindow.getHeight());
                }
            }
        });
    }
}
