// Stand-in for AMap's MapView (com.amap.api.maps): no map tiles can be had, so this plain View keeps the
// camera, draws the markers through a Web Mercator projection, and turns a tap into a LatLng for
// AMap.OnMapClickListener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray("amap_camera");
        if (c != null) camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray("amap_camera", new double[]{camera.target.latitude, camera.target.longitude, camera.zoom, camera.tilt, camera.bearing});
    }

    /** Nothing runs in the background, so there is nothing to resume, pause or release. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        for (Marker marker : map.markers) marker.draw(canvas, map.getProjection());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && map.clickListener != null) {
            map.clickListener.onMapClick(map.getProjection().fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
        }
        return true;
    }
}
